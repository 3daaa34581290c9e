/*
 * Holds the parameters for an identity verification step and passes them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, and the nested ExtBean follows that pattern for its four strings. Most fields
 * have getters and setters; certify_id, certify_url and is_degrade have getters only.
 */
package com.cyrotec.app.mass.user.apiEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class OcrAuthParamEntity implements Parcelable {
    /**
     * Android finds this static CREATOR field by name to rebuild objects; newArray only allocates
     * the array and leaves each slot null.
     */
    public static final Creator<OcrAuthParamEntity> CREATOR = new Creator<OcrAuthParamEntity>() {
        @Override
        public OcrAuthParamEntity createFromParcel(Parcel in) {
            return new OcrAuthParamEntity(in);
        }

        @Override
        public OcrAuthParamEntity[] newArray(int size) {
            return new OcrAuthParamEntity[size];
        }
    };
    private int is_degrade;
    private String realname;
    private String certify_id;
    private String channel_supplier;
    private String id_no;
    private String auth_no;
    private String notify_url;
    private ExtBean ext;
    private String zim_id;
    private String certify_url;
    private String call_back;

    public String getCall_back() {
        return call_back;
    }

    public void setCall_back(String call_back) {
        this.call_back = call_back;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    /**
     * Both getReal_name and getRealname return the same realname field; the underscore spelling
     * exists only in these accessors.
     */
    public String getReal_name() {
        return realname;
    }

    public void setReal_name(String real_name) {
        this.realname = real_name;
    }

    public String getChannel_supplier() {
        return channel_supplier;
    }

    public void setChannel_supplier(String channel_supplier) {
        this.channel_supplier = channel_supplier;
    }

    public String getAuth_no() {
        return auth_no;
    }

    public void setAuth_no(String auth_no) {
        this.auth_no = auth_no;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    /**
     * Any positive is_degrade counts as true, so 1 or 2 give true, while 0 (the default) and
     * negative values give false.
     */
    public boolean isDegrade() {
        return is_degrade > 0;
    }

    public String getZim_id() {
        return zim_id;
    }

    public void setZim_id(String zim_id) {
        this.zim_id = zim_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract: is_degrade, channel_supplier, realname, id_no, auth_no,
        // notify_url, ext, zim_id, certify_id, certify_url, call_back. It differs from the
        // declaration order, and the constructor must read in exactly this sequence or values land
        // in the wrong fields.
        dest.writeInt(this.is_degrade);
        dest.writeString(this.channel_supplier);
        dest.writeString(this.realname);
        dest.writeString(this.id_no);
        dest.writeString(this.auth_no);
        dest.writeString(this.notify_url);
        // Writes ext as a nested Parcelable using the same flags; a null ext is written as null
        // and read back as null.
        dest.writeParcelable(this.ext, flags);
        dest.writeString(this.zim_id);
        dest.writeString(this.certify_id);
        dest.writeString(this.certify_url);
        dest.writeString(this.call_back);
    }

    /**
     * Called by CREATOR; each read mirrors one write in writeToParcel, in the same order and with
     * the same type.
     */
    protected OcrAuthParamEntity(Parcel in) {
        this.is_degrade = in.readInt();
        this.channel_supplier = in.readString();
        this.realname = in.readString();
        this.id_no = in.readString();
        this.auth_no = in.readString();
        this.notify_url = in.readString();
        // Passes ExtBean's class loader so the nested Parcelable's class can be resolved while
        // unparceling.
        this.ext = in.readParcelable(ExtBean.class.getClassLoader());
        this.zim_id = in.readString();
        this.certify_id = in.readString();
        this.certify_url = in.readString();
        this.call_back = in.readString();
    }

    /**
     * Exposes the exact integer, where isDegrade gives only the positive-or-not view.
     */
    public int getIs_degrade() {
        return is_degrade;
    }

    public String getRealname() {
        return realname;
    }

    public String getCertify_id() {
        return certify_id;
    }

    public String getCertify_url() {
        return certify_url;
    }

    /**
     * Nested Parcelable carrying four strings; as a static class it needs no outer instance, and
     * its own write and read order must stay matched.
     */
    public static class ExtBean implements Parcelable {
        public static final Creator<ExtBean> CREATOR = new Creator<ExtBean>() {
            @Override
            public ExtBean createFromParcel(Parcel in) {
                return new ExtBean(in);
            }

            @Override
            public ExtBean[] newArray(int size) {
                return new ExtBean[size];
            }
        };
        private String auth_key;
        private String safe_mode;
        private String sign;
        private String sign_time;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public String getAuth_key() {
            return auth_key;
        }

        public void setAuth_key(String auth_key) {
            this.auth_key = auth_key;
        }

        public String getSafe_mode() {
            return safe_mode;
        }

        public void setSafe_mode(String safe_mode) {
            this.safe_mode = safe_mode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes auth_key, safe_mode, sign, sign_time in that order; the Parcel constructor
            // below reads the same sequence.
            dest.writeString(this.auth_key);
            dest.writeString(this.safe_mode);
            dest.writeString(this.sign);
            dest.writeString(this.sign_time);
        }

        protected ExtBean(Parcel in) {
            this.auth_key = in.readString();
            this.safe_mode = in.readString();
            this.sign = in.readString();
            this.sign_time = in.readString();
        }
    }


}
