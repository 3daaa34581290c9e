package com.cyrotec.app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend replacement, auto reply (sdk AutoReplyApi). One user's setting: idle (status 1, an empty
 * welcome message for the settings screen to fill) until a save, which stores the welcome message
 * (item type 1) and the questions with their answers (type 2) and puts them under review (status
 * 2); info returns what is stored. A save with no items, an unknown type or an empty field is
 * refused, and so is sending the card to a peer before anything is set.
 */
class AutoReplyRoutes implements BackendServer.Routes {
    private JsonObject status = status(1, null, null);
    private JsonObject welcome = welcome("");
    private JsonArray questionAnswer = new JsonArray();

    @Override
    public void register(BackendServer server) {
        server.answer("pub/v10/appim/auto_reply/infov1", request -> info());
        server.answer("pub/v10/appim/auto_reply/savev1.json", this::save);
        server.answer("pub/v10/appim/send_message/send_auto_reply_card.json", this::sendCard);
    }

    private synchronized JsonObject info() {
        JsonObject result = new JsonObject();
        result.add("status", status.deepCopy());
        if (welcome != null) {
            result.add("welcome", welcome.deepCopy());
        }
        result.add("question_answer", questionAnswer.deepCopy());
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private synchronized JsonObject save(JsonObject request) throws BackendServer.Refused {
        JsonElement items = request.get("auto_reply_item");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new BackendServer.Refused(1, "missing auto_reply_item");
        }
        JsonObject newWelcome = null;
        JsonArray newQuestions = new JsonArray();
        for (JsonElement element : items.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            int type = item.has("type") ? item.get("type").getAsInt() : 0;
            if (type == 1) {
                newWelcome = welcome(BackendServer.required(item, "content"));
            } else if (type == 2) {
                JsonObject pair = new JsonObject();
                pair.addProperty("question", BackendServer.required(item, "content"));
                pair.addProperty("answer", BackendServer.required(item, "answer"));
                newQuestions.add(pair);
            } else {
                throw new BackendServer.Refused(1, "unknown item type " + type);
            }
        }
        welcome = newWelcome;
        questionAnswer = newQuestions;
        status = status(2, "审核中", "审核以最后保存的内容为准，通过后自动开启");
        return new JsonObject();
    }

    private synchronized JsonObject sendCard(JsonObject request) throws BackendServer.Refused {
        long peer = request.has("peer_cid") ? request.get("peer_cid").getAsLong() : 0;
        if (peer <= 0) {
            throw new BackendServer.Refused(1, "missing peer_cid");
        }
        if ((welcome == null || welcome.get("welcome_msg").getAsString().isEmpty()) && questionAnswer.size() == 0) {
            throw new BackendServer.Refused(2, "no auto reply is set");
        }
        return new JsonObject();
    }

    private static JsonObject welcome(String message) {
        JsonObject welcome = new JsonObject();
        welcome.addProperty("welcome_msg", message);
        return welcome;
    }

    private static JsonObject status(int value, String title, String subtitle) {
        JsonObject status = new JsonObject();
        status.addProperty("status", value);
        status.addProperty("title", title);
        status.addProperty("subtitle", subtitle);
        return status;
    }
}
