/*
 * Shows one category's ranked list as a paged, pull-to-refresh list with a row of year filter
 * buttons. init reads categoryId from the arguments that newInstance wrote, wires the refresh
 * layout and adapter, then starts observing. Whenever the parent fragment's shared category view
 * model emits, the year buttons are rebuilt, and checking a button stores year and reloads page
 * one. The list view model emits pages as a Pair whose first flag chooses replace or append, and
 * it emits errors too; both outcomes stop the spinners. Load more is enabled only while the last
 * page came back full.
 */
package forbes.ui.forbeslist.di

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingFragment
import com.lanrerio.forbes.data.entity.ErrorEntity
import com.lanrerio.forbes.data.entity.ForbesCategoriesItemEntity
import com.lanrerio.forbes.data.entity.ForbesItemEntity
import com.lanrerio.forbes.databinding.ForbesListFragmentBinding
import com.lanrerio.forbes.ui.forbeslist.ForbesListViewModel
import com.lanrerio.forbes.ui.forbeslist.ForbesViewModel
import com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailActivity
import app.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class ForbesListFragment : ForbesListFragmentBase<ForbesListFragmentBinding>() {

    private val viewModel: ForbesListViewModel by viewModels()

    @Inject
    lateinit var adapter: ForbesListAdapter

    private var categoryId = 0
    /**
     * Holds the current calendar year only until updateYearFilters runs, because its default check
     * resets it to 0.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Lazy because requireParentFragment throws before the fragment is attached; using the parent
     * as owner makes this fragment and its parent share one ForbesViewModel instance.
     */
    private val categoryViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(ForbesViewModel::class.java)
    }

    override fun init(savedInstanceState: Bundle?) {
        categoryId = arguments?.getInt("categoryId") ?: 0
        initView()
        initObserver()
    }

    private fun initView() {
        // Stays off until onDataLoaded sees a full page.
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setOnRefreshListener { onRefresh(it) }
        binding.refresh.setOnLoadMoreListener { onLoadMore(it) }
        binding.contentRv.setAdapter(adapter)
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // Triggers onRefresh after 100 ms, so the first load takes the same path as a
        // pull-to-refresh.
        binding.refresh.autoRefresh(100)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadData(true, categoryId, year)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadData(false, categoryId, year)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ForbesDetailActivity.startAction(
            requireContext(),
            categoryId,
            this.adapter.getItem(position).id
        )
    }

    private fun initObserver() {
        categoryViewModel.categoriesLiveData().observe(this) {
            updateYearFilters(it)
        }
        viewModel.getError().observe(this) {
            onError(it)
        }
        viewModel.getListData().observe(this) {
            onDataLoaded(it)
        }
    }

    private fun updateYearFilters(list: ArrayList<ForbesCategoriesItemEntity>) {
        // Clearing first keeps repeated emissions from piling up duplicate buttons.
        binding.yearRg.removeAllViews()
        val latestCheckBox = viewModel.createYearButton(requireContext())
        latestCheckBox.setText("\u6700\u65b0")
        latestCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onYearAllChecked(buttonView, isChecked)
        }
        binding.yearRg.addView(latestCheckBox)
        // If the category is not found, only the default button is shown.
        val category = categoryViewModel.findCategory(categoryId) ?: return
        category.years.forEach { categoryYear ->
            val childCheckBox = viewModel.createYearButton(requireContext())
            childCheckBox.text = categoryYear.toString()
            childCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onYearChecked(categoryYear, buttonView, isChecked)
            }
            binding.yearRg.addView(childCheckBox)
        }
        // Checking the default button fires onYearAllChecked, so every emission resets year to 0
        // and reloads page one.
        binding.yearRg.clearCheck()
        binding.yearRg.check(latestCheckBox.id)
    }

    // Year 0 is requested for the latest list
    private fun onYearAllChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            this.year = 0
            viewModel.loadData(true, categoryId, this.year)
        }
    }

    private fun onYearChecked(year: Int, buttonView: CompoundButton, isChecked: Boolean) {
        // Switching buttons in the group also fires an unchecked callback on the old button, and
        // only the newly checked one should reload.
        if (isChecked) {
            this.year = year
            viewModel.loadData(true, categoryId, year)
        }
    }

    private fun onError(error: ErrorEntity) {
        ToastUtils.show(error.message)
        // Both spinners are stopped because the error may come from either a refresh or a load
        // more.
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
    }

    private fun onDataLoaded(data: Pair<Boolean, List<ForbesItemEntity>>) {
        if (data.first) {
            // The cast assumes the view model hands over a mutable list, and setNewInstance
            // replaces all adapter data.
            adapter.setNewInstance(data.second as MutableList<ForbesItemEntity>)
            binding.refresh.finishRefresh()

            if (data.second.isEmpty()) {
                val view = layoutInflater.inflate(R.layout.default_empty_layout, null)
                adapter.setEmptyView(view)
            }
        } else {
            adapter.addData(data.second)
            binding.refresh.finishLoadMore()
        }

        // With a page size of 20, a page of 20 items keeps load more on, while a page of 7 turns
        // it off as the final page.
        binding.refresh.setEnableLoadMore(data.second.size == viewModel.getPageSize())
    }

    companion object {

        fun newInstance(categoryId: Int): ForbesListFragment {
            val fragment = ForbesListFragment()
            val bundle = Bundle()
            // Storing the id in the arguments lets init read it back after the fragment is
            // recreated, with 0 if it is absent.
            bundle.putInt("categoryId", categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
