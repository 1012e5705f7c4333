/*
 * Builds Retrofit clients for two servers and declares their endpoints as interfaces. Each getter
 * reads its base URL from a system property, falling back to a local default, then builds a
 * Retrofit with Gson conversion and main-thread callbacks and creates a proxy for the interface.
 * Screens call a method to get a Call and then enqueue it; nothing is sent until that happens.
 * Most Clint requests carry the session token, while no Roffer request sends a token field.
 */
package com.jallavan.neww.mewadawallet;

import android.os.Handler;
import android.os.Looper;

import com.jallavan.neww.mewadawallet.pojo.BankDetalePojo;
import com.jallavan.neww.mewadawallet.pojo.BillFactchPojo;
import com.jallavan.neww.mewadawallet.pojo.BillInfoPojo;
import com.jallavan.neww.mewadawallet.pojo.CommissionPojo;
import com.jallavan.neww.mewadawallet.pojo.DashBordPojo;
import com.jallavan.neww.mewadawallet.pojo.DthInfoPojo;
import com.jallavan.neww.mewadawallet.pojo.FeedbackAddPojo;
import com.jallavan.neww.mewadawallet.pojo.ForgotPasswordPojo;
import com.jallavan.neww.mewadawallet.pojo.GetOtpPojo;
import com.jallavan.neww.mewadawallet.pojo.LogInPojo;
import com.jallavan.neww.mewadawallet.pojo.NotificationModel;
import com.jallavan.neww.mewadawallet.pojo.OpretorFatchPojo;
import com.jallavan.neww.mewadawallet.pojo.OpretorsPojo;
import com.jallavan.neww.mewadawallet.pojo.PaymentRequestPojo;
import com.jallavan.neww.mewadawallet.pojo.PlanPojo;
import com.jallavan.neww.mewadawallet.pojo.PojoMoneyTransHis;
import com.jallavan.neww.mewadawallet.pojo.PojoStateList;
import com.jallavan.neww.mewadawallet.pojo.RechargPojo;
import com.jallavan.neww.mewadawallet.pojo.RechargeReportPojo;
import com.jallavan.neww.mewadawallet.pojo.SliderPojo;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The two HTTP clients: the wallet server and the lookup service (operators, states, plans,
 * offers, DTH details). Their base URLs are the settings "api.url" and "roffer.url".
 */
public class Api {
    /**
     * These are the defaults used when no property is set. Retrofit requires a base URL ending in
     * "/", and each endpoint path resolves against it, so "statelist" on the second base becomes
     * ".../roffer/statelist".
     */
    public static final String CLINT_URL = "http://127.0.0.1:8080/";
    public static final String ROFFER_URL = "http://127.0.0.1:8080/roffer/";

    /**
     * A new Retrofit and proxy are built on every call, with nothing cached, so a changed
     * "api.url" property takes effect on the next call.
     */
    public static Clint getClint() {
        return retrofit(System.getProperty("api.url", CLINT_URL)).create(Clint.class);
    }

    public static Roffer getRoffer() {
        return retrofit(System.getProperty("roffer.url", ROFFER_URL)).create(Roffer.class);
    }

