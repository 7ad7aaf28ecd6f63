/*
 * Serves the app's brand-street shop calls from in-memory lists seeded by the constructor: halls,
 * items with their SKUs, cart rows and orders, none of which outlive the process. One counter,
 * nextId, gives both order ids and cart-row ids. register binds each path to a handler that runs
 * under this object's lock. Placing an order takes stock off its SKUs at once, and close puts it
 * back, whether from a cancel or from a time-out that is noticed only when orders are read. No
 * payment service is ever contacted: pay only builds the client's parameters, and an order turns
 * paid only when payNotified is called directly.
 */
package shop;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Brand street, the app's own shop ("shk"): exhibits (halls) open from gmtStart to gmtEnd, their
 * goods with SKUs and inventory, a cart per user, and orders created by payOrder. An order waits
 * for payment ("1") until its time-out; it is paid ("2") only when the payment service's notice
 * arrives ({@link #payNotified}), shipped ("3") by {@link #ship}, and closed ("5") when cancelled
 * or timed out, which puts its goods back in stock.
 */
public class ShkApi implements ShopServer.Api {

    /** An unpaid order is closed this long after it was made. */
    public static final long PAY_TIMEOUT = 30 * 60 * 1000L;
    private static final long HOUR = 60 * 60 * 1000L;
    private static final int PAGE_SIZE = 10;
    /** The app's WeChat id and this shop's WeChat pay merchant. */
    static final String WX_APP_ID = "wx_zfand_app_id";
    static final String WX_PARTNER_ID = "1900000109";
    static final String WX_PAY_KEY = "zfand_wx_pay_key";
    static final String ALIPAY_APP_ID = "2021000100000000";
    private static final String[] STATUS_TEXT = {"", "待付款", "待发货", "已发货", "已完成", "已关闭"};

    /** A hall: its goods are on sale from gmtStart to gmtEnd. */
    public static class Exhibit {
        public String id;
        public String name;
        public String introdu;
        public String icon;
        public List<String> homepageImages;
        public long gmtStart;
        public long gmtEnd;

        public boolean isBegun(long now) {
            return gmtStart <= now && now < gmtEnd;
        }
    }

    /** One buyable variant of an item: its attribute values, prices and stock. */
    public static class Sku {
        public String itemId;
        public String attribute1;
        public String attribute2;
        public BigDecimal itemPrice;
        public BigDecimal supplyPrice;
        public BigDecimal shareFee;
        public BigDecimal ownFee;
        public int inventory;
    }

    /** An item (spu) of a hall with its SKUs. */
    public static class Item {
        public String pitemId;
        public String exhibitId;
        public String spuName;
        public BigDecimal originalPrice;
        public String attribute1Name = "";
        public String attribute2Name = "";
        public List<String> headPictures;
        public List<String> description;
        public final List<Sku> skus = new ArrayList<>();

        public int inventory() {
            int sum = 0;
            for (Sku sku : skus) {
                sum += sku.inventory;
            }
            return sum;
        }

        /** The lowest price of its SKUs. */
        public BigDecimal price() {
            BigDecimal min = null;
            for (Sku sku : skus) {
                min = min == null || sku.itemPrice.compareTo(min) < 0 ? sku.itemPrice : min;
            }
            return min;
        }
    }

    /** A line of a user's cart. */
    public static class CartRow {
        public String id;
        public String userId;
        public String itemId;
        public int count;
    }

    /** An order, field for field the app's ShkOrderBean; the transient fields stay on the server. */
    public static class Order {
        public String exhibitionParkId = "";
        public String exhibitionParkName = "";
        public String id = "";
        public String zfStatus = "";
        public String status = "1";
        public String statusDescription = STATUS_TEXT[1];
        public String totalPrice = "";
        public String address = "";
        public String mobile = "";
        public String receiverName = "";
        public String orderNo = "";
        public String code = "";
        public int hasPsqhb = 0;
        public long gmtCreate;
        public long gmtPay;
        public long gmtUpdate;
        public long timeOut;
        public List<OrderItem> items = new ArrayList<>();
        transient String userId;
        transient String supplyMoneySum;
        transient String payType = "";
        transient boolean deleted;

        void setStatus(int status) {
            this.status = String.valueOf(status);
            statusDescription = STATUS_TEXT[status];
            gmtUpdate = System.currentTimeMillis();
        }
    }

    /** A line of an order (ShkOrderBean.ShkOrderItemData). */
    public static class OrderItem {
        public String itemName = "";
        public String attribute1 = "";
        public String attribute2 = "";
        public String headPicture = "";
        public String itemPrice = "";
        public String originalPrice = "";
        public String itemNum = "";
        public String orderId = "";
        public String logisticsCompany = "";
        public String logisticsCode = "";
        /** "2" not shipped yet, "1" shipped. */
        public String logisticsStatus = "2";
        public String logisticStatusDesc = "待发货";
        transient String itemId;
    }

    /** A line the app sends: of a cart, a buy-now or an order. */
    static class Line {
        String pitemId = "";
        String itemId = "";
        String itemNum = "";
        String itemPrice = "";
        String shopId = "";
        String shopName = "";
    }

    /** The goods of one hall the app sends to confirm. */
    static class ExhibitLines {
        String exhibitionParkId = "";
        List<Line> itemList;
    }

    private final Gson gson = new Gson();
    private final List<Exhibit> exhibits = new ArrayList<>();
    private final List<Item> items = new ArrayList<>();
    private final List<CartRow> cart = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Map<String, Object>> adverts = new ArrayList<>();
    private int nextId = 1;

    public ShkApi() {
        long now = System.currentTimeMillis();
        Exhibit clothes = exhibit("101", "夏日服饰馆", now - 24 * HOUR, now + 48 * HOUR);
        Exhibit kitchen = exhibit("102", "厨房好物馆", now - 2 * HOUR, now + 24 * HOUR);
        Exhibit tea = exhibit("103", "新茶预售馆", now + 24 * HOUR, now + 72 * HOUR);
        item("1001", clothes, "纯棉短袖T恤", "99", "颜色", "尺码")
                .sku("10011", "白色", "M", "59", "30", 5)
                .sku("10012", "白色", "L", "59", "30", 0)
                .sku("10013", "黑色", "M", "69", "35", 3);
        item("1002", clothes, "帆布托特包", "79", "颜色", "")
                .sku("10021", "米色", "", "39.9", "20", 10);
        item("1003", clothes, "防晒渔夫帽", "59", "颜色", "")
                .sku("10031", "卡其", "", "29", "15", 0);
        item("1004", kitchen, "不粘炒锅", "299", "尺寸", "")
                .sku("10041", "30cm", "", "129", "80", 8);
        item("1005", kitchen, "陶瓷餐具套装", "188", "套装", "")
                .sku("10051", "四人份", "", "99", "60", 4);
        item("1006", tea, "明前龙井", "368", "规格", "")
                .sku("10061", "250g", "", "199", "120", 20);
        adverts.add(advert("夏日服饰馆", "shk/advert_clothes.png", "/app/shk/exhibit?id=101", 0));
        adverts.add(advert("购物车", "shk/advert_cart.png", "/app/shk/cart", 0));
    }

    private Exhibit exhibit(String id, String name, long start, long end) {
        Exhibit exhibit = new Exhibit();
        exhibit.id = id;
        exhibit.name = name;
        exhibit.introdu = name + "，品牌直供";
        exhibit.icon = "shk/icon_" + id + ".png";
        exhibit.homepageImages = Collections.singletonList("shk/home_" + id + ".png");
        exhibit.gmtStart = start;
        exhibit.gmtEnd = end;
        exhibits.add(exhibit);
        return exhibit;
    }

    private SeedItem item(String id, Exhibit exhibit, String name, String originalPrice, String attribute1Name, String attribute2Name) {
        SeedItem item = new SeedItem();
        item.pitemId = id;
        item.exhibitId = exhibit.id;
        item.spuName = name;
        item.originalPrice = new BigDecimal(originalPrice);
        item.attribute1Name = attribute1Name;
        item.attribute2Name = attribute2Name;
        item.headPictures = Arrays.asList("shk/item_" + id + "_1.png", "shk/item_" + id + "_2.png");
        item.description = Collections.singletonList("shk/desc_" + id + ".png");
        items.add(item);
        return item;
    }

    /** Seed data builder. */
    private static class SeedItem extends Item {
        SeedItem sku(String itemId, String attribute1, String attribute2, String price, String supplyPrice, int inventory) {
            Sku sku = new Sku();
            sku.itemId = itemId;
            sku.attribute1 = attribute1;
            sku.attribute2 = attribute2;
            sku.itemPrice = new BigDecimal(price);
            sku.supplyPrice = new BigDecimal(supplyPrice);
            // 分享赚 a tenth of the margin, 自购返 a twentieth
            sku.shareFee = sku.itemPrice.subtract(sku.supplyPrice).divide(BigDecimal.TEN, 2, RoundingMode.DOWN);
            sku.ownFee = sku.itemPrice.subtract(sku.supplyPrice).divide(new BigDecimal(5), 2, RoundingMode.DOWN);
            sku.inventory = inventory;
            skus.add(sku);
            return this;
        }
    }

    private static Map<String, Object> advert(String text, String logo, String path, int action) {
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("text", text);
        advert.put("logo", logo);
        advert.put("path", path);
        advert.put("action", action);
        return advert;
    }

    // ---- accessors for tests and the areas that show shk goods ----

    public List<Exhibit> exhibits() {
        return exhibits;
    }

    public List<Item> items() {
        return items;
    }

    public synchronized List<CartRow> cart(Users.User user) {
        List<CartRow> rows = new ArrayList<>();
        for (CartRow row : cart) {
            if (row.userId.equals(user.id)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The user's orders, newest first, deleted ones left out. */
    public synchronized List<Order> orders(Users.User user) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            closeIfTimedOut(order);
            if (order.userId.equals(user.id) && !order.deleted) {
                list.add(0, order);
            }
        }
        return list;
    }

    public synchronized Order order(String id) {
        for (Order order : orders) {
            if (order.id.equals(id) || order.code.equals(id)) {
                closeIfTimedOut(order);
                return order;
            }
        }
        return null;
    }

    /** What the buyer of the order saves: each line's own fee times its number. */
    public synchronized BigDecimal ownFee(Order order) throws ShopServer.Fail {
        BigDecimal sum = BigDecimal.ZERO;
        for (OrderItem line : order.items) {
            sum = sum.add(sku(itemOfSku(line.itemId), line.itemId).ownFee.multiply(new BigDecimal(line.itemNum)));
        }
        return sum;
    }

    public Exhibit exhibit(String id) {
        for (Exhibit exhibit : exhibits) {
            if (exhibit.id.equals(id)) {
                return exhibit;
            }
        }
        return null;
    }

    public Item item(String pitemId) {
        for (Item item : items) {
            if (item.pitemId.equals(pitemId)) {
                return item;
            }
        }
        return null;
    }

    public List<Item> items(Exhibit exhibit) {
        List<Item> list = new ArrayList<>();
        for (Item item : items) {
            if (item.exhibitId.equals(exhibit.id)) {
                list.add(item);
            }
        }
        return list;
    }

    /** The hall as the app's ShkIndexBean.ShkShopData reads it, with its goods. */
    public Map<String, Object> shopData(Exhibit exhibit) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Item item : items(exhibit)) {
            goods.add(goodsData(item));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exhibitionParkId", exhibit.id);
        data.put("exhibitionParkName", exhibit.name);
        data.put("introdu", exhibit.introdu);
        data.put("iconImageUrl", exhibit.icon);
        data.put("homepageImageUrl", exhibit.homepageImages);
        data.put("gmtStart", exhibit.gmtStart);
        data.put("gmtEnd", exhibit.gmtEnd);
        data.put("productList", goods);
        data.put("pitemList", goods);
        return data;
    }

    /** An item as a goods row (ShkIndexBean.ShkGoodsData and ConfirmOrderBean.GoodsItemList read it). */
    public Map<String, Object> goodsData(Item item) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pitemId", item.pitemId);
        data.put("spuName", item.spuName);
        data.put("pic", pic(item.headPictures.get(0)));
        data.put("originalPrice", money(item.originalPrice));
        data.put("itemPrice", money(item.price()));
        data.put("income", money(item.skus.get(0).shareFee));
        data.put("inventory", item.inventory());
        return data;
    }

    /** A picture path as a full address on this server. */
    static String pic(String path) {
        return System.getProperty("zfand.api", "") + "/shop/pic/" + path;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- what the payment services and the merchant do ----

    /** WeChat's (or Alipay's) notice that the order with this code is paid. */
    public synchronized void payNotified(String code) {
        // Only the order code is taken here; no signature, amount or merchant is checked. Real
        // WeChat Pay and Alipay notices are HTTP callbacks carrying a signature that the merchant
        // must verify before marking the order paid.
        Order order = order(code);
        if (order == null || !"1".equals(order.status)) {
            throw new IllegalStateException("no unpaid order " + code);
        }
        order.setStatus(2);
        order.gmtPay = System.currentTimeMillis();
        order.hasPsqhb = 1;
    }

    /** The merchant ships a paid order. */
    public synchronized void ship(String code, String company, String trackingCode) {
        Order order = order(code);
        order.setStatus(3);
        for (OrderItem item : order.items) {
            item.logisticsCompany = company;
            item.logisticsCode = trackingCode;
            item.logisticsStatus = "1";
            item.logisticStatusDesc = "已发货";
        }
    }

    // ---- the API ----

    @Override
    public void register(ShopServer server) {
        server.on("/shk/index", call -> index());
        server.on("/shk/exhibit", call -> exhibitInfo(call));
        server.on("/shk/item", call -> itemInfo(call));
        server.on("/shk/qrcode", call -> qrcode(call));
        server.on("/shk/confirmOrder", call -> confirmOrder(call));
        server.on("/shk/separatePayList", call -> separatePayList(call));
        server.on("/shk/payOrder", call -> payOrder(call));
        server.on("/shk/pay", call -> pay(call));
        server.on("/cart/list", call -> cartList(call));
        server.on("/cart/add", call -> cartAdd(call));
        server.on("/cart/plus", call -> cartPlus(call));
        server.on("/cart/del", call -> cartDel(call));
        server.on("/shkorder/list", call -> orderList(call));
        server.on("/shkorder/info", call -> orderInfo(call));
        server.on("/shkorder/updateAddress", call -> updateAddress(call));
        server.on("/shkorder/del", call -> deleteOrder(call));
        server.on("/shkorder/cancelorder", call -> cancelOrder(call));
    }

    private synchronized Object index() {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> started = new ArrayList<>();
        List<Map<String, Object>> advance = new ArrayList<>();
        for (Exhibit exhibit : exhibits) {
            if (exhibit.isBegun(now)) {
                started.add(shopData(exhibit));
            } else if (exhibit.gmtStart > now) {
                advance.add(shopData(exhibit));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("picPrefix", pic(""));
        data.put("startExhibitArray", started);
        data.put("advanceExhibitArray", advance);
        data.put("advertList", adverts);
        return data;
    }

    private Exhibit requireExhibit(String id) throws ShopServer.Fail {
        Exhibit exhibit = exhibit(id);
        if (exhibit == null) {
            throw new ShopServer.Fail(1, "展馆不存在");
        }
        return exhibit;
    }

    private Item requireItem(String pitemId) throws ShopServer.Fail {
        Item item = item(pitemId);
        if (item == null) {
            throw new ShopServer.Fail(1, "商品不存在");
        }
        return item;
    }

    private synchronized Object exhibitInfo(ShopServer.Call call) throws ShopServer.Fail {
        Exhibit exhibit = requireExhibit(call.require("exhibitionParkId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exhibitionParkId", exhibit.id);
        data.put("exhibitionParkName", exhibit.name);
        data.put("gmtEnd", exhibit.gmtEnd);
        data.put("pitemList", shopData(exhibit).get("pitemList"));
        return data;
    }

    private synchronized Object itemInfo(ShopServer.Call call) throws ShopServer.Fail {
        Item item = requireItem(call.require("pitemId"));
        Exhibit exhibit = exhibit(item.exhibitId);
        Map<String, Object> skus = new LinkedHashMap<>();
        Map<String, Integer> attribute1 = new LinkedHashMap<>();
        Map<String, Integer> attribute2 = new LinkedHashMap<>();
        for (Sku sku : item.skus) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("itemId", sku.itemId);
            data.put("attribute1", sku.attribute1);
            data.put("attribute2", sku.attribute2);
            data.put("itemPrice", money(sku.itemPrice));
            data.put("supplyPrice", money(sku.supplyPrice));
            data.put("shareFee", money(sku.shareFee));
            data.put("ownFee", money(sku.ownFee));
            data.put("inventory", sku.inventory);
            skus.put(sku.itemId, data);
            if (!sku.attribute1.isEmpty()) {
                attribute1.merge(sku.attribute1, sku.inventory, Integer::sum);
            }
            if (!sku.attribute2.isEmpty()) {
                attribute2.merge(sku.attribute2, sku.inventory, Integer::sum);
            }
        }
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("pitemId", item.pitemId);
        product.put("exhibitionParkId", item.exhibitId);
        product.put("spuName", item.spuName);
        product.put("originalPrice", money(item.originalPrice));
        product.put("picPrefix", pic(""));
        product.put("skuHeadPictures", item.headPictures);
        product.put("description", item.description);
        product.put("gmtEnd", exhibit.gmtEnd);
        product.put("attribute1Name", item.attribute1Name);
        product.put("attribute2Name", item.attribute2Name);
        product.put("attribute1", attribute1);
        product.put("attribute2", attribute2);
        product.put("items", skus);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exhibition", shopData(exhibit));
        data.put("product", product);
        Users.User user = call.userOrNull();
        data.put("vip", user == null ? 0 : user.vip);
        return data;
    }

    private Object qrcode(ShopServer.Call call) throws ShopServer.Fail {
        Item item = requireItem(call.require("id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("qRcodeUrl", pic("shk/qrcode_" + item.pitemId + ".png"));
        data.put("weixinShareUrl", System.getProperty("zfand.api", "") + "/shop/shk/share?id=" + item.pitemId);
        return data;
    }

    /** The SKU of the line in the hall, checked against its stock; the hall must be open. */
    private Sku checkLine(Line line, Exhibit exhibit) throws ShopServer.Fail {
        Item item = requireItem(line.pitemId);
        if (exhibit != null && !item.exhibitId.equals(exhibit.id)) {
            throw new ShopServer.Fail(1, "商品不属于该展馆");
        }
        if (!exhibit(item.exhibitId).isBegun(System.currentTimeMillis())) {
            throw new ShopServer.Fail(1, "展馆不在售卖时间内");
        }
        Sku sku = sku(item, line.itemId);
        int num = number(line.itemNum);
        if (num > sku.inventory) {
            throw new ShopServer.Fail(1, item.spuName + "库存不足");
        }
        return sku;
    }

    private static Sku sku(Item item, String itemId) throws ShopServer.Fail {
        for (Sku sku : item.skus) {
            if (sku.itemId.equals(itemId)) {
                return sku;
            }
        }
        throw new ShopServer.Fail(1, "商品规格不存在");
    }

    private Item itemOfSku(String itemId) throws ShopServer.Fail {
        for (Item item : items) {
            for (Sku sku : item.skus) {
                if (sku.itemId.equals(itemId)) {
                    return item;
                }
            }
        }
        throw new ShopServer.Fail(1, "商品规格不存在");
    }

    private static int number(String text) throws ShopServer.Fail {
        try {
            int num = Integer.parseInt(text);
            if (num >= 1) {
                return num;
            }
        } catch (NumberFormatException e) {
            // falls through to the failure below
        }
        throw new ShopServer.Fail(1, "商品数量不正确");
    }

    private <T> T parse(String json, Class<T> type) throws ShopServer.Fail {
        try {
            T value = gson.fromJson(json, type);
            if (value != null) {
                return value;
            }
        } catch (JsonSyntaxException e) {
            // falls through to the failure below
        }
        throw new ShopServer.Fail(1, "参数格式错误");
    }

    /** A goods line with the server's prices (ConfirmOrderBean.GoodsItemList, ShkBuyBean.ShkBuyItemBean). */
    private Map<String, Object> lineData(Item item, Sku sku, int num) {
        Map<String, Object> data = new LinkedHashMap<>();
        Exhibit exhibit = exhibit(item.exhibitId);
        data.put("pitemId", item.pitemId);
        data.put("itemId", sku.itemId);
        data.put("itemName", item.spuName);
        data.put("itemPic", pic(item.headPictures.get(0)));
        data.put("itemNum", String.valueOf(num));
        data.put("itemPrice", money(sku.itemPrice));
        data.put("supplyPrice", money(sku.supplyPrice));
        data.put("originalPrice", money(item.originalPrice));
        data.put("attribute1", sku.attribute1);
        data.put("attribute2", sku.attribute2);
        data.put("inventory", sku.inventory);
        data.put("shopId", exhibit.id);
        data.put("shopName", exhibit.name);
        return data;
    }

    private synchronized Object confirmOrder(ShopServer.Call call) throws ShopServer.Fail {
        call.user();
        ExhibitLines[] exhibitLines = parse(call.require("exhibitionItemList"), ExhibitLines[].class);
        if (exhibitLines.length != 1 || exhibitLines[0].itemList == null || exhibitLines[0].itemList.isEmpty()) {
            throw new ShopServer.Fail(1, "请选择一个展馆的商品");
        }
        Exhibit exhibit = requireExhibit(exhibitLines[0].exhibitionParkId);
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal supplySum = BigDecimal.ZERO;
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Line line : exhibitLines[0].itemList) {
            Sku sku = checkLine(line, exhibit);
            int num = number(line.itemNum);
            sum = sum.add(sku.itemPrice.multiply(new BigDecimal(num)));
            supplySum = supplySum.add(sku.supplyPrice.multiply(new BigDecimal(num)));
            lines.add(lineData(item(line.pitemId), sku, num));
        }
        Map<String, Object> itemList = new LinkedHashMap<>();
        itemList.put("exhibitionParkId", exhibit.id);
        itemList.put("exhibitionParkName", exhibit.name);
        itemList.put("exhibitionMoneySum", money(sum));
        itemList.put("gmtEnd", exhibit.gmtEnd);
        itemList.put("itemList", lines);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("moneySum", money(sum));
        data.put("supplyMoneySum", money(supplySum));
        data.put("itemList", itemList);
        return data;
    }

    private synchronized Object separatePayList(ShopServer.Call call) throws ShopServer.Fail {
        call.user();
        Line[] lines = parse(call.require("separatePayJson"), Line[].class);
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Line line : lines) {
            Sku sku = checkLine(line, null);
            Item item = item(line.pitemId);
            Exhibit exhibit = exhibit(item.exhibitId);
            Map<String, Object> group = groups.get(exhibit.id);
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("shopId", exhibit.id);
                group.put("shopName", exhibit.name);
                group.put("sumMoney", BigDecimal.ZERO);
                group.put("itemList", new ArrayList<Map<String, Object>>());
                groups.put(exhibit.id, group);
            }
            int num = number(line.itemNum);
            group.put("sumMoney", ((BigDecimal) group.get("sumMoney")).add(sku.itemPrice.multiply(new BigDecimal(num))));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> itemList = (List<Map<String, Object>>) group.get("itemList");
            itemList.add(lineData(item, sku, num));
        }
        for (Map<String, Object> group : groups.values()) {
            group.put("sumMoney", money((BigDecimal) group.get("sumMoney")));
        }
        return new ArrayList<>(groups.values());
    }

    private synchronized Object payOrder(ShopServer.Call call) throws ShopServer.Fail {
        Users.User user = call.user();
        Exhibit exhibit = requireExhibit(call.require("exhibitionParkId"));
        Users.Address address = Users.Address.find(user, call.param("addressId"));
        if (address == null) {
            throw new ShopServer.Fail(1, "请选择收货地址");
        }
        Line[] lines = parse(call.require("itemList"), Line[].class);
        if (lines.length == 0) {
            throw new ShopServer.Fail(1, "请选择商品");
        }
        return placeOrder(user, exhibit, address, lines, new BigDecimal(call.require("totalPrice"))).code;
    }

    /** An unpaid order of count of one SKU, as submitting the confirm-order page makes it. */
    public synchronized Order placeOrder(Users.User user, Users.Address address, String itemId, int count) throws ShopServer.Fail {
        Line line = new Line();
        line.itemId = itemId;
        line.itemNum = String.valueOf(count);
        return placeOrder(user, exhibit(itemOfSku(itemId).exhibitId), address, new Line[]{line}, null);
    }

    /** The order of the lines; a total the app sent must be the goods' sum. */
    private Order placeOrder(Users.User user, Exhibit exhibit, Users.Address address, Line[] lines, BigDecimal total) throws ShopServer.Fail {
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal supplySum = BigDecimal.ZERO;
        Order order = new Order();
        int id = nextId++;
        for (Line line : lines) {
            Item item = itemOfSku(line.itemId);
            line.pitemId = item.pitemId;
            Sku sku = checkLine(line, exhibit);
            int num = number(line.itemNum);
            sum = sum.add(sku.itemPrice.multiply(new BigDecimal(num)));
            supplySum = supplySum.add(sku.supplyPrice.multiply(new BigDecimal(num)));
            OrderItem orderItem = new OrderItem();
            orderItem.itemId = sku.itemId;
            orderItem.itemName = item.spuName;
            orderItem.attribute1 = sku.attribute1;
            orderItem.attribute2 = sku.attribute2;
            orderItem.headPicture = item.headPictures.get(0);
            orderItem.itemPrice = money(sku.itemPrice);
            orderItem.originalPrice = money(item.originalPrice);
            orderItem.itemNum = String.valueOf(num);
            orderItem.orderId = String.valueOf(id);
            order.items.add(orderItem);
        }
        if (total != null && total.compareTo(sum) != 0) {
            throw new ShopServer.Fail(1, "商品价格已变动，请重新下单");
        }
        // the goods are held for the order until it is paid or closed
        for (OrderItem orderItem : order.items) {
            sku(itemOfSku(orderItem.itemId), orderItem.itemId).inventory -= Integer.parseInt(orderItem.itemNum);
            cart.removeIf(row -> row.userId.equals(user.id) && row.itemId.equals(orderItem.itemId));
        }
        long now = System.currentTimeMillis();
        order.id = String.valueOf(id);
        order.code = "SHK" + now + id;
        order.orderNo = "ZF" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + id;
        order.userId = user.id;
        order.exhibitionParkId = exhibit.id;
        order.exhibitionParkName = exhibit.name;
        order.totalPrice = money(sum);
        order.supplyMoneySum = money(supplySum);
        setAddress(order, address);
        order.gmtCreate = now;
        order.gmtUpdate = now;
        order.timeOut = now + PAY_TIMEOUT;
        orders.add(order);
        return order;
    }

    private static void setAddress(Order order, Users.Address address) {
        order.receiverName = address.linkman;
        order.mobile = address.phone;
        order.address = address.province + address.city + address.county + address.address;
    }

    /** The user's order with this id (or code). */
    private Order requireOrder(ShopServer.Call call, String id) throws ShopServer.Fail {
        Users.User user = call.user();
        Order order = order(id);
        if (order == null || order.deleted || !order.userId.equals(user.id)) {
            throw new ShopServer.Fail(1, "订单不存在");
        }
        return order;
    }

    /** A time-out closes an unpaid order and puts its goods back in stock. */
    private void closeIfTimedOut(Order order) {
        if ("1".equals(order.status) && System.currentTimeMillis() >= order.timeOut) {
            close(order);
        }
    }

    private void close(Order order) {
        order.setStatus(5);
        for (OrderItem orderItem : order.items) {
            try {
                sku(itemOfSku(orderItem.itemId), orderItem.itemId).inventory += Integer.parseInt(orderItem.itemNum);
            } catch (ShopServer.Fail e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private synchronized Object pay(ShopServer.Call call) throws ShopServer.Fail {
        Order order = requireOrder(call, call.require("code"));
        if (!"1".equals(order.status)) {
            throw new ShopServer.Fail(1, "5".equals(order.status) ? "订单已关闭" : "订单已支付");
        }
        String payType = call.require("payType");
        String nonce = ShopServer.md5(order.code + System.nanoTime()).substring(0, 16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> data = new LinkedHashMap<>();
        if ("WEIXIN".equals(payType)) {
            // The prepay id is made locally from an MD5 of the order code. In WeChat Pay's APP
            // flow, the prepay id comes back from WeChat's unified-order request, so these
            // parameters cannot open a real WeChat payment.
            String prepayId = "wx" + ShopServer.md5("prepay" + order.code).substring(0, 24);
            data.put("appid", WX_APP_ID);
            data.put("partnerid", WX_PARTNER_ID);
            data.put("prepayid", prepayId);
            data.put("packageValue", "Sign=WXPay");
            data.put("noncestr", nonce);
            data.put("timestamp", timestamp);
            data.put("sign", ShopServer.md5("appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + WX_PARTNER_ID + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + WX_PAY_KEY).toUpperCase());
        } else if ("ALIPAY".equals(payType)) {
            String content = "app_id=" + ALIPAY_APP_ID + "&method=alipay.trade.app.pay&out_trade_no=" + order.code
                    + "&total_amount=" + order.totalPrice + "&timestamp=" + timestamp;
            // Alipay's app-pay order string is signed with the merchant's RSA or RSA2 private key
            // over its sorted, encoded parameters, including fields such as biz_content and
            // sign_type. This stub instead appends an MD5 of the bare content, with no key at all.
            data.put("result", content + "&sign=" + ShopServer.md5(content));
        } else {
            throw new ShopServer.Fail(1, "不支持的支付方式");
        }
        order.payType = payType;
        return data;
    }

    private synchronized Object cartList(ShopServer.Call call) throws ShopServer.Fail {
        Users.User user = call.user();
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (CartRow row : cart(user)) {
            Item item = itemOfSku(row.itemId);
            Sku sku = sku(item, row.itemId);
            Exhibit exhibit = exhibit(item.exhibitId);
            Map<String, Object> group = groups.get(exhibit.id);
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("shopName", exhibit.name);
                group.put("gmtEnd", exhibit.gmtEnd);
                group.put("goods", new ArrayList<Map<String, Object>>());
                groups.put(exhibit.id, group);
            }
            Map<String, Object> goods = lineData(item, sku, row.count);
            goods.remove("itemNum");
            goods.put("id", row.id);
            goods.put("itemCount", String.valueOf(row.count));
            goods.put("gmtEnd", exhibit.gmtEnd);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) group.get("goods");
            list.add(goods);
        }
        return new ArrayList<>(groups.values());
    }

    private synchronized Object cartAdd(ShopServer.Call call) throws ShopServer.Fail {
        Users.User user = call.user();
        Item item = requireItem(call.require("pitemId"));
        addToCart(user, sku(item, call.require("itemId")).itemId, number(call.require("itemCount")));
        return ShopServer.Reply.msg("加入购物车成功");
    }

    /** Puts count more of the SKU in the user's cart, as adding it in the app does. */
    public synchronized CartRow addToCart(Users.User user, String itemId, int count) throws ShopServer.Fail {
        Item item = itemOfSku(itemId);
        if (!exhibit(item.exhibitId).isBegun(System.currentTimeMillis())) {
            throw new ShopServer.Fail(1, "展馆不在售卖时间内");
        }
        CartRow row = null;
        for (CartRow each : cart(user)) {
            if (each.itemId.equals(itemId)) {
                row = each;
            }
        }
        int total = count + (row == null ? 0 : row.count);
        if (total > sku(item, itemId).inventory) {
            throw new ShopServer.Fail(1, "库存不足");
        }
        if (row == null) {
            row = new CartRow();
            row.id = String.valueOf(nextId++);
            row.userId = user.id;
            row.itemId = itemId;
            cart.add(row);
        }
        row.count = total;
        return row;
    }

    private CartRow requireRow(ShopServer.Call call) throws ShopServer.Fail {
        String id = call.require("id");
        for (CartRow row : cart(call.user())) {
            if (row.id.equals(id)) {
                return row;
            }
        }
        throw new ShopServer.Fail(1, "购物车中没有该商品");
    }

    private synchronized Object cartPlus(ShopServer.Call call) throws ShopServer.Fail {
        CartRow row = requireRow(call);
        int count;
        try {
            count = row.count + Integer.parseInt(call.require("itemCount"));
        } catch (NumberFormatException e) {
            throw new ShopServer.Fail(1, "商品数量不正确");
        }
        if (count < 1) {
            throw new ShopServer.Fail(1, "商品数量不能少于1件");
        }
        if (count > sku(itemOfSku(row.itemId), row.itemId).inventory) {
            throw new ShopServer.Fail(1, "库存不足");
        }
        row.count = count;
        return ShopServer.Reply.msg("修改成功");
    }

    private synchronized Object cartDel(ShopServer.Call call) throws ShopServer.Fail {
        cart.remove(requireRow(call));
        return ShopServer.Reply.msg("删除成功");
    }

    private synchronized Object orderList(ShopServer.Call call) throws ShopServer.Fail {
        String status = call.param("status");
        List<Order> list = new ArrayList<>();
        for (Order order : orders(call.user())) {
            if (status.isEmpty() || status.equals(order.status)) {
                list.add(order);
            }
        }
        return ShopServer.page(list, call.page(), PAGE_SIZE);
    }

    private synchronized Object orderInfo(ShopServer.Call call) throws ShopServer.Fail {
        return requireOrder(call, call.require("orderId"));
    }

    private synchronized Object updateAddress(ShopServer.Call call) throws ShopServer.Fail {
        Order order = requireOrder(call, call.require("orderId"));
        Users.Address address = Users.Address.find(call.user(), call.require("addressId"));
        if (address == null) {
            throw new ShopServer.Fail(1, "收货地址不存在");
        }
        if (!"1".equals(order.status) && !"2".equals(order.status)) {
            throw new ShopServer.Fail(1, "订单已发货，不能修改地址");
        }
        setAddress(order, address);
        order.gmtUpdate = System.currentTimeMillis();
        return ShopServer.Reply.msg("修改地址成功");
    }

    private synchronized Object deleteOrder(ShopServer.Call call) throws ShopServer.Fail {
        Order order = requireOrder(call, call.require("orderId"));
        if (!"4".equals(order.status) && !"5".equals(order.status)) {
            throw new ShopServer.Fail(1, "订单未完成，不能删除");
        }
        order.deleted = true;
        return ShopServer.Reply.msg("删除成功");
    }

    /** Cancels an unpaid or not yet shipped order: it is closed and its goods go back in stock. */
    private synchronized Object cancelOrder(ShopServer.Call call) throws ShopServer.Fail {
        Order order = requireOrder(call, call.require("orderId"));
        if (!"1".equals(order.status) && !"2".equals(order.status)) {
            throw new ShopServer.Fail(1, "订单已发货，不能取消");
        }
        close(order);
        order.statusDescription = "已取消";
        return ShopServer.Reply.msg("取消成功");
    }
}
