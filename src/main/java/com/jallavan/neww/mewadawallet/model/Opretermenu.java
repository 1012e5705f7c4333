package com.jallavan.neww.mewadawallet.model;

/**
 * One operator of the operator picker: its code, name and image path.
 */
public class Opretermenu {
    private String id;
    private String name;
    private String image;

    /**
     * Values are stored as given. There are no setters, so they never change after construction.
     */
    public Opretermenu(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
