/*
 * Binds each GoodsList entry into a picture cell, loading its image in a bordered style through
 * the custom image view; LiveDetailAdapter uses it for each session's goods strip.
 */
package com.oblalio.jetpack.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.hot.detail.GoodsList;
import com.oblalio.jetpack.view.OWImageView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveDetailPictureAdapter extends BaseQuickAdapter<GoodsList, BaseViewHolder> {

    public LiveDetailPictureAdapter(@Nullable List<GoodsList> data) {
        super(R.layout.live_detail_picture_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsList item) {
        OWImageView goodsImg = helper.getView(R.id.pImg);
        // getPicture() is read without a null check; a value containing neither "https:" nor
        // "http:" gets "https:" put in front.
        if (item.getPicture().contains("https:") || item.getPicture().contains("http:")) {
            goodsImg.loadBorderedImage(item.getPicture(), 5, 0f, 0);
        } else {
            goodsImg.loadBorderedImage("https:" + item.getPicture(), 5, 0f, 0);
        }
    }
}
