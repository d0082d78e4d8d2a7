/*
 * Binds anchor-name chips, showing each item's nickname styled by its selected flag.
 */
package com.oblalio.jetpack.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.user.FondSetBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MoreHostAdapter extends BaseQuickAdapter<FondSetBean, BaseViewHolder> {

    public MoreHostAdapter(@Nullable List<FondSetBean> data) {
        super(R.layout.fond_type_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FondSetBean item) {
        TextView nameTv = helper.getView(R.id.tvName);
        helper.setText(R.id.tvName, item.getNickname());
        // Sets the view's selected state along with explicit colors and backgrounds, white on
        // accent or dark on grey, so both drawable state and direct styling follow getSelected.
        if (item.getSelected()) {
            nameTv.setSelected(true);
            nameTv.setTextColor(getContext().getResources().getColor(R.color.colorFFFFFF));
            nameTv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_tablayout_text_new_style));
        } else {
            nameTv.setSelected(false);
            nameTv.setTextColor(getContext().getResources().getColor(R.color.color333333));
            nameTv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_fond_item_f5f5f5_new_style));
        }
    }
}
