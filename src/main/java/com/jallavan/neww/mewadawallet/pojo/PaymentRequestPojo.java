package com.jallavan.neww.mewadawallet.pojo;

/**
 * The answer to an add-money request, with the payment page to open.
 */
public class PaymentRequestPojo {
    private String ERROR;
    private String MESSAGE;
    private String PaymentUrl;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getPaymentUrl() {
        return PaymentUrl;
    }
}
