/*
 * Hands PlanFragment the label "COMBO" and, through opretorcode(), the static opretorcode that
 * every instance shares.
 */
package com.jallavan.neww.mewadawallet;

/** The "COMBO" plans tab of BrowserFrag. */
public class SelectCombo extends PlanFragment {
    public static String opretorcode = "", opnam = "", mobilenumber = "";

    public SelectCombo() {
        super("COMBO");
    }

    @Override
    String opretorcode() {
        return opretorcode;
    }
}
