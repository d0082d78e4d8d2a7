/*
 * Shows one anchor's goods in a two-column staggered list with keyword search, a tab and price
 * filter popup, and paged loading. Every load goes through loadGoods, which builds the request
 * from the search text, the filter fields and the view model's page number. Callers set the page
 * to 0 to start over, and the load-more listener raises it so the next page is appended. lazyLoad
 * starts the first load only once the views exist and the fragment is visible. Item taps open a
 * detail screen, while the snap-up button hands the item's links to an external app according to
 * its platform type.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.oblalio.jetpack.R;
import com.oblalio.jetpack.adapter.HostISLiveAdapter;
import com.oblalio.jetpack.bean.hot.detail.AllGoodsBean1;
import com.oblalio.jetpack.bean.hot.detail.GoodsInfosBean;
import com.oblalio.jetpack.bean.user.FondSetBean;
import com.oblalio.jetpack.ui.activity.GoodiesDetailActivity;
import com.oblalio.jetpack.ui.activity.LiveDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListFragment extends BaseFragment<LiveDetailsViewModel, HostAllGoodsBinding> {

    public RecyclerView recyclerView;
    public AppCompatEditText searchEdit;
    public HostISLiveAdapter hostAdapter;

    /**
     * hasCreated is set only after initViews, and needLoad is cleared after the first scheduled
     * load, so lazyLoad loads at most once.
     */
    public boolean hasCreated;
    public boolean needLoad = true;

    public HostScreeningPopup filterDialog;
    public TextView filterView;
    /**
     * Filter values are sent with every load and stay as they are until the popup confirms new
     * ones.
     */
    public int tabId;
    public String minPrice = "";
    public String maxPrice = "";
    // 标签列表
    public List<FondSetBean> fondList;
    public ImageView clearButton;

    public static Fragment newInstance() {
        return new GoodsListFragment();
    }

    /**
     * Shows a toast and logs an event, then picks links by platform type. Types 1, 2 and 4 each
     * open a different app package through AppUtils.openApp, and any other type does nothing
     * beyond the toast. Type 1 opens nothing when detailUrl is empty.
     */
    private void jumpToProduct(String detailUrl, String platformId, int type, String extId) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show("我们正在努力跳转");
        TrackUtil.onEvent(activity, "tab_streamer_1", "26_zhuboquqianggou", "26");
        if (1 == type) {
            if (!TextUtils.isEmpty(detailUrl)) {
                if (detailUrl.contains("http") || detailUrl.contains("https")) {

                } else {
                    detailUrl = "https:" + detailUrl;
                }
                // A second link is built from extId, and openApp receives both links together with
                // the package name.
                String url = "https://item.taobao.com/item.htm?id=" + extId + "&ns=1&abbucket=1#detail";
                AppUtils.openApp(activity, detailUrl, url, "com.taobao.taobao");
            }
        } else if (2 == type) {
            String url = "https://haohuo.jinritemai.com/views/product/item2?id=" + platformId;
            AppUtils.openApp(activity, url, "com.ss.android.article.news");
        } else if (4 == type) {
            //京东

            String webUrl = TextUtils.isEmpty(detailUrl) ? "openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22" + extId + "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D"
                    : "openApp.jdMobile://virtual?params={\"category\":\"jump\",\"des\":\"m\",\"url\":\"%s\",\"keplerID\":\"0\",\"keplerFrom\":\"1\",\"kepler_param\":{\"source\":\"kepler-open\",\"channel\":\"\"},\"union_open\":\"union_cps\"}";
            // Only the second template has a %s placeholder, so formatting happens only when
            // detailUrl is non-empty. With an empty detailUrl, the first template already carries
            // extId.
            if (!TextUtils.isEmpty(detailUrl)) {
                webUrl = String.format(webUrl, detailUrl);
            }
            String url = "https://item.m.jd.com/product/" + extId + ".html?wxa_abtest=o&ad_od=share&utm_source=androidapp&utm_medium=appshare&utm_campaign=t_335139774&utm_term=CopyURL";
            AppUtils.openApp(activity, webUrl, url, "com.jingdong.app.mall");
        }
    }

    /**
     * Runs only when views exist, the fragment is visible and needLoad is still set. needLoad is
     * cleared at once, so later visibility changes don't queue more loads.
     */
    @Override
    public void lazyLoad() {
        if (hasCreated) {
            if (isVisibleToUser) {
                if (needLoad) {
                    showLoading();
                    recyclerView.postDelayed(() -> {
                        // The 200 ms delay can outlive the view. loadGoods calls
                        // getViewLifecycleOwner, which throws once the view is gone, so the load
                        // is dropped when getView() is null.
                        if (getView() == null) return;
                        loadGoods();
                    }, 200);
                    needLoad = false;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.host_all_goods_fragment_layout;
    }

    /**
     * The popup is created on first use with the tag list held at that moment. On confirm, the
     * chosen tab and price bounds replace the fields and the list reloads from page 0.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new HostScreeningPopup(activity, fondList);
        }
        filterDialog.showAt(binding.tvScreening);
        filterDialog.setOnHostConfirmListener((selectedId, min, max) -> {
            // Sets the selection to the opposite of the wanted state because toggleFilterIcon
            // flips it. With any tab or price chosen, the view ends selected with the bright icon;
            // with none, it ends unselected with the plain icon.
            if (selectedId > 0 || !TextUtils.isEmpty(min) || !TextUtils.isEmpty(max)) {
                filterView.setSelected(false);
            } else {
                filterView.setSelected(true);
            }
            toggleFilterIcon();
            tabId = selectedId;
            minPrice = min;
            maxPrice = max;
            viewModel.setPageNum(0);
            loadGoods();
        });
    }

    /**
     * Flips filterView's selected state and swaps its right-hand drawable to match. Bounds must be
     * set because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the
     * drawable's existing bounds.
     */
    private void toggleFilterIcon() {
        if (!filterView.isSelected()) {
            filterView.setSelected(true);
            Drawable nav_up = getResources().getDrawable(R.mipmap.ic_screening_bright);  //选中
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            filterView.setCompoundDrawables(null, null, nav_up, null);

        } else {
            filterView.setSelected(false);
            Drawable nav_up = getResources().getDrawable(R.mipmap.ic_screening);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            filterView.setCompoundDrawables(null,null, nav_up, null);
        }
    }

    /**
     * Casts the host activity to LiveDetailsActivity to get the anchor id, so this fragment must
     * live inside that activity. The request uses the current pageNum, so callers set or bump the
     * page before calling.
     */
    private void loadGoods() {
        int hostId = ((LiveDetailsActivity) activity).getHostId();
        String keyword = searchEdit.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("anchorId", hostId);
        map.put("keyword", keyword);
        map.put("maxPrice", maxPrice);
        map.put("minPrice", minPrice);
        map.put("pageNum", viewModel.pageNum);
        map.put("tabId", tabId);
        viewModel.getAnchorGoods(map).observe(getViewLifecycleOwner(), response -> {
            // On failure with no items yet shown, the error state appears and load-more is marked
            // failed. If items are already shown, paging just ends and the loaded items stay.
            if (response == null || response.getCode() != 0) {
                if (hostAdapter.getItemCount() == 0) {
                    showError();
                    hostAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    hostAdapter.getLoadMoreModule().loadMoreEnd();
                }
                return;
            }
            showContent();
            AllGoodsBean1 goodsBean = response.toBean(AllGoodsBean1.class);
            // Page 0 replaces the list and later pages append. An empty later page ends paging.
            if (goodsBean.getDataList() != null) {
                if (viewModel.getPageNum() == 0) {
                    // Both branches replace the list; an empty first page additionally installs an
                    // empty view with a tip text and ends paging.
                    if (goodsBean.getDataList().size() > 0) {
                        hostAdapter.setNewInstance(goodsBean.getDataList());
                    } else {
                        hostAdapter.setNewInstance(goodsBean.getDataList());
                        /***--空页面--***/
                        View viewEmpty = getLayoutInflater().inflate(R.layout.common_empty_home_layout, recyclerView, false);
                        TextView emptyText = viewEmpty.findViewById(R.id.tv_tip_empty);
                        emptyText.setText("暂时莫有商品哦~");
                        hostAdapter.setEmptyView(viewEmpty);
                        /***--空页面--***/
                        hostAdapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                } else {
                    if (goodsBean.getDataList().size() > 0) {
                        hostAdapter.addData(goodsBean.getDataList());
                        hostAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        hostAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            } else {
                // A null data list ends paging on any page.
                hostAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        });
    }

    /**
     * Views and listeners must exist and hasCreated must be set before lazyLoad, which checks that
     * flag and posts on recyclerView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContent();
        initViews();
        hasCreated = true;
        lazyLoad();
        observeFondList();
    }

    private void initViews() {
        clearButton = binding.ivClear;
        recyclerView = binding.rvGoods;
        searchEdit = binding.etSearch;
        filterView = binding.tvScreening;
        // Two vertical columns; items of different heights are staggered.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new ListSpaceItemDecoration(25, true));
        hostAdapter = new HostISLiveAdapter(null);
        recyclerView.setAdapter(hostAdapter);
        // Load-more bumps pageNum before loading, so after page 0 the next request carries 1. The
        // 200 ms delay and null-view check work as in lazyLoad.
        hostAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            recyclerView.postDelayed(() -> {
                if (getView() == null) return;
                int page = viewModel.getPageNum();
                viewModel.pageNum = (page + 1);
                loadGoods();
            }, 200);
        });
        // Registering tvSnapUp makes taps on it reach the child click listener instead of the item
        // click listener.
        hostAdapter.addChildClickViewIds(R.id.tvSnapUp);
        hostAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsInfosBean goodsBean = (GoodsInfosBean) adapter.getItem(position);
            jumpToProduct(goodsBean.getDetailUrl(), goodsBean.getSalesPlatformId(), goodsBean.getSalesPlatform(), goodsBean.getExtId());
        });
        hostAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsInfosBean goodsBean = (GoodsInfosBean) adapter.getItem(position);
            GoodiesDetailActivity.start(activity, goodsBean.getId());
        });
        //搜索按钮点击监听
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard search action hides the keyboard and rejects empty or one-character
            // keywords with a toast; otherwise it reloads from page 0. Returning true marks the
            // action as handled.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = searchEdit.getText().toString().trim();
                AppUtils.hideSoftInput(v);
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.show("请输入搜索的内容");
                    return false;
                }
                if (keyword.length() == 1) {
                    ToastUtils.show("为了精准搜索，请输入更多信息");
                    return false;
                }
                viewModel.setPageNum(0);
                loadGoods();
                return true;
            }
            return false;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text shows the clear button. Emptying the field, for example by deleting the
                // last character, hides the button and reloads page 0 with an empty keyword.
                // Typing alone never loads.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                    viewModel.setPageNum(0);
                    loadGoods();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //"清除内容"按钮
        clearButton.setOnClickListener(view -> {
            // setText("") first runs the watcher's empty-text branch, which resets the page to 0
            // before this call loads.
            if (view.getVisibility() == View.VISIBLE) {
                searchEdit.setText("");
                clearButton.setVisibility(View.GONE);
                loadGoods();
            }
        });

        binding.tvScreening.setOnClickListener(view -> {
            showFilterDialog();
        });
    }

    /**
     * Keeps the latest successful tag list for the filter popup; failed responses leave the
     * previous list in place.
     */
    private void observeFondList() {
        viewModel.getFondSetList().observe(getViewLifecycleOwner(), response -> {
            if (response != null && response.getCode() == 0) {
                fondList = response.toArray(FondSetBean.class);
            }
        });
    }
}
