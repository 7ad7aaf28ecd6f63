/*
 * Carries the text, amounts, status and timing fields of one income record as a serializable value
 * with read-only accessors. String fields default to empty strings and money to "0.00", so display
 * code gets a value rather than null when a field is absent. gmtCreate has no initializer and so
 * starts at 0 as a Java long.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class IncomeDetailBean implements Serializable {
    private String text = "";
    private String title = "";
    /**
     * Unlike most text fields here, annual and money start non-empty, so a record missing them
     * still shows these literal defaults.
     */
    private String annual = "0　00";
    private String status = "";
    private String expire = "";
    private String cycle = "";
    private String income = "";
    private String outlay = "";

    public String getOutlay() {
        return outlay;
    }

    public String getCycle() {
        return cycle;
    }

    public String getExpire() {
        return expire;
    }

    private String fullname = "";
    private String money = "0.00";
    private long gmtCreate;

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getAnnual() {
        return annual;
    }

    public String getIncome() {
        return income;
    }

    public String getFullname() {
        return fullname;
    }

    public String getMoney() {
        return money;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    @Override
    public String toString() {
        // status is printed without surrounding quotes, unlike the other string fields, so an
        // empty status appears as nothing after the equals sign.
        return "IncomeDetailBean{" +
                "text='" + text + '\'' +
                ", title='" + title + '\'' +
                ", annual='" + annual + '\'' +
                ", income='" + income + '\'' +
                ", fullname='" + fullname + '\'' +
                ", money='" + money + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", status=" + status +
                '}';
    }
}
