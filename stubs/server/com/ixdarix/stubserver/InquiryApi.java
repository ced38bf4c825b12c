// Stand-in for the DoctorEnd backend, which cannot be had here: paid inquiries, inquiry settings, chat and notifications endpoints.
// Inquiry status: 2 waiting, 4 in progress, 5 ended, 6 returned by the doctor, 7 returned on time-out; flag 2 = reading service.
package com.ixdarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class InquiryApi {

    private final StubServer s;

    InquiryApi(StubServer server) {
        s = server;
        s.route("mobile/Docask/ask_set", this::askSet);
        s.route("mobile/Docask/ask_user", this::askUser);
        s.route("mobile/Docask/ask_user_edit", this::askUserEdit);
        s.route("mobile/Docask/ask_add", this::askAdd);
        s.route("mobile/Docask/ask_list", this::askList);
        s.route("mobile/Docask/ask_list_look", this::askListLook);
        s.route("mobile/Docask/ask_look", this::askLook);
        s.route("mobile/Docask/doc_title", this::docTitle);
        s.route("mobile/docask/reading_money_set", this::readingMoneySet);
        s.route("mobile/Docask/read_doc_money", this::readDocMoney);
        s.route("mobile/Docask/service_set", this::serviceSet);
        s.route("mobile/Docindex/online", this::online);
        s.route("mobile/Docindex/server_time", p -> StubServer.ok("", new JsonPrimitive(now())));
        s.route("mobile/docindex/edit_chat_state", this::editChatState);
        s.route("mobile/docindex/end_inquiry", this::endInquiry);
        s.route("mobile/docindex/returned_diagnosis", this::returnedDiagnosis);
        s.route("mobile/docinform/docTouser", this::docToUser);
        // multipart: the image or voice file under "file"
        s.route("mobile/docinform/sendMsg", this::docToUser);
        s.route("mobile/docinform/index", this::informIndex);
        s.route("mobile/docinform/edit_msg", this::editMsg);
        s.route("mobile/docinform/kefu_msg", this::keFu);
    }

    private JsonObject askSet(Map<String, String> p) {
        JsonObject o = StubServer.ok("", null);
        for (Map.Entry<String, JsonElement> e : s.db.getAsJsonObject("ask_options").entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    // code 1 and the paid setting, code 2 when the patient may ask for free
    private JsonObject askUser(Map<String, String> p) {
        JsonObject set = setting(p.get("did"), uid(p.get("uid")));
        if (set == null) {
            JsonObject o = StubServer.reply(2, "免费问诊");
            o.add("data", new JsonObject());
            return o;
        }
        JsonObject d = set.deepCopy();
        d.addProperty("type", freeType(set));
        d.addProperty("remain_sky", remainSky(set));
        d.addProperty("num", set.get("ask_num").getAsInt());
        return StubServer.ok("", d);
    }

    private JsonObject askUserEdit(Map<String, String> p) {
        String error = settingError(p, p.get("uid"));
        if (error != null) return StubServer.reply(0, error);
        saveSetting(p, uid(p.get("uid")));
        return StubServer.ok("修改成功", null);
    }

    private JsonObject askAdd(Map<String, String> p) {
        String uids = p.get("uids") == null ? "" : p.get("uids");
        String error = settingError(p, uids.isEmpty() ? null : uids);
        if (error != null) return StubServer.reply(0, error);
        for (String uid : uids.split(",")) {
            if (patient(p.get("did"), uid.trim()) == null) return StubServer.reply(0, "患者不存在");
        }
        for (String uid : uids.split(",")) saveSetting(p, uid.trim());
        return StubServer.ok("设置成功", null);
    }

    private String settingError(Map<String, String> p, String uid) {
        if (empty(p, "did") || uid == null || uid.trim().isEmpty() || empty(p, "type")) return "请选择患者";
        if (p.get("uids") == null && patient(p.get("did"), uid(uid)) == null) return "患者不存在";
        if ("2".equals(p.get("type")) && StubServer.intOf(p.get("money"), 0) <= 0) return "请设置问诊价格";
        return null;
    }

    // type 1 free: the setting goes; type 2 paid: money, price_type and the free days/messages (sky, num)
    private void saveSetting(Map<String, String> p, String uid) {
        JsonObject set = setting(p.get("did"), uid);
        if ("1".equals(p.get("type"))) {
            if (set != null) s.table("inquiry_settings").remove(set);
            return;
        }
        if (set == null) {
            set = new JsonObject();
            set.addProperty("id", s.nextId("inquiry_settings", "id"));
            set.addProperty("did", StubServer.intOf(p.get("did"), 0));
            set.addProperty("uid", uid);
            s.table("inquiry_settings").add(set);
        }
        set.addProperty("price_type", StubServer.intOf(p.get("price_type"), 1));
        set.addProperty("ask_money", StubServer.intOf(p.get("money"), 0));
        set.addProperty("ask_sky", StubServer.intOf(p.get("sky"), 0));
        set.addProperty("ask_num", StubServer.intOf(p.get("num"), 0));
        set.addProperty("addtime", now());
    }

    // type: 0 all, 1 waiting or in progress, 2 returned, 3 ended
    private JsonObject askList(Map<String, String> p) {
        String states = new String[]{"24567", "24", "67", "5"}[Math.max(0, Math.min(3, StubServer.intOf(p.get("type"), 0)))];
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("inquiries", "did", p.get("did"))) {
            JsonObject r = e.getAsJsonObject();
            if (!states.contains(r.get("status").getAsString())) continue;
            JsonObject v = r.deepCopy();
            v.addProperty("pic", patientField(r, "pic"));
            out.add(v);
        }
        return StubServer.ok("", StubServer.page(out, p));
    }

    private JsonObject askListLook(Map<String, String> p) {
        JsonObject r = s.find("inquiries", "id", p.get("id"));
        return r == null ? StubServer.reply(0, "问诊记录不存在") : StubServer.ok("", r);
    }

    private JsonObject askLook(Map<String, String> p) {
        JsonObject r = s.find("inquiries", "order_code", p.get("order_code"));
        return r == null ? StubServer.reply(0, "问诊单不存在") : StubServer.ok("", r.get("look"));
    }

    // code: 1/3 waiting inquiry/reading service, 2/4 in progress; else the patient's setting: 7 free,
    // 8 paid without free messages, 9 free days, 10 free messages, 11 both, 12 free quota used up
    private JsonObject docTitle(Map<String, String> p) {
        String did = p.get("did"), uid = uid(p.get("uid"));
        JsonObject o = new JsonObject(), a = active(did, uid);
        int code;
        if (a != null) {
            boolean waiting = a.get("status").getAsInt() == 2;
            code = a.get("flag").getAsInt() == 2 ? (waiting ? 3 : 4) : (waiting ? 1 : 2);
            o.addProperty("id", a.get("id").getAsString());
            o.add("number", a.get("number"));
            o.add("inquiry_time", a.get(waiting ? "pay_time" : "inquiry_time"));
            o.add("url", a.get("url"));
        } else {
            JsonObject set = setting(did, uid);
            code = set == null ? 7 : new int[]{0, 12, 9, 10, 11, 8}[freeType(set)];
            if (set != null) {
                o.addProperty("sky", remainSky(set));
                o.add("num", set.get("ask_num"));
            }
        }
        o.addProperty("code", code);
        o.addProperty("msg", "");
        return o;
    }

    private JsonObject readingMoneySet(Map<String, String> p) {
        JsonObject o = StubServer.ok("", s.table("reading_options"));
        JsonObject price = s.find("reading_prices", "did", p.get("did"));
        o.addProperty("money", price == null ? 0 : price.get("money").getAsInt());
        o.addProperty("price_type", price == null ? 1 : price.get("price_type").getAsInt());
        return o;
    }

    // price_type 1: the recommended price "id"; 2: the doctor's own "money"
    private JsonObject readDocMoney(Map<String, String> p) {
        if (empty(p, "did")) return StubServer.reply(0, "缺少信息");
        int type = StubServer.intOf(p.get("price_type"), 1), money = StubServer.intOf(p.get("money"), 0);
        if (type == 1) {
            JsonObject option = s.find("reading_options", "id", p.get("id"));
            if (option == null) return StubServer.reply(0, "请选择推荐价格");
            money = option.get("num").getAsInt();
        }
        if (money <= 0) return StubServer.reply(0, "请设置阅片价格");
        JsonObject price = s.find("reading_prices", "did", p.get("did"));
        if (price == null) {
            price = new JsonObject();
            price.addProperty("did", StubServer.intOf(p.get("did"), 0));
            s.table("reading_prices").add(price);
        }
        price.addProperty("price_type", type);
        price.addProperty("money", money);
        return StubServer.ok("设置成功", null);
    }

    // paid inquiry (twwz) and reading service (ypfw) follow this area's settings; e-prescription and partner pharmacy
    // the "services" switches, the offline clinic the "clinic" row; private doctor is a flag of the doctor
    private JsonObject serviceSet(Map<String, String> p) {
        JsonObject doc = s.find("doctors", "did", p.get("did"));
        if (doc == null) return StubServer.reply(0, "医生不存在");
        JsonObject services = s.find("services", "did", p.get("did"));
        JsonObject clinic = s.find("clinic", "did", p.get("did"));
        JsonObject d = new JsonObject();
        for (String key : new String[]{"dzcf", "hzyd"}) d.addProperty(key, services != null && services.has(key) ? services.get(key).getAsInt() : 0);
        d.addProperty("xxmz", clinic != null && clinic.has("open") ? clinic.get("open").getAsInt() : 0);
        d.addProperty("srys", doc.has("srys") ? doc.get("srys").getAsInt() : 0);
        d.addProperty("twwz", s.where("inquiry_settings", "did", p.get("did")).size() > 0 ? 1 : 0);
        d.addProperty("ypfw", s.find("reading_prices", "did", p.get("did")) != null ? 1 : 0);
        return StubServer.ok("", d);
    }

    // the waiting and in-progress inquiries, with their counts
    private JsonObject online(Map<String, String> p) {
        JsonArray list = new JsonArray();
        int waiting = 0;
        for (JsonElement e : s.where("inquiries", "did", p.get("did"))) {
            JsonObject r = e.getAsJsonObject(), v = new JsonObject(), chat = new JsonObject();
            int status = r.get("status").getAsInt();
            if (status != 2 && status != 4) continue;
            if (status == 2) waiting++;
            v.addProperty("uid", r.get("uid").getAsInt());
            for (String key : new String[]{"real_name", "sex", "age", "status", "pay_time"}) v.add(key, r.get(key));
            v.addProperty("pic", patientField(r, "pic"));
            v.add("remark", r.getAsJsonObject("look").get("remark"));
            v.addProperty("busitype", r.get("flag").getAsInt() == 2 ? 9 : 3);
            v.addProperty("server_time", now());
            chat.addProperty("uname", patientField(r, "uname"));
            chat.addProperty("pic", patientField(r, "pic"));
            v.add("chat", chat);
            list.add(v);
        }
        JsonObject count = new JsonObject();
        count.addProperty("etc_count", waiting);
        count.addProperty("ask_count", list.size() - waiting);
        JsonObject o = StubServer.ok("", StubServer.page(list, p));
        o.add("count", count);
        return o;
    }

    // the doctor's first reply: a waiting inquiry is accepted
    private JsonObject editChatState(Map<String, String> p) {
        JsonObject r = inquiry(p);
        if (r == null || r.get("status").getAsInt() != 2) return StubServer.reply(0, "无需修改");
        r.addProperty("status", 4);
        r.addProperty("inquiry_time", now());
        return StubServer.ok("已接诊", null);
    }

    private JsonObject endInquiry(Map<String, String> p) {
        JsonObject r = inquiry(p);
        if (r == null || r.get("status").getAsInt() != 4) return StubServer.reply(0, "问诊未在进行中");
        r.addProperty("status", 5);
        r.addProperty("sure_time", now());
        r.addProperty("hour", String.format(java.util.Locale.ROOT, "%.1f", (now() - r.get("inquiry_time").getAsInt()) / 3600.0));
        tellChat(r, "本次问诊已结束");
        return StubServer.ok("问诊已结束", null);
    }

    private JsonObject returnedDiagnosis(Map<String, String> p) {
        JsonObject r = inquiry(p);
        if (r == null || r.get("status").getAsInt() != 2 && r.get("status").getAsInt() != 4) return StubServer.reply(0, "该问诊不可退诊");
        r.addProperty("status", 6);
        r.addProperty("retreat_type", 1);
        r.addProperty("sure_time", now());
        tellChat(r, "医生已退诊，费用将原路退回");
        return StubServer.ok("退诊成功", null);
    }

    // the service tells the inquiry's chat of the change through IM, ext "messageTig"
    private void tellChat(JsonObject inquiry, String text) {
        StubServer.Im im = s.im;
        if (im != null) im.send("user_" + inquiry.get("uid").getAsString(), "doc" + inquiry.get("did").getAsString(), text, java.util.Collections.singletonMap("messageTig", "1"));
    }

    // user: the patient's chat id, target "doc_" + did; a text "con" or (sendMsg) a "file" of type 2 image / 3 voice
    private JsonObject docToUser(Map<String, String> p) {
        if (empty(p, "user") || empty(p, "target") || empty(p, "con") && empty(p, "file")) return StubServer.reply(0, "缺少信息");
        JsonObject m = new JsonObject();
        m.addProperty("id", s.nextId("chat_messages", "id"));
        m.addProperty("did", StubServer.intOf(p.get("target").replaceFirst("^doc_?", ""), 0));
        m.addProperty("uid", uid(p.get("user")));
        m.addProperty("type", StubServer.intOf(p.get("type"), 1));
        for (String key : new String[]{"con", "file", "number", "stype", "ext"}) m.addProperty(key, p.containsKey(key) ? p.get(key) : "");
        m.addProperty("addtime", now());
        if (p.containsKey("mass")) m.addProperty("mass", 1);
        s.table("chat_messages").add(m);
        return StubServer.ok("发送成功", null);
    }

    // the notifications of a type, with the latest customer-service message and the count of unread ones
    private JsonObject informIndex(Map<String, String> p) {
        JsonArray data = new JsonArray();
        for (JsonElement e : StubServer.page(mine("notifications", p), p)) data.add(withTime(e.getAsJsonObject()));
        JsonObject o = StubServer.ok("", data), kefu = null;
        int unread = 0;
        for (JsonElement e : mine("kefu_messages", p)) {
            JsonObject k = e.getAsJsonObject();
            if (k.get("read").getAsInt() == 0) unread++;
            if (kefu == null || k.get("addtime").getAsInt() > kefu.get("addtime").getAsInt()) kefu = k;
        }
        if (kefu != null) o.add("kefu", withTime(kefu));
        o.addProperty("count", unread);
        return o;
    }

    private JsonObject editMsg(Map<String, String> p) {
        for (JsonElement e : s.where("notifications", "id", p.get("id"))) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(p.get("uid"))) {
                e.getAsJsonObject().addProperty("read", 1);
                return StubServer.ok("已读", null);
            }
        }
        return StubServer.reply(0, "消息不存在");
    }

    // a page of customer-service messages, which are read from then on
    private JsonObject keFu(Map<String, String> p) {
        JsonArray data = new JsonArray();
        for (JsonElement e : StubServer.page(mine("kefu_messages", p), p)) {
            e.getAsJsonObject().addProperty("read", 1);
            data.add(withTime(e.getAsJsonObject()));
        }
        return StubServer.ok("", data);
    }

    private JsonObject setting(String did, String uid) {
        for (JsonElement e : s.where("inquiry_settings", "did", did)) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) return e.getAsJsonObject();
        }
        return null;
    }

    private int remainSky(JsonObject set) {
        int days = (now() - set.get("addtime").getAsInt()) / 86400;
        return Math.max(0, set.get("ask_sky").getAsInt() - days);
    }

    // 1 free quota used up, 2 free days, 3 free messages, 4 both, 5 none set
    private int freeType(JsonObject set) {
        int sky = remainSky(set), num = set.get("ask_num").getAsInt();
        if (set.get("ask_sky").getAsInt() == 0 && num == 0) return 5;
        return sky > 0 ? (num > 0 ? 4 : 2) : num > 0 ? 3 : 1;
    }

    // the patient's waiting or in-progress inquiry with the doctor
    private JsonObject active(String did, String uid) {
        for (JsonElement e : s.where("inquiries", "did", did)) {
            JsonObject r = e.getAsJsonObject();
            int status = r.get("status").getAsInt();
            if (r.get("uid").getAsString().equals(uid) && (status == 2 || status == 4)) return r;
        }
        return null;
    }

    // by "order_id" (the inquiry id) or "number"
    private JsonObject inquiry(Map<String, String> p) {
        return p.get("order_id") != null ? s.find("inquiries", "id", p.get("order_id")) : s.find("inquiries", "number", p.get("number"));
    }

    private JsonObject patient(String did, String uid) {
        for (JsonElement e : s.where("patients", "uid", uid)) {
            if (e.getAsJsonObject().get("did").getAsString().equals(did)) return e.getAsJsonObject();
        }
        return null;
    }

    private String patientField(JsonObject inquiry, String key) {
        JsonObject pt = patient(inquiry.get("did").getAsString(), inquiry.get("uid").getAsString());
        return pt == null || !pt.has(key) ? "" : pt.get(key).getAsString();
    }

    // the rows of the user ("uid", the doctor's did) of the "type" asked for (every type when none)
    private JsonArray mine(String table, Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where(table, "uid", p.get("uid"))) {
            if (empty(p, "type") || p.get("type").equals(e.getAsJsonObject().get("type").getAsString())) out.add(e);
        }
        return out;
    }

    private static JsonObject withTime(JsonObject row) {
        JsonObject v = row.deepCopy();
        v.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(row.get("addtime").getAsInt() * 1000L)));
        return v;
    }

    // the patient's id from a chat id ("user_201") or an id
    private static String uid(String id) {
        return id == null ? "" : id.replaceFirst("^user_?", "");
    }

    private static boolean empty(Map<String, String> p, String key) {
        return p.get(key) == null || p.get(key).trim().isEmpty();
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
