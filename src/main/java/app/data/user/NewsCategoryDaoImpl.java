package app.data.user;

import android.database.Cursor;

import b.c0.a.h_2;
import b.z.a3;
import b.z.l3.b_2;
import b.z.l3.c_2;
import b.z.n1;
import b.z.o1;
import b.z.r2;
import b.z.v2;

import com.lanrerio.forbes.data.entity.CategoriesItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsCategoryDaoImpl implements NewsCategoryDao {
  private final r2 database;

  private final o1<CategoriesItemEntity> insertionAdapter;

  private final n1<CategoriesItemEntity> deletionAdapter;

  private final n1<CategoriesItemEntity> updateAdapter;

  private final a3 deleteByIdStatement;

  public NewsCategoryDaoImpl(final r2 __db) {
    this.database = __db;
    this.insertionAdapter = new o1<CategoriesItemEntity>(__db) {
      @Override
      public String d() {
        // Unlike data_report, id is bound as given with no nullif, so an id of 0 is stored as 0. A
        // clash on a unique column replaces the old row.
        return "INSERT OR REPLACE INTO `news_category` (`name`,`order`,`id`,`is_default`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(final h_2 statement, final CategoriesItemEntity value) {
        if (value.getName() == null) {
          statement.R0(1);
        } else {
          statement.x(1, value.getName());
        }
        statement.f0(2, value.getOrder());
        statement.f0(3, value.getId());
        final int _tmp;
        // is_default is stored as 1 or 0; reads treat any non-zero value as true.
        _tmp = value.is_default() ? 1 : 0;
        statement.f0(4, _tmp);
      }
    };
    this.deletionAdapter = new n1<CategoriesItemEntity>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `news_category` WHERE `id` = ?";
      }

      @Override
      public void g(final h_2 statement, final CategoriesItemEntity value) {
        statement.f0(1, value.getId());
      }
    };
    this.updateAdapter = new n1<CategoriesItemEntity>(__db) {
      @Override
      public String d() {
        // id is both set and matched, from the same getter at positions 3 and 5, so this update
        // never changes a row's id. OR ABORT makes a constraint clash fail the statement.
        return "UPDATE OR ABORT `news_category` SET `name` = ?,`order` = ?,`id` = ?,`is_default` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final h_2 statement, final CategoriesItemEntity value) {
        if (value.getName() == null) {
          statement.R0(1);
        } else {
          statement.x(1, value.getName());
        }
        statement.f0(2, value.getOrder());
        statement.f0(3, value.getId());
        final int _tmp;
        _tmp = value.is_default() ? 1 : 0;
        statement.f0(4, _tmp);
        statement.f0(5, value.getId());
      }
    };
    this.deleteByIdStatement = new a3(__db) {
      @Override
      public String d() {
        final String _query = "DELETE  FROM news_category where `id`=?";
        return _query;
      }
    };
  }

  // No field needs a converter, because the boolean flag is mapped to 1 or 0 by hand.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final CategoriesItemEntity item) {
    database.b();
    database.c();
    try {
      final long _result = insertionAdapter.k(item);
      database.I();
      return _result;
    } finally {
      database.i();
    }
  }

  @Override
  public List<Long> insertList(final List<CategoriesItemEntity> list) {
    database.b();
    database.c();
    try {
      // Every item goes through the same REPLACE insert as insert(). I() is reached only if the
      // whole list was written without a throw.
      final List<Long> _result = insertionAdapter.p(list);
      database.I();
      return _result;
    } finally {
      database.i();
    }
  }

  @Override
  public void deleteForId(final String id) {
    database.b();
    final h_2 _stmt = deleteByIdStatement.a();
    // A null id binds NULL, and `id`=NULL is never true in SQL, so nothing is deleted.
    if (id == null) {
      _stmt.R0(1);
    } else {
      _stmt.x(1, id);
    }
    database.c();
    try {
      _stmt.D();
      database.I();
    } finally {
      database.i();
      deleteByIdStatement.f(_stmt);
    }
  }

  @Override
  public void delete(final CategoriesItemEntity item) {
    database.b();
    database.c();
    try {
      deletionAdapter.h(item);
      database.I();
    } finally {
      database.i();
    }
  }

  @Override
  public int update(final CategoriesItemEntity item) {
    database.b();
    database.c();
    try {
      int _total = 0;
      _total +=updateAdapter.h(item);
      database.I();
      return _total;
    } finally {
      database.i();
    }
  }

  @Override
  public int updateList(final List<CategoriesItemEntity> list) {
    database.b();
    database.c();
    try {
      int _total = 0;
      _total +=updateAdapter.i(list);
      database.I();
      return _total;
    } finally {
      database.i();
    }
  }

  @Override
  public List<CategoriesItemEntity> queryAll() {
    // `order` is backquoted because ORDER is an SQL keyword. Rows with equal order come back in no
    // defined order.
    final String _sql = "SELECT * FROM news_category order by `order`";
    final v2 _statement = v2.d(_sql, 0);
    database.b();
    final Cursor _cursor = c_2.d(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = b_2.e(_cursor, "name");
      final int _cursorIndexOfOrder = b_2.e(_cursor, "order");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfIsDefault = b_2.e(_cursor, "is_default");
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
        _tmp = _tmp_ != 0;
        _item = new CategoriesItemEntity(name,order,id,_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.q();
    }
  }

  @Override
  public CategoriesItemEntity queryForId(final String id) {
    final String _sql = "SELECT * FROM news_category WHERE id=?";
    final v2 _statement = v2.d(_sql, 1);
    // A null id matches no row, so this returns null, the same as for an unknown id.
    if (id == null) {
      _statement.R0(1);
    } else {
      _statement.x(1, id);
    }
    database.b();
    final Cursor _cursor = c_2.d(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = b_2.e(_cursor, "name");
      final int _cursorIndexOfOrder = b_2.e(_cursor, "order");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfIsDefault = b_2.e(_cursor, "is_default");
      final CategoriesItemEntity _result;
      // Only the first matching row is read; any further rows are ignored.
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
      // Closed in finally so the cursor is released even if mapping throws.
      _cursor.close();
      _statement.q();
    }
  }

  @Override
  public List<CategoriesItemEntity> queryByDefault(final boolean is_default) {
    final String _sql = "SELECT * FROM news_category WHERE is_default=?";
    final v2 _statement = v2.d(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Bound as 1 or 0 to match how inserts store the flag. A row holding 2 reads back as true, yet
    // queryByDefault(true) will not find it, because the query compares against 1.
    _tmp = is_default ? 1 : 0;
    _statement.f0(_argIndex, _tmp);
    database.b();
    final Cursor _cursor = c_2.d(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = b_2.e(_cursor, "name");
      final int _cursorIndexOfOrder = b_2.e(_cursor, "order");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfIsDefault = b_2.e(_cursor, "is_default");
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
      _statement.q();
    }
  }
}
