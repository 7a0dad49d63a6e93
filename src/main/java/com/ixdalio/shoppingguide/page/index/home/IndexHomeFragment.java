/*
 * Runs the home screen: a title bar with search and footprint entries, a tab strip over a category
 * ViewPager, and an animated drop-down grid of categories. createRootView stores the pager,
 * drop-down and floating-button views in static fields, ButterKnife fills the annotated fields in
 * onCreateView, and initView wires both sets and asks the HotSearchHolder presenter built in
 * initPresenter to set up tabs, list, content and floating ad. The views, presenter and popState
 * are static, so the static helpers such as handlePushPage, handleBackKey and refreshPresenter act
 * on whichever instance assigned them last and need those fields set first.
 */
package com.ixdalio.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.cache.category.CategoryStore;
import com.ixdalio.shoppingguide.model.db.Today_Classify;
import com.ixdalio.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;
import com.ixdalio.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixdalio.shoppingguide.ui.widget.DragFloatView;
import com.ixdalio.shoppingguide.ui.widget.HackyViewPager;
import com.ixdalio.shoppingguide.ui.widget.MyGridView;
import com.ixdalio.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixdalio.shoppingguide.util.PageStatUtil;
import com.ixdalio.shoppingguide.util.common.DensityUtil;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

import java.util.List;

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    /**
     * Set by handlePushPage and cleared again in onDestroyView(). Being static, it is shared by every
     * instance.
     */
    public static boolean todayPopShown = false;
    /**
     * Public so other classes can reach the category pager; like the static view fields below it,
     * it is assigned in createRootView and shared by all instances.
     */
    public static HackyViewPager viewPager;
    private static LinearLayout linearToTop;
    private static RelativeLayout relativeFloatBtn;
    private static View viewCutLine;
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeploy;
    private static Animation rotateAnim;
    private static Animation popAnim;
    private static Animation popDismissAnim;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    // 0: 分类弹窗关闭, 1: 分类弹窗打开
    private static int popState;
    private static LinearLayout linearTitleTodayNew;
    /**
     * Created in initPresenter; the static refresh helpers call it with no null check, so they
     * need initPresenter to have run first.
     */
    private static HotSearchHolder presenter;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    /**
     * --------------------xml文件list--------------------
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac; // 标题栏的搜索layout
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc; // 标题栏的搜索关键词
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot; // 标题栏的足迹layout
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy; // 标题分类弹窗切换按钮

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder; // 加载错误提醒icon
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder; // 加载错误提醒文字
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload; // 重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload; // 重新加载页面

    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase; // 首页悬浮广告拖拽布局
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose; // 首页悬浮广告关闭按钮布局
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent; // 悬浮广告图片展示
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    /**
     * --------------------变量--------------------
     */
    private CustomTabLayout customTabLayout;
    private VisibilityListener visibilityListener;

    public static View getViewCutLine() {
        return viewCutLine;
    }


    /**
     * These static getters hand out the floating-button views found in createRootView and return
     * null until createRootView has run once.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearToTop;
    }


    public static void refreshPresenter() {
        presenter.refreshList();
    }

    /**
     * Reruns the presenter steps that initView performs, except initFloatAd.
     */
    public static void initPresenterState() {
        presenter.initTabs();
        presenter.refreshList();
        presenter.refreshList();
        presenter.loadContent();
    }

    // 从推送进入时切换到对应分类页
    public static void handlePushPage() {
        // The jump is only attempted when the drop-down view exists, that is, once createRootView
        // has run, and the host activity says it was opened from a push.
        if (layoutTodayPop != null && IndexActivity.isFromPush) {
            todayPopShown = true;
        } else {
            todayPopShown = false;
        }
        if (todayPopShown) {
            // Closes the drop-down first so the page switch is not hidden behind it.
            toggleTodayPop(false);
            // Stays 0 when the classify list is empty or no cid matches, which lands on the pick
            // page.
            int pagerCount = 0;
            List<Today_Classify> todayClassifyList = HotSearchHolder.todayClassifyList;
            if (todayClassifyList != null
                    && todayClassifyList.size() > 0) {
                LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());
                String testCategoryId = CategoryStore.getCid();
                for (int todayInt = 0; todayInt < todayClassifyList.size(); todayInt++) {
                    // The cid is compared as a string against CategoryStore.getCid(), and the last
                    // match wins. The pick page comes first, so cids [1, 5, 9] with a stored "5"
                    // give page 2.
                    if ((todayClassifyList.get(todayInt).getCid() + "").equals(testCategoryId)) {
                        pagerCount = todayInt + 1;
                    }
                }
            }
            LogUtil.debug("push-currentPage-->" + pagerCount);

            // Clearing the flag means a later call without a new push keeps todayPopShown false
            // and leaves the page alone.
            IndexActivity.isFromPush = false;
            viewPager.setCurrentItem(pagerCount, true);
        }
    }

    /**
     * Opens or closes the category drop-down with animations and keeps popState in step. Opening
     * calls rotateAnim.reset(), so rotateAnim must already hold an animation; the deploy button's
     * click loads one before the first open.
     */
    private static void toggleTodayPop(boolean isShow) {
        if (isShow) {
            // Stops the previous rotation before a fresh one is loaded and started on the arrow
            // image.
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);

            // The layout is made visible before the grid animation starts so the animation can be
            // seen.
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeploy.startAnimation(popAnim);

            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;

            // The floating button is hidden while the drop-down is open; the close branch does not
            // show it again.
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // Closing a drop-down that is not on screen does nothing, so callers can close it
            // unconditionally.
            if (layoutTodayPop.isShown()) {

                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateAnim);

                popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeploy.startAnimation(popAnim);
                popDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The type label disappears as soon as the dismiss animation starts, and the
                // layout itself only goes away when it ends.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }
                });
                // popState drops to 0 at once, while the layout stays visible until the dismiss
                // animation ends.
                popState = 0;
            }
        }
    }

    /**
     * 生命周期回调实现
     */
    @Override
    public void onResume() {
        super.onResume();

        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        presenter = new HotSearchHolder(this);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // The stat page name joins the class name with the tab title, which PageStatUtil also
        // receives.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "首页");
        PageStatUtil.onPageShow(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");

        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(false);

        // A page end is only recorded once the base class's isPrepared flag is set, whereas
        // onVisible always records the start.
        if (isPrepared) {
            StatAgent.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getTodayDeployGrid() {
        return gridTodayDeploy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields annotated with @Bind stay null until this call binds them against the root
        // returned by super.
        ButterKnife.bind(this, rootView);

        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return rootView;
    }

    @Override
    public TextView getTvTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * implements getter
     */
    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatViewBase() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initView() {
        // Inflated with attachToRoot false and then added explicitly, so the tab strip is found
        // inside tab just below.
        tab.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_custom_tab_new, tab, false));

        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTextSizes(14.0F, 14.0F);

        // A negative offset of 28dp, converted to pixels, passed to the tab strip's scroll offset.
        int scrollOffset = -DensityUtil.dpToPx(28.0);
        customTabLayout.setScrollOffset(scrollOffset);


        // Presenter order: tabs first, then the list, the content, and finally the floating ad.
        presenter.initTabs();
        presenter.refreshList();
        presenter.loadContent();
        presenter.initFloatAd();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // popState is static, so each new view starts from closed whatever an earlier instance
        // left.
        popState = 0;

        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        // Tapping the drop-down's own background closes it too, as the close view does.
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads rotateAnim before the toggle, which gives toggleTodayPop(true) a non-null
                // animation to reset on the first open.
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);
                if (popState == 0) {
                    // The grid is filled and its click handler replaced on every open, before it
                    // becomes visible.
                    setupTodayPopGrid();
                    toggleTodayPop(true);
                } else if (popState == 1) {
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the fixed pick tab, whose text colour marks whether it is the selected
                // page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });


        // tab_pick
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start, then goes to page 0, which also closes
                // the drop-down.
                customTabLayout.scrollTo(0, 0);
                selectPage(0);

            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Besides inflating the root, stores the pager, drop-down and floating-button views in the
     * static fields that the static helpers use.
     */
    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);

        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        // 分类弹窗
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeploy = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);

        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    /**
     * implements getter
     */
    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the @Bind fields; the static view fields set in createRootView keep their values.
        ButterKnife.unbind(this);

        // 重置首页分类
        CategoryStore.setCid("-1");
        todayPopShown = false;

        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    /**
     * Closes the drop-down, then moves the pager to the page with a smooth scroll.
     */
    private void selectPage(int page) {
        toggleTodayPop(false);
        viewPager.setCurrentItem(page, true);
    }

    /**
     * Returns true when back closed an open drop-down and false when it was not shown, so the
     * caller handles back itself. Any other key code also returns true, because the flag starts
     * true and only the back branch clears it. Needs layoutTodayPop to be set by createRootView.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean isDealed = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (layoutTodayPop.isShown()) {
                    toggleTodayPop(false);
                } else {
                    isDealed = false;
                }
                break;

        }

        return isDealed;
    }

    /**
     * Handles only the two title-bar views registered in initView; other ids fall through
     * unchanged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                openSearch();
                break;
            case R.id.linear_title_foot:
                openFootprint();
                break;
        }
    }

    /**
     * The presenter fills the grid, and a tapped item's position is used unchanged as the pager
     * page to show.
     */
    private void setupTodayPopGrid() {
        presenter.setupClassifyGrid();
        gridTodayDeploy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);

                relativeFloatBtn.setVisibility(View.GONE); // 让浮标消失
            }
        });
    }

    /**
     * Records the click event and closes the drop-down before the presenter opens search.
     */
    private void openSearch() {
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);

        presenter.openSearch();
    }

    private void openFootprint() {
        StatAgent.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);

        // Starts the footprint screen from the host activity.
        Intent footPrint = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(footPrint);
    }

    /**
     * The tag is stored in the arguments under the key "tag".
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);

        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Told true from onVisible and false from onInvisible, only when a listener has been set.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }
}
