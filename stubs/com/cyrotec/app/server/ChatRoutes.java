package com.cyrotec.app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend replacement, chat (sdk chat core NativeChatApi, push ChattingApi). One-to-one dialogs
 * between two customers: a sent message is stored in the dialog of the pair (created with the
 * server's dialog id on the first message) and waits for the peer; the peer's fetch of new
 * messages returns it once, by dialog, marked to ring; the history pages what a dialog stored;
 * status changes withdraw the sender's own messages or acknowledge the peer's. The private letter's
 * page (mass.user NativeChatApi) tells from the pair's dialog whether the customer has written to
 * the peer and may write now, and offers its templates. A request without its customer, from a
 * customer outside the dialog, or withdrawing someone else's message is refused.
 */
class ChatRoutes implements BackendServer.Routes {

    private static final class Message {
        int id;
        long sender;
        int type;
        String content;
        String meta;
        long time;
        int status = 1;
    }

    private static final class Dialog {
        String id;
        long[] members;
        final Map<Long, String[]> profiles = new HashMap<>();
        final List<Message> messages = new ArrayList<>();

        long peerOf(long customer) {
            return members[0] == customer ? members[1] : members[0];
        }

        boolean has(long customer) {
            return members[0] == customer || members[1] == customer;
        }
    }

    /** The private letter's templates: name and text. */
    private static final String[][] LETTER_TEMPLATES = {
            {"打招呼", "你好，看了你的主页，想和你认识一下。"},
            {"问货源", "你好，请问现在有货吗？想了解一下价格。"},
            {"谈合作", "你好，对你的货品很感兴趣，希望能长期合作。"}};

    private final Map<String, Dialog> dialogs = new LinkedHashMap<>();
    /** Per customer, the id of the last message fetched. */
    private final Map<Long, Integer> fetched = new HashMap<>();
    private final Map<Long, List<String>> readAcks = new HashMap<>();
    private int nextMessageId = 1000;
    private int nextDialogId = 1;
    private long lastTime;

    @Override
    public void register(BackendServer server) {
        server.answer("pub/v10/appim/send_message/send.json", this::send);
        server.answer("chat/private_letter/init.json", this::privateLetter);
        server.answer("pub/v10/appim/new_messages.json", this::newMessages);
        server.answer("pub/v10/appim/history_messages.json", this::history);
        server.answer("pub/v10/appim/message_status.json", this::status);
        server.answer("pub/v10/message/read_ack", this::readAck);
    }

    /**
     * A customer a dialog holds, as the chat page's user info answers them: the name and portrait
     * their last message carried (none when they have not written); null when no dialog holds them.
     */
    synchronized JsonObject peerInfo(long customer) {
        JsonObject info = null;
        for (Dialog dialog : dialogs.values()) {
            if (dialog.has(customer)) {
                info = info == null ? new JsonObject() : info;
                String[] profile = dialog.profiles.get(customer);
                if (profile != null) {
                    info.addProperty("peer_name", profile[0]);
                    info.addProperty("portrait", profile[1]);
                }
            }
        }
        return info;
    }

    private synchronized JsonObject send(JsonObject request) throws BackendServer.Refused {
        long sender = customer(request, "customer_id");
        long peer = customer(request, "peer_uid");
        if (sender == peer) {
            throw new BackendServer.Refused(1, "cannot send to oneself");
        }
        String content = BackendServer.required(request, "content");
        Dialog dialog = null;
        String dialogId = text(request, "dialog_id");
        if (dialogId != null && dialogs.containsKey(dialogId) && dialogs.get(dialogId).has(sender) && dialogs.get(dialogId).has(peer)) {
            dialog = dialogs.get(dialogId);
        }
        for (Dialog known : dialogs.values()) {
            if (dialog == null && known.has(sender) && known.has(peer)) {
                dialog = known;
            }
        }
        if (dialog == null) {
            dialog = new Dialog();
            dialog.id = "d" + nextDialogId++;
            dialog.members = new long[]{sender, peer};
            dialogs.put(dialog.id, dialog);
        }
        dialog.profiles.put(sender, new String[]{text(request, "sender_name"), text(request, "sender_icon")});
        Message message = new Message();
        message.id = nextMessageId++;
        message.sender = sender;
        message.type = request.has("msg_type") ? request.get("msg_type").getAsInt() : 1;
        message.content = content;
        message.meta = text(request, "meta");
        message.time = lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        dialog.messages.add(message);
        JsonObject answer = new JsonObject();
        answer.addProperty("dialog_id", dialog.id);
        answer.addProperty("msg_id", message.id);
        answer.addProperty("action_time", message.time);
        return answer;
    }

    /**
     * The customer's private letter to the peer: dialog_status 0 until the customer has written in
     * the pair's dialog (the templates are offered), 1 after; input is open (publish_button) before
     * the first letter and once the peer has written back.
     */
    private synchronized JsonObject privateLetter(JsonObject request) throws BackendServer.Refused {
        long customer = customer(request, "customer_id");
        long peer = customer(request, "peer_uid");
        if (customer == peer) {
            throw new BackendServer.Refused(1, "cannot write to oneself");
        }
        JsonObject result = new JsonObject();
        boolean written = false;
        boolean answered = false;
        for (Dialog dialog : dialogs.values()) {
            if (dialog.has(peer) && dialog.profiles.containsKey(peer)) {
                result.addProperty("peer_name", dialog.profiles.get(peer)[0]);
                result.addProperty("peer_icon_url", dialog.profiles.get(peer)[1]);
            }
            if (dialog.has(customer) && dialog.has(peer)) {
                result.addProperty("dialog_id", dialog.id);
                for (Message message : dialog.messages) {
                    written |= message.sender == customer;
                    answered |= written && message.sender == peer;
                }
            }
        }
        result.addProperty("dialog_status", written ? 1 : 0);
        result.addProperty("publish_button", !written || answered);
        JsonArray templates = new JsonArray();
        for (String[] template : LETTER_TEMPLATES) {
            JsonObject json = new JsonObject();
            json.addProperty("name", template[0]);
            json.addProperty("content", template[1]);
            templates.add(json);
        }
        result.add("templetes", templates);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private synchronized JsonObject newMessages(JsonObject request) throws BackendServer.Refused {
        long customer = customer(request, "customer_id");
        int since = fetched.getOrDefault(customer, 0);
        int newest = since;
        JsonArray result = new JsonArray();
        for (Dialog dialog : dialogs.values()) {
            if (!dialog.has(customer)) {
                continue;
            }
            JsonArray messages = new JsonArray();
            for (Message message : dialog.messages) {
                if (message.id > since && message.sender != customer && message.status != 0) {
                    JsonObject json = json(dialog, message, customer);
                    json.addProperty("ring", 1); // a peer's new message sounds (where the receiver lets it)
                    messages.add(json);
                    newest = Math.max(newest, message.id);
                }
            }
            if (messages.size() > 0) {
                long peer = dialog.peerOf(customer);
                String[] profile = dialog.profiles.getOrDefault(peer, new String[2]);
                JsonObject conversation = new JsonObject();
                conversation.addProperty("dialog_id", dialog.id);
                conversation.addProperty("dialog_type", 0);
                conversation.addProperty("peer_uid", peer);
                conversation.addProperty("peer_type", 0);
                conversation.addProperty("peer_name", profile[0]);
                conversation.addProperty("peer_icon_url", profile[1]);
                conversation.add("messages", messages);
                result.add(conversation);
            }
        }
        fetched.put(customer, newest);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.add("tips", new JsonArray());
        return answer;
    }

    private synchronized JsonObject history(JsonObject request) throws BackendServer.Refused {
        long customer = customer(request, "customer_id");
        Dialog dialog = member(request, customer);
        int before = request.has("before_msg_id") ? request.get("before_msg_id").getAsInt() : 0;
        int count = request.has("count") ? request.get("count").getAsInt() : 20;
        if (count <= 0) {
            throw new BackendServer.Refused(1, "count must be positive");
        }
        int end = dialog.messages.size();
        for (int i = 0; i < dialog.messages.size(); i++) {
            if (dialog.messages.get(i).id == before) {
                end = i;
            }
        }
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, end - count); i < end; i++) {
            result.add(json(dialog, dialog.messages.get(i), customer));
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private synchronized JsonObject status(JsonObject request) throws BackendServer.Refused {
        long customer = customer(request, "customer_id");
        Dialog dialog = member(request, customer);
        int status = request.has("status") ? request.get("status").getAsInt() : -1;
        if (status != 0 && status != 3 && status != 4 && status != 5) {
            throw new BackendServer.Refused(1, "unknown status " + status);
        }
        JsonElement ids = request.get("msg_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new BackendServer.Refused(1, "missing msg_ids");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            Message message = null;
            for (Message stored : dialog.messages) {
                if (stored.id == id.getAsInt()) {
                    message = stored;
                }
            }
            if (message == null) {
                throw new BackendServer.Refused(1, "no message " + id);
            }
            if ((status == 0) != (message.sender == customer)) {
                throw new BackendServer.Refused(3, status == 0 ? "only the sender withdraws a message" : "only the receiver acknowledges a message");
            }
            message.status = status;
        }
        return new JsonObject();
    }

    private synchronized JsonObject readAck(JsonObject request) throws BackendServer.Refused {
        long customer = customer(request, "customer_id");
        readAcks.computeIfAbsent(customer, key -> new ArrayList<>()).add(BackendServer.required(request, "message_id"));
        return new JsonObject();
    }

    private Dialog member(JsonObject request, long customer) throws BackendServer.Refused {
        Dialog dialog = dialogs.get(BackendServer.required(request, "dialog_id"));
        if (dialog == null || !dialog.has(customer)) {
            throw new BackendServer.Refused(2, "no such dialog for this customer");
        }
        return dialog;
    }

    /** A message as the customer sees it: customer_id names the other party. */
    private static JsonObject json(Dialog dialog, Message message, long customer) {
        JsonObject json = new JsonObject();
        json.addProperty("msgId", message.id);
        json.addProperty("dialog_id", dialog.id);
        json.addProperty("customer_id", dialog.peerOf(customer));
        json.addProperty("msg_type", message.status == 0 ? 15 : message.type);
        json.addProperty("content", message.status != 0 ? message.content
                : message.sender == customer ? "你撤回了一条消息" : "对方撤回了一条消息");
        json.addProperty("meta", message.meta);
        json.addProperty("action_time", message.time);
        json.addProperty("is_mine", message.sender == customer);
        json.addProperty("status", message.status == 0 ? 101 : 1);
        return json;
    }

    private static long customer(JsonObject request, String name) throws BackendServer.Refused {
        long id = request.has(name) && !request.get(name).isJsonNull() ? request.get(name).getAsLong() : 0;
        if (id <= 0) {
            throw new BackendServer.Refused(1, "missing " + name);
        }
        return id;
    }

    private static String text(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
