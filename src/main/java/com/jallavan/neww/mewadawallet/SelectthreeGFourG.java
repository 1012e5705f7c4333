/*
 * Hands PlanFragment the label "3G/4G" and, through opretorcode(), the static opretorcode that
 * every instance shares.
 */
package com.jallavan.neww.mewadawallet;

/** The "3G/4G" plans tab of BrowserFrag. */
public class SelectthreeGFourG extends PlanFragment {
    public static String opretorcode = "", opnam = "", mobilenumber = "";

    public SelectthreeGFourG() {
        super("3G/4G");
    }

    @Override
    String opretorcode() {
        return opretorcode;
    }
}
