package shop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Goods of the three rebate platforms, p = tbk (Taobao), jtk (JD), ddk (Pinduoduo): items with
 * their detail pictures, like lists and share QR codes, hot lists by category, albums, the channel
 * pages, search with its hot words, and the users' favourites (goods and albums). The catalogue is
 * a small seed; favourites and QR codes are the state that calls change.
 */
public class GoodsApi implements ShopServer.Api {

    public static final String[] PLATFORMS = {"tbk", "jtk", "ddk"};
    static final int PAGE_SIZE = 10;

    /** One good of a platform. */
    public static class Good {
        public final String p;
        public final String id;
        public final String title;
        public final String cat;
        public final double price;
        public final int coupon;
        public final double ownFee;
        public final double shareFee;
        public final int sales;
        /** Order in which the goods came in: higher is newer. */
        public final int added;

        public Good(String p, String id, String title, String cat, double price, int coupon, int sales, int added) {
            this.p = p;
            this.id = id;
            this.title = title;
            this.cat = cat;
            this.price = price;
            this.coupon = coupon;
            this.ownFee = Math.round((price - coupon) * 8) / 100.0;
            this.shareFee = Math.round((price - coupon) * 5) / 100.0;
            this.sales = sales;
            this.added = added;
        }

        /** The picture's name under /shop/pic/. */
        public String pic() {
            return p + "_" + id + ".png";
        }
    }

    /** An album: a themed list of one platform's goods. */
    public static class Album {
        public final String p;
        public final String id;
        public final String title;
        public final String slogan;
        public final List<Good> goods = new ArrayList<>();

        Album(String p, String id, String title, String slogan) {
            this.p = p;
            this.id = id;
            this.title = title;
            this.slogan = slogan;
        }

        public String pic() {
            return "album_" + id + ".png";
        }
    }

    /** A user's favourite: type "1" a good, "2" an album; folder "1" tbk, "2" jtk, "3" ddk. */
    static class Favorite {
        final String userId;
        final String type;
        final String folder;
        final String target;

        Favorite(String userId, String type, String folder, String target) {
            this.userId = userId;
            this.type = type;
            this.folder = folder;
            this.target = target;
        }
    }

    private final Map<String, List<Good>> goods = new LinkedHashMap<>();
    private final Map<String, List<Album>> albums = new LinkedHashMap<>();
    private final Map<String, String[][]> cats = new LinkedHashMap<>();
    private final Map<String, List<String>> hotWords = new LinkedHashMap<>();
    private final List<Favorite> favorites = new CopyOnWriteArrayList<>();

