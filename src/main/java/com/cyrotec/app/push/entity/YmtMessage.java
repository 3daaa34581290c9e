/*
 * Holds one chat message and turns its JSON meta string into a typed object on demand. getMetaObj
 * parses meta with Gson into the class that metaClass picks for msg_type and caches the result in
 * metaObj; setMeta and setMsg_type drop that cache so the next read parses again, and setMetaObj
 * writes the object back as JSON so meta and metaObj agree. compareTo orders messages by time,
 * then by id.
 */
package com.cyrotec.app.push.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A chat message as stored in the "message" table and as the server sends it. The meta is a JSON
 * string whose shape depends on msg_type; getMetaObj() parses it into the matching meta class.
 */
public class YmtMessage implements Serializable, Comparable<YmtMessage> {

    private int msgId;
    private int native_Msgid;
    private String dialog_id;
    private int dialog_native_id;
    private int dialog_type;
    private long customer_id;
    private String content;
    private int msg_type;
    private long action_time;
    private String meta;
    private boolean is_mine;
    private int status;
    private String sequence;
    private int ring;
    /**
     * transient: skipped by Java serialization and, by default, by Gson, so a message read from
     * JSON or a stream has only meta and rebuilds this on its first getMetaObj call.
     */
    private transient YmtMessageMeta metaObj;

    /**
     * Empty base type, so getMetaObj and setMetaObj can take any meta kind, and every subclass is
     * Serializable through it.
     */
    public static class YmtMessageMeta implements Serializable {
    }

    public static class ImgMsgMeta extends YmtMessageMeta {
        public String img_url;
        public String origin_img_url;
        public long origin_img_size;
        public int img_width;
        public int img_height;
    }

    public static class VoiceMsgMeta extends YmtMessageMeta {
        public String voice_url;
        public String local_path;
        public int duration;
        public String timestamp;
    }

    public static class VideoMsgMeta extends YmtMessageMeta {
        public String video_url;
        public String preview_url_recorded;
        public String preview_url_uploaded;
        public String duration;
        public int preview_width;
        public int preview_height;
    }

    public static class LocationMsgMeta extends YmtMessageMeta {
        public double lat;
        public double lon;
        public String address;
        public String detail;
    }

    public static class ProductMsgMeta extends YmtMessageMeta {
        public long product_id;
        public String product_name;
        public String product_img;
        public String product_spec;
        public double price;
        public int price_unit;
        public int price_type;
        public long supply_id;
        public String product_gou_url;
    }

    public static class CardMsgMeta extends YmtMessageMeta {
        public String title;
        public String sub_title;
        public String img;
        public String content;
        public String tail;
        public String url;
        public String ext;
    }

    /** The meta class for a message type: 2 image, 3 voice, 5 video, 6 product, 7 location, 13 card. */
    private static Class<? extends YmtMessageMeta> metaClass(int msgType) {
        switch (msgType) {
            case 2:
                return ImgMsgMeta.class;
            case 3:
                return VoiceMsgMeta.class;
            case 5:
                return VideoMsgMeta.class;
            case 6:
                return ProductMsgMeta.class;
            case 7:
                return LocationMsgMeta.class;
            case 13:
                return CardMsgMeta.class;
            default:
                // Any other type, 1 or 4 for example, gives null, and getMetaObj then returns null
                // without parsing.
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends YmtMessageMeta> T getMetaObj() {
        // Parses at most once per cache: a cached object, a null meta or a type with no meta class
        // all skip the parse. Example: msg_type 3 with meta {"duration":5} gives a VoiceMsgMeta
        // with duration 5 and its other fields null.
        if (metaObj == null && meta != null && metaClass(msg_type) != null) {
            try {
                metaObj = new Gson().fromJson(meta, metaClass(msg_type));
            } catch (RuntimeException e) {
                // Malformed JSON leaves the cache empty, so null is returned and the next call
                // tries the parse again.
                metaObj = null;
            }
        }
        // Unchecked cast: asking for a type other than the one msg_type maps to compiles, but
        // throws ClassCastException where the result is assigned.
        return (T) metaObj;
    }

    public void setMetaObj(YmtMessageMeta metaObj) {
        this.metaObj = metaObj;
        // Keeps meta equal to the JSON of the new object so the string form matches it; null
        // clears both.
        this.meta = metaObj == null ? null : new Gson().toJson(metaObj);
    }

    /** Natural order: by action time, then by message id. */
    @Override
    public int compareTo(YmtMessage other) {
        if (action_time != other.action_time) {
            // Compares explicitly rather than subtracting, so large time gaps cannot overflow.
            // Equal times fall back to msgId: two messages at time 100 with ids 3 and 5 compare as
            // -1.
            return action_time < other.action_time ? -1 : 1;
        }
        return Integer.compare(msgId, other.msgId);
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setNative_Msgid(int native_Msgid) {
        this.native_Msgid = native_Msgid;
    }

    public String getDialog_id() {
        return dialog_id;
    }

    public void setDialog_id(String dialog_id) {
        this.dialog_id = dialog_id;
    }

    public int getDialog_native_id() {
        return dialog_native_id;
    }

    public void setDialog_native_id(int dialog_native_id) {
        this.dialog_native_id = dialog_native_id;
    }

    public int getDialog_type() {
        return dialog_type;
    }

    public void setDialog_type(int dialog_type) {
        this.dialog_type = dialog_type;
    }

    public long getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(long customer_id) {
        this.customer_id = customer_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
        // Clears the cache because the same meta may map to another class under the new type.
        this.metaObj = null;
    }

    public long getAction_time() {
        return action_time;
    }

    public void setAction_time(long action_time) {
        this.action_time = action_time;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
        // Clears the cache so the next getMetaObj parses the new string.
        this.metaObj = null;
    }

    public boolean isIs_mine() {
        return is_mine;
    }

    public void setIs_mine(boolean is_mine) {
        this.is_mine = is_mine;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public int getRing() {
        return ring;
    }
}
