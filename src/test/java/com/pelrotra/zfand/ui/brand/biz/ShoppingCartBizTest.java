/*
 * Builds a two-shop cart from JSON through Gson and checks ShoppingCartBiz against it. The
 * selection calls change the cart's beans in place, and their boolean return is true here only
 * once every shop is selected. Totals and the selected lists are then read from those same beans,
 * so each test starts from a fresh cart.
 */
package com.pelrotra.zfand.ui.brand.biz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrotra.zfand.beans.ShopCartBean;

import org.junit.Test;

import java.util.List;

/**
 * The cart's selection and totals: a shop is selected when all its items are, all when every shop
 * is, and the totals count only the selected items.
 */
public class ShoppingCartBizTest {

    private static List<ShopCartBean> cart() {
        // Shop A holds item 1 (2 × 19.90) and item 2 (1 × 5.05); shop B holds item 3 (3 × 0.10).
        // None is selected.
        return new Gson().fromJson("[{'shopName':'A','goods':[{'id':'1','itemCount':'2','itemPrice':'19.90'},"
                + "{'id':'2','itemCount':'1','itemPrice':'5.05'}]},"
                + "{'shopName':'B','goods':[{'id':'3','itemCount':'3','itemPrice':'0.10'}]}]",
                new TypeToken<List<ShopCartBean>>() {
                }.getType());
    }

    @Test
    public void shopAndAllFollowTheirItems() {
        List<ShopCartBean> cart = cart();
        // Selecting one of A's two items leaves A unselected; selecting the second selects A. Both
        // calls still give false, because B is not selected.
        assertFalse(ShoppingCartBiz.selectOne(cart, 0, 0));
        assertFalse(cart.get(0).isGroupSelected());
        assertFalse(ShoppingCartBiz.selectOne(cart, 0, 1));
        assertTrue(cart.get(0).isGroupSelected());
        // Selecting shop B also selects its item, and now that both shops are selected the call
        // gives true.
        assertTrue(ShoppingCartBiz.selectGroup(cart, 1));
        assertTrue(cart.get(1).getGoods().get(0).isChildSelected());

        // Selecting an already selected item again deselects it, and shop A with it.
        assertFalse(ShoppingCartBiz.selectOne(cart, 0, 1));
        assertFalse(cart.get(0).isGroupSelected());
    }

    @Test
    public void totalsCountOnlyTheSelectedItems() {
        List<ShopCartBean> cart = cart();
        assertArrayEquals(new String[]{"0", "0"}, ShoppingCartBiz.getShoppingCount(cart));
        ShoppingCartBiz.selectGroup(cart, 0);
        // Only shop A is selected: 2 + 1 = 3 items, and 2 × 19.90 + 1 × 5.05 = 39.80 + 5.05 =
        // 44.85. Shop B's 0.30 is left out.
        assertArrayEquals(new String[]{"3", "44.85"}, ShoppingCartBiz.getShoppingCount(cart));
        assertEquals(1, ShoppingCartBiz.getShoppingGoodsGroup(cart).size());
        // One shop and its two items are selected.
        assertEquals(2, ShoppingCartBiz.getShoppingGoodsChild(cart).size());
    }
}
