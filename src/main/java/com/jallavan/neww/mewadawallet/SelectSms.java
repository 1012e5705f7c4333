/*
 * Hands PlanFragment the label "SMS" and, through opretorcode(), the static opretorcode that every
 * instance shares.
 */
package com.jallavan.neww.mewadawallet;

/** The "SMS" plans tab of BrowserFrag. */
public class SelectSms extends PlanFragment {
    public static String opretorcode = "", opnam = "", mobilenumber = "";

    public SelectSms() {
        super("SMS");
    }

    @Override
    String opretorcode() {
        return opretorcode;
    }
}
