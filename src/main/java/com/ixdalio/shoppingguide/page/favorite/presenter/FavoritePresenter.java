/*
 * FavoritePresenter is built with an IFavoriteView. init must run once before loadData, because it
 * creates the adapter that loadData, show and setManageMode use. init wires the manage toggle, the
 * select boxes and the delete, reload and login buttons, and registers a preference listener
 * through LoginUtil so that a change to "user_id" reloads. loadData reads the user from LoginUtil
 * and, without one, shows the login panel and an empty list; with a user it requests
 * favorite/list, and show refills the adapter and the counts. delete sends the checked ids and
 * shows the list the server returns.
 */
package com.ixdalio.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.page.favorite.IFavoriteView;
import com.ixdalio.shoppingguide.page.favorite.adapter.FavoriteGoodsAdapter;
import com.ixdalio.shoppingguide.page.favorite.bean.FavoriteGoodsBean;
import com.ixdalio.shoppingguide.page.personal.login.UserBean;
import com.ixdalio.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixdalio.shoppingguide.util.common.LoginUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The logged-in user's favourites (favorite/list) with the counts of all and of invalid goods;
 * manage mode checks goods (all, or the invalid ones) and deletes them (favorite/delete). A login
 * or logout loads the list again.
 */
public class FavoritePresenter implements IFavoritePresenter {
    private final IFavoriteView view;
    private FavoriteGoodsAdapter adapter;
    /**
     * Mirrors the adapter's manage mode; setManageMode changes both together.
     */
    private boolean manageMode;
    private SharedPreferences.OnSharedPreferenceChangeListener loginListener;

    public FavoritePresenter(IFavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final Activity activity = view.getHostActivity();
        adapter = new FavoriteGoodsAdapter(activity);
        RecyclerView recycler = view.getRecyclerGoodsList();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        // Each tap flips manage mode from the stored flag, so the same button enters and leaves
        // it.
        view.getCollectManageLayout().setOnClickListener(v -> setManageMode(!manageMode));
        // Reads the box after the click has toggled it, so one tap checks every goods and the next
        // unchecks them all.
        view.getCheckboxCollectAll().setOnClickListener(v -> adapter.check(view.getCheckboxCollectAll().isChecked(), false));
        view.getCheckboxCollectInvalid().setOnClickListener(v -> adapter.check(view.getCheckboxCollectInvalid().isChecked(), true));
        view.getCollectDeleteLayout().setOnClickListener(v -> delete());
        // Reload passes 70002, which also shows the loading layout.
        view.getErrorReloadButton().setOnClickListener(v -> loadData(70002));
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(
                v -> activity.startActivity(new Intent(activity, UserLoginActivity.class)));
        // Only the "user_id" key triggers a reload; changes to other keys in the same preferences
        // are ignored.
        loginListener = (prefs, key) -> {
            if ("user_id".equals(key)) {
                loadData(70002);
            }
        };
        LoginUtil.addLoginListener(activity, loginListener);
    }

    @Override
    public void loadData(final int type) {
        UserBean user = LoginUtil.getUser(view.getHostActivity());
        view.getNotLoginLayout().setVisibility(user == null ? View.VISIBLE : View.GONE);
        // Logged out: manage mode is left, show(null) empties the adapter and sets both counts to
        // 0, and the refresh stops, since no request follows.
        if (user == null) {
            setManageMode(false);
            show(null);
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // Only 70002 shows the loading layout; any other type, such as a pull refresh, relies on
        // the swipe layout's own indicator.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        ApiClient.getService(ApiClient.BASE_URL).getFavorites(params("favorite/list", user, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseData<List<FavoriteGoodsBean>> response) -> {
                    // The panels are reset before the data is shown, so the error panel from an
                    // earlier failure disappears.
                    loaded(false);
                    show(response.getData());
                }, throwable -> loaded(true));
    }

    /**
     * The common end of a load, whether it succeeded or failed: loading hidden, error panel shown
     * only on failure, refresh stopped.
     */
    private void loaded(boolean failed) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(failed ? View.VISIBLE : View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    /**
     * Each value is encoded here because the service takes the map as encoded; ids is added only
     * when given, which here is only for delete.
     */
    private Map<String, String> params(String route, UserBean user, String ids) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encodeValue(route));
        params.put("user_id", ApiParams.encodeValue(user.getId()));
        if (ids != null) {
            params.put("ids", ApiParams.encodeValue(ids));
        }
        return ApiParams.buildParams(params, view.getHostActivity());
    }

    private void show(List<FavoriteGoodsBean> list) {
        adapter.setData(list);
        int invalid = 0;
        // Counts over adapter.getData() rather than the argument, because setData turned null into
        // an empty list; e.g. 5 goods of which 2 are invalid show 5 and 2.
        for (FavoriteGoodsBean goods : adapter.getData()) {
            invalid += goods.isInvalid() ? 1 : 0;
        }
        view.getCollectAllNum().setText(String.valueOf(adapter.getItemCount()));
        view.getCollectInvalidNum().setText(String.valueOf(invalid));
        // The select boxes are unchecked because setData has just cleared the adapter's checked
        // ids.
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
    }

    /**
     * Shows or hides the invalid, all and delete panels together and resets both select boxes;
     * adapter.setManageMode also clears the checked set.
     */
    private void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        int visibility = manageMode ? View.VISIBLE : View.GONE;
        view.getCollectManageText().setText(manageMode ? R.string.text_save : R.string.text_manage);
        view.getInvalidBaseLayout().setVisibility(visibility);
        view.getAllBaseLayout().setVisibility(visibility);
        view.getCollectDeleteLayout().setVisibility(visibility);
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        adapter.setManageMode(manageMode);
    }

    private void delete() {
        UserBean user = LoginUtil.getUser(view.getHostActivity());
        // No request is made when nobody is logged in or nothing is checked.
        if (user == null || adapter.getCheckedIds().isEmpty()) {
            return;
        }
        // E.g. checked ids 12 and 34 are sent as ids=12%2C34, because encodeValue also encodes the
        // comma.
        ApiClient.getService(ApiClient.BASE_URL).deleteFavorites(params("favorite/delete", user,
                TextUtils.join(",", adapter.getCheckedIds())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseData<List<FavoriteGoodsBean>> response) -> show(response.getData()),
                        throwable -> Toast.makeText(view.getHostActivity(), R.string.text_error_reminder, Toast.LENGTH_SHORT).show());
    }
}
