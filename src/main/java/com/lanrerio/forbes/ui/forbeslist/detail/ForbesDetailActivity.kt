/*
 * Shows a ranking detail table as side-by-side vertical RecyclerViews, one per column, with column
 * 0 pinned in lockFl and the rest placed in scrollLl. init reads the ids, and initObserver
 * requests the detail and observes the error and detail LiveData. onDataLoaded merges titles and
 * rows, then setData builds every column through createRecyclerView. One shared scroll listener
 * lets whichever column starts scrolling drive all the others, while the touch listener blocks the
 * rest. Locked cells show a placeholder, and tapping one reloads with lock data, with
 * clickPosition routing that result to a dialog instead of a rebuild.
 */
package com.lanrerio.forbes.ui.forbeslist.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lanrerio.forbes.app.BaseViewBindingActivity
import com.lanrerio.forbes.data.entity.ErrorEntity
import com.lanrerio.forbes.data.entity.ForbesDetailEntity
import com.lanrerio.forbes.data.entity.ForbesDetailTitleEntity
import com.lanrerio.forbes.databinding.ActivityForbesDetailBinding
import app.forbes.ui.detail.BaseForbesDetailActivity
import app.util.DataReportUtil
import app.util.ScreenUtils
import app.util.ToastUtils
import com.lanrerio.forbes.util.dpToPx
import com.lanrerio.forbes.view.SectionDecoration
import com.lanrerio.forbes.view.StatusLayout
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.startActivity

/**
 * 榜单详情页面
 */
@AndroidEntryPoint
class ForbesDetailActivity : BaseForbesDetailActivity<ActivityForbesDetailBinding>() {
    private val viewModel: ForbesDetailViewModel by viewModels()

    private var categoryId = 0
    private var contentId = 0
    /**
     * Holds column indexes as strings, so createRecyclerView matches them against
     * position.toString().
     */
    private var lockCols = arrayListOf<String>()

    /**
     * cols persists across loads, so each entity's isVisible flag, which the filter toggles,
     * survives a reload.
     */
    private var cols = arrayListOf<ForbesDetailTitleEntity>()
    private var rows = arrayListOf<List<String>>()

    /**
     * 所有的列
     */
    private val recyclerViewList = arrayListOf<RecyclerView>()
    /**
     * The (row, column) of a locked cell waiting for lock data; while it is non-null, the next
     * result opens a dialog and the next error becomes a toast instead of a rebuild.
     */
    private var clickPosition: Pair<Int, Int>? = null
    /**
     * Set once a locked-cell reload succeeds, so any later error retry keeps asking for lock data.
     */
    private var withLockData: Boolean = false

    private var forbesSelectPopupWindow: ForbesSelectPopupWindow? = null

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_CONTENT_ID = "contentId"

        /**
         * The two ids travel as intent extras under these keys, and init reads them back,
         * defaulting each to 0 when missing.
         */
        fun startAction(context: Context, categoryId: Int, contentId: Int) {
            context.startActivity<ForbesDetailActivity>(
                kotlin.Pair(KEY_CATEGORY_ID, categoryId),
                kotlin.Pair(KEY_CONTENT_ID, contentId)
            )
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        categoryId = intent.getIntExtra(KEY_CATEGORY_ID, 0)
        contentId = intent.getIntExtra(KEY_CONTENT_ID, 0)
        initView()
        initObserver()
        DataReportUtil.addData("app_key_list_details_show", "app_key_group_list")
    }

    private fun initObserver() {
        // The request goes out before the observers are attached; results still arrive because
        // LiveData delivers them once observed.
        viewModel.loadDetail(categoryId, contentId, withLockData)

        viewModel.errorData.observe(this, {
            showError(it)
        })
        viewModel.detailData.observe(this, {
            onDataLoaded(it)
        })
    }

