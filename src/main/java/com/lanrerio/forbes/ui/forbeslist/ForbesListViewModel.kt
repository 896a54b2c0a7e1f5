/*
 * Loads one category's entries for a given year in pages of 20 and publishes each page with a flag
 * that tells a refresh from an appended page. loadData picks the page to request from the last
 * page that arrived. createYearButton builds checkable text buttons for choosing a year.
 */
package com.lanrerio.forbes.ui.forbeslist

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.ForbesItemEntity
import com.lanrerio.forbes.util.dpToPx
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * One category's lists of a year (0 = 最新), page by page.
 */
@HiltViewModel
class ForbesListViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    /**
     * first is true for a refresh, so observers replace the list instead of appending; second
     * holds that page's entries.
     */
    private val listData = MutableLiveData<Pair<Boolean, List<ForbesItemEntity>>>()
    private var page = 1

    fun getListData(): LiveData<Pair<Boolean, List<ForbesItemEntity>>> = listData

    fun getPageSize() = 20

    /**
     * The page only moves on when it came back, so a failed load more asks for it again.
     */
    fun loadData(isRefresh: Boolean, categoryId: Int, year: Int) {
        // Example: after pages 1 and 2 have arrived, page is 2, so load more asks for 3, and a
        // refresh always asks for 1.
        val next = if (isRefresh) 1 else page + 1
        viewModelScope.launch {
            repositoryImpl.forbesContents(categoryId, next, getPageSize(), year).catch { handleError(it) }.collect {
                // page changes only inside collect, so it follows the responses and not the
                // requests.
                page = next
                listData.value = Pair(isRefresh, it)
            }
        }
    }

    // 年份按钮: 选中为金色
    fun createYearButton(context: Context): CompoundButton = RadioButton(context).apply {
        // A generated id lets a RadioGroup tell its buttons apart, because it tracks the checked
        // button by id.
        id = View.generateViewId()
        // With no button drawable only the text is left, so the text color alone shows the checked
        // state.
        buttonDrawable = null
        textSize = 14f
        setPadding(12.dpToPx(), 0, 12.dpToPx(), 0)
        // The checked state comes first because ColorStateList uses the first state set that
        // matches; the empty set matches any state and gives the default color.
        setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(ContextCompat.getColor(context, R.color.main_gold_color), ContextCompat.getColor(context, R.color.sub_text_color))
            )
        )
    }
}
