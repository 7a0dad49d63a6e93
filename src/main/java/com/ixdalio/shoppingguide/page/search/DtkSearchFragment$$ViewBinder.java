/*
 * Connects the view fields of DtkSearchFragment to a layout tree and clears them again. bind finds
 * each view by resource id in the source through the ButterKnife Finder, casts it to the field's
 * type and stores it on the target. The views fall into groups: the search header, the
 * related-word container and list with a scroll view, and hot, category and history sections, each
 * with a container, a title and a TagFlowLayout, plus a clear-history button. unbind nulls the
 * same nineteen fields, so the fragment's getters return null after ButterKnife.unbind.
 */
package com.ixdalio.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is bounded by DtkSearchFragment so the binder can write that fragment's package-private fields
 * directly.
 */
public class DtkSearchFragment$$ViewBinder<T extends com.ixdalio.shoppingguide.page.search.DtkSearchFragment> implements ButterKnife.ViewBinder<T> {

    public DtkSearchFragment$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout lacking any of these ids fails with the quoted
        // field description. castView fails the same way when the view's class does not match the
        // field.
        view = (View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
        target.linear_left_back = (LinearLayout) finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
        view = (View) finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        target.linearSearchEditBac = (LinearLayout) finder.castView(view, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        view =  (View) finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        target.edtSearchKeyword = (CleanableEditText) finder.castView(view, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        view = (View) finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        target.linearSearchTvBac = (LinearLayout) finder.castView(view, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        view = (View) finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        target.tvSearchKeyword = (TextView) finder.castView(view, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        // The right-hand icon uses linear_right_icon_search, not the id the all-search binder
        // looks up, so this binder only fits a layout carrying that id.
        view =  (View) finder.findRequiredView(source, R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
        target.linearRightIconSearch = (LinearLayout) finder.castView(view, R.id.linear_right_icon_search  , "field 'linearRightIconSearch'");
        // The related-word container and list are handed to the presenter through
        // getRelativeWordLayout and getRelativeWordListView; the scroll view has no getter in the
        // fragment.
        view =  (View) finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
        target.layout_search_word_relative = (RelativeLayout) finder.castView(view, R.id.layout_search_word_relative  , "field 'layout_search_word_relative'");
        view =  (View) finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'");
        target.list_relative_search_word = (ListView) finder.castView(view, R.id.list_relative_search_word  , "field 'list_relative_search_word'");
        view =  (View) finder.findRequiredView(source, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
        target.searchHistoryScrollview = (ScrollView) finder.castView(view, R.id.search_history_scrollview  , "field 'searchHistoryScrollview'");

        // Hot-word section: container, title and tag flow layout, exposed by getHotListLayout and
        // getHotFlowLayout.
        view =  (View) finder.findRequiredView(source, R.id.linear_hot_list, "field 'linearHotList'");
        target.linearHotList = (LinearLayout) finder.castView(view, R.id.linear_hot_list  , "field 'linearHotList'");
        view =  (View) finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'");
        target.tvSearchHot = (TextView) finder.castView(view, R.id.tv_search_hot  , "field 'tvSearchHot'");
        view =  (View) finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
        target.flowlayoutSearchHot = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_hot  , "field 'flowlayoutSearchHot'");

        // Category section, with the same container, title and flow layout shape.
        view =  (View) finder.findRequiredView(source, R.id.linear_category_list, "field 'linearCategoryList'");
        target.linearCategoryList = (LinearLayout) finder.castView(view, R.id.linear_category_list  , "field 'linearCategoryList'");
        view =  (View) finder.findRequiredView(source, R.id.tv_search_category, "field 'tvSearchCategory'");
        target.tvSearchCategory = (TextView) finder.castView(view, R.id.tv_search_category  , "field 'tvSearchCategory'");
        view =  (View) finder.findRequiredView(source, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
        target.flowlayoutSearchCategory = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_category  , "field 'flowlayoutSearchCategory'");

        // History section, plus the clear-history button that the fragment exposes through
        // getClearHistoryLayout.
        view =  (View) finder.findRequiredView(source, R.id.linear_history_list, "field 'linearHistoryList'");
        target.linearHistoryList = (LinearLayout) finder.castView(view, R.id.linear_history_list  , "field 'linearHistoryList'");
        view =  (View) finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
        target.tvSearchHistory = (TextView) finder.castView(view, R.id.tv_search_history  , "field 'tvSearchHistory'");
        view =  (View) finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
        target.flowlayoutSearchHistory = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_history  , "field 'flowlayoutSearchHistory'");
        view =  (View) finder.findRequiredView(source, R.id.linear_clear_history, "field 'linearClearHistory'");
        target.linearClearHistory = (LinearLayout) finder.castView(view, R.id.linear_clear_history  , "field 'linearClearHistory'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field, so a field added to one method must be added to the other,
        // or a stale view reference survives onDestroyView.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;

        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;

        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;

        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }

}
