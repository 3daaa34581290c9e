package com.cyrotec.app.server;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Backend replacement, plugin.common's ChatApi and UserInfoApi (its EvaluationApi's rating is
 * answered by MassUserRoutes, beside the comments it lists). push read marks a message read (its
 * message_id is required). wx_authorize stands in for the sign-in service:
 * any non-empty code signs in, and is_new tells whether the code was first seen.
 */
class PluginCommonRoutes implements BackendServer.Routes {
    private final Set<String> readMessages = new HashSet<>();
    private final Set<String> codes = new HashSet<>();

    @Override
    public void register(BackendServer server) {
        server.answer("push/read.json", this::pushRead);
        server.answer("user/wx_authorize.json", this::wxAuthorize);
    }

    private synchronized JsonObject pushRead(JsonObject request) throws BackendServer.Refused {
        readMessages.add(BackendServer.required(request, "message_id"));
        return new JsonObject();
    }

    private synchronized JsonObject wxAuthorize(JsonObject request) throws BackendServer.Refused {
        JsonObject answer = new JsonObject();
        answer.addProperty("is_new", codes.add(BackendServer.required(request, "code")));
        return answer;
    }
}
