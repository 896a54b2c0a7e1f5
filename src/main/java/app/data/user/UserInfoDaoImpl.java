/*
 * Stores and reads UserInfoEntity rows in the user_info table through a RoomDatabase. The
 * constructor builds five reusable SQL helpers once, all bound to the same database: an
 * insert-or-replace adapter, a delete-by-key adapter, an update adapter, and two shared delete
 * statements. Write methods hand an entity or an id to one of these helpers. The two query methods
 * acquire a fresh RoomSQLiteQuery on each call, walk the cursor by column name and copy each
 * column into a new UserInfoEntity. Every public method first asserts that the database is not
 * inside a suspending transaction.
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

import com.lanrerio.forbes.data.entity.UserInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each write method runs assertNotSuspendingTransaction(), then beginTransaction(), does its
 * work, calls setTransactionSuccessful() only after that work returns normally, and calls
 * endTransaction() in a finally block. An exception therefore skips setTransactionSuccessful()
 * but never skips endTransaction().
 */
public final class UserInfoDaoImpl implements UserInfoDao {
    /**
     * The single database shared by every adapter and statement below. Each public method calls
     * assertNotSuspendingTransaction on it before touching SQL, and that call fails when the
     * current thread is inside a suspending transaction.
     */
    private final RoomDatabase database;

    /**
     * Built once and reused for every insert. Only insert() uses it, and it asks the adapter for
     * the new row id.
     */
    private final EntityInsertionAdapter<UserInfoEntity> userInfoInsertionAdapter;

    /**
     * Matches rows by user_id alone, so that is the only field of the passed entity that matters
     * to delete().
     */
    private final EntityDeletionOrUpdateAdapter<UserInfoEntity> userInfoDeletionAdapter;

    /**
     * Writes all thirteen columns and finds the row by the entity's own user_id. Only update()
     * uses it.
     */
    private final EntityDeletionOrUpdateAdapter<UserInfoEntity> userInfoUpdateAdapter;

    /**
     * A parameterized delete that is compiled by Room and shared between calls. Each acquire()
     * must be paired with a release().
     */
    private final SharedSQLiteStatement deleteByUserIdStatement;

