/*
 * Maps the StateName and Statecode keys onto lower-camel fields through @SerializedName; both are
 * plain strings, the code included.
 */
package com.jallavan.neww.mewadawallet.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One state of the plan lookup.
 */
public class StateData {

    @SerializedName("StateName")
    @Expose
    private String stateName;

    @SerializedName("Statecode")
    @Expose
    private String statecode;

    public String getStateName() {
        return stateName;
    }

    public String getStatecode() {
        return statecode;
    }
}
