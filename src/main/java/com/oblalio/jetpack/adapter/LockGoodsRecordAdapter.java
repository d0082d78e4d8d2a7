/*
 * Binds locked-goods record rows. Each row shows the goods keyword and picture, the first anchor's
 * name and avatar, and a buy button whose text, color and background depend on the item's hit
 * flag. A missing picture falls back to a placeholder mipmap.
 */
package com.oblalio.jetpack.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.lock.LockGoodsRecord;
import com.oblalio.jetpack.view.OWImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LockGoodsRecordAdapter extends BaseQuickAdapter<LockGoodsRecord, BaseViewHolder> {

    public List records = new ArrayList();

    public LockGoodsRecordAdapter(@Nullable List<LockGoodsRecord> records) {
        super(R.layout.lock_goods_record_item_layout, records);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LockGoodsRecord item) {
        CircleImageView liveImg = helper.getView(R.id.ciImageView);
        OWImageView goodsImg = helper.getView(R.id.goodsOwImg);
        TextView buyStatus = helper.getView(R.id.tvBuy);
        TextView hostName = helper.getView(R.id.hostName);
        helper.setText(R.id.tvGoodsName, item.getGoodsKeyword());
        // A picture containing "http:" or "https:" is loaded as it is, and any other non-empty
        // value gets "https:" prepended; the 5, 0f, 0 arguments match those the other goods
        // adapters pass.
        if (!TextUtils.isEmpty(item.getPicture())) {
            if (item.getPicture().contains("http:") || item.getPicture().contains("https:")) {
                goodsImg.loadBorderedImage(item.getPicture(), 5, 0f, 0);
            } else {
                goodsImg.loadBorderedImage("https:" + item.getPicture(), 5, 0f, 0);
            }
        } else {
            goodsImg.setImageResource(R.mipmap.bg_goods_placeholder);
        }
        // Only the first anchor is shown; with none, the name is empty and the avatar a placeholder.
        if (item.getAnchors() != null && item.getAnchors().size() > 0) {
            hostName.setText(item.getAnchors().get(0).getAnchorKeyword());
            // An anchor with an empty avatar leaves the avatar view untouched, unlike the
            // no-anchor case, which sets the placeholder.
            if (!TextUtils.isEmpty(item.getAnchors().get(0).getAvatar())) {
                // Avatars containing "http" are used directly; others are taken as lacking a
                // scheme and get "https:" in front.
                if (item.getAnchors().get(0).getAvatar().contains("http") || item.getAnchors().get(0).getAvatar().contains("https")) {
                    ImageLoader.loadCircleImage(liveImg, item.getAnchors().get(0).getAvatar());
                } else {
                    ImageLoader.loadCircleImage(liveImg, "https:" + item.getAnchors().get(0).getAvatar());
                }
            }
        } else {
            hostName.setText("");
            liveImg.setImageResource(R.mipmap.bg_goods_placeholder);
        }
        // Hit items show "去抢购 >" (go snap it up) in red with the buy background, and the rest show
        // "等待开卖" (waiting for sale) in orange. Both branches set the text, color and background,
        // so a recycled row never keeps the other state's look.
        if (item.getHit()) {
            buyStatus.setText("去抢购 >");
            buyStatus.setTextColor(getContext().getResources().getColor(R.color.colorFF5E6E));
            buyStatus.setBackground(getContext().getDrawable(R.drawable.on_sale_remind_buy_new_style));
        } else {
            buyStatus.setText("等待开卖");
            buyStatus.setTextColor(getContext().getResources().getColor(R.color.colorFE8929));
            buyStatus.setBackground(getContext().getDrawable(R.drawable.on_sale_remind_new_style));
        }
    }
}
