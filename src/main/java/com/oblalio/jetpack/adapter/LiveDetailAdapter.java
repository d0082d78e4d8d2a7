/*
 * Binds live-session rows from LiveList, each showing a bordered cover, title, start time and a
 * horizontal strip of that session's goods. The strip gets a fresh layout manager and a
 * LiveDetailPictureAdapter with a footer on each bind, and taps inside it go out through two
 * listener fields the host sets through the setters below. The Activity given to the constructor
 * supplies the layout manager's context and the inflater for the footer.
 */
package com.oblalio.jetpack.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.hot.detail.GoodsList;
import com.oblalio.jetpack.bean.hot.detail.LiveList;
import com.oblalio.jetpack.view.OWImageView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.TimeFormatUtils;

public class LiveDetailAdapter extends BaseQuickAdapter<LiveList, BaseViewHolder> implements LoadMoreModule {
    /**
     * Must be non-null before any row with goods binds, since it builds the layout manager and
     * inflates the footer.
     */
    public Activity activity;
    /**
     * Read when a tap happens, not when a row binds, so a listener set after rows are shown still
     * takes effect; a null listener makes the tap do nothing.
     */
    public OnMoreClickListener moreClickListener;
    public OnPictureClickListener pictureClickListener;

    public LiveDetailAdapter(@Nullable List<LiveList> data, Activity activity) {
        super(R.layout.live_detail_item_layout, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveList item) {
        final OWImageView coverImg = helper.getView(R.id.coverImg);
        final TextView tvStudioName = helper.getView(R.id.tvStudioName);
        final TextView tvTime = helper.getView(R.id.tvTime);
        final RecyclerView recyclerView = helper.getView(R.id.moreRecyclerView);

        // Only a null cover is skipped; a value without "https" or "http" gets "https:" put in
        // front.
        if (null != item.getCoverImage()) {
            if (item.getCoverImage().contains("https") || item.getCoverImage().contains("http")) {
                coverImg.loadBorderedImage(item.getCoverImage(), 5, 0f, 0);
            } else {
                coverImg.loadBorderedImage("https:" + item.getCoverImage(), 5, 0f, 0);
            }
        }

        if (!TextUtils.isEmpty(item.getTitle())) {
            tvStudioName.setVisibility(View.VISIBLE);
            tvStudioName.setText(item.getTitle());
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            tvStudioName.setVisibility(View.INVISIBLE);
        }

        // A start time of 0 means none is set, and the label is hidden.
        if (item.getStartTime() > 0) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeFormatUtils.formatDateMinute(item.getStartTime()) + " 开播");
        } else {
            tvTime.setVisibility(View.INVISIBLE);
        }

        bindGoodsList(item, recyclerView);
    }

    private void bindGoodsList(final LiveList item, RecyclerView recyclerView) {
        // A null or empty list hides the strip but keeps its space.
        if (null != item.getGoodsList() && item.getGoodsList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager templateManager = new LinearLayoutManager(activity);
            templateManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(templateManager);

            // The inner adapter starts empty and gets this row's goods list once it is attached.
            BaseQuickAdapter<GoodsList, BaseViewHolder> hotLiveTemplateAdapter = new LiveDetailPictureAdapter(null);
            View view = activity.getLayoutInflater().inflate(R.layout.live_detail_footer_layout, recyclerView, false);
            // The footer is inflated with the strip as parent but not attached to it, so the
            // adapter can place it after the goods.
            hotLiveTemplateAdapter.addFooterView(view);

            recyclerView.setAdapter(hotLiveTemplateAdapter);
            hotLiveTemplateAdapter.setNewInstance(item.getGoodsList());
            // Any goods tap reports this row's whole list, not the tapped position; item is final
            // so the lambda can keep it.
            hotLiveTemplateAdapter.setOnItemClickListener((adapter, view1, position) -> {
                if (null != pictureClickListener) {
                    pictureClickListener.onPictureClick(item.getGoodsList());
                }
            });

            View tvMoreLook = view.findViewById(R.id.tvMore);
            tvMoreLook.setOnClickListener(view1 -> {
                if (null != moreClickListener) {
                    // Passes this row's id, captured at bind time, along with the tapped view.
                    moreClickListener.onMoreClick(view1, item.getId());
                }
            });
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnMoreClickListener(OnMoreClickListener clickListener) {
        this.moreClickListener = clickListener;
    }

    public void setOnPictureClickListener(OnPictureClickListener clickListener) {
        this.pictureClickListener = clickListener;
    }

    public interface OnPictureClickListener {
        void onPictureClick(List<GoodsList> goodsList);
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int liveStudioId);
    }
}
