/*
 * Shows the category page, a vertical tab strip of top-level categories kept in step with a
 * vertical pager holding one content page per category. Once the view exists and is visible,
 * lazyLoad fills the search-bar hint from the shared hot-search list. If the pager has no adapter
 * yet, loadCategories requests the category tree and turns each top-level entry into one tab plus
 * one page of title, banner and sub-category items. It hands these to the static setTabs and
 * setSubCategories. A failed request shows a reload panel whose button repeats the load, and page
 * visibility is reported to two statistics services under a matching label.
 */
package com.ixdalio.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixdalio.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.ixdalio.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.ixdalio.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.ixdalio.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.ixdalio.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.ixdalio.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.ixdalio.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.ixdalio.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.ixdalio.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabItem;
import com.ixdalio.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.ixdalio.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.ixdalio.shoppingguide.page.search.GoodsSearchProActivity;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixdalio.shoppingguide.util.common.DensityUtil;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类页Fragment
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnLoadMoreListener {

    /**
     * Static, so every instance shares these four fields; each initView overwrites them, and the
     * static setTabs and setSubCategories read whichever values were set last. onDestroyView
     * clears them while they are still its own.
     */
    static FragmentActivity activity;
    static VerticalTabLayout tabLayout;
    static CategoryLevel2FgAdapter categoryAdapter;
    static VerticalViewPager viewPager;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    Goods_Search_Hot_New hotSearch;
    rx.Subscription categorySubscription;
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    //--------网络连接异常及刷新
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    public static IndexCategoryPro1Fg newInstance() {
        Bundle bundle = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Picks the entry shown as the search hint. The loop has no break, so when several entries
     * have assign equal to 1 the last one wins, and when none has it hotSearch stays a freshly
     * constructed object. An empty or null name falls back to 搜索. The tvSearch check skips all of
     * this once unbind has nulled the views.
     */
    private void loadHotSearch() {
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HotSearchHolder.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New gshn : hotSearchList) {
                if (gshn.getAssign() == 1) {
                    hotSearch = gshn;
                }
            }
            String name = hotSearch.getName();
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    /**
     * Keeps the tab strip and the pager in step in both directions: picking a tab moves the pager,
     * and settling on a page marks its tab. Tab and page indexes match because loadCategories
     * builds one page per tab, in the same order.
     */
    private void setupListeners() {
        tabLayout.setOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabItem tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTabItem tab, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Starts a fresh load of the category tree. A new, empty adapter is attached to the pager
     * before the request goes out, so lazyLoad's adapter check stops a second automatic load while
     * this one runs. Each reload, from the error button or onLoadMore, replaces the previous
     * adapter the same way.
     */
    private void loadCategories() {
        linearLoading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the content area's space in the layout while the
        // loading view is showing.
        linearCategoryBase.setVisibility(View.INVISIBLE);
        final List<CategoryLevel2Base> categoryData = new ArrayList<>();
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categoryData);
        viewPager.setAdapter(categoryAdapter);
        // An 80dp gap between neighbouring pages, painted white, separates them while the pager is
        // being swiped.
        viewPager.setPageMargin(DensityUtil.dpToPx(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));
        linearErrorReload.setVisibility(View.GONE);
        // The request asks for route home/agg-class with type 0. Each value is encoded by
        // ApiParams before buildParams turns the map into the request parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encodeValue("home/agg-class"));
        params.put("type", ApiParams.encodeValue("0"));
        // The call runs on the io scheduler and delivers on the Android main thread, so both
        // callbacks below can change views directly.
        categorySubscription = ApiClient.getService("http://api.shopguide.example/").getCategoryPro(ApiParams.buildParams(params, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                        if (responseCategoryPro != null) {
                            List<ResponseCategoryPro.DataBean> data = responseCategoryPro.getData();

                            List<CategoryLevel1> lists = new ArrayList<>();
                            List<CategoryLevel2Base> catelevel2s = new ArrayList<>();

                            // Each top-level entry i yields one tab and one page, both at index i,
                            // and every item on that page records i as its parent position. For
                            // example, an entry with a name, a banner and three sub-classes gives
                            // a page of five items in this order: the title (type 4), the banner,
                            // then the three sub-categories.
                            for (int i = 0; i < data.size(); i++) {
                                ResponseCategoryPro.DataBean dataBean = data.get(i);
                                //一级分类ID用于tab栏显示
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(dataBean.getCid());
                                categoryLevel1.setTitle(dataBean.getName());
                                lists.add(categoryLevel1);

                                String name = dataBean.getName();
                                CategoryLevel2Base catelevel2base = new CategoryLevel2Base();
                                //二级标题
                                List<CategoryLevel2> level2s = new ArrayList<>();
                                // The page's id and name are set only when the entry's name is
                                // non-empty. A nameless entry still gets a page, but without them
                                // and without the title item.
                                if (!TextUtils.isEmpty(name)) {
                                    catelevel2base.setC_id(dataBean.getCid());
                                    catelevel2base.setC_name(name);
                                    CategoryLevel2 category2 = new CategoryLevel2();
                                    category2.setParentPosition(i);
                                    category2.setC_id(dataBean.getCid());
                                    category2.setItem_type(4);
                                    category2.setTitle(dataBean.getName());
                                    category2.setJump_type(dataBean.getJump_type());
                                    category2.setJump_value(dataBean.getJump_value());
                                    level2s.add(category2);
                                }
                                //轮播图banner
                                String banner = dataBean.getBanner();
                                if (!TextUtils.isEmpty(banner)) {
                                    CategoryLevel2 category2 = new CategoryLevel2();
                                    category2.setParentPosition(i);
                                    category2.setC_id(dataBean.getCid());
                                    category2.setItem_type(CategoryLevel2Adapter.TYPE_BANNER);
                                    category2.setTitle(dataBean.getName());
                                    category2.setPic(banner);
                                    category2.setJump_type(dataBean.getJump_type());
                                    category2.setJump_value(dataBean.getJump_value());
                                    level2s.add(category2);
                                }
                                //二级分类数据
                                for (ResponseCategoryPro.DataBean.SubClassBean subClassBean :
                                        dataBean.getSub_class()) {
                                    CategoryLevel2 category2 = new CategoryLevel2();
                                    category2.setParentPosition(i);
                                    // Sub-category items carry the parent's cid. Only their title,
                                    // icon and jump fields come from the sub-class itself.
                                    category2.setC_id(dataBean.getCid());
                                    category2.setItem_type(CategoryLevel2Adapter.TYPE_SUB);
                                    category2.setTitle(subClassBean.getName());
                                    category2.setPic(subClassBean.getIcon());
                                    category2.setJump_type(subClassBean.getJump_type());
                                    category2.setJump_value(subClassBean.getJump_value());
                                    level2s.add(category2);
                                }

                                catelevel2base.setCategoryLevel2(level2s);
                                catelevel2s.add(catelevel2base);

                            }

                            //请求成功，设置数据
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            setTabs(lists);
                            setSubCategories(catelevel2s);

                        } else {
                            showErrorView();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request or parsing failures end here and show the reload panel in place
                        // of the content.
                        showErrorView();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Checks linearErrorReload because unbind may already have nulled the views. Only the loading
     * view is hidden and the reload panel shown; the content area keeps whatever visibility it
     * had. The button's listener is set again on every call, replacing the earlier one.
     */
    private void showErrorView() {
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });

        }
    }


    /**
     * 设置左边Tab分类数据源
     */
    public static void setTabs(List<CategoryLevel1> lists) {
        // Tabs are 45dp tall. A new adapter is built on each call, so the strip is rebuilt from
        // lists rather than added to. This relies on the static activity and tabLayout still being
        // set.
        tabLayout.setTabHeight(DensityUtil.dpToPx(45.0F));
        CategoryLevel1Adapter level1Adapter = new CategoryLevel1Adapter(activity, lists);
        tabLayout.setTabAdapter(level1Adapter);
    }

    /**
     * 返回键之外的按键返回true
     */
    public static boolean shouldHandleKey(int keyCode, KeyEvent event) {
        // For example, KEYCODE_BACK gives false and KEYCODE_MENU gives true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * 添加viewpager中的fragment数据源
     */
    public static void setSubCategories(List<CategoryLevel2Base> lists) {
        // Skipped while categoryAdapter is null, as it is before the first loadCategories call and
        // after onDestroyView clears it.
        if (categoryAdapter != null) {
            categoryAdapter.setData(lists);
        }
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed. The hint is refreshed on every call that passes, while categories
        // load only when the pager still has no adapter, which is once per created view unless a
        // reload replaces it.
        if (isVisibleToUser && isPrepared) {
            loadHotSearch();
            //设置分类数据
            try {
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                // Anything thrown by the pager check or the load, such as a pager that was never
                // found, is only logged.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name passed here must match the one in onPageEnd, or the start/end pair won't
        // match up. StatAgent gets the class's simple name plus the same label.
        StatService.onPageStart(getActivity().getApplicationContext(),
                "超级分类");
        StatAgent.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end event is sent only once the base class marks the page as started. A failure,
        // such as no attached activity, is logged rather than thrown.
        if (isPageStarted) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(),
                        "超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        //搜索栏跳转到站内搜索页面
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                // Sends the current hot-search entry to the search screen. When that entry is
                // missing or has an empty name, a default named 搜索, with type 0 and assign 1, is
                // stored in hotSearch and sent instead, so later clicks reuse it.
                if (hotSearch != null) {
                    if (hotSearch.getName() != null && !(hotSearch.getName().equals(""))) {
                        bundle.putSerializable("intent_search_data_from", hotSearch);
                    } else {
                        hotSearch = new Goods_Search_Hot_New();
                        hotSearch.setDescribe("搜索");
                        hotSearch.setName("搜索");
                        hotSearch.setType(0);
                        hotSearch.setAssign(1);
                        bundle.putSerializable("intent_search_data_from", hotSearch);
                    }
                } else {
                    hotSearch = new Goods_Search_Hot_New();
                    hotSearch.setDescribe("搜索");
                    hotSearch.setName("搜索");
                    hotSearch.setType(0);
                    hotSearch.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                }
                intent.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearch.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName());
                activity.startActivity(intent);
            }
        });
        // setupListeners dereferences the static tabLayout and viewPager, so both must already be
        // set.
        setupListeners();
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // tabLayout, viewPager and activity go into the static fields here, overwriting those of
        // any other instance. These two views are found by id because the ViewBinder does not bind
        // them.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        activity = getActivity();
        // Must be set before lazyLoad, whose guard needs isPrepared.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields, which the null guards in loadHotSearch and
        // showErrorView rely on. A load still under way is cancelled; the next view's lazyLoad
        // starts it again, as its pager has no adapter yet.
        ButterKnife.unbind(this);
        if (categorySubscription != null) {
            categorySubscription.unsubscribe();
        }
        if (viewPager == rootView.findViewById(R.id.vertical_viewpager_category_level1)) {
            activity = null;
            tabLayout = null;
            categoryAdapter = null;
            viewPager = null;
        }
    }

    @Override
    public void onLoadMore() {
        // Reloads the whole category tree rather than adding to it, since loadCategories starts
        // from a new, empty adapter.
        loadCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
