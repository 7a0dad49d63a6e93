/*
 * Carries the nine/index answer: navigation entries go to the navigation adapter, categories to
 * the pager. Either list may be null when absent; both setData methods turn null into an empty
 * list.
 */
package com.ixdalio.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * The 9.9 section: its navigation entries and its goods categories.
 */
public class NineIndexBean {
    private List<NavigationBean> navigation;
    private List<CategoryBean> categories;

    public List<NavigationBean> getNavigation() {
        return navigation;
    }

    public List<CategoryBean> getCategories() {
        return categories;
    }

    public static class NavigationBean {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class CategoryBean {
        /**
         * Sent to nine/goods as the cid parameter by each category's page.
         */
        private int cid;
        private String name;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
