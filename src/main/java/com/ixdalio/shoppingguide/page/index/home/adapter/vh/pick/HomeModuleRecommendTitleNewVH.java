/*
 * Shows a header row for a home-page module and a money total. bindData stores the module bean and
 * the total string. updateTitleLayout then shows or hides the row and sizes it from the module
 * info. animateTotalMoney writes the total into two text views. The row's visibility, height and
 * margins come only from the module info. The total is still written when the row is hidden,
 * because bindData runs both steps regardless.
 */
package com.ixdalio.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.ixdalio.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.ixdalio.shoppingguide.util.NumberAnimUtil;
import com.ixdalio.shoppingguide.util.common.DensityUtil;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.ixdalio.shoppingguide.util.format.MoneyFormatUtil;

public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.linear_home_modules_recommend_title_base)
    LinearLayout linear_home_modules_recommend_title_base;
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;
    @Bind(R.id.tv_modules_home_recommend_title_total_hold)
    TextView tv_modules_home_recommend_title_total_hold;
    @Bind(R.id.tv_modules_home_recommend_title_total)
    TextView tv_modules_home_recommend_title_total;
    private Context appContext;
    private Activity activity;
    private HomePageModulesListBean moduleListBean;
    private HomePageModulesInfoBean moduleInfo;
    /**
     * Holds a placeholder until bindData supplies the real string. It is parsed as a float, so the
     * formatting and animation path needs a plain number.
     */
    private String totalStr = "2048";

    public HomeModuleRecommendTitleNewVH(View itemView, Activity activity) {
        super(itemView);
        // Fills the @Bind fields through the generated binder before any of them is used.
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * Any failure while parsing or animating is swallowed. Both views then show the unformatted
     * string.
     */
    private void animateTotalMoney() {
        LogUtil.debug("HomeModuleRecommendTitleNewVH--setTotalMoney-NumAnim-totalStr-->" + totalStr);
        // The raw string is written first, so the hold view shows something even if parsing
        // throws.
        tv_modules_home_recommend_title_total_hold.setText(totalStr);
        try {
            // For example, "12.5" parses to 12.5f: the hold view gets the formatted value and the
            // other view is handed 12.5f with a 350 ms duration. "abc" or a null string throws
            // here and goes to the catch.
            float countStart = Float.parseFloat(totalStr);
            tv_modules_home_recommend_title_total_hold.setText(MoneyFormatUtil.format(countStart));
            NumberAnimUtil.animateNumber(tv_modules_home_recommend_title_total, countStart, 350L);
        } catch (Throwable throwable) {
            tv_modules_home_recommend_title_total.setText(totalStr);
        }
    }

    private void updateTitleLayout() {
        // With no module info the row keeps whatever visibility, text and margins an earlier bind
        // left.
        if (moduleInfo != null) {
            // Only a title_visible of exactly 1 shows the row. Any other value hides it and skips
            // the title and margin setup.
            if (moduleInfo.getTitle_visible() == 1) {
                linear_home_modules_recommend_title_base.setVisibility(View.VISIBLE);
            } else {
                linear_home_modules_recommend_title_base.setVisibility(View.GONE);
                return;
            }
            String title = moduleInfo.getTitle();
            // An empty title leaves the previous text in place, which matters when the holder is
            // recycled.
            if (!TextUtils.isEmpty(title)) {
                tv_home_modules_recommend_title.setText(title);
            }
            // The cast requires the row's parent to be a LinearLayout. Height is fixed at 50 dp.
            // The margins are dp values from the module info converted to pixels, so margin_top 10
            // becomes 10 dp worth of pixels.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_home_modules_recommend_title_base.getLayoutParams();
            layoutParams.height = DensityUtil.dpToPx(50.0);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            int top = DensityUtil.dpToPx(moduleInfo.getMargin_top());
            int bottom = DensityUtil.dpToPx(moduleInfo.getMargin_bottom());
            layoutParams.setMargins(0, top, 0, bottom);
            linear_home_modules_recommend_title_base.setLayoutParams(layoutParams);
        }
    }

    private void refreshTotal() {
        animateTotalMoney();
    }

    /**
     * moduleListBean must be non-null. moduleInfo and totalStr are set before the two update steps
     * read them.
     */
    public void bindData(HomePageModulesListBean moduleListBean, String total) {
        this.moduleListBean = moduleListBean;
        this.moduleInfo = this.moduleListBean.getModule_info();
        this.totalStr = total;
        updateTitleLayout();
        refreshTotal();
    }

    /**
     * Does nothing; nothing in this class registers the holder as a click listener.
     */
    @Override
    public void onClick(View v) {

    }
}
