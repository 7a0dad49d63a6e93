/*
 * Binds favourites and keeps the check state apart from the list, as a set of goods ids, so it
 * survives rebinding and scrolling; setData and setManageMode both clear that set. A tap in manage
 * mode toggles the id in the set and the row's box. check marks or unmarks many ids at once for
 * the presenter's select-all and select-invalid boxes. getCheckedIds exposes the live set that
 * FavoritePresenter joins into a delete request.
 */
package com.ixdalio.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.IntentGoodsDetailBean;
import com.ixdalio.shoppingguide.page.favorite.bean.FavoriteGoodsBean;
import com.ixdalio.shoppingguide.util.intent.GoodsDetailNavigator;
import com.ixdalio.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourite goods: picture, title, price and the invalid mark. In manage mode each item has a
 * check box and a tap checks it; otherwise a tap opens the goods detail.
 */
public class FavoriteGoodsAdapter extends RecyclerView.Adapter<FavoriteGoodsAdapter.GoodsViewHolder> {
    private final Activity activity;
    private List<FavoriteGoodsBean> list = new ArrayList<>();
    /**
     * A LinkedHashSet keeps ids in the order they were checked and ignores duplicates, so the
     * comma-joined ids for deletion follow check order; goods sharing an id share one check state.
     */
    private final Set<String> checked = new LinkedHashSet<>();
    private boolean manageMode;

    public FavoriteGoodsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<FavoriteGoodsBean> list) {
        // null becomes an empty list, so getItemCount and the presenter's invalid count work when
        // there are no favourites or nobody is logged in.
        this.list = list == null ? new ArrayList<FavoriteGoodsBean>() : list;
        // Clearing here drops ids of goods that may no longer be listed, e.g. after a delete
        // returns the remaining favourites.
        checked.clear();
        notifyDataSetChanged();
    }

    public List<FavoriteGoodsBean> getData() {
        return list;
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        checked.clear();
        notifyDataSetChanged();
    }

    /** Checks (or unchecks) every goods, or only the invalid ones. */
    public void check(boolean check, boolean invalidOnly) {
        for (FavoriteGoodsBean goods : list) {
            // With invalidOnly true, only invalid goods change; e.g. goods A valid and checked, B
            // invalid, check(false, true) leaves A checked and unchecks B.
            if (!invalidOnly || goods.isInvalid()) {
                if (check) {
                    checked.add(goods.getId());
                } else {
                    checked.remove(goods.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    public Set<String> getCheckedIds() {
        // Returns the set itself, so later checks change what a caller holds.
        return checked;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_favorite_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsViewHolder holder, int position) {
        final FavoriteGoodsBean goods = list.get(position);
        holder.title.setText(goods.getTitle());
        holder.price.setText(activity.getString(R.string.text_price, goods.getPrice()));
        holder.invalid.setVisibility(goods.isInvalid() ? View.VISIBLE : View.GONE);
        holder.check.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // Read from the set at every bind, because a recycled holder still shows the box state of
        // the row it last held.
        holder.check.setChecked(checked.contains(goods.getId()));
        PicLoader.load(activity, goods.getImage(), holder.pic);
        // The goods is captured per bind, so a recycled row's listener always acts on the item
        // last bound to it.
        holder.itemView.setOnClickListener(v -> {
            if (manageMode) {
                // remove returns false when the id was absent, meaning unchecked, so it is then
                // added: a toggle with no separate lookup.
                if (!checked.remove(goods.getId())) {
                    checked.add(goods.getId());
                }
                // Only this row's box is updated; the list is not rebound.
                holder.check.setChecked(checked.contains(goods.getId()));
            } else {
                // fromType stays at its default 0.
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

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView invalid;

        GoodsViewHolder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.checkbox_favorite_goods);
            pic = (ImageView) itemView.findViewById(R.id.img_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            invalid = (TextView) itemView.findViewById(R.id.tv_goods_invalid);
        }
    }
}
