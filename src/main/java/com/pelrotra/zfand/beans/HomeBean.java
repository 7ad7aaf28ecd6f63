/*
 * Maps the home page reply: flat lists of ZfPublicClass items for banners, icons, adverts and
 * news, one album list per platform whose AlbumsData nest ProductsData, two shop lists, and single
 * objects for earnings, the new-user red envelope, search hints and the app update. ZfPublicClass
 * is also built locally through two public constructors for items shown before data arrives.
 * Getters return the stored references, not copies, so a caller that changes a returned list
 * changes this bean. Numbers sent as text stay Strings and must be parsed before use.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Home page data (shop_index). Lists and nested objects stay null when the server leaves them out,
 * so callers check for null first; the adapters keep what they show for a null list.
 */
public class HomeBean implements Serializable {

    /**
     * Defaults to false, so a reply without the key counts as not under review.
     */
    private boolean waiting_review = false;//是否审核中

    private List<ZfPublicClass> banners = null;
    private List<ZfPublicClass> icons = null;
    private List<ZfPublicClass> adverts = null;
    private List<ZfPublicClass> news = null;

    /**
     * One album list per platform key, so a screen for one platform reads only its own field;
     * SearchkeysData uses the same keys plus index and shk.
     */
    private List<AlbumsData> tbk_albums = null;
    private List<AlbumsData> jtk_albums = null;
    private List<AlbumsData> ddk_albums = null;

    /**
     * The two shop lists have different row types: exshops holds StoreBean, shk_exhibit the
     * ShkIndexBean shop rows.
     */
    private List<StoreBean> exshops = null;
    private List<ShkIndexBean.ShkShopData> shk_exhibit = null;

    private FinclData fincl = null;
    private HongbaosData hongbaos = null;
    private SearchkeysData searchkeys = null;
    private VersionData version = null;

    public boolean isWaiting_review() {
        return waiting_review;
    }

    public List<ZfPublicClass> getBanners() {
        return banners;
    }

    public List<ZfPublicClass> getIcons() {
        return icons;
    }

    public List<ZfPublicClass> getAdverts() {
        return adverts;
    }

    public List<ZfPublicClass> getNews() {
        return news;
    }

    public List<AlbumsData> getTbk_albums() {
        return tbk_albums;
    }

    public List<AlbumsData> getJtk_albums() {
        return jtk_albums;
    }

    public List<AlbumsData> getDdk_albums() {
        return ddk_albums;
    }

    public List<StoreBean> getExshops() {
        return exshops;
    }

    public List<ShkIndexBean.ShkShopData> getShk_exhibit() {
        return shk_exhibit;
    }

    public FinclData getFincl() {
        return fincl;
    }

    public HongbaosData getHongbaos() {
        return hongbaos;
    }

    public SearchkeysData getSearchkeys() {
        return searchkeys;
    }

