/*
 * Stores, lists and removes report records in the data_report table through the Room database
 * passed to the constructor. The constructor builds two adapters on that database: one writes all
 * eight columns with INSERT OR REPLACE, the other deletes by id. insert and delete each run inside
 * their own transaction, while queryAll reads every row back into entities without one.
 */
package app.data.user;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.lanrerio.forbes.data.entity.DataReportEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataReportDaoImpl implements DataReportDao {
  private final RoomDatabase database;

  // bind fills the placeholders in column order and writes SQL NULL for each null string field.
  private final EntityInsertionAdapter<DataReportEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DataReportEntity> deletionAdapter;

  public DataReportDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DataReportEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 gets a table-assigned id when
        // id is the integer primary key, while a non-zero id such as 7 replaces any existing row
        // 7.
        return "INSERT OR REPLACE INTO `data_report` (`id`,`_id`,`time`,`act`,`act_grp`,`unique_id`,`ext1`,`ext2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DataReportEntity value) {
        statement.bindLong(1, value.getId());
        if (value.get_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.get_id());
        }
        // time is bound with bindLong and has no null branch, unlike the string columns.
        statement.bindLong(3, value.getTime());
        if (value.getAct() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAct());
        }
        if (value.getAct_grp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAct_grp());
        }
        if (value.getUnique_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUnique_id());
        }
        if (value.getExt1() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getExt1());
        }
        if (value.getExt2() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getExt2());
        }
      }
    };
    // Deletes match on id alone; the entity's other fields are ignored.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DataReportEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `data_report` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DataReportEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
  }

  // Returns an empty list because every column maps directly to a SQLite type, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final DataReportEntity item) {
    // Throws before any work if the calling thread is inside a suspending Room transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id SQLite reports for the row just written.
      final long _result = insertionAdapter.insertAndReturnId(item);
      // setTransactionSuccessful() is reached only when the write returned normally;
      // endTransaction() in finally runs on every path, including a throw.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final List<DataReportEntity> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs one DELETE per entity inside this single transaction. An entity whose id matches no
      // row changes nothing, and an empty list commits without writing. If any delete throws, none
      // of the deletes are kept.
      deletionAdapter.handleMultiple(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<DataReportEntity> queryAll() {
    final String _sql = "SELECT * FROM data_report";
    // Takes a pooled query object with zero bind arguments, which release() in finally must hand
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // Runs the query directly, without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAct = CursorUtil.getColumnIndexOrThrow(_cursor, "act");
      final int _cursorIndexOfActGrp = CursorUtil.getColumnIndexOrThrow(_cursor, "act_grp");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
      final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
      final List<DataReportEntity> _result = new ArrayList<DataReportEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataReportEntity _item;
        final int id;
        id = _cursor.getInt(_cursorIndexOfId);
        final String _id_;
        // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfId_)) {
          _id_ = null;
        } else {
          _id_ = _cursor.getString(_cursorIndexOfId_);
        }
        final long time;
        time = _cursor.getLong(_cursorIndexOfTime);
        final String act;
        if (_cursor.isNull(_cursorIndexOfAct)) {
          act = null;
        } else {
          act = _cursor.getString(_cursorIndexOfAct);
        }
        final String actGrp;
        if (_cursor.isNull(_cursorIndexOfActGrp)) {
          actGrp = null;
        } else {
          actGrp = _cursor.getString(_cursorIndexOfActGrp);
        }
        final String uniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          uniqueId = null;
        } else {
          uniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String ext1;
        if (_cursor.isNull(_cursorIndexOfExt1)) {
          ext1 = null;
        } else {
          ext1 = _cursor.getString(_cursorIndexOfExt1);
        }
        final String ext2;
        if (_cursor.isNull(_cursorIndexOfExt2)) {
          ext2 = null;
        } else {
          ext2 = _cursor.getString(_cursorIndexOfExt2);
        }
        _item = new DataReportEntity(id,_id_,time,act,actGrp,uniqueId,ext1,ext2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, so a throw while mapping rows still closes the cursor and returns the
      // query object to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
