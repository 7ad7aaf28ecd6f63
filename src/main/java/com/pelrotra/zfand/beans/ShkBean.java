/*
 * Mutable product-detail model: names, several price strings, a commission string, an end time,
 * picture and description lists, a vip flag, up to two named specification groups of SpecAttribute
 * entries, and a link to the ShkIndexBean.ShkShopData it belongs to. Every field has a setter, so
 * callers build or adjust it in place. Strings and the picture and description lists start
 * non-null, while exhibition, attribute1 and attribute2 stay null until set.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShkBean implements Serializable {
    private String spuName = "";
    private String originalPrice = "";
    private String price = "";
    private String shareFee = "";
    private String supplyPrice = "";
    private String ownFee = "";//分佣
    private String pitemId = "";
    /**
     * Held as a long with 0 as the unset default.
     */
    private long gmtEnd = 0;
    private List<String> skuHeadPictures = new ArrayList<>();
    private List<String> description = new ArrayList<>();
    private int vip = 0;

    /**
     * Null until setExhibition is called, so callers must check it before reading shop fields
     * through it.
     */
    private ShkIndexBean.ShkShopData exhibition;

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public ShkIndexBean.ShkShopData getExhibition() {
        return exhibition;
    }

    public void setExhibition(ShkIndexBean.ShkShopData exhibition) {
        this.exhibition = exhibition;
    }

    public String getOwnFee() {
        return ownFee;
    }

    /**
     * The parameter is named income but it writes ownFee; getOwnFee returns exactly what was
     * passed here.
     */
    public void setOwnFee(String income) {
        this.ownFee = income;
    }

    private String exhibitionParkId = "";

    public String getExhibitionParkId() {
        return exhibitionParkId;
    }

    public void setExhibitionParkId(String exhibitionParkId) {
        this.exhibitionParkId = exhibitionParkId;
    }

    /**
     * Capitalized field name; defaults to "1" so an unset count reads as one item rather than
     * empty.
     */
    private String ItemCount = "1";

    public String getItemCount() {
        return ItemCount;
    }

    public void setItemCount(String itemCount) {
        ItemCount = itemCount;
    }

    private String spuPic = "";

    public String getSpuPic() {
        return spuPic;
    }

    public void setSpuPic(String spuPic) {
        this.spuPic = spuPic;
    }

    private String items = "";

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShareFee() {
        return shareFee;
    }

    public void setShareFee(String shareFee) {
        this.shareFee = shareFee;
    }

    /**
     * Exposes the pitemId field under the PItemId accessor name.
     */
    public String getPItemId() {
        return pitemId;
    }

    public void setPItemId(String pitemId) {
        this.pitemId = pitemId;
    }

    public long getGmtEnd() {
        return gmtEnd;
    }

    public void setGmtEnd(long gmtEnd) {
        this.gmtEnd = gmtEnd;
    }

    public List<String> getSkuHeadPictures() {
        return skuHeadPictures;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here, and
     * passing null replaces the empty default with null.
     */
    public void setSkuHeadPictures(List<String> skuHeadPictures) {
        this.skuHeadPictures = skuHeadPictures;
    }

    public List<String> getDescription() {
        return description;
    }

    public void setDescription(List<String> description) {
        this.description = description;
    }

    private String attribute1Name = "";
    private String attribute2Name = "";
    /**
     * Unlike the picture and description lists these start null, so code reading specification
     * groups must treat null as no options.
     */
    private List<SpecAttribute> attribute1;
    private List<SpecAttribute> attribute2;

    public String getAttribute1Name() {
        return attribute1Name;
    }

    public void setAttribute1Name(String attribute1Name) {
        this.attribute1Name = attribute1Name;
    }

    public String getAttribute2Name() {
        return attribute2Name;
    }

    public void setAttribute2Name(String attribute2Name) {
        this.attribute2Name = attribute2Name;
    }

    public List<SpecAttribute> getAttribute1() {
        return attribute1;
    }

    public void setAttribute1(List<SpecAttribute> attribute1) {
        this.attribute1 = attribute1;
    }

    public List<SpecAttribute> getAttribute2() {
        return attribute2;
    }

    public void setAttribute2(List<SpecAttribute> attribute2) {
        this.attribute2 = attribute2;
    }

    /**
     * Omits supplyPrice, ownFee, pitemId, vip, exhibition, exhibitionParkId, ItemCount and spuPic
     * from the printed form.
     */
    @Override
    public String toString() {
        return "ShkBean{" +
                "spuName='" + spuName + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", price='" + price + '\'' +
                ", shareFee='" + shareFee + '\'' +
                ", gmtEnd=" + gmtEnd +
                ", skuHeadPictures=" + skuHeadPictures +
                ", description=" + description +
                ", attribute1Name='" + attribute1Name + '\'' +
                ", attribute2Name='" + attribute2Name + '\'' +
                ", attribute1=" + attribute1 +
                ", attribute2=" + attribute2 +
                ", items='" + items + '\'' +
                '}';
    }

    /**
     * One option within a specification group: a display name and a stock value, both strings with
     * empty defaults, so stock must be parsed before any numeric comparison.
     */
    public static class SpecAttribute implements Serializable {
        private String name = "", stock = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        /**
         * Prints under the label Attribute rather than the class name.
         */
        @Override
        public String toString() {
            return "Attribute{" +
                    "name='" + name + '\'' +
                    ", stock='" + stock + '\'' +
                    '}';
        }
    }
}
