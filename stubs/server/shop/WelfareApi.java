package shop;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Welfare, make-money and order lists: the daily sign-in bonus, the free-single (0-yuan) products
 * and their sign-ups, the orders the affiliate platforms report (Taobao, JD, PDD: list, delete,
 * bind by number), and the deposit each stored Taobao order earns interest on (fincl index,
 * income, deposit and profit lists).
 */
public class WelfareApi implements ShopServer.Api {

    /** Platform codes, as the app's OrderFragment names them. */
    public static final String TBK = "1";
    public static final String JTK = "2";
    public static final String DDK = "3";
    /** The annual rates deposits earn: members get the higher one. */
    public static final double MIN_ANNUAL = 0.035;
    public static final double MAX_ANNUAL = 0.07;
    /** Days a deposit runs before it expires. */
    public static final int DEPOSIT_DAYS = 30;
    /** The 7-day sign-in cycle: the money of each day of a streak. */
    static final String[] SIGN_MONEY = {"0.10", "0.10", "0.20", "0.10", "0.10", "0.20", "0.50"};
    private static final long DAY = 24L * 3600 * 1000;

    /** An order as the app's OrderBean reads it; the owner and the deleted mark stay on the server. */
    public static class Order {
        public String id;
        public String orderId;
        public String platform;
        public String status = "订单付款";
        /** "0" to be stored, "1" stored, "2" failed. */
        public String zfStatus = "0";
        public double amount;
        public double deposit;
        public String annual = "";
        public String expire = "";
        public String auctionTitle = "";
        public String auctionPic = "";
        public String auctionId = "";
        public long gmtCreate;
        public String skuName = "";
        public String skuPic = "";
        public String skuId = "";
        public long orderTime;
        public String goodsName = "";
        public String spic = "";
        public String goodsId = "";
        public long orderCreateTime;
        public String income = "";
        public int hasPsqhb = 0;
        transient String userId;
        transient boolean deleted;

        /** What the order brings its buyer back: a Taobao order's deposit, else its income. */
        public double rebate() {
            return TBK.equals(platform) ? deposit : Double.parseDouble(income);
        }
    }

    /** One day's sign-in of a user. */
    static class Sign {
        final LocalDate day;
        final String value;
        final String money;
        final int days;
        final long gmtCreate;

        Sign(LocalDate day, String value, String money, int days, long gmtCreate) {
            this.day = day;
            this.value = value;
            this.money = money;
            this.days = days;
            this.gmtCreate = gmtCreate;
        }

        Map<String, Object> bean() {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("value", value);
            bean.put("money", money);
            bean.put("days", days);
            bean.put("gmtCreate", gmtCreate);
            return bean;
        }
    }

    /** A free-single product, as FreeSingleBean reads it; status "2" is ended. */
    public static class Product {
        public String id;
        public String title;
        public String pic;
        public String status;
        public long startTime;
        public long endTime;
        public List<Map<String, Object>> users = new CopyOnWriteArrayList<>();
    }

    private ShopServer server;
    private final List<Order> orders = new CopyOnWriteArrayList<>();
    private final Map<String, List<Sign>> signs = new ConcurrentHashMap<>();
    public final List<Product> products = new CopyOnWriteArrayList<>();
    /** Sign-ups of each user (AddressListBean fields). */
    private final Map<String, List<Users.Address>> joins = new ConcurrentHashMap<>();
    private int nextId = 1;

    public WelfareApi() {
        long now = System.currentTimeMillis();
        products.add(product("1", "0元免单 电动牙刷", "1", now + DAY, now + 8 * DAY));
        products.add(product("2", "0元免单 保温杯", "2", now - 8 * DAY, now - DAY));
    }

    private static Product product(String id, String title, String status, long start, long end) {
        Product product = new Product();
        product.id = id;
        product.title = title;
        product.pic = "";
        product.status = status;
        product.startTime = start;
        product.endTime = end;
        return product;
    }

