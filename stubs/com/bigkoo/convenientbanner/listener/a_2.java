package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's item click listener under the shrunk name the fragments
 * implement (not served). No banner in the app calls it.
 */
public interface a_2 {
    void a(int position);
}
