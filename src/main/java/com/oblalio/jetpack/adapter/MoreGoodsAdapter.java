/*
 * Binds goods rows in a more-goods list with load-more support, showing the picture, an optional
 * subtitle tag, the title, a Bebas-font price and a state button. The goodsType given to the
 * constructor decides how the button is filled. Type "1" judges each item by its lock id, and
 * every other type judges it by its sales state.
 */
package com.oblalio.jetpack.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.hot.detail.GoodsMoreBean;
import com.oblalio.jetpack.view.OWImageView;

import java.util.List;

import unnamed.AppUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MoreGoodsAdapter extends BaseQuickAdapter<GoodsMoreBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Compared case-insensitively with "1"; null or any other value takes the on-sale branch.
     */
    public String goodsType;

    public MoreGoodsAdapter(@Nullable List<GoodsMoreBean> data, String goodsType) {
        super(R.layout.more_goods_item_layout, data);
        this.goodsType = goodsType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsMoreBean item) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Bebas.ttf");
        OWImageView goodsImage = helper.getView(R.id.goodsImg);
        TextView goodsTag = helper.getView(R.id.tvOnce);
        TextView goodsPrice = helper.getView(R.id.tvLivePrice);
        TextView goodsState = helper.getView(R.id.tvCheckDetail);
        // A non-empty picture containing "http:" or "https:" loads unchanged and any other gets
        // "https:" prepended; an empty picture makes no load call.
        if (!TextUtils.isEmpty(item.getPicture())) {
            if (item.getPicture().contains("http:") || item.getPicture().contains("https:")) {
                goodsImage.loadBorderedImage(item.getPicture(), 5, 0f, 0);
            } else {
                goodsImage.loadBorderedImage("https:" + item.getPicture(), 5, 0f, 0);
            }
        }
        if (TextUtils.isEmpty(item.getSubTitle())) {
            // INVISIBLE, not GONE, keeps the tag's space so the name and price stay in place.
            goodsTag.setVisibility(View.INVISIBLE);
        } else {
            goodsTag.setVisibility(View.VISIBLE);
            goodsTag.setText(item.getSubTitle());
        }
        helper.setText(R.id.tvGoodsName, item.getTitle());
        goodsPrice.setTypeface(typeface);
        goodsPrice.setText(AppUtils.formatPrice("" + item.getPrice()));
        if ("1".equalsIgnoreCase(goodsType)) { // 待开卖的商品
            // The null check comes first so unboxing for the comparison with 0 can't throw. A
            // positive id, such as 42, shows "等待开卖" (waiting for sale) in red; otherwise the
            // button shows "开卖提醒" (sale reminder) in white.
            if (item.getLockGoodsId() != null && item.getLockGoodsId() > 0) {
                goodsState.setText("等待开卖");
                goodsState.setTextColor(getContext().getResources().getColor(R.color.colorFF5E6E));
                goodsState.setBackground(getContext().getResources().getDrawable(R.drawable.bg_search_style));
            } else {
                goodsState.setText("开卖提醒");
                goodsState.setTextColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                goodsState.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tablayout_text_new_style));
            }
        } else { // 在售
            // Goods with a non-zero state show delisted, on every platform.
            if (1 == item.getSalesPlatform()) { // 淘宝
                // State 0 shows "去购买" (go buy). The 淘宝 branch and the other-platform branch set
                // identical text and backgrounds.
                if (item.getState() == 0) {
                    goodsState.setText("去购买");
                    goodsState.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tablayout_text_new_style));
                } else {
                    goodsState.setText("已下架");
                    goodsState.setBackground(getContext().getResources().getDrawable(R.drawable.bg_host_live_has_focus_new_style));
                }
            } else {  // 其它
                if (item.getState() == 0) {
                    goodsState.setText("去购买");
                    goodsState.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tablayout_text_new_style));
                } else {
                    goodsState.setText("已下架");
                    goodsState.setBackground(getContext().getResources().getDrawable(R.drawable.bg_host_live_has_focus_new_style));
                }
            }
        }
    }
}
