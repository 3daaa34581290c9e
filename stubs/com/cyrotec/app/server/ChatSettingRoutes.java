package com.cyrotec.app.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Backend replacement, a dialog's chat settings (sdk chat user NativeChatUserApi, and the chat core's
 * pin to top, NativeChatApi): mute, refuse messages and the pin, switched on and off per dialog and
 * peer (a dialog and its peer name the customer who switches) and answered back by switch_status;
 * refusing the peer's calls, per customer and peer.
 * set_refuse names no customer (a session would): it acts for the customer who last read a
 * refusal status, as the settings page does when it opens; before any read it is refused.
 */
class ChatSettingRoutes implements BackendServer.Routes {
    private static final int MUTE = 0;
    private static final int REFUSE = 1;
    private static final int STICKY_ON_TOP = 2;

    /** Per dialog and peer: the mute, refuse-messages and pin switches. */
    private final Map<String, int[]> switches = new HashMap<>();
    /** Per customer and peer: whether the customer refuses the peer's calls. */
    private final Map<String, Integer> refusedCalls = new HashMap<>();
    private long reader;

    @Override
    public void register(BackendServer server) {
        server.answer("pub/v10/appim/mute/on", request -> set(request, MUTE, 1));
        server.answer("pub/v10/appim/mute/off", request -> set(request, MUTE, 0));
        server.answer("pub/v10/appim/refuse/on", request -> set(request, REFUSE, 1));
        server.answer("pub/v10/appim/refuse/off", request -> set(request, REFUSE, 0));
        server.answer("pub/v10/appim/sticky_on_top", this::stickyOnTop);
        server.answer("pub/v10/appim/default/switch_status", this::switchStatus);
        server.answer("uc/call/info/set_refuse.json", this::setRefuseCall);
        server.answer("uc/call/info/get_refuse_status.json", this::refuseCallStatus);
    }

    private synchronized JsonObject set(JsonObject request, int which, int value) throws BackendServer.Refused {
        switches.computeIfAbsent(dialogAndPeer(request), key -> new int[3])[which] = value;
        return new JsonObject();
    }

    private JsonObject stickyOnTop(JsonObject request) throws BackendServer.Refused {
        int status = request.has("sticky_on_top_status") ? request.get("sticky_on_top_status").getAsInt() : -1;
        if (status != 0 && status != 1) {
            throw new BackendServer.Refused(1, "unknown status " + status);
        }
        return set(request, STICKY_ON_TOP, status);
    }

    private synchronized JsonObject switchStatus(JsonObject request) throws BackendServer.Refused {
        int[] stored = switches.getOrDefault(dialogAndPeer(request), new int[3]);
        JsonObject result = new JsonObject();
        result.addProperty("mute_status", stored[MUTE]);
        result.addProperty("refuse_status", stored[REFUSE]);
        result.addProperty("sticky_on_top_status", stored[STICKY_ON_TOP]);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private synchronized JsonObject setRefuseCall(JsonObject request) throws BackendServer.Refused {
        long peer = id(request, "refuse_cid");
        int status = request.has("status") ? request.get("status").getAsInt() : -1;
        if (reader == 0 || (status != 0 && status != 1)) {
            throw new BackendServer.Refused(1, reader == 0 ? "no customer" : "unknown status " + status);
        }
        refusedCalls.put(reader + "/" + peer, status);
        return new JsonObject();
    }

    private synchronized JsonObject refuseCallStatus(JsonObject request) throws BackendServer.Refused {
        long peer = id(request, "refuse_cid");
        reader = id(request, "cid");
        JsonObject answer = new JsonObject();
        answer.addProperty("refuse_status", refusedCalls.getOrDefault(reader + "/" + peer, 0));
        return answer;
    }

    private static String dialogAndPeer(JsonObject request) throws BackendServer.Refused {
        return BackendServer.required(request, "dialog_id") + "/" + id(request, "peer_cid");
    }

    private static long id(JsonObject request, String name) throws BackendServer.Refused {
        long id = request.has(name) && !request.get(name).isJsonNull() ? request.get(name).getAsLong() : 0;
        if (id <= 0) {
            throw new BackendServer.Refused(1, "missing " + name);
        }
        return id;
    }
}
