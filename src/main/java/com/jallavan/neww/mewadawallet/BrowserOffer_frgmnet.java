/*
 * Supplies PlanFragment's operator code from its own static opretorcode, which must be set before
 * the tab's view is created.
 */
package com.jallavan.neww.mewadawallet;

/** The "FULLTT" plans tab of BrowserFrag. */
public class BrowserOffer_frgmnet extends PlanFragment {
    public static String opretorcode = "", opnam = "", mobilenumber = "";

    public BrowserOffer_frgmnet() {
        super("FULLTT");
    }

    @Override
    String opretorcode() {
        return opretorcode;
    }
}
