/*
 * Binds one row of related live-stream price comparisons: anchor nickname and cover, a platform
 * badge, the price in the Bebas asset font, and the follower count and live time. The follower
 * count and live time are each hidden when their value is not positive. Everything is set in
 * convert, which the adapter calls each time a holder is bound to an item.
 */
package com.oblalio.jetpack.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.oblalio.jetpack.R
import com.oblalio.jetpack.bean.select.CompareHistoriesAndPreviews
import unnamed.AppUtils
import unnamed.ImageLoader
import unnamed.TimeFormatUtils

/**
 *
 *
 * @Description: 相关直播比价
 */
class CompareAboutLiveAdapter(list: MutableList<CompareHistoriesAndPreviews>?) : BaseQuickAdapter<CompareHistoriesAndPreviews, BaseViewHolder>(R.layout.compare_about_live_item_layout, list) {

    override fun convert(holder: BaseViewHolder, item: CompareHistoriesAndPreviews) {
        // The font is loaded from the app assets on every bind and applied only to the price text.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/Bebas.ttf")
        val coverImg: ImageView = holder.getView(R.id.coverImg)
        val tvPlatform: TextView = holder.getView(R.id.tvPlatform)
        val tvLiveTime: TextView = holder.getView(R.id.tvLiveTime)
        val tvFans: TextView = holder.getView(R.id.tvFans)
        val tvPrice: TextView = holder.getView(R.id.tvPrice)

        holder.setText(R.id.tvCoverName, item.nickname)
        // 主播封面
        if (!TextUtils.isEmpty(item.coverImage)) {
            // Cover URLs without a scheme are given "https:", so protocol-relative values such as
            // //host/img load; an empty cover shows the placeholder.
            if (item.coverImage!!.startsWith("http:") || item.coverImage.startsWith("https:")) {
                ImageLoader.loadImage(coverImg, item.coverImage)
            } else {
                ImageLoader.loadImage(coverImg, "https:" + item.coverImage)
            }
        } else {
            // An empty or null cover passes null to the loader.
            ImageLoader.loadImage(coverImg, null)
        }

        // 直播平台：
        when (item.livePlatform) {
            // Platform codes 1 to 4 each set a platform name and its matching badge background;
            // any other value sets neither.
            1 -> {
                tvPlatform.text = "淘宝"
                tvPlatform.background = context.resources.getDrawable(R.drawable.bg_hot_live_platform_tb_style)
            }
            2 -> {
                tvPlatform.text = "抖音"
                tvPlatform.background = context.resources.getDrawable(R.drawable.bg_hot_live_platform_dy_style)
            }
            3 -> {
                tvPlatform.text = "快手"
                tvPlatform.background = context.resources.getDrawable(R.drawable.bg_hot_live_platform_ks_style)
            }
            4 -> {
                tvPlatform.text = "京东"
                tvPlatform.background = context.resources.getDrawable(R.drawable.bg_hot_live_platform_jd_style)
            }
        }

        // 价格
        tvPrice.typeface = typeface
        tvPrice.text = AppUtils.formatPrice(item.price.toString())

        // 粉丝数
        if (item.followerCount > 0) {
            tvFans.visibility = View.VISIBLE
            tvFans.text = TimeFormatUtils.formatCount(item.followerCount) + "粉丝"
        } else {
            tvFans.visibility = View.GONE
        }

        // 直播时间
        if (item.takeGoodsTime > 0) {
            // takeGoodsTime is multiplied by 1000L before formatting, so 1700000000 is passed as
            // 1700000000000. The L suffix makes the product a Long.
            tvLiveTime.text = TimeFormatUtils.formatDayTime((item.takeGoodsTime*1000L))
            tvLiveTime.visibility = View.VISIBLE
        } else {
            tvLiveTime.visibility = View.GONE
        }
    }
}
