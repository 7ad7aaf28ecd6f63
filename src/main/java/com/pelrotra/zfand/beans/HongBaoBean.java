/*
 * Wraps a single text string, readable through getText and printed by toString, which nothing in
 * the class sets.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class HongBaoBean implements Serializable {


    private String text;

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "HongBaoBean{" +
                "text='" + text + '\'' +
                '}';
    }
}
