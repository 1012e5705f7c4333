/*
 * Collects a feedback category from a spinner and free text from a box, then posts both with the
 * stored login token. The spinner listener keeps issue_cat in step with the choice, while the
 * submit button reads the spinner and text box directly, checks that a real category and some text
 * are present, and only then calls feedbackdata. feedbackdata shows a progress dialog and sends
 * the request asynchronously. Depending on the server's ERROR code it then returns to Home, hands
 * over to the auth dialog, or shows the server message.
 */
package com.jallavan.neww.mewadawallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jallavan.neww.mewadawallet.pojo.FeedbackAddPojo;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Feedback extends AppCompatActivity {
    Spinner spinner;
    ImageView back;
    Button submit;
    EditText feeddes;




    /**
     * Entry 0 is a placeholder, and both the listener and the submit check compare against its
     * exact text, so renaming it means changing those strings too.
     */
    String issues[]=new String[]{"Select Feedback", "App takes long to load", "App hang",  "App is working very slowly",
            "App need more improvement","Recharge Problem","Service Problem","Other"
    };
    /**
     * Holds the chosen category, or null while the placeholder is selected; the submit handler
     * does not read it.
     */
    String issue_cat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        spinner = findViewById(R.id.feed_spin);

        back = findViewById(R.id.back);
        submit = findViewById(R.id.submit);
        feeddes = findViewById(R.id.feeddes);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });




        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(),  R.layout.adapter_layout,R.id.text4,issues);
        spinner.setAdapter(adapter);
        // Index 0 is the placeholder, so the form opens with no category chosen.
        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String s = spinner.getSelectedItem().toString();
                if (s.equals("Select Feedback")) {
                    issue_cat=null;
                    Snackbar.make(spinner, "Please select a Feedback Category!", Snackbar.LENGTH_LONG).show();
                } else {
                    issue_cat = s;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  slectfeedback=spinner.getSelectedItem().toString();
                String feedbackdec=feeddes.getText().toString();
                // Checks run in order, category first and then text; only an empty string fails
                // the text check, so text made only of spaces is sent.
                if(slectfeedback.equalsIgnoreCase("Select Feedback"))
                {
                    Snackbar.make(spinner, "Please select a Feedback Category!", Snackbar.LENGTH_LONG).show();
                }else if(feedbackdec.equalsIgnoreCase(""))
                {
                    Snackbar.make(spinner, "Please Enter Feedback !", Snackbar.LENGTH_LONG).show();
                }

                else{
                    // Token saved under key "token" of the "tokenvalue" preferences; an empty
                    // string is sent if none was stored.
                    String tokenvalue=getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
                    feedbackdata(tokenvalue,slectfeedback,feedbackdec);
                }
            }

        });

    }

    private void feedbackdata(String tokenid, String cat, String enterfeedback) {
        // The dialog is dismissed in both callbacks, so it stays up until the call ends either
        // way.
        ProgressDialog dialog = Dialogclass.dialog(this);
        dialog.show();

        Call<FeedbackAddPojo> feedbackCall = Api.getClint().addfeedbackdata(tokenid,cat,enterfeedback);

        feedbackCall.enqueue(new Callback<FeedbackAddPojo>() {
            @Override
            public void onResponse(Call<FeedbackAddPojo> call, Response<FeedbackAddPojo> response) {
                dialog.dismiss();
                // A non-2xx reply has no body, and nothing is shown for it.
                if (response.body() != null ) {
                    // ERROR "0" means success, "9" is passed to Dialogclass.authdialog with the
                    // server message, and any other code just shows the message.
                    if (response.body().getERROR().equals("0")) {
                        // On success the text box is cleared, Home is started and this screen
                        // finished; the toast still shows because it uses the activity context
                        // before destruction completes.
                        feeddes.setText("");
                        Intent it = new Intent(Feedback.this, Home.class);
                        startActivity(it);
                        finish();
                        Toast.makeText(Feedback.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Feedback.this, response.body().getMESSAGE(),Feedback.this);
                    } else {
                        Toast.makeText(Feedback.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedbackAddPojo> call, Throwable t) {
                // Network errors and replies that cannot be parsed land here; the typed text is
                // kept, so the user can submit again.
                dialog.dismiss();
                Toast.makeText(Feedback.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Only delegates to the default back behaviour; the back icon calls it too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
