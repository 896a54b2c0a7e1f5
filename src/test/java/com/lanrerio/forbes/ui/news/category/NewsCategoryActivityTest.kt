/*
 * Tests the category editor, which lists the user's categories and the remaining ones from the
 * server. Edit mode moves items between the two lists and reorders them, and leaving saves the
 * order to the Room category table. open waits for either loaded categories or a toast, so it also
 * returns when the server is down. tap measures and lays out the RecyclerView by hand so view
 * holders exist, then idles so the click's effects settle. saved reads ids back through the Hilt
 * entry point's DAO.
 */
package com.lanrerio.forbes.ui.news.category

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.di.RepositoryEntryPoint
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.waitUntil
import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewsCategoryActivityTest {
    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // As NewsFragment opens it, waiting for the server's categories
    private fun open() = Robolectric.buildActivity(NewsCategoryActivity::class.java, Intent(app, NewsCategoryActivity::class.java))
        .setup().get().also { a -> waitUntil { a.myNewsCategoryAdapter.data.isNotEmpty() || ShadowToast.shownToastCount() > 0 } }

    private fun tap(rv: RecyclerView, position: Int) {
        // A Robolectric view has no size until measured. A 1000 by 1000 layout gives rows to tap.
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 1000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun dao() = EntryPointAccessors.fromApplication(app, RepositoryEntryPoint::class.java)
        .repositoryImpl().database().getCategoryDao()

    private fun saved() = dao().queryAll()!!.map { it.id }

    @Test
    fun addRemoveReorderAndChoose() {
        val a = open()
        // Id -1 is the hot category, which leads the user's list.
        assertEquals(listOf(-1, 1, 2, 3), a.myNewsCategoryAdapter.data.map { it.id })
        assertEquals(listOf(4), a.moreNewsCategoryAdapter.data.map { it.id })
        a.binding.editTv.performClick()
        // In edit mode, tapping a row in mine moves it to more. Position 1 holds id 1, so mine
        // becomes -1, 2, 3.
        tap(a.binding.myRv, 1)
        // Tapping id 4 in more moves it to the end of mine: -1, 2, 3, 4.
        tap(a.binding.moreRv, 0)
        // the drag's move
        a.myNewsCategoryAdapter.onItemMove(1, 2)
        // Swapping positions 1 and 2 gave -1, 3, 2, 4, and only id 1 is left in more.
        assertEquals(listOf(1), a.moreNewsCategoryAdapter.data.map { it.id })
        a.binding.editTv.performClick()
        // Outside edit mode a tap chooses. Position 2 holds id 2, which comes back as select_id
        // with RESULT_OK.
        tap(a.binding.myRv, 2)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals(2, shadowOf(a).resultIntent.getIntExtra("select_id", 0))
        // Choosing also saves the new order.
        assertEquals(listOf(-1, 3, 2, 4), saved())
        // reopened from Room
        assertEquals(listOf(-1, 3, 2, 4), open().myNewsCategoryAdapter.data.map { it.id })
    }

    @Test
    fun hotStaysFirstAndLeavingSavesWithoutChoice() {
        val a = open()
        a.binding.editTv.performClick()
        // In edit mode hot can neither be removed nor moved, and nothing can be moved above it, so
        // the list stays the same.
        tap(a.binding.myRv, 0)
        a.myNewsCategoryAdapter.onItemMove(0, 1)
        a.myNewsCategoryAdapter.onItemMove(2, 0)
        assertEquals(listOf(-1, 1, 2, 3), a.myNewsCategoryAdapter.data.map { it.id })
        // the title bar's back
        a.finish()
        // Leaving without a choice sets no result but still saves.
        assertNull(shadowOf(a).resultIntent)
        assertEquals(listOf(-1, 1, 2, 3), saved())
    }

    @Test
    fun serverDownShowsErrorAndKeepsSavedCategories() {
        // Room is seeded before the server stops. The screen shows an error and an empty list, and
        // finishing must not overwrite the saved rows.
        dao().insertList(listOf(CategoriesItemEntity("头条", 0, -1, true), CategoriesItemEntity("财经", 1, 2, true)))
        server.server.stop()
        val a = open()
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertEquals(0, a.myNewsCategoryAdapter.data.size)
        a.finish()
        assertEquals(listOf(-1, 2), saved())
    }
}
