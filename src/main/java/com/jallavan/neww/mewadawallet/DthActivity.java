/*
 * Asks the lookup service, without a session token, for the customer details of the DTH number in
 * the static fields, and shows five labelled rows.
 */
package com.jallavan.neww.mewadawallet;

import android.os.Bundle;

import com.jallavan.neww.mewadawallet.pojo.DthInfoPojo;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customer details of one DTH number.
 */
public class DthActivity extends TitleActivity {
    /**
     * Both fields must be set before the screen starts, because onCreate reads them once for the
     * title and the request.
     */
    public static String opretorcode = "", mobilenumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page_Title.setText("DTH Info " + mobilenumber);
        Api.getRoffer().dthinfodata(opretorcode, mobilenumber).enqueue(new Callback<DthInfoPojo>() {
            @Override
            public void onResponse(Call<DthInfoPojo> call, Response<DthInfoPojo> response) {
                DthInfoPojo info = response.body();
                if (info == null || failed(info.getERROR(), info.getMESSAGE())) {
                    return;
                }
                // The rows come in a fixed order: name, plan, monthly recharge, balance, next
                // recharge date. A balance of 120 shows as "Balance: ₹ 120".
                show(Arrays.asList("Customer Name: " + info.getCustomerName(), "Plan: " + info.getPlanName(),
                        "Monthly Recharge: \u20B9 " + info.getMonthlyRecharge(), "Balance: \u20B9 " + info.getBalance(),
                        "Next Recharge Date: " + info.getNextRechargeDate()), null);
            }

            @Override
            public void onFailure(Call<DthInfoPojo> call, Throwable t) {
                connectionFailed();
            }
        });
    }
}
