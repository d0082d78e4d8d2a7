/*
 * Shows a list of plain strings, one per row, by writing each string into the row's tvName view;
 * the adapter holds no state and does no other binding.
 */
package com.oblalio.jetpack.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchContentAdapter(@Nullable List<String> data) {
        super(R.layout.search_content_item_layout, data);
    }

    @Override
    public void convert(@NonNull  BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName, item);
    }
}
