/*
 * Lets the user pick at most three categories from a three-column grid and saves them through the
 * view model. The category list from loadFondTypes fills the adapter, and each tap toggles an id
 * in selectedIds, adjusts selectedCount and rewrites the counter label. The confirm button sends
 * selectedIds to saveFondTypes. On a code-0 reply it opens HomeActivity when jumpTarget is "1",
 * then finishes the host activity.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.oblalio.jetpack.R
import com.oblalio.jetpack.adapter.FondTypeAdapter
import com.oblalio.jetpack.bean.Response
import com.oblalio.jetpack.bean.user.FondSetBean
import com.oblalio.jetpack.ui.activity.HomeActivity

class FondSetTypeFragment() : BaseFragment<FondSetViewModel, FondSetTypeBinding>() {
    /** jumpTarget goes in the arguments, so that a fragment the system recreates keeps it. */
    constructor(jumpTarget: String?) : this() {
        arguments = Bundle().apply { putString("jumpTarget", jumpTarget) }
    }

    /**
     * Read from the arguments on every access, so it is null when the fragment was built with the
     * no-argument constructor.
     */
    private val jumpTarget: String? get() = arguments?.getString("jumpTarget")
    private var fondSetList: MutableList<FondSetBean>? = null
    private var typeAdapter: FondTypeAdapter? = null
    /**
     * Changed only together with selectedIds in the click listener, so it tracks that list's size.
     */
    var selectedCount = 0
    var selectedIds = ArrayList<Int>()

    /**
     * 设置分类推荐
     */
    private fun setupTypeRecycler() {
        binding.typeRecyclerView.layoutManager = GridLayoutManager(attachedActivity, 3)
        binding.typeRecyclerView.addItemDecoration(
            GridSpaceDecoration(
                50, true
            )
        )
        typeAdapter = FondTypeAdapter(null, "")
        binding.typeRecyclerView.adapter = typeAdapter
        // Tapping an unselected item adds it unless three are already chosen, and tapping a
        // selected one removes it. Example: with ids 4, 7 and 9 chosen, tapping a fourth item only
        // shows the toast, while tapping 7 leaves two and the label reads "(2 /3)".
        typeAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as FondSetBean
            if (!selectedIds.contains(item.id)) {
                if (selectedIds.size >= 3) {
                    ToastUtils.show("最多只能选3个哦")
                    return@setOnItemClickListener
                }
                selectedIds.add(item.id)
                selectedCount++
                item.setSelected(true)
            } else {
                selectedIds.remove(item.id)
                selectedCount--
                item.setSelected(false)
            }
            binding.tvCount.text = "(" + selectedCount + " /3)"
            // Rebinds every cell so the selected state changed on the bean becomes visible.
            typeAdapter!!.notifyDataSetChanged()
        }
        binding.confirmButton.setOnClickListener {
            saveSettings()
        }
    }

    /**
     * 获取分类推荐， 数据源
     */
    private fun observeFondSets() {
        viewModel.loadFondTypes()
            .observe(viewLifecycleOwner, { response: Response? ->
                if (response != null && response.code == 0) {
                    fondSetList = response.toArray(FondSetBean::class.java)
                    typeAdapter!!.setNewInstance(fondSetList)
                }
            })
    }

    /**
     * 保存推荐分类配置
     */
    private fun saveSettings() {
        // An empty selection never reaches the view model; only a toast is shown.
        if (selectedIds.size <= 0) {
            Toast.makeText(attachedActivity, "请最少选择一个分类", Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.saveFondTypes(selectedIds).observe(viewLifecycleOwner, { response: Response? ->
            if (response != null && response.code == 0) {
                if (!TextUtils.isEmpty(jumpTarget) && "1" == jumpTarget) {
                    val intent = Intent(attachedActivity, HomeActivity::class.java)
                    startActivity(intent)
                }
                // Runs for every code-0 reply, whether or not HomeActivity was started.
                attachedActivity.finish()
                ToastUtils.show("喜好设置成功")
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fond_set_type
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showContent()
        observeFondSets()
        setupTypeRecycler()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // attachedActivity serves as the context for the layout manager, toasts and intents in
        // this fragment.
        attachedActivity = activity
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
