/*
 * Holds one row of a level-2 category page as plain mutable fields. It is Serializable so that
 * CategoryLevel2Fragment can put a list of rows into its argument Bundle, and
 * CategoryLevel2Adapter uses item_type as the RecyclerView view type.
 */
package com.ixdalio.shoppingguide.page.index.category.bean;

import java.io.Serializable;

/**
 * One row of a level-2 page: item_type 4 the title, 2 the banner, 1 a sub class.
 */
public class CategoryLevel2 implements Serializable {
    private int parentPosition;
    private int c_id;
    /**
     * Read as the adapter's view type and by the fragment's span lookup. Value 1 takes one of
     * three grid columns; any other value takes the whole row.
     */
    private int item_type;
    private String title;
    /**
     * Loaded into the row's image only when that row's layout has an image view.
     */
    private String pic;
    private int jump_type;
    private String jump_value;

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
