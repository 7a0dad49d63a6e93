/*
 * Shows a web page under a fixed title, with pull-to-refresh, a progress bar and an error panel
 * with a reload button, while loading goes through an IndexEditorPresenterImpl. initPresenter
 * creates the presenter with this fragment as its IndexEditorView. createRootView inflates the
 * layout and takes the web view, and initView then starts the presenter with init followed by
 * loadData. The presenter reaches the views through the getters below. Visibility changes report
 * page start and end to two statistics services and resume or pause the web view.
 */
package com.ixdalio.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.editor.presenter.IndexEditorPresenter;
import com.ixdalio.shoppingguide.page.index.editor.presenter.IndexEditorPresenterImpl;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

import im.delight.android.webview.AdvancedWebView;

/**
 * 小编说 Fragment
 */
public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexEditorView {

    /**
     * Null until initPresenter runs; initView and onRefresh dereference it, so initPresenter must
     * come first.
     */
    private IndexEditorPresenter presenter;
    /**
     * Set by createRootView; each instance pauses and resumes its own WebView.
     */
    AdvancedWebView webView;
    /**
     * These fields are filled by IndexEditorSayFragment$$ViewBinder.bind and set back to null by
     * ButterKnife.unbind in onDestroyView, so they are usable only while the view exists.
     */
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Stores tag in the arguments Bundle under the key "tag"; the framework keeps arguments set
     * this way when it recreates the fragment.
     */
    public static IndexEditorSayFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The getters from here down implement IndexEditorView and hand the presenter the bound views
     * as they are, which are null after onDestroyView.
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexEditorPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && !isPrepared) {
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Both services get a start under this page name here and a matching end in onInvisible,
        // so the two calls must stay paired.
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");//百度统计
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "小编说");
        // This can run before createRootView has assigned the WebView, hence the null check.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Any exception from ending the statistics pages or pausing the web view is logged and
        // swallowed, so it never escapes the visibility callback.
        try {
            StatService.onPageEnd(getActivity(), "小编说");//百度统计
            StatAgent.onPageEnd();
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.log("IndexPersonalFragment-->" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // init runs before loadData.
        presenter.init();
        presenter.loadData();
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, inflate returns the layout's own root rather than container,
        // and the layout is not added to container here.
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // The web view is the swipe_target child, the id SwipeToLoadLayout uses for its scrolling
        // content, so pulling it down triggers onRefresh.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // Set before lazyLoad so that its isPrepared check sees the layout as ready.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls every bound field through the binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads through this page's presenter.
        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {//轻触事件

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
