/*
 * A plain data holder filled by Gson from the server's JSON, for example in ApiService replies and
 * FootprintStore. The snake_case field names are the JSON keys, every value is kept as a String,
 * and there are only getters, so instances come from decoding rather than from code.
 */
package com.ixdalio.shoppingguide.model;

/**
 * One goods item of a goods list, as the server returns it.
 */
public class NormGoodsBean {
    private String id;
    private String title;
    private String image;
    private String price;
    private String original_price;
    private String coupon_value;
    private String sell_num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }
}
