/*
 * Binds browsing-history news rows to a title and a source line.
 */
package app.ui.me.setting.di

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.NewsItemEntity
import javax.inject.Inject

/**
 * 浏览历史列表: 标题和来源
 */
class NewsHistoryAdapter @Inject constructor() :
    BaseQuickAdapter<NewsItemEntity, BaseViewHolder>(R.layout.list_item_news_history) {

    override fun convert(holder: BaseViewHolder, item: NewsItemEntity) {
        holder.setText(R.id.title_tv, item.title)
            .setText(R.id.source_tv, item.source_name.ifEmpty { item.author_name })
    }
}
