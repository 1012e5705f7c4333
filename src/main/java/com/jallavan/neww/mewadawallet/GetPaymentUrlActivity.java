/*
 * Takes an amount to add to the wallet, checks it, and asks the server for a payment link. The
 * submit handler accepts only a whole number from 200 to 3000. It then calls paymentrequestshow
 * with the stored token, "Admin" as the recipient and "IMPS" as the mode. On ERROR "0" the
 * returned payment URL is passed to AddMoneyActivity. On "9" a blocking dialog logs the user out
 * and opens the login screen, and other codes show the server message.
 */
package com.jallavan.neww.mewadawallet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.mewadawallet.model.BankDetaleMenu;
import com.jallavan.neww.mewadawallet.pojo.PaymentRequestPojo;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPaymentUrlActivity extends AppCompatActivity {

    String issue_cat,selecctbankid="";
    EditText ammount;
    ImageView back;

    Animation leftanim,rightanim;

    Button submit;
    ArrayList<BankDetaleMenu> bankDetaleMenus =new ArrayList<>();
    String name[]=new String[]{"Select Transfer type","CASH","IMPS", "NEFT", "RTGS", "CREDIT", "Same Bank Transfer",

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_payment_url);

        back=findViewById(R.id.back);
        ammount=findViewById(R.id.ammount);
        submit=findViewById(R.id.submit);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        leftanim = AnimationUtils.loadAnimation(this,R.anim.slide_left);
        rightanim=AnimationUtils.loadAnimation(this,R.anim.slide_right);

        getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
        getSharedPreferences("usertype", MODE_PRIVATE).getString("user", "");


submit.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        String amountText=ammount.getText().toString();
        // The text "Amount" is treated the same as an empty entry.
        if(amountText.equalsIgnoreCase("")||amountText.equalsIgnoreCase("Amount")){
            Snackbar.make(ammount, "Please Enter Ammount !", Snackbar.LENGTH_LONG).show();
        }
        // An amount with a point, more than nine digits or a minus sign is invalid.
        else if (!amountText.matches("-?\\d{1,9}")||Integer.parseInt(amountText)<0){
            Snackbar.make(ammount, "invalid amount!! ", Snackbar.LENGTH_LONG).show();
        }
       else if (Integer.parseInt(amountText)<200){
            Snackbar.make(ammount, "amount must be at least 200!! ", Snackbar.LENGTH_LONG).show();
        }else if (Integer.parseInt(amountText)>3000){
            Snackbar.make(ammount, "Amount can be upto  3000!! ", Snackbar.LENGTH_LONG).show();
        }else{

            // The token is read again at submit time; an empty string is sent if none was stored.
            String tokenvalue=getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");

            paymentrequestshow(tokenvalue,"Admin",amountText,"IMPS",selecctbankid,"");
            // Cleared as soon as the request starts, before any reply arrives.
            ammount.setText("");

        }



    }
});

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Sends token, request_to, final_amount and mode_value together with the fixed values "1", ""
     * and "Add"; bank_idd and final_reference do not reach the request.
     */
    public void paymentrequestshow(String token,String request_to,String final_amount,String mode_value,String bank_idd,String final_reference)
    {
        ProgressDialog dialog = new ProgressDialog(GetPaymentUrlActivity.this);
        dialog.setMessage("Please wait...");
        // Back still cancels the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<PaymentRequestPojo> walletReqSubmitCall= Api.getClint().wallet_reqSubmit_callback(token,request_to,final_amount,mode_value,"1","","Add");
        walletReqSubmitCall.enqueue(new Callback<PaymentRequestPojo>() {
            @Override
            public void onResponse(Call<PaymentRequestPojo> call, Response<PaymentRequestPojo> response) {
                // Dismissed before anything else so every reply closes it; a non-2xx reply then
                // shows nothing.
                dialog.dismiss();
                Log.e("check 1","check1");
                if (response.isSuccessful())
                {
                    Log.e("check 2","check2");
                    PaymentRequestPojo report=response.body();
                    Log.d("responsecheck: ", response.body().getERROR()+" "+response.body().getMESSAGE());
                    // For ERROR "9", a dialog that neither back nor an outside touch can close
                    // shows the server message, and its button is the only way on.
                    if(report.getERROR().equals("9"))
                    {
                        Log.e("check 3","check 3");
                        Log.e("check 3","check 3");
                        Dialog authDialog = new Dialog(GetPaymentUrlActivity.this);
                        authDialog.setContentView(R.layout.auth_error);
                        authDialog.setCanceledOnTouchOutside(false);
                        authDialog.setCancelable(false);

                        TextView mess = authDialog.findViewById(R.id.error);
                        Button ok = authDialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE());

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences sharedPreferences;
                                sharedPreferences=getSharedPreferences("tokenvalue",MODE_PRIVATE);
                                SharedPreferences.Editor editor=sharedPreferences.edit();
                                // Clearing "tokenvalue" drops the stored token, and the next lines
                                // record "logout_success" under key "value" in "login_store".
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences pref =getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor editor1= pref.edit();
                                editor1.putString("value", "logout_success");
                                editor1.commit();
                                Intent intent = new Intent(GetPaymentUrlActivity.this, LoginActivity.class);
                                // This screen is not finished, so it stays on the back stack
                                // beneath the login screen.
                                startActivity(intent);
                            }
                        });
                        authDialog.show();
                        Log.e("check 4", "check 4");
                        // Set after show(), once the dialog window exists, so the dialog spans the
                        // full screen width.
                        authDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    }
                    else if (report.getERROR().equals("0"))
                    {
                        Log.e("check3","check 3");
                        SweetAlertDialog pDialog = new SweetAlertDialog(GetPaymentUrlActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(report.getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        // The alert is dismissed right after it is shown, so it appears only
                        // briefly before the next screen opens.
                        pDialog.show();

                        pDialog.dismiss();
                       Log.e("check6","check 6"+response.body().getPaymentUrl());
                       // AddMoneyActivity receives the server's link under the extra key
                       // "paymentUrl".
                       startActivity(new Intent(GetPaymentUrlActivity.this,AddMoneyActivity.class).putExtra("paymentUrl",response.body().getPaymentUrl()));
                    }
                    else{
                        Log.e("check3",report.getMESSAGE());
                        Toast.makeText(GetPaymentUrlActivity.this, report.getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentRequestPojo> call, Throwable t) {

                dialog.dismiss();
                // Network errors and replies that cannot be parsed both end here.
                Toast.makeText(GetPaymentUrlActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });
    }





}
