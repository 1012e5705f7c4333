/*
 * Describes one money-transfer history row parsed with Gson. It adds a date, request transaction
 * id, customer mobile, status text, bank id, amount and beneficiary to whatever PojoMoneyTransHis
 * declares. Each @SerializedName fixes the JSON key, so spellings such as cusmobiloeno must stay
 * exactly as written.
 */
package com.jallavan.neww.mewadawallet.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MONEYHISREPORT extends PojoMoneyTransHis {

    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("dmrrequesttxnid")
    @Expose
    private String dmrrequesttxnid;
    @SerializedName("cusmobiloeno")
    @Expose
    private String cusmobiloeno;
    @SerializedName("statusdes")
    @Expose
    private String statusdes;
    /**
     * Typed Object, so the parsed value may be a number, a string or null; check its type before
     * casting.
     */
    @SerializedName("dmrbankid")
    @Expose
    private Object dmrbankid;
    /**
     * Boxed Double, so it is null when the key is missing, and unboxing it, as in amount + 10,
     * would then throw NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("Beneficiary")
    @Expose
    private String beneficiary;


    public String getDmrrequesttxnid() {
        return dmrrequesttxnid;
    }

    public void setDmrrequesttxnid(String dmrrequesttxnid) {
        this.dmrrequesttxnid = dmrrequesttxnid;
    }

    public String getCusmobiloeno() {
        return cusmobiloeno;
    }

    public void setCusmobiloeno(String cusmobiloeno) {
        this.cusmobiloeno = cusmobiloeno;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    public String getStatusdes() {
        return statusdes;
    }

    public void setStatusdes(String statusdes) {
        this.statusdes = statusdes;
    }

    public Object getDmrbankid() {
        return dmrbankid;
    }

    public void setDmrbankid(Object dmrbankid) {
        this.dmrbankid = dmrbankid;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
