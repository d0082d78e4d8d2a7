/*
 * Binds FondSetBean entries into type chips, each showing the entry's name and styled by its
 * selected flag.
 */
package com.oblalio.jetpack.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.user.FondSetBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HotLiveTypeAdapter extends BaseQuickAdapter<FondSetBean, BaseViewHolder> {

    public HotLiveTypeAdapter(@Nullable List<FondSetBean> data) {
        super(R.layout.hot_host_type_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FondSetBean item) {
        // The view must be an AppCompatTextView for the cast to succeed; after that it is used
        // only through TextView methods.
        final TextView tvType = (AppCompatTextView) helper.getView(R.id.tvType);
        tvType.setText(item.getName());
        // Both branches set the selected state, text color and background together, so a recycled
        // chip takes its whole look from the current item.
        if (item.getSelected()) {
            tvType.setSelected(true);
            tvType.setTextColor(getContext().getResources().getColor(R.color.colorFF5E6E));
            tvType.setBackground(getContext().getResources().getDrawable(R.drawable.common_bg_screening_bright_new_style));
        } else {
            tvType.setSelected(false);
            tvType.setTextColor(getContext().getResources().getColor(R.color.color333333));
            tvType.setBackground(getContext().getResources().getDrawable(R.drawable.common_bg_screening_default_new_style));
        }
    }
}
