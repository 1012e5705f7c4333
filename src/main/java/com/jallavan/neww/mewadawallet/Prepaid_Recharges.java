/*
 * Runs one payment screen whose mode is set by the static title before launch: mobile prepaid
 * recharge, DTH, postpaid, and bill payments such as electricity, gas, landline, fastag, broadband
 * and water. onCreate reads the stored token and ids, sets up the number field, buttons and
 * operator lists for the mode, and starts the operator-list request. The submit button checks the
 * inputs for the current mode, asks for confirmation, then sends a recharge or bill-payment
 * request through the Retrofit client and shows the server's answer in a dialog or toast. In
 * prepaid mode a 10-digit number starts operator detection, which sets spinnerPosition and reloads
 * the spinner so the matching operator is selected. The spinner listener then copies the operator
 * code and name into static fields of the plan-browsing screens, and static fields such as
 * mobiledata, ammount and spinnerPosition are reset on back and after a successful recharge.
 */
package com.jallavan.neww.mewadawallet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.mewadawallet.Adapters.SpinnerAdap;
import com.jallavan.neww.mewadawallet.model.Opretermenu;
import com.jallavan.neww.mewadawallet.pojo.BillInfoPojo;
import com.jallavan.neww.mewadawallet.pojo.OpretorFatchPojo;
import com.jallavan.neww.mewadawallet.pojo.OpretorsPojo;
import com.jallavan.neww.mewadawallet.pojo.PojoStateList;
import com.jallavan.neww.mewadawallet.pojo.RechargPojo;
import com.jallavan.neww.mewadawallet.pojo.StateData;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Prepaid_Recharges extends AppCompatActivity implements TextWatcher {
    EditText phone, customernumber, Op2, Op1;
    /**
     * Static, so other classes can read or fill the amount box; it points to the view of the most
     * recently created instance of this screen.
     */
    public static EditText amount;
    public static ImageView op_img;
    ImageView back, slectopretor;
    AlertDialog.Builder dialog;
    Button roffer, bplan;
    Button proSwipeButton;
    TextView main_balance, page_Title, valid;
    String apiidd = "", refrenceid = "";
    /**
     * Operator code sent with recharge and bill requests; the spinner listener sets it, and it is
     * reset to a single space after a successful recharge.
     */
    public static String opretorcode = "";
    /**
     * Prefills the number field in onCreate; cleared by onBackPressed and after a successful
     * recharge so the next launch starts empty.
     */
    public static String mobiledata = "";
    /**
     * Prefills the amount field in onCreate and is cleared at the same points as mobiledata.
     */
    public static String ammount = "";
    RecyclerView transactio_rep_recyclerView;
    /**
     * title picks the screen mode and is compared case-insensitively throughout, for example
     * "PREPAID" or "DTH"; it is also sent as the mode of each operator-list request. When opsatuss
     * equals "true" ignoring case, onCreate shows opnamee in the operator label.
     */
    public static String title = "", opnamee = "", opsatuss = "",image ="";
    public static String placeholdername = "", paymode = "", paychannel ="";
    static AlertDialog alertDialog;
    static TextView selectop;
    LinearLayout spinner_layout, spinnerlayout1, layout_Op1, layout_Op2;
    /**
     * Request code that ties the contact-picker result in onActivityResult back to the touch on
     * the number field's drawable.
     */
    private static final int PICK_CONTACT = 1;
    Bitmap bitmap;
    /**
     * Sent as the circle argument of every recharge request; it stays "0" until the user picks a
     * state in the state list dialog.
     */
    public static String stateCode ="0";
    LinearLayout layoutvalue, customnumberdata;
    String tokenvalue = "";
    /**
     * Passed as the id and password arguments of the operator-detection request in opretorfactch.
     */
    String pass = "YOUR_API_PASSWORD", id = "YOUR_API_ID";
    public static int maxlength;
    public static int minlenghth;

    /**
     * Operator entries for the picker dialog's list, filled by rechargdetaile and handed to
     * OperatorAdapter.
     */
    ArrayList<Opretermenu> opretermenus = new ArrayList<>();
    /**
     * Rebuilt on each loadOperatorSpinner call: the placeholder first, then the server's operators
     * in response order.
     */
    ArrayList<OpretorsPojo.OperatorBean> spinnerlist = new ArrayList<>();
    SpinnerAdap spinnerAdap = null;
    /**
     * Name of the operator selected in the spinner; the prepaid checks compare it with "Select
     * Operator" before allowing a plan browse, an R-offer lookup or a recharge.
     */
    public static String opname="";
    /**
     * Index into spinnerlist. Index 0 is always the "Select Operator" placeholder, so 0 means no
     * operator is chosen.
     */
    public static int spinnerPosition = 0;
    Spinner prepaid_spinner1;
    Dialog statedialog;
    ListView listView;
    /**
     * Code of the operator selected in the spinner; the R-offer button compares it with a fixed
     * set of codes.
     */
    public static String opcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws,
        // so this call has to stay above it.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_operator__recharges);

        spinner_layout = findViewById(R.id.spinner_layout);
        spinnerlayout1 = findViewById(R.id.spinnerlayout1);
        prepaid_spinner1 = findViewById(R.id.prepaid_spinner1);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Stored reference and API ids; each reads as an empty string when nothing was saved under
        // its key.
        SharedPreferences sp = getSharedPreferences("refid", Context.MODE_PRIVATE);
        refrenceid = sp.getString("reiddd", "");
        SharedPreferences sp1 = getSharedPreferences("apiid", Context.MODE_PRIVATE);
        apiidd = sp1.getString("apiiddd", "");
        layoutvalue = findViewById(R.id.layoutvalue);
        customernumber = findViewById(R.id.customernumber);
        customnumberdata = findViewById(R.id.customnumberdata);
        layout_Op1 = findViewById(R.id.layout_Op1);
        layout_Op2 = findViewById(R.id.layout_Op2);
        Op2 = findViewById(R.id.Op2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        roffer = findViewById(R.id.roffer);
        phone = findViewById(R.id.phone);
        amount = findViewById(R.id.amount);
        op_img = findViewById(R.id.operator_img);
        proSwipeButton = findViewById(R.id.swipe_button);
        back = findViewById(R.id.back);
        Op1 = findViewById(R.id.Op1);

        // onBackPressed clears the static prefill values and spinnerPosition; the field resets
        // then clear the views this instance still holds.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                phone.setText("");
                amount.setText("");
                selectop.setText("Select Operator");
            }
        });
        // Shows values that another screen put into the static fields before starting this one.
        phone.setText(mobiledata);
        amount.setText(ammount);
        // Both extra operator fields start hidden; the bill branch of submit hides them again
        // before checking its inputs.
        layout_Op1.setVisibility(View.GONE);
        layout_Op2.setVisibility(View.GONE);
        bplan = findViewById(R.id.bplan);
        // The token is needed by every server call, so it is loaded before the first request; it
        // is an empty string if none was saved.
        SharedPreferences tokenshared = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        tokenvalue = tokenshared.getString("token", "");
        // Asynchronous, so the operator-dialog views created below are ready before the response
        // can arrive on the main thread.
        rechargdetaile(tokenvalue, title);
        selectop = findViewById(R.id.selectop);
        if (opsatuss.equalsIgnoreCase("true")) {
            selectop.setText(opnamee);
        }
        slectopretor = findViewById(R.id.slectopretor);
        // The operator picker dialog is built once here with an empty list; rechargdetaile
        // attaches the adapter when the operator list arrives, and tapping the select-operator
        // icon shows it.
        dialog = new AlertDialog.Builder(this);
        LayoutInflater li = LayoutInflater.from(this);
        View dialoview = li.inflate(R.layout.last_transaction_report, null);
        transactio_rep_recyclerView = dialoview.findViewById(R.id.transactio_rep_recyclerView);
        dialog.setView(dialoview);
        alertDialog = dialog.create();
        transactio_rep_recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with one span gives a single-column list.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        transactio_rep_recyclerView.setLayoutManager(linearLayoutManager);
        transactio_rep_recyclerView.setItemAnimator(new DefaultItemAnimator());
        slectopretor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.show();
            }
        });
        // Places this screen's buttons, fields and layouts into static fields of OperatorAdapter,
        // before rechargdetaile creates the adapter in its callback.
        OperatorAdapter.roffer = roffer;
        OperatorAdapter.phone = phone;
        OperatorAdapter.bplan = bplan;
        OperatorAdapter.customernumber = customernumber;
        OperatorAdapter.customnumberdata = customnumberdata;
        OperatorAdapter.layout_Op1 = layout_Op1;
        OperatorAdapter.layout_Op2 = layout_Op2;

        // The plans button is active only in DTH and prepaid modes. DTH reports the service as
        // unavailable. Prepaid needs exactly 10 digits and a chosen operator, then opens the state
        // list, and picking a state leads to the plan browser.
        bplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phondata = phone.getText().toString();
                String amountdata = amount.getText().toString();
                String secetopretor = selectop.getText().toString();


                if (title.equalsIgnoreCase("DTH")) {
                    Snackbar.make(layoutvalue, "This service not avalibale!", Snackbar.LENGTH_SHORT).show();
                } else if (title.equalsIgnoreCase("PREPAID")) {
                    if (phondata.equalsIgnoreCase("") || phondata.length() != 10) {
                        Snackbar.make(layoutvalue, "please enter your  valid mobile number!", Snackbar.LENGTH_SHORT).show();

                    } else if (opname.equalsIgnoreCase("Select Operator")) {
                        Snackbar.make(layoutvalue, "please select Operator", Snackbar.LENGTH_SHORT).show();
                    } else {
                          /************Dailouge**************/
                        statedialog = new Dialog(Prepaid_Recharges.this);
                        statedialog.setContentView(R.layout.statelayout);
                        listView = statedialog.findViewById(R.id.statelist);
                        statelist();

                        // Stretches the state dialog to fill the screen in both directions.
                        Window window = statedialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                }


            }
        });


        // The button's current text picks the action: "Info" (set in DTH mode) opens DTH details,
        // "View Bill" opens bill details, and any other text runs the prepaid R-offer lookup.
        roffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String buttonText = roffer.getText().toString();
                Log.d("roffer:->", buttonText);
                String secetopretor = selectop.getText().toString();
                if (buttonText.equalsIgnoreCase("Info")) {
                    String phondata = phone.getText().toString();
                    String amountdata = amount.getText().toString();
                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter your  valid DTH number!", Snackbar.LENGTH_SHORT).show();

                    } else if (secetopretor.equalsIgnoreCase("Select Operator")) {
                        Snackbar.make(layoutvalue, "please select operator", Snackbar.LENGTH_SHORT).show();
                    } else {
                        Intent it = new Intent(Prepaid_Recharges.this, DthActivity.class);
                        startActivity(it);
                        // Assigned right after startActivity; the new activity is created later on
                        // the main thread, after this handler returns, so it reads the number
                        // already set.
                        DthActivity.mobilenumber = phondata;
                    }
                } else if (buttonText.equalsIgnoreCase("View Bill")) {
                    Log.d("viewbill->", "inside");
                    String phondata = phone.getText().toString();
                    String custno = customernumber.getText().toString();
                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter your  valid  number!", Snackbar.LENGTH_SHORT).show();

                    } else if (custno.length() != 10) {
                        Snackbar.make(layoutvalue, "please enter Customer mobile  number!", Snackbar.LENGTH_SHORT).show();
                    } else {
                        Intent it = new Intent(Prepaid_Recharges.this, BillInfoActivity.class);
                        startActivity(it);
                        BillInfoActivity.mobilenumber = phondata;
                        BillInfoActivity.custno = custno;
                    }
                } else {
                    String phondata = phone.getText().toString();
                    if (phondata.equalsIgnoreCase("") || phondata.length() != 10) {
                        Snackbar.make(layoutvalue, "please enter your  valid mobile number!", Snackbar.LENGTH_SHORT).show();

                    } else if (opname.equalsIgnoreCase("Select Operator")) {
                        Snackbar.make(layoutvalue, "please select operator", Snackbar.LENGTH_SHORT).show();
                    } else if ("23".equals(opcode) ||"2".equals(opcode)  ||"6".equals(opcode)) {
                        RofferActivity.mobilenumber =phondata;
                        Intent it = new Intent(Prepaid_Recharges.this, RofferActivity.class);
                        // The intent also carries the home category and the new-task flag.
                        it.addCategory(Intent.CATEGORY_HOME);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    } else {

                        Snackbar.make(phone, "This service not available for this operator!", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        });


        // Prepaid only. Reaching exactly 10 characters starts operator detection, and clearing the
        // field resets the spinner to the placeholder and reloads it. Lengths 1 to 9, and more
        // than 10, do nothing, so typing "98765" waits for the remaining digits.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (
                        title.equalsIgnoreCase("PREPAID")) {
                    if (phone.getText().length() == 10) {

                        opretorfactch(phone.getText().toString());
                    } else {
                        if (phone.getText().length() == 0) {
                            spinnerPosition = 0;
                            loadOperatorSpinner(tokenvalue, title);

                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Submit checks the inputs for the current mode, then asks for confirmation; the request
        // is sent only from the confirmation's Yes button.
        proSwipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String phondata = phone.getText().toString();
                String amountdata = amount.getText().toString();
                String Op2_str = Op2.getText().toString();
                String Op1_str = Op1.getText().toString();
                String secetopretor = selectop.getText().toString();
                // DTH checks only that the number and amount are non-empty and an operator label
                // is chosen; on Yes the fields are left filled.
                if (title.equalsIgnoreCase("DTH")) {
                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter your valid DTH number!", Snackbar.LENGTH_SHORT).show();

                    } else if (amountdata.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter amount", Snackbar.LENGTH_SHORT).show();
                    } else if (secetopretor.equalsIgnoreCase("Select Operator")) {
                        Snackbar.make(layoutvalue, "please select operator", Snackbar.LENGTH_SHORT).show();
                    } else {
                        final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(Prepaid_Recharges.this);
                        alert.create();
                        alert.setTitle("Confirm!");
                        alert.setMessage("Are you sure you want recharge of ₹" + amountdata + " at this No. " + phondata + "?");
                        alert.setCancelable(true);
                        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                alert.setCancelable(true);
                            }
                        });
                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences tokenshared = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                String tokenvalue = tokenshared.getString("token", "");
                                // The second-amount argument is fixed at "0" for every recharge
                                // sent from this screen.
                                rechargcall(tokenvalue, opretorcode, amountdata, phondata,stateCode,"0");

                            }
                        });
                        alert.show();
                    }

                } else if (title.equalsIgnoreCase("ELECTRICITY") || title.equalsIgnoreCase("Gas")||title.equalsIgnoreCase("Landline")
                ||title.equalsIgnoreCase("FASTAG")||title.equalsIgnoreCase("BROADBAND")
                        ||title.equalsIgnoreCase("WATER")) {
                    String custno = customernumber.getText().toString();
                    layout_Op1.setVisibility(View.GONE);
                    layout_Op2.setVisibility(View.GONE);
                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter your  valid  number!", Snackbar.LENGTH_SHORT).show();

                    }
                    else if (amountdata.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter ammount", Snackbar.LENGTH_SHORT).show();
                    } else if (secetopretor.equalsIgnoreCase("Select Operator")) {
                        Snackbar.make(layoutvalue, "please select operator", Snackbar.LENGTH_SHORT).show();

                    } else if (custno.length() != 10) {
                        Snackbar.make(layoutvalue, "please enter Customer mobile  number!", Snackbar.LENGTH_SHORT).show();
                    } else {
                        final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(Prepaid_Recharges.this);
                        alert.create();
                        alert.setTitle("Confirm!");
                        alert.setMessage("Are you sure you want pay bill of ₹" + amountdata + " at this No. " + phondata + "?");
                        alert.setCancelable(true);
                        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                alert.setCancelable(true);
                            }
                        });
                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences tokenshared = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                String tokenvalue = tokenshared.getString("token", "");
                                // The local IP argument is sent as an empty string.
                                billsubmitrequestdata(tokenvalue, opretorcode, phondata, custno, amountdata, "", Op1_str, Op2_str);
                                // Both fields are cleared as soon as the request is queued, before
                                // any response arrives.
                                amount.setText("");
                                phone.setText("");

                            }
                        });
                        alert.show();

                    }

                } else if (title.equalsIgnoreCase("PREPAID")) {
                    Log.d("size-->", String.valueOf(phondata.length()));
                    // Rejects fewer than 10 characters, so "98765" fails here while a 10-character
                    // number passes.
                    if (phondata.equalsIgnoreCase("") || phondata.length() < 10) {
                        Snackbar.make(layoutvalue, "please enter your valid Mobile number!", Snackbar.LENGTH_SHORT).show();

                    } else if (opname.equalsIgnoreCase("Select Operator")) {
                        Snackbar.make(layoutvalue, "please select Operator", Snackbar.LENGTH_SHORT).show();
                    } else if (amountdata.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter amount", Snackbar.LENGTH_SHORT).show();
                    } else {
                        final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(Prepaid_Recharges.this);
                        alert.create();
                        alert.setTitle("Confirm!");
                        alert.setMessage("Are you sure you want recharge of ₹" + amountdata + " at this No. " + phondata + "?");
                        alert.setCancelable(true);
                        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                alert.setCancelable(true);
                            }
                        });
                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences tokenshared = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                String tokenvalue = tokenshared.getString("token", "");
                                rechargcall(tokenvalue, opretorcode, amountdata, phondata,stateCode,"0");
                                amount.setText("");
                                phone.setText("");
                            }
                        });
                        alert.show();

                    }

                } else {
                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter your valid Mobile number!", Snackbar.LENGTH_SHORT).show();
                    } else if (secetopretor.equalsIgnoreCase("Select Operator")) {
                        Snackbar.make(layoutvalue, "please select operator", Snackbar.LENGTH_SHORT).show();
                    } else if (amountdata.equalsIgnoreCase("")) {
                        Snackbar.make(layoutvalue, "please enter amount", Snackbar.LENGTH_SHORT).show();
                    } else {
                        final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(Prepaid_Recharges.this);
                        alert.create();
                        alert.setTitle("Confirm!");
                        alert.setMessage("Are you sure you want recharge of ₹" + amountdata + " at this No. " + phondata + "?");
                        alert.setCancelable(true);
                        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                alert.setCancelable(true);
                            }
                        });
                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences tokenshared = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                String tokenvalue = tokenshared.getString("token", "");
                                rechargcall(tokenvalue, opretorcode, amountdata, phondata,stateCode,"0");
                                amount.setText("");
                                phone.setText("");
                            }
                        });
                        alert.show();
                    }
                }
            }
        });


        main_balance = findViewById(R.id.main_balance);
        page_Title = findViewById(R.id.page_title);
        valid = findViewById(R.id.valid);
        // Each mode hides or shows the spinner layouts, sets the number field's hint, input type
        // and length, and hides the buttons it does not use; a title that matches no branch keeps
        // the layout defaults.
        page_Title.setText(title);
        if (title.equalsIgnoreCase("DTH")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            phone.setHint("DTH Number");
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // setFilters replaces any filters already on the field, so the length limit becomes 13
            // characters.
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            roffer.setText("Info");
        } else if (title.equalsIgnoreCase("ELECTRICITY")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            // Switching to plain text input lets the field accept letters and digits for these
            // account numbers.
            phone.setInputType(InputType.TYPE_CLASS_TEXT);
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            phone.setHint("K Number");
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase("Gas")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            phone.setInputType(InputType.TYPE_CLASS_TEXT);
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            phone.setHint("Gas Number");
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase("POSTPAID")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase("Landline")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            phone.setHint("Landline Number");
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);

        } else if (title.equalsIgnoreCase("FASTAG")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            phone.setInputType(InputType.TYPE_CLASS_TEXT);
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            phone.setHint("Vehicle Number");
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        }else if (title.equalsIgnoreCase("GOOGLECARD")) {
                spinner_layout.setVisibility(View.GONE);
                spinnerlayout1.setVisibility(View.VISIBLE);
                phone.setInputType(InputType.TYPE_CLASS_TEXT);
                phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                phone.setHint("Customer Number");
                bplan.setVisibility(View.GONE);
                roffer.setVisibility(View.GONE);
            // GOOGLECARD also loads the operator spinner, though its spinner layout is hidden.
            loadOperatorSpinner(tokenvalue, title);
        }else if (title.equalsIgnoreCase("BROADBAND")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            phone.setInputType(InputType.TYPE_CLASS_TEXT);
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            phone.setHint("Broadband Number");
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
            } else if (title.equalsIgnoreCase("WATER")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            phone.setInputType(InputType.TYPE_CLASS_TEXT);
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            phone.setHint("Water Number");
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        }


        else if (title.equalsIgnoreCase("PREPAID")) {
            spinner_layout.setVisibility(View.VISIBLE);
            spinnerlayout1.setVisibility(View.GONE);
            // Only prepaid shows the spinner at first open; the list loads with spinnerPosition,
            // which is 0 unless a previous selection was kept.
            loadOperatorSpinner(tokenvalue, title);
        }
        // The stored balance is shown as saved; it is an empty string when none exists.
        SharedPreferences sharedPreferences_amount = getSharedPreferences("ammount", Context.MODE_PRIVATE);
        String ammountvaluedata = sharedPreferences_amount.getString("mmoount", "");
        main_balance.setText("Bal ₹ " + ammountvaluedata);
        // The drawable index decides whether a touch can open the contact picker.
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right drawable,
        // and the listed modes get index 1, which fails the check below. A lift inside the right
        // drawable's width at the field's end opens the contacts picker. Returning false lets the
        // field still handle the touch itself.
        phone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int DRAWABLE_RIGHT;

                // Only mobile-number screens open the contact picker from the right-hand drawable
                if (title.equalsIgnoreCase("DTH") || title.equalsIgnoreCase("FASTAG") || title.equalsIgnoreCase("ELECTRICITY")
                        ||title.equalsIgnoreCase("Gas")  ||title.equalsIgnoreCase("Landline") ||title.equalsIgnoreCase("BROADBAND")
                        ||title.equalsIgnoreCase("WATER")) {
                    DRAWABLE_RIGHT = 1;
                } else {
                    DRAWABLE_RIGHT = 2;
                }
                if (DRAWABLE_RIGHT == 2 && event.getAction() == MotionEvent.ACTION_UP) {
                    Drawable rightDrawable = phone.getCompoundDrawables()[DRAWABLE_RIGHT];
                    if (rightDrawable != null) {
                        int drawableWidth = rightDrawable.getBounds().width();
                        if (event.getRawX() >= (phone.getRight() - drawableWidth)) {
                            Intent intent = new Intent(
                                    Intent.ACTION_PICK,
                                    ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, PICK_CONTACT);
                        }
                    }
                }
                return false;
            }
        });
        // The activity itself is a second watcher on both fields; its callbacks compare hash codes
        // of the text to work out which field changed.
        phone.addTextChangedListener(this);
        amount.addTextChangedListener(this);
    }

    /**
     * Shows the warning view when the number length is out of range for the mode. DTH accepts 6 to
     * 13 characters, so 5 shows it and 13 hides it; prepaid and postpaid need exactly 10, so 9
     * shows it. Other modes never show it.
     */
    private void validate() {


        if (title.equalsIgnoreCase("DTH")) {
            if (phone.getText().length() > 13 || phone.getText().length() < 6) {
                valid.setVisibility(View.VISIBLE);
            } else {
                valid.setVisibility(View.GONE);
            }
        } else if (title.equalsIgnoreCase("Prepaid") || title.equalsIgnoreCase("Postpaid")) {
            if (phone.getText().length() != 10) {
                valid.setVisibility(View.VISIBLE);
            } else {
                valid.setVisibility(View.GONE);
            }
        } else {
            valid.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        Log.d("code-->", String.valueOf(requestCode));
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns null data and is ignored.
        if (requestCode == PICK_CONTACT && data != null) {
            Uri contactData = data.getData();
            // This cursor is managed by the activity, while the phone-number cursor below is
            // closed by hand.
            Cursor contact = managedQuery(contactData, null, null, null, null);
            if (contact.moveToFirst()) {
                String id = contact.getString(contact.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                // Looks up the phone numbers of the picked contact by its id.
                Cursor phones = getContentResolver()
                        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                Log.d("mobile-->", "yes in");
                // A contact without a number leaves the field as it is.
                if (phones.moveToFirst()) {
                    // Takes the contact's first number, removes "+91" and every whitespace
                    // character, so "+91 98765 43210" becomes "9876543210". Setting it fires the
                    // text watchers, and in prepaid mode a 10-digit result starts operator
                    // detection.
                    String cNumber = (phones.getString((phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))).replace("+91", "")).replaceAll("\\s", "");
                    Log.d("number", cNumber);
                    phone.setText(cNumber);
                }
                phones.close();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // Only edits in the number field run validate.
        if (phone.getText().hashCode() == cs.hashCode()) {
            validate();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An amount of exactly "0" is erased, so the field cannot start with a lone zero; "10" or
        // "05" stay unchanged.
        if (amount.getText().hashCode() == s.hashCode()) {
            if (amount.getText().toString().equals("0")) {
                amount.getText().clear();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Resets the shared statics before leaving so the next launch of this screen starts
        // without old values.
        mobiledata = "";
        ammount = "";
        spinnerPosition = 0;
        super.onBackPressed();
    }

    /********************************Bill payment****************************/

    private void billsubmitrequestdata(String tokenvalue, String opretorcode, String phondata, String custno,
                                       String amountdata, String localIpAddress, String op_one, String optwo) {
        // A progress dialog covers the screen until the bill request answers or fails.
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();

        // The four empty strings fill request fields this screen does not collect.
        Call<BillInfoPojo> billSubmitCall = Api.getClint().billsubmitdata(tokenvalue, opretorcode, phondata, custno, amountdata,
                localIpAddress, "", "",
                "", "", op_one, optwo);
        billSubmitCall.enqueue(new Callback<BillInfoPojo>() {
            @Override
            public void onResponse(Call<BillInfoPojo> call, final Response<BillInfoPojo> response) {
                progressDialog.dismiss();
                // ERROR "0" shows success or failure depending on STATUS. ERROR "1" shows an error
                // that leaves the screen, and any other code a warning that leaves it open. An
                // HTTP error has no body and shows nothing.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        String message = response.body().getMESSAGE();
                        String staus = response.body().getSTATUS();
                        progressDialog.dismiss();
                        // STATUS "FAILED", compared ignoring case, shows an error dialog; any
                        // other status shows a success dialog with the status as its button text.
                        if (staus.equalsIgnoreCase("FAILED")) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.ERROR_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setConfirmText(staus);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    // Confirming the result leaves the screen through
                                    // onBackPressed, which also resets the shared statics.
                                    onBackPressed();
                                }
                            });
                        } else {
                            SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setConfirmText(staus);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    onBackPressed();
                                }
                            });

                        }
                    } else if (response.body().getERROR().equals("1")) {
                        SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.ERROR_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                onBackPressed();
                            }
                        });
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);
                    } else {
                        SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.WARNING_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The warning dialog only closes, leaving the screen open so the
                                // user can retry.
                                pDialog.dismiss();

                            }
                        });


                    }
                }
            }

            @Override
            public void onFailure(Call<BillInfoPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Prepaid_Recharges.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


    /********************************Recharge****************************/
    private void rechargcall(String tokenid, String Operatorcode, String amounts, String number,String circle,String RCSecondAmount) {
        // A progress dialog covers the screen until the recharge request answers or fails.
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<RechargPojo> rechargeCall = Api.getClint().recharg(tokenid, Operatorcode, amounts, number,circle,RCSecondAmount);
        rechargeCall.enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, final Response<RechargPojo> response) {
                progressDialog.dismiss();

                // An HTTP error has no body and shows nothing.
                if (response.body() != null) {
                    // ERROR "0" shows a success dialog; "9" goes to the auth dialog; any other
                    // code shows the server message as a toast and keeps the entered values.
                    if (response.body().getERROR().equals("0")) {
                        String message = response.body().getMESSAGE();
                        SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(message);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                phone.setHint("Mobile No.");
                                amount.setHint("Amount");
                                selectop.setHint("Select Operator");
                                // After a confirmed success the statics are reset to their empty
                                // state and spinnerPosition goes back to the placeholder before
                                // Home is opened.
                                mobiledata = "";
                                ammount = "";
                                opnamee ="Select Operator";
                                opretorcode = " ";
                                spinnerPosition = 0;
                                Intent it = new Intent(Prepaid_Recharges.this, Home.class);
                                startActivity(it);


                            }
                        });
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);
                    } else {
                        Toast.makeText(Prepaid_Recharges.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Prepaid_Recharges.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }



    /********************************State list****************************/

    private void statelist() {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The state list comes from the R-offer client with the fixed argument 1.
        Call<PojoStateList> stateListCall = Api.getRoffer().statelist(1);
        stateListCall.enqueue(new Callback<PojoStateList>() {
            @Override
            public void onResponse(Call<PojoStateList> call, Response<PojoStateList> response) {
                dialog.dismiss();
                // Only an HTTP success is examined; any other response just closes the progress
                // dialog.
                if (response.isSuccessful()) {
                    PojoStateList report = response.body();
                    if (report.getError().equals("0")) {
                        // Names are added in server order, so a list row's position is the same
                        // index in stateList.
                        ArrayList<StateData> stateList = report.getDATA();
                        ArrayList<String> stateNames = new ArrayList<>();
                        if (stateList != null) {
                            for (int i = 0; i < stateList.size(); i++) {
                                StateData stateData = stateList.get(i);
                                stateNames.add(stateData.getStateName());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(Prepaid_Recharges.this, R.layout.statename, R.id.stateName, stateNames);
                            listView.setAdapter(adapter);
                            // The state dialog appears only when the list data is non-null;
                            // otherwise nothing is shown.
                            statedialog.show();
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Stores the chosen state's code for later recharges, then
                                    // copies the typed number into each plan screen before opening
                                    // the plan browser.
                                    stateCode = stateList.get(position).getStatecode();
                                    BrowserOffer_frgmnet.mobilenumber = phone.getText().toString();
                                    SelectTopup.mobilenumber = phone.getText().toString();
                                    SelectthreeGFourG.mobilenumber = phone.getText().toString();
                                    SelectRateCutter.mobilenumber = phone.getText().toString();
                                    SelectSms.mobilenumber = phone.getText().toString();
                                    SelectRomaing.mobilenumber = phone.getText().toString();
                                    SelectCombo.mobilenumber = phone.getText().toString();
                                    SelectFRC.mobilenumber = phone.getText().toString();
                                    Intent it = new Intent(Prepaid_Recharges.this, BrowserFrag.class);
                                    startActivity(it);
                                    statedialog.dismiss();

                                }
                            });
                        }
                    } else {
                        Snackbar.make(phone, "Somthing going wrong!", Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoStateList> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(Prepaid_Recharges.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }


    /********************************Opretor Detailes****************************/

    private void rechargdetaile(String tokenid, final String mode) {
        // Loads the operator list for the picker dialog; title is passed as the mode, so the list
        // matches the screen.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<OpretorsPojo> operatorsCall = Api.getClint().opretorsdetaile(tokenid, mode);
        Log.d("data->", mode + " " + tokenid);
        operatorsCall.enqueue(new Callback<OpretorsPojo>() {
            @Override
            public void onResponse(Call<OpretorsPojo> call, final Response<OpretorsPojo> response) {
                dialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        // Each operator becomes a menu entry with its code, name and image path.
                        for (int i = 0; i < response.body().getOperator().size(); i++) {
                            String opcodenew = response.body().getOperator().get(i).getOpcodenew();
                            String operatorname = response.body().getOperator().get(i).getOperatorname();
                            String operator_img = response.body().getOperator().get(i).getOperator_img();
                            opretermenus.add(new Opretermenu(opcodenew, operatorname, operator_img));
                        }
                        OperatorAdapter operatorAdapter = new OperatorAdapter(Prepaid_Recharges.this, opretermenus);
                        transactio_rep_recyclerView.setAdapter(operatorAdapter);
                        operatorAdapter.notifyDataSetChanged();
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);
                    } else {
                        Toast.makeText(Prepaid_Recharges.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // A network failure only closes the progress dialog and leaves the picker list empty.
            @Override
            public void onFailure(Call<OpretorsPojo> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }



    /**
     * Fetches the operators for the mode and rebuilds the spinner: index 0 is the placeholder,
     * indexes 1 and up are the operators in server order. The selection is set to spinnerPosition,
     * so a position chosen by operator detection or a previous pick is restored. Called on opening
     * in prepaid and google card modes, when the number field is cleared, and after each detection
     * result.
     */
    void loadOperatorSpinner(String tokenid,String mode) {
        try {

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Log.d("mode: ", "yssdsd"+mode);
            Call<OpretorsPojo> operatorsCall = Api.getClint().opretorsdetaile(tokenid,mode);
            // Attach the callback to the call
            operatorsCall.enqueue(new Callback<OpretorsPojo>() {
                                            @Override
                                            public void onResponse(Call<OpretorsPojo> call, Response<OpretorsPojo> response) {
                                                // dismiss can throw IllegalArgumentException when
                                                // the dialog's window is no longer attached, for
                                                // example after the activity has gone; it is ignored
                                                // here.
                                                try{
                                                    dialog.dismiss();
                                                }catch(IllegalArgumentException e){}
                                                if (response.isSuccessful()) {
                                                    OpretorsPojo report = response.body();
                                                    // Code "9" goes to the auth dialog; "0" rebuilds the
                                                    // spinner; any other code shows the server message
                                                    // in a snackbar.
                                                    if (report.getERROR().equals("9")) {
                                                        Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);
                                                    } else {
                                                        if (report.getERROR().equals("0")) {

                                                            spinnerlist.clear();
                                                            spinnerlist.add(new OpretorsPojo.OperatorBean("0", "Select Operator", ""));
                                                            for (int i = 0; i < report.getOperator().size(); i++) {
                                                                String code = response.body().getOperator().get(i).getOpcodenew();
                                                                String name_code = response.body().getOperator().get(i).getOperatorname();
                                                                String img_code = response.body().getOperator().get(i).getOperator_img();
                                                                spinnerlist.add(new OpretorsPojo.OperatorBean(code, name_code, img_code));

                                                            }

                                                            spinnerAdap = new SpinnerAdap(Prepaid_Recharges.this, spinnerlist);
                                                            prepaid_spinner1.setAdapter(spinnerAdap);
                                                            // The position is applied before the listener is
                                                            // attached; only the listener copies the chosen
                                                            // operator into the static fields.
                                                            prepaid_spinner1.setSelection(spinnerPosition);
                                                            prepaid_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                @Override
                                                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                                    // opcode is written only here; until the spinner
                                                                    // reports a selection it is null, which the roffer
                                                                    // handler treats as no R-offer operator.
                                                                    opcode = String.valueOf(spinnerlist.get(i).getOpcodenew());
                                                                    // The image path loses every "~" and is prefixed
                                                                    // with the panel host, so a path like "~/img/a.png"
                                                                    // becomes the host followed by "/img/a.png".
                                                                    String[] imgurl = {String.valueOf(spinnerlist.get(i).getOperator_img())};
                                                                    String picurl = "";
                                                                    if (imgurl[0] != null) {
                                                                        imgurl[0] = imgurl[0].replace("~", "");
                                                                        picurl = "http://panel.example".concat(imgurl[0]);
                                                                        Glide.with(Prepaid_Recharges.this).load(picurl).into(op_img);
                                                                    } else {

                                                                        Glide.with(Prepaid_Recharges.this).load(picurl).into(op_img);
                                                                    }
                                                                    // The chosen code is also the one sent by recharge
                                                                    // and bill requests.
                                                                    opretorcode = opcode;
                                                                    // Remembering the index lets a later reload of the
                                                                    // spinner reselect the same operator.
                                                                    spinnerPosition = i;
                                                                    opname = spinnerlist.get(i).getOperatorname();
                                                                    // Each plan and offer screen reads the operator from
                                                                    // its own static fields, so all of them are updated
                                                                    // on every selection.
                                                                    BrowserFrag.opretorcode =opcode;
                                                                    BrowserFrag.opnam = opname;
                                                                    BrowserOffer_frgmnet.opretorcode =opcode;
                                                                    BrowserOffer_frgmnet.opnam = opname;
                                                                    SelectTopup.opretorcode =opcode;
                                                                    SelectTopup.opnam = opname;
                                                                    SelectthreeGFourG.opretorcode =opcode;
                                                                    SelectthreeGFourG.opnam = opname;
                                                                    SelectRateCutter.opretorcode =opcode;
                                                                    SelectRateCutter.opnam = opname;
                                                                    RofferActivity.opretorcode =opcode;
                                                                    RofferActivity.opnam = opname;
                                                                    RofferActivity.image = spinnerlist.get(i).getOperator_img();
                                                                    SelectSms.opretorcode =opcode;
                                                                    SelectSms.opnam = opname;
                                                                    SelectRomaing.opretorcode =opcode;
                                                                    SelectRomaing.opnam = opname;
                                                                    SelectCombo.opretorcode =opcode;
                                                                    SelectCombo.opnam = opname;
                                                                    SelectFRC.opretorcode =opcode;
                                                                    SelectFRC.opnam = opname;
                                                                }

                                                                @Override
                                                                public void onNothingSelected(AdapterView<?> adapterView) {

                                                                }
                                                            });
                                                        } else {
                                                            Snackbar.make(prepaid_spinner1, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                                                        }
                                                    }
                                                } else {
                                                    // An HTTP error shows a short fixed toast and leaves
                                                    // the spinner as it was.
                                                    Toast.makeText(Prepaid_Recharges.this, "no", Toast.LENGTH_LONG).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<OpretorsPojo> call, Throwable t) {
                                                dialog.dismiss();
                                                Toast.makeText(Prepaid_Recharges.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                                            }
                                        }

            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /********************************auto detect the operator****************************/
    private void opretorfactch(String number) {
        // Asks the detection service for the number's operator and selects it in the spinner.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<OpretorFatchPojo> rofferCall = Api.getRoffer().geopretors(id, pass, number);
        rofferCall.enqueue(new Callback<OpretorFatchPojo>() {
            @Override
            public void onResponse(Call<OpretorFatchPojo> call, Response<OpretorFatchPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    OpretorFatchPojo detected = response.body();
                    // STATUS "1" maps known operator names, compared ignoring case, to fixed
                    // spinner indexes such as 1, 3, 5 and 6; these match only if the server lists
                    // operators in that order after the placeholder. An unknown name falls back to
                    // 0, the placeholder. The spinner is then reloaded so the index takes effect.
                    if (detected.getSTATUS().equals("1")) {

                        if (detected.getOperator().equalsIgnoreCase("AIRTEL")) {

                            spinnerPosition = 1;
                        } else if (detected.getOperator().equalsIgnoreCase("Reliance Jio Infocomm Limited")) {

                            spinnerPosition = 5;

                        } else if (detected.getOperator().equalsIgnoreCase("VODAFONE")
                                || detected.getOperator().equalsIgnoreCase("IDEA")
                                || detected.getOperator().equalsIgnoreCase("VI")) {

                            spinnerPosition = 6;
                        } else if (detected.getOperator().equalsIgnoreCase("BSNL GSM")) {

                            spinnerPosition = 3;
                        } else if (detected.getOperator().equalsIgnoreCase("IDEA")) {

                            spinnerPosition = 2;
                        } else {
                            spinnerPosition = 0;
                        }
                        loadOperatorSpinner(tokenvalue,title);

                    }
                    // STATUS "3" resets the spinner to the placeholder. Every other status, "1"
                    // included, also shows the response message as a toast.
                    if (detected.getSTATUS().equals("3")) {

                        spinnerPosition = 0;
                        loadOperatorSpinner(tokenvalue,title);

                    } else {
                        Toast.makeText(Prepaid_Recharges.this, detected.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<OpretorFatchPojo> call, Throwable t) {
                // A failed detection leaves spinnerPosition and the current spinner unchanged.
                dialog.dismiss();
                Toast.makeText(Prepaid_Recharges.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
