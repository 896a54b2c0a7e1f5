/*
 * Shows news categories as tabs over a ViewPager2 and keeps the chosen category, tracked by id in
 * selectId, selected across reloads. Each category list the view model publishes rebuilds the
 * adapter data and the tabs, then scrolls back to the stored id. Page swipes update selectId.
 * Returning from the category editor may replace it with the "select_id" extra and forces a
 * refresh. The page callback is detached during a rebuild, so swapping data cannot overwrite
 * selectId before the scroll restores it.
 */
package app.news

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import com.lanrerio.forbes.databinding.NewsFragmentBinding
import com.lanrerio.forbes.ui.news.NewsViewModel
import com.lanrerio.forbes.ui.news.NewsTabViewpagerAdapter
import com.lanrerio.forbes.ui.news.category.NewsCategoryActivity
import com.lanrerio.forbes.ui.news.search.NewsSearchActivity
import com.lanrerio.forbes.view.CustomTabLayoutMediator
import app.util.ScreenUtils
import app.util.TabViewFactory
import app.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.startActivity

/**
 * 新闻
 */
@AndroidEntryPoint
class NewsFragment : HiltNewsFragment<NewsFragmentBinding>() {

    @Inject
    lateinit var newsTabViewpagerAdapter: NewsTabViewpagerAdapter

    /**
     * Assigned in onCreate, so an edit click before then does nothing because of the safe call.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    private val viewModel: NewsViewModel by lazy {
        ViewModelProvider(this)[NewsViewModel::class.java]
    }

    // 当前选中的分类ID
    private var selectId: Int = -1

    /**
     * viewpager监听
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Reads the id from the adapter's current list, so the list must already match the
            // pages when this fires.
            selectId = newsTabViewpagerAdapter.getData()[position].id
        }
    }

    companion object {
        fun newInstance(): NewsFragment {
            return NewsFragment()
        }
    }

    /**
     * The Activity Result API requires the launcher to be registered here, before the fragment is
     * started, not in a click handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册ActivityResultLauncher
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result, including cancel, triggers a forced refresh. If the editor returns
            // select_id 5, selectId becomes 5 and the next category update scrolls to that tab;
            // without the extra, the current id is kept.
            selectId = it.data?.getIntExtra("select_id", selectId) ?: selectId
            viewModel.refresh(true)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height keeps content below the status bar.
        binding.rootCl.setPadding(0, ScreenUtils.getStatusBarHeight(requireContext()), 0, 0)
        initTab()
        initViewModel()
        viewModel.refresh()
    }

    /**
     * 初始化Tab
     */
    private fun initTab() {
        binding.run {
            newsTabViewPager.adapter = newsTabViewpagerAdapter
            CustomTabLayoutMediator(newsTabLayout, newsTabViewPager, null).attach()
            // 搜索按钮
            searchBtn.setOnClickListener {
                context?.startActivity<NewsSearchActivity>()
            }
            // 编辑按钮
            editCategoryIv.setOnClickListener {
                activityResultLauncher?.launch(Intent(context, NewsCategoryActivity::class.java))
            }
        }
    }

    private fun initViewModel() {
        viewModel.categories.observe(this) {
            // 关掉监听
            binding.newsTabViewPager.unregisterOnPageChangeCallback(
                onPageChangeCallback
            )
            // The adapter and the tab loop share this separate copy of the published list, so both
            // see the same order.
            val tempData = ArrayList<CategoriesItemEntity>()
            tempData.addAll(it)
            newsTabViewpagerAdapter.setData(tempData)
            // TabLayout
            binding.run {
                // Tabs are recreated one per entity in the adapter's order, so tab index and page
                // index line up.
                newsTabLayout.removeAllTabs()
                tempData.forEach { entity ->
                    newsTabLayout.addTab(
                        newsTabLayout.newTab()
                            .setCustomView(TabViewFactory.createTabView(requireContext(), entity.name))
                    )
                }
                // 打开监听
                newsTabViewPager.registerOnPageChangeCallback(onPageChangeCallback)
                // 滚动到选中的Tab
                newsTabViewPager.post {
                    // Posted so the lookup and jump run after the pager has taken in the new
                    // adapter data; jumping without animation avoids scrolling through
                    // intermediate pages.
                    val n = newsTabViewpagerAdapter.findPositionById(selectId)
                    newsTabViewPager.setCurrentItem(n, false)
                }
            }
        }
        // Load errors surface only as a toast.
        viewModel.error.observe(this) {
            ToastUtils.show(it.message)
        }
    }
}
