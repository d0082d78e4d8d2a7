/*
 * Fills one row of prize_record_item_layout for each PrizeRecordBean, showing the prize name, the
 * creation time and a send status. convert branches on prizeType. Only type 1 shows the address
 * label and reads isIsSent, and every other type is shown as already sent with the label removed.
 */
package com.oblalio.jetpack.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.oblalio.jetpack.R
import com.oblalio.jetpack.bean.select.prize.PrizeRecordBean
import unnamed.TimeFormatUtils

class PrizeRecordAdapter(list: MutableList<PrizeRecordBean>?) :
    BaseQuickAdapter<PrizeRecordBean, BaseViewHolder>(R.layout.prize_record_item_layout, list) {

    override fun convert(holder: BaseViewHolder, item: PrizeRecordBean) {

        val tvPriseDate = holder.getView<TextView>(R.id.tvPriseDate)
        val tvAddress = holder.getView<TextView>(R.id.tvAddress)
        val tvIssue = holder.getView<TextView>(R.id.tvIssue)

        holder.setText(R.id.tvPriseName, item.specificName)

        //展示创建时间
        tvPriseDate.text = TimeFormatUtils.formatShortDateTime(item.createTime)

        //prizeType 为 1 时才展示发放状态和地址
        if (1 == item.prizeType) {
            //是否发货
            if (item.isIsSent) {
                tvIssue.text = "已发放"
            } else {
                tvIssue.text = "未发放"
            }

            // This is set back to VISIBLE because rows are reused, and an earlier item that is not
            // type 1 may have left the label GONE.
            tvAddress.visibility=View.VISIBLE

            //有快递单号就是查看订单 否则就是查看地址
            if (!TextUtils.isEmpty(item.expressNo)) {
                tvAddress.text = "查看订单"
            } else {
                tvAddress.text = "查看地址"
            }
        } else {
            //其他类型不显示地址
            tvAddress.visibility=View.GONE
            tvIssue.text = "已发放"
        }

    }
}
