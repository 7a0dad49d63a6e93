/*
 * Shows the home page's featured goods as a two-column pull-to-refresh grid, with a PickPresenter
 * doing the loading. newInstance passes a page name that initView reads, and onCreateView binds
 * the views. initView builds the grid, marks the page prepared and triggers lazyLoad, which loads
 * once while the page is visible and afterwards only reports the scroll position. Pull-to-refresh
 * also resets the shared home presenter state and asks the host IndexActivity to refresh. The
 * visibility callbacks report page start and end to two statistics services.
 */
package com.ixdalio.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;
import com.ixdalio.shoppingguide.page.index.home.presenter.PickPresenter;
import com.ixdalio.shoppingguide.page.index.home.presenter.PickPresenterImpl;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixdalio.shoppingguide.util.PageStatUtil;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.ixdalio.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * 精选界面展示类
 */

public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener
        , OnRefreshListener, IndexRecyclerPage {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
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
    private GridLayoutManager layoutManager;

    private String pageName;
    private PickPresenter presenter;

    /**
     * lazyLoad switches on these two flags and isDataLoaded. onVisible also sets isShowTop and
     * onInvisible clears it, and the lifecycle log lines print the first two flags.
     */
    private boolean isOtherBuyTimerStart = false;

    private boolean isShowTop = false;
    /**
     * 数据是特否被加载过
     */
    private boolean isDataLoaded = false;

    public static HomePickFragment newInstance(String pageName) {
        Bundle fragmentBundle = new Bundle();
        // Stored under page_name, read back in initView and passed to PageStatUtil by onVisible.
        fragmentBundle.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(fragmentBundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;
        // Also requires an attached activity, since the statistics call needs its application
        // context; the label here is fixed rather than taken from pageName.
        if (isPageStarted && mActivity != null) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        // Nothing happens until both the visible and the prepared flags are true.
        if (isFragmentVisible && isPrepared) {
            presenter.updatePosition(1);
            isOtherBuyTimerStart = true;
            isDataLoaded = true;
            isShowTop = true;
            // A missing adapter means the list has not been built, so data is loaded; otherwise
            // only the last visible position is reported. Unlike the category page, this path
            // requests no separate list or listener setup.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        // getArguments assumes the fragment was created through newInstance.
        pageName = getArguments().getString("page_name");
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(
                new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));

        // lazyLoad runs before the refresh listener is attached. Both happen within this one call,
        // so no pull gesture can be handled between them.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new PickPresenterImpl(this);
    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // The floating-button views come from IndexHomeFragment's static accessors, not from this
        // fragment's layout.
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getFloatBtnView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void refreshHomeView() {
        // Lets the presenter ask IndexHomeFragment to refresh its own presenter.
        IndexHomeFragment.refreshPresenter();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // Skipped entirely while detached. When attached, it raises isShowTop, reports the start
        // under fixed labels, and gives PageStatUtil the name from the arguments.
        if (mActivity != null) {
            isShowTop = true;
            StatAgent.onPageStart("首页列表_精选");
            StatService.onPageStart(mActivity.getApplicationContext(), "首页");
            PageStatUtil.onPageShow(getContext(), pageName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the view getters return null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Resets the shared home presenter state, reloads this list, and then has the host
        // activity refresh its data and view. The cast throws ClassCastException if any other
        // activity hosts the fragment.
        IndexHomeFragment.initPresenterState();
        presenter.loadData();
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.refreshData();
        indexActivity.refreshView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

}
