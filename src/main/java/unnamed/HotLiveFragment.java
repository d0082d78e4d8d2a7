/*
 * Shows a paged two-column grid of live hosts with pull-to-refresh, load-more and a back-to-top
 * button. onActivityCreated builds the views, sets viewCreated and then calls lazyLoad, which
 * schedules the first load only once. Refresh and load-more both change the view model's page
 * number before calling loadData. loadData reads the current filters from the parent fragment and
 * sends them with that page number. When the result arrives, page 0 replaces the list, and any
 * later page is appended after hosts already shown are dropped, using the shared hostIds set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.oblalio.jetpack.R;
import com.oblalio.jetpack.adapter.HotLiveAdapter;
import com.oblalio.jetpack.bean.hot.HostLiveBean1;
import com.oblalio.jetpack.ui.activity.LiveDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HotLiveFragment extends BaseFragment<ResponseViewModel,FragmentHotLiveBinding> {

    /**
     * Cleared by lazyLoad as soon as the first load is scheduled, so later lazyLoad calls do
     * nothing.
     */
    public boolean needLoad = true;
    public ResponseViewModel viewModel;
    /**
     * lazyLoad checks this flag, so it stays false until initViews has filled the binding-backed
     * fields.
     */
    public boolean viewCreated;
    public List<HostLiveBean1> hosts = new ArrayList<>();
    /**
     * Ids of the hosts in the adapter. A non-empty page 0 resets it, and each later page adds to
     * it; loadData uses it to drop repeated hosts.
     */
    public Set<Integer> hostIds = new HashSet<>();
    public HotLiveAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public FloatingActionButton backToTopButton;
    public RecyclerView recyclerView;


    ////初始化在这里
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContent();
        initViews();
        // Set before lazyLoad, because lazyLoad returns without loading while viewCreated is
        // false.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity is the context for the grid layout manager and for opening the detail
        // screen.
        activity = this.getActivity();
    }

    @Override
    public void reloadData() {
        loadData();
    }

    private void initViews() {
        // Copies the base class's view model into this class's field, which loadData and the
        // load-more callback use.
        viewModel = super.viewModel;
        refreshLayout = binding.refreshLayout;
        backToTopButton = binding.backToTopButton;
        recyclerView = binding.recyclerView;
        bindScrollBehavior();
        recyclerView.setLayoutManager(new GridLayoutManager(activity,2));
        recyclerView.addItemDecoration(new GridSpaceDecoration(25,true));
        adapter = new HotLiveAdapter(null);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage();
        });
        // Load-more waits 500 ms, then moves to the next page (page 0 becomes 1) and loads it; the
        // response is appended, not used to replace the list.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() ->recyclerView.postDelayed(() ->  {
                        // The view can be destroyed during the delay; without this check,
                        // loadData's getViewLifecycleOwner call would throw.
                        if (getView() == null) return;
                        int page = viewModel.getPageNum();
                        viewModel.setPageNum(page + 1);
                        loadData();
                        }, 500));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HostLiveBean1 item = (HostLiveBean1) adapter.getItem(position);
            LiveDetailsActivity.start(activity,item.getId());
        });
    }

    /**
     * Setting page 0 sends the response down the replace branch, which also rebuilds hostIds.
     */
    private void reloadFirstPage() {
        binding.refreshLayout.postDelayed(()-> {
            if (getView() == null) return;
            viewModel.setPageNum(0);
            loadData();
        },500);
    }

    private void bindScrollBehavior() {
        backToTopButton.setOnClickListener(v -> recyclerView.scrollToPosition(0));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the GridLayoutManager set in initViews.
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                int position = manager.findFirstVisibleItemPosition();
                if (position == 0) {
                    backToTopButton.hide();
                }
                // Shown only once the first visible item is past the top; position 0 and
                // NO_POSITION (-1, an empty list) hide it.
                if (position > 0) {
                    backToTopButton.show();
                } else {
                    backToTopButton.hide();
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        if (viewCreated && isVisibleToUser && needLoad) {
            showLoading();
            binding.refreshLayout.postDelayed(() -> {
                if (getView() != null) loadData();
            }, 500);
            // Cleared right away rather than after the response, so calls made during the 500 ms
            // delay schedule no second load.
            needLoad = false;
        }
    }


    public void loadData() {
        // The parent must be a LiveFilterFragment or the cast throws. Filters are read on every
        // call, so a refresh uses the current choices.
        LiveFilterFragment parentFragment = (LiveFilterFragment) getParentFragment();
        Map<String,Object> params = new HashMap<>();
        params.put("minFollowerCount",parentFragment.getMinFollowerCount());
        params.put("onlyLikeAnchor",parentFragment.getOnlyLikeAnchor());
        params.put("timeRange",parentFragment.getTimeRange());
        params.put("pageNum",viewModel.pageNum);
        params.put("onlyOnlineAnchor",parentFragment.getOnlyOnlineAnchor());
        // The observer is bound to the view lifecycle, so responses arriving after the view is
        // destroyed are not delivered.
        viewModel.loadDataWithIds(params,parentFragment.getFilterIds()).observe(getViewLifecycleOwner(),(resp)->{
            if (resp != null && resp.getCode() == 0) {
                showContent();
                List<HostLiveBean1> responseData = resp.toArray(HostLiveBean1.class);

                if (responseData != null) {
                    if (viewModel.getPageNum() == 0) {
                        if (responseData.size() > 0) {
                            // Only a non-empty first page clears the ids. An empty one leaves the
                            // old ids and adapter items in place and shows the empty state.
                            hostIds.clear();
                            for (HostLiveBean1 hostBean : responseData) {
                                hostIds.add(hostBean.getId());
                            }
                            adapter.setNewInstance(responseData);
                        } else {
                            showEmpty("暂无匹配数据，为您推荐更多主播");
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                    } else {
                        // in case of duplications of items
                        if (responseData.size() > 0) {
                            // Drops repeats both from earlier pages and within this page. For
                            // example, with ids {1,2,3} and a page of [3,4,4], 3 and the second 4
                            // are removed and [4] is added.
                            Iterator<HostLiveBean1> iterator = responseData.iterator();
                            while (iterator.hasNext()) {
                                Integer id = iterator.next().getId();
                                if (hostIds.contains(id)) {
                                    iterator.remove();
                                } else {
                                    hostIds.add(id);
                                }
                            }
                            // If every item was a repeat, an empty list is added and
                            // loadMoreComplete still lets the next page load.
                            adapter.addData(responseData);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                    }
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
            } else {
                // A failed response shows the error view only when nothing is listed yet;
                // otherwise it ends load-more and keeps the current items.
                if (adapter.getItemCount() == 0) {
                    showError();
                    adapter.getLoadMoreModule().loadMoreFail();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
            }
            // Runs for every response, success or failure, so the pull-to-refresh indicator always
            // stops.
            refreshLayout.finishRefresh(true);
        });
    }

    public ResponseViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ResponseViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_live;
    }

}
