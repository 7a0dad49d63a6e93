/*
 * Hosts a search page: it inflates fragment_search_dtk and binds a search header, a related-word
 * list and hot, category and history word sections. A DtkSearchPresenter fills these, reaching
 * each view through the IDtkSearchFragment getters. The presenter's initData and initViews run
 * once, the first time lazyLoad finds the page both visible and prepared. refresh runs on every
 * onVisible. setKeyword fills the search box and starts a search directly.
 */
package com.ixdalio.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixdalio.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.ixdalio.shoppingguide.page.search.presenter.IDtkSearchPresenter;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixdalio.shoppingguide.ui.widget.CleanableEditText;
import com.ixdalio.shoppingguide.util.common.KeyboardUtil;
import com.xckj.stat.sdk.core.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IDtkSearchFragment {
    private static String TAG = DtkSearchFragment.class.getSimpleName();

    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;

    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;

    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;

    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;

    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;

    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;

    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;

    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;

    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;

    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;

    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;

    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;

    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;

    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;

    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;

    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;

    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;


    // Presenter
    private IDtkSearchPresenter presenter;

    // 数据只在第一次可见时加载一次
    private boolean resumed = false;

    /**
     * Keeps the tag in the arguments Bundle, which Android restores together with the fragment.
     */
    public static DtkSearchFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // Unlike initData, refresh has no once-only guard and runs on every onVisible. presenter
        // is used here without a null check.
        presenter.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the statistics page opened in onResume only when the base flag isPageStarted says
        // one was started.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void lazyLoad() {
        // resumed is set after both presenter calls and is not reset in onPause as on the
        // all-search page. Switching away and back therefore reaches refresh each time but never
        // repeats initData and initViews: two visits give two refreshes and one initData.
        if (isFragmentVisible && isPrepared && !resumed) {
            presenter.initData();
            presenter.initViews();

            resumed = true;

        }
    }

    @Override
    protected void initView() {
        // Back hides the keyboard from the search box while it is still bound, then finishes the
        // host Activity.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                }
                mActivity.finish();
            }
        });
        // isPrepared is set before lazyLoad so the call can load at once if the page is already
        // visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // presenter is used without null checks in onVisible, lazyLoad and setKeyword, so this
        // must run before those.
        presenter = new DtkSearchPresenter(this);
    }

    public String getKeyword() {
        // Returns the search box text trimmed, e.g. " bag  " gives "bag", or an empty string once
        // the views are unbound.
        String keyword = "";
        if (edtSearchKeyword != null) {
            keyword = "" + edtSearchKeyword.getText().toString();
            keyword = keyword.trim();
        }
        return keyword;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public Intent getIntent() {
        return mActivity.getIntent();
    }

    @Override
    public CleanableEditText getEditText() {
        return this.edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBackLayout() {
        return this.linearSearchTvBac;
    }

    @Override
    public TextView getKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearch;
    }

    /**
     * These section getters return the bound fields directly, so they give null after
     * onDestroyView unbinds them.
     */
    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view built by the base class, and they stay set until
        // onDestroyView.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordListView() {
        return list_relative_search_word;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the statistics page on each resume; unlike the all-search page, no clipboard
        // check is made here.
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    public void onLoadMore() {


    }

    public void setKeyword(String keyword) {
        // Null and empty keywords are ignored, though whitespace-only text passes because nothing
        // is trimmed. Both the edit box and the keyword text view get the text, and the cursor
        // goes to its end. The presenter then searches with a record of act 1 whose name and
        // description are the keyword. The views must be bound.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New search_hot_new = new Goods_Search_Hot_New();
            search_hot_new.setAct(1);
            search_hot_new.setName(keyword);
            search_hot_new.setDescribe(keyword);

            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.searchKeyword(search_hot_new);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment drops its references to the destroyed view
        // tree.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStop() {
        super.onStop();


    }


}
