/*
 * Binds the rows of one level-2 page to a RecyclerView. Each row's item_type is its view type and
 * picks one of three layouts. Binding fills whatever title text and image the inflated layout
 * holds. RowHolder finds those two views once, so onBindViewHolder only checks them for null.
 */
package com.ixdalio.shoppingguide.page.index.category1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.ixdalio.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * The rows of one level-2 page: the title (item_type 4), the banner (2) and the sub classes (1).
 */
public class CategoryLevel2Adapter extends RecyclerView.Adapter<CategoryLevel2Adapter.RowHolder> {
    /**
     * Sub-class rows; CategoryLevel2Fragment also compares against this to give them a single grid
     * column.
     */
    public static final int TYPE_SUB = 1;
    public static final int TYPE_BANNER = 2;

    private final Context context;
    private final List<CategoryLevel2> list;

    public CategoryLevel2Adapter(Context context, List<CategoryLevel2> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getItem_type();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2, including the title's 4, gets the title layout.
        int layout = viewType == TYPE_SUB ? R.layout.item_category_level2_sub
                : viewType == TYPE_BANNER ? R.layout.item_category_level2_banner : R.layout.item_category_level2_title;
        return new RowHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        CategoryLevel2 row = list.get(position);
        // A layout without a text view or image leaves that holder field null, so the layout alone
        // decides whether title, pic or both are shown.
        if (holder.title != null) {
            holder.title.setText(row.getTitle());
        }
        if (holder.image != null) {
            PicLoader.load(context, row.getPic(), holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image;

        RowHolder(View view) {
            super(view);
            // If the inflated root itself is a TextView or ImageView it is used directly;
            // otherwise the child with the id is looked up, and the field is null when the layout
            // has none.
            title = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(R.id.tv_category_level2_name);
            image = view instanceof ImageView ? (ImageView) view : (ImageView) view.findViewById(R.id.img_category_level2_icon);
        }
    }
}
