/*
 * Lists the R-offers that the offer service returns for one opretorcode and number, and lets a tap
 * send an offer's amount back to the recharge screen. The caller sets the static fields before
 * starting this activity, and they feed both the title and the request. A tapped row writes that
 * offer's rs into Prepaid_Recharges.amount and finishes this screen.
 */
package com.jallavan.neww.mewadawallet;

import android.os.Bundle;

import com.jallavan.neww.mewadawallet.pojo.PlanPojo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The R-offers of one number and operator; a tapped offer's amount goes to the recharge screen.
 */
public class RofferActivity extends TitleActivity {
    public static String opretorcode = "", opnam = "", image = "", mobilenumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page_Title.setText(opnam + " R-Offer " + mobilenumber);
        Api.getRoffer().rofferdata(opretorcode, mobilenumber).enqueue(new Callback<PlanPojo>() {
            @Override
            public void onResponse(Call<PlanPojo> call, Response<PlanPojo> response) {
                PlanPojo offers = response.body();
                if (offers == null || failed(offers.getERROR(), offers.getMESSAGE())) {
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (PlanPojo.PlanBean offer : offers.getRDATA()) {
                    rows.add("\u20B9 " + offer.getRs() + "\n" + offer.getDesc());
                }
                // Rows were built one per offer in RDATA order, so position indexes the same
                // offer.
                show(rows, position -> {
                    Prepaid_Recharges.amount.setText(offers.getRDATA().get(position).getRs());
                    finish();
                });
            }

            @Override
            public void onFailure(Call<PlanPojo> call, Throwable t) {
                connectionFailed();
            }
        });
    }
}
