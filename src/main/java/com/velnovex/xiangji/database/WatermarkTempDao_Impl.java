/*
 * Carries out the watermark template DAO on a RoomDatabase. The constructor prepares the SQL text
 * and column binding once, and each method then runs its statement under the database's
 * transaction and cursor rules. Inserts pass through a binding adapter that maps bean getters to
 * numbered placeholders. Queries map each cursor row back onto a fresh bean through its setters.
 * Reused statements and query objects are acquired before use and released in finally blocks.
 */
package com.velnovex.xiangji.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WatermarkTempDao_Impl implements WatermarkTempDao {
  /**
   * Every method runs its SQL against this database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WatermarkTempBean> __insertionAdapterOfWatermarkTempBean;

  public final EntityDeletionOrUpdateAdapter<WatermarkTempBean> __deletionAdapterOfWatermarkTempBean;

  public final EntityDeletionOrUpdateAdapter<WatermarkTempBean> __updateAdapterOfWatermarkTempBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteWorkById;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WatermarkTempDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Turns a list of beans into INSERT executions, binding each bean's fields into the statement
    // below.
    this.__insertionAdapterOfWatermarkTempBean = new EntityInsertionAdapter<WatermarkTempBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for a uid of 0, so SQLite assigns a fresh id, while a nonzero
        // uid is kept as given. OR ABORT makes an insert that conflicts on uid fail with an
        // exception.
        return "INSERT OR ABORT INTO `table_watermark_temp` (`uid`,`type`,`imageResId`,`wmName`,`isEnable`,`isSelect`,`wmTemplateValue`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatermarkTempBean value) {
        // Placeholder numbers 1 to 7 follow the column list in createQuery, so adding a column
        // means changing both places together.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getImageResId());
        // A null name must be bound with bindNull because bindString cannot take null.
        if (value.getWmName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWmName());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and the query methods read any nonzero value as true.
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getWmTemplateValue());
      }
    };
    this.__deletionAdapterOfWatermarkTempBean = new EntityDeletionOrUpdateAdapter<WatermarkTempBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_watermark_temp` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatermarkTempBean value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfWatermarkTempBean = new EntityDeletionOrUpdateAdapter<WatermarkTempBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `table_watermark_temp` SET `uid` = ?,`type` = ?,`imageResId` = ?,`wmName` = ?,`isEnable` = ?,`isSelect` = ?,`wmTemplateValue` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatermarkTempBean value) {
        // Slots 1 to 7 set the new column values, and slot 8 is the uid in the WHERE clause.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getImageResId());
        if (value.getWmName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWmName());
        }
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getWmTemplateValue());
        stmt.bindLong(8, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteWorkById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_watermark_temp WHERE uid = ?";
        return _query;
      }
    };
    // Shared statements are compiled once and handed out through acquire and release, so repeated
    // calls reuse the same compiled SQL.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_watermark_temp";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAllWork(final List<WatermarkTempBean> watermarkTempBeanList) {
    // Rejects a call made inside a suspending transaction, which this blocking method cannot join.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so a failure on any bean rolls back the beans
    // inserted before it.
    __db.beginTransaction();
    try {
      // Ids come back in list order; for example, inserting three beans with uid 0 into a table
      // whose last id is 5 returns 6, 7 and 8.
      long[] _result = __insertionAdapterOfWatermarkTempBean.insertAndReturnIdsArray(watermarkTempBeanList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; if an exception came
      // first, the work is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally, so it
    // returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WatermarkTempBean> getWorkList() {
    final String _sql = "SELECT * FROM table_watermark_temp";
    // A pooled query object with zero bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as returned rather than a copied one, so it must be
    // closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. A missing column throws here instead
      // of failing inside the row loop.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImageResId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageResId");
      final int _cursorIndexOfWmName = CursorUtil.getColumnIndexOrThrow(_cursor, "wmName");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfWmTemplateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "wmTemplateValue");
      // Sized to the row count, and an empty table yields an empty list rather than null.
      final List<WatermarkTempBean> _result = new ArrayList<WatermarkTempBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatermarkTempBean _item;
        _item = new WatermarkTempBean();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpImageResId;
        _tmpImageResId = _cursor.getInt(_cursorIndexOfImageResId);
        _item.setImageResId(_tmpImageResId);
        final String _tmpWmName;
        // A NULL name is kept as null on the bean instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfWmName)) {
          _tmpWmName = null;
        } else {
          _tmpWmName = _cursor.getString(_cursorIndexOfWmName);
        }
        _item.setWmName(_tmpWmName);
        final boolean _tmpIsEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
        _tmpIsEnable = _tmp != 0;
        _item.setEnable(_tmpIsEnable);
        final boolean _tmpIsSelect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp_1 != 0;
        _item.setSelect(_tmpIsSelect);
        final int _tmpWmTemplateValue;
        _tmpWmTemplateValue = _cursor.getInt(_cursorIndexOfWmTemplateValue);
        _item.setWmTemplateValue(_tmpWmTemplateValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query object in finally frees both even when reading
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WatermarkTempBean> getWorkListByType(final int type) {
    final String _sql = "SELECT * FROM table_watermark_temp WHERE type = ?";
    // One argument slot is reserved for the type filter and bound at index 1 before the query
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImageResId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageResId");
      final int _cursorIndexOfWmName = CursorUtil.getColumnIndexOrThrow(_cursor, "wmName");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfWmTemplateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "wmTemplateValue");
      final List<WatermarkTempBean> _result = new ArrayList<WatermarkTempBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatermarkTempBean _item;
        _item = new WatermarkTempBean();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpImageResId;
        _tmpImageResId = _cursor.getInt(_cursorIndexOfImageResId);
        _item.setImageResId(_tmpImageResId);
        final String _tmpWmName;
        if (_cursor.isNull(_cursorIndexOfWmName)) {
          _tmpWmName = null;
        } else {
          _tmpWmName = _cursor.getString(_cursorIndexOfWmName);
        }
        _item.setWmName(_tmpWmName);
        final boolean _tmpIsEnable;
        // Same 0 and 1 reading as in getWorkList, with any nonzero value counting as true.
        _tmpIsEnable = _cursor.getInt(_cursorIndexOfIsEnable) != 0;
        _item.setEnable(_tmpIsEnable);
        final boolean _tmpIsSelect;
        _tmpIsSelect = _cursor.getInt(_cursorIndexOfIsSelect) != 0;
        _item.setSelect(_tmpIsSelect);
        final int _tmpWmTemplateValue;
        _tmpWmTemplateValue = _cursor.getInt(_cursorIndexOfWmTemplateValue);
        _item.setWmTemplateValue(_tmpWmTemplateValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a type that needs no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
