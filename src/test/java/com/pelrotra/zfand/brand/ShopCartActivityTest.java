/*
 * Drives the cart screen end to end against the test shop server. openCart seeds a signed-in
 * user's cart with one good from each of two halls and waits until the list shows both hall
 * groups. Each test then taps rows found through goods and hall and checks the total, toasts,
 * started intents and the server's cart. goods and hall turn a group/child position into the row
 * view on screen, so they are only meaningful once the list holds items. The shared user field
 * lets assertions read back the server state of the account openCart signed in.
 */
package com.pelrotra.zfand.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.ui.brand.activity.ConfirmOrderActivity;
import com.pelrotra.zfand.ui.brand.activity.ShopCartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shop.ShopServer;
import shop.Users;

/**
 * The cart: selecting, the total, changing counts, deleting, and checking out one hall's
 * goods or several halls' goods paid separately.
 */
public class ShopCartActivityTest extends BrandTestCase {

    /**
     * Set by openCart or by the test itself, so the server's cart and orders can be read for the
     * same account the screen uses.
     */
    private Users.User user;

    /** The cart of a signed-in user holding a white M shirt (hall 101) and two pans (hall 102). */
    private ShopCartActivity openCart() throws ShopServer.Fail {
        user = signIn();
        // Hall 101's shirt goes in at count 1 and hall 102's pans at count 2; each hall becomes
        // one group of the expandable list.
        shk().addToCart(user, "10011", 1);
        shk().addToCart(user, "10041", 2);
        ShopCartActivity cart = start(ShopCartActivity.class, new Intent());
        // The list fills after a server call, so tests only proceed once both hall groups are
        // present.
        waitFor(() -> list(cart).getExpandableListAdapter().getGroupCount() == 2);
        return cart;
    }

    private ExpandableListView list(ShopCartActivity cart) {
        return (ExpandableListView) cart.findViewById(R.id.elvShopCartList);
    }

