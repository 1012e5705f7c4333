package com.jallavan.neww.mewadawallet;

/**
 * The recharge report of the dashboard's status tiles, filtered by the tile's status.
 */
public class Bottom_Home_Recharg_reportActivity extends Recharge_Report {
    /** The report screen reads its filter from this static field. */
    public static String status = "";

    /** "Processing" is the pending tile, which also counts PENDING and HOLD as the dashboard does. */
    @Override
    boolean shows(String rowStatus) {
        // Matching ignores case and the whole string must match. For example, "Processing" shows
        // "processing", "Pending" and "hold". An empty status shows only rows with empty status.
        return rowStatus.equalsIgnoreCase(status)
                || status.equalsIgnoreCase("Processing") && rowStatus.matches("(?i)PENDING|HOLD");
    }
}
