/*
 * A null collection counts as empty, so callers need no null check.
 */
package com.cyrotec.app.plugin.common.util;

import java.util.Collection;

public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
