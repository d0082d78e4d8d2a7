/*
 * Models a three-part result as plain nested data holders: anchorInfo, goodsOnline and
 * goodsRecord, each with a list and a recommend list. Every class here is a static nested class
 * with public fields and bare getters and setters. No instance refers to an enclosing one, so each
 * can be built on its own. Element types come in pairs with identical fields but distinct classes,
 * such as ListBean and RecommendBean, so an element from one list cannot be added to the other
 * without copying. No class computes, validates or links values, and any part left unset reads
 * null.
 */
package com.oblalio.jetpack.bean.search;

import java.util.List;

public class SearchType
{

    /**
     * The three sections are independent; any of them may be null, so callers must check each one
     * before walking into its lists.
     */
    public AnchorInfoBean anchorInfo;
    public GoodsOnlineBean goodsOnline;
    public GoodsRecordBean goodsRecord;

    /**
     * Getters hand back the held object itself, not a copy, so changes made through the returned
     * section show up in this instance.
     */
    public AnchorInfoBean getAnchorInfo()
    {
        return anchorInfo;
    }

    public GoodsOnlineBean getGoodsOnline()
    {
        return goodsOnline;
    }

    public GoodsRecordBean getGoodsRecord()
    {
        return goodsRecord;
    }

    /**
     * Setters replace the section reference wholesale; nothing is merged with the previous value,
     * and passing null clears it.
     */
    public void setAnchorInfo(AnchorInfoBean anchorInfo)
    {
        this.anchorInfo = anchorInfo;
    }

    public void setGoodsOnline(GoodsOnlineBean goodsOnline)
    {
        this.goodsOnline = goodsOnline;
    }

    public void setGoodsRecord(GoodsRecordBean goodsRecord)
    {
        this.goodsRecord = goodsRecord;
    }


    /**
     * Nests the anchors inside each goods entry: each element of list or recommend carries its own
     * anchorList, so reaching an anchor takes two levels of iteration.
     */
    public static class GoodsRecordBean
    {
        /**
         * Both lists stay null until set; an empty list and a missing one are distinct states
         * here, and nothing converts one into the other.
         */
        public List<ListBeanXX> list;
        public List<RecommendBeanXX> recommend;

        /**
         * Returns the stored List reference, so adding to or removing from the result edits this
         * object's data directly.
         */
        public List<ListBeanXX> getList()
        {
            return list;
        }

        public List<RecommendBeanXX> getRecommend()
        {
            return recommend;
        }

        /**
         * Replaces the whole list; passing null makes getList return null again.
         */
        public void setList(List<ListBeanXX> list)
        {
            this.list = list;
        }

        public void setRecommend(List<RecommendBeanXX> recommend)
        {
            this.recommend = recommend;
        }

        /**
         * Goods entry with seven fields: picture, subTitle and title are free text, and the two
         * prices are doubles with no relation enforced between them.
         */
        public static class ListBeanXX
        {
            public List<AnchorListBean> anchorList;
            public int id;
            /**
             * markPrice and price are set independently; nothing here requires one to exceed the
             * other or keeps them in step when either changes.
             */
            public double markPrice;
            public String picture;
            public double price;
            public String subTitle;
            public String title;

            /**
             * May be null or empty; the per-anchor prices inside it are separate values and are
             * not updated when this entry's price is set.
             */
            public List<AnchorListBean> getAnchorList()
            {
                return anchorList;
            }

            public int getId()
            {
                return id;
            }

            public double getMarkPrice()
            {
                return markPrice;
            }

            public String getPicture()
            {
                return picture;
            }

            public double getPrice()
            {
                return price;
            }

            public String getSubTitle()
            {
                return subTitle;
            }

            public String getTitle()
            {
                return title;
            }

