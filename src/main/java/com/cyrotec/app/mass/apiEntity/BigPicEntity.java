/*
 * Carries an image URL and a video URL between screens as a Parcelable. The parcel constructor
 * reads the fields in the order writeToParcel writes them, and CREATOR rebuilds the object from a
 * parcel.
 */
package com.cyrotec.app.mass.apiEntity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture or video shown full-screen, handed between screens as a Parcelable.
 */
public class BigPicEntity implements Parcelable {
    public String img_url;
    public String video_url;

    public BigPicEntity() {
    }

    /**
     * The read order must match writeToParcel, img_url then video_url, or the two values come back
     * swapped.
     */
    protected BigPicEntity(Parcel in) {
        img_url = in.readString();
        video_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img_url);
        dest.writeString(video_url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    public static final Creator<BigPicEntity> CREATOR = new Creator<BigPicEntity>() {
        @Override
        public BigPicEntity createFromParcel(Parcel in) {
            return new BigPicEntity(in);
        }

        @Override
        public BigPicEntity[] newArray(int size) {
            return new BigPicEntity[size];
        }
    };
}
