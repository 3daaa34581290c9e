package com.cyrotec.app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Backend replacement, the chat page's user requests (sdk chat NativeChatUserApi): the signed-in
 * user's own phrases (listed, created, deleted; an empty phrase or an unknown or someone else's
 * phrase id is refused), and the dialog's user info of a peer, answered from the customers that
 * {@link MassUserRoutes} knows (name, portrait, and the remark the user gave the peer), else from
 * those {@link ChatRoutes}' dialogs hold (what their messages carried); an unknown peer is refused.
 * Like MassUserRoutes' requests these carry no session (the user info names only the peer): they
 * act for its signed-in user.
 */
class ChatUserRoutes implements BackendServer.Routes {
    private final MassUserRoutes users;
    private final ChatRoutes chat;
    private final Map<Long, Map<Integer, JsonObject>> phrases = new TreeMap<>();
    private int nextPhraseId = 1;

    ChatUserRoutes(MassUserRoutes users, ChatRoutes chat) {
        this.users = users;
        this.chat = chat;
    }

    @Override
    public void register(BackendServer server) {
        server.answer("pub/v10/appim/chat_phrase/phrase_list", request -> phraseList());
        server.answer("pub/v10/appim/chat_phrase/create", this::createPhrase);
        server.answer("pub/v10/appim/chat_phrase/delete", this::deletePhrase);
        server.answer("pub/v10/appim/default/user_info", this::userInfo);
    }

    private Map<Integer, JsonObject> mine() {
        return phrases.computeIfAbsent(users.signedIn(), id -> new LinkedHashMap<>());
    }

    private synchronized JsonObject phraseList() {
        JsonArray result = new JsonArray();
        mine().values().forEach(result::add);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private synchronized JsonObject createPhrase(JsonObject request) throws BackendServer.Refused {
        String text = BackendServer.required(request, "phrase").trim();
        if (text.isEmpty()) {
            throw new BackendServer.Refused(1, "empty phrase");
        }
        JsonObject phrase = new JsonObject();
        phrase.addProperty("id", nextPhraseId++);
        phrase.addProperty("phrase", text);
        phrase.addProperty("created_time", System.currentTimeMillis() / 1000);
        mine().put(phrase.get("id").getAsInt(), phrase);
        JsonObject result = new JsonObject();
        result.add("phrase_id", phrase.get("id"));
        result.add("phrase", phrase.get("phrase"));
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private synchronized JsonObject deletePhrase(JsonObject request) throws BackendServer.Refused {
        JsonElement id = request.get("phrase_id");
        if (id == null || id.isJsonNull() || mine().remove(id.getAsInt()) == null) {
            throw new BackendServer.Refused(1, "no such phrase");
        }
        return new JsonObject();
    }

    private JsonObject userInfo(JsonObject request) throws BackendServer.Refused {
        JsonElement peer = request.get("peer_cid");
        long cid = peer == null || peer.isJsonNull() ? 0 : peer.getAsLong();
        JsonObject info = users.peerInfo(cid) != null ? users.peerInfo(cid) : chat.peerInfo(cid);
        if (info == null) {
            throw new BackendServer.Refused(1, "no such user " + peer);
        }
        JsonObject answer = new JsonObject();
        answer.add("result", info);
        return answer;
    }
}
