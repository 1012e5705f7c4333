/*
 * Sends the typed mobile number and password to the wallet server. When the server answers ERROR
 * "0", it opens GetOtpActivity with both values as extras. A wait dialog covers the request, any
 * other ERROR shows the server's message, a network or parse failure shows a fixed toast, and the
 * forgot link opens ForgotActivity.
 */
package com.jallavan.neww.mewadawallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jallavan.neww.mewadawallet.pojo.LogInPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start screen: mobile and password ask the server for an OTP, which GetOtpActivity verifies.
 */
public class LoginActivity extends AppCompatActivity {
    EditText mobile, password;
    Button login;
    TextView forgot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        login = findViewById(R.id.login);
        forgot = findViewById(R.id.forgot);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read at tap time and sent unchecked, so empty fields reach the server
                // as empty strings.
                loginapicall(mobile.getText().toString(), password.getText().toString());
            }
        });
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgotActivity.class));
            }
        });
    }

    private void loginapicall(String mobile_number, String pass) {
        // The dialog is shown before enqueue and dismissed first in both callbacks, so it closes
        // on every outcome, including a non-2xx reply.
        ProgressDialog dialog = Dialogclass.dialog(this);
        dialog.show();
        Call<LogInPojo> call = Api.getClint().loginrequest(mobile_number, pass);
        call.enqueue(new Callback<LogInPojo>() {
            @Override
            public void onResponse(Call<LogInPojo> call, Response<LogInPojo> response) {
                dialog.dismiss();
                // A non-2xx reply only closes the dialog, and the user sees no message.
                if (response.isSuccessful()) {
                    // Success is the string "0". Any other code, such as "1", leads to a toast
                    // with the server's message.
                    if (response.body().getERROR().equals("0")) {
                        // GetOtpActivity keeps the password to resend the OTP through this request.
                        Intent intent = new Intent(LoginActivity.this, GetOtpActivity.class);
                        intent.putExtra("mobile", mobile_number);
                        intent.putExtra("password", pass);
                        startActivity(intent);
                    } else {
                        Toast.makeText(LoginActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LogInPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(LoginActivity.this, "server problem occurring", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
