/*
 * Lists the goods the server returns for one keyword in a two-column grid. start packs the keyword
 * and an all flag into the intent, and onCreate shows the keyword, wires back and reload, then
 * calls load. load picks the route and the service call from the flag, runs the request on an IO
 * thread and handles the reply on the main thread. A reply fills RecGoodsListAdapter and sets the
 * empty notice; a failure shows the error panel, whose reload button calls load again.
 */
package com.ixdalio.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.NormGoodsBean;
import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.network.ApiService;
import com.ixdalio.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The search results: the goods the server finds for the keyword, in the shop or (all) over the
 * whole platform; a tap on one opens its detail.
 */
public class SearchResultActivity extends AppCompatActivity {
    private static final String EXTRA_KEYWORD = "intent_search_keyword";
    /**
     * True selects the all-platform route and service call; when the extra is missing it reads
     * back as false, which means the in-shop search.
     */
    private static final String EXTRA_ALL = "intent_search_all";

    private RecGoodsListAdapter adapter;

    public static void start(Activity activity, String keyword, boolean all) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_ALL, all);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ((TextView) findViewById(R.id.tv_search_keyword)).setText(getIntent().getStringExtra(EXTRA_KEYWORD));
        findViewById(R.id.linear_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload sends the same request again from the same intent extras.
                load();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_search_result);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RecGoodsListAdapter(this);
        recyclerView.setAdapter(adapter);
        load();
    }

    private void load() {
        Map<String, Object> params = new HashMap<>();
        // For example, all = true sends r = search/all-goods through searchAllGoods, and false
        // sends search/goods through searchGoods. The route passes through encodeValue just as the
        // keyword does.
        boolean all = getIntent().getBooleanExtra(EXTRA_ALL, false);
        params.put("r", ApiParams.encodeValue(all ? "search/all-goods" : "search/goods"));
        params.put("keyword", ApiParams.encodeValue(getIntent().getStringExtra(EXTRA_KEYWORD)));
        ApiService service = ApiClient.getService(ApiClient.BASE_URL);
        Observable<ResponseData<List<NormGoodsBean>>> request = all
                ? service.searchAllGoods(ApiParams.buildParams(params, this))
                : service.searchGoods(ApiParams.buildParams(params, this));
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ResponseData<List<NormGoodsBean>> response) {
                        // The error panel is hidden first so that a success after a failed try
                        // clears it.
                        findViewById(R.id.linear_error_reload).setVisibility(View.GONE);
                        adapter.setData(response.getData());
                        // An empty list leaves the grid empty and shows the notice, and a
                        // non-empty one hides it.
                        findViewById(R.id.tv_search_result_empty).setVisibility(
                                response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure shows only the reload panel and leaves the grid and empty
                        // notice as they were.
                        findViewById(R.id.linear_error_reload).setVisibility(View.VISIBLE);
                    }
                });
    }
}
