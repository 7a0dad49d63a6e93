/*
 * Shows the personal page of the home screen and forwards each user action to a presenter. The
 * presenter is created in initPresenter with the fragment as its IndexPersonalView and reads the
 * bound widgets back through the getters here. Views are bound by ButterKnife in onCreateView;
 * initView then wires click and scroll listeners, marks the page prepared and calls lazyLoad,
 * which loads data only when the page is also visible to the user. onVisible and onInvisible
 * report page starts and ends to two statistics services, and the first visible showing sends a
 * user who is not logged in to the login screen.
 */
package com.ixdalio.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.ixdalio.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.ixdalio.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixdalio.shoppingguide.page.personal.setting.UserSettingActivity;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixdalio.shoppingguide.ui.widget.NotifyingScrollView;
import com.ixdalio.shoppingguide.util.PageStatUtil;
import com.ixdalio.shoppingguide.util.ScrollTitleUtil;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.ixdalio.shoppingguide.util.common.LoginUtil;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * 首页-《我》
 */

public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {

    /**
     * Created in initPresenter. lazyLoad, onVisible, initView and onClick all dereference it, so
     * initPresenter has to run before any of them.
     */
    private IndexPersonalPresenter presenter;

    /**
     * Tag 作为参数
     * 初始化参数的extras value
     */
    public static IndexPersonalFragment newInstance(String tag) {
        // The tag goes into the argument bundle under the key "tag", and that bundle is handed to
        // setArguments.
        final Bundle args = new Bundle();
        args.putString("tag", tag);
        final IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
        }
        LogUtil.log("IndexPersonalFragment-onResume->");
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        // Passing this lets the presenter reach the widgets and the host activity only through the
        // IndexPersonalView methods below.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    /**
     * 加载数据
     */
    @Override
    protected void lazyLoad() {
        /**
         * isVisibleToUser 与 isPrepared 都为true时才加载数据
         */
        if (isVisibleToUser && isPrepared) {
            // A failure in loadData is logged and swallowed so the page stays on screen; the log
            // message starts with IndexFragments rather than this class name, which matters when
            // searching logs.
            try {
                presenter.loadData();
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.logError("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * 显示fragment
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Nothing here runs unless isVisibleToUser is set; the order is presenter first, then the
        // two page-start reports, then the login check, then the page-show report.
        if (isVisibleToUser) {
            presenter.onPageVisible();
            LogUtil.log("IndexPersonalFragment-onVisible->");
            /*
             * 百度统计
             */
            StatService.onPageStart(getActivity(), "我的页面");
            // The StatAgent page key joins the class's simple name and the label, giving
            // "IndexPersonalFragment_我的页面" for this class; StatAgent.onPageEnd in onInvisible
            // takes no name.
            StatAgent.onPageStart(getClass().getSimpleName() + "_" + "我的页面");
            // The login check runs after both page starts are reported, so they are recorded even
            // when the login screen opens on top.
            redirectToLoginIfNeeded();
            PageStatUtil.onPageShow(getContext(), "我的");
        }
    }

    /**
     * 隐藏fragment
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Same visibility guard as onVisible, so ends are reported only while isVisibleToUser
        // holds; if StatService.onPageEnd throws, StatAgent.onPageEnd is skipped and the error is
        // only logged.
        if (isVisibleToUser) {
            LogUtil.log("IndexPersonalFragment-onInvisible->");
            try {
                /*
                 * 百度统计
                 */
                StatService.onPageEnd(getActivity(), "我的页面");

                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.log("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    /**
     * 获取实例化布局
     */
    @Override
    protected void createRootView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the inflated
        // tree is kept in rootView instead of being added to container here.
        rootView = mInflater.inflate(R.layout.fragment_index_personal_new, container, false);
    }

    /**
     * 初始化视图
     */
    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        // bind runs on the view the base class returns, filling every @Bind field through
        // IndexPersonalFragment$$ViewBinder; a layout lacking one of those ids fails here with an
        // exception.
        View view = super.onCreateView(mInflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initView() {
        // All twelve clickable rows share this fragment as listener, so every tap lands in onClick
        // and is told apart by view id; views given no listener here, such as the title bar or the
        // savings block, have no clicks handled.
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);


        // presenter.initView runs after the click listeners are set and before the scroll listener
        // is added.
        presenter.initView();
        initScrollListener();
        // isPrepared turns true only after the listeners, presenter.initView and the scroll
        // listener are in place. lazyLoad's guard therefore cannot pass on a half-built page.
        isPrepared = true;
        /**
         * 初始化的时候去加载数据
         */
        lazyLoad();
    }

    /**
     * 滚动时更新标题栏
     */
    private void initScrollListener() {
        // Each scroll change passes the new and previous vertical offsets t and oldt, with the
        // title bar view, to ScrollTitleUtil.updateTitle; the horizontal offsets are ignored. For
        // a scroll from 0 to 120 it receives t 120 and oldt 0.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                ScrollTitleUtil.updateTitle(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    /**
     * 未登录时跳转登录页，只检查一次
     */
    private void redirectToLoginIfNeeded() {
        // loginChecked is an instance field, so the check happens at most once per fragment
        // instance; a user who leaves the login screen without logging in is not sent there again
        // by this page.
        if (loginChecked) {
            return;
        }
        // Both branches set loginChecked to true; the only difference is whether UserLoginActivity
        // is started first.
        if (!LoginUtil.isLogin(getContext())) {
            final Intent intent = new Intent(getActivity(), UserLoginActivity.class);
            getActivity()
                    .startActivity(intent);
            loginChecked = true;
        } else {
            loginChecked = true;
        }
    }

    /**
     * 打开设置
     */
    private void openSettings() {
        // The activity is started from the host activity, so getActivity() must be non-null, which
        // holds while the fragment is attached.
        final Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Each getter returns the bound field itself, so the presenter works directly on the
     * fragment's widgets.
     */
    @Override
    public TextView getSaveMoneyValue() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getUpdateOld() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOld() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public ImageView getUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserName() {
        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getSaveMoneyBase() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getShare() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView() runs first, then unbind sets every bound field to null. After this, each view
        // getter below returns null.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getUpdatePro() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameLayoutPro() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusPro() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getAppUpdateDownloadStatus() {
        return tv_personal_app_update_download_status;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexPersonalFragment-onPause->");
    }

    /**
     * Returns getActivity(), which is null while the fragment is not attached to an activity.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View view) {
        // Ids with no matching case fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.linear_personal_to_setting:
                /**
                 * 打开设置页面
                 */
                openSettings();
                break;

            // The order and cart rows go through openTradePage, the other list rows through
            // openPage; the number passed to each is handed over unchanged.
            case R.id.linear_to_my_order:
                /**
                 * 我的订单
                 */
                presenter.openTradePage(30002);
                break;

            case R.id.linear_to_my_car:
                /**
                 * 我的购物车
                 */
                presenter.openTradePage(30001);
                break;
            case R.id.linear_personal_favorite:
                /**
                 * 我的收藏
                 */
                presenter.openPage(20005);
                break;
            case R.id.linear_personal_foot:
                /**
                 * 我的足迹
                 */
                presenter.openPage(20006);
                break;
            case R.id.linear_personal_suggestion:
                /**
                 * 投诉建议
                 */
                presenter.openPage(20007);
                break;
            case R.id.linear_personal_service:
                /**
                 * 联系客服
                 */
                presenter.openPage(20008);
                break;
            case R.id.linear_personal_help:
                /**
                 * 使用帮助
                 */
                presenter.openPage(20010);
                break;
            case R.id.linear_personal_share:
                /**
                 * 分享APP
                 */
                presenter.shareApp();
                break;
            // The old and pro update rows call separate presenter checks, one per set of version
            // widgets.
            case R.id.linear_personal_update_old:
                /**
                 * 检查版本
                 */
                presenter.checkUpdateOld();
                break;
            case R.id.linear_personal_update_pro:
                /**
                 * 检查版本
                 */
                presenter.checkUpdatePro();
                break;
            case R.id.linear_personal_about_us:
                /**
                 * 关于我们
                 */
                presenter.openPage(20009);
                break;

        }
    }

    /**
     * 按键事件
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for KEYCODE_BACK and true for any other key code; the event argument
        // is not read.
        boolean isNotBackKey = false;
        /**
         * 返回键返回false
         */
        if (keyCode == KeyEvent.KEYCODE_BACK)
            isNotBackKey = false;
        else
            isNotBackKey = true;
        return isNotBackKey;
    }

    /**
     * 是否已检查过登录状态
     */
    private boolean loginChecked = false;

    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;

    /*
     *
     * 已登录部分
     */
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo; //个人中心 - 头像
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register; //个人中心 - 登录注册（作为UI显示）
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name; //个人中心 - 用户名


    /**
     * 累计省钱
     */
    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base; //个人中心 - 累计母盒
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value; //个人中心 - 累计省钱数目

    /**
     * ICON功能块
     */
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder; //个人中心 - 我的订单
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar; //个人中心 - 我的购物车
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite; //个人中心 - 我的收藏
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot; //个人中心 - 我的足迹
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion; //个人中心 - 投诉建议
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService; //个人中心 - 联系客服
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help; //个人中心 - 使用帮助
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare; //个人中心 - 分享APP
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld; //个人中心 - 检查版本 - OLD
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld; //个人中心 - 版本号显示 - OLD
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld; //个人中心 - 提示性文字 - OLD
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld; //个人中心 - 版本号 - OLD
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld; //个人中心 - 版本提示 - OLD
    /**
     * 检测更新
     */
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro; //个人中心 - 检查版本 - PRO
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro; //个人中心 - 版本号显示 - PRO
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro; //个人中心 - 提示性文字 - PRO
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro; //个人中心 - 版本号 - PRO
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro; //个人中心 - 版本提示 - PRO
    /**
     * Bound from R.id.linear_download_status; the field name and the id name differ.
     */
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro; //个人中心 - 下载状态组 - PRO
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status; //个人中心 - 下载状态

    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs; //个人中心 - 关于我们
}
