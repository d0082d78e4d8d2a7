/*
 * Binds each SearchHost streamer result to a row with follower count, nickname, round avatar,
 * platform badge, follow state and a live indicator. It can also cap how many rows the list
 * reports. The cap lives in itemLimit and limitEnabled, which getItemCount reads on every call.
 * setLimitEnabled and setItemLimit change both fields and call notifyDataSetChanged, so the list
 * redraws with the new count.
 */
package com.oblalio.jetpack.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.search.SearchHost;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.TimeFormatUtils;

/**
 * Describe:搜索直播主适配器
 */
public class SearchLiveHostAdapter extends BaseQuickAdapter<SearchHost, BaseViewHolder> implements LoadMoreModule {

    /**
     * Maximum number of rows reported while limitEnabled is true. The field is public, so writing
     * it directly skips the redraw that setItemLimit triggers.
     */
    public int itemLimit = 1;
    public boolean limitEnabled;

    public SearchLiveHostAdapter(@Nullable List<SearchHost> data) {
        super(R.layout.search_live_host_item_layout, data);
    }

    @Override
    public int getItemCount() {
        if (limitEnabled) {
            // The cap clips the count the base adapter reports. For example, 7 results with
            // itemLimit 3 give 3, 2 results with itemLimit 3 give 2, and itemLimit 0 gives an
            // empty list.
            return Math.min(super.getItemCount(), itemLimit);
        }
        return super.getItemCount();
    }

    /**
     * Always passes 1 as the limit. Turning the limit on shows at most one row, and turning it off
     * also resets itemLimit to 1.
     */
    public void setLimitEnabled(boolean limitEnabled) {
        this.setItemLimit(limitEnabled, 1);
    }

    public void setItemLimit(boolean limitEnabled, int itemLimit) {
        this.limitEnabled = limitEnabled;
        this.itemLimit = itemLimit;
        // Needed because the reported count changes without any change to the data; without it the
        // list would keep showing the old number of rows.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchHost item) {

        LinearLayout liveLayout = helper.getView(R.id.llISLive);
        TextView platform = helper.getView(R.id.tvPlatform);
        CircleImageView liveImage = helper.getView(R.id.liveCircleImg);
        ImageView liveAnim = helper.getView(R.id.liveAnim);
        //获取图片的 AnimationDrawable 对象
        AnimationDrawable liveAnimationDrawable = (AnimationDrawable) liveAnim.getDrawable();
        LinearLayout focusLayout = helper.getView(R.id.llFocusBG);
        ImageView imgFocus = helper.getView(R.id.imgFocus);
        TextView tvSubscribe = helper.getView(R.id.tvSubscribe);

        TextView tvFans = helper.getView(R.id.tvFans);
        // Zero or fewer followers hide the label. Positive counts go through formatCount and get
        // 粉丝 appended.
        if (item.getFollowerCount() >0){
            tvFans.setVisibility(View.VISIBLE);
            tvFans.setText(TimeFormatUtils.formatCount(item.getFollowerCount())+"粉丝");
        }else {
            tvFans.setVisibility(View.GONE);
        }

        helper.setText(R.id.tvLiveName, item.getNickname());

        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (!item.getAvatar().contains("http")&&!item.getAvatar().contains("https")){
                ImageLoader.loadCircleImage(liveImage, "https:" + item.getAvatar());
            }else {
                ImageLoader.loadCircleImage(liveImage, item.getAvatar());
            }
        }

        // Codes 1 to 4 each set a label and matching background; any other code leaves the reused
        // row's badge unchanged.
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
        }

        // Follow state 1 hides the icon and shows the followed text and background. State 0 shows
        // the icon, the follow text and the other background. Other values leave the reused row's
        // follow state as it was.
        if (item.isFollow() == 1) {
            imgFocus.setVisibility(View.GONE);
            tvSubscribe.setText("已关注");
            focusLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_host_live_has_focus_new_style));
        } else if (item.isFollow() == 0) {
            focusLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_host_live_shelves_notice_new_style));
            imgFocus.setVisibility(View.VISIBLE);
            tvSubscribe.setText("关注");
        }

        // Status 1 shows the live block and starts its animation if it is not already running.
        // Status 0 hides the block. Other values change nothing.
        if (1 == item.getLiveStatus()) {
            liveLayout.setVisibility(View.VISIBLE);
            //开启动画
            if (null != liveAnimationDrawable && !liveAnimationDrawable.isRunning()) {
                liveAnimationDrawable.start();
            }
        } else if (item.getLiveStatus() == 0) {
            liveLayout.setVisibility(View.GONE);
        }
    }
}
