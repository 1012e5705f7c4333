/*
 * Hands PlanFragment the label "FRC" and, through opretorcode(), the static opretorcode that every
 * instance shares.
 */
package com.jallavan.neww.mewadawallet;

/** The "FRC" plans tab of BrowserFrag. */
public class SelectFRC extends PlanFragment {
    public static String opretorcode = "", opnam = "", mobilenumber = "";

    public SelectFRC() {
        super("FRC");
    }

    @Override
    String opretorcode() {
        return opretorcode;
    }
}
