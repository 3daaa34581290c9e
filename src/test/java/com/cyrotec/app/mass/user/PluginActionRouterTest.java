package com.cyrotec.app.mass.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.dynamicload.entity.ActionReturn;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.Backend;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.core.message.MessageSenderTest;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PluginActionRouterTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    @After
    public void clearStore() {
        MessageSenderTest.clear();
    }

    @Test
    public void sendMessageFromTheHostReachesTheServerAndTakesItsDialogId() throws Exception {
        UserInfoManager.getInstance().setCustomerId("201");
        List<Boolean> sent = new CopyOnWriteArrayList<>();
        RxEvents.getInstance().asObservable(Boolean.class, "sendMsgOnNet").subscribe(sent::add);
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", "202");
        params.put("message_type", "1");
        params.put("message_content", "are the apples fresh?");
        params.put("peer_name", "Bob");

        ActionReturn answer = PluginManager.getInstance().getPlugin(RuntimeEnvironment.getApplication().getPackageName())
                .getActionRouter().handleAction("sendMessage", params);

        assertEquals(0, answer.status);
        MessageSenderTest.await(() -> !sent.isEmpty());
        assertTrue(sent.get(0));
        String dialogId = YmtChatDbManager.getInstance().getConversionDao().queryDialogIdByCustomerId(202, 0);
        assertTrue(dialogId, dialogId.startsWith("d"));
        assertEquals("are the apples fresh?",
                YmtChatDbManager.getInstance().getMessageDao().queryMessages(dialogId, 0, 10).get(0).getContent());
    }
}
