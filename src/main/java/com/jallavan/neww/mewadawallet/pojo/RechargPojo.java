package com.jallavan.neww.mewadawallet.pojo;

/**
 * The answer to a recharge request.
 */
public class RechargPojo {
    private String ERROR;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
