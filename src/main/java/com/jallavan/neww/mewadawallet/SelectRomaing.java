/*
 * Hands PlanFragment the label "Romaing" and, through opretorcode(), the static opretorcode that
 * every instance shares.
 */
package com.jallavan.neww.mewadawallet;

/** The "Romaing" plans tab of BrowserFrag. */
public class SelectRomaing extends PlanFragment {
    public static String opretorcode = "", opnam = "", mobilenumber = "";

    public SelectRomaing() {
        super("Romaing");
    }

    @Override
    String opretorcode() {
        return opretorcode;
    }
}
