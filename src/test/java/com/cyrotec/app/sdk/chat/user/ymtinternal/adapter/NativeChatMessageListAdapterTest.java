/*
 * Checks that the message list adapter, built after the chat SDK is initialised with its app,
 * contract and preferences providers, picks a view type for each message and binds the row's text
 * and time header. The test puts a real RecyclerView in a live activity and forces a fixed layout,
 * so the LinearLayoutManager creates and binds rows at once. Rows are then read back by adapter
 * position. The messages run oldest first, and the gaps between their timestamps matter to the
 * time-header checks.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.mass.user.chat.YmtUserChatAppProvider;
import com.cyrotec.app.mass.user.chat.YmtUserChatContract;
import com.cyrotec.app.mass.user.chat.YmtUserChatPreferences;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.YmtUserChatConfig;
import com.cyrotec.app.sdk.chat.user.YmtUserChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat SDK started as the plug-in starts it, then the message list: each message is drawn in
 * the row of its side by the item provider of its type (an order card without its meta blank).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = YMTSupportApp.class)
public class NativeChatMessageListAdapterTest {

    /**
     * Sets only the four fields the row choice and time header are tested against: type, content,
     * side and action time. Every other field keeps whatever default YmtMessage gives it.
     */
    private static YmtMessage message(int type, String content, boolean mine, long time) {
        YmtMessage message = new YmtMessage();
        message.setMsg_type(type);
        message.setContent(content);
        message.setIs_mine(mine);
        message.setAction_time(time);
        return message;
    }

    @Test
    public void drawsEachMessageThroughTheProviderOfItsType() {
        // Starts the chat SDK the way the plug-in does, before any adapter exists, so the adapter
        // is created against a configured manager.
        YmtUserChatManager.getInstance().init(YmtUserChatConfig.builder()
                .setAppProvider(new YmtUserChatAppProvider())
                .setContractProvider(new YmtUserChatContract())
                .setPreferencesProvider(new YmtUserChatPreferences())
                .build());

        // setup() takes the activity through create, start and resume, so the list below is
        // attached to a live window when it is laid out.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One clock reading anchors all three timestamps: the peer text is 60 seconds old, the
        // recall 30 seconds old, and the order card is current.
        long now = System.currentTimeMillis();
        List<YmtMessage> messages = new ArrayList<>();
        messages.add(message(1, "苹果多少钱一斤？", false, now - 60000));
        messages.add(message(15, "你撤回了一条消息", true, now - 30000));
        messages.add(message(9, "[订单]", false, now)); // an order card whose meta can't be read
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(layoutManager);
        // The adapter gets the same layout manager that the list uses, along with the activity and
        // the message list.
        NativeChatMessageListAdapter adapter = new NativeChatMessageListAdapter(activity, messages, 0, layoutManager, true);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // An exact measure and layout at 1080 by 1920 make the layout manager create and bind rows
        // now rather than on a later frame. Without this, findViewByPosition has no children to
        // return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // A type-1 message from the peer gives view type 2001.
        assertEquals(2001, adapter.getItemViewType(0));
        View peerText = layoutManager.findViewByPosition(0);
        assertEquals("苹果多少钱一斤？", ((TextView) peerText.findViewById(R.id.tv_msg_body_txt)).getText().toString());
        assertEquals(View.VISIBLE, peerText.findViewById(R.id.tv_time).getVisibility());

        // The user's own type-15 message gives view type 1015. It comes 30 seconds after the first
        // message, which already showed a header.
        assertEquals(1015, adapter.getItemViewType(1));
        View ownTip = layoutManager.findViewByPosition(1);
        assertEquals("你撤回了一条消息", ((TextView) ownTip.findViewById(R.id.tv_tip_msg)).getText().toString());
        // Recalled by oneself half a minute ago: still editable; and no new time header.
        assertEquals(View.VISIBLE, ownTip.findViewById(R.id.tv_tip_msg_edit).getVisibility());
        assertEquals(View.GONE, ownTip.findViewById(R.id.tv_time).getVisibility());

        // The order card without its meta is drawn blank, and the list stays up.
        assertEquals(2008, adapter.getItemViewType(2));
        // findViewByPosition returns a view only for a row that was created and bound during
        // layout, so a non-null result shows the bind finished.
        assertNotNull(layoutManager.findViewByPosition(2));
    }
}