    public GoodsApi() {
        String[][] catNames = {{"1", "女装"}, {"2", "美食"}, {"3", "数码"}};
        String[][] titles = {
                {"1", "法式碎花连衣裙", "99.00", "20", "5300"},
                {"1", "纯棉宽松白T恤", "49.90", "10", "12800"},
                {"1", "高腰阔腿牛仔裤", "129.00", "30", "2600"},
                {"1", "针织开衫外套", "159.00", "0", "800"},
                {"2", "坚果大礼包", "68.00", "15", "20100"},
                {"2", "手工牛肉干", "39.90", "5", "9700"},
                {"2", "云南小粒咖啡豆", "58.00", "10", "3100"},
                {"2", "红枣枸杞茶", "29.90", "0", "640"},
                {"3", "蓝牙无线耳机", "199.00", "50", "15200"},
                {"3", "快充移动电源", "89.00", "20", "7600"},
                {"3", "机械键盘", "259.00", "40", "1900"},
                {"3", "手机支架", "19.90", "5", "30500"},
        };
        long[] firstIds = {5610001, 100201, 8830001};
        for (int k = 0; k < PLATFORMS.length; k++) {
            String p = PLATFORMS[k];
            long first = firstIds[k];
            List<Good> list = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                String[] t = titles[i];
                list.add(new Good(p, String.valueOf(first + i), t[1], t[0], Double.parseDouble(t[2]),
                        Integer.parseInt(t[3]), Integer.parseInt(t[4]), (i * 5) % titles.length));
            }
            goods.put(p, list);
            Album style = new Album(p, p + "-a1", "春季好物", "精选爆款一口价");
            style.goods.addAll(list.subList(0, 11));
            Album snack = new Album(p, p + "-a2", "零食专场", "吃货囤货节");
            snack.goods.addAll(list.subList(4, 8));
            albums.put(p, Arrays.asList(style, snack));
            cats.put(p, catNames);
        }
        hotWords.put("tbk", Arrays.asList("连衣裙", "T恤", "耳机"));
        hotWords.put("jtk", Arrays.asList("耳机", "键盘", "咖啡"));
        hotWords.put("ddk", Arrays.asList("坚果", "牛肉干", "支架"));
        hotWords.put("shk", Arrays.asList("面膜", "精华"));
    }

    /** The platform's goods, in catalogue order. */
    public List<Good> goods(String p) {
        return goods.get(p);
    }

    /** The platform's albums. */
    public List<Album> albums(String p) {
        return albums.get(p);
    }

    /** The good of the platform with this id, or null. */
    public Good good(String p, String id) {
        for (Good good : goods.get(p)) {
            if (good.id.equals(id)) {
                return good;
            }
        }
        return null;
    }

    /** Whether the user keeps this good ("1") or album ("2") of the folder among favourites. */
    public boolean isFavorite(String userId, String type, String folder, String target) {
        return favorite(userId, type, folder, target) != null;
    }

    private Favorite favorite(String userId, String type, String folder, String target) {
        for (Favorite f : favorites) {
            if (f.userId.equals(userId) && f.type.equals(type) && f.folder.equals(folder) && f.target.equals(target)) {
                return f;
            }
        }
        return null;
    }

    @Override
    public void register(ShopServer s) {
        for (final String p : PLATFORMS) {
            final String folder = folder(p);
            s.on("/" + p + "/item", call -> {
                Good good = find(p, call.require("id"));
                Users.User user = call.userOrNull();
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("product", item(good));
                data.put("isCollect", user != null && isFavorite(user.id, "1", folder, good.id) ? 1 : 0);
                data.put("vip", user == null ? 0 : user.vip);
                return data;
            });
            s.on("/" + p + "/descx", call -> {
                Good good = find(p, call.require("id"));
                List<Object> pictures = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    String url = pic(good.p + "_" + good.id + "_d" + i + ".png");
                    pictures.add("ddk".equals(p) ? map("url", url) : url);
                }
                return pictures;
            });
            s.on("/" + p + "/like", call -> {
                Good good = find(p, call.require("id"));
                List<Object> like = new ArrayList<>();
                for (Good other : goods.get(p)) {
                    if (other.cat.equals(good.cat) && other != good) {
                        like.add(item(other));
                    }
                }
                return like;
            });
            s.on("/" + p + "/qrcode", call -> {
                Good good = find(p, call.require("id"));
                Users.User user = call.user();
                if (user.vip <= 0) {
                    throw new ShopServer.Fail(1, "开通会员后才能分享赚");
                }
                String name = "qr_" + p + "_" + good.id + "_" + user.id + ".png";
                s.on("/pic/" + name, picture -> png());
                return map("weixinShareUrl", base() + "/shop/share/item?p=" + p + "&id=" + good.id + "&u=" + user.id,
                        "qRcodeUrl", pic(name));
            });
            s.on("/" + p + "/hot", call -> {
                String cat = call.param("cat");
                List<Good> list = new ArrayList<>();
                for (Good good : goods.get(p)) {
                    if (cat.isEmpty() || "0".equals(cat) || good.cat.equals(cat)) {
                        list.add(good);
                    }
                }
                return items(ShopServer.page(sort(list, call.param("sort"), "ddk".equals(p) ? DDK_SORTS : TBK_SORTS),
                        call.page(), PAGE_SIZE));
            });
            s.on("/" + p + "/album", call -> {
                Album album = album(p, call.require("id"));
                Users.User user = call.userOrNull();
                Map<String, Object> data = new LinkedHashMap<>();
                Map<String, Object> shown = map("id", album.id, "pic", pic(album.pic()), "title", album.title,
                        "slogan", album.slogan, "products", items(ShopServer.page(album.goods, call.page(), PAGE_SIZE)));
                data.put("album", shown);
                data.put("isCollect", user != null && isFavorite(user.id, "2", folder, album.id) ? 1 : 0);
                return data;
            });
            s.on("/" + p + "/index", call -> {
                List<Object> catList = new ArrayList<>();
                catList.add(map("text", "精选", "value", "0"));
                for (String[] cat : cats.get(p)) {
                    catList.add(map("text", cat[1], "value", cat[0]));
                }
                List<Object> albumList = new ArrayList<>();
                for (Album album : albums.get(p)) {
                    albumList.add(albumData(album));
                }
                return map("cats", catList, "albums", albumList);
            });
            for (Good good : goods.get(p)) {
                pictures(s, good.pic());
                for (int i = 1; i <= 3; i++) {
                    pictures(s, good.p + "_" + good.id + "_d" + i + ".png");
                }
            }
            for (Album album : albums.get(p)) {
                pictures(s, album.pic());
            }
        }
        // The Taobao best sellers and the old hot list answer as the Taobao hot list does.
        s.on("/tbk/baokuan", call -> items(ShopServer.page(sort(goods.get("tbk"), "3", TBK_SORTS), call.page(), PAGE_SIZE)));
        s.on("/tbkproduct/hot", call -> items(ShopServer.page(sort(goods.get("tbk"), call.param("sort"), TBK_SORTS),
                call.page(), PAGE_SIZE)));
        s.on("/search/hotkeys", call -> {
            List<String> words = hotWords.get(call.require("p"));
            if (words == null) {
                throw new ShopServer.Fail(1, "不支持的平台");
            }
            List<Object> list = new ArrayList<>();
            for (String word : words) {
                list.add(map("word", word));
            }
            return list;
        });
        s.on("/search", call -> {
            String p = call.require("p");
            String query = call.require("query").toLowerCase();
            if ("shk".equals(p)) {
                return ShopServer.page(shkSearch(s.api(ShkApi.class), query), call.page(), PAGE_SIZE);
            }
            List<Good> all = goods.get(p);
            if (all == null) {
                throw new ShopServer.Fail(1, "不支持的平台");
            }
            List<Good> found = new ArrayList<>();
            for (Good good : all) {
                if (good.title.toLowerCase().contains(query)) {
                    found.add(good);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Good good : ShopServer.page(sort(found, call.param("sort"), SEARCH_SORTS), call.page(), PAGE_SIZE)) {
                Map<String, Object> row = map("id", good.id, "title", good.title, "pic", pic(good.pic()),
                        "spic", pic(good.pic()), "price", money(good.price), "coupon", String.valueOf(good.coupon),
                        "biz30day", String.valueOf(good.sales), "soldQuantity", String.valueOf(good.sales));
                row.put("platform", folder(p));
                list.add(row);
            }
            return list;
        });
        s.on("/favorite/add", call -> {
            Users.User user = call.user();
            String type = call.require("type");
            String folder = call.require("folder");
            String target = call.require("target");
            target(type, folder, target);
            if (favorite(user.id, type, folder, target) != null) {
                throw new ShopServer.Fail(1, "已收藏");
            }
            favorites.add(0, new Favorite(user.id, type, folder, target));
            return ShopServer.Reply.msg("收藏成功");
        });
        s.on("/favorite/cancel", call -> {
            Users.User user = call.user();
            Favorite f = favorite(user.id, call.require("type"), call.require("folder"), call.require("target"));
            if (f == null) {
                throw new ShopServer.Fail(1, "未收藏");
            }
            favorites.remove(f);
            return ShopServer.Reply.msg("已取消收藏");
        });
        s.on("/favorite/list", call -> {
            Users.User user = call.user();
            String type = call.require("type");
            List<Object> list = new ArrayList<>();
            for (Favorite f : favorites) {
                if (f.userId.equals(user.id) && f.type.equals(type)) {
                    list.add(favoriteRow(f));
                }
            }
            return ShopServer.page(list, call.page(), PAGE_SIZE);
        });
    }

    /**
     * The brand shop's goods on sale (their hall open) whose name holds the words, in shop order:
     * the app shows no sorting for them.
     */
    private static List<Object> shkSearch(ShkApi shk, String query) {
        List<Object> list = new ArrayList<>();
        for (ShkApi.Item item : shk.items()) {
            if (item.spuName.toLowerCase().contains(query) && shk.exhibit(item.exhibitId).isBegun(System.currentTimeMillis())) {
                list.add(map("pitemId", item.pitemId, "name", item.spuName, "pic", ShkApi.pic(item.headPictures.get(0)),
                        "price", ShkApi.money(item.price()), "originalPrice", ShkApi.money(item.originalPrice),
                        "coupon", "0", "biz30day", "0", "soldQuantity", "0"));
            }
        }
        return list;
    }

    /** tbk hot list sorts: 1 default, 2 newest, 3 sales, 4 price up, 7 price down. */
    static final String[][] TBK_SORTS = {{"", ""}, {"1", ""}, {"2", "-added"}, {"3", "-sales"}, {"4", "price"}, {"7", "-price"}};
    /** ddk hot list sorts: 0 default, 1/2 rate up/down, 4/3 price up/down, 6/5 sales up/down. */
    static final String[][] DDK_SORTS = {{"0", ""}, {"1", "rate"}, {"2", "-rate"}, {"3", "-price"}, {"4", "price"},
            {"5", "-sales"}, {"6", "sales"}};
    /** search sorts: 0 default, 1 sales, 2 newest, 4/3 price up/down. */
    static final String[][] SEARCH_SORTS = {{"0", ""}, {"1", "-sales"}, {"2", "-added"}, {"3", "-price"}, {"4", "price"}};

    private static List<Good> sort(List<Good> list, String code, String[][] codes) throws ShopServer.Fail {
        String key = null;
        for (String[] c : codes) {
            if (c[0].equals(code)) {
                key = c[1];
            }
        }
        if (key == null) {
            throw new ShopServer.Fail(1, "排序方式错误");
        }
        List<Good> sorted = new ArrayList<>(list);
        Comparator<Good> by;
        switch (key.replace("-", "")) {
            case "price":
                by = Comparator.comparingDouble(g -> g.price - g.coupon);
                break;
            case "sales":
                by = Comparator.comparingInt(g -> g.sales);
                break;
            case "added":
                by = Comparator.comparingInt(g -> g.added);
                break;
            case "rate":
                by = Comparator.comparingDouble(g -> g.ownFee / (g.price - g.coupon));
                break;
            default:
                return sorted;
        }
        sorted.sort(key.startsWith("-") ? by.reversed() : by);
        return sorted;
    }

    private Good find(String p, String id) throws ShopServer.Fail {
        Good good = good(p, id);
        if (good == null) {
            throw new ShopServer.Fail(1, "商品不存在");
        }
        return good;
    }

    private Album album(String p, String id) throws ShopServer.Fail {
        for (Album album : albums.get(p)) {
            if (album.id.equals(id)) {
                return album;
            }
        }
        throw new ShopServer.Fail(1, "专辑不存在");
    }

    /** The favourite's good or album; fails when the type, folder or target is unknown. */
    private Object target(String type, String folder, String target) throws ShopServer.Fail {
        int index = Arrays.asList("1", "2", "3").indexOf(folder);
        if (index < 0) {
            throw new ShopServer.Fail(1, "收藏夹错误");
        }
        if ("1".equals(type)) {
            return find(PLATFORMS[index], target);
        } else if ("2".equals(type)) {
            return album(PLATFORMS[index], target);
        }
        throw new ShopServer.Fail(1, "收藏类型错误");
    }

    /** A favourite as the favourites list shows it (the app's TbGoodsBean). */
    private Map<String, Object> favoriteRow(Favorite f) throws ShopServer.Fail {
        Object target = target(f.type, f.folder, f.target);
        if (target instanceof Album) {
            Album album = (Album) target;
            return map("id", album.id, "title", album.title, "pic", pic(album.pic()), "spic", pic(album.pic()),
                    "price", "", "coupon", "", "platform", f.folder, "biz30day", "0", "soldQuantity", "0");
        }
        Good good = (Good) target;
        return map("id", good.id, "title", good.title, "pic", pic(good.pic()), "spic", pic(good.pic()),
                "price", money(good.price), "coupon", String.valueOf(good.coupon), "platform", f.folder,
                "biz30day", String.valueOf(good.sales), "soldQuantity", String.valueOf(good.sales));
    }

    /** The good as its platform's bean reads it (TbGoodsBean, JdGoodsBean, PddGoodsBean). */
    public Map<String, Object> item(Good good) {
        String pic = pic(good.pic());
        Map<String, Object> item = map("id", good.id, "title", good.title, "pic", pic, "platform", folder(good.p),
                "ownFee", money(good.ownFee), "income", money(good.ownFee));
        if ("tbk".equals(good.p)) {
            item.putAll(map("spic", pic, "price", money(good.price), "coupon", String.valueOf(good.coupon),
                    "shareFee", money(good.shareFee), "biz30day", String.valueOf(good.sales),
                    "url", "https://item.taobao.com/item.htm?id=" + good.id, "pid", "mm_10001_20002_30003"));
        } else {
            item.putAll(map("price", good.price, "coupon", good.coupon, "shareFee", good.shareFee));
        }
        if ("jtk".equals(good.p)) {
            item.putAll(map("biz30day", String.valueOf(good.sales), "url", "https://item.jd.com/" + good.id + ".html"));
        } else if ("ddk".equals(good.p)) {
            item.putAll(map("spic", pic, "soldQuantity", String.valueOf(good.sales),
                    "pics", Arrays.asList(pic, pic(good.p + "_" + good.id + "_d1.png")),
                    "shortUrl", "https://mobile.yangkeduo.com/goods.html?goods_id=" + good.id,
                    "urlScheme", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + good.id));
        }
        return item;
    }

    /** The album as the home page and the channels list it (the app's HomeBean.AlbumsData). */
    public Map<String, Object> albumData(Album album) {
        List<Object> products = new ArrayList<>();
        for (Good good : album.goods) {
            products.add(map("id", good.id, "pic", pic(good.pic()), "spic", pic(good.pic()),
                    "price", money(good.price), "coupon", String.valueOf(good.coupon)));
        }
        return map("id", album.id, "pic", pic(album.pic()), "products", products);
    }

    private List<Object> items(List<Good> list) {
        List<Object> items = new ArrayList<>();
        for (Good good : list) {
            items.add(item(good));
        }
        return items;
    }

    /** The favourites folder of a platform: "1" tbk, "2" jtk, "3" ddk. */
    static String folder(String p) {
        return String.valueOf(Arrays.asList(PLATFORMS).indexOf(p) + 1);
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    /** The address of a picture this server answers. */
    public static String pic(String name) {
        return base() + "/shop/pic/" + name;
    }

    private static String base() {
        return System.getProperty("zfand.api", "");
    }

    /** Answers the picture and its thumbnails (the app appends the size suffixes). */
    private static void pictures(ShopServer s, String name) {
        for (String suffix : new String[]{"", "_210x210.jpg", "_320x320.jpg"}) {
            s.on("/pic/" + name + suffix, call -> png());
        }
    }

    /** A 1x1 PNG. */
    static ShopServer.Raw png() {
        return new ShopServer.Raw("image/png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
