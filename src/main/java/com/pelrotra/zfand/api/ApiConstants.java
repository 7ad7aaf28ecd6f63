/*
 * Builds the server endpoint URLs the app calls by appending fixed /shop paths to
 * ConstantsUtils.ApiPost, grouped by feature under the section labels. Each string is computed
 * once, when the class is initialized, so a later change to ApiPost is not reflected here. The
 * fields are public and not final, so an assignment anywhere changes the URL for every later
 * reader. One field, order_tbk_detail, is an absolute external address ending in an open query
 * parameter.
 */
package com.pelrotra.zfand.api;

import com.pelrotra.zfand.utils.ConstantsUtils;

/**
 * Holds only static fields and no methods. ApiPost is joined with no separator, so it must not end
 * with a slash or every path gets a doubled slash.
 */
public class ApiConstants {

    //日志--
    public static String logger = ConstantsUtils.ApiPost + "/shop/android/logger";

    //认证--
    public static String wx_login = ConstantsUtils.ApiPost + "/shop/login";
    /**
     * SMS login nests under /shop/login, but logout is its own /shop/logout path, not under
     * /shop/login.
     */
    public static String login_sms = ConstantsUtils.ApiPost + "/shop/login/sms";
    public static String logout = ConstantsUtils.ApiPost + "/shop/logout";

    //我--
    public static String mine_index = ConstantsUtils.ApiPost + "/shop/acct";
    /**
     * Field names in this group do not always match their paths: mine_index above is /shop/acct
     * and service_center below is /shop/service.
     */
    public static String feedback = ConstantsUtils.ApiPost + "/shop/feedback";
    public static String user_info = ConstantsUtils.ApiPost + "/shop/user/info";
    public static String service_center = ConstantsUtils.ApiPost + "/shop/service";

    /**
     * Phone binding uses three paths under one base: the base itself, /sms and /smsCheck. The
     * Alipay binding below repeats the same three-path shape under /bindAlipay.
     */
    public static String bindPhone = ConstantsUtils.ApiPost + "/shop/user/bindPhone";
    public static String bindPhone_sms = ConstantsUtils.ApiPost + "/shop/user/bindPhone/sms";
    public static String bindPhone_sms_smsCheck = ConstantsUtils.ApiPost + "/shop/user/bindPhone/smsCheck";
    public static String bindAlipay = ConstantsUtils.ApiPost + "/shop/user/bindAlipay";
    public static String bindAlipay_sms = ConstantsUtils.ApiPost + "/shop/user/bindAlipay/sms";
    public static String bindAlipay_sms_smsCheck = ConstantsUtils.ApiPost + "/shop/user/bindAlipay/smsCheck";

    //收货地址--
    public static String address_list = ConstantsUtils.ApiPost + "/shop/address/list";
    /**
     * address_delete uses the short segment del and address_sava maps to /save, so the field
     * spelling differs from the server path.
     */
    public static String address_delete = ConstantsUtils.ApiPost + "/shop/address/del";
    public static String address_sava = ConstantsUtils.ApiPost + "/shop/address/save";

    //邀请分享--
    public static String invite_index = ConstantsUtils.ApiPost + "/shop/share/index";
    /**
     * The invite fields all live under /shop/share, not /shop/invite; getHighQrcode nests one
     * level deeper at /share/qrcode/high.
     */
    public static String invite_details = ConstantsUtils.ApiPost + "/shop/share/details";
    public static String getImages = ConstantsUtils.ApiPost + "/shop/share/getImages";
    public static String getHighQrcode = ConstantsUtils.ApiPost + "/shop/share/qrcode/high";

    //合伙人--
    public static String partner_to_open = ConstantsUtils.ApiPost + "/shop/vip/toOpen";
    /**
     * Partner fields map to the /shop/vip segment; fans, myFans and frendFans are sibling paths
     * whose spelling must match the server exactly.
     */
    public static String partner_index = ConstantsUtils.ApiPost + "/shop/vip/index";
    public static String partner_open = ConstantsUtils.ApiPost + "/shop/vip/open";
    public static String partner_fans = ConstantsUtils.ApiPost + "/shop/vip/fans";
    public static String partner_myFans = ConstantsUtils.ApiPost + "/shop/vip/myFans";
    public static String partner_frendFans = ConstantsUtils.ApiPost + "/shop/vip/frendFans";

