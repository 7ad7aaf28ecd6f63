/*
 * Robolectric tests of the welfare tab of the main activity and of the free-order detail page, run
 * against the test shop server that server() returns. Each test signs a user in and seeds server
 * or local state. It then opens an activity, taps views and waits until the UI, a toast or the
 * recorded server calls reach an expected state. The sign-up tests take the next started intent
 * and build the activity it names by hand. This is how the test moves from the detail page to the
 * address list and back.
 */
package com.pelrotra.zfand.fwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.brand.activity.ShkHallActivity;
import com.pelrotra.zfand.ui.mine.activity.AddressActivity;
import com.pelrotra.zfand.ui.welfare.activity.WelfareFreeSingleDetailActivity;
import com.pelrotra.zfand.ui.welfare.activity.WelfareMySignUpActivity;
import com.pelrotra.zfand.utils.SaveLocalObjectUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowToast;

import shop.ShkApi;
import shop.Users;
import shop.WelfareApi;

/**
 * 福利 tab: the daily sign-in above the exhibits.
 */
public class WelfareTest extends FwoCase {

    @Test
    public void dailySignIn() throws Exception {
        // signIn returns the server's record of the user, and the test reads its balance back at
        // the end.
        Users.User user = signIn();
        // With this sign-in seeded, the page must open at one day in a row and 0.10 earned. The
        // tap below moves it to two days and 0.20, so each sign-in here is worth 0.10, and 0.20 is
        // also the balance checked last.
        server().api(WelfareApi.class).addSign(user, 1);
        MainActivity main = start(MainActivity.class, new Intent());
        // The welfare page is fragment index 1 of the main activity, and its bottom radio button
        // reaches it.
        main.findViewById(R.id.rbtWelfare).performClick();
        View page = main.getFragmentByIndex(1).getView();
        waitFor(() -> text(page, R.id.tvSingInDays).equals("已连续签到1天，累计获得0.10元"));
        // The sign-in strip must hold seven items.
        assertEquals(7, ((RecyclerView) page.findViewById(R.id.rvSingIn)).getAdapter().getItemCount());
        assertEquals("签到", text(page, R.id.tvSingIn));

        page.findViewById(R.id.tvSingIn).performClick();
        waitFor(() -> text(page, R.id.tvSingInDays).equals("已连续签到2天，累计获得0.20元"));
        assertEquals("已签到", text(page, R.id.tvSingIn));
        // The success dialog is found by its fragment tag. Its text is read through the dialog
        // window's decor view, because a dialog's views are not in the activity's view tree.
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("SignInSuccessDialogFragment");
        assertEquals("获得0.10元", text(dialog.getDialog().getWindow().getDecorView(), R.id.tvSignInSuccessMoney));
        // A delta of 1e-9 absorbs floating-point error from adding 0.1 twice.
        assertEquals(0.2, user.balance, 1e-9);
    }

