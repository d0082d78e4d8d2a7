/*
 * Drives a home screen tab that shows a paged two-column grid of goods below a header. The header
 * holds entrance tiles and a horizontal strip of followed hosts. Setup runs in onActivityCreated:
 * initViews wires the lists, refresh, load-more and the filter button, then lazyLoad starts the
 * first goods fetch once the fragment is both created and visible. Every goods request is built by
 * loadSelectList from the filter fields, which the filter dialog's confirm callback writes, plus
 * the view model's page number. Refresh and a confirmed filter reset the page to 0; load-more
 * advances it by one before fetching.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.oblalio.jetpack.R
import com.oblalio.jetpack.adapter.GridHeadPictureAdapter
import com.oblalio.jetpack.adapter.HomeSlidAdapter
import com.oblalio.jetpack.adapter.LiveInAdapter
import com.oblalio.jetpack.bean.select.HomeActivityEntrance
import com.oblalio.jetpack.bean.select.HomeSelectBean2
import com.oblalio.jetpack.bean.user.FondSetBean
import com.oblalio.jetpack.ui.activity.GoodsCompareActivity
import com.oblalio.jetpack.ui.activity.GoodsDetailsActivity
import com.oblalio.jetpack.ui.activity.LiveDetailsActivity
import com.oblalio.jetpack.ui.activity.LuckyDrawActivity
import com.oblalio.jetpack.ui.activity.OnSaleRemindActivity
import com.oblalio.jetpack.ui.activity.OperationsActivity
import com.oblalio.jetpack.ui.activity.SearchNewActivity

/**
 * Implements View.OnClickListener only for the header's tvHostMore view, which setupHeadViews
 * registers with this fragment.
 */
class HomeLiveOngoFragment : BaseFragment<GoodsViewModel, FragmentHomeLiveOngoBinding>(), View.OnClickListener {
    private lateinit var slidAdapter: HomeSlidAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var fab:FloatingActionButton
    /**
     * Replaced on each successful entrance fetch; after a non-empty fetch it is the same list
     * handed to headPictureAdapter, with one blank HomeActivityEntrance appended.
     */
    private var entrances: MutableList<HomeActivityEntrance>? = null

    private lateinit var headPictureAdapter: GridHeadPictureAdapter
    private lateinit var liveInAdapter: LiveInAdapter
    /**
     * Fetched once from initViews and passed to FilterDialog when that dialog is first built, so a
     * list that arrives after the first open never reaches the dialog.
     */
    private var followList: List<FondSetBean>? = null
    /**
     * Sent as onlyLikeAnchor and minFollowerCount; they stay false and 0 until a filter is
     * confirmed.
     */
    private var onlyLikeAnchor = false
    private var followerCountMin: Long = 0

    private lateinit var screeningView:TextView
    private lateinit var shadowLayout: ConstraintLayout
    private var screeningDialog: FilterDialog? = null
    /**
     * Guards lazyLoad so it cannot fetch before the views and adapters exist.
     */
    private var created: Boolean = false
    private var filtered: Boolean = false
    private var tabId: Int = 0
    /**
     * Makes lazyLoad's initial fetch happen once; later visibility changes do not fetch again.
     */
    private var firstLoad = true
    /**
     * Filter state sent with every goods request; the empty list and empty strings are sent as
     * they are until the dialog sets them.
     */
    private var selectedItems = ArrayList<String>()
    private var minPrice: String = ""
    private var maxPrice: String = ""

    override fun getLayoutId(): Int {
        return R.layout.home_live_ongo_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews must run before loadFollowers, because that observer writes shadowLayout and
        // liveInAdapter, which are lateinit and only assigned in setupHeadViews.
        initViews()
        showContent()
        loadFollowers()
        // This must be set before lazyLoad, because lazyLoad does nothing until created is
        // true.
        created = true
        lazyLoad()
    }

