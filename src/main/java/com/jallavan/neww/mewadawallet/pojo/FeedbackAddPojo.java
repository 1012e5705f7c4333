package com.jallavan.neww.mewadawallet.pojo;

/**
 * The answer to a submitted feedback.
 */
public class FeedbackAddPojo {
    private String ERROR;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
