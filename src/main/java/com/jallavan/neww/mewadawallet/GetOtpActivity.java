/*
 * Verifies a one-time code for the mobile number passed in the intent, and lets the user ask for a
 * fresh code once a two-minute countdown ends. Verify sends the number and the typed code; on
 * ERROR "0" the returned token and user type are stored in shared preferences and Home replaces
 * this screen. Resend hides itself and repeats the login call with the intent's mobile and
 * password to get a new code. It then starts a new countdown, which shows Resend again when it
 * finishes. The timer field holds the latest countdown, and onDestroy cancels it.
 */
package com.jallavan.neww.mewadawallet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jallavan.neww.mewadawallet.pojo.GetOtpPojo;
import com.jallavan.neww.mewadawallet.pojo.LogInPojo;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOtpActivity extends AppCompatActivity {
    TextView tvOtpnext,resendotp;
    EditText etOtp;
    SharedPreferences sharedPreferences;
    Button verify;
    /**
     * Replaced on each resend, so onDestroy cancels only the current countdown.
     */
    CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_otp);
        tvOtpnext=findViewById(R.id.tvOTPText);
        resendotp=findViewById(R.id.tvResendOTP);
        etOtp=findViewById(R.id.edOTP);
        verify=findViewById(R.id.tvVerify);

        // Both extras come from the calling screen; the password is kept only to repeat the login
        // request on resend.
        final String mobile=getIntent().getStringExtra("mobile");
        final String password = getIntent().getStringExtra("password");

        Log.d("data-->",mobile);
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otpVerify(mobile,etOtp.getText().toString());
            }
        });
        final TextView countdownTimerText = findViewById(R.id.countdownText);


        // 120000 ms with a tick every 1000 ms gives a two-minute countdown.
        timer = new CountDownTimer(120000, 1000) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {
                // Minutes come from toMinutes and seconds are the remainder: at 95000 ms that is 1
                // minute and 95 - 60 = 35 seconds, shown as "01 : 35". The leading 0 is literal
                // text and seconds get no padding, so 65000 ms shows "01 : 5".
                countdownTimerText.setText(""+
                        String.format("0%d : %d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));


            }

            public void onFinish() {

                countdownTimerText.setText("00:00");
                // Resend becomes available once the countdown runs out.
                resendotp.setVisibility(View.VISIBLE);
            }
        }.start();

        resendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden at once, so a code cannot be requested again until this new countdown
                // ends.
                resendotp.setVisibility(View.GONE);
            loginapicall(mobile,password);
                // The new timer overwrites the field, so onDestroy cancels this one.
                timer = new CountDownTimer(120000, 1000) { // adjust the milli seconds here

                    public void onTick(long millisUntilFinished) {
                        countdownTimerText.setText(""+
                                String.format("0%d : %d",
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                    }

                    public void onFinish() {
                        countdownTimerText.setText("00:00");
                        resendotp.setVisibility(View.VISIBLE);
                    }
                }.start();
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Stops the tick callbacks from writing to views after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    private void otpVerify(String mobile,String otpid) {
        Call<GetOtpPojo> call=  Api.getClint().otpVerfity(mobile,otpid);
        call.enqueue(new Callback<GetOtpPojo>() {
            @Override
            public void onResponse(Call<GetOtpPojo> call, Response<GetOtpPojo> response) {
                if(response.isSuccessful())
                {
                    Log.d("resposnsecode: ", String.valueOf(response.code()));
                    // ERROR "0" stores the session; any other code, "4" included, only shows the
                    // server message.
                    if(response.body().getError().equals("0"))
                    {
                        sharedPreferences=getSharedPreferences("tokenvalue",MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The token goes to key "token" in "tokenvalue" and the user type to key
                        // "user" in "usertype", the same keys the feedback and payment screens
                        // read back.
                        editor.putString("token", response.body().getTokenid());
                        getSharedPreferences("usertype", MODE_PRIVATE).edit().putString("user", response.body().getUsertype()).commit();
                        editor.commit();
                        editor.apply();
                        startActivity(new Intent(getApplicationContext(), Home.class));
                        // finish keeps the OTP screen out of back navigation from Home.
                        finish();

                    }
                    else if(response.body().getError().equals("4"))
                    {
                        Toast.makeText(GetOtpActivity.this,response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(GetOtpActivity.this,response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                else {Log.d("check: ", "not succesfuully");}
            }

            @Override
            public void onFailure(Call<GetOtpPojo> call, Throwable t) {
                Log.d("resposnsecode: ", "failuer");
                Toast.makeText(GetOtpActivity.this, "server problem occurring", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Repeats the login request so the server sends a new code; only a successful reply with ERROR
     * "0" is confirmed, and other replies pass silently.
     */
    private void loginapicall(String mobile_number,String password) {
        Call<LogInPojo> call = Api.getClint().loginrequest(mobile_number,password);
        call.enqueue(new Callback<LogInPojo>() {
            @Override
            public void onResponse(Call<LogInPojo> call, Response<LogInPojo> response) {
                if(response.isSuccessful()&&response.body().getERROR().equals("0"))
                {
                    Toast.makeText(GetOtpActivity.this, "we have sent otp on "+mobile_number, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LogInPojo> call, Throwable t) {
                Toast.makeText(GetOtpActivity.this, "server problem occurring", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
