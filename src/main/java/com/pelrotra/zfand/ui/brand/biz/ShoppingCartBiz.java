/*
 * Applies the cart's selection rules and totals to a shared in-memory list of ShopCartBean.
 * Toggling a row, a shop or everything rewrites the groupSelected and childSelected flags so that
 * a shop is selected exactly when all its rows are, and each toggle reports whether every shop is
 * now selected so the caller can update its select-all icon. Totals and checkout lists are then
 * read back from the childSelected flags.
 */
package com.pelrotra.zfand.ui.brand.biz;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.ShopCartBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车选择、数量、合计：只改本地列表里的选中标记和数量，不发请求。
 */
public class ShoppingCartBiz {

    /**
     * 设置勾选图标
     */
    public static void checkItem(boolean isChecked, ImageView imageView) {
        imageView.setImageResource(isChecked ? R.mipmap.ic_shk_check_selected : R.mipmap.ic_shk_check_unselected);
    }

    /**
     * 全选或全不选，返回新的全选状态
     */
    public static boolean selectAll(List<ShopCartBean> list, boolean isSelectAll, ImageView imageView) {
        // The passed flag is the current state; it is inverted here and the new value returned, so
        // the caller must store the result.
        isSelectAll = !isSelectAll;
        setSelectAll(list, isSelectAll);
        checkItem(isSelectAll, imageView);
        return isSelectAll;
    }

    /**
     * 勾选或取消一个店铺及其全部商品，返回是否已全选
     */
    public static boolean selectGroup(List<ShopCartBean> list, int groupPosition) {
        ShopCartBean group = list.get(groupPosition);
        // Toggles from the shop's own flag and forces every row to match, so a partly selected
        // shop becomes fully selected.
        boolean isSelected = !group.isGroupSelected();
        group.setGroupSelected(isSelected);
        for (ShopCartBean.ShopCartGoods goods : group.getGoods()) {
            goods.setChildSelected(isSelected);
        }
        return isSelectAll(list);
    }

    /**
     * 勾选或取消一件商品，店铺的勾选跟着它的商品是否全选，返回是否已全选
     */
    public static boolean selectOne(List<ShopCartBean> list, int groupPosition, int childPosition) {
        ShopCartBean group = list.get(groupPosition);
        ShopCartBean.ShopCartGoods goods = group.getGoods().get(childPosition);
        goods.setChildSelected(!goods.isChildSelected());
        // Recomputed from all rows after the toggle: with row A selected and row B not, the shop
        // stays unselected until B is selected too.
        boolean isGroupSelected = true;
        for (ShopCartBean.ShopCartGoods child : group.getGoods()) {
            if (!child.isChildSelected()) {
                isGroupSelected = false;
                break;
            }
        }
        group.setGroupSelected(isGroupSelected);
        return isSelectAll(list);
    }

    /**
     * 清除（或全部设为）选中状态
     */
    public static void clearSelectAll(List<ShopCartBean> list, boolean isSelectAll, ImageView imageView) {
        setSelectAll(list, isSelectAll);
        checkItem(isSelectAll, imageView);
    }

    /**
     * 选中商品的件数和合计金额（单价×数量）；没有列表时返回 null
     */
    public static String[] getShoppingCount(List<ShopCartBean> list) {
        if (list == null) {
            return null;
        }
        int count = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (ShopCartBean.ShopCartGoods goods : getShoppingGoodsChild(list)) {
            // Example: rows with count "2" at "9.90" and count "1" at "5" give count 3 and money
            // 19.80 + 5 = 24.80, returned as {"3", "24.80"}.
            int num = Integer.parseInt(goods.getItemCount());
            count += num;
            money = money.add(new BigDecimal(goods.getItemPrice()).multiply(new BigDecimal(num)));
        }
        // toPlainString avoids exponent notation, so the total can be shown as it is.
        return new String[]{String.valueOf(count), money.toPlainString()};
    }

    /**
     * 数量加一或减一并显示，返回这条购物车记录的 id（修改数量接口用它）
     */
    public static String addOrReduceGoodsNum(boolean isPlus, ShopCartBean.ShopCartGoods goods, TextView tvNum) {
        int num = Integer.parseInt(goods.getItemCount());
        num = isPlus ? num + 1 : num - 1;
        goods.setItemCount(String.valueOf(num));
        tvNum.setText(goods.getItemCount());
        // The cart record id, not pitemId or itemId, is what identifies the row whose quantity
        // changes.
        return goods.getId();
    }

    /**
     * 选中的商品
     */
    public static List<ShopCartBean.ShopCartGoods> getShoppingGoodsChild(List<ShopCartBean> list) {
        List<ShopCartBean.ShopCartGoods> goodsList = new ArrayList<>();
        for (ShopCartBean group : list) {
            for (ShopCartBean.ShopCartGoods goods : group.getGoods()) {
                if (goods.isChildSelected()) {
                    goodsList.add(goods);
                }
            }
        }
        return goodsList;
    }

    /**
     * 有选中商品的店铺
     */
    public static List<ShopCartBean> getShoppingGoodsGroup(List<ShopCartBean> list) {
        List<ShopCartBean> groups = new ArrayList<>();
        for (ShopCartBean group : list) {
            for (ShopCartBean.ShopCartGoods goods : group.getGoods()) {
                if (goods.isChildSelected()) {
                    groups.add(group);
                    // The break adds each shop at most once, however many of its rows are
                    // selected.
                    break;
                }
            }
        }
        return groups;
    }

    private static boolean isSelectAll(List<ShopCartBean> list) {
        // An empty list returns true, so a cart with no shops counts as fully selected.
        for (ShopCartBean group : list) {
            if (!group.isGroupSelected()) {
                return false;
            }
        }
        return true;
    }

    private static void setSelectAll(List<ShopCartBean> list, boolean isSelectAll) {
        for (ShopCartBean group : list) {
            group.setGroupSelected(isSelectAll);
            for (ShopCartBean.ShopCartGoods goods : group.getGoods()) {
                goods.setChildSelected(isSelectAll);
            }
        }
    }
}
