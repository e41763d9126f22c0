/*
 * Room database over the saved-file and watermark-template tables. It is built lazily and shared
 * as one process-wide instance through getInstance.
 */
package com.velnovex.xiangji.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * 数据库
 */
@Database(entities = {SaveFileBean.class, WatermarkTempBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract SaveFileBeanDao workDao();

    public abstract WatermarkTempDao watermarkTempDao();

    public static AppDatabase instance;

    // Synchronized so that two threads making the first call at the same moment still build only
    // one database; every later call returns that same instance.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the shared instance never keeps the caller's context
            // alive.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "watermark_camera.db")
                    .fallbackToDestructiveMigration() // 发生数据库升级时，销毁表数据，重新创建一切
                    //不要在主线程中使用build Room 的查询，删除，修改，因为它可以锁住UI,来自主线程的build查询将抛出一个异常，
                    //如果你确实有必要在主线程中操作，可以调用AllowMainThreadQueries()。
                    .allowMainThreadQueries()
                    .build();
        }

        return instance;
    }

}
