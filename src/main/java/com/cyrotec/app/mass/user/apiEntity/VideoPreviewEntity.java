/*
 * Holds a video's preview image URL, video URL, description and title, and can be passed between
 * Android components either as a Parcelable or through Java serialization. The Parcel constructor
 * reads the four strings in the same order that writeToParcel writes them, and CREATOR connects
 * that constructor to Android's unparceling.
 */
package com.cyrotec.app.mass.user.apiEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 视频预览
 */

public class VideoPreviewEntity implements Parcelable, Serializable {

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, and it forwards
     * to the protected Parcel constructor.
     */
    public static final Creator<VideoPreviewEntity> CREATOR = new Creator<VideoPreviewEntity>() {
        @Override
        public VideoPreviewEntity createFromParcel(Parcel source) {
            return new VideoPreviewEntity(source);
        }

        @Override
        public VideoPreviewEntity[] newArray(int size) {
            return new VideoPreviewEntity[size];
        }
    };
    private String pre_url = "";//预览图
    private String v_url = "";//视频地址
    private String desc = "";
    private String title;

    public VideoPreviewEntity() {

    }

    /**
     * Reads must follow the write order in writeToParcel (pre_url, v_url, desc, title), or values
     * land in the wrong fields.
     */
    protected VideoPreviewEntity(Parcel in) {
        pre_url = in.readString();
        v_url = in.readString();
        desc = in.readString();
        title = in.readString();
    }

    public VideoPreviewEntity(String pre_url, String title) {
        this.pre_url = pre_url;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPre_url() {
        return pre_url;
    }

    public void setPre_url(String pre_url) {
        this.pre_url = pre_url;
    }

    public String getV_url() {
        return v_url;
    }

    public void setV_url(String v_url) {
        this.v_url = v_url;
    }

    /**
     * Equality uses only pre_url and v_url, so two previews of the same video with different
     * titles or descriptions compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoPreviewEntity that = (VideoPreviewEntity) o;

        if (!pre_url.equals(that.pre_url)) return false;
        return v_url.equals(that.v_url);

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects always hash alike.
        int result = pre_url.hashCode();
        result = 31 * result + v_url.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pre_url);
        dest.writeString(this.v_url);
        dest.writeString(this.desc);
        dest.writeString(this.title);
    }
}
