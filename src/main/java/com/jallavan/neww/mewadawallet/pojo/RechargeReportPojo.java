/*
 * Holds the recharge report answer: StatusPojo's ERROR and MESSAGE plus the REPORT list that
 * Recharge_Report turns into rows. Each ReportBean keeps the operator name, number, amount, status
 * and date as strings, so the amount and date are shown exactly as sent.
 */
package com.jallavan.neww.mewadawallet.pojo;

import java.util.List;

/**
 * The recharges and bill payments of the signed-in user, newest first.
 */
public class RechargeReportPojo extends StatusPojo {
    private List<ReportBean> REPORT;

    public List<ReportBean> getREPORT() {
        return REPORT;
    }

    /**
     * One recharge or bill payment.
     */
    public static class ReportBean {
        private String operatorname;
        private String number;
        private String amount;
        private String status;
        private String date;

        public String getOperatorname() {
            return operatorname;
        }

        public String getNumber() {
            return number;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }
    }
}
