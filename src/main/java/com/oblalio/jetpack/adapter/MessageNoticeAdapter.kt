/*
 * Binds each LastMessagesBean to one row of mesg_notice_item_adapter and adds load-more support
 * through LoadMoreModule. BaseQuickAdapter calls convert once per row being shown. convert looks
 * up the row's views, fills in the time and the unread badge, and then chooses the title, text and
 * icon from the item's type.
 */
package com.oblalio.jetpack.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.oblalio.jetpack.R
import com.oblalio.jetpack.bean.msg.LastMessagesBean
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.TimeFormatUtils

/**
 * 消息通知列表
 */
class MessageNoticeAdapter(list: MutableList<LastMessagesBean>?) :
    BaseQuickAdapter<LastMessagesBean, BaseViewHolder>(
        R.layout.mesg_notice_item_adapter,
        list
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LastMessagesBean) {

        //头像
        val msgImg = holder.getView<CircleImageView>(R.id.msgImg)
        //标题
        val tvNoticeName = holder.getView<AppCompatTextView>(R.id.tvNoticeName)
        //描述
        val tvContent = holder.getView<AppCompatTextView>(R.id.tvContent)
        //时间
        val tvTime= holder.getView<AppCompatTextView>(R.id.tvTime)

        //未读消息
        val tvRedDot = holder.getView<AppCompatTextView>(R.id.tvRedDot)


        tvTime.text = TimeFormatUtils.formatDateMinute(item.createTime)

        //未读消息显示未读数量
        tvRedDot.text ="${item.unreadCount}"
        // A count of zero or below hides the badge with INVISIBLE rather than GONE, so the badge
        // still holds its space in the row.
        if (item.unreadCount>0){
            tvRedDot.visibility= View.VISIBLE
            tvRedDot.text ="${item.unreadCount}"
        }else{
            tvRedDot.visibility= View.INVISIBLE
        }

        // Type 0 shows content as it is, while types 1 and 2 place it inside a sentence; for
        // example, content X with type 1 reads 你关注的 X 开播了. Any other type sets no title, text or
        // icon, so a reused row keeps what an earlier item put there.
        if (item.type==0){
            tvNoticeName.text="系统通知"
            tvContent.text=item.content
            msgImg.setImageDrawable(context.getDrawable(R.mipmap.ic_system_notice))
        }else if (item.type==1){
            tvNoticeName.text="开播通知"
            tvContent.text="你关注的 "+item.content+" 开播了"
            msgImg.setImageDrawable(context.getDrawable(R.mipmap.ic_premiere_notice))

        }else if(item.type==2){
            tvNoticeName.text="开卖提醒"
            tvContent.text="你关注的 "+item.content+" 出现在直播间了"
            msgImg.setImageDrawable(context.getDrawable(R.mipmap.ic_shelves_notice))


        }
    }
}
