/*
 * Shows one goods. onCreate wires the error panel's reload button and makes a first request. Each
 * request reads the IntentGoodsDetailBean from the launching intent, asks goods/detail for that id
 * on an IO thread and handles the answer on the main thread. A reply hides the error panel,
 * records the goods in the footprint and fills the title, price and picture; a failure only shows
 * the panel, so a retry takes the same loadGoods path.
 */
package com.ixdalio.shoppingguide.page.detail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.cache.footprint.FootprintStore;
import com.ixdalio.shoppingguide.model.IntentGoodsDetailBean;
import com.ixdalio.shoppingguide.model.NormGoodsBean;
import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.util.intent.GoodsDetailNavigator;
import com.ixdalio.shoppingguide.util.picload.PicLoader;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The goods detail screen: the goods of the given id from the server, its picture, title and
 * price; the error panel when the request fails, whose reload asks again.
 */
public class GoodsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Wired before the first load, so the reload button works as soon as a failure callback
        // shows the panel.
        findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods();
            }
        });
        loadGoods();
    }

    /** Asks the server for the goods; the error panel hides when they come and shows when they don't. */
    private void loadGoods() {
        // Read anew on every load, so a reload asks for the same id the screen was opened with.
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) getIntent().getSerializableExtra(GoodsDetailNavigator.EXTRA_GOODS);
        Map<String, Object> params = new HashMap<>();
        // Both values are encoded here because the service passes the query map on as already
        // encoded.
        params.put("r", ApiParams.encodeValue("goods/detail"));
        params.put("id", ApiParams.encodeValue(bean.getId()));
        ApiClient.getService(ApiClient.BASE_URL).getGoodsDetail(ApiParams.buildParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<NormGoodsBean>>() {
                    @Override
                    public void call(ResponseData<NormGoodsBean> response) {
                        // Hidden on success too, so a reload that works after a failure clears the
                        // panel.
                        findViewById(R.id.linear_error_reload).setVisibility(View.GONE);
                        showGoods(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        findViewById(R.id.linear_error_reload).setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showGoods(NormGoodsBean goods) {
        // Runs on every successful load, so a reload moves the goods to the front of the footprint
        // again without adding a second entry.
        FootprintStore.record(this, goods);
        ((TextView) findViewById(R.id.tv_goods_detail_title)).setText(goods.getTitle());
        ((TextView) findViewById(R.id.tv_goods_detail_price)).setText(getString(R.string.text_price, goods.getPrice()));
        PicLoader.load(this, goods.getImage(), (ImageView) findViewById(R.id.img_goods_detail_pic));
    }
}
