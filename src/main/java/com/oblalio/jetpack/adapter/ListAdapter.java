/*
 * Adapter for Login items in a list whose row layout id is passed in by the caller rather than
 * fixed in the class.
 */
package com.oblalio.jetpack.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.bean.Login;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListAdapter extends BaseQuickAdapter<Login, BaseViewHolder> {

    public ListAdapter(int layoutResId, @Nullable List<Login> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Login login) {

    }
}
