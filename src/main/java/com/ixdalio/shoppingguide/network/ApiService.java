package com.ixdalio.shoppingguide.network;

import com.ixdalio.shoppingguide.model.NormGoodsBean;
import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.ixdalio.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.ixdalio.shoppingguide.page.index.ddq.bean.DdqRoundsBean;
import com.ixdalio.shoppingguide.page.index.nine.bean.NineIndexBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The shop's API: one address, the route in the "r" parameter.
 */
public interface ApiService {

    @GET("api")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<NormGoodsBean>> getGoodsDetail(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<DdqRoundsBean>> getDdqRounds(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<DdqNewDataBean>> getDdqRoundGoods(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<NineIndexBean>> getNineIndex(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<List<NormGoodsBean>>> getNineGoods(@QueryMap(encoded = true) Map<String, String> params);
}