    /**
     * Gson maps each JSON body onto the call's pojo type. Handler.post queues every onResponse and
     * onFailure as a message on the main looper, so they run in posting order after the current
     * main-thread work finishes.
     */
    private static Retrofit retrofit(String baseUrl) {
        // Callbacks run on the main thread, where the screens update their views.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }

    public interface Clint {
        /**
         * This is the first step of login: LoginActivity treats ERROR "0" as the signal to open
         * OTP entry with the same mobile number and password.
         */
        @FormUrlEncoded
        @POST("loginrequest")
        Call<LogInPojo> loginrequest(@Field("mobile") String mobile, @Field("password") String password);

        @FormUrlEncoded
        @POST("otpVerfity")
        Call<GetOtpPojo> otpVerfity(@Field("mobile") String mobile, @Field("otp") String otp);

        @FormUrlEncoded
        @POST("forgetpasswordvalue")
        Call<ForgotPasswordPojo> forgetpasswordvalue(@Field("mobile") String mobile);

        @FormUrlEncoded
        @POST("dashbourdhome")
        Call<DashBordPojo> dashbourdhome(@Field("token") String token);

        @GET("SilderList")
        Call<SliderPojo> SilderList();

        @FormUrlEncoded
        @POST("addfeedbackdata")
        Call<FeedbackAddPojo> addfeedbackdata(@Field("token") String token, @Field("category") String category,
                                              @Field("feedback") String feedback);

        /**
         * All seven values travel as strings, amount included. The annotation names, not the Java
         * parameter order, decide the form keys.
         */
        @FormUrlEncoded
        @POST("wallet_reqSubmit_callback")
        Call<PaymentRequestPojo> wallet_reqSubmit_callback(@Field("token") String token, @Field("request_to") String requestTo,
                                                           @Field("amount") String amount, @Field("mode") String mode,
                                                           @Field("bank_id") String bankId, @Field("reference") String reference,
                                                           @Field("request_type") String requestType);

        @FormUrlEncoded
        @POST("money_transaction_history_callback")
        Call<PojoMoneyTransHis> money_transaction_history_callback(@Field("token") String token);

        @FormUrlEncoded
        @POST("getNotifications")
        Call<NotificationModel> getNotifications(@Field("token") String token);

        @FormUrlEncoded
        @POST("biilinfodata")
        Call<BillInfoPojo> biilinfodata(@Field("token") String token, @Field("opcode") String opcode);

        /**
         * All twelve fields are Strings, so a call with two arguments swapped still compiles and
         * sends each value under the other's key.
         */
        @FormUrlEncoded
        @POST("billsubmitdata")
        Call<BillInfoPojo> billsubmitdata(@Field("token") String token, @Field("opcode") String opcode,
                                          @Field("number") String number, @Field("custno") String custno,
                                          @Field("amount") String amount, @Field("ip") String ip,
                                          @Field("field1") String field1, @Field("field2") String field2,
                                          @Field("field3") String field3, @Field("field4") String field4,
                                          @Field("op1") String op1, @Field("op2") String op2);

        @FormUrlEncoded
        @POST("recharg")
        Call<RechargPojo> recharg(@Field("token") String token, @Field("opcode") String opcode,
                                  @Field("amount") String amount, @Field("number") String number,
                                  @Field("circle") String circle, @Field("second_amount") String secondAmount);

        @FormUrlEncoded
        @POST("opretorsdetaile")
        Call<OpretorsPojo> opretorsdetaile(@Field("token") String token, @Field("mode") String mode);

        @FormUrlEncoded
        @POST("rechargreport")
        Call<RechargeReportPojo> rechargreport(@Field("token") String token);

        /**
         * BillInfoActivity calls this with the operator code, number and customer number it keeps
         * in static fields.
         */
        @FormUrlEncoded
        @POST("billfetchdata")
        Call<BillFactchPojo> billfetchdata(@Field("token") String token, @Field("opcode") String opcode,
                                           @Field("number") String number, @Field("custno") String custno);

        @FormUrlEncoded
        @POST("commissiondata")
        Call<CommissionPojo> commissiondata(@Field("token") String token);

        @FormUrlEncoded
        @POST("bankdetailsdata")
        Call<BankDetalePojo> bankdetailsdata(@Field("token") String token);
    }

    /**
     * These are the lookup service endpoints. statelist's int argument is written into the form as
     * its decimal text, so 2 is sent as "2".
     */
    public interface Roffer {
        @FormUrlEncoded
        @POST("statelist")
        Call<PojoStateList> statelist(@Field("type") int type);

        @FormUrlEncoded
        @POST("geopretors")
        Call<OpretorFatchPojo> geopretors(@Field("apimember_id") String id, @Field("api_password") String pass,
                                          @Field("mobile_no") String number);

        /**
         * PlanFragment calls this once per tab, with its operator code,
         * Prepaid_Recharges.stateCode and the tab's category.
         */
        @FormUrlEncoded
        @POST("browsplan")
        Call<PlanPojo> browsplan(@Field("opcode") String opcode, @Field("state") String state,
                                 @Field("category") String category);

        @FormUrlEncoded
        @POST("rofferdata")
        Call<PlanPojo> rofferdata(@Field("opcode") String opcode, @Field("mobile") String mobile);

        /**
         * DthActivity gets its customer details from here, keyed by operator code and DTH number.
         */
        @FormUrlEncoded
        @POST("dthinfodata")
        Call<DthInfoPojo> dthinfodata(@Field("opcode") String opcode, @Field("number") String number);
    }
}
