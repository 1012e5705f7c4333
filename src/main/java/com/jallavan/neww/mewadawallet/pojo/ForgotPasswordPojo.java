package com.jallavan.neww.mewadawallet.pojo;

/**
 * The answer to a password reset request.
 */
public class ForgotPasswordPojo extends StatusPojo {
}
