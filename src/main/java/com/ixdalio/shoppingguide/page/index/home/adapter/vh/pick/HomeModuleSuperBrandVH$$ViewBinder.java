/*
 * Binds the eight views of the super-brand item to a HomeModuleSuperBrandVH and releases them in
 * unbind. These are the outer and background layouts, the background and store-icon images, the
 * title and subtitle texts, the goods container and the goods RecyclerView. bind must run before
 * bindData reads any of these fields. unbind nulls the same eight fields.
 */
package com.ixdalio.shoppingguide.page.index.home.adapter.vh.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app745514.R;

public class HomeModuleSuperBrandVH$$ViewBinder<T extends HomeModuleSuperBrandVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id throws at bind time with the quoted field text.
    // castView casts to the field's type, so a layout whose view has a different class fails here
    // rather than later in bindData.
    view = finder.findRequiredView(source, R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
    target.linear_home_modules_super_brand_base = finder.castView(view, R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
    view = finder.findRequiredView(source, R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
    target.linear_super_brand_bac = finder.castView(view, R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
    view = finder.findRequiredView(source, R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
    target.img_super_brand_bac = finder.castView(view, R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
    view = finder.findRequiredView(source, R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
    target.img_super_brand_store_icon = finder.castView(view, R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
    view = finder.findRequiredView(source, R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
    target.tv_super_brand_title = finder.castView(view, R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
    view = finder.findRequiredView(source, R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
    target.tv_super_brand_subtitle = finder.castView(view, R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
    view = finder.findRequiredView(source, R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
    target.linear_super_brand_goods_rec_base = finder.castView(view, R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
    view = finder.findRequiredView(source, R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
    target.recycler_super_bran_goods = finder.castView(view, R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all eight fields drops the holder's references to its views, so bindData must not
    // run after unbind.
    target.linear_home_modules_super_brand_base = null;
    target.linear_super_brand_bac = null;
    target.img_super_brand_bac = null;
    target.img_super_brand_store_icon = null;
    target.tv_super_brand_title = null;
    target.tv_super_brand_subtitle = null;
    target.linear_super_brand_goods_rec_base = null;
    target.recycler_super_bran_goods = null;
  }
}
