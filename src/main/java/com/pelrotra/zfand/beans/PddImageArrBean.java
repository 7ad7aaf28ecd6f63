/*
 * Holds one image url string, empty by default, with a getter and a toString that prints it in
 * quotes.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class PddImageArrBean implements Serializable {

    private String url = "";

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "PddImageArrBean{" +
                "url='" + url + '\'' +
                '}';
    }
}
