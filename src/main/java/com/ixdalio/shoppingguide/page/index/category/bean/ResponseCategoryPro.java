/*
 * Models the response whose data is a list of level-1 categories, each carrying a banner, a jump
 * target and its sub classes. The fields have no setters and are only read through getters here.
 */
package com.ixdalio.shoppingguide.page.index.category.bean;

import com.ixdalio.shoppingguide.model.response.ResponseData;

import java.util.List;

/**
 * The answer of home/agg-class: the level-1 categories, each with its banner and sub classes.
 */
public class ResponseCategoryPro extends ResponseData<List<ResponseCategoryPro.DataBean>> {

    /**
     * One level-1 category. sub_class is null until something assigns it, so check it before
     * iterating.
     */
    public static class DataBean {
        private int cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        /**
         * Sub classes in response order, each with its own name, icon and jump target.
         */
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        /**
         * One sub class of a level-1 category; its icon plays the role the banner plays for the
         * parent.
         */
        public static class SubClassBean {
            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
