/*
 * Fetches the signed-in user's recharge report with the stored token and lists one two-line row
 * per entry. The request runs asynchronously. On a reply, failed from TitleActivity checks the
 * body and reports any server error itself. Each ReportBean that shows accepts becomes a row, and
 * the rows go to show.
 */
package com.jallavan.neww.mewadawallet;

import android.os.Bundle;

import com.jallavan.neww.mewadawallet.pojo.RechargeReportPojo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's recharges and bill payments, newest first.
 */
public class Recharge_Report extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run first, since TitleActivity creates the list that show fills.
        Api.getClint().rechargreport(token()).enqueue(new Callback<RechargeReportPojo>() {
            @Override
            public void onResponse(Call<RechargeReportPojo> call, Response<RechargeReportPojo> response) {
                RechargeReportPojo report = response.body();
                // A null body, as Retrofit gives on an HTTP error, ends the callback without any
                // message.
                if (report == null || failed(report.getERROR(), report.getMESSAGE())) {
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (RechargeReportPojo.ReportBean row : report.getREPORT()) {
                    if (shows(row.getStatus())) {
                        rows.add(row.getOperatorname() + " | " + row.getNumber() + "\n\u20B9 " + row.getAmount()
                                + " | " + row.getStatus() + " | " + row.getDate());
                    }
                }
                show(rows, null);
            }

            @Override
            public void onFailure(Call<RechargeReportPojo> call, Throwable t) {
                connectionFailed();
            }
        });
    }

    /**
     * Returns true for any status, so every entry is listed.
     */
    boolean shows(String status) {
        return true;
    }
}
