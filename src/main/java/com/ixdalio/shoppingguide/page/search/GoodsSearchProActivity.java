/*
 * Holds the two search pages in a ViewPager with one label for each, and the pages array and tabs
 * array share indexes: 0 is the in-shop page and 1 the all-platform one. A tap on a label moves
 * the pager to that index. The pager's page change calls selectTab, which marks only that label,
 * so swiping and tapping both keep the labels in step with the page.
 */
package com.ixdalio.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dataoke.shoppingguide.app745514.R;

/**
 * The search screen: the in-shop search (站内) and the all-platform search (全网) as two pages.
 * Both read the word the opening screen sent (intent_search_data_from) from this activity's
 * intent.
 */
public class GoodsSearchProActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search_pro);
        // The pages are built once here, getItem returns them by index and getCount is this
        // array's length, so a third page needs a label in tabs at the same index.
        final Fragment[] pages = {DtkSearchFragment.newInstance(getString(R.string.search_tab_dtk)),
                AllSearchFragment.newInstance(getString(R.string.search_tab_all))};
        tabs = new View[]{findViewById(R.id.tv_search_tab_dtk), findViewById(R.id.tv_search_tab_all)};
        viewPager = (ViewPager) findViewById(R.id.viewpager_search);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            // The final copy of i gives each click listener its own index.
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        // The pager starts on page 0 without a page-selected callback, so the first label has to
        // be marked here.
        selectTab(0);
    }

    /**
     * Marks the label at position and clears every other one; a position outside the array clears
     * them all.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }
}
