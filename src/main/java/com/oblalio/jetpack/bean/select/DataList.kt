/*
 * Holds one live-room entry that nests AnchorList product entries. Every field is read-only and
 * starts as null or zero.
 */
package com.oblalio.jetpack.bean.select

/**
 * 类描述：主播详情
 */
//直播间列表
class DataList {
    val accountId: String? = null
    val categoryLevelLeafName: String? = null
    val categoryLevelOneName: String? = null
    val coverImg: String? = null
    val extend: String? = null
    /**
     * Defaults to null rather than an empty list, so callers must null-check it.
     */
    val goodslists: List<AnchorList>? = null
    val headImage: String? = null
    val id: Int = 0
    val label: String? = null
    val liveId: String? = null
    val living: String? = null
    val nick: String? = null
    val platform: Int = 0
    val ranking: String? = null
    val videoUrl: String? = null
    val viewerCount: Int = 0
    val vipAccount: String? = null
}