    @Override
    public void register(ShopServer s) {
        server = s;
        s.on("/signbonus/info", call -> signInfo(call.user()));
        s.on("/signbonus/handle", call -> sign(call.user(), today()).bean());
        s.on("/product/info", call -> product(call.require("id")));
        s.on("/product/join", this::join);
        s.on("/product/list", call -> ShopServer.page(userJoins(call.user()), call.page(), size(call)));
        s.on("/fincl/index", call -> finclIndex(call.user()));
        s.on("/fincl/income", call -> income(call.user()));
        s.on("/deposit/list", call -> depositList(call));
        s.on("/profit/list", call -> profitList(call));
        for (String platform : new String[]{TBK, JTK, DDK}) {
            String path = TBK.equals(platform) ? "/tbkorder" : JTK.equals(platform) ? "/jtkorder" : "/ddkorder";
            s.on(path + "/list", call -> orderList(call, platform));
            s.on(path + "/del", call -> deleteOrder(call, platform));
        }
        s.on("/tbkorder/bind", this::bind);
    }

    private static int size(ShopServer.Call call) {
        String size = call.param("size");
        return size.isEmpty() ? 20 : Integer.parseInt(size);
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    private static LocalDate dayOf(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String money(double value, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    // ---- orders ----

    /**
     * An order a platform reports (TBK, JTK or DDK), for the user, or for nobody yet (then it can
     * be bound by its number). Its rebate is a tenth of the amount; a stored Taobao order deposits
     * it at the user's rate.
     */
    public synchronized Order addOrder(Users.User user, String platform, String title, double amount, String zfStatus) {
        Order order = new Order();
        long now = System.currentTimeMillis();
        order.id = String.valueOf(nextId++);
        order.orderId = "2019" + (100000 + nextId) + platform;
        order.platform = platform;
        order.userId = user == null ? null : user.id;
        order.amount = amount;
        order.zfStatus = zfStatus;
        order.status = "1".equals(zfStatus) ? "订单结算" : "2".equals(zfStatus) ? "订单失效" : "订单付款";
        double rebate = Math.round(amount * 10) / 100.0;
        if (TBK.equals(platform)) {
            order.auctionTitle = title;
            order.auctionId = "tb" + order.id;
            order.gmtCreate = now;
            order.deposit = rebate;
            order.annual = String.valueOf(user != null && user.vip > 0 ? MAX_ANNUAL : MIN_ANNUAL);
            order.expire = String.valueOf(now + DEPOSIT_DAYS * DAY);
        } else if (JTK.equals(platform)) {
            order.skuName = title;
            order.skuId = "jd" + order.id;
            order.orderTime = now;
            order.income = money(rebate, 2);
        } else {
            order.goodsName = title;
            order.goodsId = "pdd" + order.id;
            order.orderCreateTime = now;
            order.income = money(rebate, 2);
        }
        orders.add(order);
        return order;
    }

    /** The order with this row id, or null. */
    public Order order(String id) {
        for (Order order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        return null;
    }

    /** The user's orders on the platform that are not deleted. */
    public List<Order> orders(Users.User user, String platform) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (platform.equals(order.platform) && user.id.equals(order.userId) && !order.deleted) {
                list.add(order);
            }
        }
        return list;
    }

    static long time(Order order) {
        return Math.max(order.gmtCreate, Math.max(order.orderTime, order.orderCreateTime));
    }

    private List<Order> orderList(ShopServer.Call call, String platform) throws ShopServer.Fail {
        String status = call.param("status");
        List<Order> list = orders(call.user(), platform);
        list.removeIf(order -> !status.isEmpty() && !status.equals(order.zfStatus));
        list.sort(Comparator.comparingLong(WelfareApi::time).reversed());
        return ShopServer.page(list, call.page(), size(call));
    }

    private ShopServer.Reply deleteOrder(ShopServer.Call call, String platform) throws ShopServer.Fail {
        Users.User user = call.user();
        Order order = order(call.require("orderId"));
        if (order == null || order.deleted || !platform.equals(order.platform) || !user.id.equals(order.userId)) {
            throw new ShopServer.Fail(1, "订单不存在");
        }
        order.deleted = true;
        return ShopServer.Reply.msg("删除成功");
    }

    /** 找回订单: a reported Taobao order nobody owns yet becomes the user's. */
    private synchronized ShopServer.Reply bind(ShopServer.Call call) throws ShopServer.Fail {
        Users.User user = call.user();
        String orderNo = call.require("orderNo");
        for (Order order : orders) {
            if (TBK.equals(order.platform) && order.orderId.equals(orderNo)) {
                if (user.id.equals(order.userId)) {
                    throw new ShopServer.Fail(2, "该订单已在您的订单中");
                }
                if (order.userId != null) {
                    throw new ShopServer.Fail(3, "该订单已被其他用户绑定");
                }
                order.userId = user.id;
                order.annual = String.valueOf(user.vip > 0 ? MAX_ANNUAL : MIN_ANNUAL);
                return ShopServer.Reply.msg("订单找回成功");
            }
        }
        throw new ShopServer.Fail(1, "未找到该订单，请确认订单号");
    }

    // ---- sign-in ----

    /** Records a sign-in of the user on a past day, as if the user had signed then. */
    public void addSign(Users.User user, int daysAgo) throws ShopServer.Fail {
        sign(user, today().minusDays(daysAgo));
    }

    /** The user's sign-ins, newest first. */
    private List<Sign> signsOf(Users.User user) {
        return signs.computeIfAbsent(user.id, id -> new CopyOnWriteArrayList<>());
    }

    private synchronized Sign sign(Users.User user, LocalDate day) throws ShopServer.Fail {
        List<Sign> list = signsOf(user);
        for (Sign sign : list) {
            if (sign.day.equals(day)) {
                throw new ShopServer.Fail(1, "今天已经签到过了");
            }
        }
        Sign last = list.isEmpty() ? null : list.get(0);
        int days = last != null && last.day.equals(day.minusDays(1)) ? last.days + 1 : 1;
        int index = (days - 1) % SIGN_MONEY.length;
        long time = day.equals(today()) ? System.currentTimeMillis()
                : day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + DAY / 2;
        Sign sign = new Sign(day, "第" + (index + 1) + "天", SIGN_MONEY[index], days, time);
        list.add(0, sign);
        server.api(MineApi.class).credit(user, Double.parseDouble(sign.money), "签到奖励");
        return sign;
    }

    /** The streak: days in a row up to today or yesterday; data holds this cycle's sign-ins. */
    private ShopServer.Reply signInfo(Users.User user) {
        List<Sign> list = signsOf(user);
        Sign last = list.isEmpty() ? null : list.get(0);
        int days = last != null && !last.day.isBefore(today().minusDays(1)) ? last.days : 0;
        int inCycle = days == 0 ? 0 : (days - 1) % SIGN_MONEY.length + 1;
        if (inCycle == SIGN_MONEY.length && !last.day.equals(today())) {
            inCycle = 0;
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < inCycle; i++) {
            data.add(list.get(i).bean());
        }
        List<Map<String, Object>> enums = new ArrayList<>();
        for (int i = 0; i < SIGN_MONEY.length; i++) {
            enums.add(new Sign(null, "第" + (i + 1) + "天", SIGN_MONEY[i], i + 1, 0).bean());
        }
        double sum = 0;
        for (Sign sign : list) {
            sum += Double.parseDouble(sign.money);
        }
        return ShopServer.Reply.ok(data).with("days", days).with("sum", Math.round(sum * 100) / 100.0).with("enums", enums);
    }

    // ---- free single ----

    private Product product(String id) throws ShopServer.Fail {
        for (Product product : products) {
            if (product.id.equals(id)) {
                return product;
            }
        }
        throw new ShopServer.Fail(1, "商品不存在");
    }

    private List<Users.Address> userJoins(Users.User user) {
        return joins.computeIfAbsent(user.id, id -> new CopyOnWriteArrayList<>());
    }

    private synchronized ShopServer.Reply join(ShopServer.Call call) throws ShopServer.Fail {
        Users.User user = call.user();
        Product product = product(call.require("freeId"));
        if ("2".equals(product.status)) {
            throw new ShopServer.Fail(2, "活动已结束");
        }
        List<Users.Address> list = userJoins(user);
        for (Users.Address join : list) {
            if (join.id.equals(product.id)) {
                throw new ShopServer.Fail(3, "您已报名");
            }
        }
        Users.Address join = new Users.Address();
        join.id = product.id;
        join.linkman = call.require("linkman");
        join.phone = call.require("phone");
        join.address = call.require("address");
        join.status = "0";
        list.add(0, join);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", user.id);
        bean.put("nickname", user.nickname);
        bean.put("photo", user.avatar);
        bean.put("phone", join.phone);
        product.users.add(0, bean);
        return ShopServer.Reply.msg("报名成功");
    }

    // ---- make money ----

    /** The user's stored Taobao orders: each one's rebate is a deposit. */
    private List<Order> deposits(Users.User user) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (TBK.equals(order.platform) && "1".equals(order.zfStatus) && user.id.equals(order.userId)) {
                list.add(order);
            }
        }
        list.sort(Comparator.comparingLong((Order order) -> order.gmtCreate).reversed());
        return list;
    }

