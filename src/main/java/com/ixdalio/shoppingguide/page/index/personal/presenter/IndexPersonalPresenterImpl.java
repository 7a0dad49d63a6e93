/*
 * Drives the personal page from the login state in LoginUtil and from server routes. initView
 * writes the app's version into both version rows, draws the user and keeps a listener that
 * redraws and reloads when user_id changes. Requests go through params, which adds the route under
 * r, then run on the io scheduler with answers on the main thread; any failure shows one generic
 * toast. checkUpdatePro enqueues the new version with DownloadManager and stores its id, after
 * which the pro row only reports that download's status.
 */
package com.ixdalio.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.ixdalio.shoppingguide.page.index.personal.IndexPersonalView;
import com.ixdalio.shoppingguide.page.index.personal.bean.AppVersionBean;
import com.ixdalio.shoppingguide.page.personal.login.UserBean;
import com.ixdalio.shoppingguide.page.personal.web.WebPageActivity;
import com.ixdalio.shoppingguide.util.common.LoginUtil;
import com.ixdalio.shoppingguide.util.picload.PicLoader;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The personal page: the logged-in user and the money saved (user/info), the rows' pages (web
 * pages whose addresses page/url gives), share, and the version checks against app/version, the
 * pro row also downloading the new version through the system's DownloadManager.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private final IndexPersonalView view;
    /**
     * Kept in a field so the presenter holds the listener for as long as it lives.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener loginListener;
    /**
     * -1 means nothing enqueued; checkUpdatePro treats any value of 0 or more as a download
     * already started.
     */
    private long downloadId = -1;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void initView() {
        String version = view.getHostActivity().getString(R.string.text_version_name, appVersion());
        view.getVersionNameOld().setText(version);
        view.getVersionNamePro().setText(version);
        showUser();
        loginListener = (prefs, key) -> {
            // Only a change of user_id redraws the user and refetches the saved money; other keys
            // are ignored.
            if ("user_id".equals(key)) {
                showUser();
                loadData();
            }
        };
        LoginUtil.addLoginListener(view.getHostActivity(), loginListener);
    }

    @Override
    public void loadData() {
        UserBean user = LoginUtil.getUser(view.getHostActivity());
        // Logged out: the zero text is shown and no request is made.
        if (user == null) {
            view.getSaveMoneyValue().setText(R.string.text_save_money_zero);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", ApiParams.encodeValue(user.getId()));
        ApiClient.getService(ApiClient.BASE_URL).getUserInfo(params("user/info", params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseData<UserBean> response) -> view.getSaveMoneyValue().setText(response.getData().getSaveMoney()),
                        this::showError);
    }

    @Override
    public void onPageVisible() {
        // Redraws from the stored user only; the saved money is not fetched again here.
        showUser();
    }

    private void showUser() {
        Activity activity = view.getHostActivity();
        UserBean user = LoginUtil.getUser(activity);
        view.getLoginRegister().setVisibility(user == null ? View.VISIBLE : View.GONE);
        view.getUserName().setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user == null) {
            // Cleared so a previous user's picture does not remain after logout.
            view.getUserLogo().setImageDrawable(null);
        } else {
            view.getUserName().setText(user.getName());
            PicLoader.load(activity, user.getLogo(), view.getUserLogo());
        }
    }

    /** The trade service (cart, orders) is not rebuilt: its pages are plain web pages of the server. */
    @Override
    public void openTradePage(int code) {
        // Codes other than 30001 and 30002 do nothing.
        if (code == 30001) {
            openWebPage("cart", R.string.text_my_car);
        } else if (code == 30002) {
            openWebPage("order", R.string.text_my_order);
        }
    }

    @Override
    public void openPage(int code) {
        Activity activity = view.getHostActivity();
        switch (code) {
            case 20005:
                // Switches to the collect tab by clicking it in the host activity rather than
                // opening a new screen.
                activity.findViewById(R.id.tab_collect).performClick();
                break;
            case 20006:
                activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
                break;
            case 20007:
                openWebPage("suggestion", R.string.text_suggestion);
                break;
            case 20008:
                openWebPage("service", R.string.text_service);
                break;
            case 20009:
                openWebPage("about", R.string.text_about_us);
                break;
            case 20010:
                openWebPage("help", R.string.text_help);
                break;
        }
    }

    private void openWebPage(String name, final int title) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", ApiParams.encodeValue(name));
        // The address comes from page/url for the given name; the title string is resolved only
        // when the answer arrives.
        ApiClient.getService(ApiClient.BASE_URL).getPageUrl(params("page/url", params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseData<String> response) -> WebPageActivity.open(view.getHostActivity(),
                        view.getHostActivity().getString(title), response.getData()), this::showError);
    }

    @Override
    public void shareApp() {
        Activity activity = view.getHostActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.text_share_app_content));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.text_share_app)));
    }

    @Override
    public void checkUpdateOld() {
        // Passes no action, so the old row only shows whether a newer version exists.
        checkUpdate(view.getVersionNameNotificationOld(), null);
    }

    @Override
    public void checkUpdatePro() {
        // Once a download is enqueued, tapping the pro row reports its status instead of checking
        // again.
        if (downloadId >= 0) {
            showDownloadStatus();
            return;
        }
        checkUpdate(view.getVersionNameNotificationPro(), this::download);
    }

    private void checkUpdate(final TextView notification, final Action1<AppVersionBean> onNewer) {
        final Activity activity = view.getHostActivity();
        Map<String, Object> params = new HashMap<>();
        params.put("version_name", ApiParams.encodeValue(appVersion()));
        ApiClient.getService(ApiClient.BASE_URL).getAppVersion(params("app/version", params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseData<AppVersionBean> response) -> {
                    AppVersionBean latest = response.getData();
                    // Newer only when the server's version is strictly greater; an equal one shows
                    // the latest-version text.
                    boolean newer = compareVersions(latest.getVersionName(), appVersion()) > 0;
                    notification.setVisibility(View.VISIBLE);
                    notification.setText(newer ? activity.getString(R.string.text_new_version_name, latest.getVersionName())
                            : activity.getString(R.string.text_latest_version));
                    if (newer && onNewer != null) {
                        onNewer.call(latest);
                    }
                }, this::showError);
    }

    private void download(AppVersionBean latest) {
        Activity activity = view.getHostActivity();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(latest.getDownloadUrl()))
                .setTitle(activity.getString(R.string.app_name) + " " + latest.getVersionName());
        // enqueue returns the id that showDownloadStatus queries.
        downloadId = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        showDownloadStatus();
    }

    private void showDownloadStatus() {
        Activity activity = view.getHostActivity();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Stays 0 when the query finds no row, which falls through to the pending text, as do
        // paused and pending downloads.
        int status = 0;
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        }
        int text = status == DownloadManager.STATUS_RUNNING ? R.string.text_download_running
                : status == DownloadManager.STATUS_SUCCESSFUL ? R.string.text_download_successful
                : status == DownloadManager.STATUS_FAILED ? R.string.text_download_failed : R.string.text_download_pending;
        view.getDownloadStatusPro().setVisibility(View.VISIBLE);
        view.getAppUpdateDownloadStatus().setText(text);
    }

    private String appVersion() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, so a missing package ends in an unchecked
            // exception, not a return value.
            throw new IllegalStateException(e);
        }
    }

    /** Compares version names such as 1.0.0 and 1.10.2 part by part, as numbers. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0: "1.10.2" against "1.9" gives 1-1=0, then 10-9=1, so 1 is
            // returned; "2.0" against "2" gives 0. Each part must parse as an int.
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private Map<String, String> params(String route, Map<String, Object> params) {
        // Adds the route to the caller's map itself, then builds the request parameters from it.
        params.put("r", ApiParams.encodeValue(route));
        return ApiParams.buildParams(params, view.getHostActivity());
    }

    private void showError(Throwable throwable) {
        // The throwable is ignored; every failure shows the same toast.
        Toast.makeText(view.getHostActivity(), R.string.text_error_reminder, Toast.LENGTH_SHORT).show();
    }
}
