/*
 * Shows the stored user's name or a not-logged-in text, and logs out through LoginUtil before
 * closing.
 */
package com.ixdalio.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.personal.login.UserBean;
import com.ixdalio.shoppingguide.util.common.LoginUtil;

/**
 * The settings screen in its plainest form: who is logged in, and logging out.
 */
public class UserSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        UserBean user = LoginUtil.getUser(this);
        TextView name = (TextView) findViewById(R.id.tv_setting_user_name);
        View logout = findViewById(R.id.btn_logout);
        if (user == null) {
            name.setText(R.string.text_not_logged_in);
            // The logout button is hidden when no one is logged in.
            logout.setVisibility(View.GONE);
        } else {
            name.setText(user.getName());
        }
        logout.setOnClickListener(v -> {
            // Logout happens before finish, so the screen below sees the user gone.
            LoginUtil.logout(this);
            finish();
        });
    }
}
