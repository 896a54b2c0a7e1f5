/*
 * Runs the Room DAOs against a database built through RoomModule, as the app builds it, and checks
 * insert, query, update and delete round trips: category ordering and conflict replacement, news
 * paging and content-type filtering, and user and report rows.
 */
package app.data

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.di.RoomModule
import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import com.lanrerio.forbes.data.entity.DataReportEntity
import com.lanrerio.forbes.data.entity.NewsItemEntity
import com.lanrerio.forbes.data.entity.UserInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The first commit's Room code (AppDatabase_Impl and the DAO impls) on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDaoTest {
    private val db = RoomModule.provideAppDataBase(RuntimeEnvironment.getApplication())

    @Test
    fun categoriesKeepOrderReplaceOnConflictAndFilterByDefault() {
        val dao = RoomModule.provideNewsCategoryDao(db)
        // The second argument orders queryAll (0 before 1 gives ids 3, 7), the third is the id,
        // and the fourth is the flag that queryByDefault filters on.
        dao.insertList(listOf(CategoriesItemEntity("科技", 1, 7, true), CategoriesItemEntity("财经", 0, 3, false)))
        assertEquals(listOf(3, 7), dao.queryAll()!!.map { it.id })
        // Id 7 again: the row is replaced, not doubled. queryForId takes the id as a string.
        dao.insert(CategoriesItemEntity("科技新", 2, 7, true))
        assertEquals("科技新", dao.queryForId("7")!!.name)
        assertEquals(listOf(7), dao.queryByDefault(true)!!.map { it.id })
        dao.update(CategoriesItemEntity("财经", 5, 3, false))
        // The update gives id 3 order 5 while id 7 now has 2, so the order flips to 7, 3.
        assertEquals(listOf(7, 3), dao.queryAll()!!.map { it.id })
        dao.deleteForId("7")
        dao.delete(dao.queryForId("3")!!)
        assertTrue(dao.queryAll()!!.isEmpty())
    }

    @Test
    fun newsHistoryPagesNewestFirstAndKeepsImageUrls() {
        val dao = db.getNewsListDao()
        val items = (1..3).map { n ->
            NewsItemEntity().apply { id = n; title = "t$n"; insert_time = n * 10L; content_type = n % 2 * 2; image_urls = listOf("a$n", "b$n") }
        }
        assertEquals(3, dao.insertList(items).size)
        // query takes a limit and then an offset: limit 2 at offset 0 gives ids 3, 2, and offset 2
        // leaves only id 1.
        assertEquals(listOf(3, 2), dao.query(2, 0)!!.map { it.id })
        assertEquals(listOf(1), dao.query(2, 2)!!.map { it.id })
        // The list field comes back whole and in order.
        assertEquals(listOf("a2", "b2"), dao.queryForId(2)!!.image_urls)
        assertEquals(listOf(1, 3), dao.queryByContentType(2)!!.map { it.id })
        dao.update(items[0].apply { title = "new" })
        assertEquals("new", dao.queryForId(1)!!.title)
        dao.deleteForId(1)
        // items[1] is id 2, deleted by entity; with id 1 gone as well, only 3 is left.
        dao.delete(items[1])
        assertEquals(listOf(3), dao.queryAll()!!.map { it.id })
        assertNull(dao.queryForId(1))
    }

    @Test
    fun userInfoAndDataReportRoundTrip() {
        val users = db.getUserInfoDao()
        users.insert(UserInfoEntity().apply { user_id = 5; name = "甲"; bind_phone = true; phone = "138" })
        assertEquals("甲", users.queryForUserId(5)!!.name)
        assertTrue(users.queryForUserId(5)!!.bind_phone)
        users.update(users.queryForUserId(5)!!.apply { name = "乙" })
        assertEquals("乙", users.queryAll()!!.single().name)
        users.deleteForUserId(5)
        assertNull(users.queryForUserId(5))

        val reports = db.getDataReportDao()
        // Both reports pass id 0 and both rows stay, so the id is assigned on insert and returned
        // by insert; the filter below uses it to pick out the first row.
        val id = reports.insert(DataReportEntity(0, "u", 1L, "open", "", "", "", ""))
        reports.insert(DataReportEntity(0, "u", 2L, "close", "", "", "", ""))
        assertEquals(listOf("open", "close"), reports.queryAll()!!.map { it.act })
        reports.delete(reports.queryAll()!!.filter { it.id.toLong() == id })
        assertEquals(listOf("close"), reports.queryAll()!!.map { it.act })
    }
}
