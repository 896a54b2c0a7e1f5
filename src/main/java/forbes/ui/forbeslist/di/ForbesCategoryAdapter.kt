/*
 * Feeds a ViewPager2 one ForbesListFragment per category, built from the category id at its
 * position; setCategories swaps in a new list and tells the pager to rebuild.
 */
package forbes.ui.forbeslist.di

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrerio.forbes.data.entity.ForbesCategoriesItemEntity
import javax.inject.Inject

/**
 * One ForbesListFragment page per category, in the tabs' order.
 */
class ForbesCategoryAdapter @Inject constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The adapter keeps its own copy, filled only through setCategories; it starts empty, so the
     * pager shows no pages until that call.
     */
    private val categories = arrayListOf<ForbesCategoriesItemEntity>()

    /**
     * Only the category id reaches the page.
     */
    override fun createFragment(position: Int): Fragment = ForbesListFragment.newInstance(categories[position].id)

    override fun getItemCount() = categories.size

    fun setCategories(list: ArrayList<ForbesCategoriesItemEntity>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }
}