    private fun showError(error: ErrorEntity) {
        // With no cell click pending, the whole page switches to the error state with a retry;
        // otherwise the table stays and only a toast appears.
        if (clickPosition == null) {
            binding.statusLayout.setErrorText(error.message).setOnReloadListener(object : StatusLayout.OnReloadListener {
                override fun onReload(v: View?) {
                    viewModel.loadDetail(categoryId, contentId, withLockData)
                }
            }).setStatus(StatusLayout.Status.Error)
        } else {
            ToastUtils.show(error.message)
        }
    }

    private fun onDataLoaded(detail: ForbesDetailEntity) {
        binding.statusLayout.setStatus(StatusLayout.Status.Success)
        lockCols = detail.content.lock_cols
        // Only unseen titles are appended, visible by default. For example, cols [A, B] merged
        // with incoming [A, C] becomes [A, B, C]; B stays even though the new data lacks it.
        detail.content.data.cols.forEach { string ->
            var item: ForbesDetailTitleEntity? = null
            cols.forEach { forbesDetailTitleEntity ->
                if (forbesDetailTitleEntity.content == string) {
                    item = forbesDetailTitleEntity
                    return@forEach
                }
            }
            if (null == item) {
                cols.add(ForbesDetailTitleEntity(string, true))
            }
        }
        // Rows are replaced wholesale, so after a locked-cell load later taps read the unlocked
        // values directly.
        rows = detail.content.data.rows

        if (clickPosition != null) {
            withLockData = true

            val (row, column) = clickPosition!!
            // For example, clickPosition (2, 3) yields the title cols[3].content + ":" +
            // rows[2][3].
            val title = "${cols[column].content}:${rows[row][column]}"
            ForbesContentDialog.showDialog(title, supportFragmentManager)
            clickPosition = null
        } else {
            binding.titleTv.text = detail.content.name
            setData()
        }
    }

    private fun initView() {
        binding.navigationIv.setOnClickListener(this::onNavigationClicked)
        binding.filterIv.setOnClickListener {
            onFilterClicked()
        }
    }

    private fun onNavigationClicked(view: View) {
        onBackPressed()
    }

    private fun onFilterClicked() {
        // The filter does nothing until the first data load has filled cols.
        if (cols.isEmpty()) {
            return
        }

        DataReportUtil.addData("app_key_list_details_screen_click", "app_key_group_list")

        // A second tap closes an open popup instead of stacking a new one.
        if (forbesSelectPopupWindow != null && forbesSelectPopupWindow?.isShowing!!) {
            forbesSelectPopupWindow?.dismiss()
        } else {
            val popupHeight = binding.lockFl.measuredHeight - binding.titleCategoryView.measuredHeight
            // The popup receives cols without column 0, so its index i maps to cols[i + 1] and
            // recyclerViewList[i + 1]. The subList shares the same entity objects, so the callback
            // can read isVisible straight from cols.
            forbesSelectPopupWindow = ForbesSelectPopupWindow(this, popupHeight, (cols.subList(1, cols.size)))
            forbesSelectPopupWindow?.setOnColumnVisibilityChanged {
                val item = cols[it + 1]
                recyclerViewList[it + 1].visibility = if (item.isVisible) View.VISIBLE else View.GONE
            }
            forbesSelectPopupWindow!!.showAsDropDown(binding.titleCategoryView)
        }
    }

    private fun setData() {
        if (cols.isEmpty() && rows.isEmpty()) return
        recyclerViewList.clear()
        binding.lockFl.removeAllViews()
        binding.scrollLl.removeAllViews()

        // The pinned first column is added right away at the default width; the others wait for
        // post so lockFl has been measured.
        val firstCol = createRecyclerView(0, ForbesDetailAdapter.defaultWidth())
        binding.lockFl.addView(firstCol)
        recyclerViewList.add(firstCol)

        binding.lockFl.post {
            val leftWidth = ScreenUtils.getScreenWidth(this) - binding.lockFl.measuredWidth
            // Screen width minus the pinned column and 1dp is split across the remaining columns,
            // never below the default width. For example, 1080px − 300px − 3px = 777px, split over
            // 3 columns gives 259px each.
            val width = Math.max((leftWidth - dpToPx(1)) / (cols.size - 1), ForbesDetailAdapter.defaultWidth())

            for (i in 1 until cols.size) {
                val recyclerView = createRecyclerView(i, width)
                binding.scrollLl.addView(recyclerView)
                recyclerViewList.add(recyclerView)
            }

            // The open popup is reopened after a rebuild so its callback reaches the new
            // recyclerViewList.
            if (null != forbesSelectPopupWindow && forbesSelectPopupWindow!!.isShowing) {
                forbesSelectPopupWindow!!.dismiss()
                binding.filterIv.performClick()
            }
        }
    }

