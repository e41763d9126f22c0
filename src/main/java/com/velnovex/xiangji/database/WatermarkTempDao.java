/*
 * Room access interface for the watermark template table. It can bulk insert, clear the table, and
 * list either every row or only the rows of one type.
 */
package com.velnovex.xiangji.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * 数据库操作
 */
@Dao
public interface WatermarkTempDao {

    /**
     * Returns the new row ids in the same order as the given list.
     */
    @Insert
    long[] insertAllWork(List<WatermarkTempBean> workBean);

    @Query("delete from table_watermark_temp")
    void deleteAll();

    @Query("SELECT * FROM table_watermark_temp")
    List<WatermarkTempBean> getWorkList();

    @Query("SELECT * FROM table_watermark_temp WHERE type = :type")
    List<WatermarkTempBean> getWorkListByType(int type);

}
