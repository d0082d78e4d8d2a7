/*
 * Binds one row of the historical price comparison ranking: a rank badge, round avatar, nickname,
 * platform badge, price in the Bebas asset font and follower count. The rank comes from
 * holder.layoutPosition rather than from the item, so it follows the row's place in the list.
 */
package com.oblalio.jetpack.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.oblalio.jetpack.R
import com.oblalio.jetpack.bean.select.CompareHistoriesAndPreviews
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.AppUtils
import unnamed.ImageLoader
import unnamed.TimeFormatUtils

/**
 *
 *
 * @Description: 历史比价排名
 */
class CompareHistoryRankingAdapter(list: MutableList<CompareHistoriesAndPreviews>?) : BaseQuickAdapter<CompareHistoriesAndPreviews, BaseViewHolder>(R.layout.compare_history_ranking_item_layout, list) {

    override fun convert(holder: BaseViewHolder, item: CompareHistoriesAndPreviews) {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/Bebas.ttf")
        val rankingImg: TextView = holder.getView(R.id.rankingImg)
        val circleImg: CircleImageView = holder.getView(R.id.circleImg)
        val tvPlatform: TextView = holder.getView(R.id.tvPlatform)
        val tvPrice: TextView = holder.getView(R.id.tvPrice)
        val tvFans: TextView = holder.getView(R.id.tvFans)

        holder.setText(R.id.tvCoverName, item.nickname)
        // 主播头像
        if (!TextUtils.isEmpty(item.avatar)) {
            if (item.avatar!!.startsWith("http:") || item.avatar.startsWith("https:")) {
                ImageLoader.loadCircleImage(circleImg, item.avatar)
            } else {
                ImageLoader.loadCircleImage(circleImg, "https:" + item.avatar)
            }
        }

        // 排名图
        rankingImg.background = null
        // Rows 0 to 2 get the first, second and third place images with blank text. From row 3 on,
        // the text is the position plus one, so row 3 shows 4 and row 12 shows 13. For those rows
        // the background cleared to null just above stays cleared.
        if(holder.layoutPosition ==0) {
            rankingImg.background = context.resources.getDrawable(R.mipmap.ic_compare_first)
            rankingImg.text = ""
        } else if (1 == holder.layoutPosition) {
            rankingImg.background = context.resources.getDrawable(R.mipmap.ic_compare_second)
            rankingImg.text = ""
        } else if (2 == holder.layoutPosition) {
            rankingImg.background = context.resources.getDrawable(R.mipmap.ic_compare_third)
            rankingImg.text = ""
        } else if (3 == holder.layoutPosition) {
            rankingImg.text = "4"
        } else if (4 == holder.layoutPosition) {
            rankingImg.text = "5"
        } else if (5 == holder.layoutPosition) {
            rankingImg.text = "6"
        } else if (6 == holder.layoutPosition) {
            rankingImg.text = "7"
        } else if (7 == holder.layoutPosition) {
            rankingImg.text = "8"
        } else if (8 == holder.layoutPosition) {
            rankingImg.text = "9"
        } else if (9 == holder.layoutPosition) {
            rankingImg.text = "10"
        } else {
            // Positions past 9 compute the rank; the branches above hard-code the same numbers for
            // positions 3 to 9.
            rankingImg.text = (holder.layoutPosition + 1).toString()
        }

        // 直播平台：
        when (item.livePlatform) {
            // Codes 1 to 4 pick a platform label and badge background; other codes set neither.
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

        // The price uses the asset font loaded at the top of convert.
        tvPrice.typeface = typeface
        tvPrice.text = AppUtils.formatPrice(item.price.toString())

        // 粉丝数
        if (item.followerCount > 0) {
            tvFans.visibility = View.VISIBLE
            tvFans.text = TimeFormatUtils.formatCount(item.followerCount) + "粉丝"
        } else {
            tvFans.visibility = View.GONE
        }
    }
}
