/*
 * Shows each notification model as one RowAdapter row, with its texts stacked one per line and no
 * tap action.
 */
package com.jallavan.neww.mewadawallet.Adapters;

import android.content.Context;
import android.text.TextUtils;

import com.jallavan.neww.mewadawallet.pojo.NotificationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a notification model, showing the notification texts it holds.
 */
public class NotificationAdapter extends RowAdapter {

    public NotificationAdapter(ArrayList<NotificationModel> notifications, Context context) {
        super(rows(notifications), null);
    }

    static List<String> rows(ArrayList<NotificationModel> notifications) {
        List<String> rows = new ArrayList<>();
        // TextUtils.join puts a newline between texts. A model holding "a" and "b" gives the
        // two-line row "a\nb", and a model holding none gives an empty row.
        for (NotificationModel model : notifications) {
            rows.add(TextUtils.join("\n", model.getNotificationList()));
        }
        return rows;
    }
}
