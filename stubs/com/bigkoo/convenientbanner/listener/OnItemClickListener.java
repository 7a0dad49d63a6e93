package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's item click listener (not served). No banner in the app calls it.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
