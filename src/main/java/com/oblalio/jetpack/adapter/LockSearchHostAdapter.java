/*
 * Binds anchor rows for a lock-search list with load-more support, showing the avatar, a rounded
 * platform tag and a selected or unselected look. An optional limit caps how many rows the
 * RecyclerView sees. setLimit or setLimitEnabled stores the limit and notifies the list, and
 * getItemCount then returns at most limitCount while the underlying data stays whole.
 */
package com.oblalio.jetpack.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.user.FondSetBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LockSearchHostAdapter extends BaseQuickAdapter<FondSetBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The row cap takes effect only while limited is true; setLimitEnabled resets it to 5.
     */
    public int limitCount = 5;
    public boolean limited;

    public LockSearchHostAdapter(@Nullable List<FondSetBean> data) {
        super(R.layout.lock_search_host_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FondSetBean item) {
        View lineV = helper.getView(R.id.lineView);
        ConstraintLayout constraintLayout = helper.getView(R.id.constraintLayout);
        CircleImageView liveImg = helper.getView(R.id.lockImg);
        TextView platform = helper.getView(R.id.tvPlatform);
        if (!TextUtils.isEmpty(item.getAvatar())) {
            if (item.getAvatar().contains("http") || item.getAvatar().contains("https")) {
                ImageLoader.loadCircleImage(liveImg, item.getAvatar());
            } else {
                ImageLoader.loadCircleImage(liveImg, "https:" + item.getAvatar());
            }
        }
        // Uses the round tag drawables; codes outside 1 to 4 leave the tag untouched.
        if (1 == item.getLivePlatform()) {
            platform.setText("淘宝");
            platform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_tb_round_new_style));
        } else if (2 == item.getLivePlatform()) {
            platform.setText("抖音");
            platform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_dy_round_new_style));
        } else if (3 == item.getLivePlatform()) {
            platform.setText("快手");
            platform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_ks_round_new_style));
        } else if (4 == item.getLivePlatform()) {
            platform.setText("京东");
            platform.setBackground(getContext().getResources().getDrawable(R.drawable.bg_hot_live_platform_jd_round_new_style));
        }
        // Selected rows show the indicator line, a white background and a red avatar border.
        // Unselected rows hide the line with INVISIBLE, which keeps its space so rows don't shift,
        // and use grey for both background and border.
        if (item.getSelected()) {
            lineV.setVisibility(View.VISIBLE);
            constraintLayout.setBackgroundColor(getContext().getResources().getColor(R.color.colorFFFFFF));
            liveImg.setBorderColor(getContext().getResources().getColor(R.color.colorFF5E6E));
        } else {
            lineV.setVisibility(View.INVISIBLE);
            constraintLayout.setBackgroundColor(getContext().getResources().getColor(R.color.colorEEEEEE));
            liveImg.setBorderColor(getContext().getResources().getColor(R.color.colorEEEEEE));
        }
    }

    public void setLimit(boolean limited, int limit) {
        this.limited = limited;
        this.limitCount = limit;
        // Makes the RecyclerView ask getItemCount again, so rows past the cap appear or disappear.
        this.notifyDataSetChanged();
    }

    public void setLimitEnabled(boolean limited) {
        setLimit(limited, 5);
    }

    @Override
    public int getItemCount() {
        // With limited set and 12 items, 12 > 5 gives 5 rows, while 3 items show all 3; when
        // limited is false the cap is ignored.
        if (limited && super.getItemCount() > limitCount) {
            return limitCount;
        } else {
            return super.getItemCount();
        }
    }
}
