/*
 * Builds one grid list from two sources: the known module rows first, then the pick page's goods,
 * which it creates and binds through an inner RecGoodsListAdapter. Positions below modules.size()
 * are modules, and the rest map to goods by subtracting that size. The span lookup set in the
 * constructor gives goods one span and module rows two. The saving value is handed to the
 * recommend title row.
 */
package com.ixdalio.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.ixdalio.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.ixdalio.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.ixdalio.shoppingguide.page.index.home.bean.HomePickGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * The pick page's list: the module rows (the whole width), then the goods (one column each).
 */
public class RecHomePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_RECOMMEND_TITLE = 1;
    private static final int TYPE_SUPER_BRAND = 2;
    private static final int TYPE_GOODS = 3;

    private final Activity activity;
    /**
     * Used only to create and bind goods rows and to count them; it is not attached to a list, so
     * this adapter's own notifyDataSetChanged does the redraw.
     */
    private final RecGoodsListAdapter goodsAdapter;
    private List<HomePageModulesListBean> modules = new ArrayList<>();
    /**
     * The pick goods' saving as text, empty until setData runs.
     */
    private String saving = "";

    public RecHomePickAdapter(Activity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        goodsAdapter = new RecGoodsListAdapter(activity);
        // The lookup calls getItemViewType at each layout, so it follows whatever modules holds at
        // that time.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == TYPE_GOODS ? 1 : 2;
            }
        });
    }

    /** Module types this list doesn't know are left out. */
    public void setData(List<HomePageModulesListBean> modules, HomePickGoods pickGoods) {
        // A new list is built rather than filtering in place, so the caller's list is not changed.
        this.modules = new ArrayList<>();
        for (HomePageModulesListBean module : modules) {
            if (moduleType(module) != 0) {
                this.modules.add(module);
            }
        }
        saving = String.valueOf(pickGoods.getSaving());
        goodsAdapter.setData(pickGoods.getList());
        notifyDataSetChanged();
    }

    private static int moduleType(HomePageModulesListBean module) {
        if ("recommend_title".equals(module.getModule_type())) {
            return TYPE_RECOMMEND_TITLE;
        }
        // Any other module_type, including null, maps to 0, which setData uses to drop the module.
        return "super_brand".equals(module.getModule_type()) ? TYPE_SUPER_BRAND : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Because setData drops type 0, a module position never yields 0 here. Example: with 2
        // modules, positions 0 and 1 are modules and 2 onward are goods.
        return position < modules.size() ? moduleType(modules.get(position)) : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_RECOMMEND_TITLE) {
            return new HomeModuleRecommendTitleNewVH(
                    inflater.inflate(R.layout.layout_home_modules_recommend_title_new, parent, false), activity);
        } else if (viewType == TYPE_SUPER_BRAND) {
            return new HomeModuleSuperBrandVH(inflater.inflate(R.layout.layout_home_modules_super_brand, parent, false), activity);
        }
        return goodsAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeModuleRecommendTitleNewVH) {
            ((HomeModuleRecommendTitleNewVH) holder).bindData(modules.get(position), saving);
        } else if (holder instanceof HomeModuleSuperBrandVH) {
            ((HomeModuleSuperBrandVH) holder).bindData(modules.get(position));
        } else {
            // Example: with 2 modules and 5 goods there are 7 items, and position 4 binds goods
            // index 2.
            goodsAdapter.onBindViewHolder((RecGoodsListAdapter.GoodsViewHolder) holder, position - modules.size());
        }
    }

    @Override
    public int getItemCount() {
        return modules.size() + goodsAdapter.getItemCount();
    }
}
