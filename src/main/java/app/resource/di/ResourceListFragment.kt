/*
 * Shows one type of published resource as a pull-to-refresh, paged list, where a tap opens the
 * item and a long press offers to delete it. The type comes from the arguments set by newInstance
 * and is passed to every list request made on the view model. init reads the type, wires the
 * refresh layout and adapter, then starts observing. Loading, list, error and delete results come
 * back through LiveData into the extension handlers below, which update the adapter and close the
 * refresh or load-more state. A "resource_publish" bus event with a matching type triggers a new
 * refresh.
 */
package app.resource.di

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.ErrorEntity
import com.lanrerio.forbes.data.entity.ResourceItemEntity
import com.lanrerio.forbes.data.entity.ResourcePublishEntity
import com.lanrerio.forbes.databinding.ResourceListFragmentBinding
import com.lanrerio.forbes.ui.resource.detail.ResourceDetailActivity
import com.lanrerio.forbes.ui.resource.manager.ResourceListViewModel
import com.lanrerio.forbes.view.DefaultDividerItemDecoration
import app.ui.common.dialog.OperateDialog
import app.ui.resource.ResourceListAdapter
import app.util.AuthPageHelper
import app.util.DataReportUtil
import app.util.ToastUtils
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ResourceListFragment : HiltFragmentBase<ResourceListFragmentBinding>() {

    companion object {
        fun newInstance(type: Int): ResourceListFragment {
            val fragment = ResourceListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds 1 until init reads the argument; newInstance always supplies one.
     */
    private var type: Int = 1

    @Inject
    lateinit var adapter: ResourceListAdapter

    private val viewModel by lazy { ViewModelProvider(this).get(ResourceListViewModel::class.java) }

    override fun init(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key in a non-null bundle, so the fallback of 1
        // applies only when there are no arguments at all.
        type = arguments?.getInt("type") ?: 1
        initView()
        observeData()
    }

    private fun initView() {
        // Load-more stays off until the first page arrives; onDataLoaded turns it on only when a
        // full page came back.
        viewBinding.refresh.setEnableLoadMore(false)
        viewBinding.refresh.setOnRefreshListener { onRefresh() }
        viewBinding.refresh.setOnLoadMoreListener { onLoadMore() }
        viewBinding.contentRv.adapter = adapter
        viewBinding.contentRv.addItemDecoration(DefaultDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.resource_item_divider)?.let {
                setDrawable(it)
            }
        })
        adapter.setOnItemClickListener { _, _, position: Int ->
            onItemClick(position)
        }
        adapter.setOnItemLongClickListener { _, _, position: Int ->
            onItemLongClick(position)
        }
    }

    private fun onRefresh() {
        viewModel.getPublishList(type, true)
    }

    private fun onLoadMore() {
        viewModel.getPublishList(type, false)
    }

    private fun onItemClick(position: Int) {
        val item = adapter.getItem(position)
        ResourceDetailActivity.startAction(requireContext(), item.id)
    }

    /**
     * Returns true so the long press is consumed and no click follows. The item is captured now,
     * so the dialog deletes by that item's id.
     */
    private fun onItemLongClick(position: Int): Boolean {
        val item = adapter.getItem(position)
        OperateDialog.Builder()
            .setContent(item.name + "：" + item.title)
            .setFirstText("删除")
            .setFirstTextColorRes(R.color.default_red_color)
            .setFirstCallback {
                DataReportUtil.addDataReport("app_key_delete_click", "app_key_group_resource_circle_management")
                viewModel.deleteResource(item.id)
            }
            .setSecondText("取消")
            .show(childFragmentManager)
        return true
    }

    private fun observeData() {
        viewModel.loadingLiveData.observe(this) { it.onLoading() }
        viewModel.publishListLiveData.observe(this) { it.onDataLoaded() }
        viewModel.errorLiveData.observe(this) { onError(it) }
        viewModel.deleteResourceLiveData.observe(this) { it.onItemDeleted() }
        // The observers are registered first, and then the first page is requested as a refresh.
        viewModel.getPublishList(type, true)
        LiveEventBus.get<Any>("resource_publish").observe(this) { event ->
            val entity = event as ResourcePublishEntity
            entity.onResourcePublished()
        }
    }

    private fun onError(entity: ErrorEntity) {
        ToastUtils.showToast(entity.message)
        // Both finish calls are made because the error does not say whether a refresh or a
        // load-more failed.
        viewBinding.refresh.finishRefresh()
        viewBinding.refresh.finishLoadMore()
    }

    private fun ResourcePublishEntity.onResourcePublished() {
        // Only a publish of this fragment's own type refreshes it; autoRefresh runs the refresh
        // listener, which ends in getPublishList(type, true).
        if (this.type == this@ResourceListFragment.type) {
            viewBinding.refresh.autoRefresh()
        }
    }

    private fun Boolean.onLoading() {
        if (this) {
            AuthPageHelper.showLoading(requireActivity())
        } else {
            AuthPageHelper.hideLoading()
        }
    }

    /**
     * The receiver is the deleted id; an id that is not in the list leaves it unchanged. Removing
     * the last row shows the empty layout.
     */
    private fun Int?.onItemDeleted() {
        adapter.data.firstOrNull {
            it.id == this
        }?.let {
            adapter.remove(it)
            if (adapter.data.isEmpty()) {
                val emptyView = layoutInflater.inflate(R.layout.default_empty_layout, null)
                adapter.setEmptyView(emptyView)
            }
        }
    }

    /**
     * first tells a refresh apart from a load-more; a refresh replaces the whole list, while a
     * load-more appends to it.
     */
    private fun Pair<Boolean, List<ResourceItemEntity>>.onDataLoaded() {
        val isRefresh = first
        val data = second
        if (isRefresh) {
            viewBinding.refresh.finishRefresh()
            if (data.isEmpty()) {
                val emptyView = layoutInflater.inflate(R.layout.default_empty_layout, null)
                adapter.setEmptyView(emptyView)
            }
            // The cast expects the view model to deliver a mutable list.
            adapter.setNewInstance(data as MutableList<ResourceItemEntity>)
        } else {
            adapter.addData(data)
            viewBinding.refresh.finishLoadMore()
        }
        // A page shorter than viewModel.limit means there are no more pages. With a limit of 20, a
        // page of 20 keeps load-more on, and a page of 7 turns it off.
        viewBinding.refresh.setEnableLoadMore(data.size >= viewModel.limit)
    }
}
