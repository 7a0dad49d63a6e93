package com.ixdalio.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 首页-《我》功能
 */

public interface IndexPersonalView {
    /**
     * Implemented by IndexPersonalFragment, which passes itself to IndexPersonalPresenterImpl. The
     * views returned are null before binding and after the fragment's onDestroyView().
     */
    Activity getHostActivity();

    TextView getSaveMoneyValue();

    LinearLayout getUpdateOld();

    TextView getVersionNameOld();

    TextView getVersionNameNotificationOld();

    ImageView getUserLogo();

    TextView getLoginRegister();

    TextView getUserName();

    LinearLayout getSaveMoneyBase();

    LinearLayout getShare();

    TextView getVersionNameRemindOld();

    LinearLayout getUpdatePro();

    LinearLayout getVersionNameLayoutPro();

    TextView getVersionNameRemindPro();

    TextView getVersionNamePro();

    TextView getVersionNameNotificationPro();

    LinearLayout getDownloadStatusPro();

    TextView getAppUpdateDownloadStatus();
}
