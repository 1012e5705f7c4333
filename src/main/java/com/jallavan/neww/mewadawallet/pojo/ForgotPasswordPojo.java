package com.jallavan.neww.mewadawallet.pojo;

/**
 * The answer to a password reset request.
 */
public class ForgotPasswordPojo {
    private String ERROR;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
