package com.jallavan.neww.mewadawallet;

/** The "RATE CUTTER" plans tab of BrowserFrag. */
public class SelectRateCutter extends PlanFragment {
    /**
     * Shared by every instance; only opretorcode is read in this class.
     */
    public static String opretorcode = "", opnam = "", mobilenumber = "";

    public SelectRateCutter() {
        super("RATE CUTTER");
    }

    @Override
    String opretorcode() {
        return opretorcode;
    }
}
