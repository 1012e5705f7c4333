package com.jallavan.neww.mewadawallet.pojo;

/**
 * The answer to an add-money request, with the payment page to open.
 */
public class PaymentRequestPojo extends StatusPojo {
    /**
     * AddMoneyActivity loads this page, which it receives as the "paymentUrl" extra.
     */
    private String PaymentUrl;

    public String getPaymentUrl() {
        return PaymentUrl;
    }
}
