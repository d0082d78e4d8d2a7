/*
 * Binds trailer goods rows from GoodsList1, showing a bordered product image, the live price
 * through the shared formatter and a struck-through marked price.
 */
package com.oblalio.jetpack.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.hot.GoodsList1;
import com.oblalio.jetpack.view.OWImageView;

import java.util.List;

import unnamed.AppUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 直播预告片商品
 */
public class HotLiveTrailerGoodsAdapter extends BaseQuickAdapter<GoodsList1, BaseViewHolder> {

    public HotLiveTrailerGoodsAdapter(@Nullable List<GoodsList1> data) {
        super(R.layout.trailer_goods_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsList1 item) {
        OWImageView goodsImg = helper.getView(R.id.goodsImg);
        // An empty or null picture still calls the image view, with null; a value without "http"
        // gets "https:" in front, and the "https" test adds nothing because any match for it also
        // contains "http".
        if (!TextUtils.isEmpty(item.getPicture())) {
            if (item.getPicture().contains("http") || item.getPicture().contains("https")) {
                goodsImg.loadBorderedImage(item.getPicture(), 1, 0f, 0);
            } else {
                goodsImg.loadBorderedImage("https:" + item.getPicture(), 1, 0f, 0);
            }
        } else {
            goodsImg.loadBorderedImage(null, 1, 0f, 0);
        }

        TextView tvLivePrice = helper.getView(R.id.tvLivePrice);
        TextView tvMarkPrice = helper.getView(R.id.tvNonPrice);
        tvLivePrice.setText(AppUtils.formatPrice(item.getPrice() + ""));
        // The marked price is shown raw after a currency sign, while the live price above goes
        // through the formatter.
        tvMarkPrice.setText("¥" + item.getMarkPrice());
        // Strike-through is added to the paint's other flags, such as anti-aliasing.
        tvMarkPrice.getPaint().setFlags(tvMarkPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
