package com.pelrotra.zfand.ui.order.model;

import com.pelrotra.zfand.ui.order.OnOrderInterface;
import com.pelrotra.zfand.ui.order.OnShkOrderInterface;

/**
 * 订单列表业务逻辑实体层接口
 */
public interface OrderListModel {

    /**
     * Only the Taobao list takes a key and an order type; the others page by number alone. Results
     * arrive through the callback, not a return value.
     */
    void   getTbOrderList(String url, String token, String key, String orderType, int pageNumber, OnOrderInterface onOrderInterface);//获取淘宝订单列表

    void   getPddOrderList(String url, String token, int pageNumber, OnOrderInterface onOrderInterface);//获取拼多多订单列表

    void   getJdOrderList(String url, String token, int pageNumber, OnOrderInterface onOrderInterface);//获取京东订单列表

    /**
     * All order calls for this platform report to OnShkOrderInterface, while the other platforms
     * share OnOrderInterface.
     */
    void  getShkOrderList(String url, String token, int pageNumber,OnShkOrderInterface onShkOrderInterface);//获取顺货客订单列表

    void  getShkOrderInfo(String url, String token,String orderId, OnShkOrderInterface onShkOrderInterface);//获取顺货客订单详情

    void  updateShkOrderAddress(String url, String token, String orderId,String addressId,OnShkOrderInterface onShkOrderInterface);//修改订单地址

    void  cancelShkOrder(String url, String token,String orderId, OnShkOrderInterface onShkOrderInterface);//取消订单

    void  deleteShkOrder(String url, String token,String orderId, OnShkOrderInterface onShkOrderInterface);//删除顺货客订单

    void   deletePddOrder(String url, String token, String orderId,OnOrderInterface onOrderInterface);

    void   deleteJdOrder(String url, String token, String orderId,OnOrderInterface onOrderInterface);

    void   deleteTbOrder(String url, String token, String orderId,OnOrderInterface onOrderInterface);

    /**
     * Looks up an order by the number entered in the retrieve dialog.
     */
    void   retrieveOrder(String url, String token, String orderNo,OnOrderInterface onOrderInterface);

}
