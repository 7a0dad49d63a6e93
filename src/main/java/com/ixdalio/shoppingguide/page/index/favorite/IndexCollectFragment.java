/*
 * Favorites page fragment that acts as the view for a FavoritePresenter, which does the data work
 * through the view getters declared by IFavoriteView. createRootView inflates the layout,
 * onCreateView binds the view fields with ButterKnife, and initPresenter builds the presenter with
 * this fragment as its view. initView then wires pull-to-refresh, sets the title and starts the
 * first load. onVisible reloads each time the page becomes visible, asks for login once per
 * instance and reports the page show. onDestroyView unbinds the fields, so every getter returns
 * null until the next bind.
 */
package com.ixdalio.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.favorite.IFavoriteView;
import com.ixdalio.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.ixdalio.shoppingguide.page.favorite.presenter.IFavoritePresenter;
import com.ixdalio.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixdalio.shoppingguide.util.PageStatUtil;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.ixdalio.shoppingguide.util.common.LoginUtil;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener
        , OnRefreshListener, IFavoriteView {
    /**
     * Title view. initView fills it from the title field, so the text shown and the name passed to
     * page statistics match.
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    // 整个收藏页面
    // 管理/保存按钮布局
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    // 管理/保存
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;

    // 失效宝贝布局
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    // 全部宝贝布局
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;

    // 删除布局
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;

    // 商品
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    // 是否已检测过登录
    private boolean loginChecked = false;

    /**
     * Placeholder until initView replaces it. Both the title view and PageStatUtil.onPageShow read
     * this field.
     */
    private String title = "Title";
    // 悬浮按键部分
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    /**
     * Created in createRootView, so it is null until the layout has been inflated.
     */
    protected rx.subscriptions.CompositeSubscription helper;
    //列表状态：错误提示
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    //列表状态：Loading
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    // 未登录部分
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * Created in initPresenter. initView and onVisible both call into it, so it must exist before
     * either runs.
     */
    private IFavoritePresenter presenter;

    /**
     * Each getter below hands the presenter a view bound by ButterKnife. None of them checks
     * state, so they return null before onCreateView binds and after onDestroyView unbinds.
     */
    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }


    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    /**
     * getActivity returns null while the fragment is detached, so callers get null at that time
     * too.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * 检测登录状态
     */
    private void checkLogin() {
        // Both branches set loginChecked, so the check runs only once per fragment instance. If
        // the user leaves the login screen without logging in, later visits do not open it again.
        if (!loginChecked) {
            boolean isLogin = LoginUtil.isLogin(getContext());
            if (!isLogin) {
                // Starts the login activity from the host activity and does not wait for a result;
                // this fragment learns of a login only through later loads.
                Intent intent_login = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent_login);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * 获取IndexCollectFragment实例对象
     *
     * @param title 标题
     * @return 当前类实例对象
     */
    public static IndexCollectFragment newInstance(String title) {
        // The title goes into the arguments under the key "tag". initView sets the displayed title
        // from a fixed string instead.
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    /**
     * 初始化ready状态
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * 页面可见时加载数据并检测登录
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Guarded by isVisibleToUser, so the reload, login check and page statistic run only for a
        // visible page. The load is requested before checkLogin, so it goes out even when the user
        // is not logged in.
        if (isVisibleToUser) {
            // Reloads every time the page becomes visible. The code here matches onRefresh and
            // differs from the 70002 used in initView.
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // 检测登录
            checkLogin();

            // title is still "Title" here if this runs before initView has replaced it.
            PageStatUtil.onPageShow(getContext(), title);
        }
    }

    /**
     * 初始化数据操作
     */
    @Override
    protected void initView() {
        // isPrepared is set first so the lazyLoad call at the end of this method sees it.
        isPrepared = true;
        // 设置SwipeToLoadLayout下拉监听
        mSwipeToLoadLayout.setOnRefreshListener(this);

        title = "我的收藏";
        tvGoodsListTitle.setText(title);

        // The presenter is initialised before its first load request. Both calls need
        // initPresenter to have already run.
        presenter.init();
        presenter.loadData(70002);

        lazyLoad();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only logs, and only while the page is marked visible; nothing is cancelled when the page
        // hides.
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view. Binding has to come after that call, since
        // ButterKnife searches this view for every @Bind ID.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every @Bind field, so presenter callbacks arriving after this point get
        // null from the getters.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void initPresenter() {
        // Passing this fragment as IFavoriteView is what lets the presenter reach all the getters
        // above.
        presenter = new FavoritePresenter(this);
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the inflated view is stored in rootView and attached by the
        // framework, not added to container here.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);

        // A fresh CompositeSubscription is created each time the root view is built, replacing any
        // earlier one held in helper.
        helper = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Pull-to-refresh callback, registered in initView. It reloads with the same code as
     * onVisible.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }
}
