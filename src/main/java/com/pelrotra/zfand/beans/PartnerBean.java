/*
 * Collects counts and amounts held as strings, together with a vip int, news lines, vip power
 * lines, gift bag entries and a nested user record. Each field starts non-null: strings empty, vip
 * 0, lists empty and user a fresh UserInfoBean.UserData, so readers can call any getter before
 * data arrives. Getters return the stored lists and user object directly, so changes made through
 * them affect this bean.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartnerBean implements Serializable {

    /**
     * Counts such as unsettleOrderCount are strings, not ints, so numeric use needs parsing, and
     * the empty default will not parse as a number.
     */
    private String unsettleOrderCount = "";
    private String selfSave = "";
    private String referrer2Count = "";
    private String orderCount = "";
    private String shareSave = "";
    private String validFansCount = "";
    private String allIncome = "";
    private String vipFansMoney = "";
    private String validFansMoney = "";
    private String contact = "";
    private String fansSave = "";
    private String referrerCount = "";
    private String vipFansCount = "";
    private String unsettleOwnFee = "";
    private int vip = 0;
    private List<String> news = new ArrayList<>();
    private List<String> vipPower = new ArrayList<>();

    public int getVip() {
        return vip;
    }

    public List<String> getNews() {
        return news;
    }

    private List<GiftBagData> giftBag = new ArrayList<>();

    public List<GiftBagData> getGiftBag() {
        return giftBag;
    }

    public UserInfoBean.UserData getUser() {
        return user;
    }

    /**
     * Created eagerly so getUser is non-null by default. It is declared after its getter, which
     * Java allows.
     */
    private UserInfoBean.UserData user = new UserInfoBean.UserData();

    public String getUnsettleOrderCount() {
        return unsettleOrderCount;
    }

    public String getSelfSave() {
        return selfSave;
    }

    public String getReferrer2Count() {
        return referrer2Count;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getShareSave() {
        return shareSave;
    }

    public String getValidFansCount() {
        return validFansCount;
    }

    public String getAllIncome() {
        return allIncome;
    }

    public String getVipFansMoney() {
        return vipFansMoney;
    }

    public String getValidFansMoney() {
        return validFansMoney;
    }

    public String getContact() {
        return contact;
    }

    public String getFansSave() {
        return fansSave;
    }

    public String getReferrerCount() {
        return referrerCount;
    }

    public String getVipFansCount() {
        return vipFansCount;
    }

    public String getUnsettleOwnFee() {
        return unsettleOwnFee;
    }

    public List<String> getVipPower() {
        return vipPower;
    }

    /**
     * One gift bag entry with five string fields, all empty by default. name is declared last but
     * is read by getName like the others.
     */
    public static class GiftBagData implements Serializable {
        private String advUrl = "";
        private String code = "";
        private String price = "";
        private String imageUrl = "";

        public String getAdvUrl() {
            return advUrl;
        }

        public String getCode() {
            return code;
        }

        public String getPrice() {
            return price;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        private String name = "";
    }
}
