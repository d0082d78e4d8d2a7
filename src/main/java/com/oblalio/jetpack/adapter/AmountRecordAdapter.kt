package com.oblalio.jetpack.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.oblalio.jetpack.R
import com.oblalio.jetpack.bean.select.prize.AmountBean
import unnamed.TimeFormatUtils

/**
 *
 *
 * @Description: 返力记录
 */
class AmountRecordAdapter(list: MutableList<AmountBean>?) : BaseQuickAdapter<AmountBean, BaseViewHolder>(R.layout.amount_record_item_layout, list) {

    /**
     * Masks the middle four digits of the phone, e.g. 13812345678 becomes 138****5678; a missing
     * or shorter phone is shown as it is.
     */
    override fun convert(holder: BaseViewHolder, item: AmountBean) {
        val tvPhone: TextView = holder.getView(R.id.tvPhone)
        val tvDate: TextView = holder.getView(R.id.tvDate)
        lateinit var phone: String
        tvDate.text = TimeFormatUtils.formatShortDateTime((item.createTime))
        // 手机号中间四位打码
        val raw = item.phone ?: ""
        phone = if (raw.length >= 11) raw.substring(0, 3) + "****" + raw.substring(7, 11) else raw
        tvPhone.text = phone
        holder.setText(R.id.tvMoney, item.amount.toString())
    }
}
