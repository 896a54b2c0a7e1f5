/*
 * Room DAO for the news_category table, with rows looked up by a string id. Reads return every row
 * sorted by the order column, one row by id, or the rows matching is_default. Inserts replace rows
 * on a primary-key conflict, while updates match by primary key and return the number of rows
 * changed.
 */
package app.data.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.lanrerio.forbes.data.entity.CategoriesItemEntity

@Dao
interface NewsCategoryDao {
    /**
     * 查询所有新闻分类
     */
    @Query("SELECT * FROM news_category order by `order`")
    fun queryAll(): MutableList<CategoriesItemEntity>?

    /**
     * 插入多个新闻分类数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<CategoriesItemEntity>):List<Long>

    /**
     * 更新多个新闻分类数据
     */
    @Update
    fun updateList(list: List<CategoriesItemEntity>): Int

    /**
     *
     * 更新单个新闻分类数据
     *
     */
    @Update
    fun update(item: CategoriesItemEntity): Int

    /**
     * 查询单个新闻分类数据
     *
     */
    @Query("SELECT * FROM news_category WHERE id=:id")
    fun queryForId(id: String): CategoriesItemEntity?

    /**
     * 插入单个新闻分类数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: CategoriesItemEntity): Long

    /**
     * Deletes by id without loading the entity first; an unknown id removes nothing.
     */
    @Query("DELETE  FROM news_category where `id`=:id")
    fun deleteForId(id:String)

    /**
     * 按是否默认查询新闻分类
     */
    @Query("SELECT * FROM news_category WHERE is_default=:is_default")
    fun queryByDefault(is_default:Boolean): MutableList<CategoriesItemEntity>?

    /**
     * 删除新闻分类数据
     */
    @Delete
    fun delete(item: CategoriesItemEntity)
}
