/*
 * Shows a grid of service tiles built from two parallel arrays, icon resource ids and labels, and
 * routes each tap by matching the tile's displayed label text. Recharge and bill labels open
 * Prepaid_Recharges through prepaid_Recharges, then write the same category string into the static
 * title fields of Prepaid_Recharges and OperatorAdapter, which this adapter shares with those
 * classes. Other labels open their own screens, some through startWithTransition so the tile icon
 * animates into the next screen. IMPS/NEFT first checks the stored user type, and Logout clears
 * three preference files after a confirm dialog.
 */
package com.jallavan.neww.mewadawallet;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

class BottomRechargeAdapter extends RecyclerView.Adapter<BottomRechargeAdapter.MyViewHolder> {
    /**
     * Drawable ids, paired by index with nameItem; getItemCount uses only nameItem, so this array
     * must be at least as long or binding throws.
     */
    int[] imgItem;
    /**
     * Tile labels; each is also the key the click handler matches on, so changing a label's text
     * here changes where its tile leads.
     */
    String[] nameItem;
    /**
     * Hosting activity, used as the Context for intents, preferences and dialogs and as the source
     * activity for scene transitions.
     */
    FragmentActivity activity;

    /**
     * Keeps references to the passed arrays rather than copies, and both are read again on every
     * bind.
     */
    public BottomRechargeAdapter(FragmentActivity activity, int[] imgItem, String[] nameItem) {
        this.activity = activity;
        this.imgItem = imgItem;
        this.nameItem = nameItem;
    }