    private fun shouldInterceptTouch(v: View, e: MotionEvent): Boolean {
        // Returning true swallows the touch, so while one column drives scrolling, touches on
        // every other column are ignored.
        return null != targetScrollView && targetScrollView != v
    }

    private var targetScrollView: RecyclerView? = null

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The first list to leave idle becomes the driver and stays so until any list reports
            // idle.
            targetScrollView = when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    null
                }
                else -> {
                    targetScrollView ?: recyclerView
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only the driver propagates. The scrollBy calls fire onScrolled on the other lists,
            // and this check stops those from echoing back.
            if (recyclerView != targetScrollView) {
                return
            }
            for (recyclerView in recyclerViewList) {
                if (recyclerView != targetScrollView) {
                    recyclerView.scrollBy(dx, dy)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private val touch = View.OnTouchListener { v, e ->
        shouldInterceptTouch(v, e)
    }

    private fun createRecyclerView(position: Int, width: Int): RecyclerView {
        val recyclerView = RecyclerView(this)
        recyclerView.minimumWidth = width
        recyclerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val layoutManager = LinearLayoutManager(this).apply {
            recyclerView.layoutManager = this
        }
        val adapter = ForbesDetailAdapter().apply {
            // Cell 0 is the column title, so row data starts at cell index 1.
            isFirstColumn = position == 0
            val cells = arrayListOf<String>()
            cells.add(cols[position].content)
            for (row in rows) {
                // Locked columns show a placeholder in every row instead of the value.
                if (lockCols.indexOf(position.toString()) != -1) {
                    cells.add("查看")
                } else {
                    cells.add(row[position])
                }
            }
            setItems(cells)
            if (lockCols.indexOf(position.toString()) != -1) {
                setOnItemChildClickListener { _, view, cellPosition ->
                    //过滤标题
                    if (cellPosition <= layoutManager.findFirstCompletelyVisibleItemPosition()) {
                        return@setOnItemChildClickListener
                    }

                    DataReportUtil.addData("app_key_list_see_click", "app_key_group_list")

                    // Because the title occupies cell 0, the row index is cellPosition − 1. An
                    // empty value means lock data is not loaded yet, so the position is saved and
                    // onDataLoaded later opens the dialog.
                    if (rows[cellPosition - 1][position].isNotEmpty()) {
                        val title = "${cols[position].content}:${rows[cellPosition - 1][position]}"
                        ForbesContentDialog.showDialog(title, supportFragmentManager)
                    } else {
                        clickPosition = kotlin.Pair(cellPosition - 1, position)
                        viewModel.loadDetail(categoryId, contentId, true)
                    }
                }
            }
        }
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        recyclerView.addItemDecoration(SectionDecoration(this))

        recyclerView.addOnScrollListener(onScrollListener)
        recyclerView.setOnTouchListener(touch)

        val item = cols[position]
        // Visibility comes from cols, so columns hidden through the filter stay hidden after
        // setData rebuilds them.
        if (item.isVisible) {
            recyclerView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.GONE
        }
        return recyclerView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Column widths depend on screen width, so the table is rebuilt for the new orientation.
        setData()

        val immersionBar = ImmersionBar.with(this)
        // Portrait keeps the system bars and fits content to system windows; landscape hides the
        // status bar and draws content beneath it.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            immersionBar.hideBar(BarHide.FLAG_SHOW_BAR).fitsSystemWindows(true)
        } else {
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).fitsSystemWindows(false)
        }
        immersionBar.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open popup so its window does not outlive the activity.
        forbesSelectPopupWindow?.dismiss()
    }
}
