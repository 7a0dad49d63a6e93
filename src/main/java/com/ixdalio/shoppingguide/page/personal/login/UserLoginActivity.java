/*
 * Logs in with a name alone: the trimmed name and the user/login route are sent to the server, the
 * answered user is handed to LoginUtil.login and the screen closes. A failed request shows a toast
 * and leaves the screen open for another try.
 */
package com.ixdalio.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.response.ResponseData;
import com.ixdalio.shoppingguide.network.ApiClient;
import com.ixdalio.shoppingguide.network.ApiParams;
import com.ixdalio.shoppingguide.util.common.LoginUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The login screen in its plainest form (the sign-in service is not rebuilt): a name, sent to the
 * server's user/login; the user it answers is kept by LoginUtil.
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        String name = ((EditText) findViewById(R.id.edt_login_name)).getText().toString().trim();
        // A blank name, spaces only included, sends nothing.
        if (name.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encodeValue("user/login"));
        params.put("name", ApiParams.encodeValue(name));
        ApiClient.getService(ApiClient.BASE_URL).login(ApiParams.buildParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseData<UserBean> response) -> {
                    LoginUtil.login(this, response.getData());
                    // Closes only after the user is stored, so the screen below already sees the
                    // login.
                    finish();
                }, throwable -> Toast.makeText(this, R.string.text_error_reminder, Toast.LENGTH_SHORT).show());
    }
}
