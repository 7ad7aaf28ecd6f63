/*
 * Holds four income figures as doubles: current, yesterday, tomorrow and a running sum.
 * FinclTodayIncomeActivity formats each one as text for display. A figure missing from the input
 * stays 0.0.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class IncomeBean implements Serializable {
    private double income;
    private double yesterday;
    private double tomorrow;
    private double sumIncome;

    public double getIncome() {
        return income;
    }

    public double getYesterday() {
        return yesterday;
    }

    public double getTomorrow() {
        return tomorrow;
    }

    public double getSumIncome() {
        return sumIncome;
    }

    @Override
    public String toString() {
        return "IncomeBean{" +
                "income=" + income +
                ", yesterday=" + yesterday +
                ", tomorrow=" + tomorrow +
                ", sumIncome=" + sumIncome +
                '}';
    }
}
