package com.ixdalio.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Who is logged in, kept on the device.
 */
public class LoginUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login_user", Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        return prefs(context).contains("user_id");
    }
}
