/*
 * Room DAO for the user_info table, with rows looked up by integer user_id. A single-row insert
 * replaces any row with the same primary key, update returns the number of rows changed, and
 * deleteAll empties the table.
 */
package app.data.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.lanrerio.forbes.data.entity.UserInfoEntity

@Dao
interface UserInfoDao {
    /**
     * 查询所有用户个人信息
     */
    @Query("SELECT * FROM user_info")
    fun queryAll(): List<UserInfoEntity>?

    /**
     * 查询单个用户个人信息
     */
    @Query("SELECT * FROM user_info WHERE user_id=:userId")
    fun queryForUserId(userId: Int): UserInfoEntity?

    /**
     * 删除单个用户个人信息
     */
    @Delete
    fun delete(userInfo: UserInfoEntity)

    /**
     * Removes the row for a user id without loading it first; an unknown id deletes nothing.
     */
    @Query("DELETE  FROM user_info where `user_id`=:userId")
    fun deleteForUserId(userId:Int)

    /**
     * 更新单个用户个人信息
     */
    @Update
    fun update(userInfo: UserInfoEntity): Int

    /**
     * 插入单个用户个人信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userInfo: UserInfoEntity): Long

    /**
     * 删除所有用户个人信息
     */
    @Query("DELETE  FROM user_info")
    fun deleteAll()
}
