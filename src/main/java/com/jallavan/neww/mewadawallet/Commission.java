/*
 * Loads the commission table with the session token and lists one two-line row per entry, with no
 * tap actions.
 */
package com.jallavan.neww.mewadawallet;

import android.os.Bundle;

import com.jallavan.neww.mewadawallet.pojo.CommissionPojo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The commission the user earns per operator.
 */
public class Commission extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Api.getClint().commissiondata(token()).enqueue(new Callback<CommissionPojo>() {
            @Override
            public void onResponse(Call<CommissionPojo> call, Response<CommissionPojo> response) {
                CommissionPojo report = response.body();
                // A null body from a non-2xx reply, or a server error that failed() reports,
                // returns here with no rows shown.
                if (report == null || failed(report.getERROR(), report.getMESSAGE())) {
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (CommissionPojo.CommissionlistBean row : report.getCommissionlist()) {
                    // Operator X of type T with value 2.5 and margin type M reads "X | T", then
                    // "2.5 M".
                    rows.add(row.getOperatorname() + " | " + row.getType() + "\n" + row.getPackcomm_comm() + " " + row.getMargintype());
                }
                show(rows, null);
            }

            @Override
            public void onFailure(Call<CommissionPojo> call, Throwable t) {
                connectionFailed();
            }
        });
    }
}
