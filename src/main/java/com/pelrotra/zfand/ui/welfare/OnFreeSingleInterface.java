package com.pelrotra.zfand.ui.welfare;

import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.beans.FreeSingleBean;

import java.util.List;

/**
 * Callbacks for the free-order screen: list, sign-up status, joining, the winners list and
 * remaining count.
 */
public interface OnFreeSingleInterface {

    /**
     * 拉取免单列表
     *
     * @param list
     */
    void getAdsSuccess(List<FreeSingleBean> list);

    /**
     * 查看我的免单是否报名
     *
     * @param bean
     */
    void getAdsInfoSuccess(FreeSingleBean bean);

    /**
     * 报名参加免单
     * 报名(抽奖)结果
     *
     * @param message
     */
    void joinSuccess(String message);

    /**
     * 获取入免名单
     *
     * @param list
     */
    void getJoinListSuccess(List<AddressListBean> list);

    /**
     * 获取入免名单失败
     *
     * @param message
     */
    void getJoinListError(String message);

    /**
     * 获取入免名单无数据返回，没有参加免单
     */
    void getJoinListFail();

    /**
     * 获取次数
     */
    void getNextSuccess(String number);

}
