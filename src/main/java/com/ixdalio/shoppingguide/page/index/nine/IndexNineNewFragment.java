/*
 * Builds a child page whose root view holds a swipe-to-refresh layout, an app bar with a
 * navigation list and a tab indicator, a view pager, and loading and error layouts. It passes
 * these views to an IndexNinePresenterImpl through the IndexNineView getters. createRootView
 * inflates the layout and publishes several views through static fields, and initView relies on
 * those statics, finishes setup, marks the page prepared and tries lazyLoad. Data is requested
 * once when the page is visible, prepared and its pager has no adapter, and again whenever a pull
 * refresh fires.
 */
package com.ixdalio.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.nine.presenter.IndexNinePresenterImpl;
import com.ixdalio.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixdalio.shoppingguide.ui.widget.HackyViewPager;
import com.ixdalio.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixdalio.shoppingguide.util.PageStatUtil;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * 九块九类
 */

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    /**
     * Static, so every instance shares one reference and the most recent createRootView overwrites
     * it, until that view's onDestroyView clears it. It is assigned in createRootView and must be
     * set before initView registers the refresh listener.
     */
    public static SwipeToLoadLayout swipeLayout;

    private CustomTabLayout tabLayout;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Created by initPresenter with this fragment as its view. Both lazyLoad and onRefresh call
     * it, so it must exist before either runs.
     */
    IndexNinePresenter presenter;

    //悬浮按钮布局
    private static RelativeLayout floatBtnLayout;
    /**
     * The floating-button views are static and are assigned from rootView in initView. The static
     * getters below therefore return the views of whichever instance ran initView last, or null
     * after that instance's onDestroyView.
     */
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatToTopLayout;
    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    public static int appBarOffset = 0;

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when both flags are set and the pager has no adapter yet. Once an adapter is
        // installed, later visibility changes do not request data again.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "九块九");
        PageStatUtil.onPageShow(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is sent only while isPageStarted is set, so going invisible without an earlier
        // start does not end a page session.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event does not
     * affect the result.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    /**
     * tabLayout is looked up inside indicatorBase during initView, so this returns null before
     * initView has run.
     */
    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * Order matters. The indicator layout must be inflated into indicatorBase before the tab
     * layout can be looked up inside it. isPrepared is set last so that lazyLoad sees a fully
     * built view.
     */
    @Override
    protected void initView() {
        // The indicator layout is inflated with attachToRoot set to false and then added by hand,
        // so indicatorBase becomes its parent.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSizes(14, 14);
        tabLayout.setScrollOffset(5);

        // Refresh starts disabled and is turned on only by the app bar listener below.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshEnabled(false);

        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so
        // refresh works only at the top. An offset of 0 enables it; an offset of -120 disables it.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //通过offset来设置下拉刷新是否可用
                appBarOffset = verticalOffset;
                if (appBarOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });

        isPrepared = true;
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three statics assigned here point at this instance's views and replace whatever an
        // earlier instance stored.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The statics are cleared only if swipeLayout still points at this view's layout. For
        // example, if instance B ran createRootView after A, destroying A leaves B's statics in
        // place.
        if (swipeLayout == rootView.findViewById(R.id.swipeToLoadLayout)) {
            swipeLayout = null;
            floatBtnLayout = null;
            floatBtnNumLayout = null;
            floatToTopLayout = null;
            floatNumCurrent = floatNumTotal = null;
            coordinatorLayout = null;
            appBarLayout = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Runs on a pull to refresh, which the app bar listener allows only at offset 0 or above.
        // It asks the presenter for data with a different code than the first load uses.
        presenter.loadData(70001);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

}
