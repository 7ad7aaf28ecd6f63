/*
 * Answers the app's "my" routes from in-memory state, each registered on the ShopServer passed to
 * register, which must run first because login, fan lookups and order reads use the server it
 * stores. Per-user lists of balance records, withdrawals, red envelopes and cards live in maps
 * keyed by user id and are created empty on first access, while referrers maps each fan to its
 * inviter and drives every fan count and fan list. Balance changes go through credit and withdraw,
 * which change the balance under a lock on the user object and put a new record at the front of
 * the list. Income figures, commissions and a fan's contribution are recomputed by summing those
 * records by their text, or by the fan id that commission adds. Partner purchases wait in
 * vipOrders until wxPaid makes the buyer a partner and gives the inviter a 50.00 reward.
 */
package shop;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * The "my" area of the API: login (WeChat code or phone and SMS code), the user's own data, phone
 * and Alipay binding, shipping addresses, invitations and the share QR code, the partner (vip)
 * purchase and fans, balance with its records and withdrawals, customer service, feedback, red
 * envelopes, cards and the app's error log.
 */
public class MineApi implements ShopServer.Api {

    /** The app id the app is registered under at WeChat, as the merchant's server is set up. */
    static final String WX_APP_ID = "wx_zfand_app_id";
    static final String WX_PARTNER_ID = "1230000109";
    /** The money a new user's red envelope holds. */
    static final String NEW_USER_HONGBAO = "5.00";

    private ShopServer server;
    /** Money moved in and out of each user's balance, newest first (the app's IncomeDetailBean). */
    private final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> withdrawals = new ConcurrentHashMap<>();
    /** Who invited whom: fan id to the inviter's id. */
    private final Map<String, String> referrers = new ConcurrentHashMap<>();
    /** Partner purchases by their WeChat prepay id. */
    private final Map<String, VipOrder> vipOrders = new ConcurrentHashMap<>();
    private final Map<String, List<Hongbao>> hongbaos = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> cards = new ConcurrentHashMap<>();
    /** Shared luck red envelopes by order: "platform:orderId" to the share link. */
    public final Map<String, String> psqhbLinks = new ConcurrentHashMap<>();
    /** Partners opened and fan commissions, as marquee lines, newest first. */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /** Links of the invitation posters' backgrounds; none are set up until someone adds one. */
    public final List<String> posters = new CopyOnWriteArrayList<>();
    /** Feedback texts, as sent. */
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    /** Errors the app reported through android/logger: "tag line: msg". */
    public final List<String> logs = new CopyOnWriteArrayList<>();
    private int nextId = 1;

