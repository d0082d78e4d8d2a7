/*
 * Adapter that inflates the hot_live_forecast_goods_item_layout row for each FriendLocationList
 * entry; the constructor fixes that layout and passes the caller's list, which its annotation
 * allows to be null, to the base adapter.
 */
package com.oblalio.jetpack.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.FriendLocationList;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 直播预告商品
 */
public class HotLiveGoodsAdapter extends BaseQuickAdapter<FriendLocationList, BaseViewHolder> {

    public HotLiveGoodsAdapter(@Nullable List<FriendLocationList> data) {
        super(R.layout.hot_live_forecast_goods_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendLocationList item) {

    }
}
