/*
 * Posts signed order requests for several shop kinds and turns each reply into calls on the page's
 * listener. Every public method builds a parameter map and hands it to one of four posting
 * helpers: paged lists use listParams, and single-order actions send one id. The helpers share the
 * same reply rules. A null result is dropped silently, and onCode always sees the server code
 * first. Code 0 goes to a success method and any other code goes to onError with the server
 * message. A reply that cannot be used reports CONNECT_ERROR, and a request failure goes through
 * failure or shkFailure, which split timeouts from other faults.
 */
package com.pelrotra.zfand.ui.order.model.impl;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.beans.OrderBean;
import com.pelrotra.zfand.beans.ResultData;
import com.pelrotra.zfand.beans.ShkOrderBean;
import com.pelrotra.zfand.ui.order.OnOrderInterface;
import com.pelrotra.zfand.ui.order.OnShkOrderInterface;
import com.pelrotra.zfand.ui.order.model.OrderListModel;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.http.OkHttpUtils;
import com.pelrotra.zfand.utils.http.SimpleCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表业务逻辑: every call posts a signed request; code 0 reaches onSuccess (or the call's own
 * success method with the server message), any other code onError with the message.
 */
public class OrderListModelImpl implements OrderListModel {
    /**
     * TAG prefixes the success log lines written by the list and detail requests; the delete and
     * action helpers log nothing.
     */
    private static final String TAG = "OrderListModelImpl";

    @Override
    public void getTbOrderList(String url, String status, String key, String orderType, int pageNumber, OnOrderInterface onOrderInterface) {
        // The Tb list adds key and orderType to the shared status/page pair, while the Pdd and Jd
        // lists send only that pair.
        Map<String, Object> map = listParams(status, pageNumber);
        map.put("key", key);
        map.put("orderType", orderType);
        getOrderList(url, map, onOrderInterface);
    }

    @Override
    public void getPddOrderList(String url, String status, int pageNumber, OnOrderInterface onOrderInterface) {
        getOrderList(url, listParams(status, pageNumber), onOrderInterface);
    }

    @Override
    public void getJdOrderList(String url, String status, int pageNumber, OnOrderInterface onOrderInterface) {
        getOrderList(url, listParams(status, pageNumber), onOrderInterface);
    }

