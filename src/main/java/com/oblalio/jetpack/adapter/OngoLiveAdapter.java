/*
 * Binds each OnlineBean to one row of a live-stream list: follower count, nickname, title, a
 * bordered cover image and a round avatar. The base adapter inflates the row layout and calls
 * convert for each position it shows, reusing rows as the list scrolls. Because rows are reused,
 * the follower label is either filled or hidden on every bind. The images are only loaded when
 * their value is present.
 */
package com.oblalio.jetpack.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.user.OnlineBean;
import com.oblalio.jetpack.view.OWImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.TimeFormatUtils;

public class OngoLiveAdapter extends BaseQuickAdapter<OnlineBean, BaseViewHolder> {
    public OngoLiveAdapter(@Nullable List<OnlineBean> data) {
        super(R.layout.ongo_live_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OnlineBean item) {

        OWImageView owImgView = helper.getView(R.id.coverImg);
        CircleImageView circleImageView = helper.getView(R.id.liveImg);

        AppCompatTextView tvFans = helper.getView(R.id.tvFans);
        // A count of zero or below hides the label, so a reused row never keeps another streamer's
        // count. Positive counts are shortened by formatCount, and 粉丝 is appended.
        if (item.getFollowerCount() >0){
            tvFans.setVisibility(View.VISIBLE);
            tvFans.setText(TimeFormatUtils.formatCount(item.getFollowerCount())+"粉丝");
        }else {
            tvFans.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvLiveName, item.getNickname())
                .setText(R.id.tvLiveSubtitle, item.getTitle());
        // An empty or null cover loads nothing, so the view keeps whatever image it already holds.
        // A value containing neither scheme text gets "https:" prepended, which turns a
        // protocol-relative path starting with // into a full https URL.
        if (!TextUtils.isEmpty(item.getCoverImage())) {
            if (!item.getCoverImage().contains("http")&&!item.getCoverImage().contains("https")){
                owImgView.loadBorderedImage("https:"+item.getCoverImage(), 5,0,0);
            }else {
                owImgView.loadBorderedImage(item.getCoverImage(), 5,0,0);
            }
        }

        // The avatar follows the same prefix rule but loads through the circular loader instead of
        // the bordered one.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (!item.getAvatar().contains("http")&&!item.getAvatar().contains("https")){
                ImageLoader.loadCircleImage(circleImageView,  "https:"+item.getAvatar());
            }else {
                ImageLoader.loadCircleImage(circleImageView,  item.getAvatar());
            }
        }
    }


}
