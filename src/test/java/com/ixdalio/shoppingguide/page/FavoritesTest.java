/*
 * Tests of the favourites tab, index tab 5. With no user logged in, opening the tab starts
 * UserLoginActivity once and shows a not-logged-in panel. After a login through that screen, the
 * list fills with the server's five goods, two of them invalid. The second test shows the error
 * panel against a closed port and reloads. It then deletes the checked invalid goods in manage
 * mode and checks the result against the favourites the server stores for user "1".
 */
package com.ixdalio.shoppingguide.page;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.ShopTestSupport;
import com.ixdalio.shoppingguide.page.index.aindex.IndexActivity;
import com.ixdalio.shoppingguide.page.personal.login.UserBean;
import com.ixdalio.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixdalio.shoppingguide.util.common.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

import static com.ixdalio.shoppingguide.ShopTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void asksForLoginOnceThenShowsTheUsersFavourites() throws Exception {
        ShopServer server = ShopTestSupport.startServer();
        try {
            IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            View page = ShopTestSupport.openTab(activity, R.id.tab_collect, 5);
            // Opening the tab while logged out starts the login screen by itself.
            Intent login = shadowOf(activity).getNextStartedActivity();
            assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(View.VISIBLE, page.findViewById(R.id.linear_not_login).getVisibility());
            // Leaving the tab and coming back starts nothing, so the automatic login prompt
            // happens only on the first opening.
            activity.findViewById(R.id.tab_home).performClick();
            ShopTestSupport.openTab(activity, R.id.tab_collect, 5);
            assertNull(shadowOf(activity).getNextStartedActivity());
            // The panel's button still opens the login screen whenever it is tapped.
            page.findViewById(R.id.btn_to_login).performClick();
            assertEquals(UserLoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // The login screen is built from the intent the tab started, as the system would
            // launch it.
            UserLoginActivity loginScreen = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
            ((EditText) loginScreen.findViewById(R.id.edt_login_name)).setText("小明");
            loginScreen.findViewById(R.id.btn_login).performClick();
            // The login request is answered asynchronously, and the screen finishing marks that
            // the answer has been handled.
            ShopTestSupport.waitFor(loginScreen::isFinishing);
            // The id "1" is the one the server gives for this name. The second test logs in with
            // the same id directly.
            assertEquals("1", LoginUtil.getUser(activity).getId());
            RecyclerView list = page.findViewById(R.id.swipe_target);
            ShopTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
            assertEquals(View.GONE, page.findViewById(R.id.linear_not_login).getVisibility());
            // Five goods in total, two of them invalid: the counts shown beside the list.
            assertEquals("5", text(page, R.id.tv_collect_all_num));
            assertEquals("2", text(page, R.id.tv_collect_invalid_num));
        } finally {
            server.stop();
        }
    }

    @Test
    public void reloadsAfterAnErrorAndDeletesTheCheckedInvalidGoods() throws Exception {
        ShopTestSupport.startServer().stop();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Logging in through LoginUtil skips the login screen, so the tab goes straight to its
        // favourites request, which fails against the closed port.
        LoginUtil.login(activity, new UserBean("1", "小明", null));
        View page = ShopTestSupport.openTab(activity, R.id.tab_collect, 5);
        ShopTestSupport.waitFor(() -> page.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        ShopServer server = ShopTestSupport.startServer();
        try {
            page.findViewById(R.id.btn_error_reload).performClick();
            RecyclerView list = page.findViewById(R.id.swipe_target);
            ShopTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
            assertEquals(View.GONE, page.findViewById(R.id.linear_error_reload).getVisibility());

            // Manage mode turns the manage label into "保存" and shows the delete bar.
            page.findViewById(R.id.linear_collect_manage).performClick();
            assertEquals("保存", text(page, R.id.tv_collect_manage));
            assertEquals(View.VISIBLE, page.findViewById(R.id.linear_collect_delete).getVisibility());
            // Checking the invalid box selects both invalid goods, so the delete below leaves 5 -
            // 2 = 3.
            page.findViewById(R.id.checkbox_collect_invalid).performClick();
            page.findViewById(R.id.linear_collect_delete).performClick();
            ShopTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
            assertEquals("3", text(page, R.id.tv_collect_all_num));
            assertEquals("0", text(page, R.id.tv_collect_invalid_num));
            // The server's list for user "1" holds only the three remaining ids, so the delete
            // reached the server and was not only made in the list.
            assertEquals("[\"1001\",\"3001\",\"4002\"]", server.user("1").get("favorites").toString());
        } finally {
            server.stop();
        }
    }
}
