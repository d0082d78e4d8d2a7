/*
 * Gives each DataList item a row from a fixed layout; convert writes nothing into the row, so
 * every row shows the layout exactly as it was inflated.
 */
package com.oblalio.jetpack.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.select.DataList;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchHostAdapter extends BaseQuickAdapter<DataList, BaseViewHolder> {
    public SearchHostAdapter(@Nullable List<DataList> data) {
        super(R.layout.search_host_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DataList item) {
    }
}
