/*
 * Holds one record of sixteen values in public fields. Each field has a getter and a setter that
 * read or assign it directly, with no validation, conversion or copying. Nothing is computed or
 * cached, so the accessors and direct field access can be used in place of each other, and a write
 * through either is seen by both. A fresh instance has every String null, every int 0 and
 * itemPrice 0.0 until each is set.
 */
package com.oblalio.jetpack.bean;

public class HotLive {

    public String anchorId;
    public String coverImg;
    public int fansCount;
    public int goodsId;
    public String headImage;
    public int id;
    public String itemId;
    public String itemName;
    public String itemPic;
    /**
     * Kept as a binary double, so decimal sums drift: 0.1 + 0.2 yields 0.30000000000000004, and
     * any display or equality test on prices needs rounding first.
     */
    public double itemPrice;
    public String itemUrl;
    public String liveId;
    public String livePlatform;
    public String nickName;
    /**
     * Stored as a raw int with no range check; an unset value reads 0, the same as an explicit 0.
     */
    public int roomStatus;
    public String subTitle;

    public String getAnchorId() {
        return anchorId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLivePlatform() {
        return livePlatform;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Setters accept null and any value; the String parameters are immutable, so storing the
     * reference shares nothing mutable with the caller.
     */
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLivePlatform(String livePlatform) {
        this.livePlatform = livePlatform;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
