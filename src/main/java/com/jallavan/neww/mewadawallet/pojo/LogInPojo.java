package com.jallavan.neww.mewadawallet.pojo;

/**
 * The answer to a login request; ERROR "0" means an OTP was sent.
 */
public class LogInPojo extends StatusPojo {
}
