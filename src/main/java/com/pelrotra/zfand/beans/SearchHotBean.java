/*
 * Read-only holder for a single word, which stays null until filled, unlike the empty-string
 * defaults used elsewhere in this package.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class SearchHotBean implements Serializable {

    private String word;

    public String getWord() {
        return word;
    }

    @Override
    public String toString() {
        return "SearchHotBean{" +
                "word='" + word + '\'' +
                '}';
    }
}
