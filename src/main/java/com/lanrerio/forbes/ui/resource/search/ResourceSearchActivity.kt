/*
 * Runs a resource search screen: the query typed into the SearchView's inner text field goes to
 * ResourceSearchViewModel, and the results fill a RecyclerView that can page further. A keyboard
 * search action starts a new search, and pulling up on the refresh layout asks for more results
 * using whatever text is in the field. Both kinds of result come back through the searchResult
 * LiveData and either replace the adapter's list or are appended to it. Clearing the query empties
 * the list. The error and loading LiveData drive a toast and an overlay, and initView must run
 * first because it assigns searchEdt.
 */
package com.lanrerio.forbes.ui.resource.search

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingActivity
import com.lanrerio.forbes.data.entity.ErrorEntity
import com.lanrerio.forbes.data.entity.ResourceItemEntity
import com.lanrerio.forbes.databinding.ActivityResourceSearchBinding
import com.lanrerio.forbes.databinding.DefaultEmptyLayoutBinding
import app.ui.resource.ResourceListAdapter
import app.ui.resource.search.ResourceSearchActivityBase
import com.lanrerio.forbes.ui.resource.detail.ResourceDetailActivity
import com.lanrerio.forbes.view.DefaultDividerItemDecoration
import app.util.AuthPageHelper
import app.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import javax.inject.Inject

/**
 * 资源搜索
 */
@AndroidEntryPoint
class ResourceSearchActivity : ResourceSearchActivityBase<ActivityResourceSearchBinding>() {

  @Inject
  lateinit var adapter: ResourceListAdapter

  private val viewModel: ResourceSearchViewModel by viewModels()

  /**
   * Taken from the SearchView's internal text view in initView; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var searchEdt: EditText

  private fun onBackClicked(view: View) {
    onBackPressed()
  }

  private fun search() {
    val searchText = searchEdt.text.toString()
    // Empty or whitespace-only input only shows a toast, so no request is sent.
    if (searchText.isBlank()) {
      ToastUtils.show("请输入搜索内容")
      return
    }
    binding.searchView.clearFocus()
    // Passes true here, while onRefreshLoad passes false for the same call.
    viewModel.search(true, searchText)
  }

  override fun init(savedInstanceState: Bundle?) {
    initView()
    initContent()
    initObserver()
  }

  private fun initView() {
    // 清除背景
    binding.searchView.findViewById<View?>(R.id.search_plate)?.setBackgroundColor(Color.TRANSPARENT)
    // 搜索文本框
    searchEdt = binding.searchView.findViewById(R.id.search_src_text)
    // 图标
    findViewById<ImageView>(R.id.search_mag_icon).run {
      val params = this.layoutParams
      params.width = params.height
      this.layoutParams = params
    }
    searchEdt.textSize = 15f
    searchEdt.setTextColor(ContextCompat.getColor(this, R.color.news_search_text_color))
    searchEdt.imeOptions = EditorInfo.IME_ACTION_SEARCH
    searchEdt.setOnEditorActionListener { v, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        search()
      }
      // Returning false leaves the action unconsumed, so the editor's default handling still runs
      // after search() is called.
      return@setOnEditorActionListener false
    }
    binding.searchView.requestFocus()
    binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

      override fun onQueryTextChange(text: String?): Boolean {
        // 搜索内容为空时清空列表
        if (text == null || text.isBlank()) {
          adapter.removeEmptyView()
          adapter.setNewInstance(mutableListOf())
        }
        return false
      }

      // Submission is handled by the editor action listener above, so this callback does nothing.
      override fun onQueryTextSubmit(text: String?): Boolean {
        return false
      }
    })
    binding.closeTv.setOnClickListener { onBackClicked(it) }
  }

  private fun initContent() {
    // Pull-to-refresh stays off; only load-more is used, and handleSearchResult switches it on or
    // off.
    binding.refreshLayout.setEnableRefresh(false)
    binding.refreshLayout.setOnLoadMoreListener { onRefreshLoad(it) }
    binding.contentRv.adapter = adapter
    binding.contentRv.addItemDecoration(DefaultDividerItemDecoration(this, RecyclerView.VERTICAL).apply {
      ContextCompat.getDrawable(this@ResourceSearchActivity, R.drawable.resource_item_divider)?.run {
        setDrawable(this)
      }
    })
    adapter.setOnItemClickListener { _, view, position ->
      onItemClick(view, position)
    }
  }

  private fun onRefreshLoad(refreshLayout: RefreshLayout) {
    // Reads the field at the moment of paging, so text edited after the last search is what gets
    // sent.
    viewModel.search(false, searchEdt.text.toString())
  }

  private fun onItemClick(view: View, position: Int) {
    // Opens the detail screen for the id of the adapter item at the tapped position.
    ResourceDetailActivity.start(this, this.adapter.getItem(position).id)
  }

  private fun initObserver() {
    viewModel.searchResult.observe(this) { handleSearchResult(it) }
    viewModel.errorData.observe(this) { showError(it) }
    viewModel.loading.observe(this) { handleLoading(it) }
  }

  private fun handleSearchResult(result: Pair<Boolean, List<ResourceItemEntity>>) {
    // The first flag picks the branch: true goes to the branch that shows the empty view when
    // nothing is found, false to the one that also calls finishLoadMore() on the refresh layout.
    if (result.first) {
      adapter.setNewInstance(result.second as MutableList<ResourceItemEntity>)
      if (result.second.isEmpty()) {
        // 空视图
        DefaultEmptyLayoutBinding.inflate(layoutInflater).run {
          this.emptyIv.setImageResource(R.mipmap.search_empty)
          this.contentTv.text = "已显示全部搜索内容"
          adapter.setEmptyView(this.root)
        }
      }
    } else {
      adapter.addData(result.second)
      binding.refreshLayout.finishLoadMore()
    }
    // Load-more stays on only after a full page arrives. With a pageSize of 20, a page of 20 items
    // enables it and a page of 12 disables it, so a short page is taken as the last one.
    if (!result.second.isNullOrEmpty() && result.second.size >= viewModel.pageSize) {
      binding.refreshLayout.setEnableLoadMore(true)
    } else {
      binding.refreshLayout.setEnableLoadMore(false)
    }
  }

  private fun showError(entity: ErrorEntity) {
    ToastUtils.show(entity.message)
    // Stops a running load-more animation so the footer does not keep spinning after a failed page
    // request.
    binding.refreshLayout.finishLoadMore()
  }

  private fun handleLoading(loading: Boolean) {
    // Shows the AuthPageHelper overlay while loading is true and dismisses it when loading turns
    // false.
    if (loading) {
      AuthPageHelper.show(this)
    } else {
      AuthPageHelper.dismiss()
    }
  }
}
