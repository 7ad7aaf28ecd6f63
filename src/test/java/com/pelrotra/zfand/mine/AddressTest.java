/*
 * Drives the address book pages through Robolectric against the test server: adding, editing and
 * deleting an address, the locally cached default address, picking an address in select mode, and
 * refusing an incomplete form. Each test signs in, seeds or types addresses, then taps views and
 * waits until the server's user record and the shown list agree. Pages the app opens are caught
 * with started or opened and set up by hand. After each save the list page is reloaded by pausing
 * and resuming its controller.
 */
package com.pelrotra.zfand.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.ui.mine.activity.AddAddressActivity;
import com.pelrotra.zfand.ui.mine.activity.AddressActivity;
import com.pelrotra.zfand.ui.mine.activity.UserInfoActivity;
import com.pelrotra.zfand.utils.SaveLocalObjectUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;

import shop.Users;

public class AddressTest extends MineTestCase {

    /**
     * The address page's list; the base class helpers lay it out before reading its rows.
     */
    private static RecyclerView list(Activity page) {
        return page.findViewById(R.id.xrvDataLayout);
    }

    @Test
    public void addEditAndDeleteAddresses() {
        Users.User user = signIn();
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        tap(info, R.id.apcvAddress);
        // The page is built from the intent the info page started, so the test follows the app's
        // own navigation; the controller is kept so the page can be paused and resumed later.
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class, started()).setup();
        AddressActivity page = controller.get();
        // The empty view shows once the page has loaded a list with no addresses.
        waitFor(() -> page.findViewById(R.id.mEmptyLayoutView).getVisibility() == View.VISIBLE);

        tap(page, R.id.tvSaveAddress);
        AddAddressActivity add = opened(AddAddressActivity.class);
        type(add, R.id.etAcctAddressConsignee, "张三");
        type(add, R.id.etAcctAddressPhone, "13912345678");
        type(add, R.id.etAcctAddressDetailed, "长安街1号");
        // One name each for the province, city and county columns, in that order.
        pickRegion(add, "湖南省", "长沙市", "岳麓区");
        // The region label joins the three names with single spaces.
        assertEquals("湖南省 长沙市 岳麓区", text(add, R.id.tvAcctAddressRegional));
        tap(add, R.id.tvAcctAddressSave);
        waitFor(add::isFinishing);
        // The server's record is kept so that later lines can check the edit changes this same
        // object rather than adding a second one.
        Users.Address saved = user.addresses.get(0);
        assertEquals(Arrays.asList("湖南省", "长沙市", "岳麓区"), Arrays.asList(saved.province, saved.city, saved.county));

        // Pausing and resuming makes the page load its list again, so the new address shows.
        controller.pause().resume();
        waitFor(() -> texts(list(page), R.id.tvItemAcctAddress).size() == 1);
        // The row shows the region, two spaces, then the detailed address.
        assertEquals("湖南省 长沙市 岳麓区  长安街1号", texts(list(page), R.id.tvItemAcctAddress).get(0));
        rows(list(page), R.id.tvItemAcctAddressEdit).get(0).performClick();
        AddAddressActivity edit = opened(AddAddressActivity.class);
        assertEquals("张三", text(edit, R.id.etAcctAddressConsignee));
        type(edit, R.id.etAcctAddressDetailed, "长安街2号");
        // Only the province is turned; the city and county columns follow to the entries checked
        // below.
        pickRegion(edit, "天津市");
        tap(edit, R.id.tvAcctAddressSave);
        waitFor(edit::isFinishing);
        assertEquals("长安街2号", user.addresses.get(0).address);
        // Reads the object fetched before the edit: the server changed that record in place, and
        // the size check below confirms nothing was added.
        assertEquals(Arrays.asList("天津市", "市辖区", "和平区"), Arrays.asList(saved.province, saved.city, saved.county));
        assertEquals(1, user.addresses.size());

