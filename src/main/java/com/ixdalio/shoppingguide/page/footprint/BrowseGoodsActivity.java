/*
 * Shows the footprint in a two-column grid built in code, with no layout file. The list is
 * reloaded from FootprintStore in every onResume, so goods opened from this screen appear at the
 * front after returning.
 */
package com.ixdalio.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixdalio.shoppingguide.cache.footprint.FootprintStore;
import com.ixdalio.shoppingguide.page.index.home.adapter.RecGoodsListAdapter;
import com.ixdalio.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * The footprint: the goods the user has opened, newest first.
 */
public class BrowseGoodsActivity extends AppCompatActivity {
    private RecGoodsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.addItemDecoration(new SpaceItemDecoration(this, 10005, 5));
        adapter = new RecGoodsListAdapter(this);
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading here rather than in onCreate picks up goods recorded while another screen was on
        // top.
        adapter.setData(FootprintStore.list(this));
    }
}
