package com.cyrotec.app.plugin.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user.util.RegexpValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The nickname box of the user info screen with its Chinese-only validator: text it refuses
 * shows the validator's message, text it accepts clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseYMTApp.class)
public class MaterialEditTextTest {

    @Test
    public void showsTheRefusingValidatorsMessage() {
        MaterialEditText input = new MaterialEditText(Robolectric.buildActivity(Activity.class).setup().get());
        // Only characters from U+4E00 to U+9FA5 pass. The star also accepts an empty text.
        input.addValidator(new RegexpValidator("请填写中文姓名", "^[\u4e00-\u9fa5]*$"));
        // setText runs the validators at once; no focus change is needed.
        input.setText("Tom");
        assertEquals("请填写中文姓名", String.valueOf(input.getError()));
        input.setText("张三");
        // Accepted text clears the error back to null.
        assertNull(input.getError());
    }
}