    /**
     * Sends the current filters and page to fetchGoods and observes the result on
     * viewLifecycleOwner, so the observer is dropped when the view is destroyed. Each call adds a
     * new observer to the LiveData that fetchGoods returns.
     */
    private fun loadSelectList() {
        val params = HashMap<String, Any>()
        params["pageNum"] = viewModel.pageNum
        params["tabId"] = tabId
        params["minPrice"] = minPrice
        params["maxPrice"] = maxPrice
        params["minFollowerCount"] = followerCountMin
        params["onlyLikeAnchor"] = onlyLikeAnchor
        viewModel.fetchGoods(params, selectedItems)
            .observe(viewLifecycleOwner, Observer { response ->
                if (null == response || response.code != 0) {
                    // On a null or nonzero-code response, with no goods shown, the error view is
                    // shown and load-more is marked failed; with goods already shown, they stay
                    // and load-more is marked ended. In both cases the refresh spinner is stopped.
                    if (slidAdapter.data.size == 0) {
                        showError()
                        slidAdapter.loadMoreModule.loadMoreFail()
                    } else {
                        slidAdapter.loadMoreModule.loadMoreEnd()
                    }
                    refreshLayout.finishRefresh(true)
                    return@Observer
                }
                showContent()
                val goods = response.toArray(HomeSelectBean2::class.java)
                if (goods != null) {
                    // Page 0 covers the first load, a refresh and a new filter, so the list is
                    // replaced. An empty first page also turns on the empty view together with the
                    // header, so the entrance tiles stay visible above it.
                    if (viewModel.currentPage() == 0) {
                        if (goods.size > 0) {
                            slidAdapter.setNewInstance(goods)
                        } else {
                            slidAdapter.setNewInstance(goods)
                            slidAdapter.headerWithEmptyEnable = true
                            slidAdapter.setEmptyView(R.layout.common_empty_home_layout)
                        }
                    } else {
                        // Later pages are appended; an empty page marks load-more as ended.
                        if (goods.size > 0) {
                            slidAdapter.addData(goods)
                            slidAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            slidAdapter.loadMoreModule.loadMoreEnd(false)
                        }
                    }
                } else {
                    // A response that parses to null is treated like an empty page on any page
                    // number.
                    slidAdapter.loadMoreModule.loadMoreEnd(false)
                }
                refreshLayout.finishRefresh(true)
            })
    }