    //理财--
    public static String fincl_balance = ConstantsUtils.ApiPost + "/shop/balance";
    /**
     * fincl_balance is /shop/balance, outside /shop/fincl, and the record, withdraw, deposit and
     * profit lists each have their own top-level segment rather than sitting under fincl.
     */
    public static String record_list = ConstantsUtils.ApiPost + "/shop/record/list";
    public static String withdraw_list = ConstantsUtils.ApiPost + "/shop/withdraw/list";
    public static String withdraw_cash = ConstantsUtils.ApiPost + "/shop/withdraw/cash";
    public static String fincl_index = ConstantsUtils.ApiPost + "/shop/fincl/index";
    public static String fincl_income = ConstantsUtils.ApiPost + "/shop/fincl/income";
    public static String deposit_list = ConstantsUtils.ApiPost + "/shop/deposit/list";
    public static String profit_list = ConstantsUtils.ApiPost + "/shop/profit/list";

    //卡包--
    public static String card_list = ConstantsUtils.ApiPost + "/shop/card/list";
    public static String card_item = ConstantsUtils.ApiPost + "/shop/card/item";

    //免单--
    public static String product_info = ConstantsUtils.ApiPost + "/shop/product/info";
    public static String product_join = ConstantsUtils.ApiPost + "/shop/product/join";
    public static String product_list = ConstantsUtils.ApiPost + "/shop/product/list";

    //红包--
    public static String hongbao_index = ConstantsUtils.ApiPost + "/shop/hongbao/index";
    /**
     * psqhb_send sits under its own /shop/psqhb segment, apart from the /shop/hongbao paths it is
     * grouped with.
     */
    public static String hongbao_receive = ConstantsUtils.ApiPost + "/shop/hongbao/receive";
    public static String psqhb_send = ConstantsUtils.ApiPost + "/shop/psqhb/send";

    //首页--
    public static String shop_index = ConstantsUtils.ApiPost + "/shop/index";
    /**
     * The like and clipboard paths each extend the home path /shop/index by one segment.
     */
    public static String shop_index_like = ConstantsUtils.ApiPost + "/shop/index/like";
    public static String shop_index_clipboard = ConstantsUtils.ApiPost + "/shop/index/clipboard";

    //搜索--
    public static String search_list = ConstantsUtils.ApiPost + "/shop/search";
    public static String search_hotkeys = ConstantsUtils.ApiPost + "/shop/search/hotkeys";

    //收藏商品--
    public static String favorite_add = ConstantsUtils.ApiPost + "/shop/favorite/add";
    /**
     * Adding and cancelling a favorite are separate paths under /shop/favorite, not one toggle
     * path.
     */
    public static String favorite_cancel = ConstantsUtils.ApiPost + "/shop/favorite/cancel";
    public static String favorite_list = ConstantsUtils.ApiPost + "/shop/favorite/list";

    //签到奖励--
    public static String signbonus_info = ConstantsUtils.ApiPost + "/shop/signbonus/info";
    public static String signbonus_handle = ConstantsUtils.ApiPost + "/shop/signbonus/handle";

