/*
 * Holds one product entry. Each field is read-only and starts as null or zero, so the class itself
 * never gives a field any other value.
 */
package com.oblalio.jetpack.bean.select

/**
 * 类描述：商品列表
 */
class AnchorList {
    val anchorId: String? = null
    val anchorData: String? = null
    val anchorlist: String? = null
    val brand: String? = null
    val categoryLevelLeafName: String? = null
    val categoryLevelOneName: String? = null
    val customizedItemRights: String? = null
    val hotItem: String? = null
    /**
     * id and salesVoume are non-null Ints, so a missing value reads as 0, not null.
     */
    val id: Int = 0
    val itemId: String? = null
    val itemName: String? = null
    val itemPic: String? = null
    val itemPrice: String? = null
    val itemUrl: String? = null
    val label: String? = null
    val liveId: String? = null
    val markPrice: String? = null
    val platform: String? = null
    val platformId: String? = null
    val salesVoume: Int = 0
    val sex: String? = null
}
