/*
 * Holds one live entry and its goods as read-only properties that default to zero or null.
 */
package com.oblalio.jetpack.bean.hot.detail

class LiveList {
    val nextLiveTime: String? = null
    val id = 0
    val liveUrl: String? = null
    val h5Url: String? = null
    val liveStatus = 0
    val startTime = 0
    val createTime = 0
    val title: String? = null
    val coverImage: String? = null
    /**
     * isFollow is an Int that defaults to 0, not a Boolean.
     */
    val isFollow = 0
    val viewCount = 0
    val liveId: String? = null
    /**
     * Defaults to null, so callers must handle null as well as an empty list.
     */
    val goodsList: List<GoodsList>? = null
}
