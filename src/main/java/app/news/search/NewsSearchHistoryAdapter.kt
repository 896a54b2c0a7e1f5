/*
 * Shows search history as one label per keyword string, with the text set as it is; the adapter
 * starts with no list.
 */
package app.news.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import javax.inject.Inject

/**
 * 搜索历史, 一条关键词一个标签
 */
class NewsSearchHistoryAdapter @Inject constructor() :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_news_search_history, null) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.content_tv, item)
    }
}
