package com.jallavan.neww.mewadawallet.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The money transfer history of the signed-in user; REPORT is null when there is none.
 */
public class PojoMoneyTransHis {

    /**
     * SerializedName ties these fields to the upper-case JSON keys. The Java names can change, but
     * the annotation values can't.
     */
    @SerializedName("ERROR")
    @Expose
    private String eRROR;

    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;

    @SerializedName("REPORT")
    @Expose
    private ArrayList<MONEYHISREPORT> rEPORT;

    public String getERROR() {
        return eRROR;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public ArrayList<MONEYHISREPORT> getREPORT() {
        return rEPORT;
    }
}
