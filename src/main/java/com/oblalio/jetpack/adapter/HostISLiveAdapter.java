/*
 * Binds GoodsInfosBean goods into one fixed row layout, filling sales count, title, optional
 * subtitle, price in a bundled font and a product picture. Each bind sets the sales and subtitle
 * visibility, the title, the price and the image, so a recycled row takes all of these from the
 * current item.
 */
package com.oblalio.jetpack.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.hot.detail.GoodsInfosBean;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HostISLiveAdapter extends BaseQuickAdapter<GoodsInfosBean, BaseViewHolder> implements LoadMoreModule {

    public HostISLiveAdapter(@Nullable List<GoodsInfosBean> data) {
        super(R.layout.home_goods_detail_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsInfosBean item) {
        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Bebas.ttf");
        final AppCompatImageView goodsImg = (AppCompatImageView) helper.getView(R.id.pictureImg);
        final TextView tv_sales = helper.getView(R.id.tvSales);
        final TextView tv_price = helper.getView(R.id.tvPrice);
        final TextView tvSubtitle = helper.getView(R.id.tvSubtitle);
        // Shown only when the count is neither "0" nor empty or null; "3" shows the prefixed text.
        if (!"0".equalsIgnoreCase(item.getSellCount()) && !TextUtils.isEmpty(item.getSellCount())) {
            tv_sales.setVisibility(View.VISIBLE);
            tv_sales.setText("销量 " + item.getSellCount());
        } else {
            tv_sales.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvGoodsName, item.getTitle());
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            tvSubtitle.setText(item.getSubTitle());
            tvSubtitle.setVisibility(View.VISIBLE);
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }
        tv_price.setTypeface(fontFace);
        // Concatenating with an empty string gives the price's string form for the formatter.
        tv_price.setText(AppUtils.formatPrice(item.getPrice() + ""));
        // getPicture() is read here without a null check; a value containing neither "http:" nor
        // "https:" gets "https:" put in front.
        if (item.getPicture().contains("http:") || item.getPicture().contains("https:")) {
            ImageLoader.loadImage(goodsImg, item.getPicture());
        } else {
            ImageLoader.loadImage(goodsImg, "https:" + item.getPicture());
        }
    }
}
