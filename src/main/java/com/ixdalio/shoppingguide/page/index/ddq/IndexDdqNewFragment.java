/*
 * Fragment for a tabbed page whose pager content is loaded by a presenter that reads and drives
 * views through the view-interface getters. createRootView inflates the layout and publishes the
 * floating-button, coordinator and app-bar views into static fields. initView then records the app
 * bar offset through a listener, marks the fragment prepared and calls lazyLoad. lazyLoad asks the
 * presenter to load only while the page is visible, prepared, and the pager still has no adapter.
 * onVisible and onInvisible bracket page statistics, and onDestroyView releases bound views and,
 * when they still belong to this instance, the statics.
 */
package com.ixdalio.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.ixdalio.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixdalio.shoppingguide.ui.widget.HackyViewPager;
import com.ixdalio.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.ixdalio.shoppingguide.util.PageStatUtil;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView{
    // ************************** Butter Knife ***********************************************************************************************************
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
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
    // ************************** Parameters *************************************************************************************************************
    private static RelativeLayout floatBtnLayout;//悬浮按钮区域
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout toTopLayout;//快速回到顶部按钮区域
    private static TextView currentNumText, totalNumText;//当前位置，总位置

    /**
     * These statics are reassigned by every createRootView, so all instances share the views of
     * the most recently created one, until its onDestroyView clears them.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static CoordinatorLayout coordinatorLayout;//父布局

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout appBarLayout;//bar布局，监听折叠

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    /**
     * The listener stores the latest offset here. AppBarLayout reports 0 when fully expanded and
     * increasingly negative values as it collapses.
     */
    public static int scrollOffset = 0;// AppBarLayout 的垂直偏移量
    /**
     * This is set only by initPresenter. If lazyLoad runs first, the null dereference is caught
     * and just logged.
     */
    private IndexDdqPresenter presenter;

    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK yields false. Every other code, for example KEYCODE_MENU, yields true.
        if (keyCode == KeyEvent.KEYCODE_BACK)//是返回键
            return false;
        else
            return true;
    }

    // ************************** Configuration Methods **************************************************************************************************
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment indexDdqNewFragment = new IndexDdqNewFragment();
        // Arguments set before the fragment is attached are kept and restored when the system
        // recreates it.
        indexDdqNewFragment.setArguments(args);
        return indexDdqNewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment machinery, not by the inflater.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // Each new instance overwrites these statics, so readers always get the views of the
        // latest root view.
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initView() {
        // The listener writes to the shared static, so the last offset reported by any registered
        // app bar wins.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            //AppBarLayout 的偏移量
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }

        });
        // isPrepared must be true before lazyLoad is called. A fragment already visible loads
        // here, and one not yet visible loads on a later lazyLoad call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser&& isPrepared) {
            try {
                // The adapter check makes loading happen once. Showing the page a second time
                // finds an adapter already installed and skips the call. The null check covers a
                // pager already released by unbind.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception throwable) {
                // Any exception from loading, including one from the presenter, is logged here and
                // not rethrown.
                LogUtil.log("IndexFragments-error-->" + throwable.toString());
            }
        }
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view and reaches the UI only through the
        // getters below.
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // All three statistics services record the same page name for this view.
        StatService.onPageStart(getActivity(), "咚咚抢");
        StatAgent.onPageStart(this.getClass().getSimpleName()+"_咚咚抢");
        PageStatUtil.onPageShow(getContext(),"咚咚抢");

    }

    @Override
    protected void onInvisible() {
       super.onInvisible();
       // The end event is sent only when the base class has marked the page started, keeping start
       // and end calls paired.
       if (isPageStarted){
           StatService.onPageEnd(getActivity(), "咚咚抢");
           StatAgent.onPageEnd();
       }
    }

    //************************  Interface View Implement Butter Knife **************************************************************************
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls only the @Bind fields; the static view fields are cleared here when they
        // are still this view's.
        ButterKnife.unbind(this);
        // The identity check finds the app bar inside this fragment's own root. If a newer
        // instance has already replaced the statics, they differ and the newer views are left
        // alone.
        if (appBarLayout == rootView.findViewById(R.id.app_bar_layout)) {
            floatBtnLayout = null;
            floatBtnNumLayout = null;
            toTopLayout = null;
            // The chained assignment clears both number labels in one statement.
            currentNumText = totalNumText = null;
            coordinatorLayout = null;
            appBarLayout = null;
        }
    }

    /**
     * These getters return null once onDestroyView() has unbound the views.
     */
    @Override
    public RelativeLayout getTabBackgroundLayout() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        // This returns the activity reference held by the base fragment, not getActivity().
        return activity;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // The child manager scopes the pager's page fragments to this fragment, so they follow its
        // lifecycle rather than the activity's.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

}
