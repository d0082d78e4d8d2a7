/*
 * Binds rows of a selected-goods list: goods cover, price, anchor avatar, a sales-platform tag, an
 * optional subtitle tag, and the title, anchor nickname and follower count. Each section reads one
 * field of HomeSelectDetail and sets its own views, so the sections don't depend on one another's
 * order.
 */
package com.oblalio.jetpack.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.select.detail.HomeSelectDetail;
import com.oblalio.jetpack.view.OWImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LockListAdapter extends BaseQuickAdapter<HomeSelectDetail, BaseViewHolder> {

    public LockListAdapter(@Nullable List<HomeSelectDetail> data) {
        super(R.layout.lock_list_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeSelectDetail item) {
        OWImageView goodsImg = helper.getView(R.id.coverImg);
        AppCompatTextView priceTv = helper.getView(R.id.tvPrice);
        CircleImageView liveImg = helper.getView(R.id.liveImg);
        TextView platform = helper.getView(R.id.tvPlatform);
        AppCompatTextView subtitle = helper.getView(R.id.tvSubtitle);
        // 商品图
        if (!TextUtils.isEmpty(item.getPicture())) {
            // A picture containing "http" is loaded unchanged and any other non-empty value gets
            // "https:" prepended. An empty or null picture still calls loadBorderedImage, passing
            // null.
            if (item.getPicture().contains("http") || item.getPicture().contains("https")) {
                goodsImg.loadBorderedImage(item.getPicture(), 5, 0f, 0);
            } else {
                goodsImg.loadBorderedImage("https:" + item.getPicture(), 5, 0f, 0);
            }
        } else {
            goodsImg.loadBorderedImage(null, 5, 0f, 0);
        }
        // 价格
        priceTv.setText(AppUtils.formatPrice("¥" + item.getPrice()));
        // 主播头像
        if (!TextUtils.isEmpty(item.getAvatar())) {
            // Reached only for a non-empty avatar; an empty one makes no load call, so the view
            // keeps its current image.
            if (item.getAvatar().contains("http") || item.getAvatar().contains("https")) {
                ImageLoader.loadCircleImage(liveImg, item.getAvatar());
            } else {
                ImageLoader.loadCircleImage(liveImg, "https:" + item.getAvatar());
            }
        }
        // 销售平台
        if (1 == item.getSalesPlatform()) {
            // Platform codes 1 to 4 map to the Taobao, Douyin, Kuaishou and JD tags. Any other
            // code sets neither text nor background, which leaves the tag as the view last showed
            // it.
            platform.setText("淘宝");
            platform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_tb_style));
        } else if (2 == item.getSalesPlatform()) {
            platform.setText("抖音");
            platform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_dy_style));
        } else if (3 == item.getSalesPlatform()) {
            platform.setText("快手");
            platform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_ks_style));
        } else if (4 == item.getSalesPlatform()) {
            platform.setText("京东");
            platform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_jd_style));
        }
        // 标签
        if (TextUtils.isEmpty(item.getSubTitle())) {
            // GONE removes the tag from the layout, so nearby views close the gap.
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(item.getSubTitle());
        }
        // The follower count is shown raw with "粉丝" (fans) appended, so 1200 becomes "1200粉丝".
        helper.setText(R.id.tvGoodsName, item.getTitle())
              .setText(R.id.tvLiveName, item.getNickname())
              .setText(R.id.tvFans, item.getFollowerCount() + "粉丝");
    }
}
