package com.cyrotec.app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Backend replacement, the user plug-in (mass.user.api): accounts and SMS login, my profile,
 * verifications, my contacts and who follows me, aliases, comments on my trades, quick messages
 * and interaction news. Requests carry no session here, so they act for the signed-in user: user 1
 * until an SMS login signs in another. The market's users are those who logged in by SMS, plus
 * user 1; a customer whom {@link ChatRoutes}' dialogs hold may be followed too, with the name and
 * portrait their last message carried. An SMS code is not sent anywhere: the last one per phone is kept in {@link #sentCode}.
 * Real-name info answers from the name and ID number of the user's bank-card verification; its
 * sfz_no is the ID number AES-encrypted (Base64 of IV + CBC cipher text) with the user's session
 * key. The real session key is issued by the host's sign-in, which can't be had, so the one rule
 * here is {@link #sessionKey}: signing in (tests, launcher) stores it as the user's session_key.
 */
public class MassUserRoutes implements BackendServer.Routes {
    private static final Map<String, String> OUTBOX = new LinkedHashMap<>();
    private static final int NO_PHONE = 2993;

    private final Map<Long, JsonObject> users = new TreeMap<>();
    private final Map<String, List<Long>> accountsByPhone = new LinkedHashMap<>();
    private final Map<Long, Map<Long, JsonObject>> contacts = new TreeMap<>();
    private final Map<String, JsonObject> aliases = new LinkedHashMap<>();
    private final Map<String, JsonObject> verifications = new LinkedHashMap<>();
    private final Map<Long, JsonObject> businessAuth = new TreeMap<>();
    private final Map<Long, String> bankCards = new TreeMap<>();
    private final Map<Long, JsonObject> comments = new TreeMap<>();
    private final Map<Long, Map<Long, JsonObject>> quickMessages = new TreeMap<>();
    private final Map<Long, List<JsonObject>> news = new TreeMap<>();
    private final Map<Long, Long> interests = new TreeMap<>();
    private final ChatRoutes chat;
    private long me = 1;
    private long nextId = 1000;

    /** The last SMS code this server would have sent to the phone, or null. */
    public static synchronized String sentCode(String phone) {
        return OUTBOX.get(phone);
    }

    /** The session key of a signed-in customer: hex MD5 of "session:" + id, 32 characters (AES-256). */
    public static String sessionKey(long cid) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(("session:" + cid).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public MassUserRoutes(ChatRoutes chat) {
        this.chat = chat;
        user(1);
    }

    @Override
    public void register(BackendServer server) {
        // account and SMS login
        server.answer("uc/sms/captcha.json", this::captcha);
        server.answer("uc/sms/verify.json", this::smsVerify);
        server.answer("uc/account/bind.json", this::bindAccount);
        server.answer("ymtpay_account/change_login_mobile_ocr", this::changeMobile);
        server.answer("ymtpay_account/reset_password_ocr", this::resetPassword);
        // profile
        server.answer("user_profile/identify.json", request -> identify());
        server.answer("user_profile/edit.json", this::editProfile);
        server.answer("user_profile/set_identify.json", this::setIdentify);
        server.answer("user_profile/set_nickname.json", this::setNickname);
        server.answer("user_profile/delete_introduce_video.json", this::deleteVideo);
        // verifications
        server.answer("uc/verify/status.json", this::verifyStatus);
        server.answer("uc/verify/submit.json", this::verifySubmit);
        server.answer("uc/verify/video_submit.json", this::videoSubmit);
        server.answer("uc/verify/bank_card.json", this::bankCard);
        server.answer("ymtpay_bankcard/unbind_ocr", this::unbindCard);
        server.answer("user/realname_verify_info.json", request -> realNameVerifyInfo());
        server.answer("uc/business_auth/info.json", request -> businessAuthInfo());
        server.answer("uc/business_auth/submit.json", this::businessAuthSubmit);
        // contacts, follows and aliases
        server.answer("user_center/contacts/download.json", this::downloadContacts);
        server.answer("user_center/contacts/update.json", this::updateContacts);
        server.answer("user_center/contacts/add.json", this::addContact);
        server.answer("user_center/contacts/add_batch.json", this::addContacts);
        server.answer("user_center/contacts/remove.json", this::removeContact);
        server.answer("user_center/contacts/edit.json", this::editContact);
        server.answer("user_center/contacts/edit_tag.json", this::editTag);
        server.answer("user_center/contacts/upload_sys.json", this::uploadSystemContacts);
        server.answer("user_relation/follow_me_list.json", this::followMeList);
        server.answer("user_relation/follow_all.json", request -> followAll());
        server.answer("user_center/set_alias.json", this::setAlias);
        server.answer("user_center/collect_check.json", this::collectCheck);
        server.answer("user_center/daily_recommend_users.json", request -> recommend(0, Integer.MAX_VALUE, true));
        server.answer("user_guide/call_phone_list.json",
                request -> recommend(integer(request, "offset"), integer(request, "limit"), false));
        server.answer("official_account/setting_detail.json", this::officialAccount);
        // comments
        server.answer("evaluation/evaluate.json", this::evaluate);
        server.answer("evaluation/user_comment_list.json", this::userCommentList);
        server.answer("evaluation/seller_reply.json", this::sellerReply);
        server.answer("evaluation/seller_appeal.json", this::sellerAppeal);
        server.answer("evaluation/seller_comment_list.json", request -> myComments(request, true));
        server.answer("evaluation/buyer_comment_list.json", request -> myComments(request, false));
        // chat side
        server.answer("chat/quick_message/add.json", this::addQuickMessage);
        server.answer("chat/quick_message/del.json", this::deleteQuickMessage);
        server.answer("news/interact_list.json", this::interactNews);
        server.answer("scrm/cal_interest.json", this::calInterest);
    }

    // ---- accounts

    /** The signed-in user, for the routes of other features that act for them. */
    synchronized long signedIn() {
        return me;
    }

    /** A known customer as the signed-in user sees them in a chat (the remark is theirs), or null. */
    synchronized JsonObject peerInfo(long cid) {
        JsonObject user = users.get(cid);
        if (user == null) {
            return null;
        }
        JsonObject alias = aliases.get(me + ":" + cid);
        JsonObject info = new JsonObject();
        info.add("peer_name", user.get("user_name"));
        info.add("portrait", user.get("portrait"));
        info.add("remark", alias == null ? null : alias.get("remark"));
        return info;
    }

    private JsonObject user(long cid) {
        return users.computeIfAbsent(cid, id -> {
            JsonObject user = new JsonObject();
            user.addProperty("customer_id", id);
            user.addProperty("user_name", "");
            user.addProperty("mobile", "");
            return user;
        });
    }

    private synchronized JsonObject captcha(JsonObject request) throws BackendServer.Refused {
        String phone = phone(request, "phone");
        String code = String.format("%06d", (int) ((System.nanoTime() / 1000) % 1000000));
        OUTBOX.put(phone, code);
        JsonObject answer = new JsonObject();
        answer.addProperty("captcha_session_id", phone + ":" + OUTBOX.size());
        return answer;
    }

    private synchronized JsonObject smsVerify(JsonObject request) throws BackendServer.Refused {
        String phone = phone(request, "phone");
        String code = BackendServer.required(request, "captcha");
        if (!code.equals(OUTBOX.get(phone))) {
            throw new BackendServer.Refused(1200103, "验证码错误");
        }
        OUTBOX.remove(phone);
        List<Long> accounts = accountsByPhone.get(phone);
        boolean isNew = accounts == null;
        if (isNew) {
            long cid = nextId++;
            user(cid).addProperty("mobile", phone);
            accounts = new ArrayList<>();
            accounts.add(cid);
            accountsByPhone.put(phone, accounts);
        }
        me = accounts.get(0);
        JsonObject answer = new JsonObject();
        answer.addProperty("is_new_user", isNew ? 1 : 0);
        answer.addProperty("customer_id", me);
        return answer;
    }

    private synchronized JsonObject bindAccount(JsonObject request) throws BackendServer.Refused {
        long cid = number(request, "customer_id");
        List<Long> accounts = accountsByPhone.get(user(me).get("mobile").getAsString());
        if (cid != me && (accounts == null || !accounts.contains(cid))) {
            throw new BackendServer.Refused(1, "not an account of this phone");
        }
        if (accounts != null) {
            accounts.remove(cid);
            accounts.add(0, cid);
        }
        me = cid;
        JsonObject answer = new JsonObject();
        answer.addProperty("main_cid", cid);
        return answer;
    }

    private synchronized JsonObject changeMobile(JsonObject request) throws BackendServer.Refused {
        BackendServer.required(request, "pay_no");
        String phone = phone(request, "mobile");
        List<Long> taken = accountsByPhone.get(phone);
        if (taken != null && !taken.contains(me)) {
            throw new BackendServer.Refused(1, "this mobile belongs to another account");
        }
        String old = user(me).get("mobile").getAsString();
        List<Long> accounts = accountsByPhone.remove(old);
        accountsByPhone.put(phone, accounts != null ? accounts : new ArrayList<>(List.of(me)));
        user(me).addProperty("mobile", phone);
        return new JsonObject();
    }

    private synchronized JsonObject resetPassword(JsonObject request) throws BackendServer.Refused {
        BackendServer.required(request, "pay_no");
        if (!BackendServer.required(request, "password").matches("\\d{6}")) {
            throw new BackendServer.Refused(1, "the payment password is six digits");
        }
        user(me).addProperty("pay_password_set", 1);
        return new JsonObject();
    }

    // ---- profile

    private synchronized JsonObject identify() {
        JsonObject profile = user(me).deepCopy();
        profile.remove("customer_id");
        profile.remove("mobile");
        profile.addProperty("is_business", profile.has("business_title")
                && !profile.get("business_title").getAsString().isEmpty() ? 1 : 0);
        profile.addProperty("identity_perfect", profile.has("user_type") && profile.get("user_type").getAsInt() > 0 ? 1 : 0);
        return profile;
    }

    private synchronized JsonObject editProfile(JsonObject request) {
        JsonObject user = user(me);
        copyNonEmpty(request, user, "portrait", "user_name");
        JsonObject data = new JsonObject();
        if (request.has("introduce") && !request.get("introduce").isJsonNull()) {
            user.add("introduce", request.get("introduce"));
            // a new introduction waits for review
            user.addProperty("introduce_status", 0);
        }
        if (request.has("video_img") && request.get("video_img").isJsonArray()) {
            user.add("video_img", request.get("video_img"));
        }
        data.add("introduce", user.get("introduce"));
        data.add("portrait", user.get("portrait"));
        data.addProperty("introduce_status", user.has("introduce_status") ? user.get("introduce_status").getAsInt() : 1);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private synchronized JsonObject setIdentify(JsonObject request) throws BackendServer.Refused {
        BackendServer.required(request, "user_name");
        JsonObject user = user(me);
        copyNonEmpty(request, user, "user_name", "portrait", "main_product", "introduce", "business_title");
        user.addProperty("user_type", integer(request, "user_type"));
        user.addProperty("location_id", integer(request, "location_id"));
        if (request.has("video_img") && request.get("video_img").isJsonArray()) {
            user.add("video_img", request.get("video_img"));
        }
        return new JsonObject();
    }

    private synchronized JsonObject setNickname(JsonObject request) throws BackendServer.Refused {
        user(me).addProperty("user_name", BackendServer.required(request, "user_name"));
        user(me).addProperty("user_type", integer(request, "user_type"));
        return new JsonObject();
    }

    private synchronized JsonObject deleteVideo(JsonObject request) throws BackendServer.Refused {
        String url = BackendServer.required(request, "v_url");
        JsonElement videos = user(me).get("video_img");
        if (videos != null && videos.isJsonArray()) {
            for (JsonElement video : videos.getAsJsonArray()) {
                if (video.toString().contains("\"" + url + "\"")) {
                    videos.getAsJsonArray().remove(video);
                    return new JsonObject();
                }
            }
        }
        throw new BackendServer.Refused(1, "no such video");
    }

    // ---- verifications: status 0 none, 1 under review, 2 refused, 3 passed

    private JsonObject verification(String scene) {
        return verifications.get(me + ":" + scene);
    }

    private synchronized JsonObject verifyStatus(JsonObject request) throws BackendServer.Refused {
        String scene = BackendServer.required(request, "scene");
        JsonObject answer = new JsonObject();
        JsonObject info = verification(scene);
        if (info != null) {
            answer.add("verify_info", info.deepCopy());
        }
        JsonObject userInfo = new JsonObject();
        userInfo.add("user_name", user(me).get("user_name"));
        userInfo.add("real_name", user(me).get("real_name"));
        userInfo.add("mobile", user(me).get("mobile"));
        answer.add("user_info", userInfo);
        if ("new_business".equals(scene)) {
            JsonArray types = new JsonArray();
            for (String type : new String[]{"种植合作社", "农产品批发", "农资经销", "物流冷链", "加工企业"}) {
                types.add(type);
            }
            answer.add("business_type", types);
        }
        return answer;
    }

    private synchronized JsonObject verifySubmit(JsonObject request) throws BackendServer.Refused {
        String scene = BackendServer.required(request, "scene");
        JsonObject info = request.has("info") && request.get("info").isJsonObject() ? request.getAsJsonObject("info") : null;
        String[] needed = "public_account".equals(scene) ? new String[]{"public_num_name", "public_num_introduce"}
                : new String[]{"full_name", "short_name", "business_type", "business_license"};
        for (String field : needed) {
            JsonElement item = info == null ? null : info.get(field);
            if (item == null || !item.isJsonObject() || BackendServer.required(item.getAsJsonObject(), "value").isEmpty()) {
                throw new BackendServer.Refused(1, "missing " + field);
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("status", 1);
        status.addProperty("verify_content", info.toString());
        verifications.put(me + ":" + scene, status);
        return new JsonObject();
    }

    private synchronized JsonObject videoSubmit(JsonObject request) throws BackendServer.Refused {
        JsonObject status = new JsonObject();
        status.addProperty("status", 1);
        status.addProperty("verify_content", BackendServer.required(request, "video"));
        verifications.put(me + ":video", status);
        return new JsonObject();
    }

    private synchronized JsonObject bankCard(JsonObject request) throws BackendServer.Refused {
        String name = BackendServer.required(request, "user_name");
        String idNo = BackendServer.required(request, "id_no");
        String card = BackendServer.required(request, "card_no");
        if (!luhn(card)) {
            throw new BackendServer.Refused(1, "银行卡号有误");
        }
        bankCards.put(me, card);
        user(me).addProperty("real_name", name);
        user(me).addProperty("id_no", idNo);
        JsonObject status = new JsonObject();
        status.addProperty("status", 1);
        status.addProperty("verify_content", "bank_card");
        verifications.put(me + ":video", status);
        return new JsonObject();
    }

    /** Verified (2, trade 3: passed) once a bank card verification stored a name and ID number, else 0 and 0. */
    private synchronized JsonObject realNameVerifyInfo() throws BackendServer.Refused {
        JsonObject user = user(me);
        JsonObject answer = new JsonObject();
        boolean verified = user.has("id_no");
        answer.addProperty("id_verify_status_code", verified ? 2 : 0);
        answer.addProperty("trade_verify_status_code", verified ? 3 : 0);
        if (verified) {
            String idNo = user.get("id_no").getAsString();
            answer.add("real_name", user.get("real_name"));
            answer.addProperty("id_card_number", idNo.length() > 4
                    ? idNo.charAt(0) + "*".repeat(idNo.length() - 2) + idNo.charAt(idNo.length() - 1) : "****");
            try {
                byte[] iv = new byte[16];
                new SecureRandom().nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey(me).getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec(iv));
                byte[] sealed = cipher.doFinal(idNo.getBytes(StandardCharsets.UTF_8));
                byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
                System.arraycopy(sealed, 0, out, iv.length, sealed.length);
                answer.addProperty("sfz_no", Base64.getEncoder().encodeToString(out));
            } catch (GeneralSecurityException e) {
                throw new BackendServer.Refused(1, "cannot encrypt: " + e.getMessage());
            }
        }
        return answer;
    }

    /** A card number of 16 to 19 digits whose Luhn sum is a multiple of ten. */
    static boolean luhn(String card) {
        if (!card.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int digit = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private synchronized JsonObject unbindCard(JsonObject request) throws BackendServer.Refused {
        BackendServer.required(request, "pay_no");
        if (bankCards.remove(me) == null) {
            throw new BackendServer.Refused(1, "no bank card is bound");
        }
        return new JsonObject();
    }

    /** auth_status 1 none, 2 under review with the submitted pictures listed in auth_result. */
    private synchronized JsonObject businessAuthInfo() {
        JsonObject state = businessAuth.get(me);
        JsonObject answer = new JsonObject();
        answer.addProperty("auth_status", state == null ? 1 : 2);
        answer.addProperty("auth_msg", state == null ? "未认证" : "认证审核中");
        JsonArray lines = new JsonArray();
        if (state != null) {
            String[][] names = {{"business_license", "营业执照"}, {"legal_person_idcard", "法人身份证"},
                    {"company_account", "对公账户"}, {"authorization", "授权书"}, {"contact_person_idcard", "联系人身份证"}};
            for (String[] name : names) {
                if (state.has(name[0]) && !state.get(name[0]).isJsonNull()) {
                    lines.add("已提交" + name[1]);
                }
            }
        }
        answer.add("auth_result", lines);
        answer.add("refuse_reason", new JsonObject());
        return answer;
    }

    private synchronized JsonObject businessAuthSubmit(JsonObject request) throws BackendServer.Refused {
        int type = integer(request, "type");
        BackendServer.required(request, "business_license");
        if (type == 1) {
            BackendServer.required(request, "legal_person_idcard");
        } else if (type == 2) {
            BackendServer.required(request, "authorization");
            BackendServer.required(request, "contact_person_idcard");
        } else if (type == 3) {
            BackendServer.required(request, "company_account");
        } else {
            throw new BackendServer.Refused(1, "unknown type " + type);
        }
        businessAuth.put(me, request.deepCopy());
        return businessAuthInfo();
    }

    // ---- contacts and follows

    private Map<Long, JsonObject> contactsOf(long owner) {
        return contacts.computeIfAbsent(owner, id -> new TreeMap<>());
    }

    private JsonObject contact(long cid, String name) {
        JsonObject user = users.containsKey(cid) ? users.get(cid) : chatUser(cid);
        JsonObject contact = new JsonObject();
        contact.addProperty("customer_id", cid);
        contact.addProperty("name", name != null ? name : user.get("user_name").getAsString());
        contact.add("mobile", user.get("mobile"));
        contact.add("user_avatar", user.get("portrait"));
        return contact;
    }

    /** A customer whom only the chat's dialogs hold, as a user: the name and portrait their last message carried. */
    private JsonObject chatUser(long cid) {
        JsonObject info = chat.peerInfo(cid);
        JsonElement name = info.get("peer_name");
        JsonObject user = new JsonObject();
        user.addProperty("user_name", name == null || name.isJsonNull() ? "" : name.getAsString());
        user.addProperty("mobile", "");
        user.add("portrait", info.get("portrait"));
        return user;
    }

    private JsonObject follow(long cid, String tag, String name) {
        JsonObject contact = contact(cid, name);
        if (tag != null) {
            contact.addProperty("phone_tag", tag);
        }
        if (!contactsOf(me).containsKey(cid)) {
            JsonObject event = new JsonObject();
            event.addProperty("msg_id", nextId++);
            event.addProperty("type", "collected_single");
            event.addProperty("text", "新的关注");
            event.addProperty("desc", "关注了你");
            event.addProperty("content", user(me).get("user_name").getAsString() + " 关注了你");
            event.addProperty("created_time", String.valueOf(System.currentTimeMillis() / 1000));
            JsonArray customers = new JsonArray();
            JsonObject customer = new JsonObject();
            customer.addProperty("customer_id", me);
            customers.add(customer);
            event.add("customers", customers);
            news.computeIfAbsent(cid, id -> new ArrayList<>()).add(0, event);
        }
        contactsOf(me).put(cid, contact);
        return contact;
    }

    private long existingUser(JsonObject request, String name) throws BackendServer.Refused {
        long cid = number(request, name);
        if (!users.containsKey(cid) || cid == me) {
            throw new BackendServer.Refused(1, "no such user " + cid);
        }
        return cid;
    }

    private synchronized JsonObject downloadContacts(JsonObject request) throws BackendServer.Refused {
        int page = integer(request, "pageno");
        int size = integer(request, "pagesize");
        if (page < 1 || size < 1) {
            throw new BackendServer.Refused(1, "bad page");
        }
        List<JsonObject> all = new ArrayList<>(contactsOf(me).values());
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(all.get(i).deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("ymt_contacts", items);
        answer.addProperty("pageno", page);
        answer.addProperty("view_count", all.size());
        // the end is a page past the last contact: the phone book caches the pages before it
        answer.addProperty("isend", items.size() == 0 ? 1 : 0);
        return answer;
    }

    private synchronized JsonObject updateContacts(JsonObject request) {
        JsonArray items = new JsonArray();
        for (long cid : longs(request, "customer_ids")) {
            JsonObject stored = contactsOf(me).get(cid);
            if (stored != null) {
                JsonObject fresh = contact(cid, stored.get("name").getAsString());
                if (stored.has("phone_tag")) {
                    fresh.add("phone_tag", stored.get("phone_tag"));
                }
                items.add(fresh);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("ymt_contacts", items);
        return answer;
    }

    private synchronized JsonObject addContact(JsonObject request) throws BackendServer.Refused {
        long cid = number(request, "customer_id");
        if (cid == me || !users.containsKey(cid) && chat.peerInfo(cid) == null) {
            throw new BackendServer.Refused(1, "no such user " + cid);
        }
        JsonObject answer = new JsonObject();
        answer.add("ymt_contact", follow(cid, optional(request, "tag"), null).deepCopy());
        return answer;
    }

    private synchronized JsonObject addContacts(JsonObject request) throws BackendServer.Refused {
        int added = 0;
        for (long cid : longs(request, "customer_ids")) {
            if (users.containsKey(cid) && cid != me) {
                follow(cid, null, null);
                added++;
            }
        }
        if (added == 0) {
            throw new BackendServer.Refused(1, "no such users");
        }
        return new JsonObject();
    }

    private synchronized JsonObject removeContact(JsonObject request) throws BackendServer.Refused {
        if (contactsOf(me).remove(number(request, "customer_id")) == null) {
            throw new BackendServer.Refused(1, "not a contact");
        }
        return new JsonObject();
    }

    private synchronized JsonObject editContact(JsonObject request) throws BackendServer.Refused {
        JsonObject contact = contactsOf(me).get(number(request, "customer_id"));
        if (contact == null) {
            throw new BackendServer.Refused(1, "not a contact");
        }
        copyNonEmpty(request, contact, "name", "mobile");
        contact.addProperty("phone_tag", optional(request, "tag"));
        return new JsonObject();
    }

    /** op 4 takes the tag off the given contacts. */
    private synchronized JsonObject editTag(JsonObject request) throws BackendServer.Refused {
        if (integer(request, "op") != 4) {
            throw new BackendServer.Refused(1, "unknown op");
        }
        String tag = BackendServer.required(request, "tag");
        for (long cid : longs(request, "customer_ids")) {
            JsonObject contact = contactsOf(me).get(cid);
            if (contact != null && contact.has("phone_tag") && tag.equals(contact.get("phone_tag").getAsString())) {
                contact.remove("phone_tag");
            }
        }
        return new JsonObject();
    }

    private synchronized JsonObject uploadSystemContacts(JsonObject request) {
        JsonElement entries = request.get("contacts");
        if (entries != null && entries.isJsonArray()) {
            for (JsonElement element : entries.getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                List<Long> accounts = accountsByPhone.get(optional(entry, "mobile"));
                if (accounts != null && !accounts.contains(me)) {
                    follow(accounts.get(0), null, optional(entry, "name")).addProperty("sys_id", optional(entry, "contact_id"));
                }
            }
        }
        JsonObject answer = new JsonObject();
        JsonArray items = new JsonArray();
        contactsOf(me).values().forEach(contact -> items.add(contact.deepCopy()));
        answer.add("ymt_contacts", items);
        answer.addProperty("view_count", items.size());
        answer.addProperty("isend", 1);
        return answer;
    }

    private List<Long> fans() {
        List<Long> fans = new ArrayList<>();
        contacts.forEach((owner, list) -> {
            if (owner != me && list.containsKey(me)) {
                fans.add(owner);
            }
        });
        return fans;
    }

    private synchronized JsonObject followMeList(JsonObject request) {
        int page = integer(request, "page");
        int size = Math.max(1, integer(request, "page_size"));
        List<Long> fans = fans();
        JsonArray result = new JsonArray();
        int notFollowed = 0;
        for (int i = 0; i < fans.size(); i++) {
            boolean mutual = contactsOf(me).containsKey(fans.get(i));
            notFollowed += mutual ? 0 : 1;
            if (i >= page * size && i < (page + 1) * size) {
                JsonObject user = user(fans.get(i));
                JsonObject fan = new JsonObject();
                fan.addProperty("client_customer_id", fans.get(i));
                fan.add("client_name", user.get("user_name"));
                fan.add("client_avatar", user.get("portrait"));
                fan.addProperty("relation", mutual ? 2 : 1);
                result.add(fan);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.addProperty("total", fans.size());
        answer.addProperty("not_followed_fans_num", notFollowed);
        return answer;
    }

    private synchronized JsonObject followAll() {
        for (long fan : fans()) {
            if (!contactsOf(me).containsKey(fan)) {
                follow(fan, null, null);
            }
        }
        return new JsonObject();
    }

    private synchronized JsonObject setAlias(JsonObject request) throws BackendServer.Refused {
        long peer = number(request, "peer_uid");
        if (!users.containsKey(peer)) {
            throw new BackendServer.Refused(1, "no such user " + peer);
        }
        JsonObject alias = new JsonObject();
        alias.addProperty("remark", optional(request, "remark"));
        alias.addProperty("depiction", optional(request, "depiction"));
        aliases.put(me + ":" + peer, alias);
        return new JsonObject();
    }

    private synchronized JsonObject collectCheck(JsonObject request) throws BackendServer.Refused {
        long peer = number(request, "customer_id");
        if (!users.containsKey(peer)) {
            throw new BackendServer.Refused(1, "no such user " + peer);
        }
        JsonObject result = aliases.containsKey(me + ":" + peer) ? aliases.get(me + ":" + peer).deepCopy() : new JsonObject();
        result.add("avatar_img", user(peer).get("portrait"));
        result.addProperty("follow", (contactsOf(me).containsKey(peer) ? 1 : 0) + (contactsOf(peer).containsKey(me) ? 2 : 0));
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        if (!user(peer).get("mobile").getAsString().isEmpty()) {
            // a peer with a phone number can be called: call_info (handle_type 0, a call) keeps the chat page's call tool
            JsonObject call = new JsonObject();
            call.addProperty("handle_type", 0);
            answer.add("call_info", call);
        }
        return answer;
    }

    /** Users of the market I have not added yet; the daily list needs my phone. */
    private synchronized JsonObject recommend(int offset, int limit, boolean daily) throws BackendServer.Refused {
        if (daily && user(me).get("mobile").getAsString().isEmpty()) {
            throw new BackendServer.Refused(NO_PHONE, "please bind a phone number");
        }
        JsonArray result = new JsonArray();
        int index = 0;
        for (JsonObject user : users.values()) {
            long cid = user.get("customer_id").getAsLong();
            if (cid == me || contactsOf(me).containsKey(cid)) {
                continue;
            }
            if (index++ >= offset && result.size() < limit) {
                JsonObject entry = new JsonObject();
                entry.addProperty("customer_id", cid);
                entry.add("name", user.get("user_name"));
                entry.add("avatar", user.get("portrait"));
                entry.addProperty("is_my_contact", 0);
                result.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private synchronized JsonObject officialAccount(JsonObject request) throws BackendServer.Refused {
        long cid = number(request, "customer_id");
        if (!users.containsKey(cid)) {
            throw new BackendServer.Refused(1, "no such account " + cid);
        }
        JsonObject answer = new JsonObject();
        answer.add("result", new JsonObject());
        return answer;
    }

    // ---- comments: stored as {id, seller, buyer, show_star5, content, reply, status, tags}

    /** The settings the app is shipped with, which name the rating options (their tags). */
    static final String SHIPPED_CONFIG = "src/main/assets/ymt_config.json";

    /**
     * A rating (plugin.common EvaluationApi.EvaluateRequest): related_id is the rated user, score
     * out of 100, the chosen options (option.option_id) its tags; a request with only a status
     * (cancelled, ignored) stores nothing.
     */
    private synchronized JsonObject evaluate(JsonObject request) throws BackendServer.Refused {
        int score = integer(request, "score");
        if (score == 0 && integer(request, "status") != 0) {
            return new JsonObject();
        }
        long seller = existingUser(request, "related_id");
        if (score < 20 || score > 100) {
            throw new BackendServer.Refused(1, "score out of range");
        }
        JsonObject comment = new JsonObject();
        long id = nextId++;
        comment.addProperty("id", id);
        comment.addProperty("seller", seller);
        comment.addProperty("buyer", me);
        comment.addProperty("show_star5", score / 20);
        comment.addProperty("content", optional(request, "comment"));
        comment.addProperty("status", 0);
        JsonElement option = request.get("option");
        JsonElement tags = option != null && option.isJsonObject() ? option.getAsJsonObject().get("option_id") : null;
        comment.add("tags", tags != null && tags.isJsonArray() ? tags : new JsonArray());
        comments.put(id, comment);
        return new JsonObject();
    }

    private synchronized JsonObject userCommentList(JsonObject request) {
        long seller = number(request, "customer_id");
        int star = integer(request, "star");
        int good = 0, medium = 0, bad = 0, sum = 0;
        int optionId = integer(request, "option_id");
        Map<Integer, JsonObject> options = new TreeMap<>();
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject comment : comments.values()) {
            if (comment.get("seller").getAsLong() != seller) {
                continue;
            }
            int stars = comment.get("show_star5").getAsInt();
            int level = stars >= 4 ? 1 : stars == 3 ? 2 : 3;
            good += level == 1 ? 1 : 0;
            medium += level == 2 ? 1 : 0;
            bad += level == 3 ? 1 : 0;
            sum += stars;
            boolean tagged = false;
            for (JsonElement tag : comment.getAsJsonArray("tags")) {
                tagged |= tag.getAsInt() == optionId;
                JsonObject counted = options.computeIfAbsent(tag.getAsInt(), this::option);
                counted.addProperty("count", counted.get("count").getAsInt() + 1);
                // an option chosen in a bad rating is shown as a warning
                counted.addProperty("is_highlight", level == 3 ? 1 : counted.get("is_highlight").getAsInt());
            }
            if ((star == 0 || star == level) && (optionId == 0 || tagged)) {
                matching.add(comment);
            }
        }
        int total = good + medium + bad;
        JsonObject general = new JsonObject();
        general.addProperty("good_count", good);
        general.addProperty("medium_count", medium);
        general.addProperty("bad_count", bad);
        general.addProperty("total_count", total);
        general.addProperty("show_score5", total == 0 ? "0" : String.format("%.1f", sum / (double) total));
        general.addProperty("show_star5", total == 0 ? 0 : Math.round(sum / (float) total));
        JsonArray page = new JsonArray();
        int offset = integer(request, "offset");
        int limit = integer(request, "limit");
        for (int i = offset; i < Math.min(matching.size(), offset + limit); i++) {
            JsonObject comment = matching.get(i);
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"id", "content", "reply", "status", "show_star5"}) {
                detail.add(field, comment.get(field));
            }
            detail.add("commenter_name", user(comment.get("buyer").getAsLong()).get("user_name"));
            page.add(detail);
        }
        JsonObject answer = new JsonObject();
        answer.add("general", general);
        answer.add("comments", page);
        JsonArray optionList = new JsonArray();
        options.values().forEach(optionList::add);
        answer.add("options", optionList);
        return answer;
    }

    /** An option of the received-comments list, not counted yet, named as the shipped settings name it. */
    private JsonObject option(int id) {
        JsonObject option = new JsonObject();
        option.addProperty("option_id", id);
        option.addProperty("option_name", String.valueOf(id));
        try {
            JsonObject settings = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get(SHIPPED_CONFIG)), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement named : settings.getAsJsonObject("trading_evaluation").getAsJsonArray("options")) {
                if (named.getAsJsonObject().get("id").getAsInt() == id) {
                    option.add("option_name", named.getAsJsonObject().get("name"));
                }
            }
        } catch (java.io.IOException e) {
            // unnamed: the id stands for the name
        }
        option.addProperty("count", 0);
        option.addProperty("is_highlight", 0);
        return option;
    }

    private JsonObject myComment(JsonObject request) throws BackendServer.Refused {
        JsonObject comment = comments.get(number(request, "comment_id"));
        if (comment == null || comment.get("seller").getAsLong() != me) {
            throw new BackendServer.Refused(1, "no such comment on my trades");
        }
        return comment;
    }

    private synchronized JsonObject sellerReply(JsonObject request) throws BackendServer.Refused {
        JsonObject comment = myComment(request);
        if (comment.has("reply")) {
            throw new BackendServer.Refused(1, "already replied");
        }
        comment.addProperty("reply", BackendServer.required(request, "reply"));
        return new JsonObject();
    }

    private synchronized JsonObject sellerAppeal(JsonObject request) throws BackendServer.Refused {
        JsonObject comment = myComment(request);
        if (comment.get("status").getAsInt() == 2) {
            throw new BackendServer.Refused(1, "already appealed");
        }
        comment.addProperty("status", 2);
        return new JsonObject();
    }

    private synchronized JsonObject myComments(JsonObject request, boolean asSeller) {
        JsonArray items = new JsonArray();
        int offset = integer(request, "offset");
        int limit = integer(request, "limit");
        int order = integer(request, "order");
        List<JsonObject> sorted = new ArrayList<>(comments.values());
        if (order == 1 || order == 2) {
            // ids grow with time
            sorted.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()) * (order == 1 ? -1 : 1));
        } else if (order == 3 || order == 4) {
            sorted.sort((a, b) -> Integer.compare(a.get("show_star5").getAsInt(), b.get("show_star5").getAsInt()) * (order == 3 ? -1 : 1));
        }
        int index = 0;
        for (JsonObject comment : sorted) {
            if (comment.get(asSeller ? "seller" : "buyer").getAsLong() != me) {
                continue;
            }
            if (index++ >= offset && items.size() < limit) {
                JsonObject detail = new JsonObject();
                for (String field : new String[]{"id", "content", "reply", "status", "show_star5"}) {
                    detail.add(field, comment.get(field));
                }
                JsonObject item = new JsonObject();
                item.addProperty("type", 1);
                item.add("comment_detail", detail);
                items.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("comments", items);
        if (!asSeller) {
            answer.addProperty("cnt_seller_to_comment", 0);
        }
        return answer;
    }

    // ---- chat side

    private JsonObject quickMessageList() {
        JsonArray list = new JsonArray();
        quickMessages.computeIfAbsent(me, id -> new TreeMap<>()).values().forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("res", list);
        return answer;
    }

    private synchronized JsonObject addQuickMessage(JsonObject request) throws BackendServer.Refused {
        JsonObject message = new JsonObject();
        long id = nextId++;
        message.addProperty("msg_id", id);
        message.addProperty("content", BackendServer.required(request, "content"));
        quickMessages.computeIfAbsent(me, key -> new TreeMap<>()).put(id, message);
        return quickMessageList();
    }

    private synchronized JsonObject deleteQuickMessage(JsonObject request) throws BackendServer.Refused {
        if (quickMessages.computeIfAbsent(me, key -> new TreeMap<>()).remove(number(request, "msg_id")) == null) {
            throw new BackendServer.Refused(1, "no such quick message");
        }
        return quickMessageList();
    }

    private synchronized JsonObject interactNews(JsonObject request) {
        List<JsonObject> mine = news.getOrDefault(me, new ArrayList<>());
        int page = integer(request, "page");
        int size = Math.max(1, integer(request, "page_size"));
        JsonArray data = new JsonArray();
        for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
            JsonObject event = mine.get(i).deepCopy();
            // the customers as they are now: their names, and whether I follow them (back)
            for (JsonElement element : event.getAsJsonArray("customers")) {
                JsonObject customer = element.getAsJsonObject();
                JsonObject user = user(customer.get("customer_id").getAsLong());
                customer.add("display_name", user.get("user_name"));
                customer.add("portrait", user.get("portrait"));
                customer.addProperty("collected", contactsOf(me).containsKey(customer.get("customer_id").getAsLong()));
            }
            data.add(event);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private synchronized JsonObject calInterest(JsonObject request) throws BackendServer.Refused {
        long message = number(request, "scrm_msg_id");
        if (message <= 0) {
            throw new BackendServer.Refused(1, "missing scrm_msg_id");
        }
        interests.put(message, me);
        return new JsonObject();
    }

    // ---- request fields

    private static String phone(JsonObject request, String name) throws BackendServer.Refused {
        String phone = BackendServer.required(request, name);
        if (!phone.matches("1\\d{10}")) {
            throw new BackendServer.Refused(1200101, "手机号格式错误");
        }
        return phone;
    }

    private static String optional(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int integer(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static long number(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsLong();
    }

    private static List<Long> longs(JsonObject object, String name) {
        List<Long> values = new ArrayList<>();
        JsonElement array = object.get(name);
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(value -> values.add(value.getAsLong()));
        }
        return values;
    }

    private static void copyNonEmpty(JsonObject from, JsonObject to, String... names) {
        for (String name : names) {
            String value = optional(from, name);
            if (value != null && !value.isEmpty()) {
                to.addProperty(name, value);
            }
        }
    }
}
