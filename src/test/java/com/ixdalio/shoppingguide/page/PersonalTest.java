/*
 * Tests of the personal tab, index tab 6. Each test gets a fresh server on a free port and a fresh
 * IndexActivity from the @Before method, and the server is stopped afterwards. The first test
 * follows the login state through the user name, the saved money and the login prompt, logs out
 * from the settings screen, and checks the title's fade on scroll. The second checks where each
 * row leads: WebPageActivity with a page under the server's base URL, the footprint screen, the
 * share intent, or the favourites tab. The third covers the version check and the app download
 * through DownloadManager.
 */
package com.ixdalio.shoppingguide.page;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.ShopTestSupport;
import com.ixdalio.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;
import com.ixdalio.shoppingguide.page.personal.login.UserBean;
import com.ixdalio.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixdalio.shoppingguide.page.personal.setting.UserSettingActivity;
import com.ixdalio.shoppingguide.page.personal.web.WebPageActivity;
import com.ixdalio.shoppingguide.util.common.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import server.ShopServer;

import static com.ixdalio.shoppingguide.ShopTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    /**
     * Replaced before every test; its base URL changes each time, so expected URLs are always
     * built from it.
     */
    private ShopServer server;
    private IndexActivity activity;

    @Before
    public void start() throws Exception {
        server = ShopTestSupport.startServer();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheUserAndSavedMoneyUntilLogoutAndFadesTheTitle() {
        // Logged out at this point, so opening the tab starts the login screen.
        View page = ShopTestSupport.openTab(activity, R.id.tab_personal, 6);
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_personal_login_register).getVisibility());
        // The login happens outside the tab, yet the tab updates without being reopened. The saved
        // money arrives later, hence the wait for "128.50".
        LoginUtil.login(activity, new UserBean("1", "小明", "/img/blue.png"));
        ShopTestSupport.waitFor(() -> text(page, R.id.tv_personal_save_money_value).equals("128.50"));
        assertEquals("小明", text(page, R.id.tv_personal_user_name));
        assertEquals(View.GONE, page.findViewById(R.id.tv_personal_login_register).getVisibility());

        page.findViewById(R.id.linear_personal_to_setting).performClick();
        // The settings screen is built from the intent the settings row started.
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, nextStarted()).setup().get();
        // Logging out there clears the login, and the same tab view shows the login prompt again
        // and hides the name.
        settings.findViewById(R.id.btn_logout).performClick();
        assertFalse(LoginUtil.isLogin(activity));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_personal_login_register).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_personal_user_name).getVisibility());

        View scroll = page.findViewById(R.id.scroll_personal);
        ColorDrawable title = (ColorDrawable) page.findViewById(R.id.linear_personal_title_base).getBackground();
        // A scroll of 10000 is beyond the fade range, so the title background is fully opaque
        // (alpha 255). At the top it is fully clear (alpha 0).
        scroll.scrollTo(0, 10000);
        assertEquals(255, title.getAlpha());
        scroll.scrollTo(0, 0);
        assertEquals(0, title.getAlpha());
    }

    @Test
    public void eachRowOpensItsPage() {
        // Logging in before the tab opens stops it from starting the login screen, so each intent
        // taken below is the row's own.
        LoginUtil.login(activity, new UserBean("1", "小明", null));
        View page = ShopTestSupport.openTab(activity, R.id.tab_personal, 6);
        // rows[i] must open page/pages[i].html; the two arrays pair by index.
        int[] rows = {R.id.linear_personal_suggestion, R.id.linear_personal_service, R.id.linear_personal_help,
                R.id.linear_personal_about_us, R.id.linear_to_my_car, R.id.linear_to_my_order};
        String[] pages = {"suggestion", "service", "help", "about", "cart", "order"};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            // The row may start its activity only after work on the main looper.
            // peekNextStartedActivity waits without taking the intent, which nextStarted then
            // removes.
            ShopTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent intent = nextStarted();
            assertEquals(server.baseUrl() + "page/" + pages[i] + ".html", intent.getStringExtra(WebPageActivity.EXTRA_URL));
            // Only the first row's page is launched, to check its title and that WebPageActivity
            // loads the URL in EXTRA_URL.
            if (i == 0) {
                WebPageActivity web = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
                assertEquals("投诉建议", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
                assertEquals(intent.getStringExtra(WebPageActivity.EXTRA_URL),
                        shadowOf((WebView) web.findViewById(R.id.web_page)).getLastLoadedUrl());
            }
        }
        page.findViewById(R.id.linear_personal_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), nextStarted().getComponent().getClassName());
        page.findViewById(R.id.linear_personal_share).performClick();
        // The started intent carries the ACTION_SEND intent in EXTRA_INTENT, the way a chooser
        // does.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.text_share_app_content), share.getStringExtra(Intent.EXTRA_TEXT));
        // The favourites row shows index tab 5 inside this activity and starts no other screen, so
        // nothing is queued.
        page.findViewById(R.id.linear_personal_favorite).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("index_tab_5").isVisible());
        assertNull(nextStarted());
    }

    @Test
    public void versionChecksShowTheServersVersionAndTheProRowDownloadsIt() {
        View page = ShopTestSupport.openTab(activity, R.id.tab_personal, 6);
        assertEquals("V1.0.0", text(page, R.id.tv_personal_version_name_pro));
        // The old-version row asks the server and then shows its newer version, V1.1.0.
        page.findViewById(R.id.linear_personal_update_old).performClick();
        ShopTestSupport.waitFor(() -> page.findViewById(R.id.tv_personal_version_name_notification_old).getVisibility() == View.VISIBLE);
        assertEquals("有新版本 V1.1.0", text(page, R.id.tv_personal_version_name_notification_old));

        // The pro row finds the same newer version and queues a download, shown as waiting
        // ("等待下载").
        page.findViewById(R.id.linear_personal_update_pro).performClick();
        ShopTestSupport.waitFor(() -> page.findViewById(R.id.linear_download_status).getVisibility() == View.VISIBLE);
        assertEquals("有新版本 V1.1.0", text(page, R.id.tv_personal_version_name_notification_pro));
        assertEquals("等待下载", text(page, R.id.tv_personal_app_update_download_status));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(server.baseUrl() + "page/shoppingguide-1.1.0.apk", shadowOf(request).getUri().toString());
        // With the download marked successful, a second tap reports it complete ("下载完成") and
        // queues no further request, so the count stays 1.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        page.findViewById(R.id.linear_personal_update_pro).performClick();
        assertEquals("下载完成", text(page, R.id.tv_personal_app_update_download_status));
        assertEquals(1, downloads.getRequestCount());
    }

    /**
     * Takes the next started intent off the activity's queue, or null when none is left.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
