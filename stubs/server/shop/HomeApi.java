package shop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home page: index (shop_index: banners, marquee news, icons, exhibits, albums, search hints,
 * the update offer, review mode), index/like (the "guess you like" feed) and index/clipboard (the
 * good named in copied text). Home's own state is what it shows and the app releases; goods,
 * albums and exhibits are read from GoodsApi and ShkApi.
 */
public class HomeApi implements ShopServer.Api {

    /** Goods of each platform on one page of the feed. */
    static final int LIKE_PAGE_SIZE = 4;

    /** A banner, marquee line or icon, field for field the app's HomeBean.ZfPublicClass. */
    public static class Entry {
        public String title1 = "";
        public String title2 = "";
        public String text = "";
        public String logo = "";
        public String path = "";
        public String platform = "";
        /** 0 a route in the app, 1 a web page, -1 nothing. */
        public int action = -1;

        static Entry link(String text, String path, int action) {
            Entry entry = new Entry();
            entry.text = text;
            entry.path = path;
            entry.action = action;
            return entry;
        }

        static Entry news(String title1, String title2, String path) {
            Entry entry = link("", path, 0);
            entry.title1 = title1;
            entry.title2 = title2;
            return entry;
        }
    }

    /** An app release, field for field HomeBean.VersionData; forced "1" may not be skipped. */
    public static class Release {
        public String version;
        public String url = "";
        public String text;
        public String forced;

        public Release(String version, String text, boolean forced) {
            this.version = version;
            this.text = text;
            this.forced = forced ? "1" : "0";
        }
    }

    public final List<Entry> banners = new ArrayList<>(Arrays.asList(
            Entry.link("淘宝精选", "/app/tbk/index", 0),
            Entry.link("新人指南", "https://example.com/guide.html", 1)));
    public final List<Entry> news = new ArrayList<>(Arrays.asList(
            Entry.news("省钱：领券再下单，一单省一半", "品牌：品牌特卖每天十点开场", "/app/tbk/index")));
    public final List<Entry> icons = new ArrayList<>(Arrays.asList(
            Entry.link("淘宝", "/app/tbk/index", 0),
            Entry.link("京东", "/app/jtk/index", 0),
            Entry.link("拼多多", "/app/ddk/index", 0),
            Entry.link("收藏", "/app/mine/collection", 0),
            Entry.link("帮助", "https://example.com/help.html", 1)));
    /** Hints of the search boxes: index (home), tbk, jtk, ddk, shk. */
    public final Map<String, String> searchkeys = new LinkedHashMap<>();
    /** The newest release; apps older than it are offered it. */
    public Release latest = new Release("1.0.0", "", false);
    /** The app version the store is reviewing: that version gets the review mode. */
    public String reviewing = "";
    private ShopServer server;

    public HomeApi() {
        searchkeys.put("index", "搜索商品名或粘贴标题");
        searchkeys.put("tbk", "淘宝好券");
        searchkeys.put("jtk", "京东好货");
        searchkeys.put("ddk", "拼多多拼团");
        searchkeys.put("shk", "品牌特卖");
    }

    @Override
    public void register(ShopServer server) {
        this.server = server;
        server.on("/index", call -> {
            String version = call.param("v").replace("android-", "");
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("waiting_review", version.equals(reviewing));
            home.put("banners", banners);
            home.put("news", news);
            home.put("icons", icons);
            home.put("shk_exhibit", exhibits());
            GoodsApi goods = server.api(GoodsApi.class);
            for (String p : GoodsApi.PLATFORMS) {
                List<Map<String, Object>> albums = new ArrayList<>();
                for (GoodsApi.Album album : goods.albums(p)) {
                    albums.add(goods.albumData(album));
                }
                home.put(p + "_albums", albums);
            }
            home.put("searchkeys", searchkeys);
            home.put("version", older(version, latest.version) ? latest : null);
            Users.User user = call.userOrNull();
            if (user != null) {
                home.put("hongbaos", Collections.singletonMap("xzchb", server.api(MineApi.class).newUserHongbao(user)));
            }
            return home;
        });
        server.on("/index/like", call -> {
            Map<String, Object> like = new LinkedHashMap<>();
            for (String p : GoodsApi.PLATFORMS) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (GoodsApi.Good good : ShopServer.page(server.api(GoodsApi.class).goods(p), call.page(), LIKE_PAGE_SIZE)) {
                    rows.add(likeRow(good));
                }
                like.put(p, rows);
            }
            like.put("shk1", ShopServer.page(brandGoods(), call.page(), LIKE_PAGE_SIZE));
            return like;
        });
        server.on("/index/clipboard", call -> {
            String content = call.require("content");
            GoodsApi goods = server.api(GoodsApi.class);
            for (String p : GoodsApi.PLATFORMS) {
                for (GoodsApi.Good good : goods.goods(p)) {
                    if (content.contains(good.title)) {
                        return new ShopServer.Reply(0, "", goods.item(good)).with("type", p);
                    }
                }
            }
            throw new ShopServer.Fail(1, "未识别到商品");
        });
    }

    /** The brand street's halls on sale now, as the shop list shows them. */
    private List<Map<String, Object>> exhibits() {
        ShkApi shk = server.api(ShkApi.class);
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShkApi.Exhibit exhibit : shk.exhibits()) {
            if (exhibit.isBegun(System.currentTimeMillis())) {
                list.add(shk.shopData(exhibit));
            }
        }
        return list;
    }

    /** A platform's good as a feed row (HomeLikeBean.GoodsLikeBean; platform "1" tbk, "2" jtk, "3" ddk). */
    private static Map<String, Object> likeRow(GoodsApi.Good good) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("platform", GoodsApi.folder(good.p));
        row.put("id", good.id);
        row.put("title", good.title);
        row.put("pic", GoodsApi.pic(good.pic()));
        row.put("spic", GoodsApi.pic(good.pic()));
        row.put("price", GoodsApi.money(good.price));
        row.put("coupon", String.valueOf(good.coupon));
        return row;
    }

    /** The goods of the halls on sale now, as feed rows (HomeLikeBean.GoodsLikeBean, platform "4"). */
    private List<Map<String, Object>> brandGoods() {
        ShkApi shk = server.api(ShkApi.class);
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShkApi.Item item : shk.items()) {
            if (shk.exhibit(item.exhibitId).isBegun(System.currentTimeMillis())) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("platform", "4");
                row.put("pitemId", item.pitemId);
                row.put("name", item.spuName);
                row.put("pic", ShkApi.pic(item.headPictures.get(0)));
                row.put("price", ShkApi.money(item.price()));
                row.put("originalPrice", ShkApi.money(item.originalPrice));
                list.add(row);
            }
        }
        return list;
    }

    /** Whether dotted version a is before b ("1.0.9" before "1.0.10"). */
    static boolean older(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    private static int number(String part) {
        return part.matches("\\d+") ? Integer.parseInt(part) : 0;
    }
}
