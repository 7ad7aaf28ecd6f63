package com.pelrotra.zfand.ui.order.model;

import com.pelrotra.zfand.ui.order.OnOrderInterface;
import com.pelrotra.zfand.ui.order.OnShkOrderInterface;

/**
 * 订单列表业务逻辑实体层接口
 */
public interface OrderListModel {

    /**
     * Lists are filtered by status ("" for all); only the Taobao list also takes a key and an order
     * type. The token is added by the request itself. Results arrive through the callback.
     */
    void   getTbOrderList(String url, String status, String key, String orderType, int pageNumber, OnOrderInterface onOrderInterface);//获取淘宝订单列表

    void   getPddOrderList(String url, String status, int pageNumber, OnOrderInterface onOrderInterface);//获取拼多多订单列表

    void   getJdOrderList(String url, String status, int pageNumber, OnOrderInterface onOrderInterface);//获取京东订单列表

    /**
     * All order calls for this platform report to OnShkOrderInterface, while the other platforms
     * share OnOrderInterface.
     */
    void  getShkOrderList(String url, String status, int pageNumber,OnShkOrderInterface onShkOrderInterface);//获取顺货客订单列表

    void  getShkOrderInfo(String url, String orderId, OnShkOrderInterface onShkOrderInterface);//获取顺货客订单详情

    void  updateShkOrderAddress(String url, String orderId,String addressId,OnShkOrderInterface onShkOrderInterface);//修改订单地址

    void  cancelShkOrder(String url, String orderId, OnShkOrderInterface onShkOrderInterface);//取消订单

    void  deleteShkOrder(String url, String orderId, OnShkOrderInterface onShkOrderInterface);//删除顺货客订单

    void   deletePddOrder(String url, String orderId,OnOrderInterface onOrderInterface);

    void   deleteJdOrder(String url, String orderId,OnOrderInterface onOrderInterface);

    void   deleteTbOrder(String url, String orderId,OnOrderInterface onOrderInterface);

    /**
     * Looks up an order by the number entered in the retrieve dialog.
     */
    void   retrieveOrder(String url, String orderNo,OnOrderInterface onOrderInterface);

}
