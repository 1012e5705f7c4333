package com.jallavan.neww.mewadawallet.pojo;

/**
 * The answer to a recharge request.
 */
public class RechargPojo extends StatusPojo {
}
