// Stand-in for the DoctorEnd backend, which cannot be had here: patients, groups, family members, medical records,
// remarks and the Studio tab's clinic counters. The DocGroup screens and the remark screen take code 200 as success
// (group_list: 300 when the doctor has no group); the other endpoints use 1.
package com.ixdarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class PatientApi {

    private final StubServer s;

    PatientApi(StubServer server) {
        s = server;
        s.route("mobile/DocGroup/patient_list", this::patientList);
        s.route("mobile/DocGroup/new_patient", this::newPatient);
        s.route("mobile/DocGroup/group_list", this::groupList);
        s.route("mobile/DocGroup/look_group_users", this::groupUsers);
        s.route("mobile/DocGroup/add_patient_group", this::addGroup);
        s.route("mobile/DocGroup/edit_patient_group", this::editGroup);
        s.route("mobile/DocGroup/del_patient_group", this::delGroup);
        s.route("mobile/DocGroup/now_user_groups", this::userGroups);
        s.route("mobile/docreg/user_data", this::userData);
        s.route("mobile/docreg/user_doc_remark", this::remark);
        s.route("mobile/docreg/user_record", this::userRecord);
        s.route("mobile/docreg/doc_level_count", this::docLevel);
        s.route("mobile/docrecipe/patient_list", this::familyMembers);
        s.route("mobile/Caseuser/list_case", this::listCase);
        // multipart: the pictures under "pic[]"
        s.route("mobile/Caseuser/list_case_add", this::addCase);
        s.route("mobile/Caseuser/case_con", this::caseCon);
        s.route("mobile/Caseuser/again_type", p -> StubServer.ok("", s.table("again_types")));
        s.route("mobile/Caseuser/case_per", this::casePer);
        s.route("mobile/Caseuser/case_look_doc", this::caseLookDoc);
        s.route("mobile/docclinic/index", this::clinicIndex);
        s.route("mobile/docclinic/chat", this::clinicChat);
        s.route("mobile/docclinic/set_msg", this::clinicRead);
    }

    // the doctor's patients, newest first; money is the paid inquiry price set for the patient (0 free)
    private JsonObject patientList(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject pt : patients(p.get("did"))) {
            JsonObject v = new JsonObject();
            for (String key : new String[]{"uid", "uname", "age", "sex", "pic", "addtime"}) v.add(key, pt.get(key));
            JsonObject set = row("inquiry_settings", p.get("did"), pt.get("uid").getAsString());
            v.addProperty("money", set == null ? 0 : set.get("ask_money").getAsInt());
            out.add(v);
        }
        return reply(200, "", out);
    }

    // the most recently added patients, with where they came from (status)
    private JsonObject newPatient(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject pt : patients(p.get("did"))) {
            JsonObject v = new JsonObject();
            v.add("real_name", pt.get("uname"));
            for (String key : new String[]{"age", "sex", "pic", "addtime", "status"}) v.add(key, pt.get(key));
            out.add(v);
        }
        return StubServer.ok("", StubServer.page(out, p));
    }

    // names: the members' names, each followed by a comma
    private JsonObject groupList(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("groups", "did", p.get("did"))) {
            JsonObject g = e.getAsJsonObject(), v = new JsonObject();
            StringBuilder names = new StringBuilder();
            int n = 0;
            for (JsonElement uid : g.getAsJsonArray("uids")) {
                JsonObject pt = patient(p.get("did"), uid.getAsString());
                if (pt == null) continue;
                names.append(pt.get("uname").getAsString()).append(',');
                n++;
            }
            v.add("id", g.get("id"));
            v.add("group_name", g.get("group_name"));
            v.addProperty("names", names.toString());
            v.addProperty("nums", n);
            out.add(v);
        }
        return out.size() == 0 ? StubServer.reply(300, "未添加任何分组") : reply(200, "", out);
    }

    private JsonObject groupUsers(Map<String, String> p) {
        JsonObject g = group(p);
        if (g == null) return StubServer.reply(0, "分组不存在");
        JsonArray users = new JsonArray();
        for (JsonElement uid : g.getAsJsonArray("uids")) {
            JsonObject pt = patient(p.get("did"), uid.getAsString()), u = new JsonObject();
            if (pt == null) continue;
            u.addProperty("uid", pt.get("uid").getAsInt());
            u.add("user_name", pt.get("uname"));
            u.add("pic", pt.get("pic"));
            users.add(u);
        }
        JsonObject d = new JsonObject();
        d.add("group_name", g.get("group_name"));
        d.add("group_users", users);
        return reply(200, "", d);
    }

    private JsonObject addGroup(Map<String, String> p) {
        String error = groupError(p, null);
        if (error != null) return StubServer.reply(0, error);
        JsonObject g = new JsonObject();
        g.addProperty("id", String.valueOf(Math.max(301, s.nextId("groups", "id"))));
        g.addProperty("did", StubServer.intOf(p.get("did"), 0));
        g.addProperty("group_name", p.get("group_name").trim());
        g.add("uids", uids(p.get("uids")));
        s.table("groups").add(g);
        return reply(200, "添加成功", null);
    }

    private JsonObject editGroup(Map<String, String> p) {
        JsonObject g = group(p);
        if (g == null) return StubServer.reply(0, "分组不存在");
        String error = groupError(p, g);
        if (error != null) return StubServer.reply(0, error);
        g.addProperty("group_name", p.get("group_name").trim());
        g.add("uids", uids(p.get("uids")));
        return reply(200, "修改成功", null);
    }

    private JsonObject delGroup(Map<String, String> p) {
        JsonObject g = group(p);
        if (g == null) return StubServer.reply(0, "分组不存在");
        s.table("groups").remove(g);
        return reply(200, "删除成功", null);
    }

    // the patient joins the groups of group_ids and leaves those of cancel_ids
    private JsonObject userGroups(Map<String, String> p) {
        if (patient(p.get("did"), p.get("uid")) == null) return StubServer.reply(0, "患者不存在");
        List<String> join = split(p.get("group_ids")), leave = split(p.get("cancel_ids"));
        for (JsonElement e : s.where("groups", "did", p.get("did"))) {
            JsonObject g = e.getAsJsonObject();
            JsonArray members = g.getAsJsonArray("uids");
            JsonPrimitive uid = new JsonPrimitive(p.get("uid"));
            if (join.contains(g.get("id").getAsString()) && !members.contains(uid)) members.add(uid);
            if (leave.contains(g.get("id").getAsString())) members.remove(uid);
        }
        return reply(200, "保存成功", null);
    }

    // the patient home page: ask_type 1 free, 2 paid at ask_money; status_du is where the patient came from
    private JsonObject userData(Map<String, String> p) {
        JsonObject pt = patient(p.get("did"), p.get("uid"));
        if (pt == null) return StubServer.reply(0, "患者不存在");
        JsonObject d = new JsonObject();
        for (String key : new String[]{"uname", "pic", "sex", "age", "remark"}) d.add(key, pt.get(key));
        d.add("create_time", pt.get("addtime"));
        d.add("status_du", pt.get("status"));
        JsonObject set = row("inquiry_settings", p.get("did"), p.get("uid"));
        d.addProperty("ask_type", set == null ? 1 : 2);
        d.addProperty("ask_money", set == null ? "0" : set.get("ask_money").getAsString());
        JsonArray groups = new JsonArray();
        for (JsonElement e : s.where("groups", "did", p.get("did"))) {
            JsonObject g = e.getAsJsonObject(), v = new JsonObject();
            if (!g.getAsJsonArray("uids").contains(new JsonPrimitive(p.get("uid")))) continue;
            v.addProperty("group_id", g.get("id").getAsInt());
            v.add("group_name", g.get("group_name"));
            groups.add(v);
        }
        d.add("group_info", groups);
        return StubServer.ok("", d);
    }

    private JsonObject remark(Map<String, String> p) {
        JsonObject pt = patient(p.get("did"), p.get("uid"));
        if (pt == null) return StubServer.reply(0, "患者不存在");
        if (p.get("remark") == null || p.get("remark").trim().isEmpty()) return StubServer.reply(0, "请填写患者备注信息");
        pt.addProperty("remark", p.get("remark").trim());
        return reply(200, "保存成功", null);
    }

    // the patient's offline registrations (busitype 1) and inquiries (3, or 9 for the reading service), newest first
    private JsonObject userRecord(Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : registrations(p.get("did"))) {
            if (!r.get("uid").getAsString().equals(p.get("uid"))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("busitype", 1);
            for (String key : new String[]{"real_name", "type", "registration_timeslot", "registration_stat"}) v.add(key, r.get(key));
            v.addProperty("registration_time", regTime(r));
            out.add(v);
        }
        for (JsonElement e : s.where("inquiries", "did", p.get("did"))) {
            JsonObject r = e.getAsJsonObject(), v = new JsonObject();
            if (!r.get("uid").getAsString().equals(p.get("uid"))) continue;
            v.addProperty("busitype", r.get("flag").getAsInt() == 2 ? 9 : 3);
            v.add("real_name", r.get("real_name"));
            v.add("type", r.get("type"));
            v.add("registration_time", r.get("pay_time"));
            v.add("registration_stat", r.get("status"));
            out.add(v);
        }
        out.sort(Comparator.comparingInt((JsonObject o) -> o.get("registration_time").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject o : out) data.add(o);
        return StubServer.ok("", data);
    }

    // the doctor's level and the mass messages still allowed today
    private JsonObject docLevel(Map<String, String> p) {
        JsonObject level = s.find("doc_levels", "did", p.get("id"));
        if (level == null) return StubServer.reply(0, "医生未认证");
        JsonObject d = level.deepCopy();
        d.remove("did");
        // one mass send reaches each chosen patient with the same message at the same second
        java.util.Set<String> sends = new java.util.HashSet<>();
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (JsonElement e : s.where("chat_messages", "did", p.get("id"))) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("mass") && m.get("addtime").getAsLong() >= today) sends.add(m.get("addtime") + m.get("con").getAsString() + m.get("file").getAsString());
        }
        d.addProperty("count", Math.max(0, level.get("count").getAsInt() - sends.size()));
        return StubServer.ok("", d);
    }

    // the patient and the family members on the account, the patient first (type 1)
    private JsonObject familyMembers(Map<String, String> p) {
        JsonArray out = members(p.get("uid"), null);
        JsonObject o = out.size() == 0 ? StubServer.reply(0, "暂无就诊人") : StubServer.ok("", null);
        o.add("data", out);
        return o;
    }

    // each member ("cid" asked: that one only) with the case the patient wrote and the doctors' records, newest first
    private JsonObject listCase(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : members(p.get("uid"), p.get("cid"))) {
            JsonObject m = e.getAsJsonObject(), v = new JsonObject();
            for (String key : new String[]{"cid", "type", "relation", "real_name", "sex", "age", "pic"}) v.add(key, m.get(key));
            JsonObject own = patientCase(m.get("cid").getAsString());
            if (own != null) {
                JsonObject c = new JsonObject();
                for (String key : new String[]{"id", "height_weight", "main", "ago"}) c.add(key, own.get(key));
                v.add("user_case", c);
            }
            JsonArray docCase = new JsonArray();
            JsonArray records = s.where("medical_records", "cid", m.get("cid").getAsString());
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject c = new JsonObject();
                for (String key : new String[]{"id", "addtime", "result"}) c.add(key, records.get(i).getAsJsonObject().get(key));
                docCase.add(c);
            }
            v.add("doc_case", docCase);
            out.add(v);
        }
        return out.size() == 0 ? StubServer.reply(0, "暂无病历") : StubServer.ok("", out);
    }

    // the doctor's record for the member named: patient complaint and diagnosis required; replies with the card
    // the app sends to the patient (stype 6, ext the record id)
    private JsonObject addCase(Map<String, String> p) {
        if (empty(p, "main") || empty(p, "result")) return StubServer.reply(0, "请填写患者主诉和诊断说明");
        if (patient(p.get("did"), p.get("uid")) == null) return StubServer.reply(0, "患者不存在");
        JsonObject member = null;
        for (JsonElement e : members(p.get("uid"), null)) {
            if (e.getAsJsonObject().get("real_name").getAsString().equals(p.get("name"))) member = e.getAsJsonObject();
        }
        if (member == null) return StubServer.reply(0, "就诊人不存在");
        JsonObject r = new JsonObject();
        r.addProperty("id", s.nextId("medical_records", "id"));
        r.addProperty("did", StubServer.intOf(p.get("did"), 0));
        r.addProperty("uid", p.get("uid"));
        r.add("cid", member.get("cid"));
        for (String key : new String[]{"main", "result", "dis", "past", "text", "again_type", "doc_cure"}) r.addProperty(key, p.containsKey(key) ? p.get(key) : "");
        r.addProperty("pic", p.containsKey("pic[]") ? p.get("pic[]") : "");
        r.addProperty("addtime", now());
        s.table("medical_records").add(r);
        JsonObject card = new JsonObject();
        card.addProperty("name", "[电子病历]" + member.get("real_name").getAsString() + "：" + p.get("result"));
        card.addProperty("title", "电子病历");
        card.addProperty("url", "wechat/emrecorddetail?id=" + r.get("id").getAsInt());
        card.addProperty("pic", r.get("pic").getAsString().split(",")[0]);
        card.addProperty("stype", "6");
        card.addProperty("ext", r.get("id").getAsString());
        return StubServer.ok("保存成功", card);
    }

    // what the patient wrote for the member; no data when nothing was written
    private JsonObject caseCon(Map<String, String> p) {
        JsonObject own = patientCase(p.get("cid"));
        if (own == null) return StubServer.ok("患者未填写", null);
        JsonObject d = new JsonObject();
        for (String key : new String[]{"main", "height_weight", "ago", "allergy", "yun", "smoke", "drink"}) d.add(key, own.get(key));
        return StubServer.ok("", d);
    }

    // the doctor asks the patient to complete the medical record
    private JsonObject casePer(Map<String, String> p) {
        if (patient(p.get("did"), p.get("uid")) == null) return StubServer.reply(0, "患者不存在");
        JsonObject r = new JsonObject();
        r.addProperty("did", StubServer.intOf(p.get("did"), 0));
        r.addProperty("uid", p.get("uid"));
        r.addProperty("addtime", now());
        s.table("case_reminders").add(r);
        return StubServer.ok("已提醒患者完善病历", null);
    }

    // the doctor has read what the patient's members wrote
    private JsonObject caseLookDoc(Map<String, String> p) {
        if (patient(p.get("did"), p.get("uid")) == null) return StubServer.reply(0, "患者不存在");
        for (JsonElement e : s.where("patient_cases", "uid", p.get("uid"))) e.getAsJsonObject().addProperty("look", 1);
        return StubServer.ok("已查看", null);
    }

    // data: the registrations booked from today on (HomeApi's "registrations"), unread first, then the soonest;
    // reg_num: how many they are; picask_num: paid inquiries waiting or in progress
    private JsonObject clinicIndex(Map<String, String> p) {
        List<JsonObject> regs = new ArrayList<>();
        for (JsonObject r : registrations(p.get("did"))) {
            if (r.get("registration_stat").getAsInt() == 1 && regTime(r) >= startOfToday()) regs.add(r);
        }
        regs.sort(Comparator.comparingInt(this::browse).thenComparingLong(PatientApi::regTime));
        JsonArray data = new JsonArray();
        for (JsonObject r : regs) {
            JsonObject pt = patient(p.get("did"), r.get("uid").getAsString()), v = new JsonObject();
            if (pt == null) continue;
            for (String key : new String[]{"uid", "uname", "sex", "age", "pic"}) v.add(key, pt.get(key));
            v.addProperty("browse", browse(r));
            v.addProperty("registration_time", String.valueOf(regTime(r)));
            data.add(v);
        }
        int asks = 0;
        for (JsonElement e : s.where("inquiries", "did", p.get("did"))) {
            int status = e.getAsJsonObject().get("status").getAsInt();
            if (status == 2 || status == 4) asks++;
        }
        JsonObject o = StubServer.ok("", StubServer.page(data, p));
        o.addProperty("reg_num", data.size());
        o.addProperty("picask_num", asks);
        return o;
    }

    // the patient's registrations as messages, newest first
    private JsonObject clinicChat(Map<String, String> p) {
        JsonObject pt = patient(p.get("did"), p.get("uid"));
        if (pt == null) return StubServer.reply(0, "患者不存在");
        JsonArray data = new JsonArray();
        List<JsonObject> regs = registrations(p.get("did"));
        regs.sort(Comparator.comparingLong(r -> -regTime(r)));
        for (JsonObject r : regs) {
            if (!r.get("uid").getAsString().equals(p.get("uid"))) continue;
            JsonObject v = new JsonObject();
            v.add("rid", r.get("rid"));
            v.add("uname", pt.get("uname"));
            v.addProperty("registration_time", regTime(r));
            v.add("registration_timeslot", r.get("registration_timeslot"));
            data.add(v);
        }
        return StubServer.ok("", data);
    }

    // the patient's registration messages are read ("clinic_reads": did, rid)
    private JsonObject clinicRead(Map<String, String> p) {
        if (patient(p.get("did"), p.get("uid")) == null) return StubServer.reply(0, "患者不存在");
        for (JsonObject r : registrations(p.get("did"))) {
            if (!r.get("uid").getAsString().equals(p.get("uid")) || browse(r) == 1) continue;
            JsonObject read = new JsonObject();
            read.add("did", r.get("did"));
            read.add("rid", r.get("rid"));
            s.table("clinic_reads").add(read);
        }
        return StubServer.ok("消息已读", null);
    }

    private List<JsonObject> patients(String did) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.where("patients", "did", did)) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparingInt((JsonObject o) -> o.get("addtime").getAsInt()).reversed());
        return out;
    }

    private JsonObject patient(String did, String uid) {
        return row("patients", did, uid);
    }

    // the row of a table for the doctor and the patient
    private JsonObject row(String table, String did, String uid) {
        for (JsonElement e : s.where(table, "uid", uid)) {
            if (e.getAsJsonObject().get("did").getAsString().equals(did)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject group(Map<String, String> p) {
        for (JsonElement e : s.where("groups", "id", p.get("group_id"))) {
            if (e.getAsJsonObject().get("did").getAsString().equals(p.get("did"))) return e.getAsJsonObject();
        }
        return null;
    }

    private String groupError(Map<String, String> p, JsonObject self) {
        if (empty(p, "group_name")) return "请填写分组名称";
        for (JsonElement e : s.where("groups", "did", p.get("did"))) {
            if (e != self && e.getAsJsonObject().get("group_name").getAsString().equals(p.get("group_name").trim())) return "分组名称已存在";
        }
        for (String uid : split(p.get("uids"))) {
            if (patient(p.get("did"), uid) == null) return "患者不存在";
        }
        return null;
    }

    private static JsonArray uids(String s) {
        JsonArray out = new JsonArray();
        for (String uid : split(s)) out.add(uid);
        return out;
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String item : s.split(",")) if (!item.trim().isEmpty()) out.add(item.trim());
        return out;
    }

    private JsonArray members(String uid, String cid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("family_members", "uid", uid)) {
            if (cid == null || cid.equals(e.getAsJsonObject().get("cid").getAsString())) out.add(e);
        }
        return out;
    }

    // the latest case the patient wrote for a member
    private JsonObject patientCase(String cid) {
        JsonObject last = null;
        for (JsonElement e : s.where("patient_cases", "cid", cid)) {
            if (last == null || e.getAsJsonObject().get("addtime").getAsInt() > last.get("addtime").getAsInt()) last = e.getAsJsonObject();
        }
        return last;
    }

    private List<JsonObject> registrations(String did) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.where("registrations", "did", did)) out.add(e.getAsJsonObject());
        return out;
    }

    private int browse(JsonObject r) {
        return s.find("clinic_reads", "rid", r.get("rid").getAsString()) == null ? 0 : 1;
    }

    // the registration's day: seeded rows give it as day_offset from today (as HomeApi reads them)
    private static long regTime(JsonObject r) {
        if (r.has("registration_time")) return r.get("registration_time").getAsLong();
        return LocalDate.now().plusDays(r.get("day_offset").getAsLong()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = StubServer.reply(code, msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private static boolean empty(Map<String, String> p, String key) {
        return p.get(key) == null || p.get(key).trim().isEmpty();
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
