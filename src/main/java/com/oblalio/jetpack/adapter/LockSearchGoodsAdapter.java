/*
 * Binds goods search results for the lock flow, setting only each item's title in the goods name
 * view.
 */
package com.oblalio.jetpack.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.user.FondSetBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LockSearchGoodsAdapter extends BaseQuickAdapter<FondSetBean, BaseViewHolder> {
    public LockSearchGoodsAdapter(@Nullable List<FondSetBean> data) {
        super(R.layout.lock_search_goods_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FondSetBean item) {
        helper.setText(R.id.tvGoodsName, item.getTitle());
    }
}
