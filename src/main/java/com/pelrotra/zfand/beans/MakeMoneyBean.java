/*
 * Holds income and balance summary figures as strings, plus a list of help entries, each a text
 * and url pair. All strings start empty and helps starts as an empty list, so callers see empty
 * values rather than null unless fields are overwritten. Amounts are text, so any arithmetic needs
 * parsing first, and an empty string will not parse as a number.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MakeMoneyBean implements Serializable {

    private String income = "";
    private String balance = "";
    private String maxAnnual = "";
    private String deposit = "";
    private String sumIncome = "";
    private String estimateSumIncome = "";
    private String minAnnual = "";
    private List<HelpsData> helps = new ArrayList<>();

    public String getEstimateSumIncome() {
        return estimateSumIncome;
    }

    public List<HelpsData> getHelps() {
        return helps;
    }

    public String getIncome() {
        return income;
    }

    public String getBalance() {
        return balance;
    }

    public String getMaxAnnual() {
        return maxAnnual;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getSumIncome() {
        return sumIncome;
    }

    public String getMinAnnual() {
        return minAnnual;
    }

    @Override
    public String toString() {
        return "MakeMoneyBean{" +
                "income='" + income + '\'' +
                ", balance='" + balance + '\'' +
                ", maxAnnual='" + maxAnnual + '\'' +
                ", deposit='" + deposit + '\'' +
                ", sumIncome='" + sumIncome + '\'' +
                ", minAnnual='" + minAnnual + '\'' +
                ", helps=" + helps +
                '}';
    }

    /**
     * One help entry. It defines no toString, so printing the outer bean shows each entry in
     * Object's default class-name-and-hash form.
     */
    public static class HelpsData implements Serializable {
        private String text = "";
        private String url = "";

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }
}