        controller.pause().resume();
        waitFor(() -> texts(list(page), R.id.tvItemAcctAddress).get(0).endsWith("长安街2号"));
        rows(list(page), R.id.tvItemAcctAddressDelete).get(0).performClick();
        dialogTap(R.id.tvLoginOutConfirm);
        waitFor(user.addresses::isEmpty);
        // With its last address gone, the page returns to its empty view.
        waitFor(() -> page.findViewById(R.id.mEmptyLayoutView).getVisibility() == View.VISIBLE);
    }

    /** Opens the region picker, turns its first columns to the names given and confirms. */
    private static void pickRegion(AddAddressActivity page, String... names) {
        // Tapping the region label opens a dialog whose content's first child holds the wheel
        // columns in its last child.
        tap(page, R.id.tvAcctAddressRegional);
        android.view.ViewGroup columns = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        columns = (android.view.ViewGroup) columns.getChildAt(columns.getChildCount() - 1);
        // Only the first names.length columns are turned; each later column keeps what the earlier
        // ones set it to.
        for (int i = 0; i < names.length; i++) {
            NumberPicker column = (NumberPicker) columns.getChildAt(i);
            // As a turn of the wheel: the picker tells its listener, and the next column follows.
            ReflectionHelpers.callInstanceMethod(column, "setValueInternal",
                    ClassParameter.from(int.class, Arrays.asList(column.getDisplayedValues()).indexOf(names[i])),
                    ClassParameter.from(boolean.class, true));
        }
        // Confirms with the dialog's OK button.
        clickText("确定");
    }

    /** Taps the text view of the last dialog that shows this text. */
    private static void clickText(String text) {
        android.view.ViewGroup root = (android.view.ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view under the root whose text contains the given
        // text, ignoring case.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first match is tapped; with no match get(0) throws.
        found.get(0).performClick();
    }

    /**
     * Adds an address straight to the server's user, with a fixed phone and region, so a test can
     * start with a filled list without using the add page.
     */
    private static Users.Address address(Users.User user, String id, String linkman, String detail) {
        Users.Address address = new Users.Address();
        address.id = id;
        address.linkman = linkman;
        address.phone = "13912345678";
        address.province = "广东省";
        address.city = "深圳市";
        address.county = "南山区";
        address.address = detail;
        // Addresses appear in the order they are added: the first call becomes row 0.
        user.addresses.add(address);
        return address;
    }

    /**
     * The address the app stored locally under ADDRESS_OBJECT, or null when none is stored, as the
     * last test waits for.
     */
    private static AddressListBean cached() {
        return (AddressListBean) SaveLocalObjectUtils.getInstance(App.getAppContext()).getObject(AddressActivity.ADDRESS_OBJECT);
    }

    @Test
    public void defaultAddressIsCachedAndFollowsEdits() {
        Users.User user = signIn();
        Users.Address first = address(user, "a1", "张三", "科技园1号");
        address(user, "a2", "李四", "科技园2号");
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class, new Intent()).setup();
        AddressActivity page = controller.get();
        waitFor(() -> texts(list(page), R.id.tvItemAcctAddress).size() == 2);
        // Tapping row 0's radio makes it the default, and it is cached at once: the next line
        // checks without waiting.
        rows(list(page), R.id.rbItemAcctAddressDefault).get(0).performClick();
        assertEquals("科技园1号", cached().getAddress());
        // The default row's label reads "default address" and the other reads "set as default".
        assertEquals(Arrays.asList("默认地址", "设为默认"), texts(list(page), R.id.rbItemAcctAddressDefault));
        // Changes the server record directly; the reload on resume must refresh the cached copy as
        // well.
        first.address = "科技园9号";
        controller.pause().resume();
        waitFor(() -> "科技园9号".equals(cached().getAddress()));
    }

    @Test
    public void addressPickedInSelectModeIsReturnedAndCachedUntilDeleted() {
        Users.User user = signIn();
        address(user, "a1", "张三", "科技园1号");
        address(user, "a2", "李四", "科技园2号");
        // With IS_SELECT_ADDRESS set, tapping a row returns that address and closes the page.
        AddressActivity page = start(AddressActivity.class, new Intent().putExtra(AddressActivity.IS_SELECT_ADDRESS, true));
        waitFor(() -> texts(list(page), R.id.tvItemAcctAddress).size() == 2);
        // Row 1 is the second address added, a2.
        rows(list(page), R.id.llItemAcctAddress).get(1).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The picked address comes back as a Serializable AddressListBean inside the bundle stored
        // under RESULT_KEY.
        AddressListBean picked = (AddressListBean) shadowOf(page).getResultIntent()
                .getBundleExtra(AddressActivity.RESULT_KEY).getSerializable(AddressActivity.BUNDLE_ADDRESS_RESULT);
        assertEquals("a2", picked.getId());
        assertEquals("a2", cached().getId());

        // A second page without select mode, used to delete the address that is now cached.
        AddressActivity manage = start(AddressActivity.class, new Intent());
        waitFor(() -> texts(list(manage), R.id.tvItemAcctAddress).size() == 2);
        rows(list(manage), R.id.tvItemAcctAddressDelete).get(1).performClick();
        dialogTap(R.id.tvLoginOutConfirm);
        waitFor(() -> user.addresses.size() == 1);
        // Deleting the cached address removes it from the local store.
        waitFor(() -> cached() == null);
    }

    @Test
    public void invalidAddressIsRefusedBeforeSaving() {
        signIn();
        AddAddressActivity add = start(AddAddressActivity.class, new Intent());
        // With every field empty, the consignee is checked first.
        tap(add, R.id.tvAcctAddressSave);
        assertEquals(add.getString(R.string.module_please_fill_in_the_consignee), toast());
        type(add, R.id.etAcctAddressConsignee, "张三");
        // A five-digit phone is refused with the format message.
        type(add, R.id.etAcctAddressPhone, "12345");
        tap(add, R.id.tvAcctAddressSave);
        assertEquals(add.getString(R.string.module_incorrectly_formatting), toast());
        type(add, R.id.etAcctAddressPhone, "13912345678");
        // The region is checked last, once name and phone pass.
        tap(add, R.id.tvAcctAddressSave);
        assertEquals(add.getString(R.string.module_provinces_city_county_not_empty), toast());
        // None of the refused saves reached the server's save endpoint.
        assertFalse(server().log.toString().contains("/address/save"));
    }
}
