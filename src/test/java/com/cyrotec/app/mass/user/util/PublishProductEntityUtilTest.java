/*
 * Checks joinPropertyValues on two properties, each built by a helper that wraps every given value
 * in its own option.
 */
package com.cyrotec.app.mass.user.util;

import static org.junit.Assert.assertEquals;

import com.cyrotec.app.mass.user.apiEntity.PropertyItemEntity;
import com.cyrotec.app.plugin.common.entity.PropertyOptionEntityV5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's properties as one line: each option's value with its property's unit.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishProductEntityUtilTest {

    private static PropertyItemEntity item(String name, String unit, String... values) {
        List<PropertyOptionEntityV5> options = new ArrayList<>();
        for (String value : values) {
            PropertyOptionEntityV5 option = new PropertyOptionEntityV5();
            option.value = value;
            options.add(option);
        }
        PropertyItemEntity item = new PropertyItemEntity(1, options);
        item.name = name;
        item.unit = unit;
        return item;
    }

    @Test
    public void joinsValuesWithTheirUnits() {
        // The expected line shows the rules: the empty option is dropped, one property's values
        // are joined by a comma, properties are separated by a comma and a space, and a null unit
        // still leaves a space after the value.
        assertEquals("5 ㎏,10 ㎏, 红 ",
                PublishProductEntityUtil.joinPropertyValues(List.of(item("重量", "㎏", "5", "", "10"), item("颜色", null, "红"))));
    }
}
