package com.pelrotra.zfand.brand;

import static org.robolectric.Shadows.shadowOf;


import com.pelrotra.zfand.ShopTestCase;

import shop.ShkApi;
import shop.Users;

/**
 * Base of the brand street tests: the shop's server state and the lists' rows.
 */
public abstract class BrandTestCase extends ShopTestCase {

    protected ShkApi shk() {
        return server().api(ShkApi.class);
    }

    /** A shipping address of the user, as the address screens of the app save one. */
    protected Users.Address addAddress(Users.User user, String linkman) {
        Users.Address address = new Users.Address();
        address.id = String.valueOf(user.addresses.size() + 1);
        address.linkman = linkman;
        address.phone = "13800138000";
        address.province = "浙江省";
        address.city = "杭州市";
        address.county = "西湖区";
        address.address = "文三路1号";
        user.addresses.add(address);
        return address;
    }
}
