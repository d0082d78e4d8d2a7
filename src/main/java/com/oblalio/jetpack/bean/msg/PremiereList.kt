/*
 * Holds one entry's anchor, live, goods and content fields as read-only properties starting at
 * null, 0 or 0.0; with no constructor parameters, only reflective writes can give them other
 * values.
 */
package com.oblalio.jetpack.bean.msg

class PremiereList {
    val avatar: String? = null

    val nickname: String? = null

    val liveStatus = 0

    val livePlatform = 0

    val picture: String? = null

    val title: String? = null

    val subTitle: String? = null

    val detailUrl: String? = null

    val extId: String? = null

    /**
     * All four price fields are Double, so an amount such as 9.9 keeps its fraction.
     */
    val price = 0.0

    val markPrice = 0.0

    val salesPlatform = 0

    val salesPlatformId: String? = null

    val type: String? = null

    val liveUrl: String? = null

    val liveInfoId = 0

    val liveId: String? = null

    val anchorId = 0

    val content: String? = null

    val id = 0

    val liveMarkPrice = 0.0

    val livePrice = 0.0

    val goodsId = 0

    val createTime = 0
}
