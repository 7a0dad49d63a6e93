package com.ixdalio.shoppingguide.cache.category;

/**
 * The category id a push asked for; "-1" when none.
 */
public class CategoryStore {
    private static String cid = "-1";

    public static String getCid() {
        return cid;
    }

    public static void setCid(String cid) {
        CategoryStore.cid = cid;
    }
}
