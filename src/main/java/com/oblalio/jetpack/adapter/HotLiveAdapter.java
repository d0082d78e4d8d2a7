/*
 * Binds hot-live host rows from HostLiveBean1: nickname, avatar, follower count and a platform
 * badge on each row, plus a middle section that depends on live status. A status of 1 starts the
 * live animation and shows the live block with the first goods entry's picture, price and title; a
 * status of 0 hides both blocks and shows the next live time when one is set. Image URLs without a
 * scheme get "https:" in front, and an empty URL passes null to the loader.
 */
package com.oblalio.jetpack.adapter;

import android.graphics.Typeface;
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
import com.oblalio.jetpack.bean.hot.HostLiveBean1;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.TimeFormatUtils;

public class HotLiveAdapter extends BaseQuickAdapter<HostLiveBean1, BaseViewHolder> implements LoadMoreModule {

    public HotLiveAdapter(@Nullable List<HostLiveBean1> data) {
        super(R.layout.hot_live_horizontal_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HostLiveBean1 item) {
        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Bebas.ttf");
        final LinearLayout ISLiveLayout = helper.getView(R.id.llISLive);
        final LinearLayout goodsLayout = helper.getView(R.id.llGoods);
        final TextView tv_price = helper.getView(R.id.tvLivePrice);
        final ImageView priceImg = helper.getView(R.id.priceImg);
        final TextView tvGoodsName = helper.getView(R.id.tvName);
        final ImageView ISLiveImg = helper.getView(R.id.liveAnim);
        final TextView tvTime = helper.getView(R.id.tvTime);
        final TextView tvFans = helper.getView(R.id.tvFans);
        final ImageView liveCircleImg = helper.getView(R.id.liveCircleImg);


        helper.setText(R.id.tvLiveName, item.getNickname());
        // Null when the view has no drawable, which the check below allows; otherwise the view
        // must hold an AnimationDrawable for the cast.
        AnimationDrawable isLiveAnim = (AnimationDrawable) ISLiveImg.getDrawable();
        if (1 == item.getLiveStatus()) {
            if (null != isLiveAnim && !isLiveAnim.isRunning()){
                isLiveAnim.start();
            }
            tvTime.setVisibility(View.GONE);
            ISLiveLayout.setVisibility(View.VISIBLE);
            // Only the first goods entry is shown; a null or empty list hides the goods block.
            if (null != item.getGoodsList() && item.getGoodsList().size() > 0) {
                goodsLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getGoodsList().get(0).getPicture())) {
                    // Any value containing "http" is used as is, which also covers "https"; the
                    // rest get "https:" in front.
                    if (item.getGoodsList().get(0).getPicture().contains("https") || item.getGoodsList().get(0).getPicture().contains("http")) {
                        ImageLoader.loadImage(priceImg, item.getGoodsList().get(0).getPicture());
                    } else {
                        ImageLoader.loadImage(priceImg, "https:" + item.getGoodsList().get(0).getPicture());
                    }
                } else {
                    // An empty picture still calls the loader, passing null, rather than skipping
                    // the call.
                    ImageLoader.loadImage(priceImg, null);
                }
                tv_price.setTypeface(fontFace);
                tv_price.setText(AppUtils.formatPrice(item.getGoodsList().get(0).getPrice() + ""));
                tvGoodsName.setText(item.getGoodsList().get(0).getTitle());
            } else {
                goodsLayout.setVisibility(View.GONE);
            }
        } else if (0 == item.getLiveStatus()) {
            ISLiveLayout.setVisibility(View.GONE);
            goodsLayout.setVisibility(View.GONE);
            // A time of 0 or less hides the label.
            if (item.getNextLiveTime() > 0) {
                // Multiplying by the long literal makes the product a long, so 90 becomes 90000
                // and large values are not cut to int range.
                tvTime.setText(TimeFormatUtils.formatDayTime(item.getNextLiveTime() * 1000l) + "开播");
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (item.getAvatar().contains("https") || item.getAvatar().contains("http")) {
                ImageLoader.loadCircleImage(liveCircleImg, item.getAvatar());
            } else {
                ImageLoader.loadCircleImage(liveCircleImg, "https:" + item.getAvatar());
            }
        } else {
            ImageLoader.loadCircleImage(liveCircleImg, null);
        }

        // A count of 0 hides the label; a positive count goes through the shared formatter and
        // gets a fixed suffix.
        if (item.getFollowerCount() > 0) {
            tvFans.setVisibility(View.VISIBLE);
            tvFans.setText(TimeFormatUtils.formatCount(item.getFollowerCount()) + "粉丝");
        } else {
            tvFans.setVisibility(View.GONE);
        }

        final TextView tvPlatform = helper.getView(R.id.tvPlatform);
        // Codes 1 to 4 each set a label and badge background; other codes leave both as they were.
        if (1 == item.getLivePlatform()) {
            tvPlatform.setText("淘宝");
            tvPlatform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_tb_style));
        } else if (2 == item.getLivePlatform()) {
            tvPlatform.setText("抖音");
            tvPlatform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_dy_style));
        } else if (3 == item.getLivePlatform()) {
            tvPlatform.setText("快手");
            tvPlatform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_ks_style));
        } else if (4 == item.getLivePlatform()) {
            tvPlatform.setText("京东");
            tvPlatform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_jd_style));
        }
    }
}
