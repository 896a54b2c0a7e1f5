/*
 * Binds each ForbesItemEntity to a list_item_forbes row by writing its name into title_tv.
 */
package forbes.ui.forbeslist.di

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.ForbesItemEntity
import javax.inject.Inject

/**
 * 榜单列表 (a category's lists and the search results)
 */
class ForbesListAdapter @Inject constructor() : BaseQuickAdapter<ForbesItemEntity, BaseViewHolder>(R.layout.list_item_forbes) {

    override fun convert(holder: BaseViewHolder, item: ForbesItemEntity) {
        // name is the only field shown; the entity's other fields never reach the row.
        holder.setText(R.id.title_tv, item.name)
    }
}
