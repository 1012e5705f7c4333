package com.jallavan.neww.mewadawallet.pojo;

/**
 * The status that every answer of the server carries: ERROR "0" for success, "9" for an expired
 * session, and a MESSAGE to show.
 */
public class StatusPojo {
    /**
     * Codes are compared as strings: TitleActivity.failed treats only "0" as success.
     */
    private String ERROR;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
