// Stand-in for the DoctorEnd backend, which cannot be had here: doctor centre, certification, feedback and app version endpoints.
// Doctor status: 0 not certified, 1 certified, 2 refused, 3 in review; pic_state / introduction_state / title_state: 0 none,
// 2 passed, 3 in review. Certification images wait in cert_imgs (type 1 avatar, 2/3 ID card front/back, 4 practice,
// 5 qualification, 6 title certificates) until the certification is submitted; then they go to the doctor's "auth".
// Invites: kind 1 doctor / 2 patient, type 1 by WeChat / 2 by phone, flag 1 not registered, 2 registered, 3 certified, 4 already there.
package com.ixdarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class CenterApi {

    private static final String[] AUTH_KEYS = {"", "", "idcard_positive", "idcard_reverse", "practice", "qualification", "title"};
    private final StubServer s;

    CenterApi(StubServer server) {
        s = server;
        s.route("mobile/doccenter/center", this::center);
        s.route("mobile/doccenter/message", this::message);
        s.route("mobile/doccenter/auth", this::auth);
        s.route("mobile/doccenter/phone", p -> doc(p) == null ? StubServer.reply(0, "医生不存在") : StubServer.ok("", doc(p).get("phone")));
        s.route("mobile/doccenter/change_pwd", this::changePwd);
        s.route("mobile/doccenter/validate_phone", this::validatePhone);
        s.route("mobile/doccenter/new_phone", this::newPhone);
        s.route("mobile/doccenter/introduction", this::introduction);
        s.route("mobile/doccenter/title", this::title);
        s.route("mobile/doccenter/doc_name_edit", this::nameEdit);
        s.route("mobile/doccenter/upload", this::centerUpload);
        s.route("mobile/doccenter/apply", this::apply);
        s.route("mobile/doccenter/user_invite", p -> invites(p, 2));
        s.route("mobile/doccenter/doc_invite", p -> invites(p, 1));
        s.route("mobile/doccenter/invite_book", this::inviteBook);
        s.route("mobile/docauth/structureType", p -> StubServer.ok("", s.table("structure_types")));
        s.route("mobile/docauth/department", p -> StubServer.ok("", s.table("departments")));
        s.route("mobile/docauth/grade", p -> StubServer.ok("", s.table("grades")));
        s.route("mobile/docauth/disease", this::disease);
        s.route("mobile/docauth/hospital", p -> StubServer.ok("", hospitals(p.get("type"), "")));
        s.route("mobile/docauth/search", p -> StubServer.ok("", hospitals(p.get("type"), arg(p, "name"))));
        s.route("mobile/Docauth/hos_default", this::hosDefault);
        s.route("mobile/docauth/add_hospital", this::addHospital);
        // multipart: the image under "file"
        s.route("mobile/docauth/upload", this::authUpload);
        s.route("mobile/docauth/delimg", this::delImg);
        s.route("mobile/docauth/del_pic", p -> delPending(arg(p, "did"), 1, 1));
        s.route("mobile/docauth/del_allimg", p -> delPending(arg(p, "did"), 2, 6));
        s.route("mobile/docauth/authentication", this::authentication);
        s.route("mobile/Suggest/suggest_doc", this::suggest);
        s.route("mobile/docindex/version", this::version);
    }

    // ---- doctor centre

    private JsonObject center(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null) return StubServer.reply(0, "医生不存在");
        JsonObject d = new JsonObject();
        d.add("status", doc.get("status"));
        d.add("dname", doc.get("true_name"));
        d.add("gname", doc.get("gname"));
        d.add("depname", doc.get("department_name"));
        d.add("hname", doc.get("hname"));
        d.add("phone", doc.get("phone"));
        d.add("picture", doc.get("picture"));
        d.addProperty("pic_stae", intField(doc, "pic_state"));
        d.add("qrcode", doc.get("qrcode"));
        d.add("now_grade", doc.get("now_grade"));
        d.addProperty("gold", intField(doc, "gold"));
        String did = doc.get("did").getAsString();
        JsonObject w = s.find("wallets", "did", did);
        d.addProperty("allmoney", w == null ? 0 : w.get("money_balance").getAsDouble());
        // yesterday's income (bills of busitype 3) and today's coins (positive integral_logs)
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        double ymoney = 0;
        for (JsonElement e : s.where("bills", "did", did)) {
            JsonObject b = e.getAsJsonObject();
            long t = b.has("addtime") ? b.get("addtime").getAsLong() : 0;
            if (b.get("busitype").getAsInt() == 3 && t >= today - 86400 && t < today) ymoney += b.get("money").getAsDouble();
        }
        int todayGold = 0;
        for (JsonElement e : s.where("integral_logs", "did", did)) {
            JsonObject l = e.getAsJsonObject();
            if (intField(l, "flag") == 1 && l.get("create_time").getAsLong() >= today) todayGold += l.get("gold").getAsInt();
        }
        d.addProperty("ymoney", Math.round(ymoney * 100) / 100.0);
        d.addProperty("today_gold", todayGold);
        return StubServer.ok("", d);
    }

    private JsonObject message(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null) return StubServer.reply(0, "医生不存在");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"status", "true_name", "gname", "hname", "now_grade", "picture", "introduction"}) d.add(k, doc.get(k));
        d.add("depname", doc.get("department_name"));
        JsonObject h = s.find("hospitals", "hid", str(doc, "hid"));
        JsonObject type = h == null ? null : s.find("structure_types", "id", h.get("type").getAsString());
        d.add("htype", type == null ? null : type.get("name"));
        for (String k : new String[]{"pic_state", "introduction_state", "title_state"}) d.addProperty(k, intField(doc, k));
        d.add("title", doc.get("disease"));
        return StubServer.ok("", d);
    }

    private JsonObject auth(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null || !doc.has("auth")) return StubServer.reply(0, "未提交认证信息");
        JsonObject d = doc.getAsJsonObject("auth").deepCopy();
        String id = str(doc, "idcard");
        d.addProperty("idnumber", id.length() < 10 ? id : id.substring(0, 6) + "********" + id.substring(id.length() - 4));
        return StubServer.ok("", d);
    }

    private JsonObject changePwd(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null || arg(p, "new_pwd").length() < 6) return StubServer.reply(0, "新密码不少于6位");
        if (!LoginApi.md5(arg(p, "pwd")).equalsIgnoreCase(doc.get("pwd").getAsString())) return StubServer.reply(2, "原密码不正确");
        doc.addProperty("pwd", LoginApi.md5(arg(p, "new_pwd")));
        return StubServer.ok("密码修改成功", null);
    }

    // the SMS code sent to the current phone
    private JsonObject validatePhone(Map<String, String> p) {
        if (s.find("doctors", "phone", arg(p, "phone")) == null || arg(p, "code").isEmpty()) return StubServer.reply(0, "缺少信息");
        return arg(p, "code").equals(s.lastCode(p.get("phone"))) ? StubServer.ok("验证成功", null) : StubServer.reply(2, "验证码不正确");
    }

    // the SMS code sent to the new phone
    private JsonObject newPhone(Map<String, String> p) {
        JsonObject doc = s.find("doctors", "phone", arg(p, "phone"));
        String phone = arg(p, "new_phone");
        if (doc == null || !phone.matches("1\\d{10}")) return StubServer.reply(0, "请检查手机号是否正确");
        if (s.find("doctors", "phone", phone) != null) return StubServer.reply(3, "该手机号已注册");
        if (!arg(p, "code").equals(s.lastCode(phone))) return StubServer.reply(2, "验证码不正确");
        doc.addProperty("phone", phone);
        return StubServer.ok("手机号修改成功", null);
    }

    private JsonObject introduction(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null || arg(p, "introduction").length() < 15) return StubServer.reply(0, "请填写不少于15字的个人介绍");
        doc.addProperty("introduction", arg(p, "introduction"));
        doc.addProperty("introduction_state", 3);
        return StubServer.ok("提交成功，等待审核", null);
    }

    // the good-at diseases, joined by ','
    private JsonObject title(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null || arg(p, "title").isEmpty()) return StubServer.reply(0, "请添加擅长疾病");
        doc.addProperty("disease", arg(p, "title"));
        doc.addProperty("title_state", 3);
        return StubServer.ok("提交成功，等待审核", null);
    }

    private JsonObject nameEdit(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null || arg(p, "name").isEmpty()) return StubServer.reply(0, "请输入姓名");
        doc.addProperty("true_name", arg(p, "name"));
        return StubServer.reply(200, "修改成功");
    }

    // a new avatar of a certified doctor, shown at once and in review
    private JsonObject centerUpload(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null || arg(p, "file").isEmpty()) return StubServer.reply(0, "上传失败");
        if (intField(doc, "pic_state") == 3) return StubServer.reply(2, "头像正在审核中");
        doc.addProperty("picture", p.get("file"));
        doc.addProperty("pic_state", 3);
        return StubServer.ok("头像已提交，等待审核", doc.get("picture"));
    }

    // apply for printed QR business cards
    private JsonObject apply(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null || intField(doc, "status") != 1) return StubServer.reply(0, "认证通过后才能申请");
        if (s.find("card_applies", "did", arg(p, "did")) != null) return StubServer.reply(2, "您已申请过，请耐心等待");
        JsonObject a = new JsonObject();
        a.add("did", doc.get("did"));
        a.addProperty("addtime", now());
        s.table("card_applies").add(a);
        return StubServer.ok("申请成功，名片将邮寄给您", null);
    }

    // newest first, success is code 200; a page past the end is refused
    private JsonObject invites(Map<String, String> p, int kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.where("invites", "did", arg(p, "did"))) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            if (v.get("kind").getAsInt() != kind) continue;
            JsonObject doc = kind == 1 && v.get("flag").getAsInt() < 4 ? s.find("doctors", "phone", str(v, "phone")) : null;
            if (doc != null) v.addProperty("flag", intField(doc, "status") == 1 ? 3 : 2);
            list.add(v);
        }
        list.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonArray rows = new JsonArray();
        for (JsonObject v : list) rows.add(v);
        JsonArray page = StubServer.page(rows, p);
        if (page.size() == 0) return StubServer.reply(0, "没有更多记录了");
        JsonObject o = StubServer.reply(200, "");
        o.add("data", page);
        return o;
    }

    // flag 1 doctors, 2 patients; phones joined by ','
    private JsonObject inviteBook(Map<String, String> p) {
        if (doc(p) == null || arg(p, "phones").isEmpty()) return StubServer.reply(0, "请选择联系人");
        int kind = StubServer.intOf(p.get("flag"), 1), n = 0;
        for (String phone : p.get("phones").split(",")) {
            phone = phone.trim();
            boolean invited = false;
            for (JsonElement e : s.where("invites", "phone", phone)) {
                JsonObject r = e.getAsJsonObject();
                invited |= r.get("did").getAsString().equals(arg(p, "did")) && r.get("kind").getAsInt() == kind;
            }
            if (phone.isEmpty() || invited) continue;
            boolean there = s.find(kind == 1 ? "doctors" : "patients", "phone", phone) != null;
            JsonObject r = new JsonObject();
            r.addProperty("did", StubServer.intOf(p.get("did"), 0));
            r.addProperty("kind", kind);
            r.addProperty("type", 2);
            r.addProperty("name", "");
            r.addProperty("phone", phone);
            r.addProperty("create_time", now());
            r.addProperty("flag", there ? 4 : 1);
            r.addProperty("wx_flag", 1);
            s.table("invites").add(r);
            n++;
        }
        return n == 0 ? StubServer.reply(0, "已邀请过所选联系人") : StubServer.reply(200, "已向" + n + "位联系人发送邀请");
    }

    // ---- certification

    private JsonObject disease(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("diseases")) {
            if (arg(p, "name").isEmpty() || !e.getAsString().contains(arg(p, "name"))) continue;
            JsonObject d = new JsonObject();
            d.add("disease_name", e);
            d.addProperty("add", false);
            out.add(d);
        }
        return out.size() == 0 ? StubServer.reply(0, "没有找到相关疾病") : StubServer.ok("", out);
    }

    private JsonArray hospitals(String type, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("hospitals", "type", type)) {
            if (e.getAsJsonObject().get("hospital_name").getAsString().contains(name)) out.add(hospital(e.getAsJsonObject()));
        }
        return out;
    }

    // the doctor's current hospital when it is of the type
    private JsonObject hosDefault(Map<String, String> p) {
        JsonObject doc = doc(p);
        JsonObject h = doc == null ? null : s.find("hospitals", "hid", str(doc, "hid"));
        if (h == null || !h.get("type").getAsString().equals(arg(p, "type"))) return StubServer.reply(0, "暂无机构");
        return StubServer.ok("", hospital(h));
    }

    private JsonObject addHospital(Map<String, String> p) {
        if (doc(p) == null || arg(p, "name").isEmpty() || s.find("structure_types", "id", arg(p, "type")) == null) {
            return StubServer.reply(0, "请填写机构名称");
        }
        for (JsonElement e : s.where("hospitals", "hospital_name", arg(p, "name"))) {
            if (e.getAsJsonObject().get("type").getAsString().equals(arg(p, "type"))) return StubServer.ok("该机构已存在", hospital(e.getAsJsonObject()));
        }
        JsonObject h = new JsonObject();
        h.addProperty("hid", s.nextId("hospitals", "hid"));
        h.addProperty("hospital_name", arg(p, "name"));
        h.addProperty("type", StubServer.intOf(p.get("type"), 0));
        h.addProperty("did", StubServer.intOf(p.get("did"), 0));
        s.table("hospitals").add(h);
        return StubServer.ok("添加成功", hospital(h));
    }

    // type 1 the avatar (no imgid in the reply), 2..6 the certificates (with imgid); one each of 1..3, up to 3 each of 4..6
    private JsonObject authUpload(Map<String, String> p) {
        int type = StubServer.intOf(p.get("type"), 0);
        if (doc(p) == null || type < 1 || type > 6 || arg(p, "file").isEmpty()) return StubServer.reply(0, "上传失败");
        if (type <= 3) delPending(arg(p, "did"), type, type);
        else if (pending(arg(p, "did"), type).size() >= 3) return StubServer.reply(0, "最多上传3张");
        JsonObject img = new JsonObject();
        img.addProperty("imgid", s.nextId("cert_imgs", "imgid"));
        img.addProperty("did", StubServer.intOf(p.get("did"), 0));
        img.addProperty("type", type);
        img.addProperty("path", p.get("file"));
        s.table("cert_imgs").add(img);
        JsonObject o = StubServer.ok("上传成功", img.get("path"));
        if (type > 1) o.addProperty("imgid", img.get("imgid").getAsString());
        return o;
    }

    // type 1: the avatar of doctor "did"; 2..6: the image whose imgid is sent as "did"
    private JsonObject delImg(Map<String, String> p) {
        int type = StubServer.intOf(p.get("type"), 0);
        if (type == 1) return delPending(arg(p, "did"), 1, 1);
        JsonObject img = s.find("cert_imgs", "imgid", arg(p, "did"));
        if (img == null || img.get("type").getAsInt() != type) return StubServer.reply(0, "图片不存在");
        s.table("cert_imgs").remove(img);
        return StubServer.ok("删除成功", null);
    }

    private JsonObject delPending(String did, int from, int to) {
        for (Iterator<JsonElement> it = s.table("cert_imgs").iterator(); it.hasNext(); ) {
            JsonObject img = it.next().getAsJsonObject();
            int type = img.get("type").getAsInt();
            if (img.get("did").getAsString().equals(did) && type >= from && type <= to) it.remove();
        }
        return StubServer.ok("删除成功", null);
    }

    private JsonArray pending(String did, int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("cert_imgs", "did", did)) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) out.add(e.getAsJsonObject().get("path"));
        }
        return out;
    }

    private JsonObject authentication(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null) return StubServer.reply(0, "医生不存在");
        if (intField(doc, "status") == 1 || intField(doc, "status") == 3) return StubServer.reply(2, "认证信息已提交，请勿重复提交");
        JsonObject h = s.find("hospitals", "hid", arg(p, "hospital"));
        JsonObject dep = s.find("departments", "depid", arg(p, "department"));
        JsonObject grade = s.find("grades", "id", arg(p, "grade"));
        String did = arg(p, "did");
        if (arg(p, "realname").isEmpty() || h == null || dep == null || grade == null) return StubServer.reply(0, "请完善个人信息");
        if (arg(p, "introduction").length() < 15 || arg(p, "disease").isEmpty()) return StubServer.reply(0, "请完善个人介绍和擅长疾病");
        if (!arg(p, "idcard").matches("\\d{17}[\\dXx]")) return StubServer.reply(0, "请输入正确的身份证号码");
        if (pending(did, 1).size() == 0) return StubServer.reply(0, "请上传头像");
        if (pending(did, 2).size() == 0 || pending(did, 3).size() == 0) return StubServer.reply(0, "请上传身份证正反面");
        if (pending(did, 4).size() + pending(did, 5).size() + pending(did, 6).size() == 0) return StubServer.reply(0, "请上传相关证书");
        JsonObject auth = new JsonObject();
        for (int type = 2; type <= 6; type++) {
            JsonArray paths = pending(did, type);
            if (type <= 3) auth.add(AUTH_KEYS[type], paths.get(0));
            else auth.add(AUTH_KEYS[type], paths);
        }
        doc.addProperty("picture", pending(did, 1).get(0).getAsString());
        delPending(did, 1, 6);
        doc.add("auth", auth);
        doc.addProperty("true_name", arg(p, "realname"));
        doc.add("hid", h.get("hid"));
        doc.add("hname", h.get("hospital_name"));
        doc.add("depid", dep.get("depid"));
        doc.add("department_name", dep.get("department_name"));
        doc.add("grade", grade.get("id"));
        doc.add("gname", grade.get("name"));
        doc.addProperty("introduction", arg(p, "introduction"));
        doc.addProperty("disease", arg(p, "disease"));
        doc.addProperty("idcard", arg(p, "idcard"));
        for (String k : new String[]{"pic_state", "introduction_state", "title_state"}) doc.addProperty(k, 0);
        doc.addProperty("status", 3);
        return StubServer.ok("提交成功，等待审核", null);
    }

    // ---- feedback and version

    private JsonObject suggest(Map<String, String> p) {
        if (s.find("doctors", "did", arg(p, "id")) == null || arg(p, "text").isEmpty()) return StubServer.reply(0, "请输入您的建议");
        JsonObject r = new JsonObject();
        r.addProperty("id", s.nextId("suggestions", "id"));
        r.addProperty("did", StubServer.intOf(p.get("id"), 0));
        r.addProperty("text", arg(p, "text"));
        r.addProperty("phone", arg(p, "phone"));
        r.addProperty("addtime", now());
        s.table("suggestions").add(r);
        return StubServer.ok("提交成功，感谢您的建议", null);
    }

    private JsonObject version(Map<String, String> p) {
        JsonObject v = s.find("app_versions", "type", arg(p, "type"));
        if (v == null) return StubServer.reply(0, "暂无版本信息");
        String latest = v.get("version").getAsString();
        if (!arg(p, "version").isEmpty() && compare(arg(p, "version"), latest) >= 0) return StubServer.reply(2, "当前已是最新版本");
        JsonObject o = StubServer.ok("发现新版本V" + latest + "：" + v.get("content").getAsString(), null);
        o.add("url", v.get("url"));
        return o;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? StubServer.intOf(x[i], 0) : 0, i < y.length ? StubServer.intOf(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ---- helpers

    private JsonObject doc(Map<String, String> p) {
        return s.find("doctors", "did", arg(p, "did"));
    }

    private static JsonObject hospital(JsonObject h) {
        JsonObject o = new JsonObject();
        o.add("hid", h.get("hid"));
        o.add("hospital_name", h.get("hospital_name"));
        return o;
    }

    private static int intField(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String arg(Map<String, String> p, String key) {
        return p.get(key) == null ? "" : p.get(key).trim();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
