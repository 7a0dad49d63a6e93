/*
 * Hosts the index tabs in one container, with one fragment per tab that is found again by the tag
 * "index_tab_" plus its position. showTab hides the current fragment, then shows the target or
 * adds it on first use, commits, and marks only the target's button as selected. currentTab,
 * starting at -1, records what is shown, and onKeyDown uses it to choose which fragment's static
 * key handler to ask first. A non-empty push extra sets the static isFromPush flag and
 * CategoryStore's id before the first tab is created.
 */
package com.ixdalio.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.cache.category.CategoryStore;
import com.ixdalio.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.ixdalio.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.ixdalio.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.ixdalio.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.ixdalio.shoppingguide.page.index.home.IndexHomeFragment;
import com.ixdalio.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.ixdalio.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.ixdalio.shoppingguide.page.index.personal.IndexPersonalFragment;

/**
 * The launcher: the seven index tabs above a bottom row of tab buttons. A tap shows its tab and
 * hides the others; a tab is made the first time it is shown. A start from a push carries the
 * category id to land on.
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_PUSH_CATEGORY_ID = "intent_push_category_id";
    /**
     * Static, so it outlives this activity and other classes can read it; this class sets it to
     * true and never back to false.
     */
    public static boolean isFromPush = false;

    /**
     * The position in this array is the tab index that showTab, newTab, tag and onKeyDown all use;
     * e.g. tab_nine is index 3.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_category, R.id.tab_ddq, R.id.tab_nine,
            R.id.tab_editor, R.id.tab_collect, R.id.tab_personal};
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        String pushCategoryId = getIntent().getStringExtra(EXTRA_PUSH_CATEGORY_ID);
        // Runs before showTab(0), so the id is stored before any tab fragment is created.
        if (!TextUtils.isEmpty(pushCategoryId)) {
            isFromPush = true;
            CategoryStore.setCid(pushCategoryId);
        }
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view against each id; a view not in the array does nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // A repeated tap on the shown tab does nothing, and the start value -1 lets the first call
        // pass for index 0.
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Skipped on the first call, when no tab is shown yet.
        if (currentTab >= 0) {
            transaction.hide(manager.findFragmentByTag(tag(currentTab)));
        }
        // Looked up by tag, so a fragment added earlier is shown again with its state rather than
        // added a second time.
        Fragment fragment = manager.findFragmentByTag(tag(index));
        if (fragment == null) {
            transaction.add(R.id.frame_index_content, newTab(index), tag(index));
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        // Sets the selected state on every button, so exactly the target's button is selected.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        currentTab = index;
    }

    private static String tag(int index) {
        return "index_tab_" + index;
    }

    /**
     * Index 6 and any other value not listed fall to the personal tab; callers pass only positions
     * of TAB_IDS.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return IndexHomeFragment.newInstance(getString(R.string.tab_home));
            case 1:
                return IndexCategoryPro1Fg.newInstance();
            case 2:
                return IndexDdqNewFragment.newInstance(getString(R.string.tab_ddq));
            case 3:
                return IndexNineNewFragment.newInstance(getString(R.string.tab_nine));
            case 4:
                return IndexEditorSayFragment.newInstance(getString(R.string.tab_editor));
            case 5:
                return IndexCollectFragment.newInstance(getString(R.string.tab_collect));
            default:
                return IndexPersonalFragment.newInstance(getString(R.string.tab_personal));
        }
    }

    /**
     * The shown tab's key handler goes first; the activity takes the key (back: finishing) only
     * when the handler leaves it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Tabs 4 and 5 (editor and favourites) have no handler, so their keys go straight to the
        // activity; e.g. back on tab 5 finishes it.
        switch (currentTab) {
            case 0:
                handled = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                handled = IndexCategoryPro1Fg.shouldHandleKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 6:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
        }
        // super runs only when the tab's handler returned false.
        return handled || super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads the home's shared data (hot words and categories); called by the pick page's pull
     * to refresh.
     */
    public void refreshData() {
        // The reload is done through HotSearchHolder's static shared state, so it does not depend
        // on which tab is shown.
        HotSearchHolder.reloadShared();
    }

    /**
     * Shows the home's shared data again after refreshData.
     */
    public void refreshView() {
        HotSearchHolder.showShared();
    }
}
