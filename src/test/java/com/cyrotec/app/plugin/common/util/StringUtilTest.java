/*
 * Stores a units map as the app's config in shared preferences, then checks StringUtil's money,
 * number and unit formatting against it.
 */
package com.cyrotec.app.plugin.common.util;

import static org.junit.Assert.assertEquals;

import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.manager.UniversalConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Money in cents and prices as the chat's order cards show them, with units from the app's config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class StringUtilTest {

    @Test
    public void moneyAndPricesReadAsYuanWithTheConfiguredUnit() {
        // The commit comes before the unit lookups that read it. Only unit 1 is defined, so unit 9
        // checks the fallback: no unit at all and a bare 元.
        AppPreferences.getInstance().getSharedPreferences().edit()
                .putString(UniversalConfigManager.KEY_CONFIG, "{\"units\": {\"1\": \"斤\"}}").commit();

        // 1250 cents reads 12.5: the trailing zero is dropped, as numFormat does for 12.50, and
        // 3.0 loses its fraction entirely.
        assertEquals("12.5", StringUtil.getFormatMoney(1250));
        assertEquals("3", StringUtil.valueOf(3.0));
        assertEquals("12.5", StringUtil.numFormat(12.50));
        assertEquals("元/斤", StringUtil.getPriceUnit("1"));
        assertEquals("斤", StringUtil.getUnit(1));
        assertEquals("", StringUtil.getUnit(9));
        assertEquals("元", StringUtil.getPriceUnit(9));
    }
}
