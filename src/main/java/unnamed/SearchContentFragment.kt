/*
 * Shows search results for one keyword: a list of matching hosts above a two-column grid of
 * matching goods, plus a recommended-goods grid when the first goods page is empty.
 * onActivityCreated builds the views and adapters first, then records the keyword and starts the
 * host and goods requests, each answered through LiveData observed on the view lifecycle. The sort
 * and filter fields and viewModel's page number form the shared state that loadGoods turns into
 * request parameters. The tab clicks, the filter popup and load-more each change that state and
 * then call loadGoods again; page 0 replaces the grid and later pages append to it.
 */
package unnamed

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.oblalio.jetpack.R
import com.oblalio.jetpack.adapter.SearchAllGoodsAdapter
import com.oblalio.jetpack.adapter.SearchLiveHostAdapter
import com.oblalio.jetpack.bean.search.SearchGoodsAll
import com.oblalio.jetpack.bean.search.SearchGoodsNewBean
import com.oblalio.jetpack.bean.search.SearchHost
import com.oblalio.jetpack.bean.search.SearchHostNewBean
import com.oblalio.jetpack.bean.user.HomeMsg
import com.oblalio.jetpack.ui.activity.GoodiesDetailActivity
import com.oblalio.jetpack.ui.activity.GoodsDetailsActivity
import com.oblalio.jetpack.ui.activity.LiveDetailsActivity

/**
 * Acts as the click listener for the five header and retry views registered in initViews; onClick
 * dispatches on the view id.
 */
class SearchContentFragment() : BaseFragment<SearchViewModel, SearchContentBinding>(), View.OnClickListener {
    /** The keyword and request id go in the arguments, so that a recreated fragment keeps them. */
    constructor(contentStr: String, requestId: String) : this() {
        arguments = Bundle().apply {
            putString("contentStr", contentStr)
            putString("requestId", requestId)
        }
    }

    /**
     * Read from the arguments on each access rather than stored; requireArguments() throws if the
     * fragment has no arguments bundle, and an absent key yields the empty string.
     */
    private val contentStr: String get() = requireArguments().getString("contentStr", "")
    private val requestId: String get() = requireArguments().getString("requestId", "")

    /**
     * Passed to the host adapter only when more than one host arrives, and never reassigned.
     */
    private val limitHostsEnabled = true

    /**
     * Starts true; toggleHostExpand turns the host limit off while this is true and back on while
     * it is false, flipping it on each tap.
     */
    private var hostExpanded = true

    /**
     * These filter and sort values go into every goods request built by loadGoods; their initial
     * values are the ones resetFilters restores.
     */
    var filterTags: ArrayList<String> = ArrayList()
    var minPrice: String = ""
    var maxPrice: String = ""
    var minFollowerCount: Long = 0
    var onlyLikeAnchor: Boolean = false
    var onlyOnlineAnchor: Boolean = false
    /**
     * Empty for the default order, or "price ASC" / "price DESC" as set by toggleSortByPrice.
     */
    var sortOrder: String = ""

    /**
     * Backs the separate recommended-goods grid shown when the first goods page comes back empty;
     * only observeHotGoods fills it.
     */
    private var emptyAdapter: SearchAllGoodsAdapter? = null
    private var rootLayout: ConstraintLayout? = null
    /**
     * Only set when the retry text is tapped, so showLoadFailed finds it null until the first
     * retry.
     */
    private var loadingAnimation: AnimationDrawable? = null
    private var loadingText: TextView? = null
    private var loadingImage: ImageView? = null
    private var screeningIcon: ImageView? = null
    private var screeningText: TextView? = null
    /**
     * Created on the first screening tap and reused for every later one.
     */
    private var screeningPopup: FilterDialog? = null
    private var priceIcon: ImageView? = null
    private var priceTab: TextView? = null
    private var allTab: TextView? = null
    private var hostExpandIcon: ImageView? = null
    private var hostExpandText: TextView? = null
    private var goodsAdapter: SearchAllGoodsAdapter? = null
    private var goodsRecycler: RecyclerView? = null
    private var hostAdapter: SearchLiveHostAdapter? = null
    private var hostRecycler: RecyclerView? = null

