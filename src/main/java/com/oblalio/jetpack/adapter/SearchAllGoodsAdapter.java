/*
 * Binds each SearchGoodsAll search result to a goods row. The row shows the product picture,
 * title, sales, subtitle and price, the streamer's avatar and platform badge, and a strip of
 * offline-anchor avatars. Live status chooses what the row shows: the price block and main layout
 * with a running animation, or a tail section instead. convert stores the row's FlowLayout in the
 * flowLayout field and refills the avatarUrls field, then calls showAvatars, which hands both to
 * that FlowLayout; showAvatars therefore depends on convert having run first for the same row.
 */
package com.oblalio.jetpack.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.search.SearchGoodsAll;
import com.oblalio.jetpack.view.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Describe:搜索商品适配器
 */
public class SearchAllGoodsAdapter extends BaseQuickAdapter<SearchGoodsAll, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Points at the FlowLayout of whichever row was bound last; it is reassigned near the start of
     * every convert call.
     */
    public FlowLayout flowLayout;
    /**
     * Buffer of avatar URLs for the row currently being bound; it is cleared and refilled on each
     * bind before being passed to the FlowLayout.
     */
    public List avatarUrls = new ArrayList<String>();


    public SearchAllGoodsAdapter(@Nullable List<SearchGoodsAll> data) {
        super(R.layout.search_allgoods_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchGoodsAll item) {
        // The Bebas font is read from assets on each bind and applied to both price views further
        // down.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Bebas.ttf");
        ImageView ivGoodsImg = helper.getView(R.id.pictureImg);
        TextView tvSales = helper.getView(R.id.tvSales);
        TextView tvSubtitle = helper.getView(R.id.tvSubtitle);
        LinearLayout llPrice = helper.getView(R.id.llPrice);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        ConstraintLayout itemLayout = helper.getView(R.id.constraintLayout);
        LinearLayout tailLayout = helper.getView(R.id.tailLL);
        ImageView liveImageView = helper.getView(R.id.liveImg);
        CircleImageView circleImageView = helper.getView(R.id.owImgView);
        TextView tvPlatform = helper.getView(R.id.tvPlatform);
        flowLayout = helper.getView(R.id.flowLayout);
        TextView tvGoodsPrice = helper.getView(R.id.tvGoodsPrice);
        //获取图片的 AnimationDrawable 对象
        AnimationDrawable liveAnimationDrawable = (AnimationDrawable) liveImageView.getDrawable();

        helper.setText(R.id.tvGoodsName, item.getTitle())
                .setText(R.id.tvLiveName, item.getNickname());
        if (!TextUtils.isEmpty(item.getPicture())) {
            // This check looks for "http:" and "https:" with the colon. A picture lacking both
            // gets "https:" prepended, so a value starting with // becomes a full https URL.
            if (!item.getPicture().contains("http:") && !item.getPicture().contains("https:")) {
                ImageLoader.loadImage(ivGoodsImg, "https:" + item.getPicture());
            } else {
                ImageLoader.loadImage(ivGoodsImg, item.getPicture());
            }
        }

        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (!item.getAvatar().contains("https") && !item.getAvatar().contains("http")) {
                ImageLoader.loadCircleImage(circleImageView, "https:" + item.getAvatar());
            } else {
                ImageLoader.loadCircleImage(circleImageView, item.getAvatar());
            }
        }

        //设置销量
        if (!TextUtils.isEmpty(item.getSellCount()) && !"0".equalsIgnoreCase(item.getSellCount())) {
            tvSales.setText("销量 " + item.getSellCount());
            tvSales.setVisibility(View.VISIBLE);
        } else {
            tvSales.setVisibility(View.GONE);
        }
        tvPrice.setTypeface(typeface);
        tvGoodsPrice.setTypeface(typeface);
        // Appending "" turns the price into a string before formatPrice. The same formatted text
        // goes into both price views.
        tvPrice.setText(AppUtils.formatPrice(item.getPrice() + ""));
        tvGoodsPrice.setText(AppUtils.formatPrice(item.getPrice() + ""));
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            tvSubtitle.setText(item.getSubTitle());
            tvSubtitle.setVisibility(View.VISIBLE);
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }

        // Status 1 shows the price block and main layout and hides the tail, and status 0 does the
        // reverse. Any other status changes none of the three, so the reused row keeps its
        // previous visibility.
        if (1 == item.getLiveStatus()) {
            llPrice.setVisibility(View.VISIBLE);
            itemLayout.setVisibility(View.VISIBLE);
            tailLayout.setVisibility(View.GONE);
            //开启动画
            if (null != liveAnimationDrawable && !liveAnimationDrawable.isRunning()) {
                liveAnimationDrawable.start();
            }
        } else if (item.getLiveStatus() == 0) {
            llPrice.setVisibility(View.GONE);
            tailLayout.setVisibility(View.VISIBLE);
            itemLayout.setVisibility(View.GONE);
        }

        // Codes 1 to 4 each set a platform label and its matching background; other codes leave
        // both as the reused row had them.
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


        // Avatars are rebuilt on every bind; a row with no anchors shows none.
        avatarUrls.removeAll(avatarUrls);
        // Each anchor's avatar must be non-null, since contains is called on it directly. Values
        // lacking scheme text get "https:" prepended. For example, two anchors give a two-entry
        // list in the same order.
        if (item.getOfflineAnchors() != null && item.getOfflineAnchors().size() > 0) {
            for (int i = 0; i < item.getOfflineAnchors().size(); i++) {
                if (!item.getOfflineAnchors().get(i).getAvatar().contains("https") && !item.getOfflineAnchors().get(i).getAvatar().contains("http")) {
                    String avatar = "https:" + item.getOfflineAnchors().get(i).getAvatar();
                    avatarUrls.add(avatar);
                } else {
                    avatarUrls.add(item.getOfflineAnchors().get(i).getAvatar());
                }
            }
        }
        showAvatars();
    }

    /**
     * Relies on convert having set flowLayout and filled avatarUrls for the same row just before.
     * The value 24 is passed to setSpWidth as given.
     */
    private void showAvatars() {
        flowLayout.setSpWidth(24);
        flowLayout.setUrls(avatarUrls);
    }

}
