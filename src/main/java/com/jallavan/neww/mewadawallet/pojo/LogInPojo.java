package com.jallavan.neww.mewadawallet.pojo;

/**
 * The answer to a login request; ERROR "0" means an OTP was sent.
 */
public class LogInPojo {
    private String ERROR;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
