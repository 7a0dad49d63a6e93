/*
 * Lists the goods of one round named by its "round" argument. initView builds the list and a
 * FloatBtnHelper over float-button views from IndexDdqNewFragment's static getters, marks the
 * fragment prepared and calls lazyLoad. lazyLoad requests the round's goods only when the fragment
 * is visible and prepared and the list is still empty. The response replaces the adapter's data
 * and sets the helper's total; an error is only logged.
 */
package com.ixdalio.shoppingguide.page.index.ddq;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.page.index.ddq.adapter.DdqGoodsListAdapter;
import com.ixdalio.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.ixdalio.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One 咚咚抢 round's page: the round's goods, loaded when the page is first shown, under the float
 * buttons of IndexDdqNewFragment.
 */
public class DdqRoundFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DdqGoodsListAdapter adapter;
    private FloatBtnHelper floatBtnHelper;

    /**
     * The round name is the only argument; lazyLoad sends it with the request.
     */
    public static DdqRoundFragment newInstance(String round) {
        Bundle args = new Bundle();
        args.putString("round", round);
        DdqRoundFragment fragment = new DdqRoundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is the RecyclerView itself, built in code with no layout file.
        recyclerView = new RecyclerView(getActivity());
        rootView = recyclerView;
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DdqGoodsListAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // The helper works on float-button views shared by every round page, taken from
        // IndexDdqNewFragment's static getters.
        floatBtnHelper = new FloatBtnHelper(recyclerView, IndexDdqNewFragment.getFloatBtnLayout(),
                IndexDdqNewFragment.getFloatBtnNumLayout(), IndexDdqNewFragment.getCurrentNumText(),
                IndexDdqNewFragment.getTotalNumText(), IndexDdqNewFragment.getToTopLayout(), null);
        // Set before lazyLoad so its prepared check can pass on this first call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // onVisible can run before initView, while layoutManager and floatBtnHelper are still
        // null, hence the check.
        if (isPrepared) {
            // Gives the shared helper this page's scroll position, 1-based; with no visible row
            // findLastVisibleItemPosition gives -1, so 0 is passed.
            floatBtnHelper.updatePosition(layoutManager.findLastVisibleItemPosition() + 1);
        }
    }

    @Override
    protected void lazyLoad() {
        // A page that already has goods is not requested again, however often it is shown. An
        // empty result or an error leaves it free to try again on a later call.
        if (!isFragmentVisible || !isPrepared || adapter.getItemCount() > 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encodeValue("ddq/round-goods"));
        // newInstance always sets this argument.
        params.put("round", ApiParams.encodeValue(getArguments().getString("round")));
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // adapter and helper may be touched.
        ApiClient.getService(ApiClient.BASE_URL).getDdqRoundGoods(ApiParams.buildParams(params, mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<DdqNewDataBean>>() {
                    @Override
                    public void call(ResponseData<DdqNewDataBean> response) {
                        // setData turns a null list into an empty one.
                        adapter.setData(response.getData().getList());
                        // Set after setData so the total counts the new list.
                        floatBtnHelper.setTotal(adapter.getItemCount());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("DdqRoundFragment-error-->" + throwable.toString());
                    }
                });
    }
}
