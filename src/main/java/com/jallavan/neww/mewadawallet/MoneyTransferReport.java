/*
 * Shows the user's money-transfer history in a list. onCreate binds the views, reads the saved
 * login token and sets up the RecyclerView, then calls moneyTransHistory once. That method shows a
 * progress dialog and sends the token in an asynchronous Retrofit request. The reply's ERROR code
 * picks the outcome: "9" opens an auth dialog, "0" fills the list or shows an empty-data
 * background, and any other code shows the server message. A network failure closes the dialog and
 * shows a timeout toast.
 */
package com.jallavan.neww.mewadawallet;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallavan.neww.mewadawallet.Adapters.MoneyTransferHistoryAdapter;
import com.jallavan.neww.mewadawallet.pojo.MONEYHISREPORT;
import com.jallavan.neww.mewadawallet.pojo.PojoMoneyTransHis;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferReport extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    String token;
    RecyclerView recyclerView;
    /**
     * Holds the rows from the last successful reply; the adapter is given this same list
     * reference.
     */
    ArrayList<MONEYHISREPORT> trahislist = new ArrayList<>();
    ImageView back;
    SwipeRefreshLayout refreshLayout;
    LinearLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer_report);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        frameLayout = findViewById(R.id.frameLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        sharedPreferences= getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // Null when no token was saved; the value is passed to the request as it is.
        token= sharedPreferences.getString("token",null);
        recyclerView = findViewById(R.id.credit_recycle);
        // Tells the RecyclerView that adapter changes don't alter its own size, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        // History loads once per creation; nothing in this class reloads it later.
        moneyTransHistory();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void moneyTransHistory(){
        // Restores the list and the plain background before each load, undoing the empty-state
        // view that a previous "No Record Availble" reply may have set.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog=new ProgressDialog(this);
        dialog.setMessage("Please wait..."
        );
        // Outside taps can't close the dialog, so it stays up until the callback dismisses it on a
        // reply or a failure.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<PojoMoneyTransHis> money_trans_history= Api.getClint().money_transaction_history_callback(token);
        money_trans_history.enqueue(new Callback<PojoMoneyTransHis>() {
            @Override
            public void onResponse(Call<PojoMoneyTransHis> call, Response<PojoMoneyTransHis> response) {
                // Dismissed before any check so the dialog closes on every reply, including
                // non-2xx replies, which show nothing else.
                dialog.dismiss();
                if (response.isSuccessful()){
                    PojoMoneyTransHis report =response.body();
                    // ERROR is a string code, so it is compared with equals rather than as a
                    // number.
                    if (report.getERROR().equals("9")){
                        Dialogclass.authdialog(MoneyTransferReport.this,response.body().getMESSAGE(),MoneyTransferReport.this);
                    }else if(report.getERROR().equals("0")){
                            trahislist= report.getREPORT();
                            if (trahislist !=null){
                                MoneyTransferHistoryAdapter moneyTransferHistoryAdapter = new MoneyTransferHistoryAdapter(getApplicationContext(), trahislist);
                                recyclerView.setAdapter(moneyTransferHistoryAdapter);
                            }else {
                                // The empty-state drawable appears only for this exact message
                                // text; a null report with any other message leaves the list
                                // visible with no adapter.
                                if (report.getMESSAGE().equals("No Record Availble")){
                                    recyclerView.setVisibility(View.GONE);
                                    frameLayout.setBackgroundDrawable( ContextCompat.getDrawable(MoneyTransferReport.this,R.drawable.empty_data_set));
                                }
                            }
                    } else {
                        // Any code other than "0" or "9" shows the server's message in a long
                        // snackbar anchored to refreshLayout.
                        Snackbar.make(refreshLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoMoneyTransHis> call, Throwable t) {
                dialog.dismiss();
                // Retrofit calls onFailure for network errors or failures while handling the
                // response, and this toast text is the same for every cause.
                Toast.makeText(MoneyTransferReport.this,"Connection Time OUT!",Toast.LENGTH_LONG).show();
            }
        });
    }
}
