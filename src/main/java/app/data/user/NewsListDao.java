package app.data.user;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lanrerio.forbes.data.entity.NewsItemEntity;

import java.util.List;

@Dao
public interface NewsListDao {


    /**
     * Oldest first by insert_time.
     */
    @Query(value = "SELECT * FROM news_list order by `insert_time` ")
    List<NewsItemEntity> queryAll();


    /**
     * A stored row that conflicts with an item is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertList(List<NewsItemEntity> data);

    @Update
    int updateList(List<NewsItemEntity> data);


    /**
     * Newest first. limit binds before offset, matching the order of the placeholders.
     */
    @Query(value = "SELECT * FROM news_list order by `insert_time` desc limit? offset?")
    List<NewsItemEntity> query(final int limit,int offset);


    @Delete
    void delete(final NewsItemEntity data);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(final NewsItemEntity data);


    @Query(value = "SELECT * FROM news_list WHERE content_type=?")
    List<NewsItemEntity> queryByContentType(int content_type);

    @Update
    int update(NewsItemEntity item);

    /**
     * Returns null when no row has this id.
     */
    @Query(value = "SELECT * FROM news_list WHERE id=?")
    NewsItemEntity queryForId(int newsId);

    @Query(value = "DELETE  FROM news_list where `id`=?")
    void deleteForId(int id);
}
