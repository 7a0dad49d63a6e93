package com.ixdalio.shoppingguide.page.index.home.bean;

/**
 * The home's float ad, the shop's own: its image and the page it links to.
 */
public class HomeFloatAdBean {
    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