    override fun getLayoutId(): Int {
        return R.layout.search_content_fragment
    }

    private fun observeData() {
        observeKeywordUpdate()
        loadHosts()
        loadGoods()
    }

    /**
     * Must run before observeData: every response handler dereferences the adapters and views
     * cached here with !!, so a response handled before these assignments would throw.
     */
    private fun initViews() {
        hostRecycler = bindingView.hostRecyclerView.apply {
            layoutManager = LinearLayoutManager(hostActivity)
            hostAdapter = SearchLiveHostAdapter(null)
            adapter = hostAdapter
        }

        goodsRecycler = bindingView.goodsRecyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(GridSpaceDecoration(25, true))
            goodsAdapter = SearchAllGoodsAdapter(null)
            adapter = goodsAdapter
        }

        bindingView.emptyRecyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(GridSpaceDecoration(25, true))
            emptyAdapter = SearchAllGoodsAdapter(null)
            adapter = emptyAdapter
        }

        rootLayout = bindingView.rootLayout
        hostExpandText = bindingView.hostExpandText
        hostExpandIcon = bindingView.hostExpandIcon
        allTab = bindingView.tvAll
        priceTab = bindingView.priceTab
        screeningText = bindingView.screeningText
        screeningIcon = bindingView.screeningIcon
        priceIcon = bindingView.priceIcon
        loadingText = bindingView.tvNotData
        loadingImage = bindingView.loadingImage
        // The All tab starts selected, matching the empty sortOrder.
        allTab!!.isSelected = true

        bindingView.llPackUp.setOnClickListener(this)
        bindingView.tvAll.setOnClickListener(this)
        bindingView.llPrice.setOnClickListener(this)
        bindingView.llScreening.setOnClickListener(this)
        bindingView.tvNotData.setOnClickListener(this)

        // Only taps on the llFocusBG child reach the child listener. The new follow state is taken
        // from the server's answer rather than flipped locally, so isFollow ends up 1 or 0 as
        // HomeMsg reports.
        hostAdapter!!.apply {
            addChildClickViewIds(R.id.llFocusBG)
            setOnItemChildClickListener { adapter, _, position ->
                val searchHost = adapter.getItem(position) as SearchHost
                // Each tap starts its own request; a null response or a non-zero code leaves the
                // row unchanged.
                viewModel.toggleFollow(searchHost.id).observe(viewLifecycleOwner, Observer { response ->
                    if(response != null && response.code == 0) {
                        val homeMsg = response.toBean<HomeMsg>(HomeMsg::class.java)
                        if (homeMsg.isFollow)
                        {
                            ToastUtils.show("关注成功")
                            searchHost.isFollow = 1
                        }
                        else
                        {
                            ToastUtils.show("取消成功")
                            searchHost.isFollow = 0
                        }
                        // Redraws only the tapped row so its follow button reflects the new
                        // isFollow.
                        hostAdapter!!.notifyItemChanged(position)
                    }
                })

            }
            setOnItemClickListener { adapter, _, position ->
                val searchHost = adapter.getItem(position) as SearchHost
                TrackUtil.onEvent(hostActivity,"search","40_sousuozhubo","40")
                LiveDetailsActivity.start(hostActivity, searchHost.id)
            }
        }

        // liveStatus picks the detail screen: 1 opens GoodsDetailsActivity with liveInfoId and id,
        // 0 opens GoodiesDetailActivity with id only, and any other value does nothing.
        goodsAdapter!!.apply {
            setOnItemClickListener { adapter, _, position ->
                val searchGoods = adapter.getItem(position) as SearchGoodsAll
                TrackUtil.onEvent(hostActivity,"search","41_sousuozhibozhongshangp","41")
                if (1 == searchGoods.liveStatus) {
                    GoodsDetailsActivity.start(
                        hostActivity,
                        searchGoods.liveInfoId,
                        searchGoods.id
                    )
                } else if (searchGoods.liveStatus == 0) {
                    GoodiesDetailActivity.start(hostActivity, searchGoods.id)
                }
            }
        }

        // Same routing as the result grid, but without the tracking event.
        emptyAdapter!!.apply {
            setOnItemClickListener { adapter, _, position ->
                val searchGoods = adapter.getItem(position) as SearchGoodsAll
                if (1 == searchGoods.liveStatus) {
                    GoodsDetailsActivity.start(
                        hostActivity,
                        searchGoods.liveInfoId,
                        searchGoods.id
                    )
                } else if (searchGoods.liveStatus == 0) {
                    GoodiesDetailActivity.start(hostActivity, searchGoods.id)
                }
            }
        }

        // Load-more moves the page forward before calling loadGoods(), which reads
        // viewModel.pageNum. The 300 ms delay outlives the view, so it does nothing once the view
        // is gone.
        goodsAdapter!!.loadMoreModule.setOnLoadMoreListener {
            goodsRecycler!!.postDelayed({
                if (view == null) return@postDelayed
                viewModel.updatePage(viewModel.currentPage() + 1)
                loadGoods()
            }, 300)
        }
    }

    /**
     * Builds the request from the current page and filter fields, so callers set the page first: 0
     * to replace the grid, a higher page to append. Example: a first load with no filters sends
     * pageNum 0, empty price bounds, minFollowerCount 0, both anchor flags false and an empty
     * sort, with filterTags passed separately.
     */
    private fun loadGoods() {
        val params =HashMap<String,Any>().apply {
            put("pageNum",viewModel.pageNum)
            put("requestId",requestId)
            put("keyword",contentStr)
            put("maxPrice",maxPrice)
            put("minPrice",minPrice)
            put("minFollowerCount",minFollowerCount)
            put("onlyLikeAnchor",onlyLikeAnchor)
            put("sort",sortOrder)
            put("onlyOnlineAnchor",onlyOnlineAnchor)
        }

        viewModel.searchGoods(params,filterTags).observe(viewLifecycleOwner, androidx.lifecycle.Observer { response ->
            if (response != null && response.code == 0) {
                showContent()
                val body = response.toBean<SearchGoodsNewBean>(SearchGoodsNewBean::class.java)
                // A body without a list ends load-more, even on page 0.
                if (null !== body && body.dataList != null) {
                    goodsRecycler!!.visibility = View.VISIBLE
                    bindingView.emptyLayout.visibility = View.GONE
                    rootLayout!!.visibility = View.VISIBLE
                    if (viewModel.currentPage() == 0) {
                        if (body.dataList!!.size > 0) {
                            goodsAdapter!!.setNewInstance(body.dataList)
                        } else {
                            goodsRecycler!!.visibility = View.GONE
                            bindingView.emptyLayout.visibility = View.VISIBLE
                            observeHotGoods()
                        }
                    } else {
                        // Later pages append their items and re-arm load-more; an empty page marks
                        // load-more as ended.
                        if (body.dataList!!.size > 0) {
                            goodsAdapter!!.addData(body.dataList!!)
                            goodsAdapter!!.loadMoreModule.loadMoreComplete()
                        } else {
                            goodsAdapter!!.loadMoreModule.loadMoreEnd()
                        }
                    }
                } else {
                    goodsAdapter!!.loadMoreModule.loadMoreEnd()
                }
            } else {
                // With nothing shown yet, the failed state with its retry text appears; with items
                // already shown, the list stays and load-more is ended.
                if (goodsAdapter!!.itemCount == 0) {
                    showLoadFailed()
                    goodsAdapter!!.loadMoreModule.loadMoreFail()
                } else {
                    goodsAdapter!!.loadMoreModule.loadMoreEnd()
                }
            }
        })
    }

    /**
     * Hosts are fetched by keyword only, so filters and sort never change them. The host section
     * is shown only for a non-empty list; a failed response leaves its visibility as it was.
     */
    private fun loadHosts() {
        viewModel.searchHosts(contentStr).observe(viewLifecycleOwner,Observer { response ->
            if (response != null && response.code == 0) {
                val body = response.toBean<SearchHostNewBean>(SearchHostNewBean::class.java)
                if (null !== body && body.dataList != null && body.dataList!!.size > 0) {
                    showContent()
                    bindingView.constraintLayout!!.visibility = View.VISIBLE
                    showHostList(body)
                } else {
                    bindingView.constraintLayout!!.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Fills the fallback grid; a null, failed or empty response leaves it as it was.
     */
    private fun observeHotGoods() {
        viewModel.loadRecommendGoods().observe(viewLifecycleOwner, Observer { response ->
            if (response != null && response.code == 0) {
                val goodsAll = response.toArray<SearchGoodsAll>(SearchGoodsAll::class.java)
                if (goodsAll != null && goodsAll.isNotEmpty()) {
                    emptyAdapter!!.setNewInstance(goodsAll)
                }
            }
        })
    }

    /**
     * Sends the keyword to saveKeyword; the empty observer ignores the answer.
     */
    private fun observeKeywordUpdate() {
        viewModel.saveKeyword(contentStr).observe(viewLifecycleOwner, Observer { })
    }

    /**
     * Full reset used by the All tab: clears sort, tags, both price bounds and the anchor filters,
     * and returns to page 0 so the next loadGoods replaces the grid.
     */
    private fun resetFilters() {
        sortOrder = ""
        // Empties the list in place; after a filter confirm this is the same list object the
        // dialog passed in.
        filterTags.removeAll(filterTags)
        minPrice = ""
        maxPrice = ""
        minFollowerCount = 0
        onlyLikeAnchor = false
        onlyOnlineAnchor = false
        viewModel.updatePage(0)
    }

    /**
     * Like resetFilters but keeps minPrice and maxPrice, so a price sort still applies a price
     * range set in the popup.
     */
    private fun resetSortAndFilters() {
        sortOrder = ""
        filterTags.removeAll(filterTags)
        minFollowerCount = 0
        onlyLikeAnchor = false
        onlyOnlineAnchor = false
        viewModel.updatePage(0)
    }

    /**
     * Turns the empty layout into a retry prompt: the empty image is hidden but keeps its space,
     * the loading animation stops if it is running, and the tvNotData text, which is the retry
     * target, shows the failure message.
     */
    private fun showLoadFailed() {
        goodsRecycler!!.visibility = View.GONE
        bindingView.emptyLayout.visibility = View.VISIBLE
        bindingView.imgEmpty.visibility = View.INVISIBLE
        if (loadingAnimation != null) {
            if (loadingAnimation!!.isRunning) {
                loadingAnimation!!.stop()
            }
        }
        loadingImage!!.visibility = View.GONE
        loadingText!!.setText("加载失败,点击重试")
    }

    /**
     * With exactly one host the limit is not touched, so the adapter keeps whatever limit state it
     * already had.
     */
    private fun showHostList(body: SearchHostNewBean) {
        if (body.dataList != null && body.dataList!!.size > 1) {
            hostAdapter!!.setLimitEnabled(limitHostsEnabled)
        }
        hostAdapter!!.setNewInstance(body.dataList)
    }

    /**
     * From the initial state, the first tap disables the limit and shows the orange collapse label
     * and icon; the second tap restores the limit and the expand label, and taps keep alternating.
     */
    private fun toggleHostExpand() {
        if (hostExpanded) {
            hostExpandText!!.setText("收起")
            hostAdapter!!.setLimitEnabled(false)
            hostExpandText!!.setTextColor(resources.getColor(R.color.colorFF912B))
            hostExpandIcon!!.setImageDrawable(resources.getDrawable(R.mipmap.ic_pack_up))
            hostExpanded = false
        } else {
            hostExpandText!!.setText("展开更多主播")
            hostAdapter!!.setLimitEnabled(true)
            hostExpandText!!.setTextColor(resources.getColor(R.color.colorFF5E6E))
            hostExpandIcon!!.setImageDrawable(resources.getDrawable(R.mipmap.ic_an))
            hostExpanded = true
        }
    }

    /**
     * The first tap sorts ascending and selects the icon; the next tap, with the icon still
     * selected, sorts descending and deselects it, so taps alternate ASC, DESC, ASC. The caller
     * has already reset the page to 0.
     */
    private fun toggleSortByPrice() {
        allTab!!.isSelected = false
        priceTab!!.isSelected = true
        if (!priceIcon!!.isSelected) {
            priceIcon!!.isSelected = true
            priceIcon!!.setImageDrawable(resources.getDrawable(R.mipmap.ic_price_low))
            sortOrder = "price ASC"
        } else {
            priceIcon!!.isSelected = false
            priceIcon!!.setImageDrawable(resources.getDrawable(R.mipmap.ic_price_high))
            sortOrder = "price DESC"
        }
        loadGoods()
    }

    /**
     * Flips the selection and shows the bright icon when it ends up selected, the plain one
     * otherwise.
     */
    private fun toggleScreeningIcon() {
        if (!screeningText!!.isSelected) {
            screeningText!!.isSelected = true
            screeningIcon!!.setImageDrawable(resources.getDrawable(R.mipmap.ic_screening_bright))
        } else {
            screeningText!!.isSelected = false
            screeningIcon!!.setImageDrawable(resources.getDrawable(R.mipmap.ic_screening))
        }
    }

    private fun openScreeningPopup() {
        if (screeningPopup == null) {
            screeningPopup = FilterDialog(hostActivity, hostActivity, "")
        }
        screeningPopup!!.showAsDropDown(bindingView.llScreening)
        // Example: confirming with no tags, empty price fields, follower count 0 and both switches
        // off sets selected to true, which the toggle turns to false with the plain icon; any
        // filter set ends with the bright icon.
        screeningPopup!!.setOnConfirmListener { strings, lowest, highest, followerCount, likeStreamer, onlineStreamer ->
            // The selection set here is inverted right after by toggleScreeningIcon()
            if (strings.size == 0 && TextUtils.isEmpty(lowest) && TextUtils.isEmpty(highest) && followerCount == 0L && !likeStreamer && !onlineStreamer) {
                screeningText!!.isSelected = true
            } else {
                screeningText!!.isSelected = false
            }
            toggleScreeningIcon()
            filterTags = strings
            minPrice = lowest
            maxPrice = highest
            minFollowerCount = followerCount
            onlyLikeAnchor = likeStreamer
            onlyOnlineAnchor = onlineStreamer
            // Page 0 so the filtered results replace the grid instead of being appended.
            viewModel.updatePage(0)
            loadGoods()
        }
    }

    /**
     * initViews must come before observeData so the adapters exist when responses arrive.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showContent()
        initViews()
        observeData()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A price tap drops tags, follower and anchor filters but keeps the price bounds
            // before switching the sort.
            R.id.llPrice -> {
                TrackUtil.onEvent(hostActivity,"search","43_sousuojiage","43")
                resetSortAndFilters()
                toggleSortByPrice()
            }
            R.id.llScreening -> {
                TrackUtil.onEvent(hostActivity,"search","44_sousuoshaixuan","44")
                openScreeningPopup()
            }
            // Resets the price icon to its default image and deselected state, so the next price
            // tap starts at ascending again.
            R.id.tvAll -> {
                allTab!!.isSelected = true
                priceTab!!.isSelected = false
                priceIcon!!.isSelected = false
                priceIcon!!.setImageDrawable(resources.getDrawable(R.mipmap.ic_price_default))
                resetFilters()
                loadGoods()
            }
            R.id.llPackUp -> {
                toggleHostExpand()
            }
            // Retry: shows and starts the loading animation, then repeats the goods request with
            // the current page and filters; the page is not reset here.
            R.id.tvNotData -> {
                loadingImage!!.visibility = View.VISIBLE
                loadingAnimation = loadingImage!!.drawable as AnimationDrawable
                loadingText!!.setText("努力加载中…")
                if (loadingAnimation != null) {
                    if (!loadingAnimation!!.isRunning) {
                        loadingAnimation!!.start()
                    }
                }
                loadGoods()
            }
            else -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