    /** Interest of the day: every deposit made before that day and not yet expired on it. */
    private double interest(List<Order> deposits, LocalDate day) {
        double sum = 0;
        for (Order order : deposits) {
            if (dayOf(order.gmtCreate).isBefore(day) && !dayOf(Long.parseLong(order.expire)).isBefore(day)) {
                sum += order.deposit * Double.parseDouble(order.annual) / 365;
            }
        }
        return sum;
    }

    /** Days from the first deposit's next day up to today, newest first, with what each earned. */
    private List<Map<String, Object>> profits(Users.User user) {
        List<Order> deposits = deposits(user);
        List<Map<String, Object>> list = new ArrayList<>();
        if (deposits.isEmpty()) {
            return list;
        }
        LocalDate first = dayOf(deposits.get(deposits.size() - 1).gmtCreate).plusDays(1);
        for (LocalDate day = today(); !day.isBefore(first); day = day.minusDays(1)) {
            double income = interest(deposits, day);
            if (income > 0) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("text", "存款收益");
                bean.put("income", money(income, 6));
                bean.put("gmtCreate", day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                list.add(bean);
            }
        }
        return list;
    }

    private double sumIncome(Users.User user) {
        double sum = 0;
        for (Map<String, Object> profit : profits(user)) {
            sum += Double.parseDouble((String) profit.get("income"));
        }
        return sum;
    }

