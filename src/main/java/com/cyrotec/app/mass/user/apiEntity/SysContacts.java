/*
 * Device contact passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same five fields in the same order, and CREATOR rebuilds the object.
 * Identity rests on contact_id alone.
 */
package com.cyrotec.app.mass.user.apiEntity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SysContacts implements Parcelable {
    public String contact_id = "";
    public String name = "";
    public String mobile = "";
    public String phone_tag = "";
    public long lastTime = 0;

    public SysContacts() {
    }

    /**
     * True when name or mobile is empty or mobile has fewer than three characters, so a mobile of
     * "12" counts as empty.
     */
    public boolean isEmpty() {
        return (TextUtils.isEmpty(this.name) || TextUtils.isEmpty(this.mobile) || mobile.length() < 3);
    }

    /**
     * Equal only for the same class and an equal contact_id; name, mobile and lastTime are
     * ignored, and hashCode uses the same field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysContacts that = (SysContacts) o;

       return contact_id.equals(that.contact_id);
    }

    @Override
    public int hashCode() {
        return contact_id.hashCode();
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing the order on one side without the
     * other shifts every field.
     */
    protected SysContacts(Parcel in) {
        contact_id = in.readString();
        name = in.readString();
        mobile = in.readString();
        phone_tag = in.readString();
        lastTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contact_id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(phone_tag);
        dest.writeLong(lastTime);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SysContacts> CREATOR = new Parcelable.Creator<SysContacts>() {
        @Override
        public SysContacts createFromParcel(Parcel in) {
            return new SysContacts(in);
        }

        @Override
        public SysContacts[] newArray(int size) {
            return new SysContacts[size];
        }
    };
}
