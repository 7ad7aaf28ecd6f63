/*
 * Adds to ShopTestCase what the brand street tests share. It gives access to the server's ShkApi
 * and creates shipping addresses directly in a user's server record. It also returns one of those
 * addresses to the confirm page, the way the address picker page would.
 */
package com.pelrotra.zfand.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ShopTestCase;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.ui.mine.activity.AddressActivity;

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
        // Ids count from 1 within each user: the first address gets "1", the second "2".
        address.id = String.valueOf(user.addresses.size() + 1);
        address.linkman = linkman;
        address.phone = "13800138000";
        address.province = "浙江省";
        address.city = "杭州市";
        address.county = "西湖区";
        address.address = "文三路1号";
        // Added straight to the server's user record, not through the app.
        user.addresses.add(address);
        return address;
    }

    /** Picks the user's address on the address page the confirm page opens. */
    protected void pickAddress(Activity confirm, Users.Address address) {
        tap(confirm.findViewById(R.id.flConfirmOrderAddress));
        Intent picker = nextStarted();
        assertEquals(AddressActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra(AddressActivity.IS_SELECT_ADDRESS, false));
        Bundle bundle = new Bundle();
        // The server's address becomes the app's AddressListBean through a JSON round trip, so
        // fields with the same names carry over.
        bundle.putSerializable(AddressActivity.BUNDLE_ADDRESS_RESULT, new Gson().fromJson(new Gson().toJson(address), AddressListBean.class));
        // Delivers the picker's result to the confirm page's onActivityResult, as a finished
        // AddressActivity would.
        shadowOf(confirm).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AddressActivity.RESULT_KEY, bundle));
    }
}
