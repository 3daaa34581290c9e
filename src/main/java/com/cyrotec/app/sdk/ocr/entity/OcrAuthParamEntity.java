/*
 * Holds the OCR parameters returned by the parameter request, with a nested ExtBean for the ext
 * block, and lets both be written to and rebuilt from an Android Parcel. writeToParcel and the
 * Parcel constructor write and read the same fields in the same order, with ExtBean nested inside
 * the outer parcel through writeParcelable. Most fields have getter and setter pairs, while
 * is_degrade, certify_id and certify_url have getters only.
 */
package com.cyrotec.app.sdk.ocr.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OcrAuthParamEntity implements Parcelable {

    private int is_degrade;
    private String channel_supplier;
    private String realname;
    private String id_no;
    private String auth_no;
    private String notify_url;
    private ExtBean ext;
    private String certify_url;
    private String certify_id;
    private String call_back;
    private String zim_id;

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
     * Returns the same value as getRealname below; both read realname.
     */
    public String getReal_name() {
        return realname;
    }

    public void setReal_name(String realname) {
        this.realname = realname;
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
     * Any positive is_degrade reads as true: 1 gives true, while 0 or a negative value gives
     * false.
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

    /**
     * Nested ext block, parcelled as four strings in the same order its constructor reads them
     * back.
     */
    public static class ExtBean implements Parcelable {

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
            // Zero means the written contents include no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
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

        /**
         * Android looks this field up by the name CREATOR to rebuild ExtBean through the protected
         * constructor.
         */
        public static final Creator<ExtBean> CREATOR = new Creator<ExtBean>() {
            public ExtBean createFromParcel(Parcel source) {
                return new ExtBean(source);
            }

            // Returns an array of the requested size with every slot null.
            public ExtBean[] newArray(int size) {
                return new ExtBean[size];
            }
        };

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is is_degrade, channel_supplier, realname, id_no, auth_no, notify_url, ext,
        // then zim_id, certify_id, certify_url and call_back, which differs from the declaration
        // order; the Parcel constructor must read in exactly this order or later fields pick up
        // the wrong values.
        dest.writeInt(this.is_degrade);
        dest.writeString(this.channel_supplier);
        dest.writeString(this.realname);
        dest.writeString(this.id_no);
        dest.writeString(this.auth_no);
        dest.writeString(this.notify_url);
        // A null ext is written as a null marker and read back as null.
        dest.writeParcelable(this.ext, flags);
        dest.writeString(this.zim_id);
        dest.writeString(this.certify_id);
        dest.writeString(this.certify_url);
        dest.writeString(this.call_back);
    }


    /**
     * Reads each field with the typed call matching its write; one mismatch misreads every field
     * after it.
     */
    protected OcrAuthParamEntity(Parcel in) {
        this.is_degrade = in.readInt();
        this.channel_supplier = in.readString();
        this.realname = in.readString();
        this.id_no = in.readString();
        this.auth_no = in.readString();
        this.notify_url = in.readString();
        // ExtBean's class loader is passed so the parcel can find ExtBean's CREATOR while
        // unparcelling.
        this.ext = in.readParcelable(ExtBean.class.getClassLoader());
        this.zim_id = in.readString();
        this.certify_id = in.readString();
        this.certify_url = in.readString();
        this.call_back = in.readString();
    }

    /**
     * Used by Android to rebuild this entity, and arrays of it, from parcels.
     */
    public static final Creator<OcrAuthParamEntity> CREATOR = new Creator<OcrAuthParamEntity>() {
        public OcrAuthParamEntity createFromParcel(Parcel source) {
            return new OcrAuthParamEntity(source);
        }

        public OcrAuthParamEntity[] newArray(int size) {
            return new OcrAuthParamEntity[size];
        }
    };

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
}
