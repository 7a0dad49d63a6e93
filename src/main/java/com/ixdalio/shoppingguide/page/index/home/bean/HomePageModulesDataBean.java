package com.ixdalio.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * One data entry of a home page module: its styled title and subtitle, whether a count down
 * replaces the subtitle, and its goods.
 */
public class HomePageModulesDataBean {

    private TitleBean title;
    private SubtitleBean subtitle;
    private int show_count_down;
    private List<NormGoodsBean> goods_list;

    public TitleBean getTitle() {
        return title;
    }

    public SubtitleBean getSubtitle() {
        return subtitle;
    }

    public int getShow_count_down() {
        return show_count_down;
    }

    public List<NormGoodsBean> getGoods_list() {
        return goods_list;
    }

    /**
     * A text with its colours: a start colour alone gives a solid colour, start and end a gradient.
     */
    public static class TextStyleBean {
        private String text;
        private String color_start;
        private String color_end;
        private String bg_start;
        private String bg_end;

        public String getText() {
            return text;
        }

        public String getColor_start() {
            return color_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public String getBg_end() {
            return bg_end;
        }
    }

    public static class TitleBean extends TextStyleBean {
    }

    public static class SubtitleBean extends TextStyleBean {
    }

    /**
     * A goods item of the module. overdue 0 marks goods that can no longer be opened.
     */
    public static class NormGoodsBean extends com.ixdalio.shoppingguide.model.NormGoodsBean {
        private int overdue;

        public int getOverdue() {
            return overdue;
        }
    }
}
