/*
 * Holds one list entry's profile, live-stream, product and link fields as read-only properties,
 * each starting at null or 0, with no methods or behaviour of its own.
 */
package com.oblalio.jetpack.bean.lock

class LockListBean {
    val avatar: String? = null

    val nickname: String? = null

    val followerCount = 0

    val liveStatus = 0

    val picture: String? = null

    val title: String? = null

    val subTitle: String? = null

    val detailUrl: String? = null

    val livePlatform = 0

    val liveId = 0

    val extId: String? = null

    /**
     * price and markPrice are Int here, so a fractional amount cannot be stored.
     */
    val price = 0

    val markPrice = 0

    val salesPlatform = 0

    val salesPlatformId: String? = null

    val liveUrl: String? = null

    val h5Url: String? = null

    val live_ext_id: String? = null

    val id = 0
}
