/*
 * Key, value and icon triple for auth descriptions. writeToParcel and the Parcel constructor both
 * handle the fields in key, value, icon order. toStringList turns a list of them into padded
 * display lines.
 */
package com.cyrotec.app.mass.user.apiEntity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UserAuthDesc implements Parcelable {
    public String key = "";
    public String value = "";
    public String icon = "";

    protected UserAuthDesc(Parcel in) {
        key = in.readString();
        value = in.readString();
        icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(icon);
    }

    /**
     * Keeps only items whose key and value are both non-empty. It pads each key with spaces to at
     * least four characters, then joins key, four spaces and value. For example, key "ID" and
     * value "ok" give "ID" plus six spaces plus "ok". A null list gives an empty list, and the
     * padding is written back into item.key, so the source objects change.
     */
    public static List<String> toStringList(List<UserAuthDesc> userAuthDescs) {
        List<String> result = new ArrayList<String>();
        if (userAuthDescs != null) {
            for (UserAuthDesc item : userAuthDescs) {
                if (!TextUtils.isEmpty(item.key) && !TextUtils.isEmpty(item.value)) {
                    while (item.key.length() < 4) item.key += " ";
                    String unit = item.key + "    " + item.value;

                    result.add(unit);
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return key + " : " + value;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserAuthDesc> CREATOR = new Parcelable.Creator<UserAuthDesc>() {
        @Override
        public UserAuthDesc createFromParcel(Parcel in) {
            return new UserAuthDesc(in);
        }

        @Override
        public UserAuthDesc[] newArray(int size) {
            return new UserAuthDesc[size];
        }
    };

    public UserAuthDesc() {
    }
}
