/*
 * Holds one live entry's data as read-only properties that default to zero or null, with no
 * constructor parameters or logic.
 */
package com.oblalio.jetpack.bean.hot.detail

class AnchorInfoBean {
    val liveInfoId = 0
    val liveUrl: String? = null
    val h5Url: String? = null
    val liveStatus = 0
    val startTime = 0
    val createTime = 0
    val title: String? = null
    val coverImage: String? = null
    val followerCount = 0
    val liveId: String? = null
    val livePlatform = 0
}