    //淘宝客--
    public static String tbk_special = ConstantsUtils.ApiPost + "/shop/tbk/index";
    /**
     * tbk_special maps to /shop/tbk/index. The tbk, ddk and jtk groups share the sub-paths index,
     * item, descx, qrcode, like, hot and album, so only the platform segment differs between them.
     */
    public static String tbk_item = ConstantsUtils.ApiPost + "/shop/tbk/item";
    public static String tbk_descx = ConstantsUtils.ApiPost + "/shop/tbk/descx";
    /**
     * getQrcode is the tbk QR code path despite its generic name, unlike ddk_qrcode and
     * jtk_qrcode.
     */
    public static String getQrcode = ConstantsUtils.ApiPost + "/shop/tbk/qrcode";
    public static String tbk_like = ConstantsUtils.ApiPost + "/shop/tbk/like";
    public static String tbk_hot = ConstantsUtils.ApiPost + "/shop/tbk/hot";
    /**
     * baokuan has no counterpart in the ddk or jtk groups here.
     */
    public static String tbk_baokuan = ConstantsUtils.ApiPost + "/shop/tbk/baokuan";
    /**
     * tbkproduct_hot uses the /shop/tbkproduct segment, a different path from tbk_hot above.
     */
    public static String tbkproduct_hot = ConstantsUtils.ApiPost + "/shop/tbkproduct/hot";
    public static String album_tbk_detail = ConstantsUtils.ApiPost + "/shop/tbk/album";
    //拼多多
    public static String ddk_special = ConstantsUtils.ApiPost + "/shop/ddk/index";
    public static String ddk_item = ConstantsUtils.ApiPost + "/shop/ddk/item";
    public static String ddk_qrcode = ConstantsUtils.ApiPost + "/shop/ddk/qrcode";
    public static String ddk_descx = ConstantsUtils.ApiPost + "/shop/ddk/descx";
    public static String ddk_like = ConstantsUtils.ApiPost + "/shop/ddk/like";
    public static String ddk_hot = ConstantsUtils.ApiPost + "/shop/ddk/hot";
    public static String ddk_album_detail = ConstantsUtils.ApiPost + "/shop/ddk/album";
    //京东客
    public static String jtk_channel = ConstantsUtils.ApiPost + "/shop/jtk/index";
    /**
     * jtk_channel maps to /shop/jtk/index, the same sub-path that tbk_special and ddk_special use.
     */
    public static String jtk_item = ConstantsUtils.ApiPost + "/shop/jtk/item";
    public static String jtk_descx = ConstantsUtils.ApiPost + "/shop/jtk/descx";
    public static String jtk_qrcode = ConstantsUtils.ApiPost + "/shop/jtk/qrcode";
    public static String jtk_like = ConstantsUtils.ApiPost + "/shop/jtk/like";
    public static String jtk_album_detail = ConstantsUtils.ApiPost + "/shop/jtk/album";
    public static String jtk_hot = ConstantsUtils.ApiPost + "/shop/jtk/hot";
    //社会库--
    public static String shk_index = ConstantsUtils.ApiPost + "/shop/shk/index";
    /**
     * The shk paths run from index and exhibit through confirmOrder, separatePayList, payOrder and
     * pay, all under /shop/shk.
     */
    public static String shk_exhibit = ConstantsUtils.ApiPost + "/shop/shk/exhibit";
    public static String shk_confirmOrder = ConstantsUtils.ApiPost + "/shop/shk/confirmOrder";
    public static String shk_item = ConstantsUtils.ApiPost + "/shop/shk/item";
    public static String shk_qrcode = ConstantsUtils.ApiPost + "/shop/shk/qrcode";
    public static String shk_separatePayList = ConstantsUtils.ApiPost + "/shop/shk/separatePayList";
    public static String shk_payOrder = ConstantsUtils.ApiPost + "/shop/shk/payOrder";
    public static String shk_pay = ConstantsUtils.ApiPost + "/shop/shk/pay";
    //社会库---购物车--
    public static String shk_cart_list = ConstantsUtils.ApiPost + "/shop/cart/list";
    /**
     * Although named shk_cart, these paths sit under /shop/cart, not /shop/shk; plus and del are
     * separate paths from add.
     */
    public static String shk_cart_add = ConstantsUtils.ApiPost + "/shop/cart/add";
    public static String shk_cart_plus = ConstantsUtils.ApiPost + "/shop/cart/plus";
    public static String shk_cart_del = ConstantsUtils.ApiPost + "/shop/cart/del";
    //淘宝联盟--订单--
    public static String order_tbk_list = ConstantsUtils.ApiPost + "/shop/tbkorder/list";
    /**
     * Order paths use one segment per platform (tbkorder, ddkorder, jtkorder, shkorder) rather
     * than nesting under the platform groups above.
     */
    public static String order_tbk_del = ConstantsUtils.ApiPost + "/shop/tbkorder/del";
    /**
     * order_tbk_bind exists only for tbk; the ddk and jtk order groups have just list and del.
     */
    public static String order_tbk_bind = ConstantsUtils.ApiPost + "/shop/tbkorder/bind";
    /**
     * Unlike every other field this is an absolute external address, not based on ApiPost, ending
     * at the bizOrderId= parameter, so a usable address needs an order id appended.
     */
    public static String order_tbk_detail = "https://h5.m.taobao.com/mlapp/odetail.html?bizOrderId=";
    //拼多多--订单--
    public static String order_ddk_list = ConstantsUtils.ApiPost + "/shop/ddkorder/list";
    public static String order_ddk_del = ConstantsUtils.ApiPost + "/shop/ddkorder/del";
    //京东客--订单--
    public static String order_jtk_list = ConstantsUtils.ApiPost + "/shop/jtkorder/list";
    public static String order_jtk_del = ConstantsUtils.ApiPost + "/shop/jtkorder/del";
    //社会库--订单--
    public static String order_shk_list = ConstantsUtils.ApiPost + "/shop/shkorder/list";
    public static String order_shk_info = ConstantsUtils.ApiPost + "/shop/shkorder/info";
    public static String order_shk_updateAddress = ConstantsUtils.ApiPost + "/shop/shkorder/updateAddress";
    public static String order_shk_del = ConstantsUtils.ApiPost + "/shop/shkorder/del";
    /**
     * order_shk_cancel maps to the lowercase segment cancelorder, unlike camelCase segments such
     * as confirmOrder.
     */
    public static String order_shk_cancel = ConstantsUtils.ApiPost + "/shop/shkorder/cancelorder";

}
