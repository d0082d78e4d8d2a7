/*
 * Holds one read-only record with no methods: most properties are nullable String defaulting to
 * null, while id, platform and viewerCount are non-null Int defaulting to 0.
 */
package com.oblalio.jetpack.bean.goodies

/**
 * Every property is a val with a fixed default, so Kotlin code cannot assign any of them.
 */
class AnchorList {
    val accountId: String? = null
    val categoryLevelLeafName: String? = null
    val categoryLevelOneName: String? = null
    val coverImg: String? = null
    val extend: String? = null
    val goodslists: String? = null
    val headImage: String? = null
    val id = 0
    val label: String? = null
    val liveId: String? = null
    val living: String? = null
    val nick: String? = null
    val platform = 0
    val ranking: String? = null
    val videoUrl: String? = null
    val viewerCount = 0
    val vipAccount: String? = null
}
