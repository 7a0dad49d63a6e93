/*
 * Starts GoodsDetailActivity with the bean attached as an extra under EXTRA_GOODS. The key is
 * public, so the receiving side can read the extra with the same constant.
 */
package com.ixdalio.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;

import com.ixdalio.shoppingguide.model.IntentGoodsDetailBean;
import com.ixdalio.shoppingguide.page.detail.GoodsDetailActivity;

/**
 * Opens the goods detail screen for a goods item.
 */
public class GoodsDetailNavigator {
    public static final String EXTRA_GOODS = "intent_goods_detail";

    public static void toGoodsDetail(Context context, IntentGoodsDetailBean bean) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOODS, bean);
        context.startActivity(intent);
    }
}
