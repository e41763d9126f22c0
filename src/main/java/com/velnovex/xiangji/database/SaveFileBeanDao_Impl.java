/*
 * Inserts saved-file rows into `table_save_file`: the constructor builds an insertion adapter that
 * holds the INSERT statement and maps a SaveFileBean onto its five columns, and insertWork runs
 * that adapter on the shared database.
 */
package com.velnovex.xiangji.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room-backed implementation of SaveFileBeanDao; every write runs in its own transaction.
 */
public final class SaveFileBeanDao_Impl implements SaveFileBeanDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SaveFileBean> __insertionAdapterOfSaveFileBean;

  public SaveFileBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveFileBean = new EntityInsertionAdapter<SaveFileBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so SQLite assigns the next rowid.
        return "INSERT OR ABORT INTO `table_save_file` (`uid`,`saveTime`,`isVideo`,`filePath`,`isSelect`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveFileBean value) {
        // Bind positions follow the column order in the statement above.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getSaveTime());
        // SQLite has no boolean type, so isVideo and isSelect are stored as 1 or 0.
        final int _tmp;
        _tmp = value.isVideo() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // A null path is bound as SQL NULL instead of being passed to bindString.
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        final int _tmp_1;
        _tmp_1 = value.isSelect() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
  }

  @Override
  public void insertWork(final SaveFileBean saveFileBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveFileBean.insert(saveFileBean);
      // Reached only if insert returns normally; a thrown error, such as a uid conflict under OR
      // ABORT, skips it, so endTransaction rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every column is a primitive or a String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
