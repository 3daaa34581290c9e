package com.cyrotec.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What callers of a message's meta and of stored lists rely on: bad JSON gives null, lists stay lists. */
@RunWith(RobolectricTestRunner.class)
public class JsonHelperTest {
    static class Meta {
        String title;
    }

    @Test
    public void malformedJsonGivesNullAndListsRoundTrip() {
        // Truncated JSON gives null instead of throwing.
        assertNull(JsonHelper.fromJson("{title:", Meta.class));
        Meta meta = new Meta();
        meta.title = "卡片";
        assertEquals("卡片", JsonHelper.fromJson(JsonHelper.toJson(meta), Meta.class).title);
        // parseList takes the array class and returns a List equal to Arrays.asList.
        assertEquals(Arrays.asList("a", "b"), JsonHelper.parseList(JsonHelper.toJson(new String[] {"a", "b"}), String[].class));
        // An empty string gives an empty list, not null.
        assertTrue(JsonHelper.parseList("", String[].class).isEmpty());
    }
}
