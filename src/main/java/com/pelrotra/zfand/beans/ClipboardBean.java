/*
 * Carries one item's id, title, price and picture link as strings, which only serialized or
 * reflective input can fill, since the class has no setter.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class ClipboardBean implements Serializable {
    private String item_id;
    private String title;
    /**
     * Price is kept as text, so any arithmetic needs the caller to parse it first.
     */
    private String price;
    private String pic_url;


    public String getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPic_url() {
        return pic_url;
    }

    @Override
    public String toString() {
        return "ClipboardData{" +
                "item_id='" + item_id + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", pic_url='" + pic_url + '\'' +
                '}';
    }
}
