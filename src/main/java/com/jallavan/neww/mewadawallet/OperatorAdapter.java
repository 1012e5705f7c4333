/*
 * Adapter for an operator picker: each row shows an operator's icon and name. Binding builds the
 * icon URL from a fixed host prefix plus the image path with "~" removed, and Glide loads it.
 * Tapping a row copies the operator id (and often its name) into static fields of many screens,
 * switches shared Prepaid_Recharges views for bill categories chosen by the static title, sets the
 * selected name and dismisses Prepaid_Recharges.alertDialog. When title names a bill category, the
 * static customernumber, customnumberdata, layout_Op1, layout_Op2 and roffer views are
 * dereferenced, so they must already point at live views. billinfodata fetches an operator's bill
 * parameters and pushes length limits, placeholder and payment details into Prepaid_Recharges
 * statics, the "max_min" preferences and the phone field.
 */
package com.jallavan.neww.mewadawallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.mewadawallet.model.Opretermenu;
import com.jallavan.neww.mewadawallet.pojo.BillInfoPojo;
import com.bumptech.glide.Glide;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.MyViewHolder> {
    Context operatorsActivity;
    /**
     * Set only by the Prepaid_Recharges constructor; the click handler and billinfodata use it for
     * preferences and dialogs.
     */
    Prepaid_Recharges activity;
    private List<Opretermenu> opretermenus;
    /**
     * One field shared by every row, so it holds whichever URL was built most recently by any bind
     * or click.
     */
    String picurl;
    public  static Bitmap bitmap;
    public  static EditText customernumber,phone;
    public  static Button roffer,bplan;
    public  static LinearLayout customnumberdata,layout_Op1,layout_Op2;
    /**
     * Static, so all adapter instances and other classes share these values; title defaults to "",
     * which matches none of the bill-category branches.
     */
    public static String placeholdername = "",title="",paymode,paychannel,modevalue;
    /**
     * Per instance; after billinfodata runs they hold the limits of the last parameter it parsed.
     */
    public int maxlength,minlenghth;

    public OperatorAdapter(Prepaid_Recharges activity, List<Opretermenu> opretermenus) {
        this.activity= activity;
        this.opretermenus= opretermenus;
    }

    /**
     * Leaves activity null; the images load through the rows' own views, so binding works with
     * either constructor.
     */
    public OperatorAdapter(Operators activity, List<Opretermenu> opretermenus) {
        this.operatorsActivity= activity;
        this. opretermenus= opretermenus;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent so its layout params apply, but not attached; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spin_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        final Opretermenu opdata = opretermenus.get(i);
        Log.d("opdata->",String.valueOf(opretermenus.get(i)));
        // Kept in a one-element array because the click listener below must capture an effectively
        // final variable, while the text inside it can still be reassigned.
        final String[] imgurl = {String.valueOf(opdata.getImage())};
        myViewHolder.textView.setText(opdata.getName());
        if(imgurl[0] !=null) {
            // A path such as "~/images/a.png" becomes "/images/a.png" before the host prefix is
            // put in front of it.
            imgurl[0] = imgurl[0].replace("~", "");
            picurl = "http://recharge.panel.example".concat(imgurl[0]);
            Glide.with(myViewHolder.imageView).load(picurl).into(myViewHolder.imageView);
        }else {
            // Falls back to picurl, which holds the last URL built for any row, or null if none
            // has been built yet.
            Glide.with(myViewHolder.imageView).load(picurl).into(myViewHolder.imageView);
        }

        // Set on every bind, so a recycled row's old listener is replaced by one that captures
        // this row's opdata and imgurl.
        myViewHolder.alldata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences prefss;

                if (imgurl[0] !=null){
                    imgurl[0] =imgurl[0].replace("~","");
                    picurl ="http://recharge.panel.example";
                    picurl = picurl.concat(imgurl[0]);
                    Glide.with(view).load(picurl).into(Prepaid_Recharges.op_img);
                }else {
                    Glide.with(view).load(picurl).into(Prepaid_Recharges.op_img);
                }


                // The same operator id goes to each of these screens' static fields so whichever
                // screen opens next reads the chosen operator; RofferActivity also gets the raw
                // image path, without prefix or "~" removal.
                Prepaid_Recharges.opretorcode = opdata.getId();
                BrowserFrag.opretorcode =opdata.getId();
                BrowserFrag.opnam = opdata.getName();
                BrowserOffer_frgmnet.opretorcode = opdata.getId();
                BrowserOffer_frgmnet.opnam = opdata.getName();
                SelectTopup.opretorcode= opdata.getId();
                SelectTopup.opnam= opdata.getName();
                SelectthreeGFourG.opretorcode= opdata.getId();
                SelectthreeGFourG.opnam= opdata.getName();
                SelectRateCutter.opretorcode=opdata.getId();
                SelectRateCutter.opnam=opdata.getName();
                RofferActivity.opretorcode=opdata.getId();
                RofferActivity.opnam=opdata.getName();
                RofferActivity.image=opdata.getImage();
                SelectSms.opretorcode=opdata.getId();
                SelectSms.opnam=opdata.getName();
                SelectRomaing.opretorcode=opdata.getId();
                SelectRomaing.opnam=opdata.getName();
                SelectCombo.opretorcode=opdata.getId();
                SelectCombo.opnam=opdata.getName();
                SelectFRC.opretorcode=opdata.getId();
                SelectFRC.opnam=opdata.getName();
                DthActivity.opretorcode=opdata.getId();
                BillInfoActivity.opretorcode=opdata.getId();

                // Electricity: shows the customer-number input, hides both operator layouts and
                // relabels roffer "View Bill".
                if (title.equalsIgnoreCase("ELECTRICITY")){
                    prefss= activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    prefss.getString("token", "");
                    customernumber.setVisibility(View.VISIBLE);
                    customnumberdata.setVisibility(View.VISIBLE);
                    layout_Op1.setVisibility(View.GONE);
                    layout_Op2.setVisibility(View.GONE);
                    roffer.setVisibility(View.VISIBLE);
                    roffer.setText("View Bill");
                }if(title.equalsIgnoreCase("FASTAG")) {
                    prefss= activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    prefss.getString("token", "");
                    customernumber.setVisibility(View.VISIBLE);
                    customnumberdata.setVisibility(View.VISIBLE);
                    layout_Op1.setVisibility(View.GONE);
                    layout_Op2.setVisibility(View.GONE);
                    roffer.setVisibility(View.VISIBLE);
                    roffer.setText("View Bill");

                }if(title.equalsIgnoreCase("GOOGLECARD")){
                    prefss= activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    prefss.getString("token", "");
                    customernumber.setVisibility(View.VISIBLE);
                    customnumberdata.setVisibility(View.VISIBLE);
                    layout_Op1.setVisibility(View.GONE);
                    layout_Op2.setVisibility(View.GONE);
                    roffer.setVisibility(View.VISIBLE);
                    roffer.setText("View Bill");

                }else if(title.equalsIgnoreCase("Gas")){
                    prefss= activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    prefss.getString("token", "");
                    customernumber.setVisibility(View.VISIBLE);
                    customnumberdata.setVisibility(View.VISIBLE);
                    roffer.setVisibility(View.VISIBLE);
                    layout_Op2.setVisibility(View.GONE);
                    roffer.setText("View Bill");
                    layout_Op1.setVisibility(View.GONE);
                }else if(title.equalsIgnoreCase("Landline")){
                    prefss= activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    prefss.getString("token", "");
                    customernumber.setVisibility(View.VISIBLE);
                    customnumberdata.setVisibility(View.VISIBLE);
                    roffer.setVisibility(View.VISIBLE);
                    layout_Op2.setVisibility(View.GONE);
                    roffer.setText("View Bill");
                    layout_Op1.setVisibility(View.GONE);
                }else if(title.equalsIgnoreCase("BROADBAND")){
                    prefss= activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    prefss.getString("token", "");
                    customernumber.setVisibility(View.VISIBLE);
                    customnumberdata.setVisibility(View.VISIBLE);
                    roffer.setVisibility(View.VISIBLE);
                    layout_Op2.setVisibility(View.GONE);
                    roffer.setText("View Bill");
                    layout_Op1.setVisibility(View.GONE);
                }else if(title.equalsIgnoreCase("WATER")){
                    prefss= activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    prefss.getString("token", "");
                    customernumber.setVisibility(View.VISIBLE);
                    customnumberdata.setVisibility(View.VISIBLE);
                    roffer.setVisibility(View.VISIBLE);
                    layout_Op2.setVisibility(View.GONE);
                    roffer.setText("View Bill");
                    layout_Op1.setVisibility(View.GONE);
                }

                // Runs for every title, so Prepaid_Recharges.selectop and alertDialog must already
                // be assigned before any row is tapped.
                Prepaid_Recharges.selectop.setText(opdata.getName());
                Prepaid_Recharges.alertDialog.dismiss();


            }
        });

    }





    @Override
    public int getItemCount() {
        return opretermenus.size();
    }

    /**
     * Looks up the row's three views once per inflated row so binding doesn't search the view tree
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView textView;
         LinearLayout alldata;
        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.spinimg);
            textView = itemView.findViewById(R.id.spintxt);
            alldata= itemView.findViewById(R.id.alldata);
        }
    }
    /**
     * Shows a progress dialog from Dialogclass, then requests the bill parameters for the token
     * and operator code. On code "0" it applies the last parameter's placeholder and length
     * limits, the payment mode and channel, and the bill-fetch flag to the shared views. Code "9"
     * goes to the auth dialog, "1" shows a warning that sends the user back, and any other code
     * shows the message in a toast.
     */
    private void billinfodata(String tokenid,final String opcode){
        final ProgressDialog progressDialog= Dialogclass.dialog(activity);
        progressDialog.show();
        Call<BillInfoPojo> billInfoCall= Api.getClint().biilinfodata(tokenid,opcode);
        billInfoCall.enqueue(new Callback<BillInfoPojo>() {
            @Override
            public void onResponse(Call<BillInfoPojo> call, Response<BillInfoPojo> response) {
                progressDialog.dismiss();
                Log.d("check->",opcode);
                // body() is null on an HTTP error, and nothing is shown for it.
                if (response.body()!=null){
                    if (response.body().getERROR().equals("0")){
                        String bill_fetch = response.body().getBillInfo().getBill_fetch();
                        // Each parameter overwrites the same fields and preferences, so the last
                        // one wins: limits of 10 and then 12 leave maxlength at 12. Non-numeric
                        // length text makes parseInt throw inside the callback.
                        for (int i = 0; i < response.body().getBillInfo().getParameter().size(); i++) {
                            placeholdername = response.body().getBillInfo().getParameter().get(i).getPlaceholdername();
                            maxlength = Integer.parseInt(response.body().getBillInfo().getParameter().get(i).getMaxlength());
                            minlenghth= Integer.parseInt(response.body().getBillInfo().getParameter().get(i).getMinlength());
                         Prepaid_Recharges.placeholdername = placeholdername;
                            Prepaid_Recharges.maxlength = maxlength;
                            Prepaid_Recharges.minlenghth= minlenghth;
                            SharedPreferences maxMinPreferences = activity.getSharedPreferences("max_min", Context.MODE_PRIVATE);
                            SharedPreferences.Editor maxMinEditor = maxMinPreferences.edit();
                            maxMinEditor.putInt("maxlenth", maxlength);
                            maxMinEditor.putInt("minlength", minlenghth);
                            // commit writes synchronously, once per loop pass.
                            maxMinEditor.commit();

                        }
                        paymode= response.body().getBillInfo().getPayment_mode();
                        Prepaid_Recharges.paymode= paymode;
                        paychannel = response.body().getBillInfo().getPayment_channel();
                        Prepaid_Recharges.paychannel=paychannel;

                        // Only a flag of "1" (case ignored) shows the bill button with this label;
                        // any other value leaves roffer as it was.
                        if (bill_fetch.equalsIgnoreCase("1")) {
                            roffer.setVisibility(View.VISIBLE);
                            roffer.setText("View Bill Info");
                        }
                        // With an empty parameter list, the earlier placeholdername and maxlength
                        // stay; maxlength starts at 0, and LengthFilter(0) then blocks all input.
                        phone.setHint(placeholdername);
                        bplan.setVisibility(View.GONE);
                        phone.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                        phone.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxlength)});
                        return;
                    }else if (response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(activity,response.body().getMESSAGE(),activity);

                    }else if(response.body().getERROR().equals("1")){
                        // Warning dialog for code "1"; an outside tap or cancel only closes it,
                        // while OK also leaves the screen.
                        final SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.sweetbuttonshape));
                        // Replaces the button's click handling so OK both dismisses the dialog and
                        // calls the activity's onBackPressed.
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                activity.onBackPressed(); }}); }else {
                        // Any code other than "0", "9" or "1" only shows the server message.
                        Toast.makeText(activity,response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();
                    } } }

            @Override
            public void onFailure(Call<BillInfoPojo> call, Throwable t) {
                // On failure only the progress dialog closes; no message is shown.
                progressDialog.dismiss();
            }
        });

    }


}
