/*
 * Binds and releases the view fields of IndexHomeFragment that carry @Bind annotations, using
 * ButterKnife's Finder to look each id up in the given source. bind() runs from ButterKnife.bind
 * in the fragment's onCreateView, and unbind() runs from ButterKnife.unbind in onDestroyView. Each
 * field is filled by the same two steps: find the view by id, then cast it to the field's type.
 * The quoted description passed with each id names the field, so a failed lookup or cast reports
 * which field was affected.
 */
package com.ixdalio.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.ui.widget.DragFloatView;

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it only carries each found view into the castView call that
        // follows it.
        View view;
        // 标题栏
        view = (View) finder.findRequiredView(source, R.id.linear_title_search_bac, "field 'linearTitleSearchBac'");
        // castView converts to the field's declared type, reporting the same field description if
        // the view in the layout has a different class.
        target.linearTitleSearchBac = (LinearLayout) finder.castView(view, R.id.linear_title_search_bac, "field 'linearTitleSearchBac'");
        view = (View) finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvTitleSearchDesc'");
        target.tvTitleSearchDesc = (TextView) finder.castView(view, R.id.tv_search_keyword, "field 'tvTitleSearchDesc'");
        view = (View) finder.findRequiredView(source, R.id.linear_title_foot, "field 'linearTitleFoot'");
        target.linearTitleFoot = (LinearLayout) finder.castView(view, R.id.linear_title_foot, "field 'linearTitleFoot'");
        view = (View) finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        target.linearTodayDeploy = (LinearLayout) finder.castView(view, R.id.linear_today_deploy, "field 'linearTodayDeploy'");

        // Container into which initView later inflates the custom tab strip, and the row that
        // holds it.
        view = (View) finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = (FrameLayout) finder.castView(view, R.id.tab, "field 'tab'");
        view = (View) finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
        target.linearTab = (LinearLayout) finder.castView(view, R.id.linear_tab, "field 'linearTab'");

        // The fixed pick tab in front of the scrolling strip; its text colour follows whether
        // pager page 0 is selected.
        view = (View) finder.findRequiredView(source, R.id.linear_tab_pick, "field 'linear_tab_pick'");
        target.linear_tab_pick = (LinearLayout) finder.castView(view, R.id.linear_tab_pick, "field 'linear_tab_pick'");
        view = (View) finder.findRequiredView(source, R.id.tv_tab_pick, "field 'tv_tab_pick'");
        target.tv_tab_pick = (TextView) finder.castView(view, R.id.tv_tab_pick, "field 'tv_tab_pick'");

        // 加载错误页
        view = (View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");

        // Draggable floating ad, its close area and its image; the fragment hands these out
        // through its IndexHomeView getters.
        view = (View) finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'");
        target.dragFloatViewBase = (DragFloatView) finder.castView(view, R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'");
        view = (View) finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'");
        target.linearFloatClose = (LinearLayout) finder.castView(view, R.id.linear_float_close, "field 'linearFloatClose'");
        view = (View) finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'");
        target.imageFloatContent = (ImageView) finder.castView(view, R.id.image_float_index_ad, "field 'imageFloatContent'");

        view = (View) finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");
        // The field is declared as a plain View, so no castView step is needed.
        target.viewCutLineIndicator = view;
    }


    /**
     * Clears exactly the sixteen fields that bind() set, in the same groups, so none of the bound
     * fields still holds a view after the fragment's view is destroyed.
     */
    @Override
    public void unbind(T target) {
        target.linearTitleSearchBac = null; // 标题栏的搜索layout
        target.tvTitleSearchDesc = null; // 标题栏的搜索关键词
        target.linearTitleFoot = null; // 标题栏的足迹layout
        target.linearTodayDeploy = null; // 标题分类弹窗切换按钮

        target.tab = null;
        target.linearTab = null;
        target.linear_tab_pick = null;
        target.tv_tab_pick = null;

        target.imageErrorReminder = null; // 加载错误提醒icon
        target.tvErrorReminder = null; // 加载错误提醒文字
        target.btnErrorReload = null; // 重新加载按钮
        target.linearErrorReload = null; // 重新加载页面

        target.dragFloatViewBase = null; // 首页悬浮广告拖拽布局
        target.linearFloatClose = null; // 首页悬浮广告关闭按钮布局
        target.imageFloatContent = null; // 悬浮广告图片展示

        target.viewCutLineIndicator = null;
    }
}
