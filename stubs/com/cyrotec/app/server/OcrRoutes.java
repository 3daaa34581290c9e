package com.cyrotec.app.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Backend replacement, identity check by OCR and face (sdk OcrApi). pre_auth opens a check for
 * the name and ID number posted, on the first of the client's channels that it knows (UDUN, ALI),
 * and gives its auth_no; report stores what the face check found for an auth_no (on ALI the face
 * service's answer as JSON: code 1000 passed, 1001 failed, 1003 cancelled; on UDUN the OCR
 * plug-in's own report); result is pending (3) until a report came, then rejected (2) with the
 * reason when an ALI check's face result is not a pass or the ID number is invalid (GB 11643 check
 * digit), else passed (1). The face itself is not checked here: that service can't be had.
 * Unsigned requests, missing fields and unknown auth_nos are refused.
 */
class OcrRoutes implements BackendServer.Routes {
    private final Map<String, JsonObject> checks = new HashMap<>();

    @Override
    public void register(BackendServer server) {
        server.answer("uc/identity/ocr/app_pre_auth.json", this::preAuth);
        server.answer("uc/identity/ocr/identify_report.json", this::report);
        server.answer("uc/identity/ocr/identify_result.json", this::result);
    }

    private synchronized JsonObject preAuth(JsonObject request) throws BackendServer.Refused {
        JsonObject data = signedData(request);
        String channel = null;
        JsonElement channels = data.get("local_channels");
        if (channels != null && channels.isJsonArray()) {
            for (JsonElement each : channels.getAsJsonArray()) {
                if (channel == null && ("UDUN".equals(each.getAsString()) || "ALI".equals(each.getAsString()))) {
                    channel = each.getAsString();
                }
            }
        }
        if (channel == null) {
            throw new BackendServer.Refused(1, "no known channel in local_channels");
        }
        String authNo = "ocr" + (checks.size() + 1);
        JsonObject check = new JsonObject();
        check.addProperty("auth_no", authNo);
        check.addProperty("channel_supplier", channel);
        check.addProperty("realname", BackendServer.required(data, "realname"));
        check.addProperty("id_no", BackendServer.required(data, "id_no"));
        check.addProperty("certify_id", "ALI".equals(channel) ? "certify-" + authNo : "");
        check.addProperty("is_degrade", 0);
        checks.put(authNo, check);
        JsonObject answer = new JsonObject();
        answer.add("data", check.deepCopy());
        return answer;
    }

    private synchronized JsonObject report(JsonObject request) throws BackendServer.Refused {
        JsonObject data = signedData(request);
        check(data).addProperty("identify_result", BackendServer.required(data, "identify_result"));
        return new JsonObject();
    }

    private synchronized JsonObject result(JsonObject request) throws BackendServer.Refused {
        JsonObject check = check(signedData(request));
        JsonObject result = new JsonObject();
        if (!check.has("identify_result")) {
            result.addProperty("result", 3);
        } else if ("ALI".equals(check.get("channel_supplier").getAsString())
                && !facePassed(check.get("identify_result").getAsString())) {
            result.addProperty("result", 2);
            result.addProperty("err_msg", "人脸核验未通过");
        } else if (validIdNumber(check.get("id_no").getAsString())) {
            result.addProperty("result", 1);
        } else {
            result.addProperty("result", 2);
            result.addProperty("err_msg", "身份证号码有误");
        }
        JsonObject answer = new JsonObject();
        answer.add("data", result);
        return answer;
    }

    private static JsonObject signedData(JsonObject request) throws BackendServer.Refused {
        BackendServer.required(request, "access_token");
        JsonElement data = request.get("data");
        if (data == null || !data.isJsonObject()) {
            throw new BackendServer.Refused(1, "missing data");
        }
        return data.getAsJsonObject();
    }

    private JsonObject check(JsonObject data) throws BackendServer.Refused {
        JsonObject check = checks.get(BackendServer.required(data, "auth_no"));
        if (check == null) {
            throw new BackendServer.Refused(2, "unknown auth_no");
        }
        return check;
    }

    /** Whether the reported face result is the face service's pass: a JSON object with code 1000. */
    private static boolean facePassed(String report) {
        try {
            JsonElement answer = JsonParser.parseString(report);
            return answer.isJsonObject() && answer.getAsJsonObject().has("code")
                    && answer.getAsJsonObject().get("code").getAsInt() == 1000;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** 18 characters: 17 digits and a check character computed from them (ISO 7064 MOD 11-2). */
    static boolean validIdNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
