/*
 * Builds the post-login screen. It publishes the balance view through a static field, places a
 * Bottom_Home fragment in its container, and lays out a service grid whose adapter receives the
 * parallel label and icon arrays. The notification and feedback buttons open their own screens.
 */
package com.jallavan.neww.mewadawallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The main screen after login: the balance, the Bottom_Home dashboard and the grid of services.
 */
public class Home extends AppCompatActivity {
    /** Bottom_Home writes the closing balance here. */
    public static TextView main_balance;

    /** Every label that BottomRechargeAdapter handles, with its icon at the same index. */
    String[] labels = {"Prepaid", "Postpaid", "DTH", "Electricity", "Gas", "Landline", "FASTAG", "GOOGLECARD",
            "BROADBAND", "WATER", "IMPS/NEFT", "Add Package", "Add User", "Users List", "Credit", "Debit",
            "User Payment Request", "Payment Status", "Bank Details", "Payment Request", "Commission",
            "Recharge Report", "Transaction Report", "Money Transfer Report", "Complaint Report", "Logout"};
    /**
     * This array must match labels in length and order, 26 entries each, because the adapter pairs
     * the two by index.
     */
    int[] icons = {R.drawable.ic_prepaid, R.drawable.ic_postpaid, R.drawable.ic_dth, R.drawable.ic_electricity,
            R.drawable.ic_gas, R.drawable.ic_landline, R.drawable.ic_fastag, R.drawable.ic_googlecard,
            R.drawable.ic_broadband, R.drawable.ic_water, R.drawable.ic_imps, R.drawable.ic_add_package,
            R.drawable.ic_add_user, R.drawable.ic_users_list, R.drawable.ic_credit, R.drawable.ic_debit,
            R.drawable.ic_user_payment_request, R.drawable.ic_payment_status, R.drawable.ic_bank_details,
            R.drawable.ic_payment_request, R.drawable.ic_commission, R.drawable.ic_recharge_report,
            R.drawable.ic_transaction_report, R.drawable.ic_money_transfer_report, R.drawable.ic_complaint_report,
            R.drawable.ic_logout};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        main_balance = findViewById(R.id.main_balance);
        // The transaction commits asynchronously, so Bottom_Home runs after main_balance is
        // assigned above. replace removes anything already in home_container first.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, new Bottom_Home()).commit();

        RecyclerView grid = findViewById(R.id.home_grid);
        // With four columns, the 26 services fill six full rows and two cells of a seventh.
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(new BottomRechargeAdapter(this, icons, labels));

        findViewById(R.id.notification).setOnClickListener(v -> startActivity(new Intent(this, NotificationPage.class)));
        findViewById(R.id.feedback).setOnClickListener(v -> startActivity(new Intent(this, Feedback.class)));
    }
}
