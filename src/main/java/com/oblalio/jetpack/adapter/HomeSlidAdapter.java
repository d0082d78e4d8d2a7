/*
 * Binds a home feed of HomeSelectBean2 items into two row kinds: type 1 rows show only an entrance
 * image, and type 2 rows show a product card with seller avatar, platform badge, live animation,
 * sales, price and subtitle. The base multi-item adapter picks each row's layout from the item's
 * type as registered in the constructor, and convert sends each holder to the matching bind method
 * by that same view type. Picture URLs without a scheme get "https:" put in front before loading.
 */
package com.oblalio.jetpack.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.select.HomeSelectBean2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeSlidAdapter extends BaseMultiItemQuickAdapter<HomeSelectBean2, BaseViewHolder> implements LoadMoreModule {
    /**
     * Written by each type 2 bind whose picture is non-empty, so it holds the URL of the last such
     * row bound, not of any row on screen; rows without a picture leave the earlier value in
     * place.
     */
    public String pictureUrl;

    public HomeSlidAdapter(@Nullable List<HomeSelectBean2> data) {
        super(data);
        // These ids must match the types the items report, since convert switches on the same
        // values: 1 maps to the cover layout and 2 to the product card.
        addItemType(1, R.layout.home_cover_item_layout);
        addItemType(2, R.layout.home_slid_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeSelectBean2 item) {
        switch (helper.getItemViewType()) {
            case 1:
                bindCoverItem(helper, item);
                break;
            case 2:
                bindSlidItem(helper, item);
                break;
        }
    }

    private void bindCoverItem(BaseViewHolder holder, HomeSelectBean2 item) {
        ImageLoader.loadImage(holder.getView(R.id.coverImg), item.getEntranceImage());
    }

    private void bindSlidItem(BaseViewHolder holder, HomeSelectBean2 item) {
        // Loaded from the app's assets on each bind; the font file must be present in the assets
        // or this call fails.
        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Bebas.ttf");

        final ImageView ISLiveImg = holder.getView(R.id.liveImg);
        final ImageView pictureImg = holder.getView(R.id.pictureImg);
        final CircleImageView OwImg = holder.getView(R.id.owImgView);
        final TextView tv_price = holder.getView(R.id.tvPrice);
        final TextView tvSubtitle = holder.getView(R.id.tvSubtitle);
        final TextView tv_ISLive = holder.getView(R.id.tvLiveName);
        final TextView tvPlatform = holder.getView(R.id.tvPlatform);
        final TextView tv_sales = holder.getView(R.id.tvSales);
        // A view with no drawable gives null, which the checks below allow; any other drawable
        // must be an AnimationDrawable or the cast fails.
        final AnimationDrawable isLiveAnim = (AnimationDrawable) ISLiveImg.getDrawable();
        // A null count is hidden too, since equalsIgnoreCase with null is false and
        // TextUtils.isEmpty treats null as empty; "0" hides the label and "12" shows it after the
        // fixed prefix.
        if ("0".equalsIgnoreCase(item.getSellCount()) || TextUtils.isEmpty(item.getSellCount())) {
            tv_sales.setVisibility(View.GONE);
        } else {
            tv_sales.setVisibility(View.VISIBLE);
            tv_sales.setText("销量 " + item.getSellCount());
        }

        // Codes 1 to 4 each set their own label and badge background; any other code leaves both
        // as they were.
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

        // Only a live row animates; a recycled view that was live stops for a non-live row.
        if (1 == item.getLiveStatus() && null != isLiveAnim && !isLiveAnim.isRunning()) {
            isLiveAnim.start();
        } else if (1 != item.getLiveStatus() && null != isLiveAnim) {
            isLiveAnim.stop();
        }

        if (!TextUtils.isEmpty(item.getAvatar())) {
            // A value containing either scheme text is used as is; otherwise "https:" goes in
            // front, so a value starting with "//" becomes an https address. An empty avatar loads
            // nothing.
            if (item.getAvatar().contains("https:") || item.getAvatar().contains("http:")) {
                ImageLoader.loadCircleImage(OwImg, item.getAvatar());
            } else {
                ImageLoader.loadCircleImage(OwImg, "https:" + item.getAvatar());
            }
        }

        tv_ISLive.setText(item.getNickname());
        if (!TextUtils.isEmpty(item.getPicture())) {
            if (item.getPicture().contains("https:") || item.getPicture().contains("http:")) {
                pictureUrl = item.getPicture();
            } else {
                pictureUrl = "https:" + item.getPicture();
            }
            ImageLoader.loadImage(pictureImg, pictureUrl);
        }
        tv_price.setTypeface(fontFace);
        // Concatenating with an empty string turns the price into its string form for the shared
        // formatter.
        tv_price.setText(AppUtils.formatPrice(item.getPrice() + ""));

        holder.setText(R.id.tvGoodsName, item.getTitle());
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            tvSubtitle.setText(item.getSubTitle());
            tvSubtitle.setVisibility(View.VISIBLE);
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }
    }
}
