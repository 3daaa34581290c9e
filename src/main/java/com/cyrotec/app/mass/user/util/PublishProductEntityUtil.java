/*
 * Turns a list of property items into one display string of their option values, and also offers a
 * lazily created shared instance. Null items and items with an empty name are skipped. Each
 * earlier item adds its non-empty values, each followed by a comma, then a space. The item at the
 * last index adds every value, each followed by a space.
 */
package com.cyrotec.app.mass.user.util;

import android.text.TextUtils;

import com.cyrotec.app.mass.user.apiEntity.PropertyItemEntity;
import com.cyrotec.app.plugin.common.entity.PropertyOptionEntityV5;

import java.util.List;

public class PublishProductEntityUtil {

    private static PublishProductEntityUtil instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PublishProductEntityUtil getInstance() {
        if (instance == null) {
            instance = new PublishProductEntityUtil();
        }
        return instance;
    }

    public static String joinPropertyValues(List<PropertyItemEntity> properties) {
        StringBuilder property_str = new StringBuilder();
        if (properties != null && properties.size() > 0) {
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < properties.size(); i++) {
                PropertyItemEntity propertyItem = properties.get(i);
                if (propertyItem == null || TextUtils.isEmpty(propertyItem.name))
                    continue;
                // Being last is decided by index, not by which items were kept, so if the final
                // item is skipped for an empty name, no item takes this branch. Example: a first
                // item with values A and B and a last item with C gives "A,B, C ".
                if (i == properties.size() - 1) {
                    for (PropertyOptionEntityV5 propertyValue : propertyItem.options) {
                        property_str.append(propertyValue.getValue(propertyItem.unit));
                        property_str.append(" ");
                    }
                } else {
                    if (temp.length() > 0) {
                        temp.delete(0, temp.length());
                    }
                    for (PropertyOptionEntityV5 propertyValue : propertyItem.options) {
                        if (!TextUtils.isEmpty(propertyValue.getValue(propertyItem.unit))) {
                            property_str.append(propertyValue.getValue(propertyItem.unit));
                            property_str.append(",");
                            temp.append(propertyValue.getValue(propertyItem.unit));
                            temp.append("");
                        }
                    }
                    // This changes the caller's item: a null or empty unit becomes "" only after
                    // its values have already been read.
                    if (TextUtils.isEmpty(propertyItem.unit)) {
                        propertyItem.unit = "";
                    }
                    if (!TextUtils.isEmpty(temp.toString())) {
                        property_str.append(" ");
                    }
                }
            }
        }

        return property_str.toString();
    }
}