    public VersionData getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // toString prints every nested list in full, so logging a whole reply can produce a very
        // long line.
        return "HomeBean{" +
                "waiting_review=" + waiting_review +
                ", banners=" + banners +
                ", icons=" + icons +
                ", adverts=" + adverts +
                ", news=" + news +
                ", tbk_albums=" + tbk_albums +
                ", jtk_albums=" + jtk_albums +
                ", ddk_albums=" + ddk_albums +
                ", exshops=" + exshops +
                ", shk_exhibit=" + shk_exhibit +
                ", fincl=" + fincl +
                ", hongbaos=" + hongbaos +
                ", searchkeys=" + searchkeys +
                ", version=" + version +
                '}';
    }

    /**
     * Shared item for icons, banners, adverts, news and categories.
     * action: 0 opens path in the app, 1 as a web page, 11 through Alibc, -1 not clickable.
     * platform tells which client the item is for (e.g. "ANDROID").
     */
    public static class ZfPublicClass implements Serializable {
        private String title = "";
        private String subTitle = "";
        private String title1 = "";//"名称：内容"
        private String title2 = "";//"名称：内容"
        private String text = "";
        private String logo = "";
        private String path = "";
        private String args = "";
        private String value = "";//分类编号
        /**
         * Text such as "ANDROID"; a locally built item gets whatever platform its caller passes.
         */
        private String platform = "";
        /**
         * -1 by default, so a server item that leaves out action is not clickable, and neither is
         * an item built with the two-title constructor.
         */
        private int action = -1;

        /**
         * Gson builds the server's items through this, so the defaults above apply to absent keys.
         */
        private ZfPublicClass() {
        }

        /**
         * A local item, e.g. a "loading" icon or banner shown before the data arrives.
         */
        public ZfPublicClass(String text, String platform, int action) {
            // Only these three fields are set; title, logo, path and the rest keep their ""
            // defaults.
            this.text = text;
            this.platform = platform;
            this.action = action;
        }

        /**
         * A local marquee line: both titles read "名称：内容".
         */
        public ZfPublicClass(String title1, String title2) {
            // action keeps its -1 default, so a marquee line built here is not clickable.
            this.title1 = title1;
            this.title2 = title2;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }

        public String getText() {
            return text;
        }

        public String getLogo() {
            return logo;
        }

        public String getPath() {
            return path;
        }

        public String getArgs() {
            return args;
        }

        public String getValue() {
            return value;
        }

        public String getPlatform() {
            return platform;
        }

        public int getAction() {
            return action;
        }

        @Override
        public String toString() {
            return "ZfPublicClass{" +
                    "title='" + title + '\'' +
                    ", text='" + text + '\'' +
                    ", logo='" + logo + '\'' +
                    ", path='" + path + '\'' +
                    ", action=" + action +
                    ", platform='" + platform + '\'' +
                    '}';
        }
    }

    //专辑
    public static class AlbumsData implements Serializable {
        private String id = "";
        private String pic = "";
        /**
         * Null when the album has no products key; null and an empty list are different cases for
         * a caller.
         */
        private List<ProductsData> products = null;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public List<ProductsData> getProducts() {
            return products;
        }

        @Override
        public String toString() {
            return "AlbumsData{" +
                    "id='" + id + '\'' +
                    ", pic='" + pic + '\'' +
                    ", products=" + products +
                    '}';
        }
    }

    //专辑里的商品
    public static class ProductsData implements Serializable {
        private String id = "";
        private String pic = "";
        private String spic = "";//小图
        /**
         * price and coupon are text amounts and need parsing before any arithmetic.
         */
        private String price = "";
        private String coupon = "";//优惠券

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getSpic() {
            return spic;
        }

        public String getPrice() {
            return price;
        }

        public String getCoupon() {
            return coupon;
        }

        @Override
        public String toString() {
            return "ProductsData{" +
                    "id='" + id + '\'' +
                    ", price='" + price + '\'' +
                    ", coupon='" + coupon + '\'' +
                    '}';
        }
    }

    /**
     * App update info; forced "1" means the update cannot be skipped.
     */
    public static class VersionData implements Serializable {
        /**
         * Text, so comparing versions as strings puts "1.10" before "1.9".
         */
        private String version = "";
        private String url = "";
        private String text = "";
        /**
         * Kept as text, so compare it with "1" as a string; a missing key leaves it "", which is
         * not "1".
         */
        private String forced = "";

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getText() {
            return text;
        }

        public String getForced() {
            return forced;
        }

        @Override
        public String toString() {
            return "VersionData{" +
                    "version='" + version + '\'' +
                    ", url='" + url + '\'' +
                    ", forced='" + forced + '\'' +
                    '}';
        }
    }

    /**
     * Earnings figures as number strings; the annual rates are fractions (0.05 is 5%).
     */
    public static class FinclData implements Serializable {
        private String income = "";//今日收益
        private String deposit = "";
        /**
         * Fractions as text: a minAnnual of "0.05" reads as 5% only after parsing and multiplying
         * by 100.
         */
        private String minAnnual = "";
        private String maxAnnual = "";

        public String getIncome() {
            return income;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getMinAnnual() {
            return minAnnual;
        }

        public String getMaxAnnual() {
            return maxAnnual;
        }

        @Override
        public String toString() {
            return "FinclData{" +
                    "income='" + income + '\'' +
                    ", deposit='" + deposit + '\'' +
                    ", minAnnual='" + minAnnual + '\'' +
                    ", maxAnnual='" + maxAnnual + '\'' +
                    '}';
        }
    }

    //红包
    public static class HongbaosData implements Serializable {
        /**
         * An id as text; "" when the key is missing.
         */
        private String xzchb = "";//新人红包id

        public String getXzchb() {
            return xzchb;
        }

        @Override
        public String toString() {
            return "HongbaosData{xzchb='" + xzchb + "'}";
        }
    }

    //各平台搜索框提示
    public static class SearchkeysData implements Serializable {
        /**
         * Each hint defaults to "", so a platform key without one reads as an empty hint rather
         * than null.
         */
        private String index = "";
        private String tbk = "";
        private String jtk = "";
        private String ddk = "";
        private String shk = "";

        public String getIndex() {
            return index;
        }

        public String getTbk() {
            return tbk;
        }

        public String getJtk() {
            return jtk;
        }

        public String getDdk() {
            return ddk;
        }

        public String getShk() {
            return shk;
        }

        @Override
        public String toString() {
            return "SearchkeysData{" +
                    "index='" + index + '\'' +
                    ", tbk='" + tbk + '\'' +
                    ", jtk='" + jtk + '\'' +
                    ", ddk='" + ddk + '\'' +
                    ", shk='" + shk + '\'' +
                    '}';
        }
    }
}
