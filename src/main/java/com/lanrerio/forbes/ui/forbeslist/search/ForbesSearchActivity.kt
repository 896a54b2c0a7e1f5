/*
 * Runs a keyword search screen over a paged list. The keyboard's search action calls search(),
 * which asks ForbesSearchViewModel for a first page, and load-more asks for the next page with the
 * same text. Observers on the view model's page, error and loading data fill the adapter, show
 * toasts and a loading indicator, and switch load-more on or off. init calls initView first
 * because it sets searchEditText, which the load-more listener and search() read. Tapping an item
 * opens the detail screen with that item's category_id and id.
 */
package com.lanrerio.forbes.ui.forbeslist.search

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingActivity
import com.lanrerio.forbes.databinding.ActivityForbesSearchBinding
import com.lanrerio.forbes.databinding.DefaultEmptyLayoutBinding
import forbes.ui.forbeslist.di.ForbesListAdapter
import com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailActivity
import app.forbes.ui.search.BaseForbesSearchActivity
import app.util.AuthPageHelper
import app.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ForbesSearchActivity : BaseForbesSearchActivity<ActivityForbesSearchBinding>() {

    @Inject
    lateinit var forbesListAdapter: ForbesListAdapter

    /**
     * The view model is created on first use of viewModel and kept in this activity's
     * viewModelStore.
     */
    private val viewModelLazy = ViewModelLazy(ForbesSearchViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    private val viewModel get() = viewModelLazy.value

    private lateinit var searchEditText: EditText

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initContent()
        initObserver()
    }

    private fun initContent() {
        // Pull-to-refresh is off, so only load-more asks for more pages. It passes false to mark a
        // following page and reads whatever text the editor holds at that moment.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.search(false, searchEditText.text.toString())
        }
        binding.contentRv.adapter = forbesListAdapter
        forbesListAdapter.setOnItemClickListener { adapter, view, position ->
            ForbesDetailActivity.startAction(
                this,
                forbesListAdapter.getItem(position).category_id,
                forbesListAdapter.getItem(position).id
            )
        }
    }

    private fun initObserver() {
        viewModel.pageLiveData().observe(this) {
            // it.first marks a first page, which replaces the list. Any other page is appended and
            // the load-more spinner is stopped.
            if (it.first) {
                forbesListAdapter.setNewInstance(it.second.asMutable())
                if (it.second.isEmpty()) {
                    // This local binding shadows the activity's binding. The empty view is built
                    // only when a first page comes back empty.
                    val binding = DefaultEmptyLayoutBinding.inflate(layoutInflater)
                    binding.emptyIv.setImageResource(R.mipmap.search_empty)
                    binding.contentTv.setText("已显示全部搜索内容")
                    val emptyView = binding.root
                    forbesListAdapter.setEmptyView(emptyView)
                }
            } else {
                forbesListAdapter.addData(it.second)
                binding.refreshLayout.finishLoadMore()
            }
            // Load-more is on only for a page of at least pageSize items. With a pageSize of 20, a
            // page of 20 turns it on, while 12 or an empty page turns it off.
            if (!it.second.isNullOrEmpty() && it.second.size >= viewModel.pageSize()) {
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }

        viewModel.errorLiveData().observe(this) {
            ToastUtils.showToast(it.message)
            // An error also calls refreshLayout.finishLoadMore(), as the non-first page path does.
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.loadingLiveData().observe(this) {
            if (it) {
                // true shows the loading indicator and false hides it.
                AuthPageHelper.showLoading(this)
            } else {
                AuthPageHelper.hideLoading()
            }
        }
    }

    private fun initView() {
        // The safe call skips this step if the search view has no search_plate child.
        binding.searchView.findViewById<View>(R.id.search_plate)?.setBackgroundColor(Color.TRANSPARENT)
        searchEditText = binding.searchView.findViewById(R.id.search_src_text)
        val searchIcon = findViewById<ImageView>(R.id.search_mag_icon)
        val iconLp = searchIcon.layoutParams
        // Setting the width equal to the height makes the icon's box square.
        iconLp.width = iconLp.height
        searchIcon.layoutParams = iconLp
        searchEditText.textSize = 15f
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.news_search_text_color))
        searchEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Search runs only when the action is IME_ACTION_SEARCH. Returning false leaves the event
        // to default handling.
        searchEditText.setOnEditorActionListener { textView, actionsId, event ->
            if (actionsId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            false
        }

        binding.searchView.requestFocus()
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Typing alone never starts a search. Only clearing the text changes the list here.
            override fun onQueryTextChange(query: String?): Boolean {
                // A null or blank query removes the empty view and then gives the adapter a fresh
                // empty list.
                if (query == null || query.isBlank()) {
                    forbesListAdapter.removeEmptyView()
                    forbesListAdapter.setNewInstance(ArrayList())
                }
                return false
            }

            // Submit does nothing, so searches start only from the editor action listener above.
            override fun onQueryTextSubmit(query: String?): Boolean {
                //do no op
                return false
            }
        })

        // The close text acts like the back button.
        binding.closeTv.setOnClickListener {
            onBackPressed()
        }
    }

    private fun search() {
        val keyword = searchEditText.text.toString()
        // Blank or whitespace-only text shows a toast and sends no request.
        if (keyword.isBlank()) {
            ToastUtils.showToast("请输入搜索内容")
            return
        }
        // Focus leaves the field before the request. true makes the view model start a new first
        // page for this keyword.
        binding.searchView.clearFocus()
        viewModel.search(true, keyword)
    }
}

/** Casts to the mutable list the adapter expects, keeping the same instance. */
private fun <T> List<T>.asMutable(): MutableList<T> = this as MutableList<T>
