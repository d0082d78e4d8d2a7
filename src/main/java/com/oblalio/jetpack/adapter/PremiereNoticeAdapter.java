/*
 * Binds each PremiereList entry to a notice row showing four things: a sentence naming the
 * followed streamer who went live, the creation time formatted to the minute, a bordered image,
 * and the title followed by " >>". Implementing LoadMoreModule lets the base adapter add further
 * pages at the end of the list.
 */
package com.oblalio.jetpack.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.msg.PremiereList;
import com.oblalio.jetpack.view.OWImageView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.TimeFormatUtils;

public class PremiereNoticeAdapter extends BaseQuickAdapter<PremiereList, BaseViewHolder> implements
        LoadMoreModule {


    public PremiereNoticeAdapter(@Nullable List<PremiereList> data) {
        super(R.layout.premiere_notice_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PremiereList item) {
        AppCompatTextView tvPremiere = helper.getView(R.id.tvPremiere);
        AppCompatTextView tvDate = helper.getView(R.id.tvDate);
        OWImageView imageView = helper.getView(R.id.coverImg);
        AppCompatTextView tvName = helper.getView(R.id.tvName);
        tvPremiere.setText("你关注的"+item.getNickname()+"开播了");
        tvDate.setText(TimeFormatUtils.formatDateMinute(item.getCreateTime()));

        // The image here comes from the avatar field, not a cover. A value containing neither
        // scheme text is prefixed with "https:". An empty one loads nothing and keeps the reused
        // view's image.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (!item.getAvatar().contains("http")&&!item.getAvatar().contains("https")){
                imageView.loadBorderedImage("https:"+item.getAvatar(), 5,0,0);
            }else {
                imageView.loadBorderedImage(item.getAvatar(), 5,0,0);
            }
        }
        tvName.setText(item.getTitle()+" >>");
    }

}
