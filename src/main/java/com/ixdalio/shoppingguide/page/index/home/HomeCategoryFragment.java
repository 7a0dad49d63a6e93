/*
 * Shows one category's goods as a two-column pull-to-refresh grid and hands the list logic to a
 * CategoryPresenter. newInstance stores the category name and id as strings, initRootView inflates
 * the layout and reads them back, and onCreateView binds the views. initView then sets up the grid
 * before marking the page prepared. lazyLoad builds and loads the list only while the page is
 * visible and prepared, and after that just reports the scroll position. The getters expose views
 * for the presenter to drive.
 */
package com.ixdalio.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.ixdalio.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixdalio.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ixdalio.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.ixdalio.shoppingguide.util.PageStatUtil;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.ixdalio.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.core.StatAgent;

public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexGoodsPage {

    IndexHomeFragment indexHomeFragment = new IndexHomeFragment();
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created in initView and given to the presenter through getGridLayoutManager; lazyLoad reads
     * its last visible position.
     */
    private GridLayoutManager layoutManager;
    /**
     * Both strings stay empty when the arguments hold no value, so later reads never get null from
     * them.
     */
    private String categoryId = "";
    private String categoryName = "";
    /**
     * Set by initPresenter and dereferenced by lazyLoad and onRefresh, so it must exist before
     * initView runs.
     */
    private CategoryPresenter presenter;

    /**
     * The id is stored as text, so 12 becomes "12". Appending an empty string turns a null name
     * into the text "null", which initRootView then accepts as a real name.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId + "");
        bundle.putString("category_name", categoryName + "");
        HomeCategoryFragment homeCategoryFragment = new HomeCategoryFragment();
        homeCategoryFragment.setArguments(bundle);
        return homeCategoryFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the page for both statistics services only if the base class recorded that it
        // started.
        if (isPageStarted) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void lazyLoad() {
        // Nothing happens unless both the visible flag and the prepared flag set in initView are
        // true, so calls made before the views exist do nothing.
        if (isFragmentVisible && isPrepared) {
            // Position 1 is reported first; when the list already exists, it is replaced at once
            // by the real last visible position.
            presenter.updatePosition(1);
            // An absent adapter is taken as the first display, so the list, the listeners and the
            // first load are set up in that order. On later visits only the scroll position is
            // refreshed and nothing is reloaded.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initListView();
                presenter.initListener();
                // 70002：首次加载
                presenter.loadData(70002);
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(
                new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // The prepared flag is set only after the grid and the refresh listener are in place.
        // lazyLoad is called right away in case the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // These floating-button views come from IndexHomeFragment's static accessors rather than
        // from this fragment's layout, so each getter returns whatever that class holds when it is
        // called.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this call binds them to the view returned by the
        // superclass.
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public View getFloatBtnView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The first service gets the category name with a fixed prefix, while the other two get
        // the bare name.
        StatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(mActivity.getApplicationContext(), categoryName);
        PageStatUtil.onPageShow(getContext(), categoryName);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);

        // Assumes the fragment was created through newInstance; an empty or missing value keeps
        // the field's empty default.
        String strCategoryId = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(strCategoryId)) {
            categoryId = strCategoryId;
        }

        String strCategoryName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(strCategoryName)) {
            categoryName = strCategoryName;
        }
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the superclass tears down the view, so the view getters
        // return null from then on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // 70001：下拉刷新
        presenter.loadData(70001);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