    @Override
    public void register(ShopServer s) {
        server = s;
        s.on("/login", this::login);
        s.on("/login/sms", call -> {
            String phone = phone(call, "phone");
            s.users.sendCode(phone);
            return ShopServer.Reply.msg("验证码已发送");
        });
        s.on("/logout", call -> {
            call.user();
            s.users.logout(call.param("token"));
            return ShopServer.Reply.msg("已退出登录");
        });
        s.on("/agreement", call -> new ShopServer.Raw("text/html;charset=utf-8",
                ("<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><h3>用户协议</h3>"
                        + "<p>使用本应用即表示您同意本协议。您的手机号与支付宝账户仅用于登录与提现。</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8)));
        s.on("/acct", this::acct);
        s.on("/user/info", call -> userData(call.user()));
        s.on("/service", call -> Arrays.asList(map("tag", 0, "text", "zfand_kefu"), map("tag", 1, "text", "800012345")));
        s.on("/feedback", call -> {
            call.user();
            String text = call.require("text");
            if (text.trim().length() < 5) {
                throw new ShopServer.Fail(1, "反馈内容不少于5个字");
            }
            feedback.add(text);
            return ShopServer.Reply.msg("感谢您的反馈");
        });
        s.on("/android/logger", call -> {
            logs.add(call.param("tag") + " " + call.param("line") + ": " + call.param("msg"));
            return ShopServer.Reply.msg("");
        });
        registerBinding(s);
        registerAddresses(s);
        registerInvites(s);
        registerVip(s);
        registerMoney(s);
        registerHongbao(s);
        s.on("/card/list", call -> cardsOf(call.user()));
        s.on("/card/item", call -> {
            String id = call.require("id");
            for (Map<String, Object> card : cardsOf(call.user())) {
                if (id.equals(card.get("id"))) {
                    return card;
                }
            }
            throw new ShopServer.Fail(1, "卡券不存在");
        });
    }

    /** WeChat login with the code WeChat gave the app, or phone login with an SMS code; data is the token. */
    private Object login(ShopServer.Call call) throws ShopServer.Fail {
        Users.User user;
        if (call.params.containsKey("code")) {
            // The stand-in takes WeChat's code as WeChat's answer: the code names one WeChat account.
            user = server.users.byWx("wx_" + call.require("code"));
        } else {
            String phone = phone(call, "phone");
            if (!server.users.checkCode(phone, call.param("vcode"))) {
                throw new ShopServer.Fail(1, "验证码错误");
            }
            user = server.users.byPhone(phone);
        }
        return server.users.login(user);
    }

    private Object acct(ShopServer.Call call) throws ShopServer.Fail {
        Map<String, Object> acct = new LinkedHashMap<>();
        acct.put("user", userData(call.user()));
        acct.put("personalIcons", Arrays.asList(
                icon("我的收藏", "/app/mine/collection", 0),
                icon("收益明细", "/app/mine/record?tab=0", 0),
                icon("提现记录", "/app/mine/record?tab=1", 0),
                icon("分享赚钱", "/app/mine/share", 0)));
        acct.put("serviceIcons", Arrays.asList(
                icon("客服中心", "/app/mine/service", 0),
                icon("意见反馈", "/app/mine/feedback", 0),
                icon("用户协议", base() + "/shop/agreement", 1)));
        acct.put("vipNews", Arrays.asList(map("title", "开通合伙人", "subTitle", "自购省钱 分享赚钱",
                "path", "/app/mine/vip", "action", 0)));
        return acct;
    }

    // ---------------------------------------------------------------- phone and Alipay binding

    private void registerBinding(ShopServer s) {
        s.on("/user/bindPhone/sms", call -> {
            call.user();
            s.users.sendCode(phone(call, "phone"));
            return ShopServer.Reply.msg("验证码已发送");
        });
        s.on("/user/bindPhone/smsCheck", call -> {
            Users.User user = call.user();
            if (!user.phone.equals(call.param("phone")) || !s.users.checkCode(user.phone, call.param("vcode"))) {
                throw new ShopServer.Fail(1, "验证码错误");
            }
            return ShopServer.Reply.msg("验证成功");
        });
        s.on("/user/bindPhone", call -> {
            Users.User user = call.user();
            String phone = phone(call, "newPhone");
            if (!s.users.checkCode(phone, call.param("newVcode"))) {
                throw new ShopServer.Fail(1, "验证码错误");
            }
            // Changing a bound phone also needs the code sent to the old one.
            if (!user.phone.isEmpty() && !s.users.checkCode(user.phone, call.param("vcode"))) {
                throw new ShopServer.Fail(1, "原手机号验证码错误");
            }
            user.phone = phone;
            return ShopServer.Reply.msg("绑定成功");
        });
        // The Alipay calls are confirmed by a code sent to the user's own phone.
        s.on("/user/bindAlipay/sms", call -> {
            s.users.sendCode(boundPhone(call.user()));
            return ShopServer.Reply.msg("验证码已发送");
        });
        s.on("/user/bindAlipay/smsCheck", call -> {
            if (!s.users.checkCode(boundPhone(call.user()), call.param("vcode"))) {
                throw new ShopServer.Fail(1, "验证码错误");
            }
            return ShopServer.Reply.msg("验证成功");
        });
        s.on("/user/bindAlipay", call -> {
            Users.User user = call.user();
            if (!s.users.checkCode(boundPhone(user), call.param("vcode"))) {
                throw new ShopServer.Fail(1, "验证码错误");
            }
            user.alipay = call.require("alipay");
            user.fullname = call.require("fullname");
            return ShopServer.Reply.msg("绑定成功");
        });
    }

    private static String boundPhone(Users.User user) throws ShopServer.Fail {
        if (user.phone.isEmpty()) {
            throw new ShopServer.Fail(1, "请先绑定手机号");
        }
        return user.phone;
    }

    // ---------------------------------------------------------------- addresses

    private void registerAddresses(ShopServer s) {
        s.on("/address/list", call -> call.user().addresses);
        s.on("/address/del", call -> {
            Users.User user = call.user();
            Users.Address address = Users.Address.find(user, call.require("id"));
            if (address == null) {
                throw new ShopServer.Fail(1, "地址不存在");
            }
            user.addresses.remove(address);
            return ShopServer.Reply.msg("删除成功");
        });
        s.on("/address/save", call -> {
            Users.User user = call.user();
            Users.Address address;
            if (call.param("id").isEmpty()) {
                address = new Users.Address();
            } else if ((address = Users.Address.find(user, call.param("id"))) == null) {
                throw new ShopServer.Fail(1, "地址不存在");
            }
            String linkman = call.require("linkman");
            String phone = phone(call, "phone");
            String province = call.require("province");
            String city = call.require("city");
            String county = call.require("county");
            String detail = call.require("address");
            address.linkman = linkman;
            address.phone = phone;
            address.province = province;
            address.city = city;
            address.county = county;
            address.address = detail;
            if (address.id.isEmpty()) {
                address.id = String.valueOf(nextId++);
                user.addresses.add(address);
            }
            return ShopServer.Reply.msg("保存成功");
        });
    }

    // ---------------------------------------------------------------- invitations and sharing

    private void registerInvites(ShopServer s) {
        s.on("/share/index", call -> {
            Users.User user = call.user();
            return map("count", fans(user, false).size(), "deposit", commission(user));
        });
        s.on("/share/details", call -> {
            Users.User user = call.user();
            List<Object> contributors = new ArrayList<>();
            for (Users.User fan : ShopServer.page(fans(user, false), call.page(), 10)) {
                contributors.add(map("nickname", fan.nickname, "photo", fan.avatar, "money", contributed(user, fan)));
            }
            return map("count", fans(user, false).size(), "deposit_yq", sum(user, "邀请奖励"),
                    "deposit_tc", commission(user), "contributors", contributors);
        });
        s.on("/share/getImages", call -> {
            call.user();
            return map("bgImage", new ArrayList<>(posters));
        });
        s.on("/share/qrcode/high", call -> base() + "/shop/pic/qrcode?user=" + call.user().id);
        s.on("/pic/qrcode", call -> {
            Users.User user = s.users.byId(call.require("user"));
            if (user == null) {
                throw new ShopServer.Fail(1, "用户不存在");
            }
            return qrCode(base() + "/shop/invite?user=" + user.id);
        });
    }

    /** A PNG of the QR code of the text. */
    private static ShopServer.Raw qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new ShopServer.Raw("image/png", out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's invited fans: direct ones, or those invited by the direct ones. */
    private List<Users.User> fans(Users.User user, boolean indirect) {
        List<Users.User> fans = new ArrayList<>();
        for (Map.Entry<String, String> entry : referrers.entrySet()) {
            String inviter = entry.getValue();
            if (indirect) {
                inviter = referrers.get(inviter);
            }
            if (user.id.equals(inviter)) {
                fans.add(server.users.byId(entry.getKey()));
            }
        }
        fans.sort((a, b) -> a.id.compareTo(b.id));
        return fans;
    }

    /** Records that the fan was invited by the inviter (the fan signed up through the inviter's QR code). */
    public void invite(Users.User fan, Users.User inviter) {
        referrers.put(fan.id, inviter.id);
    }

    // ---------------------------------------------------------------- partner (vip) and fans

    private static final List<Map<String, Object>> GIFT_BAGS = Arrays.asList(
            map("code", "VIP199", "name", "合伙人礼包", "price", "199", "imageUrl", "", "advUrl", ""),
            map("code", "VIP399", "name", "合伙人尊享礼包", "price", "399", "imageUrl", "", "advUrl", ""));
    private static final List<String> VIP_POWER = Arrays.asList(
            "自购商品享受更高返利", "粉丝下单获得提成", "邀请合伙人获得奖励", "专属客服一对一服务");

    private void registerVip(ShopServer s) {
        s.on("/vip/toOpen", call -> map("vip", call.user().vip, "news", news(), "vipPower", VIP_POWER, "giftBag", GIFT_BAGS));
        s.on("/vip/index", call -> {
            Users.User user = call.user();
            Map<String, Object> index = map("vip", user.vip, "user", userData(user), "contact", "zfand_kefu",
                    "news", news(), "vipPower", VIP_POWER);
            if (user.vip == 0) {
                index.put("giftBag", GIFT_BAGS);
                return index;
            }
            List<Users.User> fans = fans(user, false);
            int valid = 0;
            int vips = 0;
            for (Users.User fan : fans) {
                valid += fan.phone.isEmpty() ? 0 : 1;
                vips += fan.vip > 0 ? 1 : 0;
            }
            index.put("referrerCount", String.valueOf(fans.size()));
            index.put("referrer2Count", String.valueOf(fans(user, true).size()));
            index.put("validFansCount", String.valueOf(valid));
            index.put("vipFansCount", String.valueOf(vips));
            index.put("allIncome", money(sum(user, null)));
            index.put("fansSave", money(commission(user)));
            index.put("vipFansMoney", money(sum(user, "邀请奖励")));
            // No call of the server credits a share subsidy or a valid fan's reward: each is the sum over none.
            index.put("shareSave", money(sum(user, "分享补贴")));
            index.put("validFansMoney", money(sum(user, "有效粉丝奖励")));
            // Own orders: a settled one's rebate is saved, an unsettled one's is expected; failed ones count for nothing.
            double saved = 0;
            double expected = 0;
            int thisMonth = 0;
            int unsettled = 0;
            for (WelfareApi.Order order : ordersOf(user)) {
                saved += "1".equals(order.zfStatus) ? order.rebate() : 0;
                expected += "0".equals(order.zfStatus) ? order.rebate() : 0;
                unsettled += "0".equals(order.zfStatus) ? 1 : 0;
                thisMonth += !"2".equals(order.zfStatus) && YearMonth.now().equals(
                        YearMonth.from(Instant.ofEpochMilli(WelfareApi.time(order)).atZone(ZoneId.systemDefault()))) ? 1 : 0;
            }
            index.put("selfSave", money(saved));
            index.put("unsettleOwnFee", money(expected));
            index.put("orderCount", String.valueOf(thisMonth));
            index.put("unsettleOrderCount", String.valueOf(unsettled));
            return index;
        });
        s.on("/vip/open", call -> {
            Users.User user = call.user();
            Map<String, Object> bag = null;
            for (Map<String, Object> gift : GIFT_BAGS) {
                bag = gift.get("code").equals(call.param("code")) ? gift : bag;
            }
            if (bag == null) {
                throw new ShopServer.Fail(1, "礼包不存在");
            }
            if (user.vip > 0) {
                throw new ShopServer.Fail(1, "您已是合伙人");
            }
            if (!"WEIXIN".equals(call.param("payType"))) {
                throw new ShopServer.Fail(1, "不支持的支付方式");
            }
            VipOrder order = new VipOrder();
            order.user = user;
            order.code = (String) bag.get("code");
            order.receiver = call.require("receiver");
            order.phone = call.require("phone");
            order.address = call.require("address");
            // The prepay id is made up locally from a random UUID, and no request goes to WeChat
            // Pay; a real app payment needs a prepay id returned by WeChat Pay's unified order
            // call, so a client that opens WeChat with this request is not given a payable order.
            order.prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
            vipOrders.put(order.prepayId, order);
            return payReq(order.prepayId);
        });
        s.on("/vip/fans", call -> map("commission", money(commission(call.user()))));
        s.on("/vip/myFans", call -> fanList(call, false));
        s.on("/vip/frendFans", call -> fanList(call, true));
    }

    private List<Object> fanList(ShopServer.Call call, boolean indirect) throws ShopServer.Fail {
        Users.User user = call.user();
        List<Object> list = new ArrayList<>();
        for (Users.User fan : ShopServer.page(fans(user, indirect), call.page(), 10)) {
            Map<String, Object> data = userData(fan);
            data.put("money", contributed(user, fan));
            list.add(data);
        }
        return list;
    }

    /** The PayReq fields WeChat pay needs (PayWxBean.WxPayBean), signed with the merchant key. */
    private static Map<String, Object> payReq(String prepayId) {
        Map<String, Object> req = map("appid", WX_APP_ID, "partnerid", WX_PARTNER_ID, "prepayid", prepayId,
                "packageValue", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.put("sign", ShopServer.md5("appid=" + WX_APP_ID + "&noncestr=" + req.get("noncestr") + "&package=Sign=WXPay"
                + "&partnerid=" + WX_PARTNER_ID + "&prepayid=" + prepayId + "&timestamp=" + req.get("timestamp")
                + "&key=zfand_merchant_key").toUpperCase());
        return req;
    }

    /** WeChat's notice that the partner purchase with this prepay id is paid: the buyer becomes a partner. */
    public void wxPaid(String prepayId) {
        VipOrder order = vipOrders.get(prepayId);
        order.paid = true;
        order.user.vip = 1;
        events.add(0, named(order.user) + " 开通了合伙人");
        String inviter = referrers.get(order.user.id);
        if (inviter != null) {
            credit(server.users.byId(inviter), 50, "邀请奖励");
        }
    }

    /** The partner purchase the user last ordered, or null. */
    public VipOrder vipOrder(Users.User user) {
        VipOrder last = null;
        for (VipOrder order : vipOrders.values()) {
            last = order.user == user ? order : last;
        }
        return last;
    }

    public static class VipOrder {
        public Users.User user;
        public String code;
        public String receiver;
        public String phone;
        public String address;
        public String prepayId;
        public boolean paid;
    }

    /** The marquee: the newest events of partners opened and fan commissions. */
    private List<String> news() {
        return new ArrayList<>(events.subList(0, Math.min(events.size(), 10)));
    }

    /** The user as the marquee names one: by the phone with its middle masked, else by the nickname. */
    private static String named(Users.User user) {
        return user.phone.isEmpty() ? user.nickname : "用户" + user.phone.substring(0, 3) + "****" + user.phone.substring(7);
    }

    // ---------------------------------------------------------------- balance, records, withdrawals

    private void registerMoney(ShopServer s) {
        s.on("/balance", call -> money(call.user().balance));
        s.on("/record/list", call -> {
            Users.User user = call.user();
            return ShopServer.Reply.ok(ShopServer.page(recordsOf(user), call.page(), 10)).with("sum", user.balance);
        });
        s.on("/withdraw/list", call -> {
            Users.User user = call.user();
            double sum = 0;
            for (Map<String, Object> withdrawal : withdrawalsOf(user)) {
                sum += Double.parseDouble((String) withdrawal.get("money"));
            }
            return ShopServer.Reply.ok(ShopServer.page(withdrawalsOf(user), call.page(), 10)).with("sum", sum);
        });
        s.on("/withdraw/cash", call -> withdraw(call.user(), call.require("money")));
    }

    /** Takes the money out of the user's balance to the bound Alipay account, with a record of it. */
    public ShopServer.Reply withdraw(Users.User user, String amount) throws ShopServer.Fail {
        if (user.alipay.isEmpty()) {
            throw new ShopServer.Fail(1, "请先绑定支付宝");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            throw new ShopServer.Fail(1, "提现金额错误");
        }
        if (money.signum() <= 0) {
            throw new ShopServer.Fail(1, "提现金额错误");
        }
        synchronized (user) {
            if (money.compareTo(BigDecimal.valueOf(user.balance)) > 0) {
                throw new ShopServer.Fail(1, "余额不足");
            }
            user.balance = BigDecimal.valueOf(user.balance).subtract(money).doubleValue();
        }
        // Only a record with status "0" is written here, and no transfer request is sent to
        // Alipay; nothing in this class ever changes that status afterwards.
        withdrawalsOf(user).add(0, map("money", money(money.doubleValue()), "fullname", user.fullname,
                "status", "0", "gmtCreate", System.currentTimeMillis()));
        recordsOf(user).add(0, map("text", "提现", "outlay", "-" + money(money.doubleValue()),
                "gmtCreate", System.currentTimeMillis()));
        return ShopServer.Reply.msg("提现申请已提交，预计1-3个工作日到账");
    }

    /** Puts money into the user's balance with a record of why (a reward, a red envelope...). */
    public void credit(Users.User user, double money, String text) {
        synchronized (user) {
            user.balance = BigDecimal.valueOf(user.balance).add(BigDecimal.valueOf(money)).doubleValue();
        }
        recordsOf(user).add(0, map("text", text, "income", money(money), "gmtCreate", System.currentTimeMillis()));
    }

    private List<Map<String, Object>> recordsOf(Users.User user) {
        return records.computeIfAbsent(user.id, id -> new CopyOnWriteArrayList<>());
    }

    private List<Map<String, Object>> withdrawalsOf(Users.User user) {
        return withdrawals.computeIfAbsent(user.id, id -> new CopyOnWriteArrayList<>());
    }

    /** The income the user got with this text, or all income for null. */
    private double sum(Users.User user, String text) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> record : recordsOf(user)) {
            if (record.containsKey("income") && (text == null || text.equals(record.get("text")))) {
                sum = sum.add(new BigDecimal((String) record.get("income")));
            }
        }
        return sum.doubleValue();
    }

    private double commission(Users.User user) {
        return sum(user, "粉丝提成");
    }

    /** What the fan brought the user: the commissions credited for the fan's orders. */
    private double contributed(Users.User user, Users.User fan) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> record : recordsOf(user)) {
            if (fan.id.equals(record.get("fan"))) {
                sum = sum.add(new BigDecimal((String) record.get("income")));
            }
        }
        return sum.doubleValue();
    }

    /** Credits the user's commission on an order of the fan. */
    public void commission(Users.User user, Users.User fan, double money) {
        credit(user, money, "粉丝提成");
        recordsOf(user).get(0).put("fan", fan.id);
        events.add(0, named(user) + " 获得粉丝提成 " + money(money) + "元");
    }

    // ---------------------------------------------------------------- red envelopes

    private void registerHongbao(ShopServer s) {
        s.on("/hongbao/index", call -> {
            List<Hongbao> waiting = waitingHongbaos(call.user());
            if (waiting.isEmpty()) {
                return null;
            }
            BigDecimal money = BigDecimal.ZERO;
            List<String> ids = new ArrayList<>();
            for (Hongbao hongbao : waiting) {
                money = money.add(new BigDecimal(hongbao.money));
                ids.add(hongbao.id);
            }
            Hongbao first = waiting.get(0);
            return map("title", first.title, "text", first.text, "type", first.type, "money", money(money.doubleValue()),
                    "count", String.valueOf(waiting.size()), "ids", String.join(",", ids));
        });
        s.on("/hongbao/receive", call -> {
            Users.User user = call.user();
            List<Hongbao> taken = new ArrayList<>();
            for (String id : call.require("ids").split(",")) {
                Hongbao found = null;
                for (Hongbao hongbao : waitingHongbaos(user)) {
                    found = hongbao.id.equals(id) ? hongbao : found;
                }
                if (found == null) {
                    throw new ShopServer.Fail(1, "红包不存在或已领取");
                }
                taken.add(found);
            }
            BigDecimal money = BigDecimal.ZERO;
            for (Hongbao hongbao : taken) {
                hongbao.received = true;
                credit(user, Double.parseDouble(hongbao.money), hongbao.title);
                money = money.add(new BigDecimal(hongbao.money));
            }
            return ShopServer.Reply.msg("领取成功，" + money(money.doubleValue()) + "元已存入余额");
        });
        s.on("/psqhb/send", call -> {
            Users.User user = call.user();
            String platform = call.require("platform");
            String orderId = call.require("orderId");
            String[] figures = psqhb(user, platform, orderId);
            String url = psqhbLinks.computeIfAbsent(platform + ":" + orderId, k -> base() + "/shop/psqhb?id=" + UUID.randomUUID().toString().replace("-", ""));
            return map("url", url, "psqhb", map("title", user.nickname + "发了一个拼手气红包",
                    "text", "快来拼手气，领取购物红包", "money", figures[0], "count", figures[1], "type", 0, "ids", ""));
        });
    }

    /**
     * Money and count of the red envelope of the user's order: its rebate (an own-shop order's own
     * fees), in one share a piece of goods (a platform order is one piece).
     */
    private String[] psqhb(Users.User user, String platform, String orderId) throws ShopServer.Fail {
        if ("4".equals(platform)) {
            ShkApi.Order order = server.api(ShkApi.class).order(orderId);
            if (order != null && user.id.equals(order.userId)) {
                int pieces = 0;
                for (ShkApi.OrderItem item : order.items) {
                    pieces += Integer.parseInt(item.itemNum);
                }
                return new String[]{money(server.api(ShkApi.class).ownFee(order).doubleValue()), String.valueOf(pieces)};
            }
        } else {
            WelfareApi.Order order = server.api(WelfareApi.class).order(orderId);
            if (order != null && platform.equals(order.platform) && user.id.equals(order.userId)) {
                return new String[]{money(order.rebate()), "1"};
            }
        }
        throw new ShopServer.Fail(1, "订单不存在");
    }

    /** The user's red envelopes not yet received; a new user first gets the new-user envelope. */
    private List<Hongbao> waitingHongbaos(Users.User user) {
        List<Hongbao> all = hongbaos.computeIfAbsent(user.id, id -> {
            Hongbao hongbao = new Hongbao();
            hongbao.id = "hb" + user.id;
            hongbao.type = 20;
            hongbao.title = "新人红包";
            hongbao.text = "欢迎加入，送您一个新人红包";
            hongbao.money = NEW_USER_HONGBAO;
            return new CopyOnWriteArrayList<>(Arrays.asList(hongbao));
        });
        List<Hongbao> waiting = new ArrayList<>();
        for (Hongbao hongbao : all) {
            if (!hongbao.received) {
                waiting.add(hongbao);
            }
        }
        return waiting;
    }

    /** The id of the user's new-user red envelope while it waits to be received, else "" (home's hongbaos.xzchb). */
    public String newUserHongbao(Users.User user) {
        for (Hongbao hongbao : waitingHongbaos(user)) {
            if (hongbao.type == 20) {
                return hongbao.id;
            }
        }
        return "";
    }

    private static class Hongbao {
        String id;
        int type;
        String title;
        String text;
        String money;
        boolean received;
    }

    private List<Map<String, Object>> cardsOf(Users.User user) {
        return cards.computeIfAbsent(user.id, id -> new CopyOnWriteArrayList<>());
    }

    // ---------------------------------------------------------------- shared helpers

    /** The user as the app's UserInfoBean.UserData reads it. */
    private Map<String, Object> userData(Users.User user) {
        return map("id", user.id, "nickname", user.nickname, "photo", user.avatar, "phone", user.phone,
                "alipay", user.alipay, "fullname", user.fullname, "vip", user.vip,
                "isValid", user.phone.isEmpty() ? 0 : 1, "money", commission(user), "orderCount", ordersOf(user).size());
    }

    /** The user's orders on the three platforms, as WelfareApi keeps them. */
    private List<WelfareApi.Order> ordersOf(Users.User user) {
        List<WelfareApi.Order> orders = new ArrayList<>();
        for (String platform : new String[]{WelfareApi.TBK, WelfareApi.JTK, WelfareApi.DDK}) {
            orders.addAll(server.api(WelfareApi.class).orders(user, platform));
        }
        return orders;
    }

    /** A mobile number parameter: 11 digits starting with 1. */
    private static String phone(ShopServer.Call call, String name) throws ShopServer.Fail {
        String phone = call.require(name);
        if (!phone.matches("1\\d{10}")) {
            throw new ShopServer.Fail(1, "手机号格式错误");
        }
        return phone;
    }

    private static Map<String, Object> icon(String title, String path, int action) {
        return map("title", title, "path", path, "action", action, "logo", "");
    }

    static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The address the app reaches this server at, for links and pictures in answers. */
    static String base() {
        return System.getProperty("zfand.api", "http://localhost:8086");
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
