/*
 * Holds one card package record as four strings: count, id, type and num. No constructor or setter
 * assigns them, so they are filled only by serialized or reflective input. toString prints all
 * four for logging.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class CardPackageBean implements Serializable {
    private String cardCount;
    private String id;
    private String type;
    private String num;

    public String getCardCount() {
        return cardCount;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getNum() {
        return num;
    }

    @Override
    public String toString() {
        return "CardPackageBean{" +
                "cardCount='" + cardCount + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
