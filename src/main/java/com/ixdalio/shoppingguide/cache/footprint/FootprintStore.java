/*
 * Keeps the opened goods as one Gson JSON array in the private "footprint" preferences under the
 * key "goods". list decodes that array and record rewrites it. record reads the whole list, drops
 * every entry with the same id, puts the new goods at index 0 and writes the whole list back, so
 * each call costs a full read and write and the order stays newest first.
 */
package com.ixdalio.shoppingguide.cache.footprint;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdalio.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The goods the user has opened, newest first, kept on the device.
 */
public class FootprintStore {
    private static final String PREFS = "footprint";
    private static final String KEY_GOODS = "goods";

    public static List<NormGoodsBean> list(Context context) {
        String json = prefs(context).getString(KEY_GOODS, null);
        // A missing key gives a new empty ArrayList, so record can insert at index 0 even on first
        // use.
        List<NormGoodsBean> goods = json == null ? null
                : new Gson().<List<NormGoodsBean>>fromJson(json, new TypeToken<List<NormGoodsBean>>() {
                }.getType());
        return goods == null ? new ArrayList<NormGoodsBean>() : goods;
    }

    /** Puts the goods first, once. */
    public static void record(Context context, NormGoodsBean goods) {
        List<NormGoodsBean> list = list(context);
        // Removes all earlier entries with this id, not just the first; e.g. stored [A, B, C] and
        // record(B) gives [B, A, C].
        for (Iterator<NormGoodsBean> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(goods.getId())) {
                it.remove();
            }
        }
        list.add(0, goods);
        // apply writes in the background, and a later list call in the same process already sees
        // the new value.
        prefs(context).edit().putString(KEY_GOODS, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