    @Override
    public void getShkOrderList(String url, String status, int pageNumber, final OnShkOrderInterface onShkOrderInterface) {
        // The shk list parses into ShkOrderBean items and reports to OnShkOrderInterface, so it
        // cannot reuse getOrderList, which is bound to OrderBean and OnOrderInterface.
        OkHttpUtils.getInstance().postSign(url, listParams(status, pageNumber), new SimpleCallback<ResultData<List<ShkOrderBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<ShkOrderBean>> results) {
                // A null result ends the call with no listener callback at all, so a page waiting
                // on it gets neither success nor error.
                if (results == null) {
                    return;
                }
                LogUtils.logi(TAG + "-->请求成功" + results);
                // onCode is handed every server code before the listener branch runs, whether the
                // code is 0 or not.
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onShkOrderInterface.onSuccess(results.getData());
                } else {
                    onShkOrderInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // A reply came back but could not be used, so the page sees the fixed
                // connect-error text rather than any server message.
                onShkOrderInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                shkFailure(e, onShkOrderInterface);
            }
        });
    }

    @Override
    public void getShkOrderInfo(String url, String orderId, final OnShkOrderInterface onShkOrderInterface) {
        // The detail request carries only orderId, and the reply is a single ShkOrderBean passed
        // to onSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<ShkOrderBean>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<ShkOrderBean> results) {
                if (results == null) {
                    return;
                }
                LogUtils.logi(TAG + "-->请求成功" + results);
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onShkOrderInterface.onSuccess(results.getData());
                } else {
                    onShkOrderInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                onShkOrderInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                shkFailure(e, onShkOrderInterface);
            }
        });
    }

    @Override
    public void updateShkOrderAddress(String url, String orderId, String addressId, OnShkOrderInterface onShkOrderInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("addressId", addressId);
        // shkAction picks the listener method from this constant, so UPDATE_ADDRESS is what sends
        // the server message to updateAddressSuccess rather than another success method.
        shkAction(url, map, UPDATE_ADDRESS, onShkOrderInterface);
    }

    @Override
    public void cancelShkOrder(String url, String orderId, OnShkOrderInterface onShkOrderInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        shkAction(url, map, CANCEL, onShkOrderInterface);
    }

    @Override
    public void deleteShkOrder(String url, String orderId, OnShkOrderInterface onShkOrderInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        shkAction(url, map, DELETE, onShkOrderInterface);
    }

    @Override
    public void deletePddOrder(String url, String orderId, OnOrderInterface onOrderInterface) {
        // All three shops delete by the same orderId key, and only the url tells them apart.
        deleteOrder(url, "orderId", orderId, onOrderInterface);
    }

    @Override
    public void deleteJdOrder(String url, String orderId, OnOrderInterface onOrderInterface) {
        deleteOrder(url, "orderId", orderId, onOrderInterface);
    }

    @Override
    public void deleteTbOrder(String url, String orderId, OnOrderInterface onOrderInterface) {
        deleteOrder(url, "orderId", orderId, onOrderInterface);
    }

    /**
     * A retrieved order reports like a delete: the server message, then the list reloads.
     */
    @Override
    public void retrieveOrder(String url, String orderNo, OnOrderInterface onOrderInterface) {
        // Uses orderNo as the key instead of orderId but shares deleteOrder's reply path, so
        // success arrives at onDeleteSuccess.
        deleteOrder(url, "orderNo", orderNo, onOrderInterface);
    }

    /**
     * Builds the base map for paged lists, with page stored as an Integer; for example, status s
     * and pageNumber 2 give {status=s, page=2} before postSign signs it.
     */
    private Map<String, Object> listParams(String status, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("page", pageNumber);
        return map;
    }

    private void getOrderList(String url, Map<String, Object> map, final OnOrderInterface onOrderInterface) {
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<List<OrderBean>>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<List<OrderBean>> results) {
                if (results == null) {
                    return;
                }
                LogUtils.logi(TAG + "-->请求成功" + results);
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onOrderInterface.onSuccess(results.getData());
                } else {
                    onOrderInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                onOrderInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                failure(e, onOrderInterface);
            }
        });
    }

    /**
     * key names the one parameter sent, which lets the deletes (orderId) and retrieveOrder
     * (orderNo) share this path. Success passes on the server message rather than data.
     */
    private void deleteOrder(String url, String key, String value, final OnOrderInterface onOrderInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                if (results.getCode() == 0) {
                    onOrderInterface.onDeleteSuccess(results.getMsg());
                } else {
                    onOrderInterface.onError(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                onOrderInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                failure(e, onOrderInterface);
            }
        });
    }

    /**
     * Action codes for shkAction; they are only compared in that method and never sent to the
     * server.
     */
    private static final int UPDATE_ADDRESS = 0;
    private static final int CANCEL = 1;
    private static final int DELETE = 2;

    /**
     * Address change, cancel and delete: the server message goes to the action's own success method.
     */
    private void shkAction(String url, Map<String, Object> map, final int action, final OnShkOrderInterface onShkOrderInterface) {
        OkHttpUtils.getInstance().postSign(url, map, new SimpleCallback<ResultData<String>>(App.getAppContext()) {
            @Override
            public void onSuccess(Response response, ResultData<String> results) {
                if (results == null) {
                    return;
                }
                super.onCode(results.getCode());
                // The code check comes first, so a non-zero code reports onError whatever the
                // action. Any action other than UPDATE_ADDRESS or CANCEL falls through to
                // onDeleteSuccess.
                if (results.getCode() != 0) {
                    onShkOrderInterface.onError(results.getMsg());
                } else if (action == UPDATE_ADDRESS) {
                    onShkOrderInterface.updateAddressSuccess(results.getMsg());
                } else if (action == CANCEL) {
                    onShkOrderInterface.onCancelSuccess(results.getMsg());
                } else {
                    onShkOrderInterface.onDeleteSuccess(results.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                onShkOrderInterface.onError(StringConstants.CONNECT_ERROR);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                shkFailure(e, onShkOrderInterface);
            }
        });
    }

    /**
     * A SocketTimeoutException becomes onError with the timeout text. Any other failure calls
     * onFailure with no message, leaving the page to choose what to show.
     */
    private void failure(Exception e, OnOrderInterface onOrderInterface) {
        if (e instanceof SocketTimeoutException) {
            onOrderInterface.onError(StringConstants.CONNECT_TIMEOUT);
        } else {
            onOrderInterface.onFailure();
        }
    }

    /**
     * Makes the same timeout/other split as failure, for the OnShkOrderInterface listener type.
     */
    private void shkFailure(Exception e, OnShkOrderInterface onShkOrderInterface) {
        if (e instanceof SocketTimeoutException) {
            onShkOrderInterface.onError(StringConstants.CONNECT_TIMEOUT);
        } else {
            onShkOrderInterface.onFailure();
        }
    }
}
