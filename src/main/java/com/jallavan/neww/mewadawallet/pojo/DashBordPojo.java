/*
 * Holds the dashboard answer: the ERROR and MESSAGE inherited from StatusPojo, then the balances,
 * commission, top-up amount, notification text and today's per-status totals, all as strings.
 * Nothing is parsed here, so callers format or parse the numbers themselves.
 */
package com.jallavan.neww.mewadawallet.pojo;

import java.util.List;

/**
 * The dashboard figures of the signed-in user, with today's totals per status.
 */
public class DashBordPojo extends StatusPojo {
    private String Commission;
    private String OpeningBalance;
    private String ClosingBalance;
    private String Notification;
    private String TopUpAmount;
    /**
     * One entry per status; in HomeTest, two SUCCESS recharges of 100 and 50 appear as a 150.00
     * total.
     */
    private List<TodayDataBean> TodayData;

    public String getCommission() {
        return Commission;
    }

    public String getOpeningBalance() {
        return OpeningBalance;
    }

    public String getClosingBalance() {
        return ClosingBalance;
    }

    public String getNotification() {
        return Notification;
    }

    public String getTopUpAmount() {
        return TopUpAmount;
    }

    public List<TodayDataBean> getTodayData() {
        return TodayData;
    }

    /**
     * Today's total amount of one transaction status.
     */
    public static class TodayDataBean {
        private String Status;
        private String Amt;

        public String getStatus() {
            return Status;
        }

        public String getAmt() {
            return Amt;
        }
    }
}
