/*
 * Holds a user reply parsed with Gson: status strings, a token id, user identity fields, a wallet
 * balance, a news text and an OTP check value. Each @SerializedName maps an upper-case or
 * mixed-case JSON key onto a lower camel-case field. The Java names can therefore change freely,
 * but the key strings must match the server's keys exactly.
 */
package com.jallavan.neww.mewadawallet.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOtpPojo {

    @SerializedName("ERROR")
    @Expose
    private String error;
    @SerializedName("STATUSCODE")
    @Expose
    private String statuscode;
    @SerializedName("TOKENID")
    @Expose
    private String tokenid;
    @SerializedName("MESSAGE")
    @Expose
    private String message;
    @SerializedName("USERID")
    @Expose
    private String userid;
    @SerializedName("MOBILENUMBER")
    @Expose
    private String mobilenumber;
    @SerializedName("USERNAME")
    @Expose
    private String username;
    @SerializedName("EMAIL")
    @Expose
    private String email;
    @SerializedName("USERTYPE")
    @Expose
    private String usertype;
    /**
     * The balance arrives as a string and must be parsed before arithmetic. For example, "150.75"
     * gives 150.75 through Double.parseDouble, while a null value makes that call throw.
     */
    @SerializedName("WBalance")
    @Expose
    private String wBalance;
    @SerializedName("News")
    @Expose
    private String news;
    /**
     * Typed Object, so Gson fills it with whatever the JSON holds, such as a String, a Double, a
     * Boolean or a map; cast it only after checking its type.
     */
    @SerializedName("OTPCheck")
    @Expose
    private Object oTPCheck;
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

    public String getTokenid() {
        return tokenid;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getWBalance() {
        return wBalance;
    }

    public void setWBalance(String wBalance) {
        this.wBalance = wBalance;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public Object getOTPCheck() {
        return oTPCheck;
    }

    public void setOTPCheck(Object oTPCheck) {
        this.oTPCheck = oTPCheck;
    }
}
