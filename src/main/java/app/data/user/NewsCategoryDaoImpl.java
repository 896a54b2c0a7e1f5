/*
 * Keeps news categories in the news_category table. Callers can add single items or lists, update
 * them, delete by entity or by an id string, and read all rows, one row by id, or the rows with a
 * given default flag. The constructor wires three entity adapters and one shared delete statement
 * to the same database. Every write method opens its own transaction, marks it successful only
 * after the write returns, and ends it in finally. is_default is stored as 1 or 0 and read back as
 * true for any non-zero value.
 */
package app.data.user;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.lanrerio.forbes.data.entity.CategoriesItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsCategoryDaoImpl implements NewsCategoryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CategoriesItemEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CategoriesItemEntity> deletionAdapter;

  // Rewrites every column of the row found by the entity's current id.
  private final EntityDeletionOrUpdateAdapter<CategoriesItemEntity> updateAdapter;

  // One compiled DELETE reused across calls; deleteForId acquires it and must release it when
  // done.
  private final SharedSQLiteStatement deleteByIdStatement;

  public NewsCategoryDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CategoriesItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the report insert, id is bound as is with no nullif, so an id of 0 is written as
        // 0 and any row already holding that id is replaced.
        return "INSERT OR REPLACE INTO `news_category` (`name`,`order`,`id`,`is_default`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CategoriesItemEntity value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        statement.bindLong(2, value.getOrder());
        statement.bindLong(3, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so true is written as 1 and false as 0.
        _tmp = value.is_default() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CategoriesItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `news_category` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CategoriesItemEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CategoriesItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and abort this statement, so the enclosing
        // transaction is never marked successful and is rolled back.
        return "UPDATE OR ABORT `news_category` SET `name` = ?,`order` = ?,`id` = ?,`is_default` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CategoriesItemEntity value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        statement.bindLong(2, value.getOrder());
        // The entity's id fills both the new id at index 3 and the WHERE key at index 5, so an
        // entity with id 4 rewrites row 4 and keeps its id.
        statement.bindLong(3, value.getId());
        final int _tmp;
        _tmp = value.is_default() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, value.getId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM news_category where `id`=?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final CategoriesItemEntity item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id SQLite reports for the row just written.
      final long _result = insertionAdapter.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<CategoriesItemEntity> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Every item goes through the same REPLACE insert as insert(). setTransactionSuccessful()
      // is reached only if the whole list was written without a throw.
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(list);
      database.setTransactionSuccessful();
      // The ids come back in the same order as the input list.
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteForId(final String id) {
    database.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and is released in finally after
    // endTransaction, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    // A null id binds SQL NULL, and `id`=NULL is never true in SQL, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    database.beginTransaction();
    try {
      // Deletes every row matching the id; an id with no row deletes nothing and does not throw.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void delete(final CategoriesItemEntity item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deletes by the entity's id alone; its name, order and flag play no part.
      deletionAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(final CategoriesItemEntity item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed, so the result is 1 when the id exists and 0
      // when it does not.
      _total +=updateAdapter.handle(item);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateList(final List<CategoriesItemEntity> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // Sums changed rows across the list; for example, three items of which two ids exist give 2.
      // If any update aborts, the whole list is rolled back.
      _total +=updateAdapter.handleMultiple(list);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<CategoriesItemEntity> queryAll() {
    // `order` is backquoted because ORDER is an SQL keyword, and rows come back in ascending order
    // of that column.
    final String _sql = "SELECT * FROM news_category order by `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final List<CategoriesItemEntity> _result = new ArrayList<CategoriesItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoriesItemEntity _item;
        final String name;
        if (_cursor.isNull(_cursorIndexOfName)) {
          name = null;
        } else {
          name = _cursor.getString(_cursorIndexOfName);
        }
        final int order;
        order = _cursor.getInt(_cursorIndexOfOrder);
        final int id;
        id = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmp;
        final int _tmp_;
        _tmp_ = _cursor.getInt(_cursorIndexOfIsDefault);
        // Any non-zero stored value reads back as true, matching the 1 or 0 the adapters write.
        _tmp = _tmp_ != 0;
        _item = new CategoriesItemEntity(name,order,id,_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoriesItemEntity queryForId(final String id) {
    final String _sql = "SELECT * FROM news_category WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final CategoriesItemEntity _result;
      // Only the first matching row is read; with no match the method returns null, so callers
      // must check for it.
      if (_cursor.moveToFirst()) {
        final String name;
        if (_cursor.isNull(_cursorIndexOfName)) {
          name = null;
        } else {
          name = _cursor.getString(_cursorIndexOfName);
        }
        final int order;
        order = _cursor.getInt(_cursorIndexOfOrder);
        final int id_;
        id_ = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmp;
        final int _tmp_;
        _tmp_ = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmp = _tmp_ != 0;
        _result = new CategoriesItemEntity(name,order,id_,_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Always closes the cursor and returns the pooled query, even if mapping the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoriesItemEntity> queryByDefault(final boolean is_default) {
    final String _sql = "SELECT * FROM news_category WHERE is_default=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound in its stored form, so queryByDefault(true) selects the rows with
    // is_default=1.
    _tmp = is_default ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      // The query has no ORDER BY, so unlike queryAll the rows come back in no declared order.
      final List<CategoriesItemEntity> _result = new ArrayList<CategoriesItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoriesItemEntity _item;
        final String name;
        if (_cursor.isNull(_cursorIndexOfName)) {
          name = null;
        } else {
          name = _cursor.getString(_cursorIndexOfName);
        }
        final int order;
        order = _cursor.getInt(_cursorIndexOfOrder);
        final int id;
        id = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmp_;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmp_ = _tmp_1 != 0;
        _item = new CategoriesItemEntity(name,order,id,_tmp_);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
