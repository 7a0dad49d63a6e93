/*
 * Hosts a search page: it inflates fragment_search_all, binds six header views and hands search
 * work to an AllSearchPresenter, which reads those views back through the IAllSearchFragment
 * getters. Loading waits until the base flags isFragmentVisible and isPrepared are both set, and
 * initView sets the latter before calling lazyLoad. On each resume, and on onVisible while
 * resumed, it compares the clipboard text with the last stored keyword and may offer a dialog that
 * searches the copied text.
 */
package com.ixdalio.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.common.prefs.SearchKeywordPrefs;
import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixdalio.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.ixdalio.shoppingguide.page.search.presenter.IAllSearchPresenter;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixdalio.shoppingguide.ui.widget.CleanableEditText;
import com.ixdalio.shoppingguide.ui.widget.dialog.CommonDialog;
import com.ixdalio.shoppingguide.util.common.ClipboardUtil;
import com.ixdalio.shoppingguide.util.common.KeyboardUtil;
import com.xckj.stat.sdk.core.StatAgent;

public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
       com.bigkoo.convenientbanner.listener.OnItemClickListener, IAllSearchFragment {
    private static String TAG = AllSearchFragment.class.getSimpleName();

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

    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    // Presenter
    private IAllSearchPresenter presenter;

    /**
     * True only between onResume and onPause, so onVisible repeats the clipboard check only while
     * the page is resumed.
     */
    private boolean resumed = false;

    public static AllSearchFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Offers the clipboard text only when it is non-empty and differs from the last stored
     * keyword. With last keyword shoes, copying shoes shows nothing, while copying bag shows the
     * dialog and stores bag, so the next resume with bag still copied stays quiet.
     */
    private void checkClipboardKeyword() {
        String keyword = SearchKeywordPrefs.getLastKeyword();
        String clip_keyword = ClipboardUtil.getClipText();
        if (!keyword.equals(clip_keyword) && clip_keyword != null && !clip_keyword.equals("")) {
            showSearchDialog(clip_keyword);
            // 保存该搜索词，避免再重复检测
            SearchKeywordPrefs.setLastKeyword(clip_keyword);
        }
    }

    private void showSearchDialog(final String keyword) {
        // The dialog needs a host Activity, so nothing is shown while mActivity is null.
        if (mActivity != null) {
            String content = "" + keyword + "";
            SpannableString span = new SpannableString(content);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, content.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
            builder.setMessage(span);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Confirming builds the same record setKeyword builds (act 1, with the copied
                    // text as name and description) but sends it to searchClipboardKeyword
                    // instead.
                    Goods_Search_Hot_New search_hot_new = new Goods_Search_Hot_New();
                    search_hot_new.setAct(1);
                    search_hot_new.setName(keyword);
                    search_hot_new.setDescribe(keyword);

                    if (presenter != null) {
                        presenter.searchClipboardKeyword(search_hot_new);
                    }
                }
            });
            // Declining only closes the dialog; the keyword is already stored, so the same text is
            // not offered again.
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onVisible() {
        super.onVisible();

        if (resumed) {
            checkClipboardKeyword();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with StatAgent.onPageStart in onResume, and the base flag isPageStarted decides
        // whether an end is reported.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
        resumed = false;

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void lazyLoad() {
        // There is no once-only guard here, so initData runs every time this is reached with both
        // flags set.
        if (isFragmentVisible && isPrepared) {
            presenter.initData();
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
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // lazyLoad and setKeyword use presenter without a null check, so this must run before
        // either.
        presenter = new AllSearchPresenter(this);

    }

    public String getKeyword() {
        // Returns the search box text trimmed, e.g. "  shoes " gives "shoes", or an empty string
        // once the views are unbound.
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
        return linearRightIconSearchAll;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class built, and they stay set until
        // onDestroyView unbinds them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, and setting resumed afterwards lets later onVisible
        // calls repeat it while the page stays resumed.
        checkClipboardKeyword();
        resumed = true;
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void onLoadMore() {


    }

    public void setKeyword(String keyword) {
        // Null and empty keywords are ignored, but whitespace-only text passes because nothing is
        // trimmed here. The views are used without null checks, so they must be bound. The cursor
        // moves to the end of the new text before the presenter searches.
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
        // Clears every bound view field so the fragment keeps no references to the destroyed view
        // tree.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStop() {
        super.onStop();


    }


}
