/*
 * Drives the auto reply settings page under Robolectric: it opens the page as a signed-in user,
 * fills the opening reply, adds a question picked from a popup list with its answer, saves, and
 * then checks that a second page reads the saved values back as under review. open() records each
 * controller in screens, and close() tears every one of them down after the test. shown() and
 * row() both lay out the decor view first. Without that layout the RecyclerView has bound no
 * holders and the visible texts are not yet in place.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.user.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The auto reply settings: the replies listed from the server, a question added and picked, saved for review and edited again. */
@RunWith(RobolectricTestRunner.class)
public class AutoResponseSettingActivityTest {

    /**
     * JUnit applies this rule around each test, and the saved settings that the second page reads
     * back pass through it.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Every page that open() builds is kept here, including the second page this test opens, so
     * that close() can tear each one down.
     */
    private final List<ActivityController<AutoResponseSettingActivity>> screens = new ArrayList<>();

    /** Closes the pages as the user leaves them: their bus handlers go with them. */
    @After
    public void close() {
        // The calls run in lifecycle order for each controller: pause, then stop, then destroy.
        screens.forEach(screen -> screen.pause().stop().destroy());
    }

    private static void layout(View root) {
        // Runs 50 ms of the main looper's fake clock, so work the page has posted is done before
        // it is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Exact 1080 by 1920 specs give the decor view a phone-sized area, so the lists have room
        // to bind their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void texts(View view, List<String> into) {
        // A hidden view's whole subtree is skipped here, even children whose own visibility is
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text is recorded and its own children are not visited. EditText is a
        // TextView, so typed input counts too, while an empty TextView adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static List<String> shown(AutoResponseSettingActivity page) {
        View root = page.getWindow().getDecorView();
        layout(root);
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        return texts;
    }

    /** The row at the position of the list, laid out. */
    private static View row(AutoResponseSettingActivity page, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, and
        // the itemView lookup would then throw.
        layout(page.getWindow().getDecorView());
        RecyclerView list = page.findViewById(R.id.rcv_auto);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * setup() runs the page from create through resume. The wait then holds until tv_operated is
     * visible, so the caller always starts on a page that has finished loading.
     */
    private AutoResponseSettingActivity open() throws Exception {
        ActivityController<AutoResponseSettingActivity> screen = Robolectric.buildActivity(AutoResponseSettingActivity.class);
        screens.add(screen);
        AutoResponseSettingActivity page = screen.setup().get();
        MessageSenderTest.await(() -> page.findViewById(R.id.tv_operated).getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void aWelcomeAndAnAddedQuestionAreSavedForReviewAndEditedAgain() throws Exception {
        // The customer id and phone number are set before open(), which starts the page's loading.
        UserInfoManager.getInstance().setCustomerId("601");
        AppPreferences.getInstance().setPhoneNumber("13800000601");
        AutoResponseSettingActivity page = open();
        assertEquals("保存", ((TextView) page.findViewById(R.id.tv_operated)).getText().toString());
        assertTrue(shown(page).contains("开场白"));

        ((EditText) row(page, 0).findViewById(R.id.et_content)).setText("Welcome to our orchard");
        // Tapping ll_add on row 1 adds a question row, and it shows up as 预设问题1.
        row(page, 1).findViewById(R.id.ll_add).performClick();
        assertTrue(shown(page).contains("预设问题1"));
        row(page, 1).findViewById(R.id.tv_question).performClick();
        // Tapping tv_question opens a PopupWindow, and the shadow application keeps the latest
        // one.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        // The popup's content is laid out separately from the page, so that its list binds
        // position 1 before it is tapped.
        layout(picker.getContentView());
        RecyclerView questions = picker.getContentView().findViewById(R.id.rcv_view);
        questions.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(shown(page).contains("地头价还是上车价？"));
        ((EditText) row(page, 1).findViewById(R.id.et_content)).setText("Farm-gate price");

        // Saving is asynchronous, so the test waits until the same button reads 修改.
        page.findViewById(R.id.tv_operated).performClick();
        MessageSenderTest.await(() -> "修改".equals(((TextView) page.findViewById(R.id.tv_operated)).getText().toString()));

        // The first page stays open while a second one loads the saved settings; close() destroys
        // both.
        AutoResponseSettingActivity reopened = open();
        List<String> review = shown(reopened);
        assertEquals("修改", ((TextView) reopened.findViewById(R.id.tv_operated)).getText().toString());
        assertTrue(review.contains("审核中"));
        assertTrue(review.contains("Welcome to our orchard"));
        assertTrue(review.contains("地头价还是上车价？"));
        assertTrue(review.contains("Farm-gate price"));

        // Tapping 修改 turns the page back to editing: the button reads 保存 again and the saved
        // opening reply is in the input.
        reopened.findViewById(R.id.tv_operated).performClick();
        assertEquals("保存", ((TextView) reopened.findViewById(R.id.tv_operated)).getText().toString());
        assertEquals("Welcome to our orchard", ((EditText) row(reopened, 0).findViewById(R.id.et_content)).getText().toString());
    }
}