    @Test
    public void signingTwiceShowsTheServerAnswer() {
        // No earlier sign-in is seeded, so the first tap gives day one and 0.10.
        signIn();
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.rbtWelfare).performClick();
        View page = main.getFragmentByIndex(1).getView();
        page.findViewById(R.id.tvSingIn).performClick();
        waitFor(() -> text(page, R.id.tvSingIn).equals("已签到"));
        // The second tap must still reach the server, and its refusal must show as a toast. The
        // day count must stay at one, not move to two.
        page.findViewById(R.id.tvSingIn).performClick();
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已连续签到1天，累计获得0.10元", text(page, R.id.tvSingInDays));
    }

    @Test
    public void exhibitsBelowTheSignIn() {
        signIn();
        // The expected exhibits are the ones the server lists that have begun at the current time,
        // kept in server order.
        List<ShkApi.Exhibit> open = new ArrayList<>();
        for (ShkApi.Exhibit exhibit : server().api(ShkApi.class).exhibits()) {
            if (exhibit.isBegun(System.currentTimeMillis())) {
                open.add(exhibit);
            }
        }
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.rbtWelfare).performClick();
        RecyclerView list = main.getFragmentByIndex(1).getView().findViewById(R.id.xrvDataLayout);
        // The list has one row more than the open exhibits, because row 0 is the sign-in block
        // above them. So the first open exhibit is row 1.
        waitFor(() -> list.getAdapter().getItemCount() == open.size() + 1);
        View first = row(list, 1);
        assertEquals(open.get(0).name, text(first, R.id.tvShkShopTitle));
        first.findViewById(R.id.rlShkShop).performClick();
        // Tapping the exhibit must start the exhibit hall with the exhibit's id in the "id" extra.
        Intent hall = nextStarted();
        assertEquals(ShkHallActivity.class.getName(), hall.getComponent().getClassName());
        assertEquals(open.get(0).id, hall.getStringExtra("id"));
    }

    /**
     * 0元免单: no address, no sign-up; an address picked in the address list signs the user up, and
     * the sign-up is in the user's list. No page of the app opens this one, so the test opens it
     * with a product id, as its caller would.
     */
    @Test
    public void freeSingleSignUpNeedsAnAddressAndIsListed() {
        Users.User user = signIn();
        // The address exists only on the server user, so the address list must fetch it. Its parts
        // are what the join call below must send as one string.
        Users.Address home = new Users.Address();
        home.id = "a1";
        home.linkman = "张三";
        home.phone = "13912345678";
        home.province = "广东省";
        home.city = "深圳市";
        home.county = "南山区";
        home.address = "科技园1号";
        user.addresses.add(home);
        // The activity is built through a controller so the test can pause and resume it later.
        // FREE_KEY carries product id "1".
        ActivityController<WelfareFreeSingleDetailActivity> controller = Robolectric.buildActivity(WelfareFreeSingleDetailActivity.class,
                new Intent().putExtra(WelfareFreeSingleDetailActivity.FREE_KEY, "1")).setup();
        WelfareFreeSingleDetailActivity detail = controller.get();
        View page = detail.findViewById(android.R.id.content);
        waitFor(() -> text(page, R.id.tvFreeSingleDetailTitle).equals("0元免单 电动牙刷"));

        tap(page.findViewById(R.id.tvWelfareFreeSingle));
        View box = ((DialogFragment) detail.getFragmentManager().findFragmentByTag("FreeSingleAddressDialogFragment"))
                .getDialog().getWindow().getDecorView();
        // Tapping sign-up before any address is chosen must send no /product/join call.
        tap(box.findViewById(R.id.tvFreeSingleAddressSignUp));
        assertEquals(0, calls("/product/join"));

        tap(box.findViewById(R.id.tvFreeSingleAddressSave));
        // The save button must start the address list in select mode. The test builds that
        // activity from the captured intent.
        Intent pick = nextStarted();
        assertTrue(pick.getBooleanExtra(AddressActivity.IS_SELECT_ADDRESS, false));
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        RecyclerView list = addresses.findViewById(R.id.xrvDataLayout);
        // The wait ends once the laid-out list holds an address row to tap.
        waitFor(() -> layOut(list).findViewById(R.id.llItemAcctAddress) != null);
        tap(list.findViewById(R.id.llItemAcctAddress));
        // Pausing and resuming the detail page plays the return from the address list. Only after
        // this must the dialog title show the linkman and the phone, two spaces apart.
        controller.pause().resume();
        waitFor(() -> text(box, R.id.tvFreeSingleAddressTitle).equals("张三  13912345678"));
        tap(box.findViewById(R.id.tvFreeSingleAddressSignUp));
        waitFor(() -> detail.getFragmentManager().findFragmentByTag("SignUpResultDialogFragment") != null);
        // The address goes out as province, city and county joined by single spaces, with the
        // street added with no space: 广东省 深圳市 南山区科技园1号.
        assertTrue(last("/product/join").contains("address=广东省 深圳市 南山区科技园1号"));

        // flRight opens the user's sign-up list, whose first row must show the new sign-up as in
        // progress (进行中).
        tap(detail.findViewById(R.id.flRight));
        RecyclerView mine = startNext(WelfareMySignUpActivity.class).findViewById(R.id.xrvZgand);
        waitFor(() -> mine.getAdapter().getItemCount() == 2);
        assertEquals("进行中", text(row(mine, 0), R.id.tvWelfareMySignUpStauts));
    }

    @Test
    public void aSignUpThatCannotReachTheServerSaysSo() {
        signIn();
        // This time the address is saved locally under ADDRESS_OBJECT, not on the server user. So
        // the dialog already has one, and the first sign-up tap goes straight to the request.
        AddressListBean home = new Gson().fromJson("{linkman:'张三',phone:'13912345678',province:'广东省',"
                + "city:'深圳市',county:'南山区',address:'科技园1号'}", AddressListBean.class);
        SaveLocalObjectUtils.getInstance(App.getAppContext()).saveObject(AddressActivity.ADDRESS_OBJECT, home);
        WelfareFreeSingleDetailActivity detail = Robolectric.buildActivity(WelfareFreeSingleDetailActivity.class,
                new Intent().putExtra(WelfareFreeSingleDetailActivity.FREE_KEY, "1")).setup().get();
        View page = detail.findViewById(android.R.id.content);
        waitFor(() -> text(page, R.id.tvFreeSingleDetailTitle).equals("0元免单 电动牙刷"));
        // The throwing handler is installed only after the product has loaded, so only the join
        // call meets the dropped connection.
        server().on("/product/join", call -> {
            throw sneaky(new IOException("connection dropped"));
        });
        tap(page.findViewById(R.id.tvWelfareFreeSingle));
        View box = ((DialogFragment) detail.getFragmentManager().findFragmentByTag("FreeSingleAddressDialogFragment"))
                .getDialog().getWindow().getDecorView();
        tap(box.findViewById(R.id.tvFreeSingleAddressSignUp));
        // A join that cannot reach the server must end in the CONNECT_FAIL toast.
        waitFor(() -> StringConstants.CONNECT_FAIL.equals(ShadowToast.getTextOfLatestToast()));
    }
}
