/*
 * Turns each money transfer report into a three-line text row and hands the list to RowAdapter
 * with no tap action, so the rows only display.
 */
package com.jallavan.neww.mewadawallet.Adapters;

import android.content.Context;

import com.jallavan.neww.mewadawallet.pojo.MONEYHISREPORT;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a money transfer: beneficiary, customer number, amount, status, date and request id.
 */
public class MoneyTransferHistoryAdapter extends RowAdapter {

    public MoneyTransferHistoryAdapter(Context context, ArrayList<MONEYHISREPORT> transfers) {
        super(rows(transfers), null);
    }

    /**
     * Keeps the input order, one row per transfer, and an empty list gives no rows. For
     * beneficiary A, number 98, amount 100, status S, date D and id X, the row reads "A | 98",
     * then "₹ 100 | S | D", then "X".
     */
    static List<String> rows(ArrayList<MONEYHISREPORT> transfers) {
        List<String> rows = new ArrayList<>();
        for (MONEYHISREPORT t : transfers) {
            rows.add(t.getBeneficiary() + " | " + t.getCusmobiloeno() + "\n\u20B9 " + t.getAmount() + " | "
                    + t.getStatusdes() + " | " + t.getDate() + "\n" + t.getDmrrequesttxnid());
        }
        return rows;
    }
}
