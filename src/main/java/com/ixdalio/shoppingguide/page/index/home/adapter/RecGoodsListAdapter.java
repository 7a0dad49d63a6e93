/*
 * Binds a list of goods to rows showing picture, title and formatted price, and opens the goods
 * detail screen with the goods id when a row is tapped. setData replaces the whole list and
 * redraws. The view holder is shared with the pick page and super-brand adapters, which fill the
 * same item layout.
 */
package com.ixdalio.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.IntentGoodsDetailBean;
import com.ixdalio.shoppingguide.model.NormGoodsBean;
import com.ixdalio.shoppingguide.util.intent.GoodsDetailNavigator;
import com.ixdalio.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods list: picture, title and price of each goods; a tap opens its detail screen.
 */
public class RecGoodsListAdapter extends RecyclerView.Adapter<RecGoodsListAdapter.GoodsViewHolder> {
    private final Activity activity;
    /**
     * Starts empty and is never null, so getItemCount is 0 before the first setData.
     */
    private List<NormGoodsBean> list = new ArrayList<>();

    public RecGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<NormGoodsBean> list) {
        // A null list becomes an empty one; a non-null list is kept as passed in, not copied here,
        // so later changes by the caller show up at the next bind.
        this.list = list == null ? new ArrayList<NormGoodsBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        final NormGoodsBean goods = list.get(position);
        holder.title.setText(goods.getTitle());
        // The price is passed as the format argument of the text_price string resource.
        holder.price.setText(activity.getString(R.string.text_price, goods.getPrice()));
        PicLoader.load(activity, goods.getImage(), holder.pic);
        // The listener is set again on every bind, so a recycled row always opens the goods it now
        // shows, as captured in goods.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                bean.setId(goods.getId());
                GoodsDetailNavigator.toGoodsDetail(activity, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static and package-visible so the other adapters in this package can create and fill the
     * same item layout.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;

        GoodsViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
