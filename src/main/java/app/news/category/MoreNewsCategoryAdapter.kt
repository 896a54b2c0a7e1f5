/*
 * Lists categories not yet chosen, each shown with a leading plus; the adapter starts with no
 * list.
 */
package app.news.category

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import javax.inject.Inject

/**
 * 更多分类, 点一下加到我的分类
 */
class MoreNewsCategoryAdapter @Inject constructor() :
    BaseQuickAdapter<CategoriesItemEntity, BaseViewHolder>(R.layout.list_item_news_more_category, null) {

    override fun convert(holder: BaseViewHolder, item: CategoriesItemEntity) {
        // A category named Finance shows as "+ Finance".
        holder.setText(R.id.content_tv, "+ " + item.name)
    }
}
