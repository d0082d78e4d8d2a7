/*
 * Holds one read-only record with no methods: text properties are nullable String defaulting to
 * null, while id, salesVoume, itemPrice and markPrice are non-null numbers defaulting to zero.
 */
package com.oblalio.jetpack.bean.hot

class GoodsList {
    val anchorId: String? = null
    val anchorlist: String? = null
    val categoryLevelLeafName: String? = null
    val categoryLevelOneName: String? = null
    val customizedItemRights: String? = null
    val id = 0
    val itemId: String? = null
    val itemName: String? = null
    val itemPic: String? = null
    val itemPrice = 0.0
    val itemUrl: String? = null
    val liveId: String? = null
    val markPrice = 0.0
    val salesVoume = 0
}
