/*
 * Declares every request as a GET on the same relative path "api", joined to the base URL chosen
 * in ApiClient. Endpoints differ only by the "r" value and the other entries in the query map, and
 * by the type Gson decodes the reply into. Each method returns an RxJava 1 Observable: nothing is
 * sent until it is subscribed, and callers choose the schedulers. encoded = true tells Retrofit
 * not to encode keys or values again, so values must already have passed through
 * ApiParams.encodeValue, or characters such as & and = would split the query.
 */
package com.ixdalio.shoppingguide.network;

import com.ixdalio.shoppingguide.model.NormGoodsBean;
import com.ixdalio.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixdalio.shoppingguide.model.db.Today_Classify;
import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.page.favorite.bean.FavoriteGoodsBean;
import com.ixdalio.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.ixdalio.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.ixdalio.shoppingguide.page.index.ddq.bean.DdqRoundsBean;
import com.ixdalio.shoppingguide.page.index.home.bean.HomeFloatAdBean;
import com.ixdalio.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.ixdalio.shoppingguide.page.index.home.bean.HomePickGoods;
import com.ixdalio.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.ixdalio.shoppingguide.page.index.personal.bean.AppVersionBean;
import com.ixdalio.shoppingguide.page.personal.login.UserBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The shop's API: one address, the route in the "r" parameter.
 */
public interface ApiService {

    /**
     * Unlike the other methods, the reply is decoded straight into its own type rather than
     * wrapped in ResponseData, so its status and data fields are whatever that type declares.
     */
    @GET("api")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * GoodsDetailActivity sends r=goods/detail with the goods id; data is a single goods object.
     */
    @GET("api")
    Observable<ResponseData<NormGoodsBean>> getGoodsDetail(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<List<Goods_Search_Hot_New>>> getSearchCategoryWords(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * data is a plain list of words, with no object around each one.
     */
    @GET("api")
    Observable<ResponseData<List<String>>> getSearchRelativeWords(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * The goods lists here and below share the NormGoodsBean shape, so FootprintStore and
     * RecGoodsListAdapter can take any of them.
     */
    @GET("api")
    Observable<ResponseData<List<NormGoodsBean>>> searchGoods(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<List<NormGoodsBean>>> searchAllGoods(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * data is a bare string, not an object.
     */
    @GET("api")
    Observable<ResponseData<String>> getPageUrl(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<UserBean>> login(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * FavoritePresenter sends r=favorite/list with user_id; the items are FavoriteGoodsBean, which
     * adds the invalid flag to the goods fields.
     */
    @GET("api")
    Observable<ResponseData<List<FavoriteGoodsBean>>> getFavorites(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Decodes the same list type as getFavorites: FavoritePresenter sends r=favorite/delete with
     * user_id and a comma-joined ids value, and shows the returned list as the new favourites.
     */
    @GET("api")
    Observable<ResponseData<List<FavoriteGoodsBean>>> deleteFavorites(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<UserBean>> getUserInfo(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<AppVersionBean>> getAppVersion(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Today_Classify keeps cid as an int, while CategoryStore keeps a category id as a String.
     */
    @GET("api")
    Observable<ResponseData<List<Today_Classify>>> getHomeClassify(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<List<Goods_Search_Hot_New>>> getHotWords(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<HomeFloatAdBean>> getHomeFloatAd(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<List<HomePageModulesListBean>>> getHomeModules(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<HomePickGoods>> getHomePickGoods(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<List<NormGoodsBean>>> getHomeCategoryGoods(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<DdqRoundsBean>> getDdqRounds(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<DdqNewDataBean>> getDdqRoundGoods(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<NineIndexBean>> getNineIndex(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseData<List<NormGoodsBean>>> getNineGoods(@QueryMap(encoded = true) Map<String, String> params);
}
