/*
 * Shows a horizontally scrolling row of cells, each holding the title and subtitle found at the
 * same index of two parallel lists. The view owns its inner adapter. setData swaps in the lists
 * and the selection, and setSelectedPosition rebinds every cell and scrolls the chosen one into
 * view. A tap goes through setSelectedPosition before the listener hears the new position, so the
 * listener can already read that position from getSelectedPosition.
 */
package com.ixdalio.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of indicator items (a title over a subtitle), one of them selected; a tap
 * selects an item and tells the listener.
 */
public class RecyclerIndicatorView extends RecyclerView {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private List<String> titles = new ArrayList<>();
    private List<String> subtitles = new ArrayList<>();
    /**
     * Index of the highlighted cell. It is not checked against the list size, so a value out of
     * range leaves no cell highlighted.
     */
    private int selectedPosition;
    private OnItemSelectedListener listener;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout manager and adapter are fixed here, so callers supply only data, through
        // setData.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new IndicatorAdapter());
    }

    /**
     * The lists are kept by reference. subtitles must be at least as long as titles, because the
     * item count comes from titles alone.
     */
    public void setData(List<String> titles, List<String> subtitles, int selected) {
        this.titles = titles;
        this.subtitles = subtitles;
        setSelectedPosition(selected);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinding every cell both moves the highlight and picks up lists passed to setData.
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private class IndicatorAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_indicator, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            boolean selected = position == selectedPosition;
            TextView title = (TextView) holder.itemView.findViewById(R.id.tv_indicator_title);
            TextView subtitle = (TextView) holder.itemView.findViewById(R.id.tv_indicator_subtitle);
            title.setText(titles.get(position));
            subtitle.setText(subtitles.get(position));
            int textColor = ContextCompat.getColor(getContext(), selected ? R.color.color_white : R.color.color_big_title);
            title.setTextColor(textColor);
            subtitle.setTextColor(textColor);
            holder.itemView.setSelected(selected);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), selected ? R.color.color_theme : R.color.color_white));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current adapter position is read at click time, because the
                    // holder may have been rebound to another item since this bind.
                    int position = holder.getAdapterPosition();
                    setSelectedPosition(position);
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }
}
