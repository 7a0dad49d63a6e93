/*
 * Shows one super-brand module's goods as fixed-size cards using the shared goods item layout, and
 * reports taps to an optional listener that can look the goods up with getItem. The list comes
 * from the constructor or updateData and is used as passed in. It must not be null, since the
 * count reads its size.
 */
package com.ixdalio.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.ixdalio.shoppingguide.util.common.DensityUtil;
import com.ixdalio.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * The super-brand module's row of goods: picture, title and price; a tap goes to the listener.
 */
public class RecHomePickSuperBrandGoodsAdapter extends RecyclerView.Adapter<RecGoodsListAdapter.GoodsViewHolder> {
    private final Activity activity;
    private List<HomePageModulesDataBean.NormGoodsBean> list;
    private GoodsItemClickListener listener;

    public RecHomePickSuperBrandGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void updateData(List<HomePageModulesDataBean.NormGoodsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(GoodsItemClickListener listener) {
        this.listener = listener;
    }

    public HomePageModulesDataBean.NormGoodsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public RecGoodsListAdapter.GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(activity).inflate(R.layout.item_goods_list, parent, false);
        // The card width and, below, the picture height are both set to 110 dp on the inflated
        // views' layout params before the holder is returned.
        item.getLayoutParams().width = DensityUtil.dpToPx(110);
        RecGoodsListAdapter.GoodsViewHolder holder = new RecGoodsListAdapter.GoodsViewHolder(item);
        holder.pic.getLayoutParams().height = DensityUtil.dpToPx(110);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecGoodsListAdapter.GoodsViewHolder holder, int position) {
        HomePageModulesDataBean.NormGoodsBean goods = list.get(position);
        holder.title.setText(goods.getTitle());
        holder.price.setText(activity.getString(R.string.text_price, goods.getPrice()));
        PicLoader.load(activity, goods.getImage(), holder.pic);
        // The position is read when the tap happens, through getAdapterPosition, so it matches the
        // current data even if rows moved after binding; it can be RecyclerView.NO_POSITION while
        // an update is pending.
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface GoodsItemClickListener {
        void onItemClick(View view, int position);
    }
}
