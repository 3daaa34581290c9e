package com.cyrotec.app.plugin.common.manager;

import com.cyrotec.app.plugin.common.entity.UserIdentityCategoryEntity;
import com.cyrotec.app.util.JsonHelper;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user identity categories and their sub-types, from the app's "user_identity" config
 * ({"categories": [...]}).
 */
public class UserIdentityCategoryManager {
    private static final UserIdentityCategoryManager instance = new UserIdentityCategoryManager();

    public static UserIdentityCategoryManager getInstance() {
        return instance;
    }

    public ArrayList<UserIdentityCategoryEntity> getUserIdCategories() {
        JSONObject config = UniversalConfigManager.getInstance().getYmtConfigJsonObj("user_identity");
        ArrayList<UserIdentityCategoryEntity> list = new ArrayList<>();
        if (config != null && config.optJSONArray("categories") != null) {
            list.addAll(JsonHelper.parseList(config.optJSONArray("categories").toString(), UserIdentityCategoryEntity[].class));
        }
        return list;
    }

    /** The name of the sub-type with that id, or "" when no category has it. */
    public String getUserIdCategorySubTypeName(int subTypeId) {
        for (UserIdentityCategoryEntity category : getUserIdCategories()) {
            if (category.sub_types == null) {
                continue;
            }
            for (UserIdentityCategoryEntity.UserIdentityCategorySubTypeEntity subType : category.sub_types) {
                if (subType.type_id == subTypeId) {
                    return subType.name;
                }
            }
        }
        return "";
    }
}
