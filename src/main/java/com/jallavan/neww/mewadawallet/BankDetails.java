/*
 * Fetches the bank list with the session token and shows one three-line row per bank, with no tap
 * actions.
 */
package com.jallavan.neww.mewadawallet;

import android.os.Bundle;

import com.jallavan.neww.mewadawallet.pojo.BankDetalePojo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bank accounts that payments to the company can go to.
 */
public class BankDetails extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Api.getClint().bankdetailsdata(token()).enqueue(new Callback<BankDetalePojo>() {
            @Override
            public void onResponse(Call<BankDetalePojo> call, Response<BankDetalePojo> response) {
                BankDetalePojo report = response.body();
                // Retrofit gives a null body for a non-2xx reply. Either that or a reply that
                // failed() rejects leaves the screen without rows.
                if (report == null || failed(report.getERROR(), report.getMESSAGE())) {
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (BankDetalePojo.BANKLISTBean bank : report.getBANKLIST()) {
                    // For bank B at branch R, holder H, account 123 and IFSC I, the row reads "B |
                    // R", then "H", then "A/c 123 | IFSC I".
                    rows.add(bank.getBank_name() + " | " + bank.getBranch() + "\n" + bank.getHolder_name()
                            + "\nA/c " + bank.getAccount_id() + " | IFSC " + bank.getIFSC());
                }
                show(rows, null);
            }

            @Override
            public void onFailure(Call<BankDetalePojo> call, Throwable t) {
                // Network errors and JSON conversion errors arrive here rather than in onResponse.
                connectionFailed();
            }
        });
    }
}