            public void setAnchorList(List<AnchorListBean> anchorList)
            {
                this.anchorList = anchorList;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public void setMarkPrice(double markPrice)
            {
                this.markPrice = markPrice;
            }

            public void setPicture(String picture)
            {
                this.picture = picture;
            }

            public void setPrice(double price)
            {
                this.price = price;
            }

            public void setSubTitle(String subTitle)
            {
                this.subTitle = subTitle;
            }

            public void setTitle(String title)
            {
                this.title = title;
            }

            /**
             * One anchor attached to a goods entry, with its own price field; AnchorListBeanX
             * under RecommendBeanXX has the same five fields but is a separate class.
             */
            public static class AnchorListBean
            {
                public String avatar;
                public int id;
                /**
                 * An int with no range check; an unset status reads 0, the same as an explicit 0,
                 * so 0 cannot mark absence.
                 */
                public int liveStatus;
                public String nickname;
                public double price;

                public String getAvatar()
                {
                    return avatar;
                }

                public int getId()
                {
                    return id;
                }

                public int getLiveStatus()
                {
                    return liveStatus;
                }

                public String getNickname()
                {
                    return nickname;
                }

                /**
                 * Returns this anchor's price, which is held apart from the enclosing ListBeanXX
                 * price; reading one says nothing about the other.
                 */
                public double getPrice()
                {
                    return price;
                }

                public void setAvatar(String avatar)
                {
                    this.avatar = avatar;
                }

                public void setId(int id)
                {
                    this.id = id;
                }

                public void setLiveStatus(int liveStatus)
                {
                    this.liveStatus = liveStatus;
                }

                public void setNickname(String nickname)
                {
                    this.nickname = nickname;
                }

                public void setPrice(double price)
                {
                    this.price = price;
                }
            }
        }

        /**
         * Has the same seven fields as ListBeanXX but is typed to AnchorListBeanX, so code written
         * for ListBeanXX must be duplicated or adapted rather than reused.
         */
        public static class RecommendBeanXX
        {
            /**
             * Holds AnchorListBeanX elements; an AnchorListBean from the list side is a different
             * type and cannot be added without copying its five fields.
             */
            public List<AnchorListBeanX> anchorList;
            public int id;
            public double markPrice;
            public String picture;
            public double price;
            public String subTitle;
            public String title;

            public List<AnchorListBeanX> getAnchorList()
            {
                return anchorList;
            }

            public int getId()
            {
                return id;
            }

            public double getMarkPrice()
            {
                return markPrice;
            }

            public String getPicture()
            {
                return picture;
            }

            public double getPrice()
            {
                return price;
            }

            public String getSubTitle()
            {
                return subTitle;
            }

            public String getTitle()
            {
                return title;
            }

            /**
             * Stores the caller's list reference, so later changes the caller makes to that list
             * are visible through getAnchorList.
             */
            public void setAnchorList(List<AnchorListBeanX> anchorList)
            {
                this.anchorList = anchorList;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public void setMarkPrice(double markPrice)
            {
                this.markPrice = markPrice;
            }

            public void setPicture(String picture)
            {
                this.picture = picture;
            }

            public void setPrice(double price)
            {
                this.price = price;
            }

            public void setSubTitle(String subTitle)
            {
                this.subTitle = subTitle;
            }

            public void setTitle(String title)
            {
                this.title = title;
            }


            /**
             * Matches AnchorListBean field for field; a change to one class's fields must be
             * mirrored by hand in the other if both are to stay alike.
             */
            public static class AnchorListBeanX
            {
                public String avatar;
                public int id;
                public int liveStatus;
                public String nickname;
                public double price;

                public String getAvatar()
                {
                    return avatar;
                }

                public int getId()
                {
                    return id;
                }

                public int getLiveStatus()
                {
                    return liveStatus;
                }

                public String getNickname()
                {
                    return nickname;
                }

                public double getPrice()
                {
                    return price;
                }

                public void setAvatar(String avatar)
                {
                    this.avatar = avatar;
                }

                public void setId(int id)
                {
                    this.id = id;
                }

                public void setLiveStatus(int liveStatus)
                {
                    this.liveStatus = liveStatus;
                }

                public void setNickname(String nickname)
                {
                    this.nickname = nickname;
                }

                /**
                 * Like every setter here, it accepts any double, including negative values and
                 * NaN, without complaint.
                 */
                public void setPrice(double price)
                {
                    this.price = price;
                }
            }
        }
    }

