package com.jallavan.neww.mewadawallet.pojo;

/**
 * One banner of the slider list; Imagepath is relative to the image host.
 */
public class Circle {
    /**
     * The field name is the JSON key, so renaming it breaks the mapping.
     */
    private String Imagepath;

    public String getImagepath() {
        return Imagepath;
    }
}