    /**
     * Uses the same acquire/release pattern as deleteByUserIdStatement, but for an unconditional
     * delete.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public UserInfoDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The insert's column list and its thirteen placeholders must stay in the same order as
        // the bindings in bind(). With INSERT OR REPLACE, a row that conflicts on a unique key is
        // replaced rather than rejected.
        this.userInfoInsertionAdapter = new EntityInsertionAdapter<UserInfoEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_info` (`user_id`,`avatar_url`,`name`,`sex`,`birthday`,`bind_phone`,`phone`,`bind_wechat`,`wechat`,`bind_weibo`,`weibo`,`brief_introduction`,`identity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final UserInfoEntity value) {
                // Bindings use positions 1 to 13 in the order of the column list in createQuery(). A new
                // column needs adding in both places at the same position.
                stmt.bindLong(1, value.getUser_id());
                // Nullable strings bind through bindNull when null and through bindString otherwise.
                // Ints and booleans always go through bindLong.
                if (value.getAvatar_url() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAvatar_url());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getSex());
                if (value.getBirthday() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBirthday());
                }
                // Booleans are stored as 1 for true and 0 for false. The readers turn any nonzero
                // value back into true.
                final int _tmp;
                _tmp = value.getBind_phone() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                if (value.getPhone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhone());
                }
                final int _tmp_1;
                _tmp_1 = value.getBind_wechat() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                if (value.getWechat() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getWechat());
                }
                final int _tmp_2;
                _tmp_2 = value.getBind_weibo() ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                if (value.getWeibo() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getWeibo());
                }
                if (value.getBrief_introduction() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getBrief_introduction());
                }
                final int _tmp_3;
                _tmp_3 = value.getIdentity() ? 1 : 0;
                stmt.bindLong(13, _tmp_3);
            }
        };
        // Only user_id is bound. An entity whose user_id is 7 therefore deletes row 7 whatever its
        // other fields hold, and an entity with no matching row deletes nothing.
        this.userInfoDeletionAdapter = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user_info` WHERE `user_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final UserInfoEntity value) {
                stmt.bindLong(1, value.getUser_id());
            }
        };
        // With OR ABORT, SQLite aborts the statement on a constraint conflict instead of replacing
        // the row. A conflict that insert() would overwrite makes update() throw instead.
        this.userInfoUpdateAdapter = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info` SET `user_id` = ?,`avatar_url` = ?,`name` = ?,`sex` = ?,`birthday` = ?,`bind_phone` = ?,`phone` = ?,`bind_wechat` = ?,`wechat` = ?,`bind_weibo` = ?,`weibo` = ?,`brief_introduction` = ?,`identity` = ? WHERE `user_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final UserInfoEntity value) {
                // Positions 1 to 13 repeat the insert's binding order. The same thirteen-column
                // order must therefore hold in both queries and in both bind methods.
                stmt.bindLong(1, value.getUser_id());
                if (value.getAvatar_url() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAvatar_url());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getSex());
                if (value.getBirthday() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBirthday());
                }
                final int _tmp;
                _tmp = value.getBind_phone() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                if (value.getPhone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhone());
                }
                final int _tmp_1;
                _tmp_1 = value.getBind_wechat() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                if (value.getWechat() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getWechat());
                }
                final int _tmp_2;
                _tmp_2 = value.getBind_weibo() ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                if (value.getWeibo() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getWeibo());
                }
                if (value.getBrief_introduction() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getBrief_introduction());
                }
                final int _tmp_3;
                _tmp_3 = value.getIdentity() ? 1 : 0;
                stmt.bindLong(13, _tmp_3);
                // Position 14 is the WHERE key and takes the same getUser_id() as position 1. For
                // user_id 7 the statement sets user_id to 7 where user_id is 7, so update() never
                // changes a row's key.
                stmt.bindLong(14, value.getUser_id());
            }
        };
        this.deleteByUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has the same effect as userInfoDeletionAdapter, but it is keyed by a bare int,
                // so callers need no entity.
                final String _query = "DELETE  FROM user_info where `user_id`=?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of user_info is removed.
                final String _query = "DELETE  FROM user_info";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because every column maps to an int, a boolean or a String, none of
     * which needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<UserInfoEntity> queryAll() {
        final String _sql = "SELECT * FROM user_info";
        // Takes zero bind arguments because the query has no placeholders. The acquired query goes
        // back to Room through release() in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied first, and null means no cancellation
        // signal is used. The cursor is read directly and closed below.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, so the column order of
            // SELECT * does not matter. A missing column throws here, before any row is read.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfBindPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_phone");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfBindWechat = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_wechat");
            final int _cursorIndexOfWechat = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat");
            final int _cursorIndexOfBindWeibo = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_weibo");
            final int _cursorIndexOfWeibo = CursorUtil.getColumnIndexOrThrow(_cursor, "weibo");
            final int _cursorIndexOfBriefIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "brief_introduction");
            final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
            // The list is sized to the cursor's row count. An empty table yields an empty list,
            // never null.
            final List<UserInfoEntity> _result = new ArrayList<UserInfoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserInfoEntity _item;
                _item = new UserInfoEntity();
                final int _tmp;
                // user_id is read as an int, even though the binders write it with bindLong.
                _tmp = _cursor.getInt(_cursorIndexOfUserId);
                _item.setUser_id(_tmp);
                final String _tmp_1;
                // Each nullable text column is checked with isNull first, so a SQL NULL becomes a
                // Java null without going through getString.
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                _item.setAvatar_url(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmp_2);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfBirthday)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfBirthday);
                }
                _item.setBirthday(_tmp_4);
                final boolean _tmp_5;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfBindPhone);
                // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives
                // false, which mirrors the 1/0 written by the binders.
                _tmp_5 = _tmp_6 != 0;
                _item.setBind_phone(_tmp_5);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfPhone);
                }
                _item.setPhone(_tmp_7);
                final boolean _tmp_8;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfBindWechat);
                _tmp_8 = _tmp_9 != 0;
                _item.setBind_wechat(_tmp_8);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfWechat)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfWechat);
                }
                _item.setWechat(_tmp_10);
                final boolean _tmp_11;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfBindWeibo);
                _tmp_11 = _tmp_12 != 0;
                _item.setBind_weibo(_tmp_11);
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfWeibo)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfWeibo);
                }
                _item.setWeibo(_tmp_13);
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfBriefIntroduction)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfBriefIntroduction);
                }
                _item.setBrief_introduction(_tmp_14);
                final boolean _tmp_15;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfIdentity);
                _tmp_15 = _tmp_16 != 0;
                _item.setIdentity(_tmp_15);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor close and release() run in finally, so they happen even if mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserInfoEntity queryForUserId(final int userId) {
        final String _sql = "SELECT * FROM user_info WHERE user_id=?";
        // Takes one bind argument for the single placeholder. Arguments are 1-based, so _argIndex
        // starts at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfBindPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_phone");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfBindWechat = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_wechat");
            final int _cursorIndexOfWechat = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat");
            final int _cursorIndexOfBindWeibo = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_weibo");
            final int _cursorIndexOfWeibo = CursorUtil.getColumnIndexOrThrow(_cursor, "weibo");
            final int _cursorIndexOfBriefIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "brief_introduction");
            final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
            final UserInfoEntity _result;
            // Only the first row is mapped. If several rows shared a user_id, the rest would be
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new UserInfoEntity();
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUserId);
                _result.setUser_id(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                _result.setAvatar_url(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmp_2);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSex);
                _result.setSex(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfBirthday)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfBirthday);
                }
                _result.setBirthday(_tmp_4);
                final boolean _tmp_5;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfBindPhone);
                _tmp_5 = _tmp_6 != 0;
                _result.setBind_phone(_tmp_5);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfPhone);
                }
                _result.setPhone(_tmp_7);
                final boolean _tmp_8;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfBindWechat);
                _tmp_8 = _tmp_9 != 0;
                _result.setBind_wechat(_tmp_8);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfWechat)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfWechat);
                }
                _result.setWechat(_tmp_10);
                final boolean _tmp_11;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfBindWeibo);
                _tmp_11 = _tmp_12 != 0;
                _result.setBind_weibo(_tmp_11);
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfWeibo)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfWeibo);
                }
                _result.setWeibo(_tmp_13);
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfBriefIntroduction)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfBriefIntroduction);
                }
                _result.setBrief_introduction(_tmp_14);
                final boolean _tmp_15;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfIdentity);
                _tmp_15 = _tmp_16 != 0;
                _result.setIdentity(_tmp_15);
            } else {
                // No row matched. Querying userId 42 when no such row exists returns null rather
                // than an empty entity.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final UserInfoEntity userInfo) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The value handle returns is discarded, so callers cannot tell whether any row matched.
            userInfoDeletionAdapter.handle(userInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteForUserId(final int userId) {
        database.assertNotSuspendingTransaction();
        // The statement comes from acquire() before beginTransaction() is called. It is passed to
        // release in the finally block after endTransaction(), whether or not
        // executeUpdateDelete() succeeded.
        final SupportSQLiteStatement _stmt = deleteByUserIdStatement.acquire();
        // The delete has one placeholder, and SQLite parameters are 1-based, so the userId is
        // bound at index 1.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        database.beginTransaction();
        try {
            // The affected-row count from executeUpdateDelete is dropped, so deleting an id that
            // has no row is silent.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByUserIdStatement.release(_stmt);
        }
    }

    @Override
    public int update(final UserInfoEntity userInfo) {
        database.assertNotSuspendingTransaction();
        // Starts at 0 and adds the count that handle reports. An entity whose user_id has no row
        // therefore makes update() return 0.
        int _total = 0;
        database.beginTransaction();
        try {
            // The method returns what handle reports for this one entity. If handle throws,
            // setTransactionSuccessful() is skipped and nothing is returned.
            _total += userInfoUpdateAdapter.handle(userInfo);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insert(final UserInfoEntity userInfo) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The method returns insertAndReturnId's long result unchanged. Note that REPLACE can succeed on a
            // conflicting row, so no exception is raised.
            final long _result = userInfoInsertionAdapter.insertAndReturnId(userInfo);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement has no parameters, so nothing is bound before executeUpdateDelete().
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row and discards the count, so callers cannot learn how many rows were
            // deleted.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }
}
