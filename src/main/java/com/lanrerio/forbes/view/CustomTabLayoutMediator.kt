/*
 * Keeps a TabLayout and a ViewPager2 on the same position. attach can first build one tab per
 * adapter page, then listens on both sides, so a swipe selects the tab and a tap moves the pager.
 */
package com.lanrerio.forbes.view

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 同步 TabLayout 与 ViewPager2 的选中页. strategy 为 null 时不建 Tab, 由调用方自行添加
 */
class CustomTabLayoutMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val strategy: TabLayoutMediator.TabConfigurationStrategy?
) {
    fun attach() {
        strategy?.let {
            tabLayout.removeAllTabs()
            // Tabs are built once, from the page count at attach time; a null adapter gives none.
            for (i in 0 until (viewPager.adapter?.itemCount ?: 0)) {
                tabLayout.addTab(tabLayout.newTab().also { tab -> it.onConfigureTab(tab, i) })
            }
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting only when the positions differ stops this callback and the tab
                // listener from setting each other in turn.
                if (tabLayout.selectedTabPosition != position) tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