    @NonNull
    @Override
    public BottomRechargeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_recharge_item, parent, false);
        return new BottomRechargeAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.itemimg.setImageResource(imgItem[position]);
        holder.itemname.setText(nameItem[position]);

        // The listener is set again on each bind and captures this holder, so a tap acts on
        // whatever label the holder shows at tap time, not at bind time.
        holder.tileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching is exact and case-sensitive against the label text; a label found in
                // neither if-chain makes the tap do nothing.
                if (holder.itemname.getText().equals("Prepaid")) {
                    // startActivity only queues the launch, and the new screen is created after
                    // this handler returns, so the static titles set on the next lines are already
                    // in place by then.
                    prepaid_Recharges("PREPAID");
                    Prepaid_Recharges.title = "PREPAID";
                    OperatorAdapter.title = "PREPAID";
                } else if (holder.itemname.getText().equals("Postpaid")) {
                    prepaid_Recharges("POSTPAID");
                    Prepaid_Recharges.title = "POSTPAID";
                    OperatorAdapter.title = "POSTPAID";
                } else if (holder.itemname.getText().equals("DTH")) {
                    prepaid_Recharges("DTH");
                    Prepaid_Recharges.title = "DTH";
                    OperatorAdapter.title = "DTH";
                } else if (holder.itemname.getText().equals("Electricity")) {
                    prepaid_Recharges("ELECTRICITY");
                    OperatorAdapter.title = "ELECTRICITY";
                    Prepaid_Recharges.title = "ELECTRICITY";
                } else if (holder.itemname.getText().equals("Gas")) {
                    // Gas and Landline pass mixed-case titles while the other categories are upper
                    // case; whatever reads the title sees these exact strings.
                    prepaid_Recharges("Gas");
                    OperatorAdapter.title = "Gas";
                    Prepaid_Recharges.title = "Gas";
                } else if (holder.itemname.getText().equals("Landline")) {
                    prepaid_Recharges("Landline");
                    OperatorAdapter.title = "Landline";
                    Prepaid_Recharges.title = "Landline";
                } else if (holder.itemname.getText().equals("FASTAG")) {
                    prepaid_Recharges("FASTAG");
                    OperatorAdapter.title = "FASTAG";
                    Prepaid_Recharges.title = "FASTAG";
                } else if (holder.itemname.getText().equals("GOOGLECARD")) {
                    prepaid_Recharges("GOOGLECARD");
                    OperatorAdapter.title = "GOOGLECARD";
                    Prepaid_Recharges.title = "GOOGLECARD";
                } else if (holder.itemname.getText().equals("BROADBAND")) {
                    prepaid_Recharges("BROADBAND");
                    OperatorAdapter.title = "BROADBAND";
                    Prepaid_Recharges.title = "BROADBAND";
                } else if (holder.itemname.getText().equals("WATER")) {
                    prepaid_Recharges("WATER");
                    OperatorAdapter.title = "WATER";
                    Prepaid_Recharges.title = "WATER";
                }
                // A second, separate chain; each label appears in only one of the two chains, so
                // one tap never starts two screens.
                if (holder.itemname.getText().equals("IMPS/NEFT")) {
                    // The user type is read from key user in the usertype file; a missing value
                    // gives "", which is not retailer, so the Snackbar is shown instead.
                    SharedPreferences preferences = activity.getSharedPreferences("usertype", Context.MODE_PRIVATE);
                    String type = preferences.getString("user", "");
                    if (type.equalsIgnoreCase("retailer")) {
                        Intent intent = new Intent(activity, DmtOperator.class);
                        intent.putExtra("title", "Money Transfer");
                        activity.startActivity(intent);
                    } else {
                        Snackbar.make(holder.itemimg, "This service not available !", Snackbar.LENGTH_LONG).show();
                    }
                }
                else if (holder.itemname.getText().equals("Add Package")) {
                    Intent intent = new Intent(activity, AddPakage.class);
                    intent.putExtra("title", "Add Package");
                    // startWithTransition animates the tile icon into the next screen; plain
                    // startActivity calls skip the shared-element transition.
                    startWithTransition(intent, holder.itemimg);
                } else if (holder.itemname.getText().equals("Add User")) {
                    Intent intent = new Intent(activity, Add_User.class);
                    intent.putExtra("title", "Add User");
                    startWithTransition(intent, holder.itemimg);
                } else if (holder.itemname.getText().equals("Users List")) {
                    Intent intent = new Intent(activity, UsersList.class);
                    intent.putExtra("title", "Users List");
                    activity.startActivity(intent);
                } else if (holder.itemname.getText().equals("Credit")) {
                    Intent intent = new Intent(activity, Credit.class);
                    intent.putExtra("title", "CREDIT");
                    startWithTransition(intent, holder.itemimg);
                } else if (holder.itemname.getText().equals("Debit")) {
                    // Credit and Debit open the same Credit screen and differ only in the title
                    // extra.
                    Intent intent = new Intent(activity, Credit.class);
                    intent.putExtra("title", "DEBIT");
                    startWithTransition(intent, holder.itemimg);
                } else if (holder.itemname.getText().equals("User Payment Request")) {
                    Intent intent = new Intent(activity, UserPaymentRequest.class);
                    intent.putExtra("title", "USER REQUEST");
                    startWithTransition(intent, holder.itemimg);
                } else if (holder.itemname.getText().equals("Payment Status")) {
                    // Shares UserPaymentRequest with the previous branch; only the title extra
                    // tells the two uses apart.
                    Intent intent = new Intent(activity, UserPaymentRequest.class);
                    intent.putExtra("title", "PAYMENT STATUS");
                    startWithTransition(intent, holder.itemimg);
                } else if (holder.itemname.getText().equals("Bank Details")) {
                    Intent intent = new Intent(activity, BankDetails.class);
                    intent.putExtra("title", "Bank Details");
                    activity.startActivity(intent);
                } else if (holder.itemname.getText().equals("Payment Request")) {
                    Intent intent = new Intent(activity, PaymentRequest.class);
                    intent.putExtra("title", "Payment Request");
                    startWithTransition(intent, holder.itemimg);
                } else if (holder.itemname.getText().equals("Commission")) {
                    Intent intent = new Intent(activity, Commission.class);
                    intent.putExtra("title", "Commission");
                    activity.startActivity(intent);
                } else if (holder.itemname.getText().equals("Recharge Report")) {
                    Intent intent = new Intent(activity, Recharge_Report.class);
                    intent.putExtra("title", "Recharge Report");
                    activity.startActivity(intent);
                } else if (holder.itemname.getText().equals("Transaction Report")) {
                    Intent intent = new Intent(activity, TransactionReport.class);
                    intent.putExtra("title", "Transaction Report");
                    activity.startActivity(intent);
                } else if (holder.itemname.getText().equals("Money Transfer Report")) {
                    SharedPreferences preferences = activity.getSharedPreferences("usertype", Context.MODE_PRIVATE);
                    String type = preferences.getString("user", "");
                    if (type.equalsIgnoreCase("retailer")) {
                        Intent intent = new Intent(activity, MoneyTransferReport.class);
                        intent.putExtra("title", "Money Transfer Report");
                        startWithTransition(intent, holder.itemimg);
                    } else {
                        Intent intent = new Intent(activity, MoneyTransferReport.class);
                        intent.putExtra("title", "Money Transfer Report");
                        startWithTransition(intent, holder.itemimg);
                    }

                } else if (holder.itemname.getText().equals("Complaint Report")) {
                    Intent intent = new Intent(activity, ComplaintReport.class);
                    intent.putExtra("title", "Complaint Report");
                    activity.startActivity(intent);
                } else if (holder.itemname.getText().equals("Logout")) {
                    // With setCancelable(false), back presses and outside taps cannot close the
                    // dialog, so only Cancel or Confirm ends it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Do you Want to logout");
                    builder.setIcon(R.drawable.applogo);
                    builder.setTitle(activity.getString(R.string.app_name));

                    builder.setCancelable(false);

                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    });

                    builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //user logout
                            SharedPreferences tokenPreferences = activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                            // Clears the token, user type and general preferences files in turn;
                            // clear removes every key in each file.
                            SharedPreferences.Editor editor = tokenPreferences.edit();
                            editor.clear();
                            editor.apply();
                            editor.commit();

                            SharedPreferences userTypePreferences = activity.getSharedPreferences("usertype", Context.MODE_PRIVATE);
                            SharedPreferences.Editor userTypeEditor = userTypePreferences.edit();
                            userTypeEditor.clear();
                            userTypeEditor.apply();
                            userTypeEditor.commit();

                            SharedPreferences preferences = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
                            SharedPreferences.Editor preferencesEditor = preferences.edit();
                            preferencesEditor.clear();
                            preferencesEditor.apply();
                            preferencesEditor.commit();
                            // Login is started and the host activity is then finished, so this
                            // screen is removed from the back stack.
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finish();

                            dialog.dismiss();

                            Toast.makeText(activity, "Logout Successfully", Toast.LENGTH_SHORT).show();
                        }
                    });


                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // getButton returns the dialog's buttons only after show() has run, which is
                    // why the colouring comes after alertDialog.show().
                    Button yesBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button noBtn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    yesBtn.setTextColor(Color.parseColor("#244B9A"));
                    noBtn.setTextColor(Color.parseColor("#244B9A"));
                }

            }
        });
    }

    /**
     * Links the tile icon to the shared-element name "trans", which the target screen's view must
     * also carry for the animation to match them; scene transitions need Lollipop or later, so
     * older versions fall back to a plain start.
     */
    private void startWithTransition(Intent intent, ImageView itemimg) {
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<View, String>(itemimg, "trans");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(activity, pairs);
            activity.startActivity(intent, activityOptions.toBundle());
        } else
            activity.startActivity(intent);

    }

    /**
     * Opens Operators with the given category as the title extra.
     */
    private void operatorActivity(String name) {
        Intent intent = new Intent(activity, Operators.class);
        intent.putExtra("title", name);
        activity.startActivity(intent);
    }

    /**
     * Opens Prepaid_Recharges with the category as the title extra; the click handler also sets
     * the static title to the same string.
     */
    private void prepaid_Recharges(String name) {
        Intent intent = new Intent(activity, Prepaid_Recharges.class);
        intent.putExtra("title", name);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return nameItem.length;
    }


    /**
     * Holds one tile's icon, label and clickable container, looked up by the ids in
     * bottom_recharge_item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView itemimg;
        TextView itemname;
        LinearLayout tileLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemimg = itemView.findViewById(R.id.rech_img);
            itemname = itemView.findViewById(R.id.rech_name);
            tileLayout = itemView.findViewById(R.id.recharge_item_layout);
        }

    }
}
