/*
 * Lists past search entries, one per row, by writing each HistorySearch item's text into tvName;
 * the adapter holds no state and does no other binding.
 */
package com.oblalio.jetpack.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.search.HistorySearch;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchHistoryAdapter extends BaseQuickAdapter<HistorySearch, BaseViewHolder> {

    public SearchHistoryAdapter(@Nullable List<HistorySearch> data) {
        super(R.layout.history_search_textview_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HistorySearch item) {
        helper.setText(R.id.tvName, item.getText());
    }
}
