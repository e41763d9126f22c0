package com.velnovex.xiangji.database;

import androidx.room.Dao;
import androidx.room.Insert;

/**
 * 已保存文件的数据库操作
 */
@Dao
public interface SaveFileBeanDao {

    /**
     * A bean with uid 0 gets a new id from SQLite.
     */
    @Insert
    void insertWork(SaveFileBean saveFileBean);

}
