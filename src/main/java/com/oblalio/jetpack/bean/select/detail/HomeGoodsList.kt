/*
 * Holds one product entry of a listing, with its ids, titles, picture, price, mark price and sales
 * data. Each field is read-only and defaults to zero or null.
 */
package com.oblalio.jetpack.bean.select.detail

class HomeGoodsList {
    val id = 0
    val liveInfoId = 0
    val salesPlatform = 0
    val live_ext_id: String? = null
    val extId: String? = null
    val title: String? = null
    val subTitle: String? = null
    val picture: String? = null
    val price = 0.0
    val markPrice = 0.0
    val salesPlatformId: String? = null
    val sellCount: String? = null
    val detailUrl: String? = null
}
