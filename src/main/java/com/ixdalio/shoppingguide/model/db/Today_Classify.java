package com.ixdalio.shoppingguide.model.db;

/**
 * One of the home's categories, as the server returns it.
 */
public class Today_Classify {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