    /**
     * Keeps anchor and goods data flat in one element, unlike GoodsRecordBean: each entry has the
     * anchor's avatar, nickname and counts beside the goods price and title.
     */
    public static class GoodsOnlineBean
    {

        /**
         * Holds ListBeanX entries while recommend holds RecommendBeanX; both types have the same
         * twelve fields, yet neither is assignable to the other.
         */
        public List<ListBeanX> list;

        public List<RecommendBeanX> recommend;

        public List<ListBeanX> getList()
        {
            return list;
        }

        /**
         * Returns the stored list or null; nothing here supplies an empty default.
         */
        public List<RecommendBeanX> getRecommend()
        {
            return recommend;
        }

        public void setList(List<ListBeanX> list)
        {
            this.list = list;
        }

        public void setRecommend(List<RecommendBeanX> recommend)
        {
            this.recommend = recommend;
        }



        /**
         * Declared before ListBeanX, which has no effect in Java: the order of nested classes does
         * not matter for compilation or use.
         */
        public static class RecommendBeanX
        {
            /**
             * anchorId is text while id is an int, so comparing an anchor identifier with an entry
             * id needs an explicit conversion.
             */
            public String           anchorId;
            public String           avatar;
            public int              followerCount;
            public int              id;
            /**
             * Held as an int here and in ListBeanX, whereas HotLive and SelectLive keep
             * livePlatform as a String, so moving the value between them needs a conversion.
             */
            public int              livePlatform;
            public int              liveStatus;
            /**
             * Unset prices read 0.0, so a displayed zero may mean either a missing value or an
             * explicit zero.
             */
            public double           markPrice;
            public String           nickname;
            public String           picture;
            public double           price;
            public String           subTitle;
            public String           title;


