/*
 * Asks for a mobile number and sends it to the server's forgot-password call. A non-empty number
 * triggers userforget, which shows a progress dialog. On ERROR "0" it shows a success alert whose
 * OK button leads to the login screen and closes this one; other codes show the server message as
 * a toast. On API 21 and above the window fades in and out over one second.
 */
package com.jallavan.neww.mewadawallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.mewadawallet.pojo.ForgotPasswordPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotActivity extends AppCompatActivity {
ImageView back;
EditText mobilenumber;
Button reset;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or Android throws; content
        // transitions are needed for the fades set in setupWindowAnimations.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_forgot);
       reset=findViewById(R.id.reset);
       back=findViewById(R.id.back);
mobilenumber=findViewById(R.id.mobilenumber);
back.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        onBackPressed();
    }
});

       reset.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
String number=mobilenumber.getText().toString();
// Only an empty field is rejected; any other text, including non-digits, is sent unchanged.
if(number.equalsIgnoreCase(""))
{
    mobilenumber.setError("Please enter valid mobile number");
}
else
    {
        userforget(number);
    }
           }
       });
        setupWindowAnimations();
    }

    private void setupWindowAnimations() {
        // Window transitions exist from API 21, so older devices get no fade.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            fade.setDuration(1000);
            getWindow().setEnterTransition(fade);
            Fade returnFade = new Fade();
            returnFade.setDuration(1000);
            getWindow().setReturnTransition(returnFade);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void userforget(String mobile_number) {
        ProgressDialog dialog = Dialogclass.dialog(this);
        dialog.show();
        Call<ForgotPasswordPojo> forgotPasswordCall = Api.getClint().forgetpasswordvalue(mobile_number);

        forgotPasswordCall.enqueue(new Callback<ForgotPasswordPojo>() {
            @Override
            public void onResponse(Call<ForgotPasswordPojo> call, Response<ForgotPasswordPojo> response) {
               // Dismissed first so the progress dialog closes whatever the outcome; a reply
               // without a body then does nothing more.
               dialog.dismiss();
                if(response.body()!=null){
                    String message;
                    if(response.body().getERROR().equals("0")){

                        message=response.body().getMESSAGE();
                        // The title holds the server message and the body a fixed line; tapping
                        // outside or pressing back cancels the alert without leaving this screen.
                        final SweetAlertDialog pDialog = new SweetAlertDialog(ForgotActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(message);
                        pDialog.setContentText("Password send");
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // The button is looked up only after show(), once the dialog's views
                        // exist, and its new click handler replaces any earlier one so that it can
                        // move on to login.
                        Button ok = pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(ForgotActivity.this.getApplicationContext(),R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pDialog.dismiss();

                                Intent it=new Intent(ForgotActivity.this,LoginActivity.class);
                                startActivity(it);
                                // finish removes this screen, so pressing back from login does not
                                // return here.
                                finish();
                            }
                        });
                    }
                    else{
                        Toast.makeText(ForgotActivity.this.getApplicationContext(),response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordPojo> call, Throwable t) {
                // A network failure only closes the progress dialog; no message is shown.
                dialog.dismiss();

            }
        });

    }

}
