/*
 * Defines the Room schema for four tables (news_category, user_info, news_list and data_report)
 * and hands out one lazily built DAO for each of them. createOpenHelper wires a RoomOpenHelper
 * delegate whose callbacks create or drop the tables, check an existing file's layout against the
 * expected columns, and, on open, store the database and start change tracking before forwarding
 * to registered callbacks. The invalidation tracker watches the same four tables that
 * clearAllTables empties. All four DAO getters share this object's monitor for their one-time
 * construction, and getRequiredTypeConverters reports the converter needs of those same four
 * implementations.
 */
package com.lanrerio.forbes.data.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import app.data.user.NewsCategoryDao;
import app.data.user.NewsCategoryDaoImpl;
import app.data.user.DataReportDao;
import app.data.user.DataReportDaoImpl;
import app.data.user.NewsDaoImpl;
import app.data.user.NewsListDao;
import app.data.user.UserInfoDao;
import app.data.user.UserInfoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so that the unlocked first null check in its getter sees a fully
   * built instance published by another thread. A field stays null until its getter is first
   * called.
   */
  private volatile NewsCategoryDao categoryDao;
  private volatile UserInfoDao userInfoDao;
  private volatile NewsListDao newsListDao;
  private volatile DataReportDao dataReportDao;
  @Override
  public NewsCategoryDao getCategoryDao() {
    // Double-checked locking: the fast path returns the cached DAO without taking a lock, and the
    // second check inside synchronized(this) stops two racing threads from each building one. All
    // four getters lock the same monitor, so first calls to different getters also wait on each
    // other.
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new NewsCategoryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public DataReportDao getDataReportDao() {
    if (dataReportDao != null) {
      return dataReportDao;
    } else {
      synchronized(this) {
        if(dataReportDao == null) {
          dataReportDao = new DataReportDaoImpl(this);
        }
        return dataReportDao;
      }
    }
  }

  @Override
  public NewsListDao getNewsListDao() {
    if (newsListDao != null) {
      return newsListDao;
    } else {
      synchronized(this) {
        if(newsListDao == null) {
          // NewsListDao is backed by NewsDaoImpl, the same pairing used in
          // getRequiredTypeConverters.
          newsListDao = new NewsDaoImpl(this);
        }
        return newsListDao;
      }
    }
  }

  @Override
  public UserInfoDao getUserInfoDao() {
    if (userInfoDao != null) {
      return userInfoDao;
    } else {
      synchronized(this) {
        if(userInfoDao == null) {
          userInfoDao = new UserInfoDaoImpl(this);
        }
        return userInfoDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETEs commit together. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction in the finally block rolls the whole batch back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `news_category`");
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `news_list`");
      _db.execSQL("DELETE FROM `data_report`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a DELETE failed. The full checkpoint writes WAL contents back into the main
      // file, and the returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is only rebuilt to release the
      // freed space when no outer transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty. The four table names listed
    // must match the tables created in createAllTables().
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The varargs names are the tables the tracker observes, so a table added to createAllTables
    // but left out here would not notify observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "news_category","user_info","news_list","data_report");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to Delegate is the schema version this helper opens at. The two strings after
    // the delegate are the identity hashes that RoomOpenHelper checks against room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These CREATE statements define the schema that onValidateSchema() expects. Any change to
        // a column's type, nullability or key must also be made there, or the check reports a
        // mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_category` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // user_info keys on user_id rather than id, and all 13 of its columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`user_id` INTEGER NOT NULL, `avatar_url` TEXT NOT NULL, `name` TEXT NOT NULL, `sex` INTEGER NOT NULL, `birthday` TEXT NOT NULL, `bind_phone` INTEGER NOT NULL, `phone` TEXT NOT NULL, `bind_wechat` INTEGER NOT NULL, `wechat` TEXT NOT NULL, `bind_weibo` INTEGER NOT NULL, `weibo` TEXT NOT NULL, `brief_introduction` TEXT NOT NULL, `identity` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // In news_list, only image_urls, video_url, duration, size and desc may be NULL. They are
        // the same five columns that onValidateSchema() marks with false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_list` (`title` TEXT NOT NULL, `display_type` INTEGER NOT NULL, `content_type` INTEGER NOT NULL, `author_name` TEXT NOT NULL, `source_name` TEXT NOT NULL, `source_url` TEXT NOT NULL, `commentsCount` INTEGER NOT NULL, `pv` INTEGER NOT NULL, `id` INTEGER NOT NULL, `image_urls` TEXT, `published_at` INTEGER NOT NULL, `time` INTEGER NOT NULL, `insert_time` INTEGER NOT NULL, `fav` INTEGER NOT NULL, `recommendRead` INTEGER NOT NULL, `brief` TEXT NOT NULL, `video_url` TEXT, `duration` INTEGER, `size` INTEGER, `desc` TEXT, PRIMARY KEY(`id`))");
        // Only data_report lets SQLite assign its id through AUTOINCREMENT, and all eight of its
        // columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `act` TEXT NOT NULL, `act_grp` TEXT NOT NULL, `unique_id` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL)");
        // room_master_table stores the identity hash that RoomOpenHelper reads back when it opens
        // an existing file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table. The
        // stored hash must equal the first hash string passed to the RoomOpenHelper constructor below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c390e2d8a8f13d12ca2711d56a56450d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all four tables, then calls onDestructiveMigration(_db) on every entry of mCallbacks.
        // When mCallbacks is null, the callbacks are skipped.
        _db.execSQL("DROP TABLE IF EXISTS `news_category`");
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `news_list`");
        _db.execSQL("DROP TABLE IF EXISTS `data_report`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards the newly created database to each registered callback in list order. A null
        // mCallbacks means there are none to call.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialized and before any user callback runs, so
        // code reached from those callbacks already sees the open database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migration steps run. onPostMigrate has nothing
        // to restore, because no FTS table is declared in this schema.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected table is built from TableInfo.Column entries (name, type affinity,
        // notNull, primary-key position, default value, created-from) and compared with
        // TableInfo.read, which reads the live table's layout. For example, news_category's id has
        // position 1, which makes it the only primary-key column, while the other three columns
        // have 0.
        final HashMap<String, TableInfo.Column> _columnsNewsCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsNewsCategory.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsNewsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNewsCategory.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsCategory = new TableInfo("news_category", _columnsNewsCategory, _foreignKeysNewsCategory, _indicesNewsCategory);
        final TableInfo _existingNewsCategory = TableInfo.read(_db, "news_category");
        // The check stops at the first table that differs and returns false with the entity class
        // and both layouts, so later tables go unchecked in that pass.
        if (! _infoNewsCategory.equals(_existingNewsCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "news_category(com.lanrerio.forbes.data.entity.CategoriesItemEntity).\n"
                  + " Expected:\n" + _infoNewsCategory + "\n"
                  + " Found:\n" + _existingNewsCategory);
        }
        // Each map's initial capacity equals its table's column count, here 13 for user_info.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(13);
        _columnsUserInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, 1));
        _columnsUserInfo.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("bind_phone", new TableInfo.Column("bind_phone", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("bind_wechat", new TableInfo.Column("bind_wechat", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("wechat", new TableInfo.Column("wechat", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("bind_weibo", new TableInfo.Column("bind_weibo", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("weibo", new TableInfo.Column("weibo", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("brief_introduction", new TableInfo.Column("brief_introduction", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("identity", new TableInfo.Column("identity", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.lanrerio.forbes.data.entity.UserInfoEntity).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsNewsList = new HashMap<String, TableInfo.Column>(20);
        _columnsNewsList.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNewsList.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("author_name", new TableInfo.Column("author_name", "TEXT", true, 0, null, 1));
        _columnsNewsList.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsNewsList.put("source_url", new TableInfo.Column("source_url", "TEXT", true, 0, null, 1));
        _columnsNewsList.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("pv", new TableInfo.Column("pv", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // Passing true here while the live column allows NULL, or the reverse, makes equals fail
        // and reports news_list as mismatched.
        _columnsNewsList.put("image_urls", new TableInfo.Column("image_urls", "TEXT", false, 0, null, 1));
        _columnsNewsList.put("published_at", new TableInfo.Column("published_at", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("insert_time", new TableInfo.Column("insert_time", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("fav", new TableInfo.Column("fav", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("recommendRead", new TableInfo.Column("recommendRead", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("brief", new TableInfo.Column("brief", "TEXT", true, 0, null, 1));
        _columnsNewsList.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
        _columnsNewsList.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsNewsList.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        _columnsNewsList.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsList = new TableInfo("news_list", _columnsNewsList, _foreignKeysNewsList, _indicesNewsList);
        final TableInfo _existingNewsList = TableInfo.read(_db, "news_list");
        if (! _infoNewsList.equals(_existingNewsList)) {
          return new RoomOpenHelper.ValidationResult(false, "news_list(com.lanrerio.forbes.data.entity.NewsItemEntity).\n"
                  + " Expected:\n" + _infoNewsList + "\n"
                  + " Found:\n" + _existingNewsList);
        }
        final HashMap<String, TableInfo.Column> _columnsDataReport = new HashMap<String, TableInfo.Column>(8);
        // id has primary-key position 1, matching the PRIMARY KEY on its column definition in
        // createAllTables.
        _columnsDataReport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDataReport.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
        _columnsDataReport.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsDataReport.put("act", new TableInfo.Column("act", "TEXT", true, 0, null, 1));
        _columnsDataReport.put("act_grp", new TableInfo.Column("act_grp", "TEXT", true, 0, null, 1));
        _columnsDataReport.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 0, null, 1));
        _columnsDataReport.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, 1));
        _columnsDataReport.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataReport = new TableInfo("data_report", _columnsDataReport, _foreignKeysDataReport, _indicesDataReport);
        final TableInfo _existingDataReport = TableInfo.read(_db, "data_report");
        if (! _infoDataReport.equals(_existingDataReport)) {
          return new RoomOpenHelper.ValidationResult(false, "data_report(com.lanrerio.forbes.data.entity.DataReportEntity).\n"
                  + " Expected:\n" + _infoDataReport + "\n"
                  + " Found:\n" + _existingDataReport);
        }
        // Reached only when all four tables match; success carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c390e2d8a8f13d12ca2711d56a56450d", "72d27776dfd639e897db90d05f9e3b76");
    // The open helper takes its file name from the configuration and uses RoomOpenHelper as its
    // callback, so create, open and validation all route through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory supplied in the configuration builds the concrete helper; this method only
    // provides the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteBuilder);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interfaces and values are the converter classes each implementation
    // reports, so the caller can check that every converter a DAO needs was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NewsCategoryDao.class, NewsCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NewsListDao.class, NewsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DataReportDao.class, DataReportDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
