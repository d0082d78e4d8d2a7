/*
 * Binds each SearchGoods result to a goods card with a picture, title, raw price text and a
 * FlowLayout strip of anchor avatars. convert stores the row's FlowLayout in a field and refills
 * the avatarUrls list, then showAvatars hands both on. showAvatars must therefore only run after
 * convert has set them for the same row.
 */
package com.oblalio.jetpack.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.search.SearchGoods;
import com.oblalio.jetpack.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchGoodsAdapter extends BaseQuickAdapter<SearchGoods, BaseViewHolder>
        implements LoadMoreModule {
    public FlowLayout flowLayout;
    public List avatarUrls = new ArrayList<String>();


    public SearchGoodsAdapter(@Nullable List<SearchGoods> data) {
        super(R.layout.live_goods_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchGoods item) {
        ImageView ivGoodsImg = helper.getView(R.id.goodsImg);
        TextView tvGoodsPrice = helper.getView(R.id.tvGoodsPrice);
        flowLayout = helper.getView(R.id.flowLayout);
        // The price is shown in its plain string form with no formatting.
        tvGoodsPrice.setText(item.getPrice() + "");
        if (!TextUtils.isEmpty(item.getPicture())) {
            if (!item.getPicture().contains("http")&&!item.getPicture().contains("https")){
                ImageLoader.loadImage(ivGoodsImg,  "https:"+item.getPicture());
            }else {
                ImageLoader.loadImage(ivGoodsImg, item.getPicture());
            }
        }
        helper.setText(R.id.tvGoodsName, item.getTitle());
        //添加头像
        avatarUrls.removeAll(avatarUrls);
        // A null or empty anchor list leaves avatarUrls empty, so the strip receives an empty
        // list. Each anchor that is present must have a non-null avatar, because contains is
        // called on it.
        if (item.getAnchorList() != null && item.getAnchorList().size() > 0) {
            for (int i = 0; i < item.getAnchorList().size(); i++) {
                if (!item.getAnchorList().get(i).getAvatar().contains("https")
                        && !item.getAnchorList().get(i).getAvatar().contains("http")) {
                    String avatar = "https:" + item.getAnchorList().get(i).getAvatar();
                    avatarUrls.add(avatar);
                } else {
                    avatarUrls.add(item.getAnchorList().get(i).getAvatar());
                }
            }
        }
        showAvatars();
    }

    private void showAvatars() {
        // This card passes 18 to setSpWidth, where the all-goods row passes 24.
        flowLayout.setSpWidth(18);
        flowLayout.setUrls(avatarUrls);
    }
}
