/*
 * Shows one category's goods in a two-column grid, requesting them from nine/goods the first time
 * the page is both visible and built. The page's RecyclerView is its whole root view. The float
 * buttons live in IndexNineNewFragment and are reached through its static getters, so every page
 * drives the same buttons, and onVisible points the counter at the page now shown. The category id
 * travels in the fragment's arguments from newInstance.
 */
package com.ixdalio.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdalio.shoppingguide.model.NormGoodsBean;
import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;
import com.ixdalio.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.ixdalio.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One 9.9 category's page: its goods of 9.9 yuan or less, loaded when the page is first shown,
 * under the float buttons of IndexNineNewFragment.
 */
public class NineGoodsFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private RecGoodsListAdapter adapter;
    private FloatBtnHelper floatBtnHelper;

    public static NineGoodsFragment newInstance(int cid) {
        Bundle args = new Bundle();
        // Read back in lazyLoad; if it is missing, getInt gives 0.
        args.putInt("cid", cid);
        NineGoodsFragment fragment = new NineGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getActivity());
        rootView = recyclerView;
    }

    @Override
    protected void initView() {
        layoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecGoodsListAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        floatBtnHelper = new FloatBtnHelper(recyclerView, IndexNineNewFragment.getFloatBtnLayout(),
                IndexNineNewFragment.getFloatBtnNumLayout(), IndexNineNewFragment.getFloatNumCurrent(),
                IndexNineNewFragment.getFloatNumTotal(), IndexNineNewFragment.getFloatToTopLayout(), null);
        // Set before lazyLoad, whose guard needs it.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isPrepared) {
            // Sets the counter to the number of items seen so far: last visible index 5 gives 6;
            // with nothing visible the index is -1 and the count 0.
            floatBtnHelper.updatePosition(layoutManager.findLastVisibleItemPosition() + 1);
        }
    }

    @Override
    protected void lazyLoad() {
        // Requests only when the page is visible and built and holds no goods yet, so a page that
        // already shows goods is never fetched again.
        if (!isFragmentVisible || !isPrepared || adapter.getItemCount() > 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encodeValue("nine/goods"));
        params.put("cid", ApiParams.encodeValue(String.valueOf(getArguments().getInt("cid"))));
        ApiClient.getService(ApiClient.BASE_URL).getNineGoods(ApiParams.buildParams(params, mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ResponseData<List<NormGoodsBean>> response) {
                        adapter.setData(response.getData());
                        // The total follows the loaded goods, so the counter reads, for example, 6
                        // of 40.
                        floatBtnHelper.setTotal(adapter.getItemCount());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failure is only logged; the adapter stays empty, so a later lazyLoad
                        // call will request again.
                        LogUtil.log("NineGoodsFragment-error-->" + throwable.toString());
                    }
                });
    }
}
