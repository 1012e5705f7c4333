package com.jallavan.neww.mewadawallet.pojo;

/**
 * The answer to a submitted feedback.
 */
public class FeedbackAddPojo extends StatusPojo {
}