    private fun setupFabAndScroll(){
        fab.setOnClickListener {
            recyclerView.scrollToPosition(0)
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because initViews sets a StaggeredGridLayoutManager on this list.
                // Passing null makes the manager allocate one entry per span, here 2. The FAB
                // shows once span 0's first visible position is above 0, which happens when the
                // header at position 0 scrolls out of view.
                val manager = recyclerView.layoutManager as StaggeredGridLayoutManager
                val firstItems = manager.findFirstVisibleItemPositions(null)
                if (firstItems.size == 0) {
                    fab.hide()
                }
                if (firstItems[0] > 0) {
                    fab.show()
                } else {
                    fab.hide()
                }
            }
        })

    }
    /**
     * Both header adapters start with null data; loadEntrances fills the tile grid and
     * loadFollowers fills the host row.
     */
    private fun setupHeadViews(headView:View) {
        val headRecyclerView = headView.findViewById<RecyclerView>(R.id.headRecyclerView)
        headRecyclerView.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        headRecyclerView.addItemDecoration(GridSpaceItemDecoration(10,10,10,10))
        headPictureAdapter = GridHeadPictureAdapter(null)
        headRecyclerView.adapter = headPictureAdapter

        shadowLayout = headView.findViewById(R.id.mShadowLayout)
        val liveInRecycler = headView.findViewById<RecyclerView>(R.id.liveRecyclerView)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        liveInRecycler.layoutManager = linearLayoutManager
        liveInAdapter = LiveInAdapter(null)
        liveInRecycler.adapter = liveInAdapter

        headView.findViewById<View>(R.id.tvHostMore).setOnClickListener(this)
        headPictureAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as HomeActivityEntrance
            // Type 3 tiles open nothing. Types 1, 2 and 4 open their screens with the tile id, and
            // type 5 opens without one.
            if(item.entranceType!=3){
                if (item.entranceType == 4) { // 留作抽奖与线下活动用
                    LuckyDrawActivity.launcher.start(activity,item.id)
                }else if(item.entranceType == 5){
                    OnSaleRemindActivity.launcher.start(activity)
                }else if(item.entranceType == 1){
                    OperationsActivity.launcher.start(activity,item.id)
                }else if(item.entranceType == 2){
                    GoodsCompareActivity.launcher.start(activity,item.id)
                }
            }
        }

        liveInAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position)as FondSetBean
            // Opens the host's live page by its anchorId.
            LiveDetailsActivity.start(activity,data.anchorId)
        }
    }

    private fun loadFollowers() {
        // Requests 20 followed hosts. A null or empty list hides the row inside shadowLayout; a
        // failed response leaves its visibility unchanged.
        viewModel.fetchFollowers(20).observe(viewLifecycleOwner, Observer { response ->
          if(null != response && response.code == 0){
              val followers = response.toArray(FondSetBean::class.java)
              if(followers!=null && followers.size>0){
                  shadowLayout.visibility = View.VISIBLE
                  liveInAdapter.setNewInstance(followers)
              }else{
                  shadowLayout.visibility = View.GONE
              }
          }
        })

    }

    private fun initViews() {
        screeningView = binding.tvScreening
        recyclerView = binding.recyclerView
        fab = binding.fab
        refreshLayout = binding.refreshLayout

        setupFabAndScroll()
        
        recyclerView.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        recyclerView.addItemDecoration(ListSpaceItemDecoration(25,true))
        slidAdapter = HomeSlidAdapter(null)

        // Inflated against recyclerView without attaching, so its layout params suit a list child;
        // the adapter then adds it as a header at adapter position 0.
        val headViews = layoutInflater.inflate(R.layout.home_live_ongo_head_layout,recyclerView,false)
        setupHeadViews(headViews)

        slidAdapter.addHeaderView(headViews)
        recyclerView.adapter = slidAdapter

        refreshLayout.setOnRefreshListener { scheduleRefresh() }
        slidAdapter.loadMoreModule.setOnLoadMoreListener {
            // The 300 ms delay can outlive the view, so the null check stops loadSelectList from
            // observing with a destroyed viewLifecycleOwner. The page is advanced first, for
            // example 0 to 1, so the observer sees a nonzero currentPage() and appends the result.
            recyclerView.postDelayed({
                if (view == null) return@postDelayed
                val currentPage = viewModel.currentPage()
                viewModel.setCurrentPage(currentPage + 1)
                loadSelectList()
            }, 300L)
        }

        slidAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as HomeSelectBean2
           // Only items without an entranceImage open goods details; items that have one do
           // nothing on click.
           if(TextUtils.isEmpty(bean.entranceImage)){
               GoodsDetailsActivity.startWithType(activity,bean.liveInfoId,bean.id,"1")
           }
        }

        binding.searchLayout.setOnClickListener{
            TrackUtil.onEvent(activity,"search", "4_sousuo", "")
            SearchNewActivity.start(activity)
        }
        // Fetched here so the filter dialog can be given followList when it is first opened.
        loadFollowList()
        screeningView.setOnClickListener {
            showScreeningDialog()
        }
    }

    private fun loadEntrances(){
        // On success, entries of type 1 and 4 have their ids stored in preferences. A blank entry
        // is then appended and the list is handed to headPictureAdapter. A failed or empty fetch
        // leaves the tiles as they were.
        viewModel.fetchEntrances().observe(viewLifecycleOwner, Observer { response ->
            if(null!=response && response.code == 0){
                this.entrances = response.toArray(HomeActivityEntrance::class.java)
                entrances?.let {
                    if(it.size>0){
                        it.let {
                            for(v in it.indices){
                                if(1 == it[v].entranceType){ // 将活动的id单独存起来
                                    ProjectPreferences.saveActivityId(activity,it[v].id.toString())
                                }else if(4 == it[v].entranceType){ // 线下抽奖用的id单独存起来
                                    ProjectPreferences.saveLuckyDraw(activity,it[v].id.toString())
                                }
                            }
                        }
                        val bean = HomeActivityEntrance()
                        // Appends to the same list held in entrances, so that field also ends with
                        // the blank entry.
                        it.add(bean)
                        headPictureAdapter.setNewInstance(it)
                    }
                }
            }
        })
    }

    private fun loadFollowList() {
        viewModel.fetchFollowList().observe(viewLifecycleOwner,  Observer { response ->
            if(null!=response && response.code == 0){
                this.followList = response.toArray(FondSetBean::class.java)
            }
        })
    }

    /**
     * Flips isSelected and swaps the right-hand icon to match. setBounds is needed because
     * setCompoundDrawables draws with the bounds already set on the drawable, unlike the
     * WithIntrinsicBounds variant.
     */
    private fun toggleScreeningIcon() {
        if (!screeningView.isSelected) {
            screeningView.isSelected = true
            val rightDrawable =
                resources.getDrawable(R.mipmap.ic_screening_bright)
            rightDrawable.setBounds(
                0,
                0,
                rightDrawable.minimumWidth,
                rightDrawable.minimumHeight
            )
            screeningView.setCompoundDrawables(null, null, rightDrawable, null)
        } else {
            screeningView.isSelected = false
            val rightDrawable =
                resources.getDrawable(R.mipmap.ic_screening)
            rightDrawable.setBounds(
                0,
                0,
                rightDrawable.minimumWidth,
                rightDrawable.minimumHeight
            )
            screeningView.setCompoundDrawables(null, null, rightDrawable, null)
        }
    }

    private fun showScreeningDialog() {
        // The dialog is built once and reused, so later calls show the same instance. The confirm
        // listener is set again on every open.
        if (screeningDialog == null) {
            screeningDialog = FilterDialog(activity, "2",followList)
        }
        screeningDialog?.showAsDropDown(screeningView)
        screeningDialog?.setOnNewConfirmListener(object : FilterDialog.OnConfirmListener {
            override fun onConfirm(
                tags: ArrayList<Any>, categoryId: Int, lowest: String, highest: String,
                liveFollowNum: Long, liveFollowed: Boolean,online:Boolean
            ) {
                if (tags.size == 0 && categoryId <= 0 && TextUtils.isEmpty(lowest) &&
                    TextUtils.isEmpty(
                        highest
                    ) && liveFollowNum == 0L && !liveFollowed
                    && !online) {
                    screeningView.isSelected = true
                    filtered = true
                } else {
                    screeningView.isSelected = false
                    filtered = false
                }
                toggleScreeningIcon()

                // 接口请求
                selectedItems = tags as ArrayList<String>
                tabId = categoryId
                minPrice = lowest
                maxPrice = highest
                followerCountMin = liveFollowNum
                onlyLikeAnchor = liveFollowed
                viewModel.setCurrentPage(0)
                loadSelectList()
            }
        })
    }

    private fun scheduleRefresh() {
        // After 300 ms, reloads the entrances, the followed hosts and the first goods page. The
        // spinner is stopped later in loadSelectList's observer on both the success and failure
        // paths.
        refreshLayout.postDelayed({
            if (view == null) return@postDelayed
            viewModel.setCurrentPage(0)
            loadEntrances()
            loadFollowers()
            loadSelectList()
        }, 300)
    }

    override fun lazyLoad() {
        // Acts only once created and isVisibleToUser are both true, and only on the first such
        // call. It shows the loading view and delays the first goods fetch by 300 ms. Followed
        // hosts are not requested here because onActivityCreated already asked for them.
        if (created && isVisibleToUser) {
            if (firstLoad) {
                loadEntrances()
                showLoading()
                binding.refreshLayout.postDelayed(Runnable {
                    if (view == null) return@Runnable
                    loadSelectList()
                }, 300)
                firstLoad = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun reloadData() {
        // Fetches again with the current filters and page number, without resetting the page.
        loadSelectList()
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.tvHostMore -> {
                (parentFragment as HomeFragment).selectLiveTab()
            }
        }
    }
}
