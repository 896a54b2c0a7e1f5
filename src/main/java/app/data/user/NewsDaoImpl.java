/*
 * Stores and reads news items in the SQLite table news_list through Room, turning each
 * NewsItemEntity into one row and back. Writes go through adapters built in the constructor:
 * inserts replace a row on a uniqueness conflict, updates and deletes match on id, and every write
 * method runs inside its own transaction. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, look up column indexes by name, copy each row into a fresh entity, and close
 * the cursor and release the query in a finally block. The nested VideoItemEntity is spread over
 * four columns and rebuilt only when one of them is non-null, while the image URL list is stored
 * as a string through the one ImageUrlsConverter the class holds.
 */
package app.data.user;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lanrerio.forbes.data.entity.NewsItemEntity;
import com.lanrerio.forbes.data.entity.VideoItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only final references set at construction, so one instance can serve every call; each
 * public method checks __db, then either runs a single adapter or shared statement inside a
 * transaction, or runs one SELECT and maps its rows.
 */
public final class NewsDaoImpl implements NewsListDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database, and each
   * public method starts with its assertNotSuspendingTransaction check before any SQL runs.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert and insertList. Because its SQL is INSERT OR REPLACE, writing an item that
   * collides with an existing row on a unique or primary key column replaces that row instead of
   * failing.
   */
  private final EntityInsertionAdapter<NewsItemEntity> __insertionAdapterOfNewsItemEntity;

  /**
   * Deletes by the entity's id alone; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<NewsItemEntity> __deletionAdapterOfNewsItemEntity;

  /**
   * Rewrites all twenty columns of the row whose id equals the item's id; with OR ABORT a
   * constraint violation fails the statement and the exception reaches the caller.
   */
  private final EntityDeletionOrUpdateAdapter<NewsItemEntity> __updateAdapterOfNewsItemEntity;

  /**
   * Backs deleteForId, which deletes by a bare int id without needing an entity; the statement is
   * borrowed with acquire() and must be handed back with release().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForId;

  /**
   * One converter instance per DAO, used both when binding image URLs for writes (through
   * getImageUrlsConverter) and when reading them back in every query loop, so both directions
   * share one converter.
   */
  private final ImageUrlsConverter imageUrlsConverter = new ImageUrlsConverter();

  public NewsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery supplies the SQL once, and bind fills the twenty placeholders
    // for each entity that insertAndReturnId or insertAndReturnIdsList writes.
    this.__insertionAdapterOfNewsItemEntity = new EntityInsertionAdapter<NewsItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n matches column n in this list, and bind below uses the same numbering, so
        // adding, removing or reordering a column means changing both the list and every bind
        // index after it.
        return "INSERT OR REPLACE INTO `news_list` (`title`,`display_type`,`content_type`,`author_name`,`source_name`,`source_url`,`commentsCount`,`pv`,`id`,`image_urls`,`published_at`,`time`,`insert_time`,`fav`,`recommendRead`,`brief`,`video_url`,`duration`,`size`,`desc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsItemEntity value) {
        // Nullable strings are checked first because bindString on Android statements does not
        // take a null value; a null title is stored as SQL NULL, and the readers turn it back into
        // null.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        // Primitive fields cannot be null, so they are bound as longs without a check; the int
        // fields widen to long without loss.
        stmt.bindLong(2, value.getDisplay_type());
        stmt.bindLong(3, value.getContent_type());
        if (value.getAuthor_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor_name());
        }
        if (value.getSource_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSource_name());
        }
        if (value.getSource_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSource_url());
        }
        stmt.bindLong(7, value.getCommentsCount());
        stmt.bindLong(8, value.getPv());
        // The id goes to position 9 like any other column, so the replace conflict and later reads
        // see exactly the id the caller put in the entity.
        stmt.bindLong(9, value.getId());
        // The image URL list is turned into one string by the shared converter; a null result is
        // stored as NULL, and readers pass that NULL back to fromJson.
        final String _tmp = getImageUrlsConverter(NewsDaoImpl.this).toJson(value.getImage_urls());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        stmt.bindLong(11, value.getPublished_at());
        stmt.bindLong(12, value.getTime());
        stmt.bindLong(13, value.getInsert_time());
        final int _tmp_1;
        // Booleans are stored as 1 or 0; the readers treat any nonzero value as true, so a stored
        // 2 would also read back as true.
        _tmp_1 = value.getFav() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getRecommendRead() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        if (value.getBrief() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBrief());
        }
        // The nested video is spread over positions 17 to 20. When it is present, duration and
        // size are always bound as numbers, so at least those two columns are non-null and the
        // readers rebuild a video object for the row.
        final VideoItemEntity _tmpVideo = value.getVideo();
        if (_tmpVideo != null) {
          if (_tmpVideo.getVideo_url() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpVideo.getVideo_url());
          }
          stmt.bindLong(18, _tmpVideo.getDuration());
          stmt.bindLong(19, _tmpVideo.getSize());
          if (_tmpVideo.getDesc() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpVideo.getDesc());
          }
        } else {
          // With no video all four columns become NULL, which is the exact pattern the readers
          // test for to set the video back to null; binding a 0 here instead would make a later
          // read create a video object.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // Deletion adapter used by delete(): binds only position 1, the entity's id.
    this.__deletionAdapterOfNewsItemEntity = new EntityDeletionOrUpdateAdapter<NewsItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `news_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsItemEntity value) {
        // Only the id is read from the entity, so an entity with stale or empty other fields still
        // deletes the row with its id.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter used by update and updateList; its bind repeats the insert binding for
    // positions 1 to 20 and adds the WHERE id at 21.
    this.__updateAdapterOfNewsItemEntity = new EntityDeletionOrUpdateAdapter<NewsItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes id, but positions 9 and 21 both take value.getId(), so the row
        // keeps its id; an item whose id matches no row changes nothing and counts as 0.
        return "UPDATE OR ABORT `news_list` SET `title` = ?,`display_type` = ?,`content_type` = ?,`author_name` = ?,`source_name` = ?,`source_url` = ?,`commentsCount` = ?,`pv` = ?,`id` = ?,`image_urls` = ?,`published_at` = ?,`time` = ?,`insert_time` = ?,`fav` = ?,`recommendRead` = ?,`brief` = ?,`video_url` = ?,`duration` = ?,`size` = ?,`desc` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsItemEntity value) {
        // Positions 1 to 20 follow the same null rules and order as the insertion adapter's bind,
        // so a change to one bind must be copied to the other.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        stmt.bindLong(2, value.getDisplay_type());
        stmt.bindLong(3, value.getContent_type());
        if (value.getAuthor_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor_name());
        }
        if (value.getSource_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSource_name());
        }
        if (value.getSource_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSource_url());
        }
        stmt.bindLong(7, value.getCommentsCount());
        stmt.bindLong(8, value.getPv());
        stmt.bindLong(9, value.getId());
        final String _tmp = getImageUrlsConverter(NewsDaoImpl.this).toJson(value.getImage_urls());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        stmt.bindLong(11, value.getPublished_at());
        stmt.bindLong(12, value.getTime());
        stmt.bindLong(13, value.getInsert_time());
        final int _tmp_1;
        _tmp_1 = value.getFav() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getRecommendRead() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        if (value.getBrief() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBrief());
        }
        // As in the insert path, a null video writes four NULLs, so updating an item to drop its
        // video makes later reads return it with a null video.
        final VideoItemEntity _tmpVideo = value.getVideo();
        if (_tmpVideo != null) {
          if (_tmpVideo.getVideo_url() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpVideo.getVideo_url());
          }
          stmt.bindLong(18, _tmpVideo.getDuration());
          stmt.bindLong(19, _tmpVideo.getSize());
          if (_tmpVideo.getDesc() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpVideo.getDesc());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Position 21 fills the WHERE clause. Example: an item with id 42 rewrites the row whose
        // id is 42, and 42 is also written back into the id column through position 9.
        stmt.bindLong(21, value.getId());
      }
    };
    // Shared statement for deleteForId, compiled from this SQL when acquired and reused between
    // calls.
    this.__preparedStmtOfDeleteForId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter's SQL, but takes a raw int so callers need no
        // entity.
        final String _query = "DELETE  FROM news_list where `id`=?";
        return _query;
      }
    };
  }

  /**
   * Static accessor through which the adapters' bind methods reach this instance's converter via
   * NewsDaoImpl.this.
   */
  public static ImageUrlsConverter getImageUrlsConverter(NewsDaoImpl dao) {
    return dao.imageUrlsConverter;
  }

  /**
   * Returns an empty list, so this class lists no converter classes as required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NewsItemEntity> queryAll() {
    // Oldest first by insert_time, ascending; rows with equal insert_time come back in no order
    // the SQL fixes.
    final String _sql = "SELECT * FROM news_list order by `insert_time` ";
    // Borrows a query object with 0 arguments; the finally block below returns it with release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before any cursor is opened.
    this.__db.assertNotSuspendingTransaction();
    // Runs the query directly, with false for copying the cursor into memory and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so the result does not depend
      // on the table's column order; a missing column makes getColumnIndexOrThrow throw before any
      // row is read.
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "source_name");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_urls");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfRecommendRead = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendRead");
      final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      // Sized to the cursor's row count; an empty table gives an empty list, never null.
      final List<NewsItemEntity> _result = new ArrayList<NewsItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewsItemEntity _item;
        final VideoItemEntity _tmpVideo;
        // The video is rebuilt unless all four video columns are NULL. Example: video_url 'x' with
        // duration, size and desc NULL gives a VideoItemEntity with url 'x', duration 0, size 0
        // and desc null, because getInt and getLong read NULL as 0.
        if (! (_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfDesc))) {
          final String _tmpVideo_url;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideo_url = null;
          } else {
            _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          _tmpVideo = new VideoItemEntity(_tmpVideo_url,_tmpDuration,_tmpSize,_tmpDesc);
        } else {
          _tmpVideo = null;
        }
        // Built with the no-argument constructor, then filled through setters in column order.
        _item = new NewsItemEntity();
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpDisplay_type;
        _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
        _item.setDisplay_type(_tmpDisplay_type);
        final int _tmpContent_type;
        _tmpContent_type = _cursor.getInt(_cursorIndexOfContentType);
        _item.setContent_type(_tmpContent_type);
        final String _tmpAuthor_name;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthor_name = null;
        } else {
          _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _item.setAuthor_name(_tmpAuthor_name);
        final String _tmpSource_name;
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _tmpSource_name = null;
        } else {
          _tmpSource_name = _cursor.getString(_cursorIndexOfSourceName);
        }
        _item.setSource_name(_tmpSource_name);
        final String _tmpSource_url;
        if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
          _tmpSource_url = null;
        } else {
          _tmpSource_url = _cursor.getString(_cursorIndexOfSourceUrl);
        }
        _item.setSource_url(_tmpSource_url);
        final int _tmpCommentsCount;
        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
        _item.setCommentsCount(_tmpCommentsCount);
        final long _tmpPv;
        _tmpPv = _cursor.getLong(_cursorIndexOfPv);
        _item.setPv(_tmpPv);
        final int _tmpId;
        // The id column is read as an int, matching the int that queryForId and deleteForId take.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImageUrls)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImageUrls);
        }
        // The stored string, or null for a NULL column, goes back through the same converter that
        // produced it on write.
        _item.setImage_urls(imageUrlsConverter.fromJson(_tmp));
        final long _tmpPublished_at;
        _tmpPublished_at = _cursor.getLong(_cursorIndexOfPublishedAt);
        _item.setPublished_at(_tmpPublished_at);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpInsert_time;
        _tmpInsert_time = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.setInsert_time(_tmpInsert_time);
        final boolean _tmpFav;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFav);
        // Any nonzero stored value becomes true, matching the 1 or 0 written by the adapters.
        _tmpFav = _tmp_1 != 0;
        _item.setFav(_tmpFav);
        final boolean _tmpRecommendRead;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRecommendRead);
        _tmpRecommendRead = _tmp_2 != 0;
        _item.setRecommendRead(_tmpRecommendRead);
        final String _tmpBrief;
        if (_cursor.isNull(_cursorIndexOfBrief)) {
          _tmpBrief = null;
        } else {
          _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
        }
        _item.setBrief(_tmpBrief);
        // The video built before the entity is attached last, as null when all four video columns
        // were NULL.
        _item.setVideo(_tmpVideo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All items go through a single adapter call between beginTransaction() and
   * setTransactionSuccessful(). If that call throws, setTransactionSuccessful() is skipped, and
   * the finally block still runs endTransaction().
   */
  @Override
  public List<Long> insertList(final List<NewsItemEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes each item in list order and returns one row id per item in that same order.
      final List<Long> _result = __insertionAdapterOfNewsItemEntity.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateList(final List<NewsItemEntity> data) {
    // Same order as insertList: check, begin, one adapter call, mark success, and end in finally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns the total rows changed across the list. Example: three items of
      // which two ids exist gives 2; an abort on any item skips setTransactionSuccessful, so none
      // of the list's updates is kept.
      _total += __updateAdapterOfNewsItemEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NewsItemEntity> query(final int limit, final int offset) {
    // Newest first by insert_time, one page at a time. Example: limit 20 and offset 40 skips the
    // 40 newest rows and returns the next 20; in SQLite a negative limit means no upper bound.
    final String _sql = "SELECT * FROM news_list order by `insert_time` desc limit? offset?";
    // Two arguments: position 1 is the LIMIT and position 2 the OFFSET, bound below in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    this.__db.assertNotSuspendingTransaction();
    // From here on the column lookup and row mapping match queryAll, including the all-NULL rule
    // for the video and the nonzero rule for booleans.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "source_name");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_urls");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfRecommendRead = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendRead");
      final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final List<NewsItemEntity> _result = new ArrayList<NewsItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewsItemEntity _item;
        final VideoItemEntity _tmpVideo;
        // Same rebuild rule as in queryAll: a row with any of the four video columns non-null
        // yields a video object, with NULL numbers read as 0.
        if (! (_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfDesc))) {
          final String _tmpVideo_url;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideo_url = null;
          } else {
            _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          _tmpVideo = new VideoItemEntity(_tmpVideo_url,_tmpDuration,_tmpSize,_tmpDesc);
        } else {
          _tmpVideo = null;
        }
        _item = new NewsItemEntity();
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpDisplay_type;
        _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
        _item.setDisplay_type(_tmpDisplay_type);
        final int _tmpContent_type;
        _tmpContent_type = _cursor.getInt(_cursorIndexOfContentType);
        _item.setContent_type(_tmpContent_type);
        final String _tmpAuthor_name;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthor_name = null;
        } else {
          _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _item.setAuthor_name(_tmpAuthor_name);
        final String _tmpSource_name;
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _tmpSource_name = null;
        } else {
          _tmpSource_name = _cursor.getString(_cursorIndexOfSourceName);
        }
        _item.setSource_name(_tmpSource_name);
        final String _tmpSource_url;
        if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
          _tmpSource_url = null;
        } else {
          _tmpSource_url = _cursor.getString(_cursorIndexOfSourceUrl);
        }
        _item.setSource_url(_tmpSource_url);
        final int _tmpCommentsCount;
        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
        _item.setCommentsCount(_tmpCommentsCount);
        final long _tmpPv;
        _tmpPv = _cursor.getLong(_cursorIndexOfPv);
        _item.setPv(_tmpPv);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImageUrls)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImageUrls);
        }
        _item.setImage_urls(imageUrlsConverter.fromJson(_tmp));
        final long _tmpPublished_at;
        _tmpPublished_at = _cursor.getLong(_cursorIndexOfPublishedAt);
        _item.setPublished_at(_tmpPublished_at);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpInsert_time;
        _tmpInsert_time = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.setInsert_time(_tmpInsert_time);
        final boolean _tmpFav;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFav);
        _tmpFav = _tmp_1 != 0;
        _item.setFav(_tmpFav);
        final boolean _tmpRecommendRead;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRecommendRead);
        _tmpRecommendRead = _tmp_2 != 0;
        _item.setRecommendRead(_tmpRecommendRead);
        final String _tmpBrief;
        if (_cursor.isNull(_cursorIndexOfBrief)) {
          _tmpBrief = null;
        } else {
          _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
        }
        _item.setBrief(_tmpBrief);
        _item.setVideo(_tmpVideo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final NewsItemEntity data) {
    // The delete runs inside its own transaction; an entity whose id matches no row deletes
    // nothing and raises no error.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNewsItemEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final NewsItemEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row, which includes the case where OR REPLACE overwrote
      // an existing one.
      final long _result = __insertionAdapterOfNewsItemEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NewsItemEntity> queryByContentType(final int content_type) {
    // Filters on content_type with no ORDER BY, so the order of the returned items is not fixed by
    // the query; no match gives an empty list.
    final String _sql = "SELECT * FROM news_list WHERE content_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, content_type);
    this.__db.assertNotSuspendingTransaction();
    // The mapping below matches queryAll, so the returned entities differ only in which rows were
    // selected.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "source_name");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_urls");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfRecommendRead = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendRead");
      final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final List<NewsItemEntity> _result = new ArrayList<NewsItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewsItemEntity _item;
        final VideoItemEntity _tmpVideo;
        // Same video rule as the other reads: only a row with all four video columns NULL gets a
        // null video.
        if (! (_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfDesc))) {
          final String _tmpVideo_url;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideo_url = null;
          } else {
            _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          _tmpVideo = new VideoItemEntity(_tmpVideo_url,_tmpDuration,_tmpSize,_tmpDesc);
        } else {
          _tmpVideo = null;
        }
        _item = new NewsItemEntity();
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpDisplay_type;
        _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
        _item.setDisplay_type(_tmpDisplay_type);
        final int _tmpContent_type;
        _tmpContent_type = _cursor.getInt(_cursorIndexOfContentType);
        _item.setContent_type(_tmpContent_type);
        final String _tmpAuthor_name;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthor_name = null;
        } else {
          _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _item.setAuthor_name(_tmpAuthor_name);
        final String _tmpSource_name;
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _tmpSource_name = null;
        } else {
          _tmpSource_name = _cursor.getString(_cursorIndexOfSourceName);
        }
        _item.setSource_name(_tmpSource_name);
        final String _tmpSource_url;
        if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
          _tmpSource_url = null;
        } else {
          _tmpSource_url = _cursor.getString(_cursorIndexOfSourceUrl);
        }
        _item.setSource_url(_tmpSource_url);
        final int _tmpCommentsCount;
        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
        _item.setCommentsCount(_tmpCommentsCount);
        final long _tmpPv;
        _tmpPv = _cursor.getLong(_cursorIndexOfPv);
        _item.setPv(_tmpPv);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImageUrls)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImageUrls);
        }
        _item.setImage_urls(imageUrlsConverter.fromJson(_tmp));
        final long _tmpPublished_at;
        _tmpPublished_at = _cursor.getLong(_cursorIndexOfPublishedAt);
        _item.setPublished_at(_tmpPublished_at);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpInsert_time;
        _tmpInsert_time = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.setInsert_time(_tmpInsert_time);
        final boolean _tmpFav;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFav);
        _tmpFav = _tmp_1 != 0;
        _item.setFav(_tmpFav);
        final boolean _tmpRecommendRead;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRecommendRead);
        _tmpRecommendRead = _tmp_2 != 0;
        _item.setRecommendRead(_tmpRecommendRead);
        final String _tmpBrief;
        if (_cursor.isNull(_cursorIndexOfBrief)) {
          _tmpBrief = null;
        } else {
          _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
        }
        _item.setBrief(_tmpBrief);
        _item.setVideo(_tmpVideo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(final NewsItemEntity item) {
    // Same transaction order as updateList, for one item.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Adds the rows changed by this one item; the result is 0 when no row has the item's id, and
      // any positive count means its row was rewritten.
      _total += __updateAdapterOfNewsItemEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NewsItemEntity queryForId(final int newsId) {
    // Looks up by id and maps only the first row the cursor returns.
    final String _sql = "SELECT * FROM news_list WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newsId);
    this.__db.assertNotSuspendingTransaction();
    // Column lookup and row mapping match queryAll; only the loop is replaced by a single
    // moveToFirst.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "display_type");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "source_name");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_urls");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
      final int _cursorIndexOfRecommendRead = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendRead");
      final int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final NewsItemEntity _result;
      // moveToFirst is false when no row has this id, which leads to the null result below, so
      // callers must check for null.
      if (_cursor.moveToFirst()) {
        final VideoItemEntity _tmpVideo;
        // Same all-NULL test as the list queries decides whether the single item gets a video.
        if (! (_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfDesc))) {
          final String _tmpVideo_url;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideo_url = null;
          } else {
            _tmpVideo_url = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          final int _tmpDuration;
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          _tmpVideo = new VideoItemEntity(_tmpVideo_url,_tmpDuration,_tmpSize,_tmpDesc);
        } else {
          _tmpVideo = null;
        }
        _result = new NewsItemEntity();
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final int _tmpDisplay_type;
        _tmpDisplay_type = _cursor.getInt(_cursorIndexOfDisplayType);
        _result.setDisplay_type(_tmpDisplay_type);
        final int _tmpContent_type;
        _tmpContent_type = _cursor.getInt(_cursorIndexOfContentType);
        _result.setContent_type(_tmpContent_type);
        final String _tmpAuthor_name;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthor_name = null;
        } else {
          _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _result.setAuthor_name(_tmpAuthor_name);
        final String _tmpSource_name;
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _tmpSource_name = null;
        } else {
          _tmpSource_name = _cursor.getString(_cursorIndexOfSourceName);
        }
        _result.setSource_name(_tmpSource_name);
        final String _tmpSource_url;
        if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
          _tmpSource_url = null;
        } else {
          _tmpSource_url = _cursor.getString(_cursorIndexOfSourceUrl);
        }
        _result.setSource_url(_tmpSource_url);
        final int _tmpCommentsCount;
        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
        _result.setCommentsCount(_tmpCommentsCount);
        final long _tmpPv;
        _tmpPv = _cursor.getLong(_cursorIndexOfPv);
        _result.setPv(_tmpPv);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImageUrls)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImageUrls);
        }
        _result.setImage_urls(imageUrlsConverter.fromJson(_tmp));
        final long _tmpPublished_at;
        _tmpPublished_at = _cursor.getLong(_cursorIndexOfPublishedAt);
        _result.setPublished_at(_tmpPublished_at);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final long _tmpInsert_time;
        _tmpInsert_time = _cursor.getLong(_cursorIndexOfInsertTime);
        _result.setInsert_time(_tmpInsert_time);
        final boolean _tmpFav;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFav);
        _tmpFav = _tmp_1 != 0;
        _result.setFav(_tmpFav);
        final boolean _tmpRecommendRead;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRecommendRead);
        _tmpRecommendRead = _tmp_2 != 0;
        _result.setRecommendRead(_tmpRecommendRead);
        final String _tmpBrief;
        if (_cursor.isNull(_cursorIndexOfBrief)) {
          _tmpBrief = null;
        } else {
          _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
        }
        _result.setBrief(_tmpBrief);
        _result.setVideo(_tmpVideo);
      } else {
        // No matching row yields null rather than an exception or an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The id is bound before beginTransaction(). The statement is passed back to release() in the
   * finally block, after endTransaction(), whether or not executeUpdateDelete() throws.
   */
  @Override
  public void deleteForId(final int id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; it must be given back through release in the finally block
    // below, as the code does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting an id that is not in the table
      // completes without any signal to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForId.release(_stmt);
    }
  }
}
