/*
 * Binds a lucky-draw task row: the task image, name and description, plus an action label picked
 * from taskType.
 */
package com.oblalio.jetpack.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.oblalio.jetpack.R
import com.oblalio.jetpack.bean.select.prize.TasksBean
import unnamed.ImageLoader

/**
 *
 *
 * @Description: 抽奖任务适配器
 */
class LuckyDrawTaskAdapter(list: MutableList<TasksBean>?) : BaseQuickAdapter<TasksBean, BaseViewHolder>(R.layout.lucky_draw_task_item_layout, list) {

    override fun convert(holder: BaseViewHolder, item: TasksBean) {
        val taskImg: ImageView = holder.getView(R.id.taskImg)
        val tvTask: TextView = holder.getView(R.id.tvTask)
        ImageLoader.loadImage(taskImg, item.taskImage)
        holder.setText(R.id.tvName1, item.taskName)
            .setText(R.id.tvDesc, item.taskDesc)
        // Types 1, 2, 3 and 7 share one label meaning go share. Type 4 means go follow, 5 go set
        // up and 6 go invite. Any other type leaves the tvTask text as it was.
        if(1 == item.taskType || 2 == item.taskType || 3 == item.taskType || 7 == item.taskType) {
            tvTask.text = "去分享"
        } else if (4 == item.taskType) {
            tvTask.text = "去关注"
        } else if (5 == item.taskType) {
            tvTask.text = "去设置"
        } else if (6 == item.taskType) {
            tvTask.text = "去邀请"
        }
    }
}
