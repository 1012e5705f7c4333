/*
 * Builds the home dashboard: on view creation it inflates the layout, sends the four transaction
 * tiles and the add-money button to onClick, and starts two asynchronous Retrofit calls. dashbord
 * sends the stored token; when ERROR is "0" it fills commission, balance, top-up, the scrolling
 * notice and today's totals per status, copies the closing balance into Home.main_balance and the
 * ammount preferences, and when ERROR is "9" it shows the auth dialog. getImages fetches banner
 * image paths and builds a slider adapter that loads each one with Glide. onClick opens report
 * screens, setting a static status on Bottom_Home_Recharg_reportActivity before each start.
 */
package com.jallavan.neww.mewadawallet;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jallavan.neww.mewadawallet.pojo.Circle;
import com.jallavan.neww.mewadawallet.pojo.DashBordPojo;
import com.jallavan.neww.mewadawallet.pojo.SliderPojo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Bottom_Home extends Fragment implements View.OnClickListener {
    private static int currentPage = 0;
    public ImageView[] dots;
    LinearLayout refund_Layout;
    LinearLayout pending_Layout;
    LinearLayout failed_Layout;
    LinearLayout addMoney;
    TextView marquee;
    TextView commission;
    TextView balance;
    TextView topup;
    LinearLayout success_Layout;
    LinearLayout sliderDotspanel;
    ViewPager viewPager;
    TextView success_Price;
    TextView pending_Price;
    TextView refund_Price;
    TextView failed_Price;
    /**
     * Point at the ammount preferences file, where the dashboard response's closing balance is
     * saved under the key mmoount.
     */
    SharedPreferences prefss;
    SharedPreferences.Editor editor1;
    ImageView imgslide;
    /**
     * Last closing balance received from the dashboard call; stays empty until a successful
     * response arrives.
     */
    String ClosingBalance = "";
    private int dotscount;
    Slider bannerSlider;


    ArrayList<Circle> viepager = new ArrayList<>();

    @SuppressLint({"WrongViewCast", "WrongConstant"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom__home, container, false);
        commission = view.findViewById(R.id.commission);
        balance = view.findViewById(R.id.balance);
        topup = view.findViewById(R.id.topup);
        marquee = view.findViewById(R.id.marqueeText);
        viewPager = view.findViewById(R.id.viewPager);
        sliderDotspanel = view.findViewById(R.id.SliderDots);
        success_Layout = view.findViewById(R.id.success_layout);
        pending_Layout = view.findViewById(R.id.pending_layout);
        refund_Layout = view.findViewById(R.id.refund_layout);
        failed_Layout = view.findViewById(R.id.failed_layout);
        addMoney = view.findViewById(R.id.addMoney);
        bannerSlider = view.findViewById(R.id.banner_slider1);


        success_Layout.setOnClickListener(this);
        pending_Layout.setOnClickListener(this);
        refund_Layout.setOnClickListener(this);
        failed_Layout.setOnClickListener(this);
        addMoney.setOnClickListener(this);

        success_Price = view.findViewById(R.id.successRs);
        pending_Price = view.findViewById(R.id.pendingRs);
        refund_Price = view.findViewById(R.id.refundRs);
        failed_Price = view.findViewById(R.id.failedRs);

        // The token saved in tokenvalue is sent as is; if none is stored, "" is sent and the
        // server's reply decides what is shown.
        SharedPreferences preferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        String tokenvalue = preferences.getString("token", "");
        dashbord(tokenvalue);

        // editor1 is assigned after dashbord has started, which works because Retrofit on Android
        // delivers onResponse later on the main thread, after onCreateView has returned.
        prefss = getActivity().getSharedPreferences("ammount", Context.MODE_PRIVATE);
        editor1 = prefss.edit();

      getImages();


        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // status is a static field on the report activity, set before startActivity so the
            // value is in place when that screen is created; the title extra only labels it.
            case R.id.success_layout:
                Intent successIntent = new Intent(getActivity(), Bottom_Home_Recharg_reportActivity.class);
                successIntent.putExtra("title", "Success Txns");
                Bottom_Home_Recharg_reportActivity.status = "success";
                startActivity(successIntent);
                break;
            case R.id.pending_layout:
                Intent pendingIntent = new Intent(getActivity(), Bottom_Home_Recharg_reportActivity.class);
                pendingIntent.putExtra("title", "Pending Txns");
                Bottom_Home_Recharg_reportActivity.status = "Processing";
                startActivity(pendingIntent);
                break;
            // Refunds open the general Recharge_Report, not the status-filtered report, and set no
            // status.
            case R.id.refund_layout:
                Intent refundIntent = new Intent(getActivity(), Recharge_Report.class);
                refundIntent.putExtra("title", "Recharge Report");
                getActivity().startActivity(refundIntent);
                break;
            case R.id.failed_layout:
                Intent failedIntent = new Intent(getActivity(), Bottom_Home_Recharg_reportActivity.class);
                failedIntent.putExtra("title", "Failed Txns");
                Bottom_Home_Recharg_reportActivity.status = "Failed";
                startActivity(failedIntent);
                break;
            case R.id.addMoney:
                Intent addMoneyIntent = new Intent(getActivity(), GetPaymentUrlActivity.class);
                getActivity().startActivity(addMoneyIntent);
                break;
        }
    }


    private void dashbord(String tokenid) {
        // Both callbacks dismiss this dialog, so it closes whether the call completes or fails.
        ProgressDialog dialog = Dialogclass.dialog(getActivity());
        dialog.show();
        Call<DashBordPojo> call = Api.getClint().dashbourdhome(tokenid);
        call.enqueue(new Callback<DashBordPojo>() {
            @Override
            public void onResponse(Call<DashBordPojo> call, Response<DashBordPojo> response) {

                dialog.dismiss();

                // An HTTP error gives a null body(), so nothing is shown for it.
                if (response.body() != null) {
                    // "0" fills the dashboard and "9" shows the auth dialog; any other code leaves
                    // the view unchanged.
                    if (response.body().getERROR().equals("0")) {
                        String Commission = response.body().getCommission();
                        String OpeningBalance = response.body().getOpeningBalance();
                        ClosingBalance = response.body().getClosingBalance();
                        String Notification = response.body().getNotification();
                        // Log.d throws on a null message, and the server may omit Notification.
                        Log.d("noti", String.valueOf(Notification));
                        String TopUpAmount = response.body().getTopUpAmount();
                        // Each amount is shown with the rupee sign in front.
                        commission.setText("\u20B9 " + Commission);
                        balance.setText("\u20B9 " + OpeningBalance);
                        topup.setText("\u20B9 " + TopUpAmount);
                        marquee.setText(Notification);

                        // For a TextView set to marquee ellipsizing, scrolling runs only while it
                        // is selected.
                        marquee.setSelected(true);

                        // Writes into a static TextView held by Home, so that view must already
                        // exist when the response arrives.
                        Home.main_balance.setText("Bal \u20B9 " + ClosingBalance);

                        Log.d("noti: ", String.valueOf(Notification));
                        // commit writes synchronously, so the balance is on disk before the loop
                        // below runs.
                        editor1.putString("mmoount", ClosingBalance).commit();

                        // Each text field shows the amount of the last matching row, not a sum:
                        // rows PENDING 100 then HOLD 40 leave the pending field showing 40, not
                        // 140.
                        if (response.body().getTodayData() != null) {
                            for (int i = 0; i < response.body().getTodayData().size(); i++) {
                                String status = response.body().getTodayData().get(i).getStatus();
                                String amt = String.valueOf(response.body().getTodayData().get(i).getAmt());
                                if (status.equalsIgnoreCase("SUCCESS")) {
                                    success_Price.setText("\u20B9 " + amt);
                                }
                                if (status.equalsIgnoreCase("FAILED")) {
                                    failed_Price.setText("\u20B9 " + amt);
                                }
                                if (status.equalsIgnoreCase("PENDING") ||
                                        status.equalsIgnoreCase("HOLD") || status.equalsIgnoreCase("PROCESSING")) {
                                    pending_Price.setText("\u20B9 " + amt);
                                }
                                if (status.equalsIgnoreCase("REFUNDED")) {
                                    refund_Price.setText("\u20B9 " + amt);
                                }
                            }
                        }

                    }
                    if (response.body().getERROR().equals("9")) {

                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                    }
                }
            }


            @Override
            public void onFailure(Call<DashBordPojo> call, Throwable t) {

                dialog.dismiss();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Connection time out !!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void getImages() {
        Call<SliderPojo> call = Api.getClint().SilderList();
        call.enqueue(new Callback<SliderPojo>() {
            @Override
            public void onResponse(Call<SliderPojo> call, Response<SliderPojo> response) {
                try {
                    // Only successful HTTP responses are used; a null body or list throws inside
                    // the try, and the catch shows the time-out Toast.
                    if (response.isSuccessful()) {
                        List<Circle> list = response.body().getCircleList();
                        final ArrayList<String> imglist = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // The tilde is removed from each path, so "~/img/a.png" becomes
                            // "/img/a.png" before it is added to the base URL.
                            imglist.add(list.get(i).getImagepath().replace("~", ""));
                            Log.d("check", list.get(i).getImagepath().replace("~", ""));
                        }


                        SliderAdapter sliderAdapter = new SliderAdapter() {
                            @Override
                            public int getItemCount() {
                                return imglist.size();

                            } @Override
                            public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {

                                // Each slide joins the fixed host with its cleaned path, and Glide
                                // loads it into that slide's ImageView.
                                String imageUrl = "http://app-images.example/"+imglist.get(position);
                                Glide.with(getContext())
                                        .load(imageUrl)
                                        .into(imageSlideViewHolder.imageView);
                                Log.d("img",imageUrl);
                            }
                        };
                        bannerSlider.setAdapter(sliderAdapter);
                        // The slider advances to the next banner every 3000 ms.
                        bannerSlider.setInterval(3000);

                    }
                } catch (Exception e) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Connection time out !!", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SliderPojo> call, Throwable t) {
                // getContext() is null once the fragment is detached; then no Toast is shown.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Fail", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
