/*
 * Binds hot search terms from HotSearch into rows showing the term text and a rank icon chosen by
 * the row's position.
 */
package com.oblalio.jetpack.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.search.HotSearch;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 热门搜索
 */
public class HotSearchAdapter extends BaseQuickAdapter<HotSearch, BaseViewHolder> {

    public HotSearchAdapter(@Nullable List<HotSearch> data) {
        super(R.layout.hot_search_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HotSearch item) {
        ImageView coverImg = helper.getView(R.id.coverOWImg);
        helper.setText(R.id.tvSName, item.getText());
        // The icon follows layout position, not the item, so position 0 shows ic_hot_1 and
        // position 9 shows ic_hot_10; positions from 10 on set no icon here. Moving or inserting
        // terms changes which icon a term gets once rows are bound again.
        if (helper.getLayoutPosition()==0){
            coverImg.setImageResource(R.mipmap.ic_hot_1);
        }else if (helper.getLayoutPosition()==1){
            coverImg.setImageResource(R.mipmap.ic_hot_2);
        }else if (helper.getLayoutPosition()==2){
            coverImg.setImageResource(R.mipmap.ic_hot_3);
        }else if (helper.getLayoutPosition()==3){
            coverImg.setImageResource(R.mipmap.ic_hot_4);
        }else if (helper.getLayoutPosition()==4){
            coverImg.setImageResource(R.mipmap.ic_hot_5);
        }else if (helper.getLayoutPosition()==5){
            coverImg.setImageResource(R.mipmap.ic_hot_6);
        }else if (helper.getLayoutPosition()==6){
            coverImg.setImageResource(R.mipmap.ic_hot_7);
        }else if (helper.getLayoutPosition()==7){
            coverImg.setImageResource(R.mipmap.ic_hot_8);
        }else if (helper.getLayoutPosition()==8){
            coverImg.setImageResource(R.mipmap.ic_hot_9);
        }else if (helper.getLayoutPosition()==9){
            coverImg.setImageResource(R.mipmap.ic_hot_10);
        }

    }
}
