package com.lanrerio.forbes.ui.news

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import javax.inject.Inject

class NewsTabViewpagerAdapter @Inject constructor(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    private val categories = mutableListOf<CategoriesItemEntity>()

    override fun createFragment(position: Int): Fragment {
        return NewsListFragment.newInstance(categories[position].id)
    }

    /**
     * Appends by default; position must lie within 0..size.
     */
    fun addTab(position: Int = categories.size, item: CategoriesItemEntity) {
        categories.add(position, item)
        notifyDataSetChanged()
    }

    /**
     * Gives -1 for a null id or no match.
     */
    fun findPositionById(id: Int?) = categories.indexOfFirst { id != null && it.id.equals(id) }

    override fun getItemCount() = categories.size

    // Pages are keyed by category id, so an inserted or replaced tab gets its own fragment. One is
    // added, as the hot tab's -1 is RecyclerView.NO_ID.
    override fun getItemId(position: Int) = categories[position].id + 1L

    override fun containsItem(itemId: Long) = categories.any { it.id + 1L == itemId }

    /**
     * Returns the live list, so changes made through it need a notify call.
     */
    fun getData() = categories

    fun setData(list: List<CategoriesItemEntity>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }
}
