package com.jallavan.neww.mewadawallet.pojo;

import java.util.List;

/**
 * The banner list of the dashboard slider.
 */
public class SliderPojo {
    private String ERROR;
    private String MESSAGE;
    private List<Circle> CircleList;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<Circle> getCircleList() {
        return CircleList;
    }
}
