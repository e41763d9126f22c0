/*
 * Room row for one saved picture or video, which is also passed between components as a
 * Parcelable. Room builds rows through the no-argument constructor, while the ignored constructors
 * are for app code.
 */
package com.velnovex.xiangji.database;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 已保存的图片/视频
 */
@Entity(tableName = "table_save_file")
public class SaveFileBean implements Parcelable {
    /**
     * With autoGenerate, a uid of 0 tells Room to assign a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
    public long saveTime;      //保存时间
    public boolean isVideo;        //是否是视频
    public String filePath;
    public boolean isSelect;                //是否被选中

    public SaveFileBean() {
    }

    @Ignore
    public SaveFileBean(String filePath) {
        this.filePath = filePath;
    }

    @Ignore
    public SaveFileBean(String filePath, boolean isSelect) {
        this.filePath = filePath;
        this.isSelect = isSelect;
    }

    @Ignore
    public SaveFileBean(long saveTime, boolean isVideo, String filePath) {
        this.saveTime = saveTime;
        this.isVideo = isVideo;
        this.filePath = filePath;
    }

    public long getUid() {
        return uid;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes uid, saveTime, isVideo as one byte and filePath, in that order. The Parcel
     * constructor must read the fields in the same order, and isSelect is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeLong(this.saveTime);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.filePath);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, treating any nonzero byte as video.
     * isSelect keeps its default of false.
     */
    public SaveFileBean(Parcel in) {
        this.uid = in.readLong();
        this.saveTime = in.readLong();
        this.isVideo = in.readByte() != 0;
        this.filePath = in.readString();
    }

    /**
     * Lets Parcel rebuild single beans and arrays of them; Parcelable requires this exact field
     * name, CREATOR.
     */
    public static final Parcelable.Creator<SaveFileBean> CREATOR = new Parcelable.Creator<SaveFileBean>() {
        @Override
        public SaveFileBean createFromParcel(Parcel source) {
            return new SaveFileBean(source);
        }

        @Override
        public SaveFileBean[] newArray(int size) {
            return new SaveFileBean[size];
        }
    };
}
