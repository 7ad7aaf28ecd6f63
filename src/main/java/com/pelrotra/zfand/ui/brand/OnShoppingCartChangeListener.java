/*
 * Callbacks for cart events: toggling select-all, count and SKU changes keyed by goods id, a
 * go-shopping request, and removing invalid goods by cart id.
 */
package com.pelrotra.zfand.ui.brand;

public interface OnShoppingCartChangeListener {

    /**
     * 全选或全不选
     *
     * @param isCheck
     */
    void onSelectItem(boolean isCheck);

    /**
     * 商品数量改变
     */
    void onSelectItemCount(String goods_id, String itemCount);

    /**
     * 商品信息改变
     */
    void onDataChange(String goods_id, String goods_sku_id);

    /**
     * 去购物
     */
    void onGoToBuy();

    /**
     * 删除失效宝贝
     */
    void deleteInvalidGoods(String cartId);
}
