/*
 * Binds followed anchors as avatar-and-nickname rows, with an optional cap on the number of rows
 * shown. setLimit stores the flag and the cap and notifies the list, and getItemCount then returns
 * at most limitCount.
 */
package com.oblalio.jetpack.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.user.UserSubscribeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyFocusAdapter extends BaseQuickAdapter<UserSubscribeBean, BaseViewHolder> {

    public boolean limited;
    public int limitCount = 4;

    public MyFocusAdapter(@Nullable List<UserSubscribeBean> data) {
        super(R.layout.hot_live_type_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserSubscribeBean item) {
        CircleImageView liveImg = helper.getView(R.id.liveTypeImg);
        // An empty avatar makes no load call; a value lacking "http" is prefixed with "https:".
        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (item.getAvatar().contains("http") || item.getAvatar().contains("https")) {
                ImageLoader.loadCircleImage(liveImg, item.getAvatar());
            } else {
                ImageLoader.loadCircleImage(liveImg, "https:" + item.getAvatar());
            }
        }
        helper.setText(R.id.tvType, item.getNickname());
    }

    public void setLimit(boolean limited, int limit) {
        this.limited = limited;
        this.limitCount = limit;
        // Notifying makes the RecyclerView re-read getItemCount, so the new cap applies at once.
        this.notifyDataSetChanged();
    }

    public void setLimitEnabled(boolean limited) {
        setLimit(limited, 4);
    }

    @Override
    public int getItemCount() {
        // With limited set and 10 items the list shows 4; with 2 items it shows 2.
        if (limited && super.getItemCount() > limitCount) {
            return limitCount;
        } else {
            return super.getItemCount();
        }
    }
}
