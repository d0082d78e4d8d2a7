/*
 * Holds the detail of one live listing: stream, anchor and shop data, a product's price fields,
 * discount data and two nested lists. Every field is a read-only val that defaults to zero, false
 * or null.
 */
package com.oblalio.jetpack.bean.select.detail

import com.oblalio.jetpack.bean.goodies.detail.GoodsList

class HomeSelectDetail {
    val id = 0
    val liveId = 0
    val livePlatform = 0
    val anchorId = 0
    val liveStatus = 0
    val price = 0.0
    val markPrice = 0.0
    val salesPlatform = 0
    val viewCount = 0
    val followerCount = 0
    val liveUrl: String? = null
    val live_ext_id: String? = null
    val subTitle: String? = null
    val shopName: String? = null
    val avatar: String? = null
    val nickname: String? = null
    val extId: String? = null
    val title: String? = null
    val picture: String? = null
    val salesPlatformId: String? = null
    val sellCount: String? = null
    val detailUrl: String? = null
    val h5Url: String? = null
    /**
     * Uses GoodsList from the goodies.detail package, while goodsList below holds HomeGoodsList
     * entries. Either list may be null, so callers must check before iterating.
     */
    val takeGoodsLiveRecordList: List<GoodsList>? = null
    val goodsList: List<HomeGoodsList>? = null
    val hasDiscount = false
    val discountDesc: String? = null
    val discountAmount = 0.0
}
