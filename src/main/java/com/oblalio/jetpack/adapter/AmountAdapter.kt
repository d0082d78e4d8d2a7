/*
 * Binds each prize amount option to a text cell, taking the label from the item's id and money and
 * the colours from its selected flag. Convert runs on every bind, so both branches of each check
 * set the text, size, colour and background.
 */
package com.oblalio.jetpack.adapter

import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.oblalio.jetpack.R
import com.oblalio.jetpack.bean.select.prize.AmountBean

/**
 *
 *
 * @Description:     奖品选项
 */
class AmountAdapter(list: MutableList<AmountBean>?) : BaseQuickAdapter<AmountBean, BaseViewHolder>(R.layout.amount_item_layout, list) {

    override fun convert(holder: BaseViewHolder, item: AmountBean) {
        val tvMoney = holder.getView<AppCompatTextView>(R.id.tvMoney)
        // Id 6 shows a two-line notice that top-up is unavailable, at 12sp. Other ids show money
        // followed by 元 at 15sp, so "50" becomes 50元.
        if (6 == item.id) {
            tvMoney.text = "无法充值\n请联系客服"
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else {
            tvMoney.text = item.money + "元"
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        if (item.selected) {
            tvMoney.isSelected = true
            tvMoney.setTextColor(context.resources.getColor(R.color.colorEE3201))
            tvMoney.background = context.resources.getDrawable(R.mipmap.home_money_bg)
        } else {
            tvMoney.isSelected = false
            tvMoney.setTextColor(context.resources.getColor(R.color.color333333))
            tvMoney.background = context.resources.getDrawable(R.drawable.bg_binding_phone_dialog_eeeeee_style)
        }
    }
}
