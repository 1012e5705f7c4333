package com.jallavan.neww.mewadawallet.pojo;

/**
 * The customer details of one DTH number.
 */
public class DthInfoPojo {
    private String ERROR;
    private String MESSAGE;
    private String CustomerName;
    private String PlanName;
    private String MonthlyRecharge;
    private String Balance;
    private String NextRechargeDate;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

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
