/*
 * Holds a response's integer code, message and integer data. No defaults are set, so code and data
 * start at 0 and msg at null, and toString then prints msg as 'null'.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class PayFreeBean implements Serializable {

    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PayFreeBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
