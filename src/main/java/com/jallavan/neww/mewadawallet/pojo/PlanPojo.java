package com.jallavan.neww.mewadawallet.pojo;

import java.util.List;

/**
 * The plans of one category, or the R-offers of one number.
 */
public class PlanPojo extends StatusPojo {
    /**
     * Screens index this list by row position, so its order is the order shown.
     */
    private List<PlanBean> RDATA;

    public List<PlanBean> getRDATA() {
        return RDATA;
    }

    /**
     * One plan or offer: its amount and what it gives.
     */
    public static class PlanBean {
        /**
         * rs is the amount as text and is copied unchanged into the recharge amount field.
         */
        private String rs;
        private String desc;

        public String getRs() {
            return rs;
        }

        public String getDesc() {
            return desc;
        }
    }
}