            public String getAnchorId() {
                return anchorId;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getFollowerCount() {
                return followerCount;
            }

            public int getId() {
                return id;
            }

            public int getLivePlatform() {
                return livePlatform;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public double getMarkPrice() {
                return markPrice;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPicture() {
                return picture;
            }

            public double getPrice() {
                return price;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public void setAnchorId(String anchorId) {
                this.anchorId = anchorId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setFollowerCount(int followerCount) {
                this.followerCount = followerCount;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLivePlatform(int livePlatform) {
                this.livePlatform = livePlatform;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setMarkPrice(double markPrice) {
                this.markPrice = markPrice;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            /**
             * A title set to null stays null; nothing falls back to subTitle or any other field.
             */
            public void setTitle(String title) {
                this.title = title;
            }

        }

        /**
         * Flat entry with the same twelve fields as RecommendBeanX; values must be copied field by
         * field if an entry has to move from one list to the other.
         */
        public static class ListBeanX
        {
            public String anchorId;
            public String avatar;
            /**
             * An int, so it tops out at 2147483647, and larger counts cannot be held in it.
             */
            public int followerCount;
            public int id;
            public int livePlatform;
            public int liveStatus;
            public double markPrice;
            public String nickname;
            public String picture;
            public double price;
            public String subTitle;
            public String title;


            public String getAnchorId() {
                return anchorId;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getFollowerCount() {
                return followerCount;
            }

            public int getId() {
                return id;
            }

            public int getLivePlatform() {
                return livePlatform;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            /**
             * Returns the value last set, or 0.0 if none; no rounding is applied on the way out.
             */
            public double getMarkPrice() {
                return markPrice;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPicture() {
                return picture;
            }

            public double getPrice() {
                return price;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public void setAnchorId(String anchorId) {
                this.anchorId = anchorId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setFollowerCount(int followerCount) {
                this.followerCount = followerCount;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLivePlatform(int livePlatform) {
                this.livePlatform = livePlatform;
            }

            /**
             * Stores the status verbatim; no check ties it to a known set of values.
             */
            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setMarkPrice(double markPrice) {
                this.markPrice = markPrice;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }

    }

    /**
     * Puts goods under each anchor, the reverse of GoodsRecordBean: each element of list or
     * recommend is an anchor entry carrying its own goodsList.
     */
    public static class AnchorInfoBean
    {
        /**
         * list holds ListBean and recommend holds RecommendBean; the two element types share
         * eleven fields but are separate classes.
         */
        public List<ListBean> list;
        public List<RecommendBean> recommend;

        public List<ListBean> getList()
        {
            return list;
        }

        public List<RecommendBean> getRecommend()
        {
            return recommend;
        }

        public void setList(List<ListBean> list)
        {
            this.list = list;
        }

        /**
         * Replaces recommend only and leaves list as it was, so the two can be set in either
         * order.
         */
        public void setRecommend(List<RecommendBean> recommend)
        {
            this.recommend = recommend;
        }

        /**
         * Anchor entry with every field of SearchHost1 plus isFollow and nextLiveTime. Its
         * goodsList holds GoodsListBean rather than GoodsList1, and it has no item-type logic, so
         * it cannot stand in for SearchHost1.
         */
        public static class ListBean
        {
            public String           avatar;
            public String           coverImage;
            public int              followerCount;
            public List<GoodsListBean> goodsList;
            public int              id;
            /**
             * An int rather than a boolean, so any value is accepted; it reads 0 until set, and
             * nothing here maps it to true or false.
             */
            public int              isFollow;
            public String           liveId;
            public int              livePlatform;
            public int              liveStatus;
            /**
             * Kept as raw text; no format is imposed or parsed here, so any time arithmetic must
             * parse it and handle null.
             */
            public String           nextLiveTime;
            public String           nickname;

            public String getAvatar()
            {
                return avatar;
            }

            public String getCoverImage()
            {
                return coverImage;
            }

            public int getFollowerCount()
            {
                return followerCount;
            }

            /**
             * Returns null if never set; unlike SearchHost1.getItemType, nothing here calls size()
             * on it, so callers decide how to treat a null list.
             */
            public List<GoodsListBean> getGoodsList()
            {
                return goodsList;
            }

            public int getId()
            {
                return id;
            }

            /**
             * Returns the raw int; a caller treating it as a flag must choose its own rule, for
             * example 1 versus 0, since nothing here converts it.
             */
            public int getIsFollow()
            {
                return isFollow;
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

            public String getNextLiveTime()
            {
                return nextLiveTime;
            }

            public String getNickname()
            {
                return nickname;
            }

            public void setAvatar(String avatar)
            {
                this.avatar = avatar;
            }

            public void setCoverImage(String coverImage)
            {
                this.coverImage = coverImage;
            }

            public void setFollowerCount(int followerCount)
            {
                this.followerCount = followerCount;
            }

            public void setGoodsList(List<GoodsListBean> goodsList)
            {
                this.goodsList = goodsList;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public void setIsFollow(int isFollow)
            {
                this.isFollow = isFollow;
            }

            public void setLiveId(String liveId)
            {
                this.liveId = liveId;
            }

            public void setLivePlatform(int livePlatform)
            {
                this.livePlatform = livePlatform;
            }

            /**
             * Any int is stored; no check compares it with livePlatform or any other field.
             */
            public void setLiveStatus(int liveStatus)
            {
                this.liveStatus = liveStatus;
            }

            public void setNextLiveTime(String nextLiveTime)
            {
                this.nextLiveTime = nextLiveTime;
            }

            public void setNickname(String nickname)
            {
                this.nickname = nickname;
            }

            /**
             * Goods entry with six fields; it matches GoodsListBeanX under RecommendBean field for
             * field but is a separate class.
             */
            public static class GoodsListBean
            {
                public int id;
                /**
                 * markPrice and price are independent doubles; the class does not order or compare
                 * them.
                 */
                public double markPrice;
                public String picture;
                public double price;
                public String subTitle;
                public String title;

                public int getId()
                {
                    return id;
                }

                public double getMarkPrice()
                {
                    return markPrice;
                }

                public String getPicture()
                {
                    return picture;
                }

                /**
                 * Returns the stored double unchanged; an unset entry gives 0.0.
                 */
                public double getPrice()
                {
                    return price;
                }

                public String getSubTitle()
                {
                    return subTitle;
                }

                public String getTitle()
                {
                    return title;
                }

                public void setId(int id)
                {
                    this.id = id;
                }

                public void setMarkPrice(double markPrice)
                {
                    this.markPrice = markPrice;
                }

                public void setPicture(String picture)
                {
                    this.picture = picture;
                }

                public void setPrice(double price)
                {
                    this.price = price;
                }

                public void setSubTitle(String subTitle)
                {
                    this.subTitle = subTitle;
                }

                public void setTitle(String title)
                {
                    this.title = title;
                }
            }
        }

        /**
         * Has the same eleven fields as ListBean and differs only in its goodsList element type,
         * GoodsListBeanX.
         */
        public static class RecommendBean
        {
            public String           avatar;
            public String           coverImage;
            public int              followerCount;
            /**
             * Typed to GoodsListBeanX, so a GoodsListBean taken from a ListBean cannot be put here
             * without copying its six fields.
             */
            public List<GoodsListBeanX> goodsList;
            public int              id;
            /**
             * Like ListBean.isFollow, an unchecked int that reads 0 until set.
             */
            public int              isFollow;
            public String           liveId;
            public int              livePlatform;
            public int              liveStatus;
            public String           nextLiveTime;
            public String           nickname;

            public String getAvatar()
            {
                return avatar;
            }

            public String getCoverImage()
            {
                return coverImage;
            }

            public int getFollowerCount()
            {
                return followerCount;
            }

            public List<GoodsListBeanX> getGoodsList()
            {
                return goodsList;
            }

            public int getId()
            {
                return id;
            }

            public int getIsFollow()
            {
                return isFollow;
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

            public String getNextLiveTime()
            {
                return nextLiveTime;
            }

            public String getNickname()
            {
                return nickname;
            }

            public void setAvatar(String avatar)
            {
                this.avatar = avatar;
            }

            public void setCoverImage(String coverImage)
            {
                this.coverImage = coverImage;
            }

            public void setFollowerCount(int followerCount)
            {
                this.followerCount = followerCount;
            }

            /**
             * Stores the reference given, so the caller and this entry share one list, and an edit
             * through either is seen by both.
             */
            public void setGoodsList(List<GoodsListBeanX> goodsList)
            {
                this.goodsList = goodsList;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public void setIsFollow(int isFollow)
            {
                this.isFollow = isFollow;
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

            public void setNextLiveTime(String nextLiveTime)
            {
                this.nextLiveTime = nextLiveTime;
            }

            public void setNickname(String nickname)
            {
                this.nickname = nickname;
            }

            /**
             * Last level of the tree, with six plain values and no nested lists, reached through
             * AnchorInfoBean.recommend and then a RecommendBean's goodsList.
             */
            public static class GoodsListBeanX
            {
                public int id;
                public double markPrice;
                public String picture;
                public double price;
                public String subTitle;
                public String title;

                public int getId()
                {
                    return id;
                }

                public double getMarkPrice()
                {
                    return markPrice;
                }

                public String getPicture()
                {
                    return picture;
                }

                public double getPrice()
                {
                    return price;
                }

                public String getSubTitle()
                {
                    return subTitle;
                }

                public String getTitle()
                {
                    return title;
                }

                public void setId(int id)
                {
                    this.id = id;
                }

                public void setMarkPrice(double markPrice)
                {
                    this.markPrice = markPrice;
                }

                public void setPicture(String picture)
                {
                    this.picture = picture;
                }

                public void setPrice(double price)
                {
                    this.price = price;
                }

                public void setSubTitle(String subTitle)
                {
                    this.subTitle = subTitle;
                }

                /**
                 * As with every setter in this file, null is stored as given and no other field
                 * changes.
                 */
                public void setTitle(String title)
                {
                    this.title = title;
                }
            }
        }

    }
}
