/*
 * Holds the state list answer. Unlike the StatusPojo answers, it maps only ERROR and DATA, through
 * @SerializedName, so it carries no MESSAGE to show.
 */
package com.jallavan.neww.mewadawallet.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The states that plans are listed for.
 */
public class PojoStateList {

    @SerializedName("ERROR")
    @Expose
    private String error;

    @SerializedName("DATA")
    @Expose
    private ArrayList<StateData> dATA;

    public String getError() {
        return error;
    }

    public ArrayList<StateData> getDATA() {
        return dATA;
    }
}
