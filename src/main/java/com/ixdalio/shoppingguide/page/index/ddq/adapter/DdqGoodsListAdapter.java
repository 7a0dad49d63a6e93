/*
 * Binds each goods item of a round to an item_ddq_goods row. setData replaces the whole list and
 * refreshes. Each bound row gets a fresh click listener that passes only the goods id to
 * GoodsDetailNavigator.
 */
package com.ixdalio.shoppingguide.page.index.ddq.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.IntentGoodsDetailBean;
import com.ixdalio.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.ixdalio.shoppingguide.util.intent.GoodsDetailNavigator;
import com.ixdalio.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a 咚咚抢 round: picture, title, price, coupon value and sales; a tap opens the
 * goods detail screen.
 */
public class DdqGoodsListAdapter extends RecyclerView.Adapter<DdqGoodsListAdapter.GoodsViewHolder> {
    private final Activity activity;
    /**
     * Starts empty so getItemCount is 0 before data arrives, which DdqRoundFragment.lazyLoad reads
     * as "not loaded yet".
     */
    private List<DdqNewListBean> list = new ArrayList<>();

    public DdqGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<DdqNewListBean> list) {
        // Null becomes an empty list, so getItemCount and binding never see null; a non-null list
        // is kept by reference.
        this.list = list == null ? new ArrayList<DdqNewListBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_ddq_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        final DdqNewListBean goods = list.get(position);
        holder.title.setText(goods.getTitle());
        // Price, coupon value and sales each fill a one-argument string resource.
        holder.price.setText(activity.getString(R.string.text_price, goods.getPrice()));
        holder.coupon.setText(activity.getString(R.string.text_ddq_coupon, goods.getCoupon_value()));
        holder.sellNum.setText(activity.getString(R.string.text_ddq_sell, goods.getSell_num()));
        PicLoader.load(activity, goods.getImage(), holder.pic);
        // Set again on each bind because recycled rows show other goods; goods is final, so the
        // listener keeps this position's item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                // Only the id is set on the detail bean.
                bean.setId(goods.getGoods_id());
                GoodsDetailNavigator.toGoodsDetail(activity, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView coupon;
        final TextView sellNum;

        /**
         * Views are looked up once per holder, not on every bind.
         */
        GoodsViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            coupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
            sellNum = (TextView) itemView.findViewById(R.id.tv_goods_sell_num);
        }
    }
}
