/*
 * Shows goods in a paged two-column staggered list, with pull-to-refresh, load-more, a filter
 * dropdown and a back-to-top button. The filter choices are kept in fields, and loadGoods sends
 * them together with the view model's page number. Refresh and filter confirmation reset the page
 * to 0, while load-more raises it by one. The observer in loadGoods replaces the list for page 0,
 * appends for later pages and always stops the refresh animation. The first load waits in lazyLoad
 * until the view exists and the fragment is visible, and the category list from loadFondSets is
 * handed to the filter dialog.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.oblalio.jetpack.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.oblalio.jetpack.adapter.LiveGoodsAdapter
import com.oblalio.jetpack.bean.Response
import com.oblalio.jetpack.bean.goodies.SentimentGoodsBean
import com.oblalio.jetpack.bean.user.FondSetBean
import com.oblalio.jetpack.ui.activity.GoodiesDetailActivity
import com.oblalio.jetpack.ui.activity.SearchNewActivity

class HotGoodsFragment : BaseFragment<GoodsViewModel, HotGoodsBinding>(){

    private var fondSetList: MutableList<FondSetBean>? = null
    private var filterDialog: FilterDialog? = null
    private var filterView: TextView? = null
    private var goodsAdapter: LiveGoodsAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var backToTopButton : FloatingActionButton? = null
    private var isViewCreated = false
    private var tabId = 0
    /**
     * Filter state from the dialog; no tags, tab 0, empty prices, zero followers and both flags
     * off are the values the confirm handler treats as no filter set.
     */
    private var selectedTags = ArrayList<String>()
    private var minPrice = ""
    private var maxPrice = ""
    private var minFollowerCount : Long = 0
    private var onlyLikeAnchor = false
    private var onlyOnlineAnchor = false
    /**
     * Cleared after the first lazyLoad, so the deferred initial load is scheduled only once.
     */
    private var firstLoad = true


    /**
     * Builds a fresh parameter map on every call from the current page and filter fields; the tags
     * travel as a separate argument.
     */
    private fun loadGoods(){
        val map = HashMap<String, Any>()
        map["pageNum"] = viewModel.pageNum
        map["tabId"] = tabId
        map["minPrice"] = minPrice
        map["maxPrice"] = maxPrice
        map["minFollowerCount"] = minFollowerCount
        map["onlyLikeAnchor"] = onlyLikeAnchor
        map["onlyOnlineAnchor"] = onlyOnlineAnchor
        viewModel.loadHotGoods(map, selectedTags).observe(viewLifecycleOwner
        ) { response: Response? ->
            if (response != null && response.code == 0) {
                showContent()
                val data =
                    response.toArray(SentimentGoodsBean::class.java)
                if (data != null) {
                    // Page 0 replaces whatever the adapter held, so a refresh or a new filter
                    // never mixes with old rows; an empty page 0 also installs the empty layout.
                    if (viewModel.currentPage() == 0) {
                        if (data.size > 0) {
                            goodsAdapter!!.setNewInstance(data)
                        } else {
                            goodsAdapter!!.setNewInstance(data)
                            goodsAdapter!!.setEmptyView(R.layout.common_empty_home_layout)
                        }
                    } else {
                        // On later pages, a non-empty page is appended and load-more is marked
                        // complete, while an empty one ends load-more.
                        if (data.size > 0) {
                            goodsAdapter!!.addData(data)
                            goodsAdapter!!.loadMoreModule.loadMoreComplete()
                        } else {
                            goodsAdapter!!.loadMoreModule.loadMoreEnd(false)
                        }
                    }
                } else {
                    // A null list ends load-more, just as an empty later page does.
                    goodsAdapter!!.loadMoreModule.loadMoreEnd(false)
                }
            } else {
                // On a failed or null reply, an empty list switches to the error view and marks
                // load-more failed; with rows already shown, load-more is ended instead and the
                // rows stay.
                if (goodsAdapter!!.itemCount == 0) {
                    showError()
                    goodsAdapter!!.loadMoreModule.loadMoreFail()
                } else {
                    goodsAdapter!!.loadMoreModule.loadMoreEnd(false)
                }
            }
            // Runs for every reply, success or not, so the pull-to-refresh spinner stops.
            binding.swipeLayout.finishRefresh(true)
        }
    }

    /**
     * 自定义回到顶部效果
     */
    private fun setupBackToTop() {
        backToTopButton!!.setOnClickListener {
            recyclerView!!.scrollToPosition(0)
        }
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findFirstVisibleItemPositions returns one position per span, two here, and only
                // the first span's entry is checked.
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager?
                val firstVisibleItemPositions =
                    layoutManager!!.findFirstVisibleItemPositions(null)

                if (firstVisibleItemPositions.size == 0) {
                    backToTopButton!!.hide()
                }


                val firstVisiblePosition = firstVisibleItemPositions[0]
                // Example: when span 0's first visible item is position 6 the button appears, and
                // when it is position 0 the button hides.
                if (firstVisiblePosition > 0) {
                    backToTopButton!!.show()
                } else {
                    backToTopButton!!.hide()
                }
            }
        })
    }

    private fun initViews() {
        filterView = binding.filterText
        backToTopButton = binding.backToTopButton
        recyclerView = binding.recyclerView
        setupBackToTop()
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.addItemDecoration(
            ListSpaceItemDecoration(
                25, true
            )
        )
        goodsAdapter = LiveGoodsAdapter(null)

        recyclerView!!.adapter = goodsAdapter
        binding.swipeLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            delayedRefresh()
        }
        // Load-more waits 500 ms, then skips the request while a pull-to-refresh is running so a
        // stray next page does not follow its page-0 reply; the view check covers the view being
        // destroyed during the delay.
        goodsAdapter!!.loadMoreModule.setOnLoadMoreListener {
            recyclerView!!.postDelayed(object : Runnable {
                override fun run() {
                    if (view == null) return
                    if (!binding.swipeLayout.isRefreshing) {
                        val currentPage = viewModel.currentPage()
                        viewModel.updatePage(currentPage + 1)
                        loadGoods()
                    }
                }
            }, 500)
        }
        goodsAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val bean = adapter.getItem(position) as SentimentGoodsBean
            GoodiesDetailActivity.startWithType(attachedActivity, bean.id, "2")
        }
        observeFondSets()
        binding.searchBar.setOnClickListener { v: View? ->
            TrackUtil.onEvent(attachedActivity, "search", "4_sousuo","")
            SearchNewActivity.start(attachedActivity)
        }
        filterView!!.setOnClickListener {
            showFilterDialog()
        }
    }

    private fun observeFondSets() {
        viewModel.loadFondSets().observe(
            viewLifecycleOwner, { response: Response? ->
                if (response != null && response.code == 0) {
                    fondSetList = response.toArray(FondSetBean::class.java)
                }
            })
    }

    /**
     * 切换筛选图标的选中状态
     */
    private fun toggleFilterIcon() {
        // Flips the selected state and swaps the icon to match; setBounds is needed because
        // setCompoundDrawables draws with the drawable's existing bounds.
        if (!filterView!!.isSelected) {
            filterView!!.isSelected = true
            val drawable = resources.getDrawable(R.mipmap.ic_screening_bright)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            filterView!!.setCompoundDrawables(null, null, drawable, null)
        } else {
            filterView!!.isSelected = false
            val drawable = resources.getDrawable(R.mipmap.ic_screening)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            filterView!!.setCompoundDrawables(null, null, drawable, null)
        }
    }

    private fun showFilterDialog() {
        // The dialog is built only once, so it receives fondSetList as it stands on the first
        // open.
        if (filterDialog == null) {
            filterDialog = FilterDialog(attachedActivity, "3", fondSetList)
        }
        filterDialog!!.showAsDropDown(binding.filterText)
        filterDialog!!.setOnNewConfirmListener { tags, tabId: Int, minPrice, maxPrice, minFollowerCount: Long, onlyLikeAnchor: Boolean, onlyOnlineAnchor: Boolean ->
            TrackUtil.onEvent(attachedActivity, "tab_streamer", "15_baokuanshaixuan","15")
            // The selected state is set to the opposite of the wanted one because toggleFilterIcon
            // flips it next. Example: with all filters cleared this sets true, and the toggle
            // turns it false with the plain icon; with any filter set this gives false, and the
            // toggle shows the bright icon.
            if (tags.size == 0 && tabId <= 0 &&
                TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)
                && minFollowerCount == 0L && !onlyLikeAnchor && !onlyOnlineAnchor
            ) {
                filterView!!.isSelected = true
            } else {
                filterView!!.isSelected = false
            }
            toggleFilterIcon()
            this.selectedTags = tags as ArrayList<String>
            this.tabId = tabId
            this.minPrice = minPrice
            this.maxPrice = maxPrice
            this.minFollowerCount = minFollowerCount
            this.onlyLikeAnchor = onlyLikeAnchor
            this.onlyOnlineAnchor = onlyOnlineAnchor
            // Resets to page 0 so the filtered results replace the current rows.
            viewModel.updatePage(0)  //重置
            loadGoods()
        }
    }

    /**
     * Waits 500 ms before reloading page 0, and skips the load if the view is gone by then.
     */
    private fun delayedRefresh() {
        binding.swipeLayout.postDelayed(object : Runnable {
            override fun run() {
                if (view == null) return
                viewModel.updatePage(0) //重置
                loadGoods()
            }
        }, 500)
    }

    override fun getLayoutId(): Int {
        return R.layout.hot_style_goods_fargment
    }

    /**
     * Loads only when the view is set up and the fragment is visible, and only once; later
     * visibility changes do nothing here.
     */
    override fun lazyLoad() {
        if (isViewCreated && isVisibleToUser) {
            if (firstLoad) {
                showLoading()
                binding.swipeLayout.postDelayed(object : Runnable {
                    override fun run() {
                        if (view == null) return
                        loadGoods()
                    }
                }, 500)
                firstLoad = false
            }
        }
    }

    /**
     * Reloads the page the view model currently holds without resetting it to 0.
     */
    override fun reloadData() {
        loadGoods()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        // Set after initViews so lazyLoad never loads before the adapter and listeners exist.
        isViewCreated = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
