/*
 * Builds two dialogs through YMTDialogUtil over a started UserAuthActivity, presses their buttons
 * and checks what reaches each listener and whether the dialog still shows. find walks the dialog
 * window's view tree breadth-first, so the tests pick a button by its visible label and the input
 * by its type, not by id.
 */
package com.cyrotec.app.plugin.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The confirmation and the text dialog, shown over a screen and answered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YmtPluginApp.class)
public class YMTDialogUtilTest {
    /**
     * JUnit makes a fresh instance for each test method, so this initializer gives each test its
     * own started activity to show the dialog over.
     */
    private final UserAuthActivity screen = Robolectric.buildActivity(UserAuthActivity.class).setup().get();

    @Test
    public void aConfirmationTellsWhichButtonWasTapped() {
        // Holds the which value of each listener call; the last assertion needs its size to stay 1
        // after cancel.
        List<Integer> answers = new ArrayList<>();
        // PhraseAdapter's delete confirmation: "确定" runs the listener, "取消" only closes
        Dialog dialog = YMTDialogUtil.createNormDialog(screen, "确定删除该快捷回复吗", (d, which) -> answers.add(which))
                .showHorizontalButton().show();
        assertTrue(dialog.isShowing());
        find(dialog, "确定").performClick();
        // The confirm button reports DialogInterface.BUTTON_POSITIVE to the listener.
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) answers.get(0));
        find(dialog, "取消").performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, answers.size());
    }

    @Test
    public void theTextDialogHandsOnOnlyATypedText() {
        List<String> texts = new ArrayList<>();
        InputDialogBuild dialog = YMTDialogUtil.createDialog_phrase(screen, "添加快捷语", (d, text) -> {
            texts.add(text);
            d.dismiss();
        });
        dialog.show();
        // The box is still empty here: the click must not reach the listener, and since only the
        // listener dismisses, the dialog stays up.
        find(dialog, "确定").performClick();
        assertTrue(texts.isEmpty());
        assertTrue(dialog.isShowing());

        ((EditText) find(dialog, null)).setText("  明天发货 ");
        find(dialog, "确定").performClick();
        // The spaces typed around the text are trimmed before the listener receives it.
        assertEquals("明天发货", texts.get(0));
        // The dialog closes only because the listener above calls dismiss.
        assertFalse(dialog.isShowing());
    }

    /** The view of the dialog showing that text, or its input for null. */
    private static View find(Dialog dialog, String text) {
        // The list works as a queue: i runs over a list that grows as children are appended, so
        // views nearer the root are checked first and the first match in that order wins.
        List<View> views = new ArrayList<>();
        views.add(dialog.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // With null text any EditText matches; otherwise the view must be a TextView, buttons
            // included, whose text equals the label exactly.
            if (text == null ? view instanceof EditText : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) {
                    views.add(((ViewGroup) view).getChildAt(j));
                }
            }
        }
        // With no match anywhere the calling test fails, naming the label, or "null" when the
        // input was sought.
        throw new AssertionError("no view " + text);
    }
}
