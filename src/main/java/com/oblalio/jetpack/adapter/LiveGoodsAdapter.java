/*
 * Binds live-stream goods rows in a BaseQuickAdapter list with load-more support. Each convert
 * call fills one item's image, price, sales count and title, then rebuilds the shared urls list
 * from the item's anchor avatars and hands it to the row's FlowLayout. The urls list and the
 * flowLayout field are reused across rows, so convert must set flowLayout and refill urls before
 * setupFlowLayout runs.
 */
package com.oblalio.jetpack.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.bean.goodies.SentimentGoodsBean;
import com.oblalio.jetpack.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveGoodsAdapter extends BaseQuickAdapter<SentimentGoodsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Holds the avatar URLs of the row being bound; it is cleared and refilled on every convert
     * call, not kept per item.
     */
    public List urls = new ArrayList();
    public FlowLayout flowLayout;

    public LiveGoodsAdapter(@Nullable List<SentimentGoodsBean> data) {
        super(R.layout.live_goods_item_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SentimentGoodsBean item) {
        // The price text uses the Bebas asset font, which is loaded again on each bind.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Bebas.ttf");
        flowLayout = helper.getView(R.id.flowLayout);
        ImageView liveGoodsImg = helper.getView(R.id.goodsImg);
        TextView liveGoodPriceTv = helper.getView(R.id.tvGoodsPrice);
        TextView liveGoodSalesTv = helper.getView(R.id.tvSales);
        liveGoodPriceTv.setTypeface(typeface);
        liveGoodPriceTv.setText(AppUtils.formatPrice(item.getPrice()+""));
        // A picture containing "http" is used unchanged, and any other value is treated as lacking
        // a scheme, so a value starting "//" gains the "https:" prefix. An empty or null picture
        // makes no load call.
        if (!TextUtils.isEmpty(item.getPicture())) {
            if (item.getPicture().contains("https") || item.getPicture().contains("http")) {
                ImageLoader.loadImage(liveGoodsImg, item.getPicture());
            } else {
                ImageLoader.loadImage(liveGoodsImg, "https:" + item.getPicture());
            }
        }
        // The label is hidden when the count is null, empty or exactly "0"; a count of "12" shows
        // "销量 12" (sales 12).
        if (!"0".equalsIgnoreCase(item.getSellCount()) && !TextUtils.isEmpty(item.getSellCount())) {
            liveGoodSalesTv.setVisibility(View.VISIBLE);
            liveGoodSalesTv.setText("销量 " + item.getSellCount());
        } else {
            liveGoodSalesTv.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvGoodsName, item.getTitle());
        // Empties the shared list so the previous row's avatars don't carry over.
        urls.removeAll(urls);
        if (item.getAnchorList() != null && item.getAnchorList().size() > 0) {
            for (int i=0; i<item.getAnchorList().size(); i++) {
                // Avatars containing "https:" or "http:" are added as they are; any other avatar
                // gets "https:" in front before it is added.
                if (item.getAnchorList().get(i).getAvatar().contains("https:")
                || item.getAnchorList().get(i).getAvatar().contains("http:")) {
                    urls.add(item.getAnchorList().get(i).getAvatar());
                } else {
                    String url = "https:" + item.getAnchorList().get(i).getAvatar();
                    urls.add(url);
                }
            }
        }
        setupFlowLayout();
    }

    /**
     * Relies on convert having just set flowLayout and urls for the current row.
     */
    private void setupFlowLayout() {
        flowLayout.setSpWidth(30);
        flowLayout.setUrls(urls);
    }
}
