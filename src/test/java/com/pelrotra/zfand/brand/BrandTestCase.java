package com.pelrotra.zfand.brand;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

    /**
     * Taps the view; the main looper then runs, which also lets ButterKnife's debouncing listener
     * take the next tap.
     */
    protected void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the position, after a layout pass of the list. */
    protected View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A layout pass of the view on a 1080 x 1920 screen, so that lists make their rows. */
    protected void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
