/*
 * Binds rows for anchors not currently live: follower count, nickname, last live time, avatar,
 * platform tag and a preview label. Each optional value is judged by its own test and picks one of
 * two displays: a count above 0, a time above 0, a preview id above 0, and a platform code from 1
 * to 4.
 */
package com.oblalio.jetpack.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.user.OfflineBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.TimeFormatUtils;

public class NotLiveAdapter extends BaseQuickAdapter<OfflineBean, BaseViewHolder> {

    public NotLiveAdapter(@Nullable List<OfflineBean> data) {
        super(R.layout.not_live_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OfflineBean item) {
        CircleImageView liveImg = helper.getView(R.id.livePortrait);
        TextView liveTime = helper.getView(R.id.tvTime);
        TextView platform = helper.getView(R.id.tvPlatform);
        TextView livePreview = helper.getView(R.id.tvLiveTrailer);
        TextView followerCount = helper.getView(R.id.tvFans);
        // A count of 0 or less removes the fans label with GONE; a positive count goes through
        // formatCount before "粉丝" (fans) is appended.
        if (item.getFollowerCount() > 0) {
            followerCount.setVisibility(View.VISIBLE);
            followerCount.setText(TimeFormatUtils.formatCount(item.getFollowerCount()) + "粉丝");
        } else {
            followerCount.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvLieName, item.getNickname());
        // Only a positive last live time is formatted to the minute and shown as "他 … 直播了" (he
        // went live at …); otherwise INVISIBLE hides the label but keeps its space.
        if (item.getLastLiveTime() > 0) {
            liveTime.setVisibility(View.VISIBLE);
            liveTime.setText("他 " + TimeFormatUtils.formatDateMinute(item.getLastLiveTime()) + " 直播了");
        } else {
            liveTime.setVisibility(View.INVISIBLE);
        }
        // An empty avatar makes no load call, leaving the view's current image.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (item.getAvatar().contains("http") || item.getAvatar().contains("https")) {
                ImageLoader.loadCircleImage(liveImg, item.getAvatar());
            } else {
                ImageLoader.loadCircleImage(liveImg, "https:" + item.getAvatar());
            }
        }
        // Platforms 1 to 4 (Taobao, Douyin, Kuaishou, JD); other values show no tag.
        if (1 == item.getLivePlatform()) {
            platform.setText("淘宝");
            platform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_tb_style));
        } else if (2 == item.getLivePlatform()) {
            platform.setText("抖音");
            platform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_dy_style));
        } else if (3 == item.getLivePlatform()) {
            platform.setText("快手");
            platform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_ks_style));
        } else if (4 == item.getLivePlatform()) {
            platform.setText("京东");
            platform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_jd_style));
        } else {
            // Clearing the text and background keeps a recycled view from showing the previous
            // row's tag.
            platform.setText("");
            platform.setBackground(null);
        }
        // A positive preview id shows "直播预告" (live preview); zero or a negative id shows "暂无预告"
        // (no preview yet) with a different background.
        if (item.getPreLiveId() > 0) {
            livePreview.setText("直播预告");
            livePreview.setBackground(getContext().getResources().getDrawable(R.drawable.bg_host_live_subscribe_new_style));
        } else {
            livePreview.setText("暂无预告");
            livePreview.setBackground(getContext().getResources().getDrawable(R.drawable.bg_premiere_notice_new_style));
        }
    }
}
