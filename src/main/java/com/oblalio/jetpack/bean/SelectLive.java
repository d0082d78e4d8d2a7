/*
 * Holds one record in fifteen public fields with direct getters and setters. These are the same
 * names and types as HotLive, minus coverImg. The two classes share no supertype, so moving data
 * between them means copying field by field, and adding a field to one does not add it to the
 * other. Unset fields read null, 0 or 0.0.
 */
package com.oblalio.jetpack.bean;

public class SelectLive
{

    public String anchorId;
    public int fansCount;
    public int goodsId;
    public String headImage;
    public int id;
    public String itemId;
    public String itemName;
    public String itemPic;
    /**
     * A double, so a price such as 19.9 is stored as the nearest binary value; format it to two
     * decimals before showing it.
     */
    public double itemPrice;
    public String itemUrl;
    public String liveId;
    public String livePlatform;
    public String nickName;
    /**
     * No check restricts this int to particular values; any int the caller passes is stored as is.
     */
    public int roomStatus;
    public String subTitle;

    public String getAnchorId()
    {
        return anchorId;
    }

    public int getFansCount()
    {
        return fansCount;
    }

    public int getGoodsId()
    {
        return goodsId;
    }

    public String getHeadImage()
    {
        return headImage;
    }

    public int getId()
    {
        return id;
    }

    public String getItemId()
    {
        return itemId;
    }

    public String getItemName()
    {
        return itemName;
    }

    public String getItemPic()
    {
        return itemPic;
    }

    public double getItemPrice()
    {
        return itemPrice;
    }

    public String getItemUrl()
    {
        return itemUrl;
    }

    public String getLiveId()
    {
        return liveId;
    }

    public String getLivePlatform()
    {
        return livePlatform;
    }

    public String getNickName()
    {
        return nickName;
    }

    public int getRoomStatus()
    {
        return roomStatus;
    }

    public String getSubTitle()
    {
        return subTitle;
    }

    /**
     * Every setter is a bare assignment: null is accepted for the Strings and no change
     * notification is raised, so code showing this data must read it again after a change.
     */
    public void setAnchorId(String anchorId)
    {
        this.anchorId = anchorId;
    }

    public void setFansCount(int fansCount)
    {
        this.fansCount = fansCount;
    }

    public void setGoodsId(int goodsId)
    {
        this.goodsId = goodsId;
    }

    public void setHeadImage(String headImage)
    {
        this.headImage = headImage;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setItemId(String itemId)
    {
        this.itemId = itemId;
    }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }

    public void setItemPic(String itemPic)
    {
        this.itemPic = itemPic;
    }

    public void setItemPrice(double itemPrice)
    {
        this.itemPrice = itemPrice;
    }

    public void setItemUrl(String itemUrl)
    {
        this.itemUrl = itemUrl;
    }

    public void setLiveId(String liveId)
    {
        this.liveId = liveId;
    }

    public void setLivePlatform(String livePlatform)
    {
        this.livePlatform = livePlatform;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public void setRoomStatus(int roomStatus)
    {
        this.roomStatus = roomStatus;
    }

    public void setSubTitle(String subTitle)
    {
        this.subTitle = subTitle;
    }
}