    private double depositSum(List<Order> deposits) {
        double sum = 0;
        for (Order order : deposits) {
            if (Long.parseLong(order.expire) > System.currentTimeMillis()) {
                sum += order.deposit;
            }
        }
        return sum;
    }

    private Map<String, Object> finclIndex(Users.User user) {
        List<Order> deposits = deposits(user);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("income", money(interest(deposits, today()), 6));
        bean.put("deposit", money(depositSum(deposits), 2));
        bean.put("sumIncome", money(sumIncome(user), 6));
        bean.put("estimateSumIncome", money(interest(deposits, today().plusDays(1)), 6));
        bean.put("balance", money(user.balance, 2));
        bean.put("minAnnual", String.valueOf(MIN_ANNUAL));
        bean.put("maxAnnual", String.valueOf(MAX_ANNUAL));
        bean.put("helps", new ArrayList<>());
        return bean;
    }

    private Map<String, Object> income(Users.User user) {
        List<Order> deposits = deposits(user);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("income", interest(deposits, today()));
        bean.put("yesterday", interest(deposits, today().minusDays(1)));
        bean.put("tomorrow", interest(deposits, today().plusDays(1)));
        bean.put("sumIncome", sumIncome(user));
        return bean;
    }

    /** Deposits, newest first; status "1" running, "2" expired. The sum is what still runs. */
    private ShopServer.Reply depositList(ShopServer.Call call) throws ShopServer.Fail {
        List<Order> deposits = deposits(call.user());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : deposits) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("title", order.auctionTitle);
            bean.put("annual", order.annual);
            bean.put("status", Long.parseLong(order.expire) > System.currentTimeMillis() ? "1" : "2");
            bean.put("money", money(order.deposit, 2));
            bean.put("expire", order.expire);
            bean.put("cycle", String.valueOf(DEPOSIT_DAYS));
            bean.put("gmtCreate", order.gmtCreate);
            list.add(bean);
        }
        return ShopServer.Reply.ok(ShopServer.page(list, call.page(), size(call))).with("sum", depositSum(deposits));
    }

    private ShopServer.Reply profitList(ShopServer.Call call) throws ShopServer.Fail {
        Users.User user = call.user();
        return ShopServer.Reply.ok(ShopServer.page(profits(user), call.page(), size(call)))
                .with("sum", Math.round(sumIncome(user) * 1000) / 1000.0);
    }
}
