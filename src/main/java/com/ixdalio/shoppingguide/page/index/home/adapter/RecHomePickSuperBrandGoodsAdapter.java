package com.ixdalio.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixdalio.shoppingguide.page.index.home.bean.HomePageModulesDataBean;

import java.util.List;

/**
 * The super-brand module's row of goods.
 */
public class RecHomePickSuperBrandGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(activity)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface GoodsItemClickListener {
        void onItemClick(View view, int position);
    }
}
