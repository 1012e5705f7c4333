/*
 * Hands PlanFragment the label "TOPUP" and, through opretorcode(), the static opretorcode that
 * every instance shares.
 */
package com.jallavan.neww.mewadawallet;

/** The "TOPUP" plans tab of BrowserFrag. */
public class SelectTopup extends PlanFragment {
    public static String opretorcode = "", opnam = "", mobilenumber = "";

    public SelectTopup() {
        super("TOPUP");
    }

    @Override
    String opretorcode() {
        return opretorcode;
    }
}
