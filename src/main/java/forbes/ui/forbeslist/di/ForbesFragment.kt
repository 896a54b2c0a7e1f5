/*
 * Displays list categories as tabs over a view pager, with a search button at the top. Setup wires
 * the views first, then subscribes to the view model's error and category streams and starts the
 * first load, so results always reach an attached adapter. Errors and empty results switch the
 * status layout, whose reload action repeats the same load.
 */
package forbes.ui.forbeslist.di

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util.DataReportUtil
import app.util.ScreenUtils
import app.util.TabViewFactory
import com.lanrerio.forbes.app.BaseViewBindingFragment
import com.lanrerio.forbes.data.entity.ErrorEntity
import com.lanrerio.forbes.data.entity.ForbesCategoriesItemEntity
import com.lanrerio.forbes.databinding.ForbesFragmentBinding
import com.lanrerio.forbes.ui.forbeslist.ForbesViewModel
import com.lanrerio.forbes.ui.forbeslist.search.ForbesSearchActivity
import com.lanrerio.forbes.view.CustomTabLayoutMediator
import com.lanrerio.forbes.view.StatusLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.startActivity

@AndroidEntryPoint
class ForbesFragment : ForbesFragmentBase<ForbesFragmentBinding>() {

    companion object {
        fun newInstance(): ForbesFragment {
            return ForbesFragment()
        }
    }

    private val viewModel: ForbesViewModel by viewModels()

    @Inject
    lateinit var categoryAdapter: ForbesCategoryAdapter

    override fun init(savedInstanceState: Bundle?) {
        initView()

        initObserver()
    }

    private fun initObserver() {
        viewModel.errorLiveData().observe(this) { showError(it) }
        viewModel.categoriesLiveData().observe(this) { showCategories(it) }

        viewModel.loadCategories()
    }

    private fun showError(error: ErrorEntity) {
        // The reload listener is set again on every error and simply repeats the initial category
        // load.
        binding.statusLayout.setOnReloadListener(object : StatusLayout.OnReloadListener {
            override fun onReload(statusView: View?) {
                viewModel.loadCategories()
            }
        })

        // An error code of -1 selects the no-network screen; any other code, for example 500,
        // shows the generic error screen with the message.
        if (error.code == -1) {
            binding.statusLayout.setNoNetworkText(error.message)
                .setStatus(StatusLayout.Status.No_Network)
        } else {
            binding.statusLayout.setErrorText(error.message)
                .setStatus(StatusLayout.Status.Error)
        }
    }

    private fun showCategories(categories: ArrayList<ForbesCategoriesItemEntity>) {
        // An empty list shows the empty state and returns early, leaving the adapter and any
        // existing tabs untouched.
        if (categories.isEmpty()) {
            binding.statusLayout.setStatus(StatusLayout.Status.Empty)
            return
        }

        binding.statusLayout.setStatus(StatusLayout.Status.Success)

        categoryAdapter.setCategories(categories)
        // Clearing first keeps tabs from doubling when a reload delivers the list again; tabs are
        // then added in list order, so the n-th tab matches the n-th category given to the
        // adapter.
        binding.categoryTab.removeAllTabs()
        categories.forEach {category ->
            val tab = binding.categoryTab.newTab()
            tab.customView = TabViewFactory.createTabView(requireContext(), category.name)
            binding.categoryTab.addTab(tab)
        }
    }

    private fun initView() {
        // Leave room for the status bar
        binding.rootCl.setPadding(0, ScreenUtils.getStatusBarHeight(requireContext()), 0, 0)

        binding.contentVp.adapter = categoryAdapter
        // Attached once here; later results from showCategories only replace the adapter data and
        // the tabs.
        CustomTabLayoutMediator(binding.categoryTab, binding.contentVp, null).attach()

        binding.searchIv.setOnClickListener {
            // The click is reported under the list group key before the search screen opens.
            DataReportUtil.addDataReport("app_key_list_search_click", "app_key_group_list")
            requireContext().startActivity<ForbesSearchActivity>()
        }
    }

}
