/*
 * Binds each LockGoodsRecord to a row of on_sale_remind_goods_item_layout, with load-more support
 * from LoadMoreModule. convert loads the picture, shows the price in the Bebas font from assets,
 * and shows the next live time when one is set. It then styles the remind button from lockGoodsId
 * and hit: a null id offers to set a reminder, a positive id with hit offers to buy, and a
 * positive id without hit shows waiting.
 */
package com.oblalio.jetpack.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.oblalio.jetpack.R
import com.oblalio.jetpack.bean.lock.LockGoodsRecord
import com.oblalio.jetpack.view.OWImageView
import unnamed.AppUtils
import unnamed.TimeFormatUtils

class SaleGoodsAdapter(list: MutableList<LockGoodsRecord>?) :
    BaseQuickAdapter<LockGoodsRecord, BaseViewHolder>(
        R.layout.on_sale_remind_goods_item_layout,
        list
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LockGoodsRecord) {


        // The font is created from assets again on every call to convert, once per bound row.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/Bebas.ttf")
        //显示图片
        val owImgView = holder.getView<OWImageView>(R.id.owImgView)
        //是否已开卖
        val tvRemind = holder.getView<TextView>(R.id.tvRemind)
        //价格
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        //开播具体时间
        val tvPremiereTime = holder.getView<AppCompatTextView>(R.id.tvPremiereTime)


        //有图片时加载图片,没有协议头的补上 https:
        if (!TextUtils.isEmpty(item.picture)) {
            if (item.picture!!.startsWith("http") || item.picture.startsWith("https")) {
                owImgView.loadBorderedImage(item.picture, 5, 0F, 0)
            } else {
                owImgView.loadBorderedImage("https:${item.picture}", 5, 0F, 0)
            }
        }
        //商品价格
        tvPrice.typeface = typeface
        tvPrice.text = AppUtils.formatPrice(item.price.toString())

        //商品名字
        holder.setText(R.id.goodsName, item.title)

        //开播时间 为0 还没有开播时间
        if (item.nextLiveTime > 0) {

            // nextLiveTime is multiplied by 1000 before it is formatted, and 开播 is appended to the
            // formatted time.
            tvPremiereTime.text = TimeFormatUtils.formatDayTime(item.nextLiveTime * 1000) + "开播"

            tvPremiereTime.visibility = View.VISIBLE

        } else {

            // INVISIBLE keeps the time's space in the row even when no live time is known.
            tvPremiereTime.visibility = View.INVISIBLE
        }

        //lockGoodsId 为 null 表示未设置提醒

        //未设置提醒
        if (null == item.lockGoodsId) {
            tvRemind.text = "开卖提醒"
            tvRemind.setTextColor(context.resources.getColor(R.color.colorFFFFFF))
            tvRemind.background =
                context.resources.getDrawable(R.drawable.bg_tablayout_text_new_style)
            //已设置提醒
        } else if (null != item.lockGoodsId && item.lockGoodsId!! > 0) {

            //hit 时展示去购买
            if (item.hit) {
                tvRemind.text = "去购买 >"
                tvRemind.setTextColor(context.resources.getColor(R.color.colorFF5E6E))
                tvRemind.background =
                    context.resources.getDrawable(R.drawable.on_sale_remind_buy_new_style)
            } else {
                tvRemind.text = "等待开卖"
                tvRemind.setTextColor(context.resources.getColor(R.color.colorFE8929))
                tvRemind.background =
                    context.resources.getDrawable(R.drawable.on_sale_remind_new_style)
            }
        }
    }
}
