/*
 * Models one entry in the ddq list and, through the nested ListBean, the entries grouped under it.
 * The outer bean and ListBean share the same fifteen fields, and only the outer one adds type and
 * list. ListBean has no list of its own, so nesting stops at one level. Every accessor reads or
 * writes its field directly, with no parsing or checks.
 */
package com.ixdalio.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {

    /**
     * coupon_value, price, quan_num, quan_over and sell_num are kept as Strings, so any arithmetic
     * or comparison on them needs parsing first, and the caller must handle a null or non-numeric
     * value.
     */
    private String coupon_value;
    private String goods_id;
    private String huodong_type;
    private String id;
    private String image;
    /**
     * Flags such as is_video and overdue are plain ints with no enforced range; unset int fields
     * read as 0, and unset String fields read as null.
     */
    private int is_video;
    private String new_words;
    private int overdue;
    private String price;
    private String quan_num;
    private String quan_over;
    private String sell_num;
    /**
     * A long, so a value too large for an int still fits; this class does not fix its unit.
     */
    private long start_time;
    private int tag;
    private String title;
    private int type;
    /**
     * Child entries; null until setList is called.
     */
    private List<ListBean> list;

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getHuodong_type() {
        return huodong_type;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_video() {
        return is_video;
    }

    public String getNew_words() {
        return new_words;
    }

    public int getOverdue() {
        return overdue;
    }

    public String getPrice() {
        return price;
    }

    public String getQuan_num() {
        return quan_num;
    }

    public String getQuan_over() {
        return quan_over;
    }

    public String getSell_num() {
        return sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the list are seen by this
     * bean and by every other holder of that list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setHuodong_type(String huodong_type) {
        this.huodong_type = huodong_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setNew_words(String new_words) {
        this.new_words = new_words;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuan_num(String quan_num) {
        this.quan_num = quan_num;
    }

    public void setQuan_over(String quan_over) {
        this.quan_over = quan_over;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the given list as is, null included; later changes the caller makes to that list show
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a ListBean can be built on its own without an outer DdqNewListBean
     * instance.
     */
    public static class ListBean {

        /**
         * Same names and types as the matching outer fields, so code that handles one level can
         * read the other the same way.
         */
        private String coupon_value;
        private String goods_id;
        private String huodong_type;
        private String id;
        private String image;
        private int is_video;
        private String new_words;
        private int overdue;
        private String price;
        private String quan_num;
        private String quan_over;
        private String sell_num;
        /**
         * Also a long here, so copying a start time between the two levels needs no conversion.
         */
        private long start_time;
        private int tag;
        private String title;

        public String getCoupon_value() {
            return coupon_value;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getHuodong_type() {
            return huodong_type;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_video() {
            return is_video;
        }

        public String getNew_words() {
            return new_words;
        }

        public int getOverdue() {
            return overdue;
        }

        public String getPrice() {
            return price;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public String getQuan_over() {
            return quan_over;
        }

        public String getSell_num() {
            return sell_num;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setHuodong_type(String huodong_type) {
            this.huodong_type = huodong_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public void setNew_words(String new_words) {
            this.new_words = new_words;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public void setQuan_over(String quan_over) {
            this.quan_over = quan_over;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
