/*
 * Fetches a bill from the wallet server for the operator code, number and customer number held in
 * the static fields, then lists five labelled values from it.
 */
package com.jallavan.neww.mewadawallet;

import android.os.Bundle;

import com.jallavan.neww.mewadawallet.pojo.BillFactchPojo;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bill of one biller's number, fetched for the customer's mobile number.
 */
public class BillInfoActivity extends TitleActivity {
    /**
     * These are read only in onCreate, so a caller must set all three before starting the screen.
     * They keep their last values into the next launch.
     */
    public static String opretorcode = "", mobilenumber = "", custno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page_Title.setText("Bill " + mobilenumber);
        Api.getClint().billfetchdata(token(), opretorcode, mobilenumber, custno).enqueue(new Callback<BillFactchPojo>() {
            @Override
            public void onResponse(Call<BillFactchPojo> call, Response<BillFactchPojo> response) {
                BillFactchPojo bill = response.body();
                if (bill == null || failed(bill.getERROR(), bill.getMESSAGE())) {
                    return;
                }
                // Each detail gets its own row in a fixed order: name, due amount, due date, bill
                // number, bill date. A due amount of 500 shows as "Due Amount: ₹ 500".
                BillFactchPojo.BillFecthBean fetched = bill.getBillFecth();
                show(Arrays.asList("Customer Name: " + fetched.getCustomername(), "Due Amount: \u20B9 " + fetched.getDueAmt(),
                        "Due Date: " + fetched.getDuedate(), "Bill No: " + fetched.getBillno(),
                        "Bill Date: " + fetched.getBilldate()), null);
            }

            @Override
            public void onFailure(Call<BillFactchPojo> call, Throwable t) {
                connectionFailed();
            }
        });
    }
}
