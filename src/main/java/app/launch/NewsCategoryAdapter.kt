/*
 * Shows categories as tappable labels at first launch, keeps which ones are picked, and returns
 * the picked categories through getSelectedCategories.
 */
package app.launch

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.CategoriesItemEntity

/**
 * The categories offered at first launch; a tap picks or unpicks one.
 */
class NewsCategoryAdapter : BaseQuickAdapter<CategoriesItemEntity, BaseViewHolder>(R.layout.list_item_news_category_like) {
    /**
     * Holds category ids, not positions, so getSelectedCategories returns the picks in list order
     * rather than in tap order.
     */
    private val selected = mutableSetOf<Int>()

    init {
        setOnItemClickListener { _, _, position ->
            val id = getItem(position).id
            // remove returns false when the id was absent, so one tap adds it and the next tap
            // removes it; notifyItemChanged then rebinds only that row.
            if (!selected.remove(id)) selected.add(id)
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CategoriesItemEntity) {
        holder.getView<TextView>(R.id.content_tv).apply {
            text = item.name
            isSelected = item.id in selected
        }
    }

    fun getSelectedCategories(): List<CategoriesItemEntity> = data.filter { it.id in selected }
}
