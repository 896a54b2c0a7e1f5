/*
 * Room DAO for the data_report table: it reads all rows, inserts one row and replaces any row with
 * the same primary key, and deletes a given list of rows.
 */
package app.data.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lanrerio.forbes.data.entity.DataReportEntity

@Dao
interface DataReportDao{
    /**
     * 查询所有数据报告数据
     */
    @Query("SELECT * FROM data_report")
    fun queryAll(): MutableList<DataReportEntity>?

    /**
     * 插入单个数据报告数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: DataReportEntity): Long

    /**
     * 删除数据报告数据
     */
    @Delete
    fun delete(list: List<DataReportEntity>)

}
