package com.jallavan.neww.mewadawallet.pojo;

import java.util.List;

/**
 * The banner list of the dashboard slider.
 */
public class SliderPojo extends StatusPojo {
    /**
     * The banners come in slider order, shown one at a time. Each Imagepath is joined to the image
     * host.
     */
    private List<Circle> CircleList;

    public List<Circle> getCircleList() {
        return CircleList;
    }
}