    /** The row the list shows for a good of a hall. */
    private View goods(ShopCartActivity cart, int group, int child) {
        ExpandableListView list = list(cart);
        // Rows exist only after layout, so the list is laid out before a data position is turned
        // into a view.
        layOut(list);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // getChildAt counts from the first visible row, not from the top of the data, hence the
        // subtraction.
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    private View hall(ShopCartActivity cart, int group) {
        ExpandableListView list = list(cart);
        layOut(list);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    private String total(ShopCartActivity cart) {
        return ((TextView) cart.findViewById(R.id.tvShopCartCountPrice)).getText().toString();
    }

    @Test
    public void selectingAndCountingUpdateTheTotalAndTheServer() throws Exception {
        ShopCartActivity cart = openCart();
        assertEquals("夏日服饰馆", ((TextView) hall(cart, 0).findViewById(R.id.tvGroupTitle)).getText().toString());
        // Nothing is selected when the cart opens, so the total starts at zero.
        assertEquals("合计：¥0.00", total(cart));
        tap(goods(cart, 1, 0).findViewById(R.id.ivChildSelect));
        // Selecting the two pans gives 258.00, so one pan is 129.00.
        assertEquals("合计：¥258.00", total(cart));
        tap(goods(cart, 1, 0).findViewById(R.id.tvChildAdd));
        assertEquals("3", ((TextView) goods(cart, 1, 0).findViewById(R.id.tvChildNum)).getText().toString());
        // One more pan: 3 × 129.00 = 387.00, and the row's count shows 3.
        assertEquals("合计：¥387.00", total(cart));
        // The new count reaches the server asynchronously; cart entry 1 is the pans.
        waitFor(() -> shk().cart(user).get(1).count == 3);
        tap(hall(cart, 0).findViewById(R.id.ivGroupSelect));
        // Selecting hall 0 adds its shirt: 446.00 − 387.00 = 59.00 for the shirt.
        assertEquals("合计：¥446.00", total(cart));
    }

    @Test
    public void countStaysWithinOneAndTheStock() throws Exception {
        ShopCartActivity cart = openCart();
        // At count 1, reducing leaves the count at 1.
        tap(goods(cart, 0, 0).findViewById(R.id.tvChildReduce));
        assertEquals("1", ((TextView) goods(cart, 0, 0).findViewById(R.id.tvChildNum)).getText().toString());
        // The first item's first sku is cut to a stock of 1, so adding past the current count must
        // be refused with the stock toast while the server keeps count 1.
        shk().items().get(0).skus.get(0).inventory = 1;
        tap(goods(cart, 0, 0).findViewById(R.id.tvChildAdd));
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, shk().cart(user).get(0).count);
    }

    @Test
    public void editModeDeletesTheSelectedGoods() throws Exception {
        ShopCartActivity cart = openCart();
        // The title's right text switches the cart to edit mode, where the buy button becomes a
        // delete button.
        tap(cart.findViewById(R.id.tvTitleRightText));
        TextView delete = (TextView) cart.findViewById(R.id.tvShopCartBuy);
        assertEquals("删除", delete.getText().toString());
        tap(delete);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        tap(goods(cart, 0, 0).findViewById(R.id.ivChildSelect));
        tap(delete);
        // Deleting the only selected good removes hall 101's group, leaving the pans as the
        // server's first cart entry.
        waitFor(() -> list(cart).getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("10041", shk().cart(user).get(0).itemId);
    }

    @Test
    public void emptyCartSaysSo() {
        signIn();
        ShopCartActivity cart = start(ShopCartActivity.class, new Intent());
        View empty = cart.findViewById(R.id.mEmptyLayoutView);
        // The empty view appears once the empty cart has loaded; the buy button then only shows a
        // toast.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        tap(cart.findViewById(R.id.tvShopCartBuy));
        assertEquals("购物车还是空的，快去挑选商品吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsOfAClosedHallCannotBeCounted() throws Exception {
        user = signIn();
        shk().addToCart(user, "10011", 1);
        // Hall 101 ended a second ago, so its good is shown as invalid: failed label visible, add
        // button hidden, and a tap on the row only warns.
        shk().exhibit("101").gmtEnd = System.currentTimeMillis() - 1000;
        ShopCartActivity cart = start(ShopCartActivity.class, new Intent());
        waitFor(() -> list(cart).getExpandableListAdapter().getGroupCount() == 1);
        View row = goods(cart, 0, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvChildFailed).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tvChildAdd).getVisibility());
        tap(row.findViewById(R.id.rlChild));
        assertEquals("该商品已失效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneHallChecksOutAtOnceAndOrders() throws Exception {
        ShopCartActivity cart = openCart();
        tap(cart.findViewById(R.id.tvShopCartBuy));
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        // Selecting just hall 102 is a single hall, so checkout starts the confirm page directly,
        // passing the hall's goods as JSON.
        tap(hall(cart, 1).findViewById(R.id.ivGroupSelect));
        tap(cart.findViewById(R.id.tvShopCartBuy));
        Intent confirm = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(confirm.getStringExtra("goodOrderJson").contains("\"exhibitionParkId\":\"102\""));

        // The confirm page is built from the very intent the cart started.
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, confirm).setup().get();
        waitFor(() -> ((RecyclerView) order.findViewById(R.id.rvConfirmOrderChild)).getAdapter().getItemCount() == 1);
        pickAddress(order, addAddress(user, "张三"));
        tap(order.findViewById(R.id.tvConfirmOrderBuy));
        waitFor(() -> !shk().orders(user).isEmpty());
        // The order covers only the two pans, 258.00, while the unselected shirt stays in the
        // cart.
        assertEquals("258.00", shk().orders(user).get(0).totalPrice);
        assertEquals("10011", shk().cart(user).get(0).itemId);
    }

    @Test
    public void severalHallsArePaidSeparately() throws Exception {
        ShopCartActivity cart = openCart();
        tap(hall(cart, 0).findViewById(R.id.ivGroupSelect));
        tap(hall(cart, 1).findViewById(R.id.ivGroupSelect));
        tap(cart.findViewById(R.id.tvShopCartBuy));
        // With two halls selected, checkout shows a dialog that splits payment by hall instead of
        // starting the confirm page.
        waitFor(() -> cart.getFragmentManager().findFragmentByTag("SeparatePayDialogFragment") != null);
        Dialog dialog = ((DialogFragment) cart.getFragmentManager().findFragmentByTag("SeparatePayDialogFragment")).getDialog();
        RecyclerView halls = (RecyclerView) dialog.findViewById(R.id.rvSeparatePay);
        assertEquals(2, halls.getAdapter().getItemCount());
        View kitchen = row(halls, 1);
        // Row 1 is hall 102: its sum is the pans' 258.00, and buying from it sends that hall's
        // goods without the shirt.
        assertEquals("¥258.00", ((TextView) kitchen.findViewById(R.id.tvSeparatePaySumPrice)).getText().toString());
        tap(kitchen.findViewById(R.id.tvSeparatePayBuy));
        String json = nextStarted().getStringExtra("goodOrderJson");
        assertTrue(json.contains("\"exhibitionParkId\":\"102\"") && !json.contains("10011"));
    }
}
