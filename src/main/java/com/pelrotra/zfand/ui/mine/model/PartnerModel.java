/*
 * Declares the partner calls: the opening and index data, buying the package with delivery details
 * and a payment type, the fans team, and fans loaded page by page.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.beans.FansTeamBean;
import com.pelrotra.zfand.beans.PartnerBean;
import com.pelrotra.zfand.beans.UserInfoBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.OnOpenPartnerInterface;

import java.util.List;

/**
 * 合伙人
 */
public interface PartnerModel {
    void toOpen(String url, OnMinePublicInterface<PartnerBean> onMinePublicInterface);

    void partnerIndex(String url, OnMinePublicInterface<PartnerBean> onMinePublicInterface);

    /**
     * 开通合伙人 (购买礼包并支付)
     */
    void partnerBuy(String url, String code, String receiver, String phone, String address, String payType, OnOpenPartnerInterface onOpenPartnerInterface);

    void getFansTeam(String url, OnMinePublicInterface<FansTeamBean> onMinePublicInterface);

    void getFans(String url, int page, OnMinePublicInterface<List<UserInfoBean.UserData>> onMinePublicInterface);
}
