/*
 * Binds the views of IndexPersonalFragment's layout to its fields and releases them again. bind
 * walks a fixed list of resource ids. For each id it asks the Finder for the view under source,
 * which fails when the id is missing, then castView hands that view back typed as the field it is
 * assigned to, and it is stored on target. unbind sets each of the same 29 fields back to null, so
 * the two methods must be kept in step whenever a field is added or removed. ButterKnife.bind and
 * ButterKnife.unbind in the fragment are what reach these two methods.
 */
package com.ixdalio.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app745514.R;

/**
 * ButterKnife locates this binder at run time by the target class name followed by $$ViewBinder,
 * so renaming it or moving it to another package detaches it from the fragment. T may be
 * IndexPersonalFragment or a subclass, which inherits the same fields.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are looked up in; for the fragment it is the root view passed
     * to ButterKnife.bind(this, view), and finder decides how ids are resolved against it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView to the castView call right after it.
        View view;
        // Each field takes two calls: findRequiredView throws when the id is absent under source,
        // and castView returns the view typed as the field, so a view of the wrong class fails
        // with a cast error at that point. The quoted "field '...'" text only shows up in those
        // error messages, so it should match the field name even where the id is spelled
        // differently.
        view = finder.findRequiredView(source,
                R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
        target.linear_personal_title_base = finder.castView(view, R.id.linear_personal_title_base,
                "field 'linear_personal_title_base'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
        target.linear_personal_to_setting = finder.castView(view, R.id.linear_personal_to_setting,
                "field 'linear_personal_to_setting'");
        view = finder.findRequiredView(source,
                R.id.scroll_personal, "field 'scrollPersonal'");
        // The type comes from the field, so this yields the NotifyingScrollView the fragment later
        // gives a scroll listener; if the layout put a plain ScrollView under this id, binding
        // would fail here.
        target.scrollPersonal = finder.castView(view, R.id.scroll_personal, "field 'scrollPersonal'");
        view = finder.findRequiredView(source,
                R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        target.img_personal_user_logo = finder.castView(view, R.id.img_personal_user_logo, "field" +
                " 'img_personal_user_logo'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        target.tv_personal_login_register = finder.castView(view, R.id.tv_personal_login_register,
                "field " +
                        "'tv_personal_login_register'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
        target.tv_personal_user_name = finder.castView(view, R.id.tv_personal_user_name, "field " +
                "'tv_personal_user_name'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
        target.linear_personal_save_money_base = finder.castView(view, R.id
                        .linear_personal_save_money_base,
                "field 'linear_personal_save_money_base'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
        target.tv_personal_save_money_value = finder.castView(view, R.id
                .tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
        view = finder.findRequiredView(source,
                R.id.linear_to_my_order, "field 'linearToMyOrder'");
        target.linearToMyOrder = finder.castView(view, R.id.linear_to_my_order, "field " +
                "'linearToMyOrder'");
        view = finder.findRequiredView(source,
                R.id.linear_to_my_car, "field 'linearToMyCar'");
        target.linearToMyCar = finder.castView(view, R.id.linear_to_my_car, "field 'linearToMyCar'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
        target.linear_personal_favorite = finder.castView(view, R.id.linear_personal_favorite,
                "field " +
                        "'linear_personal_favorite'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        target.linearPersonalFoot = finder.castView(view, R.id.linear_personal_foot, "field " +
                "'linearPersonalFoot'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion = finder.castView(view, R.id.linear_personal_suggestion,
                "field " +
                        "'linearPersonalSuggestion'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_service, "field 'linearPersonalService'");
        target.linearPersonalService = finder.castView(view, R.id.linear_personal_service, "field " +
                "'linearPersonalService'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_help, "field 'linear_personal_help'");
        target.linear_personal_help = finder.castView(view, R.id.linear_personal_help,
                "field 'linear_personal_help'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_share, "field 'linearPersonalShare'");
        target.linearPersonalShare = finder.castView(view, R.id.linear_personal_share, "field " +
                "'linearPersonalShare'");
        // The old and pro groups each bind the same kind of set: a clickable update row, a
        // version-name layout, a reminder text, a version text and a notification text, found by
        // ids ending in _old here and _pro further down.
        view = finder.findRequiredView(source,
                R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
        target.linearPersonalUpdateOld = finder.castView(view, R.id.linear_personal_update_old,
                "field " +
                        "'linearPersonalUpdateOld'");
        view = finder.findRequiredView(source,
                R.id.linear_version_name_old, "field 'linearVersionNameOld'");
        target.linearVersionNameOld = finder.castView(view, R.id.linear_version_name_old, "field " +
                "'linearVersionNameOld'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
        target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id
                .tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
        target.tvPersonalVersionNameOld = finder.castView(view, R.id.tv_personal_version_name_old,
                "field " +
                        "'tvPersonalVersionNameOld'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_version_name_notification_old, "field " +
                        "'tvPersonalVersionNameNotificationOld'");
        target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id
                        .tv_personal_version_name_notification_old,
                "field 'tvPersonalVersionNameNotificationOld'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
        target.linearPersonalUpdatePro = finder.castView(view, R.id.linear_personal_update_pro,
                "field " +
                        "'linearPersonalUpdatePro'");
        view = finder.findRequiredView(source,
                R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
        target.linearVersionNamePro = finder.castView(view, R.id.linear_version_name_pro, "field " +
                "'linearVersionNamePro'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
        target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id
                .tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
        target.tvPersonalVersionNamePro = finder.castView(view, R.id.tv_personal_version_name_pro,
                "field 'tvPersonalVersionNamePro'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_version_name_notification_pro, "field " +
                        "'tvPersonalVersionNameNotificationPro'");
        target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id
                        .tv_personal_version_name_notification_pro,
                "field 'tvPersonalVersionNameNotificationPro'");
        // The id is linear_download_status while the field is linearDownloadStatusPro; the field
        // name is what appears in the message text, and unbind clears it under that field name.
        view = finder.findRequiredView(source,
                R.id.linear_download_status, "field 'linearDownloadStatusPro'");
        target.linearDownloadStatusPro = finder.castView(view, R.id.linear_download_status,
                "field 'linearDownloadStatusPro'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_app_update_download_status, "field " +
                        "'tv_personal_app_update_download_status'");
        target.tv_personal_app_update_download_status = finder.castView(view, R.id
                        .tv_personal_app_update_download_status,
                "field 'tv_personal_app_update_download_status'");
        // linearPersonalAboutUs is bound last; a missing id earlier in the list throws before any
        // later field is assigned, leaving those later fields null.
        view = finder.findRequiredView(source,
                R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        target.linearPersonalAboutUs = finder.castView(view, R.id.linear_personal_about_us,
                "field 'linearPersonalAboutUs'");
    }

    /**
     * unbind only drops the fragment's references; it calls nothing on the views themselves, so
     * listeners set on them stay as they are, and the fragment's getters return null afterwards.
     */
    @Override
    public void unbind(T target) {
        // Each null here pairs with one assignment in bind, in the same order.
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.tv_personal_user_name = null;
        target.linear_personal_save_money_base = null;
        target.tv_personal_save_money_value = null;
        target.linearToMyOrder = null;
        target.linearToMyCar = null;
        target.linear_personal_favorite = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linear_personal_help = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;
        target.linearVersionNameOld = null;
        target.tvPersonalVersionNameRemindOld = null;
        target.tvPersonalVersionNameOld = null;
        target.tvPersonalVersionNameNotificationOld = null;
        target.linearPersonalUpdatePro = null;
        target.linearVersionNamePro = null;
        target.tvPersonalVersionNameRemindPro = null;
        target.tvPersonalVersionNamePro = null;
        target.tvPersonalVersionNameNotificationPro = null;
        target.linearDownloadStatusPro = null;
        target.tv_personal_app_update_download_status = null;
        target.linearPersonalAboutUs = null;
    }
}
