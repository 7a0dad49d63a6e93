/*
 * Renders a super-brand home module: a background from an image or colour, a store logo, a styled
 * title and subtitle, and a horizontal goods list whose taps can open a goods detail screen.
 * bindData stores the module bean and pulls out its info and data list. bindModuleInfo then
 * applies margins and background, loads the logo and, using only the first data entry, styles the
 * two texts and fills the goods list. Colours arrive as strings parsed with Color.parseColor; a
 * bad string is logged or falls back to white rather than crashing. Text gradients need the
 * measured width, so they are applied in a one-shot global layout listener.
 */
package com.ixdalio.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.dataoke.shoppingguide.app745514.R;
import com.ixdalio.shoppingguide.model.IntentGoodsDetailBean;
import com.ixdalio.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;
import com.ixdalio.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.ixdalio.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.ixdalio.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.ixdalio.shoppingguide.util.common.DensityUtil;
import com.ixdalio.shoppingguide.util.common.LogUtil;
import com.ixdalio.shoppingguide.util.intent.GoodsDetailNavigator;
import com.ixdalio.shoppingguide.util.picload.PicLoader;
import com.ixdalio.shoppingguide.util.picload.glide.PicLoadGlideOptions.CornerType;
import com.ixdalio.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

public final class HomeModuleSuperBrandVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.linear_home_modules_super_brand_base)
    LinearLayout linear_home_modules_super_brand_base;

    @Bind(R.id.linear_super_brand_bac)
    LinearLayout linear_super_brand_bac;
    @Bind(R.id.img_super_brand_bac)
    ImageView img_super_brand_bac;
    @Bind(R.id.img_super_brand_store_icon)
    ImageView img_super_brand_store_icon;
    @Bind(R.id.tv_super_brand_title)
    TextView tv_super_brand_title;
    @Bind(R.id.tv_super_brand_subtitle)
    TextView tv_super_brand_subtitle;
    @Bind(R.id.linear_super_brand_goods_rec_base)
    LinearLayout linear_super_brand_goods_rec_base;

    @Bind(R.id.recycler_super_bran_goods)
    RecyclerView recycler_super_bran_goods;


    private Context appContext;
    private Activity activity;
    private HomePageModulesListBean moduleListBean;
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleDataList;

    private SpaceItemDecoration itemDecoration;
    private LinearLayoutManager goodsLayoutManager;
    private RecHomePickSuperBrandGoodsAdapter goodsAdapter;

    public HomeModuleSuperBrandVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;

        // One decoration instance is kept for the holder's lifetime, so setGoodsData can remove
        // and re-add it without stacking copies. Its two numeric arguments are passed as they
        // stand.
        itemDecoration = new SpaceItemDecoration(appContext, 10021, 5);

    }

    /**
     * Sets the title text at once, defers the text colour until after layout and applies the
     * background immediately. When the data has no title bean nothing changes, so a recycled
     * holder keeps its previous title.
     */
    private void setTitleStyle(HomePageModulesDataBean defaultData, final TextView tvTitle) {
        final HomePageModulesDataBean.TitleBean titleBean = defaultData.getTitle();
        if (titleBean != null) {
            final String title = titleBean.getText();
            tvTitle.setText(title);
            // The text gradient spans the view's measured width, which is only known after layout,
            // so the shader is built in onGlobalLayout.
            ViewTreeObserver vto = tvTitle.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = tvTitle.getViewTreeObserver();
                    // The listener removes itself first, so it runs once per bind instead of on
                    // every later layout pass.
                    obs.removeGlobalOnLayoutListener(this);
                    int width = tvTitle.getWidth();
                    LogUtil.debug("HomeModuleCabinet4VH---tvTitle-width-->" + width);

                    String colorStartStr = titleBean.getColor_start();
                    if (!TextUtils.isEmpty(colorStartStr)) {
                        try {
                            int colorStart = Color.parseColor(colorStartStr);
                            String colorEndStr = titleBean.getColor_end();
                            if (!TextUtils.isEmpty(colorEndStr)) {
                                // When both colours parse, the text gets a horizontal gradient.
                                // With no end colour the shader is cleared, so a gradient from an
                                // earlier bind does not hide the plain colour.
                                int colorEnd = Color.parseColor(colorEndStr);
                                //设置字体渐变色
                                LinearGradient shader = new LinearGradient(0, 0, width, 0, colorStart, colorEnd, Shader.TileMode.REPEAT);
                                tvTitle.getPaint().setShader(shader);
                                tvTitle.setText(title);
                            } else {
                                //设置字体颜色
                                tvTitle.getPaint().setShader(null);
                                tvTitle.setTextColor(colorStart);
                            }
                        } catch (Throwable e) {
                            // Color.parseColor throws IllegalArgumentException on an unknown
                            // colour string. The error is logged and the text keeps its current
                            // styling.
                            LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    }
                }
            });


            // The background does not depend on width, so it is set now. Two colours give a
            // left-to-right GradientDrawable and one gives a solid colour. An empty start colour
            // leaves the previous background untouched.
            String bgStartStr = titleBean.getBg_start();
            if (!TextUtils.isEmpty(bgStartStr)) {
                try {
                    int bgStart = Color.parseColor(bgStartStr);
                    String bgEndStr = titleBean.getBg_end();
                    if (!TextUtils.isEmpty(bgEndStr)) {
                        int bgEnd = Color.parseColor(bgEndStr);
                        //设置背景渐变色
                        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{bgStart, bgEnd});
                        tvTitle.setBackgroundDrawable(drawable);
                    } else {
                        //设置色背景颜色
                        tvTitle.setBackgroundColor(bgStart);
                    }
                } catch (Throwable e) {
                    LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                }
            }
        }

    }

    /**
     * A null or empty list changes nothing, so a recycled holder keeps showing its previous goods.
     * A new horizontal LinearLayoutManager is installed on each call that has goods.
     */
    private void setGoodsData(List<HomePageModulesDataBean.NormGoodsBean> goodsData) {
        if (goodsData != null && goodsData.size() > 0) {
            goodsLayoutManager = new LinearLayoutManager(activity);
            goodsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_super_bran_goods.setLayoutManager(goodsLayoutManager);

            // Removing before adding keeps exactly one copy of the shared decoration when the same
            // RecyclerView is bound again. Adding alone would add another spacing each bind.
            recycler_super_bran_goods.removeItemDecoration(itemDecoration);
            recycler_super_bran_goods.addItemDecoration(itemDecoration);

            // The adapter is created once and afterwards only refreshed with updateData. The click
            // listener is attached only at creation and reads items back through the adapter, so
            // it sees the latest list.
            if (goodsAdapter != null) {
                LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter!=null");
                goodsAdapter.updateData(goodsData);
            } else {
                LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter==null");
                goodsAdapter = new RecHomePickSuperBrandGoodsAdapter(activity, goodsData);
                goodsAdapter.setOnItemClickListener(new RecHomePickSuperBrandGoodsAdapter.GoodsItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        HomePageModulesDataBean.NormGoodsBean goods = goodsAdapter.getItem(position);
                        // A tap opens the detail screen only when overdue is non-zero; with 0 it
                        // is ignored. The fromType value is passed as it stands.
                        if (goods.getOverdue() != 0) {
                            IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                            intentBean.setId(goods.getId());
                            intentBean.setFromType(20011);
                            GoodsDetailNavigator.toGoodsDetail(activity, intentBean);
                        }
                    }
                });
                recycler_super_bran_goods.setAdapter(goodsAdapter);
            }
        }
    }

    /**
     * The subtitle is hidden when show_count_down is 1, or when the subtitle or its text is
     * missing, and shown again when a later bind brings a subtitle text.
     */
    private void setSubtitleStyle(HomePageModulesDataBean defaultData, final TextView tvTitle) {
        final HomePageModulesDataBean.SubtitleBean subtitleBean = defaultData.getSubtitle();
        if (defaultData.getShow_count_down() == 1) {
            tvTitle.setVisibility(View.GONE);
            return;
        }
        if (subtitleBean != null) {
            String subTitle = subtitleBean.getText();
            if (TextUtils.isEmpty(subTitle)) {
                tvTitle.setVisibility(View.GONE);
                return;
            }
            tvTitle.setText(subTitle);
            tvTitle.setVisibility(View.VISIBLE);
            // As for the title, the text colour waits for layout because the gradient needs the
            // width, while the background is set now.
            ViewTreeObserver vto = tvTitle.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = tvTitle.getViewTreeObserver();
                    obs.removeGlobalOnLayoutListener(this);
                    int width = tvTitle.getWidth();
                    LogUtil.debug("HomeModuleCabinet4VH---tvSubTitle-width-->" + width);

                    String colorStartStr = subtitleBean.getColor_start();
                    if (!TextUtils.isEmpty(colorStartStr)) {
                        try {
                            int colorStart = Color.parseColor(colorStartStr);
                            String colorEndStr = subtitleBean.getColor_end();
                            if (!TextUtils.isEmpty(colorEndStr)) {
                                int colorEnd = Color.parseColor(colorEndStr);
                                //设置字体渐变色
                                LinearGradient shader = new LinearGradient(0, 0, width, 0, colorStart, colorEnd, Shader.TileMode.REPEAT);
                                tvTitle.getPaint().setShader(shader);
                                tvTitle.setText(subTitle);
                            } else {
                                //设置字体颜色
                                tvTitle.getPaint().setShader(null);
                                tvTitle.setTextColor(colorStart);
                            }
                        } catch (Throwable e) {
                            LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    }
                }
            });


            String bgStartStr = subtitleBean.getBg_start();
            if (!TextUtils.isEmpty(bgStartStr)) {
                try {
                    int bgStart = Color.parseColor(bgStartStr);
                    String bgEndStr = subtitleBean.getBg_end();
                    if (!TextUtils.isEmpty(bgEndStr)) {
                        int bgEnd = Color.parseColor(bgEndStr);
                        //设置背景渐变色
                        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{bgStart, bgEnd});
                        tvTitle.setBackgroundDrawable(drawable);
                    } else {
                        //设置色背景颜色
                        tvTitle.setBackgroundColor(bgStart);
                    }
                } catch (Throwable e) {
                    LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                }
            } else {
                // Unlike the title, a missing background start colour resets the subtitle to
                // transparent. This clears a background left by an earlier bind.
                tvTitle.setBackgroundColor(Color.TRANSPARENT);
            }


        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the module has no info, leaving every view as a previous bind set it.
     */
    private void bindModuleInfo() {
        if (moduleInfo != null) {
            // The cast requires the base view's parent to be a FrameLayout. For example,
            // margin_top 8 and margin_bottom 0 give a top margin of 8 dp in pixels and no bottom
            // margin.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_home_modules_super_brand_base.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            int top = DensityUtil.dpToPx(moduleInfo.getMargin_top());
            int bottom = DensityUtil.dpToPx(moduleInfo.getMargin_bottom());
            layoutParams.setMargins(0, top, 0, bottom);
            LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + top);
            LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + bottom);
            linear_home_modules_super_brand_base.setLayoutParams(layoutParams);

            String bgImage = moduleInfo.getBg_image();
            String bgColor = moduleInfo.getBg_color();
            // Without an image, any pending Glide request on the background view is cleared, so a
            // late load from an earlier bind cannot overwrite the colour. An empty or unparseable
            // colour falls back to white.
            if (TextUtils.isEmpty(bgImage)) {
                Glide.clear(linear_super_brand_bac);
                if (TextUtils.isEmpty(bgColor)) {
                    linear_super_brand_bac.setBackgroundColor(appContext.getResources().getColor(R.color.color_white));
                } else {
                    try {
                        linear_super_brand_bac.setBackgroundColor(Color.parseColor(bgColor));
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        linear_super_brand_bac.setBackgroundColor(appContext.getResources().getColor(R.color.color_white));
                    }
                }
            } else {
                // A custom ViewTarget is used because the image becomes the layout's background
                // rather than an ImageView's content. getCurrent supplies the drawable currently
                // shown.
                Glide.with(appContext)
                        .load(bgImage)
                        .into(new ViewTarget<View, GlideDrawable>(linear_super_brand_bac) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                this.view.setBackgroundDrawable(resource.getCurrent());
                            }
                        });
            }

            /*店铺Icon*/
            String logo = moduleInfo.getLogo();
            // Loads the logo with 4 dp rounded corners on all corners; the 0 argument is passed as
            // it stands.
            PicLoader.loadRoundedCorner(appContext, DensityUtil.dpToPx(4.0), 0, CornerType.ALL, logo, img_super_brand_store_icon);

            // Only the first data entry is used. A null first entry leaves the title, subtitle and
            // goods from a previous bind.
            if (moduleDataList != null && moduleDataList.size() > 0) {
                HomePageModulesDataBean defaultData = moduleDataList.get(0);
                if (defaultData != null) {
                    setTitleStyle(defaultData, tv_super_brand_title);
                    setSubtitleStyle(defaultData, tv_super_brand_subtitle);

                    setGoodsData(defaultData.getGoods_list());
                }
            }
        }
    }

    /**
     * moduleListBean must be non-null. The info and data list are read before bindModuleInfo uses
     * them.
     */
    public void bindData(HomePageModulesListBean moduleListBean) {
        this.moduleListBean = moduleListBean;
        this.moduleInfo = this.moduleListBean.getModule_info();
        this.moduleDataList = this.moduleListBean.getModule_data();
        bindModuleInfo();
    }

    /**
     * Does nothing; nothing in this class registers the holder as a click listener.
     */
    @Override
    public void onClick(View v) {

    }
}
