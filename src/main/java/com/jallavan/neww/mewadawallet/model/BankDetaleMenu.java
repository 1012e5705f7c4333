package com.jallavan.neww.mewadawallet.model;

/**
 * A bank account that a payment request can name; GetPaymentUrlActivity keeps a list of them.
 */
public class BankDetaleMenu {
}
