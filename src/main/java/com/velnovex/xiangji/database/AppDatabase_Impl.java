/*
 * Room database with two tables, one for saved files and one for watermark templates.
 * createOpenHelper builds the SQLite helper, whose delegate creates, drops, validates and opens
 * the schema at version 1. The invalidation tracker watches both tables. Each DAO getter builds
 * its implementation lazily, once. Callbacks registered on the database (mCallbacks) are passed
 * the create, open and destructive-migration events.
 */
package com.velnovex.xiangji.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (Room.databaseBuilder finds it by the _Impl name). It creates
 * both tables as the entities declare them and checks them on open.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that the unlocked read in workDao sees a fully constructed DAO published by
   * another thread.
   */
  private volatile SaveFileBeanDao _saveFileBeanDao;

  private volatile WatermarkTempDao _watermarkTempDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // RoomOpenHelper compares version 1 with the file's stored version, and the stored identity
    // hash with the two hash strings passed after this delegate, before it treats the file as
    // valid.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags here must match onValidateSchema exactly, or
        // every later open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_save_file` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saveTime` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `filePath` TEXT, `isSelect` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_watermark_temp` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `imageResId` INTEGER NOT NULL, `wmName` TEXT, `isEnable` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `wmTemplateValue` INTEGER NOT NULL)");
        // The single row written into room_master_table holds the identity hash that
        // RoomOpenHelper reads back on open to detect a schema change without a version change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'xiangji-save-file-watermark-temp-v1')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Runs for destructive migration; registered callbacks learn of it afterwards through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `table_save_file`");
        db.execSQL("DROP TABLE IF EXISTS `table_watermark_temp`");
        // The field is read once into a local, so the loop works on one list even if mCallbacks is
        // reassigned meanwhile.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised and before user onOpen
        // callbacks run, so both can use the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes full-text sync triggers before a migration changes tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Each Column takes name, SQL type, not-null flag and primary-key position: uid is
        // position 1, every other column 0. filePath is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsTableSaveFile = new HashMap<String, TableInfo.Column>(5);
        _columnsTableSaveFile.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSaveFile.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSaveFile.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSaveFile.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSaveFile.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTableSaveFile = new TableInfo("table_save_file", _columnsTableSaveFile, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read describes the table as it really is in the file. A missing table or any
        // differing column makes equals false, and the open is rejected with both descriptions.
        final TableInfo _existingTableSaveFile = TableInfo.read(db, "table_save_file");
        if (!_infoTableSaveFile.equals(_existingTableSaveFile)) {
          return new RoomOpenHelper.ValidationResult(false, "table_save_file(com.velnovex.xiangji.database.SaveFileBean).\n"
                  + " Expected:\n" + _infoTableSaveFile + "\n"
                  + " Found:\n" + _existingTableSaveFile);
        }
        final HashMap<String, TableInfo.Column> _columnsTableWatermarkTemp = new HashMap<String, TableInfo.Column>(7);
        _columnsTableWatermarkTemp.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWatermarkTemp.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWatermarkTemp.put("imageResId", new TableInfo.Column("imageResId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWatermarkTemp.put("wmName", new TableInfo.Column("wmName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWatermarkTemp.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWatermarkTemp.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWatermarkTemp.put("wmTemplateValue", new TableInfo.Column("wmTemplateValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTableWatermarkTemp = new TableInfo("table_watermark_temp", _columnsTableWatermarkTemp, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTableWatermarkTemp = TableInfo.read(db, "table_watermark_temp");
        if (!_infoTableWatermarkTemp.equals(_existingTableWatermarkTemp)) {
          return new RoomOpenHelper.ValidationResult(false, "table_watermark_temp(com.velnovex.xiangji.database.WatermarkTempBean).\n"
                  + " Expected:\n" + _infoTableWatermarkTemp + "\n"
                  + " Found:\n" + _existingTableWatermarkTemp);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "xiangji-save-file-watermark-temp-v1", "xiangji-save-file-watermark-temp-v1-legacy");
    // The file name comes from config.name; the configured factory builds the helper that Room
    // uses for every connection.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names are the ones whose writes notify observers; the empty maps mean no shadow
    // tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_save_file", "table_watermark_temp");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_save_file`");
      _db.execSQL("DELETE FROM `table_watermark_temp`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes WAL content back into the main file. VACUUM runs only outside a
      // transaction because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks each DAO's list against the converters given to the builder.
    _typeConvertersMap.put(SaveFileBeanDao.class, SaveFileBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatermarkTempDao.class, WatermarkTempDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the migration list below are empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  /**
   * Double-checked locking: after the first call the unlocked read skips the lock, and the
   * re-check inside the lock stops two threads from building two DAOs.
   */
  @Override
  public SaveFileBeanDao workDao() {
    if (_saveFileBeanDao != null) {
      return _saveFileBeanDao;
    }
    synchronized (this) {
      if (_saveFileBeanDao == null) {
        _saveFileBeanDao = new SaveFileBeanDao_Impl(this);
      }
      return _saveFileBeanDao;
    }
  }

  @Override
  public WatermarkTempDao watermarkTempDao() {
    // Same lazy, single-instance scheme as workDao, guarded by the same lock on this.
    if (_watermarkTempDao != null) {
      return _watermarkTempDao;
    }
    synchronized (this) {
      if (_watermarkTempDao == null) {
        _watermarkTempDao = new WatermarkTempDao_Impl(this);
      }
      return _watermarkTempDao;
    }
  }
}
