/*
 * Generic response envelope holding a numeric code, a message, a payload of type T, days and sum
 * figures and a type tag, all read-only from outside since no setters exist.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class ResultData<T> implements Serializable {

    private int code;
    private T data;
    /**
     * Defaults to "tbk" when nothing overwrites it.
     */
    private String type = "tbk";

    public String getType() {
        return type;
    }

    private int days = 0;
    private double sum = 0;

    private String msg = "";

    public int getDays() {
        return days;
    }

    public double getSum() {
        return sum;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() { return data; }

    /**
     * Leaves out type, so two results that differ only in type print the same.
     */
    @Override
    public String toString() {
        return "ResultData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", sum=" + sum +
                ", days=" + days +
                '}';
    }
}
