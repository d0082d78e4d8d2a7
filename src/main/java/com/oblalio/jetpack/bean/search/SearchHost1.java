/*
 * Holds one record and reports its row kind through the MultiItemEntity interface of the
 * BaseRecyclerViewAdapterHelper library, whose multi-type adapters read that kind to pick a
 * layout. getItemType derives the kind from goodsList on every call. Replacing the list through
 * setGoodsList therefore changes the kind with no other step.
 */
package com.oblalio.jetpack.bean.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oblalio.jetpack.bean.hot.GoodsList1;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a serialVersionUID, so the JVM derives one from the class shape, and adding
 * or removing a field stops earlier serialized instances from being read back.
 */
public class SearchHost1 implements Serializable, MultiItemEntity
{
    public String avatar;
    public int    followerCount;
    public int    id;
    public String liveId;
    public int    livePlatform;
    public int    liveStatus;
    public String nickname;
    /**
     * Must be set before getItemType is called, since that method calls size() on it with no null
     * check.
     */
    public List<GoodsList1> goodsList;
    public String           coverImage;

    public String getAvatar()
    {
        return avatar;
    }

    public int getFollowerCount()
    {
        return followerCount;
    }

    public int getId()
    {
        return id;
    }

    // 1: anchor with goods, 2: anchor without goods
    @Override
    public int getItemType()
    {
        // A list of three goods gives 1 and an empty list gives 2; only the size matters, not the
        // contents.
        if (goodsList.size() > 0)
         return 1;
        return  2;
    }

    public String getLiveId()
    {
        return liveId;
    }

    public int getLivePlatform()
    {
        return livePlatform;
    }

    public int getLiveStatus()
    {
        return liveStatus;
    }

    public String getNickname()
    {
        return nickname;
    }

    public List<GoodsList1> getGoodsList()
    {
        return goodsList;
    }

    public String getCoverImage()
    {
        return coverImage;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public void setFollowerCount(int followerCount)
    {
        this.followerCount = followerCount;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setLiveId(String liveId)
    {
        this.liveId = liveId;
    }

    public void setLivePlatform(int livePlatform)
    {
        this.livePlatform = livePlatform;
    }

    public void setLiveStatus(int liveStatus)
    {
        this.liveStatus = liveStatus;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setGoodsList(List<GoodsList1> goodsList)
    {
        this.goodsList = goodsList;
    }

    public void setCoverImage(String coverImage)
    {
        this.coverImage = coverImage;
    }
}
