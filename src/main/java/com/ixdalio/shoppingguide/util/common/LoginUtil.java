/*
 * Stores the logged-in user's id, name and logo in a private SharedPreferences file, and a login
 * is marked only by the presence of the id key. Writes use apply, so they reach memory at once and
 * disk later.
 */
package com.ixdalio.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixdalio.shoppingguide.page.personal.login.UserBean;

/**
 * Who is logged in, kept on the device.
 */
public class LoginUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login_user", Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        // A user saved with a null id counts as logged out, because putString with null removes
        // the key.
        return prefs(context).contains("user_id");
    }

    public static void login(Context context, UserBean user) {
        prefs(context).edit().putString("user_id", user.getId()).putString("user_name", user.getName())
                .putString("user_logo", user.getLogo()).apply();
    }

    public static void logout(Context context) {
        prefs(context).edit().remove("user_id").remove("user_name").remove("user_logo").apply();
    }

    /** The logged-in user, or null. */
    public static UserBean getUser(Context context) {
        SharedPreferences prefs = prefs(context);
        return isLogin(context) ? new UserBean(prefs.getString("user_id", null), prefs.getString("user_name", null),
                prefs.getString("user_logo", null)) : null;
    }

    /** Tells the listener of each login and logout; the caller keeps the listener referenced. */
    public static void addLoginListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds its change listeners weakly, which is why the caller must keep
        // its own reference.
        prefs(context).registerOnSharedPreferenceChangeListener(listener);
    }
}
