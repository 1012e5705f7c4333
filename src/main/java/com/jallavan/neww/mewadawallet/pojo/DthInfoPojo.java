/*
 * Carries the DTH lookup answer on top of StatusPojo's ERROR and MESSAGE. The name, plan, monthly
 * amount, balance and next recharge date are all kept as the strings the server sends.
 */
package com.jallavan.neww.mewadawallet.pojo;

/**
 * The customer details of one DTH number.
 */
public class DthInfoPojo extends StatusPojo {
    private String CustomerName;
    private String PlanName;
    private String MonthlyRecharge;
    private String Balance;
    private String NextRechargeDate;

    public String getCustomerName() {
        return CustomerName;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getMonthlyRecharge() {
        return MonthlyRecharge;
    }

    public String getBalance() {
        return Balance;
    }

    public String getNextRechargeDate() {
        return NextRechargeDate;
    }
}
