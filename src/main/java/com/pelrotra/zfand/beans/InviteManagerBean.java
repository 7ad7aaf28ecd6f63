/*
 * Bundles an invitation summary: a count, three deposit totals as doubles, a list of contributor
 * entries, a QR code address and a list of background image addresses. Values are read through
 * getters only, and no setters exist, so filling the bean relies on code that writes private
 * fields directly. The numeric fields start at zero and the string and image list start empty.
 * contributors has no initializer and stays null until set, so callers must check it before
 * iterating.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InviteManagerBean implements Serializable {

    private int count = 0;
    private double deposit = 0;
    private double deposit_tc = 0;
    private double deposit_yq = 0;
    /**
     * This is the only reference field here without a default, so getContributors returns null
     * when it was never set.
     */
    private List<ContributorsData> contributors;
    private String qRcodeUrl = "";
    private List<String> bgImage = new ArrayList<>();

    public String getqRcodeUrl() {
        return qRcodeUrl;
    }

    public List<String> getBgImage() {
        return bgImage;
    }

    public double getDeposit_tc() {
        return deposit_tc;
    }

    public double getDeposit_yq() {
        return deposit_yq;
    }

    public List<ContributorsData> getContributors() {
        return contributors;
    }

    public int getCount() {
        return count;
    }

    public double getDeposit() {
        return deposit;
    }

    @Override
    public String toString() {
        return "InviteManagerBean{" +
                "count=" + count +
                ", deposit=" + deposit +
                ", deposit_tc=" + deposit_tc +
                ", deposit_yq=" + deposit_yq +
                ", contributors=" + contributors +
                ", qRcodeUrl='" + qRcodeUrl + '\'' +
                ", bgImage=" + bgImage +
                '}';
    }

    /**
     * One contributor row. nickname and photo default to empty strings and money to 0.0, so an
     * unfilled entry prints as nickname='' and money=0.0.
     */
    public static class ContributorsData implements Serializable {
        private String nickname = "";
        private String photo = "";
        private double money = 0;

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public double getMoney() {
            return money;
        }

        @Override
        public String toString() {
            return "ContributorsData{" +
                    "nickname='" + nickname + '\'' +
                    ", photo='" + photo + '\'' +
                    ", money=" + money +
                    '}';
        }
    }
}
