/*
 * Room DAO for the news_list table, with rows looked up by integer id. queryAll returns rows with
 * the oldest insert_time first, while query pages with the newest first: query(20, 40) skips the
 * 40 newest rows and returns the next 20. queryByContentType gives rows of one content_type in no
 * set order. Inserts replace on a primary-key conflict, updates return the number of rows changed,
 * and deleteForId removes a row by id without loading it.
 */
package app.data.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.lanrerio.forbes.data.entity.NewsItemEntity

@Dao
interface NewsListDao{
    /**
     * 查询所有新闻列表数据
     */
    @Query("SELECT * FROM news_list order by `insert_time` ")
    fun queryAll(): List<NewsItemEntity>?

    /**
     * 插入多个新闻列表数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<NewsItemEntity>):List<Long>

    /**
     * 更新多个新闻列表数据
     */
    @Update
    fun updateList(list: List<NewsItemEntity>): Int

    /**
     * 分页查询新闻列表数据
     */
    @Query("SELECT * FROM news_list order by `insert_time` desc limit:limit offset:offset")
    fun query(limit:Int,offset:Int):List<NewsItemEntity>?

    /**
     * 按内容类型查询新闻列表数据
     */
    @Query("SELECT * FROM news_list WHERE content_type=:content_type")
    fun queryByContentType(content_type:Int): List<NewsItemEntity>?

    /**
     * 插入单个新闻列表数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: NewsItemEntity): Long

    /**
     * 更新单个新闻列表数据
     */
    @Update
    fun update(item: NewsItemEntity):Int

    /**
     * 查询单个新闻列表数据
     */
    @Query("SELECT * FROM news_list WHERE id=:id")
    fun queryForId(id: Int): NewsItemEntity?

    @Query("DELETE  FROM news_list where `id`=:id")
    fun deleteForId(id:Int)

    /**
     * 删除新闻列表数据
     */
    @Delete

    fun delete(item: NewsItemEntity)


}
