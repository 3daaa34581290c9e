package com.cyrotec.app.plugin.common.view;

/**
 * The host's media picker; callers describe what it may pick with a Builder, which is handed to
 * it as JSON (its field names are the picker's keys).
 */
public class UpLoadMediaView {

    /**
     * Setters return the builder for chaining; unset fields keep Java's defaults of 0, false and
     * null.
     */
    public static class Builder {
        /**
         * Named as the picker's keys, underscores included, so renaming a field changes the key it
         * is sent under.
         */
        private int max_record_time;
        private boolean has_video;
        private boolean has_pic;
        private boolean allow_gallery;
        private boolean only_gallery;
        private int limit_size;
        private String source;
        private boolean origin_pic;

        /** The longest video to record, in seconds. */
        public Builder setMax_record_time(int max_record_time) {
            this.max_record_time = max_record_time;
            return this;
        }

        public Builder setHas_video(boolean has_video) {
            this.has_video = has_video;
            return this;
        }

        public Builder setHas_pic(boolean has_pic) {
            this.has_pic = has_pic;
            return this;
        }

        public Builder setAllow_gallery(boolean allow_gallery) {
            this.allow_gallery = allow_gallery;
            return this;
        }

        /**
         * Kept apart from allow_gallery; nothing here makes one imply the other.
         */
        public Builder setOnly_gallery(boolean only_gallery) {
            this.only_gallery = only_gallery;
            return this;
        }

        /** The most items to pick. */
        public Builder setLimit_size(int limit_size) {
            this.limit_size = limit_size;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        /** Whether pictures are given uncompressed. */
        public Builder setOrigin_pic(boolean origin_pic) {
            this.origin_pic = origin_pic;
            return this;
        }
    }
}
