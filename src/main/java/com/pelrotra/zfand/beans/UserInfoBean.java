/*
 * Groups the data a user page reads: three lists of HomeBean.ZfPublicClass entries, one UserData
 * record and a nested ServiceBean type made of a tag and a text. Every list and the user record
 * start non-null, so a fresh instance can be read straight away.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoBean implements Serializable {

    /**
     * personalIcons, serviceIcons and vipNews all hold HomeBean.ZfPublicClass entries; the getters
     * return the lists themselves, so any change made through them alters this bean.
     */
    private List<HomeBean.ZfPublicClass> personalIcons = new ArrayList<>();
    private List<HomeBean.ZfPublicClass> serviceIcons = new ArrayList<>();
    private UserData user = new UserData();
    private List<HomeBean.ZfPublicClass> vipNews = new ArrayList<>();

    public List<HomeBean.ZfPublicClass> getPersonalIcons() {
        return personalIcons;
    }

    public List<HomeBean.ZfPublicClass> getServiceIcons() {
        return serviceIcons;
    }

    public UserData getUser() {
        return user;
    }

    public List<HomeBean.ZfPublicClass> getVipNews() {
        return vipNews;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "personalIcons=" + personalIcons +
                ", serviceIcons=" + serviceIcons +
                ", user=" + user +
                ", vipNews=" + vipNews +
                '}';
    }

    /**
     * A tag number and a text, defaulting to 0 and an empty string.
     */
    public static class ServiceBean implements Serializable {

        private int tag = 0;
        private String text = "";

        public int getTag() {
            return tag;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Account details of one user, read through getters only; a fresh instance has a preset
     * nickname, empty strings elsewhere, vip 0, isValid 0, money 0.0 and orderCount 0.
     */
    public static class UserData implements Serializable {

        /**
         * The nickname starts as a fixed non-empty display name, unlike the other string fields,
         * which start empty.
         */
        private String nickname = "花小美";
        private String id = "";
        private String photo = "";
        private String alipay = "";
        private String phone = "";
        private String fullname = "";
        private int vip = 0;

        private int isValid=0;
        private double money = 0.0;//推广收益
        private int orderCount = 0;//累计订单量

        public int getIsValid() {
            return isValid;
        }

        public double getMoney() {
            return money;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public int getVip() {
            return vip;
        }

        public String getPhone() {
            return phone;
        }

        public String getFullname() {
            return fullname;
        }

        public String getAlipay() {
            return alipay;
        }

        public String getNickname() {
            return nickname;
        }

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        @Override
        public String toString() {
            // Prints every field except isValid, so log output cannot show whether the account is
            // marked valid.
            return "UserData{" +
                    "nickname='" + nickname + '\'' +
                    ", id='" + id + '\'' +
                    ", photo='" + photo + '\'' +
                    ", alipay='" + alipay + '\'' +
                    ", phone='" + phone + '\'' +
                    ", fullname='" + fullname + '\'' +
                    ", vip=" + vip +
                    ", money=" + money +
                    ", orderCount=" + orderCount +
                    '}';
        }
    }
}
