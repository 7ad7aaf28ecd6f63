/*
 * Read-only sign-list result: a code defaulting to -1, a day count, a sum, and two EnumsData lists
 * named enums and data, both starting empty. Each EnumsData entry has a value string, a money
 * string, a day count and a creation time.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignListBean implements Serializable {
    /**
     * Default -1 differs from ResultData, whose uninitialized int code is 0, so unfilled instances
     * of the two report different codes.
     */
    private int code = -1;
    private int days = 0;
    private double sum = 0;
    /**
     * Both lists start empty, so iterating an unfilled bean does nothing rather than throwing.
     */
    private List<EnumsData> enums = new ArrayList<>();
    private List<EnumsData> data = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public int getDays() {
        return days;
    }

    public double getSum() {
        return sum;
    }

    public List<EnumsData> getEnums() {
        return enums;
    }

    public List<EnumsData> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SignListBean{" +
                "code=" + code +
                ", days=" + days +
                ", sum=" + sum +
                ", enums=" + enums +
                ", data=" + data +
                '}';
    }

    public static class EnumsData implements Serializable {
        private String value = "";
        private String money = "";
        private int days = 0;
        private long gmtCreate = 0;

        public int getDays() {
            return days;
        }

        public String getValue() {
            return value;
        }

        public String getMoney() {
            return money;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        /**
         * Leaves out days.
         */
        @Override
        public String toString() {
            return "EnumsData{" +
                    "value='" + value + '\'' +
                    ", money='" + money + '\'' +
                    ", gmtCreate=" + gmtCreate +
                    '}';
        }
    }
}
