package com.lanrerio.forbes.data.db;

import b.c0.a.c_2;
import b.c0.a.d_2;
import b.z.a2;
import b.z.h1;
import b.z.u2;
import b.z.l3.h_2;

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

/**
 * Generated database class with four tables: news_category, user_info, news_list and data_report.
 * Each DAO is created on first request and then reused.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile so that the unlocked null check in each getter sees a fully
   * constructed instance that another thread published.
   */
  private volatile NewsCategoryDao categoryDao;
  private volatile UserInfoDao userInfoDao;
  private volatile NewsListDao newsListDao;
  private volatile DataReportDao dataReportDao;
  @Override
  public NewsCategoryDao getCategoryDao() {
    // The fast path reads without locking. The second null check inside the lock keeps two racing
    // threads from building two DAO instances.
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
  public void d() {
    super.a();
    final c_2 _db = super.m().getWritableDatabase();
    try {
      super.c();
      _db.w("DELETE FROM `news_category`");
      _db.w("DELETE FROM `user_info`");
      _db.w("DELETE FROM `news_list`");
      _db.w("DELETE FROM `data_report`");
      super.I();
    } finally {
      super.i();
      // A FULL checkpoint moves write-ahead-log content into the main database file. The returned
      // cursor is closed at once because only the side effect is wanted.
      _db.v0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.Z0()) {
        // VACUUM rebuilds the file so that pages freed by the deletes are returned to the file
        // system.
        _db.w("VACUUM");
      }
    }
  }

  @Override
  public a2 g() {
    // There are no shadow tables or views, so both maps stay empty. The four table names listed
    // must match the tables created in a().
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new a2(this, _shadowTablesMap, _viewTables, "news_category","user_info","news_list","data_report");
  }

  @Override
  public d_2 h(h1 configuration) {
    final u2 _openCallback = new u2(configuration, new u2.a_2(2) {
      @Override
      public void a(c_2 _db) {
        // These CREATE statements define the schema that g() expects. Any change to a column's
        // type, nullability or key must also be made in g(), or the check there reports a
        // mismatch.
        _db.w("CREATE TABLE IF NOT EXISTS `news_category` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `id` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.w("CREATE TABLE IF NOT EXISTS `user_info` (`user_id` INTEGER NOT NULL, `avatar_url` TEXT NOT NULL, `name` TEXT NOT NULL, `sex` INTEGER NOT NULL, `birthday` TEXT NOT NULL, `bind_phone` INTEGER NOT NULL, `phone` TEXT NOT NULL, `bind_wechat` INTEGER NOT NULL, `wechat` TEXT NOT NULL, `bind_weibo` INTEGER NOT NULL, `weibo` TEXT NOT NULL, `brief_introduction` TEXT NOT NULL, `identity` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // In news_list, only image_urls, video_url, duration, size and desc may be NULL. They are
        // the same five columns that g() marks with false.
        _db.w("CREATE TABLE IF NOT EXISTS `news_list` (`title` TEXT NOT NULL, `display_type` INTEGER NOT NULL, `content_type` INTEGER NOT NULL, `author_name` TEXT NOT NULL, `source_name` TEXT NOT NULL, `source_url` TEXT NOT NULL, `commentsCount` INTEGER NOT NULL, `pv` INTEGER NOT NULL, `id` INTEGER NOT NULL, `image_urls` TEXT, `published_at` INTEGER NOT NULL, `time` INTEGER NOT NULL, `insert_time` INTEGER NOT NULL, `fav` INTEGER NOT NULL, `recommendRead` INTEGER NOT NULL, `brief` TEXT NOT NULL, `video_url` TEXT, `duration` INTEGER, `size` INTEGER, `desc` TEXT, PRIMARY KEY(`id`))");
        // data_report is the only table whose key SQLite assigns. AUTOINCREMENT also stops ids
        // from being reused after rows are deleted.
        _db.w("CREATE TABLE IF NOT EXISTS `data_report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `act` TEXT NOT NULL, `act_grp` TEXT NOT NULL, `unique_id` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL)");
        _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table. The
        // stored hash must equal the first hash string passed to the u2 constructor below.
        _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c390e2d8a8f13d12ca2711d56a56450d')");
      }

      @Override
      public void b(c_2 _db) {
        // Drops all four tables, then calls b(_db) on every entry of j. When j is null, the
        // callbacks are skipped.
        _db.w("DROP TABLE IF EXISTS `news_category`");
        _db.w("DROP TABLE IF EXISTS `user_info`");
        _db.w("DROP TABLE IF EXISTS `news_list`");
        _db.w("DROP TABLE IF EXISTS `data_report`");
        if (AppDatabase_Impl.this.j != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.j.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.j.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(c_2 _db) {
        if (AppDatabase_Impl.this.j != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.j.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.j.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(c_2 _db) {
        AppDatabase_Impl.this.c = _db;
        AppDatabase_Impl.this.w(_db);
        if (AppDatabase_Impl.this.j != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.j.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.j.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(c_2 _db) {
      }

      @Override
      public void f(c_2 _db) {
        b.z.l3.c_2.b(_db);
      }

      @Override
      public u2.b_2 g(c_2 _db) {
        // The map capacity equals the column count of the table, here 4. The other tables follow
        // the same pattern with 13, 20 and 8.
        final HashMap<String, h_2.a_2> _columnsNewsCategory = new HashMap<String, h_2.a_2>(4);
        // The third argument mirrors NOT NULL in the CREATE statement. The fourth is 1 only for
        // the PRIMARY KEY column (id or user_id) and 0 for every other column.
        _columnsNewsCategory.put("name", new h_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsNewsCategory.put("order", new h_2.a_2("order", "INTEGER", true, 0, null, 1));
        _columnsNewsCategory.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsNewsCategory.put("is_default", new h_2.a_2("is_default", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysNewsCategory = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesNewsCategory = new HashSet<h_2.d_2>(0);
        final h_2 _infoNewsCategory = new h_2("news_category", _columnsNewsCategory, _foreignKeysNewsCategory, _indicesNewsCategory);
        // Reads the layout of the table as it currently exists in _db, so it can be compared with
        // the description built above.
        final h_2 _existingNewsCategory = h_2.a(_db, "news_category");
        if (! _infoNewsCategory.equals(_existingNewsCategory)) {
          return new u2.b_2(false, "news_category(com.lanrerio.forbes.data.entity.CategoriesItemEntity).\n"
                  + " Expected:\n" + _infoNewsCategory + "\n"
                  + " Found:\n" + _existingNewsCategory);
        }
        final HashMap<String, h_2.a_2> _columnsUserInfo = new HashMap<String, h_2.a_2>(13);
        _columnsUserInfo.put("user_id", new h_2.a_2("user_id", "INTEGER", true, 1, null, 1));
        _columnsUserInfo.put("avatar_url", new h_2.a_2("avatar_url", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("name", new h_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("sex", new h_2.a_2("sex", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("birthday", new h_2.a_2("birthday", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("bind_phone", new h_2.a_2("bind_phone", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("phone", new h_2.a_2("phone", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("bind_wechat", new h_2.a_2("bind_wechat", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("wechat", new h_2.a_2("wechat", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("bind_weibo", new h_2.a_2("bind_weibo", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("weibo", new h_2.a_2("weibo", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("brief_introduction", new h_2.a_2("brief_introduction", "TEXT", true, 0, null, 1));
        _columnsUserInfo.put("identity", new h_2.a_2("identity", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysUserInfo = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesUserInfo = new HashSet<h_2.d_2>(0);
        final h_2 _infoUserInfo = new h_2("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final h_2 _existingUserInfo = h_2.a(_db, "user_info");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new u2.b_2(false, "user_info(com.lanrerio.forbes.data.entity.UserInfoEntity).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, h_2.a_2> _columnsNewsList = new HashMap<String, h_2.a_2>(20);
        _columnsNewsList.put("title", new h_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsNewsList.put("display_type", new h_2.a_2("display_type", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("content_type", new h_2.a_2("content_type", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("author_name", new h_2.a_2("author_name", "TEXT", true, 0, null, 1));
        _columnsNewsList.put("source_name", new h_2.a_2("source_name", "TEXT", true, 0, null, 1));
        _columnsNewsList.put("source_url", new h_2.a_2("source_url", "TEXT", true, 0, null, 1));
        _columnsNewsList.put("commentsCount", new h_2.a_2("commentsCount", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("pv", new h_2.a_2("pv", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
        // false here matches the nullable image_urls column in the CREATE statement.
        _columnsNewsList.put("image_urls", new h_2.a_2("image_urls", "TEXT", false, 0, null, 1));
        _columnsNewsList.put("published_at", new h_2.a_2("published_at", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("time", new h_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("insert_time", new h_2.a_2("insert_time", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("fav", new h_2.a_2("fav", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("recommendRead", new h_2.a_2("recommendRead", "INTEGER", true, 0, null, 1));
        _columnsNewsList.put("brief", new h_2.a_2("brief", "TEXT", true, 0, null, 1));
        _columnsNewsList.put("video_url", new h_2.a_2("video_url", "TEXT", false, 0, null, 1));
        _columnsNewsList.put("duration", new h_2.a_2("duration", "INTEGER", false, 0, null, 1));
        _columnsNewsList.put("size", new h_2.a_2("size", "INTEGER", false, 0, null, 1));
        _columnsNewsList.put("desc", new h_2.a_2("desc", "TEXT", false, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysNewsList = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesNewsList = new HashSet<h_2.d_2>(0);
        final h_2 _infoNewsList = new h_2("news_list", _columnsNewsList, _foreignKeysNewsList, _indicesNewsList);
        final h_2 _existingNewsList = h_2.a(_db, "news_list");
        if (! _infoNewsList.equals(_existingNewsList)) {
          return new u2.b_2(false, "news_list(com.lanrerio.forbes.data.entity.NewsItemEntity).\n"
                  + " Expected:\n" + _infoNewsList + "\n"
                  + " Found:\n" + _existingNewsList);
        }
        final HashMap<String, h_2.a_2> _columnsDataReport = new HashMap<String, h_2.a_2>(8);
        _columnsDataReport.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDataReport.put("_id", new h_2.a_2("_id", "TEXT", true, 0, null, 1));
        _columnsDataReport.put("time", new h_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsDataReport.put("act", new h_2.a_2("act", "TEXT", true, 0, null, 1));
        _columnsDataReport.put("act_grp", new h_2.a_2("act_grp", "TEXT", true, 0, null, 1));
        _columnsDataReport.put("unique_id", new h_2.a_2("unique_id", "TEXT", true, 0, null, 1));
        _columnsDataReport.put("ext1", new h_2.a_2("ext1", "TEXT", true, 0, null, 1));
        _columnsDataReport.put("ext2", new h_2.a_2("ext2", "TEXT", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysDataReport = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesDataReport = new HashSet<h_2.d_2>(0);
        final h_2 _infoDataReport = new h_2("data_report", _columnsDataReport, _foreignKeysDataReport, _indicesDataReport);
        final h_2 _existingDataReport = h_2.a(_db, "data_report");
        if (! _infoDataReport.equals(_existingDataReport)) {
          return new u2.b_2(false, "data_report(com.lanrerio.forbes.data.entity.DataReportEntity).\n"
                  + " Expected:\n" + _infoDataReport + "\n"
                  + " Found:\n" + _existingDataReport);
        }
        // Reached only when all four tables match their expected layouts.
        return new u2.b_2(true, null);
      }
    }, "c390e2d8a8f13d12ca2711d56a56450d", "72d27776dfd639e897db90d05f9e3b76");
    final d_2.b_2 _sqliteBuilder = d_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    final d_2 _helper = configuration.a.a(_sqliteBuilder);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> o() {
    // Maps each DAO interface to the list its implementation supplies, one entry for each of the
    // four DAOs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NewsCategoryDao.class, NewsCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NewsListDao.class, NewsDaoImpl.getEmptyList());
    _typeConvertersMap.put(DataReportDao.class, DataReportDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
