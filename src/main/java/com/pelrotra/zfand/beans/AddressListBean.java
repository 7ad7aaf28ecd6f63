/*
 * Read-only holder; its fields start as empty strings and 0, so an unset value reads as "" rather
 * than null.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

/**
 * A delivery address. Also used for the welfare sign-up rows, where status and gmtCreate are read.
 * It is cached as the default address and passed back in a Bundle, hence Serializable.
 */
public class AddressListBean implements Serializable {
    private String id = "";
    private String linkman = "";//收货人
    private String phone = "";
    private String province = "";
    private String city = "";
    private String county = "";//区/县
    private String address = "";//详细地址
    /**
     * status is text, so compare it with "0" and "1" as strings, not as numbers; "" and any other
     * value fall into the not-obtained case.
     */
    private String status = "";//报名状态 0进行中 1已获得 其他未获得
    private long gmtCreate = 0;

    public String getId() {
        return id;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    @Override
    public String toString() {
        // toString lists every field, including the phone number and full address, so logging it
        // writes them out.
        return "AddressListBean{" +
                "id='" + id + '\'' +
                ", linkman='" + linkman + '\'' +
                ", phone='" + phone + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", address='" + address + '\'' +
                ", status='" + status + '\'' +
                ", gmtCreate=" + gmtCreate +
                '}';
    }
}
