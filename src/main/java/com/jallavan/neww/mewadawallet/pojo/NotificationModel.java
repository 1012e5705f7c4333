/*
 * Holds a reply parsed with Gson: status strings, several untyped values (commission, opening and
 * closing balance, notification, top-up amount and today's data), an integer count, and a list of
 * notification strings. The only constructor takes the notification list and stores that
 * reference. Every other field stays null until a setter or the parser fills it. The untyped
 * fields take whatever shape the JSON has, so callers must check their types before using them.
 */
package com.jallavan.neww.mewadawallet.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationModel {

    @SerializedName("ERROR")
    @Expose
    private String error;
    @SerializedName("STATUSCODE")
    @Expose
    private String statuscode;
    @SerializedName("MESSAGE")
    @Expose
    private String message;
    /**
     * Object-typed fields hold whatever Gson builds from the JSON value, for example a Double for
     * 12.5 or a String for "12.5", so read them with an instanceof check.
     */
    @SerializedName("Commission")
    @Expose
    private Object commission;
    @SerializedName("OpeningBalance")
    @Expose
    private Object openingBalance;
    @SerializedName("ClosingBalance")
    @Expose
    private Object closingBalance;

    @SerializedName("Notification")
    @Expose
    private Object notification;
    @SerializedName("TopUpAmount")
    @Expose
    private Object topUpAmount;
    /**
     * Boxed Integer, so it is null when absent, and unboxing it into an int would then throw
     * NullPointerException.
     */
    @SerializedName("Count")
    @Expose
    private Integer count;
    @SerializedName("TodayData")
    @Expose
    private Object todayData;
    @SerializedName("NotificationList")
    @Expose
    private List<String> notificationList;

    /**
     * There is no no-argument constructor, so code that builds this object by hand must pass a
     * list, which may be null. The list is kept as given, not copied.
     */
    public NotificationModel (List<String> notificationList ){

        this.notificationList = notificationList;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getCommission() {
        return commission;
    }

    public void setCommission(Object commission) {
        this.commission = commission;
    }

    public Object getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(Object openingBalance) {
        this.openingBalance = openingBalance;
    }

    public Object getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(Object closingBalance) {
        this.closingBalance = closingBalance;
    }

    public List<String> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(List<String> notificationList) {
        this.notificationList = notificationList;
    }

    public Object getNotification() {
        return notification;
    }

    public void setNotification(Object notification) {
        this.notification = notification;
    }

    public Object getTopUpAmount() {
        return topUpAmount;
    }

    public void setTopUpAmount(Object topUpAmount) {
        this.topUpAmount = topUpAmount;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Object getTodayData() {
        return todayData;
    }

    public void setTodayData(Object todayData) {
        this.todayData = todayData;
    }
}
