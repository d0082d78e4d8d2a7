/*
 * Binds each SearchOngoLive search result to a live-room row built from the home slide item
 * layout. The row shows the product picture, title, subtitle, price and sales, the streamer's
 * avatar and name, a platform badge, and a live animation. Data flows from the item straight into
 * the views inside convert. The adapter keeps no fields of its own. LoadMoreModule lets the base
 * adapter page in more results at the end.
 */
package com.oblalio.jetpack.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.search.SearchOngoLive;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchGoLiveAdapter extends BaseQuickAdapter<SearchOngoLive, BaseViewHolder>
        implements LoadMoreModule {
    public SearchGoLiveAdapter(@Nullable List<SearchOngoLive> data) {
        super(R.layout.home_slid_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchOngoLive item) {

        ImageView liveImage = helper.getView(R.id.liveImg);
        ImageView pictureImg = helper.getView(R.id.pictureImg);
        TextView subTitle = helper.getView(R.id.tvSubtitle);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        CircleImageView avatar = helper.getView(R.id.owImgView);
        TextView tvPlatform = helper.getView(R.id.tvPlatform);
        TextView tvSales = helper.getView(R.id.tvSales);

        //获取图片的 AnimationDrawable 对象
        AnimationDrawable liveAnimationDrawable = (AnimationDrawable) liveImage.getDrawable();

        // Sales text is set on every bind with no empty or zero check, so the view always shows
        // the label followed by whatever getSellCount returns.
        tvSales.setText("销量 " + item.getSellCount());

        // Only status 1 runs the animation; any other status stops one left running on a reused
        // view.
        if (1 == item.getLiveStatus()) {
            //开启动画
            if (null != liveAnimationDrawable && !liveAnimationDrawable.isRunning()) {
                liveAnimationDrawable.start();
            }
        } else if (null != liveAnimationDrawable) {
            liveAnimationDrawable.stop();
        }

        // A picture containing neither scheme text gets "https:" prepended. An empty or null
        // picture loads nothing and leaves the reused view's image in place.
        if (!TextUtils.isEmpty(item.getPicture())) {
            if (!item.getPicture().contains("https") && !item.getPicture().contains("http")) {
                ImageLoader.loadImage(pictureImg, "https:" + item.getPicture());
            } else {
                ImageLoader.loadImage(pictureImg, item.getPicture());
            }
        }

        // The avatar follows the same prefix rule and loads through the circular loader.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (!item.getAvatar().contains("https") && !item.getAvatar().contains("http")) {
                ImageLoader.loadCircleImage(avatar, "https:" + item.getAvatar());
            } else {
                ImageLoader.loadCircleImage(avatar, item.getAvatar());
            }
        }

        // Platforms 1 to 4 are mapped here; any other value leaves the previous label and
        // background.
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
        helper.setText(R.id.tvGoodsName, item.getTitle())
                .setText(R.id.tvLiveName, item.getNickname());
        // The price is turned into a string and passed through formatPrice, whereas
        // SearchGoodsAdapter shows its price unformatted.
        tvPrice.setText(AppUtils.formatPrice(item.getPrice() + ""));
        // An empty subtitle hides the view, so a recycled row never shows another item's subtitle.
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            subTitle.setText(item.getSubTitle());
            subTitle.setVisibility(View.VISIBLE);
        } else {
            subTitle.setVisibility(View.GONE);
        }
    }



}
