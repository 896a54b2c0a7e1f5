/*
 * Binds notifications to rows showing title, content and creation time, formatted as year, month,
 * day, hour and minute.
 */
package app.ui.me.notify.di

import app.util.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.MessageItemEntity
import javax.inject.Inject

class NotifyListAdapter @Inject constructor() :
    BaseQuickAdapter<MessageItemEntity, BaseViewHolder>(R.layout.list_item_notify) {

    override fun convert(holder: BaseViewHolder, item: MessageItemEntity) {
        // created_at is in seconds
        holder.setText(R.id.title_tv, item.title)
            .setText(R.id.content_tv, item.content)
            .setText(R.id.date_tv, DateUtil.format(item.created_at * 1000, "yyyy-MM-dd HH:mm"))
    }
}
