/*
 * Shows a list of news categories the user can pick from, filled by NewsCategoryViewModel through
 * the injected adapter, then moves on to MainActivity. init sets up the list and both buttons,
 * then calls initObserver, which registers on categoryList before calling loadCategories so the
 * loaded list reaches the adapter. Skip and continue each record a report event, start
 * MainActivity and finish; only continue passes the adapter's selected categories to
 * saveLikeCategories.
 */
package com.lanrerio.forbes.ui.launch

import android.os.Bundle
import androidx.activity.viewModels
import com.lanrerio.forbes.app.BaseViewBindingActivity
import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import com.lanrerio.forbes.databinding.ActivityNewsCategoryLikeBinding
import com.lanrerio.forbes.ui.main.MainActivity
import com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel
import app.util.DataReportUtil
import app.launch.NewsCategoryAdapter
import app.launch.BaseNewsCategoryLikeActivity
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.startActivity
import javax.inject.Inject

@AndroidEntryPoint
class NewsCategoryLikeActivity: BaseNewsCategoryLikeActivity<ActivityNewsCategoryLikeBinding>() {

    @Inject
    lateinit var adapter: NewsCategoryAdapter
    private val viewModel by viewModels<NewsCategoryViewModel>()

    private fun initObserver() {
        // The activity is the lifecycle owner, so updates reach the adapter only while the page is
        // active.
        viewModel.categoryList.observe(this) {
            submitCategories(this, it)
        }
        viewModel.loadCategories()
    }

    private fun submitCategories(activity: NewsCategoryLikeActivity, categories: List<CategoriesItemEntity>?) {
        // Each emission replaces the adapter's whole list rather than appending to it.
        activity.adapter.setNewInstance(categories as MutableList<CategoriesItemEntity>)
    }

    override fun init(savedInstanceState: Bundle?) {
        DataReportUtil.addDataReport("app_key_guess_like_show", "app_key_group_guess_like")
        binding.contentRv.adapter = adapter
        binding.skipBtn.setOnClickListener {
            DataReportUtil.addDataReport(
                "app_key_guess_like_skip_click",
                "app_key_group_guess_like"
            )
            startActivity<MainActivity>()
            finish()
        }
        binding.continueBtn.setOnClickListener {
            DataReportUtil.addDataReport(
                "app_key_guess_like_continue_click",
                "app_key_group_guess_like"
            )
            // The selection is read from the adapter at click time and saved before the page
            // closes.
            viewModel.saveLikeCategories(adapter.getSelectedCategories())
            startActivity<MainActivity>()
            finish()
        }
        initObserver()
    }
}
