/*
 * Shows one level-2 page as a RecyclerView grid. newInstance copies the page's rows into the
 * fragment arguments, and onCreateView reads them back. onCreateView sets a three-column
 * GridLayoutManager whose span lookup gives sub-class rows one column and every other row the full
 * width, then hands the same list to CategoryLevel2Adapter.
 */
package com.ixdalio.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.ixdalio.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.ixdalio.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.ArrayList;
import java.util.List;

/**
 * One level-2 page of the category page: its rows in a three-column grid, the title and banner
 * rows across it.
 */
public class CategoryLevel2Fragment extends Fragment {
    private static final String ARG_ROWS = "category_level2_rows";
    /**
     * Column count, also returned as the span of full-width rows, so one constant keeps the two
     * equal.
     */
    private static final int SPAN = 3;

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base page) {
        Bundle bundle = new Bundle();
        // Copied into an ArrayList so putSerializable gets a Serializable list whatever list type
        // the page holds; a null rows list throws NullPointerException here.
        bundle.putSerializable(ARG_ROWS, new ArrayList<>(page.getCategoryLevel2()));
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = (RecyclerView) inflater.inflate(R.layout.fragment_category_level2, container, false);
        // The same list instance feeds both the span lookup and the adapter, so positions in both
        // refer to the same row.
        final List<CategoryLevel2> rows = (List<CategoryLevel2>) getArguments().getSerializable(ARG_ROWS);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: for rows title(4), banner(2), sub, sub, sub, sub, the title and banner
                // each fill a row, the first three subs share a row and the fourth starts a new
                // one.
                return rows.get(position).getItem_type() == CategoryLevel2Adapter.TYPE_SUB ? 1 : SPAN;
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(new CategoryLevel2Adapter(getContext(), rows));
        return recycler;
    }
}
