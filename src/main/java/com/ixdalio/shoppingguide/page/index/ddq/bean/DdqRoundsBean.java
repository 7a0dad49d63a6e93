/*
 * Holds the rounds response read by IndexDdqPresenterImpl. Each round's name labels the indicator
 * and is_started picks its state text. The round whose name equals current_round is selected
 * first.
 */
package com.ixdalio.shoppingguide.page.index.ddq.bean;

import java.util.List;

/**
 * The day's 咚咚抢 rounds and the current one.
 */
public class DdqRoundsBean {
    private String current_round;
    private List<RoundBean> rounds;

    public String getCurrent_round() {
        return current_round;
    }

    public List<RoundBean> getRounds() {
        return rounds;
    }

    public static class RoundBean {
        private String round;
        private long start_time;
        /**
         * The presenter treats 1 as started and any other value as coming.
         */
        private int is_started;

        public String getRound() {
            return round;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getIs_started() {
            return is_started;
        }
    }
}
