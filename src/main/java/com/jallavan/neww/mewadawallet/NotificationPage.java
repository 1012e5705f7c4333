/*
 * Fetches the user's notifications with the saved token and lists them. The request starts from
 * onCreate. On a successful reply with error code "0", the callback builds one model per
 * notification entry and hands the list to a new NotificationAdapter. Non-2xx replies and other
 * error codes change nothing on screen. A network failure shows a short toast. The back control
 * opens Home.
 */
package com.jallavan.neww.mewadawallet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallavan.neww.mewadawallet.Adapters.NotificationAdapter;
import com.jallavan.neww.mewadawallet.pojo.NotificationModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationPage extends AppCompatActivity {
    RecyclerView recyclerView;
    String tokenvalue;
    LinearLayout ivback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_page);
        recyclerView=findViewById(R.id.rv_notification);
        ivback = findViewById(R.id.iv_back);

        SharedPreferences preferences = getSharedPreferences("tokenvalue",MODE_PRIVATE);
        // Defaults to an empty string, so the request never carries a null token.
        tokenvalue = preferences.getString("token", "");
         getnotification();



        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens Home with a plain Intent and doesn't call finish(), so this page is not
                // closed by this tap.
                startActivity(new Intent(getApplicationContext(), Home.class));
            }
        });



    }
    private void getnotification(){

                Call<NotificationModel> call = Api.getClint().getNotifications(tokenvalue);
                call.enqueue(new Callback<NotificationModel>() {
                    @Override
                    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                        if (response.isSuccessful()) {
                            // Only code "0" updates the screen; any other code is silently
                            // ignored.
                            if (response.body().getError().equals("0")) {
                                // The layout manager is attached when a reply arrives, not in
                                // onCreate, so the list has none until the first successful
                                // response.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                ArrayList<NotificationModel> myData = new ArrayList<>();
                                // Adds one model per entry, each built from its own entry.
                                for(int i=0;i<response.body().getNotificationList().size();i++){
                                    // subList(i, i + 1) is a one-element view of the response
                                    // list: for entries [a, b, c] the three models wrap [a], [b]
                                    // and [c].
                                    myData.add(new NotificationModel(response.body().getNotificationList().subList(i, i + 1)));
                                }

                                NotificationAdapter adapter = new NotificationAdapter(myData,getApplicationContext());
                                recyclerView.setAdapter(adapter);
                                // The adapter is brand new and already holds the full list, so
                                // this notify call only repeats what setAdapter triggers.
                                adapter.notifyDataSetChanged();
                                if (!response.body().getNotificationList().isEmpty()) {
                                    // Logs only the first entry; the isEmpty check
                                    // keeps get(0) from throwing on an empty list.
                                    Log.d("check-->>>",response.body().getNotificationList().get(0));
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationModel> call, Throwable t) {
                        // Shown for every failure cause, with no detail from the Throwable.
                        Toast.makeText(NotificationPage.this,"server problem occurring",Toast.LENGTH_SHORT).show();
                    }
                });
            }

    }
