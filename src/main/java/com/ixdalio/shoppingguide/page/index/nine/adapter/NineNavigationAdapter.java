/*
 * Binds the 9.9 section's navigation entries into item_nine_navigation rows: each row's name is
 * set as text and its icon loaded through PicLoader. The list is replaced whole by setData, and
 * the RecyclerView is refreshed through notifyDataSetChanged.
 */
package com.ixdalio.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.ixdalio.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The 9.9 section's navigation entries: icon over name.
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.NavigationViewHolder> {
    private final Activity activity;
    /**
     * Starts empty, so getItemCount works before any data arrives.
     */
    private List<NineIndexBean.NavigationBean> list = new ArrayList<>();

    public NineNavigationAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<NineIndexBean.NavigationBean> list) {
        // A null list becomes an empty one, so the answer may lack the navigation field; a given
        // list is kept as passed, not copied.
        this.list = list == null ? new ArrayList<NineIndexBean.NavigationBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_nine_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        // The load replaces the picture of a recycled holder.
        PicLoader.load(activity, list.get(position).getIcon(), holder.icon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the icon and name views once per holder, so binding does no view lookups.
     */
    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        NavigationViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.img_nine_navigation_icon);
            name = (TextView) itemView.findViewById(R.id.tv_nine_navigation_name);
        }
    }
}
