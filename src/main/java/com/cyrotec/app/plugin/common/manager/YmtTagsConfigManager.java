package com.cyrotec.app.plugin.common.manager;

import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.util.JsonHelper;

import org.json.JSONObject;

/**
 * The app's tags by group and id, from its "ymt_tags" config ({"<group>": {"<id>": tag}}).
 */
public class YmtTagsConfigManager {
    private static final YmtTagsConfigManager instance = new YmtTagsConfigManager();

    public static YmtTagsConfigManager getInstance() {
        return instance;
    }

    /** The tag, or null when the group has none of that id. */
    public YmtTagEntity getYmtTagById(int group, int tagId) {
        JSONObject tags = UniversalConfigManager.getInstance().getYmtConfigJsonObj("ymt_tags");
        JSONObject groupTags = tags == null ? null : tags.optJSONObject(String.valueOf(group));
        JSONObject tag = groupTags == null ? null : groupTags.optJSONObject(String.valueOf(tagId));
        return tag == null ? null : JsonHelper.fromJson(tag.toString(), YmtTagEntity.class);
    }
}
