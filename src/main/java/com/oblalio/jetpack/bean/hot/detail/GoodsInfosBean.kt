/*
 * Holds one goods item's data as read-only properties that default to zero or null, with no
 * validation.
 */
package com.oblalio.jetpack.bean.hot.detail

class GoodsInfosBean {
    val liveInfoId = 0
    val extId: String? = null
    val salesPlatform = 0
    val salesPlatformId: String? = null
    val detailUrl: String? = null
    val title: String? = null
    val subTitle: String? = null
    val shopName: String? = null
    val picture: String? = null
    /**
     * price and markPrice are Doubles that default to 0.0, while sellCount below is kept as a
     * nullable String.
     */
    val price = 0.0
    val markPrice = 0.0
    val sellCount: String? = null
    val state = 0
    val id = 0
}
