// Stand-in for the DoctorEnd backend, which cannot be had here: home, articles, clinic schedule and registrations endpoints.
// The offline clinic ("clinic", one row a doctor) holds a weekly template of slots (week 1 Monday..7 Sunday;
// subsection_type 1 morning, 2 afternoon, 3 night) and the slots deleted on given days ("closed").
// Registrations: registration_stat 1 booked, 2 attended, 4 refunded (stop_id: by that stop); seeded rows give their day as
// day_offset from today and a refund as refund_hours_ago.
// A stop ("stops") covers start_time..end_time (day starts, both included) for the services in "ids" (stop_services; 2 = clinic).
package com.ixdarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

class HomeApi {

    private static final String[] SLOTS = {"", "上午", "下午", "晚上"};
    private final StubServer s;

    HomeApi(StubServer server) {
        s = server;
        s.route("mobile/docindex/index", this::index);
        s.route("mobile/docarticle/article_type", p -> StubServer.ok("", s.where("article_types", "pid", p.get("type"))));
        s.route("mobile/docarticle/article", this::article);
        s.route("mobile/docarticle/set_collection", this::setCollection);
        s.route("mobile/docregister/isregister", p -> open(clinic(p.get("did"))) ? StubServer.ok("", null) : StubServer.reply(0, "您尚未开通线下门诊服务"));
        s.route("mobile/docregister/reg_list", this::clinicDays);
        s.route("mobile/docregister/reg_day", this::regDay);
        s.route("mobile/docregister/reg_day_del", this::regDayDel);
        s.route("mobile/docreg/reg_list", this::regList);
        s.route("mobile/docreg/reg_details", this::regDetails);
        s.route("mobile/docreg/doc_account", p -> doctor(p.get("did")) != null ? StubServer.ok("", null) : StubServer.reply(0, "账号不存在"));
        s.route("mobile/docreg/doc_bus", p -> StubServer.ok("", new JsonPrimitive(business(p.get("did")))));
        s.route("mobile/docreg/doc_hos", this::docHos);
        s.route("mobile/docreg/dredge_reg", this::dredgeReg);
        s.route("mobile/docreg/doc_door", this::docDoor);
        s.route("mobile/docreg/doc_user_mark", this::docUserMark);
        s.route("mobile/docreg/doc_stop", p -> stop(p.get("did")) != null ? StubServer.ok("已设置停诊", null) : StubServer.reply(3, "未停诊"));
        s.route("mobile/docreg/doc_stopcount", this::stopCount);
        s.route("mobile/docreg/begin_stop", this::beginStop);
        s.route("mobile/docreg/doc_inform", this::inform);
        s.route("mobile/docreg/doc_close", this::docClose);
    }

    // ---- home and articles

    private JsonObject index(Map<String, String> p) {
        JsonObject data = new JsonObject();
        data.add("banner", s.where("banners", "type", p.get("type")));
        JsonObject doc = doctor(p.get("id"));
        JsonObject center = new JsonObject();
        JsonObject reg = new JsonObject();
        JsonArray time = new JsonArray();
        JsonArray close = new JsonArray();
        if (doc != null) {
            for (String k : new String[]{"status", "true_name", "department_name", "qrcode", "picture", "now_grade"}) {
                if (doc.has(k)) center.add(k, doc.get(k));
            }
            center.add("gname", doc.has("gname") ? doc.get("gname") : doc.get("title"));
            center.add("hospital_name", doc.get("hname"));
            center.addProperty("business", business(p.get("id")));
            center.addProperty("busCount", s.where("patients", "did", p.get("id")).size());
            center.addProperty("roomCount", cooperating(p.get("id")));
            center.addProperty("goodsCount", s.where("goods", "did", p.get("id")).size());
            JsonObject c = clinic(p.get("id"));
            reg.add("address", c == null ? null : c.get("address"));
            for (int i = 0; i < 14; i++) {
                long day = day(LocalDate.now().plusDays(i));
                for (int st = 1; st <= 3; st++) {
                    if (slot(c, day, st) == null) continue;
                    boolean stopped = stopped(p.get("id"), day);
                    JsonObject t = new JsonObject();
                    t.addProperty(stopped ? "close_days" : "days", String.valueOf(day));
                    for (int k = 1; k <= 3; k++) t.addProperty((stopped ? "close_reg_time" : "reg_time") + k, k == st ? 1 : 0);
                    if (!stopped) t.addProperty("recount", active(regs(p.get("id"), day, st)));
                    (stopped ? close : time).add(t);
                }
            }
        }
        reg.add("time", time);
        reg.add("time_close", close);
        data.add("data_center", center);
        data.add("reg", reg);
        return StubServer.ok("", data);
    }

    // type 0 (or none): every type; newest first, 10 a page
    private JsonObject article(Map<String, String> p) {
        String type = StubServer.intOf(p.get("type"), 0) == 0 ? null : p.get("type");
        JsonArray rows = sorted(s.where("articles", "type", type), "created_at");
        JsonArray page = StubServer.page(rows, p);
        JsonObject o = page.size() > 0 ? StubServer.ok("", null) : StubServer.reply(0, "暂无更多文章");
        o.add("data", page);
        return o;
    }

    private JsonObject setCollection(Map<String, String> p) {
        if (s.find("articles", "id", p.get("aid")) == null || doctor(p.get("did")) == null) return StubServer.reply(0, "文章不存在");
        for (JsonElement e : s.where("article_collections", "did", p.get("did"))) {
            if (e.getAsJsonObject().get("aid").getAsString().equals(p.get("aid"))) {
                s.table("article_collections").remove(e);
                return StubServer.ok("取消收藏成功", null);
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("did", Integer.parseInt(p.get("did")));
        c.addProperty("aid", Integer.parseInt(p.get("aid")));
        c.addProperty("addtime", now());
        s.table("article_collections").add(c);
        return StubServer.ok("添加收藏成功", null);
    }

    // ---- clinic schedule and registrations

    // the days that have a slot or a registration: the coming two weeks and every day booked
    private JsonObject clinicDays(Map<String, String> p) {
        String did = p.get("did");
        TreeSet<Long> days = new TreeSet<>();
        for (int i = 0; i < 14; i++) days.add(day(LocalDate.now().plusDays(i)));
        for (JsonElement e : regs("did", did)) days.add(regTime(e.getAsJsonObject()));
        JsonArray out = new JsonArray();
        for (long day : days) {
            JsonObject d = new JsonObject();
            int num = 0;
            boolean any = false;
            for (int st = 1; st <= 3; st++) {
                JsonArray regs = regs(did, day, st);
                boolean shown = regs.size() > 0 || slot(clinic(did), day, st) != null && !stopped(did, day);
                d.addProperty("reg_time" + st, shown ? 1 : 0);
                num += active(regs);
                any |= shown;
            }
            if (!any) continue;
            d.addProperty("days", date(day).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
            d.addProperty("num", num);
            out.add(d);
        }
        return StubServer.ok("", out);
    }

    private JsonObject regDay(Map<String, String> p) {
        if (p.get("day") == null) return StubServer.reply(0, "缺少参数");
        String did = p.get("did");
        long day = day(date(Long.parseLong(p.get("day"))));
        JsonObject c = clinic(did);
        JsonArray out = new JsonArray();
        for (int st = 1; st <= 3; st++) {
            JsonObject t = slot(c, day, st);
            JsonArray regs = regs(did, day, st);
            if (regs.size() == 0 && (t == null || stopped(did, day))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("subsection_type", st);
            d.add("type", t != null ? t.get("type") : regs.get(0).getAsJsonObject().get("retype"));
            d.add("address", c == null ? null : c.get("address"));
            d.addProperty("num", t != null ? t.get("num").getAsInt() : active(regs));
            d.addProperty("alreadt_num", active(regs));
            JsonArray list = new JsonArray();
            for (JsonElement e : regs) list.add(view(e.getAsJsonObject()));
            d.add("reglist", list);
            out.add(d);
        }
        return StubServer.ok("", out);
    }

    // 1 deleted, 2 someone booked it, 3 no such slot
    private JsonObject regDayDel(Map<String, String> p) {
        int st = StubServer.intOf(p.get("day_type"), 0);
        if (p.get("day") == null || st < 1 || st > 3) return StubServer.reply(0, "缺少参数");
        long day = day(date(Long.parseLong(p.get("day"))));
        JsonObject c = clinic(p.get("did"));
        if (slot(c, day, st) == null) return StubServer.reply(3, "当前时段未设置排班");
        if (active(regs(p.get("did"), day, st)) > 0) return StubServer.reply(2, "当前时段已有人预约");
        JsonObject d = new JsonObject();
        d.addProperty("day", day);
        d.addProperty("day_type", st);
        c.getAsJsonArray("closed").add(d);
        return StubServer.ok("取消成功", null);
    }

    // state 0 all, else registration_stat; latest first
    private JsonObject regList(Map<String, String> p) {
        int state = StubServer.intOf(p.get("state"), 0);
        JsonArray rows = new JsonArray();
        for (JsonElement e : regs("did", p.get("id"))) {
            if (state == 0 || e.getAsJsonObject().get("registration_stat").getAsInt() == state) rows.add(view(e.getAsJsonObject()));
        }
        JsonArray page = StubServer.page(sorted(rows, "registration_time"), p);
        return page.size() > 0 ? StubServer.ok("", page) : StubServer.reply(0, "暂无更多记录");
    }

    private JsonObject regDetails(Map<String, String> p) {
        JsonArray found = regs("rid", p.get("rid"));
        if (found.size() == 0) return StubServer.reply(0, "挂号记录不存在");
        JsonObject r = found.get(0).getAsJsonObject();
        JsonObject v = view(r);
        JsonObject doc = doctor(r.get("did").getAsString());
        JsonObject c = clinic(r.get("did").getAsString());
        v.add("true_name", doc.get("true_name"));
        v.add("department_name", doc.get("department_name"));
        v.add("hospital_name", c != null ? c.get("address") : doc.get("hname"));
        return StubServer.ok("", v);
    }

    // ---- the clinic service

    private JsonObject docHos(Map<String, String> p) {
        JsonObject doc = doctor(p.get("id"));
        if (doc == null || !doc.has("hname") || doc.get("hname").getAsString().isEmpty()) return StubServer.reply(0, "请先完善您的执业机构");
        return StubServer.ok("", doc.get("hname"));
    }

    // opens the clinic at the doctor's hospital; its time slots are set on the web page (SetTime)
    private JsonObject dredgeReg(Map<String, String> p) {
        JsonObject doc = doctor(p.get("did"));
        if (doc == null) return StubServer.reply(0, "缺少信息");
        JsonObject c = clinic(p.get("did"));
        if (open(c)) return StubServer.reply(2, "线下门诊服务已开通");
        if (c == null) {
            c = new JsonObject();
            c.add("did", doc.get("did"));
            c.add("address", doc.get("hname"));
            c.add("week", new JsonArray());
            c.add("closed", new JsonArray());
            s.table("clinic").add(c);
        }
        c.addProperty("open", 1);
        return StubServer.ok("开通成功", null);
    }

    // the slots of the coming two weeks a patient can still book
    private JsonObject docDoor(Map<String, String> p) {
        JsonObject c = clinic(p.get("id"));
        JsonArray out = new JsonArray();
        for (int i = 0; i < 14; i++) {
            long day = day(LocalDate.now().plusDays(i));
            for (int st = 1; st <= 3; st++) {
                JsonObject t = slot(c, day, st);
                if (t == null || stopped(p.get("id"), day) || active(regs(p.get("id"), day, st)) >= t.get("num").getAsInt()) continue;
                JsonObject d = new JsonObject();
                d.addProperty("start_time_this_week", day);
                d.addProperty("subsection_type", st);
                d.add("type", t.get("type"));
                d.add("money", t.get("money"));
                out.add(d);
            }
        }
        return out.size() > 0 ? StubServer.ok("", out) : StubServer.reply(2, "暂无可预约的门诊时间");
    }

    // books the patient into the chosen slot and answers the card the doctor sends (stype 4 opens the registration)
    private JsonObject docUserMark(Map<String, String> p) {
        String did = p.get("id");
        JsonObject patient = patient(did, p.get("uid"));
        if (patient == null || p.get("dau") == null) return StubServer.reply(0, "缺少信息");
        long day = day(date(Long.parseLong(p.get("dau"))));
        int st = StubServer.intOf(p.get("time"), 0);
        JsonObject t = slot(clinic(did), day, st);
        if (t == null || stopped(did, day) || day < day(LocalDate.now())) return StubServer.reply(0, "该时段不可预约");
        if (active(regs(did, day, st)) >= t.get("num").getAsInt()) return StubServer.reply(2, "该时段已约满");
        int rid = s.nextId("registrations", "rid");
        JsonObject r = new JsonObject();
        r.addProperty("rid", rid);
        r.addProperty("did", Integer.parseInt(did));
        r.add("uid", patient.get("uid"));
        r.add("real_name", patient.get("uname"));
        r.add("sex", patient.get("sex"));
        r.add("age", patient.get("age"));
        r.addProperty("type", "本人");
        r.addProperty("registration_time", day);
        r.addProperty("registration_timeslot", st);
        r.add("retype", t.get("type"));
        r.add("registration_amount", t.get("money"));
        r.addProperty("registration_number", "GH" + date(now()).format(DateTimeFormatter.BASIC_ISO_DATE) + rid);
        r.addProperty("disease", "");
        r.addProperty("registration_stat", 1);
        r.addProperty("refund_time", 0);
        r.addProperty("remark", "");
        r.addProperty("is_evaluate", 0);
        r.addProperty("score", "");
        r.addProperty("remarks", "");
        s.table("registrations").add(r);
        JsonObject card = new JsonObject();
        card.addProperty("name", "已为您预约" + date(day).format(DateTimeFormatter.ofPattern("M月d日")) + SLOTS[st] + "的门诊");
        card.addProperty("title", "门诊预约");
        card.addProperty("url", "");
        card.add("pic", doctor(did).get("picture"));
        card.addProperty("stype", "4");
        card.addProperty("ext", String.valueOf(rid));
        return StubServer.ok("预约成功", card);
    }

    // ---- stops

    private JsonObject stopCount(Map<String, String> p) {
        String did = p.get("id");
        int count = 0;
        for (JsonElement e : regs("did", did)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("registration_stat").getAsInt() == 1 && regTime(r) > day(LocalDate.now())) count++;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table("stop_services")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("type", v.get("id").getAsInt() != 2 || open(clinic(did)) ? 1 : 0);
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", count);
        d.add("list", list);
        return StubServer.ok("", d);
    }

    // saves the stop; stopping the clinic refunds the bookings in it
    private JsonObject beginStop(Map<String, String> p) {
        String did = p.get("did");
        long start = StubServer.intOf(p.get("start_time"), 0), end = StubServer.intOf(p.get("end_time"), 0);
        if (doctor(did) == null || start == 0 || end < start || empty(p, "remark") || empty(p, "ids")) return StubServer.reply(0, "缺少信息");
        if (stop(did) != null) return StubServer.reply(2, "您已发布停诊通知");
        JsonObject stop = new JsonObject();
        stop.addProperty("id", s.nextId("stops", "id"));
        stop.addProperty("did", Integer.parseInt(did));
        stop.addProperty("start_time", day(date(start)));
        stop.addProperty("end_time", day(date(end)));
        stop.addProperty("remark", p.get("remark"));
        stop.addProperty("ids", p.get("ids"));
        stop.addProperty("inform", 0);
        stop.addProperty("addtime", now());
        s.table("stops").add(stop);
        for (JsonElement e : regs("did", did)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("registration_stat").getAsInt() == 1 && covers(stop, regTime(r))) {
                r.addProperty("registration_stat", 4);
                r.addProperty("refund_time", now());
                r.addProperty("remark", p.get("remark"));
                r.add("stop_id", stop.get("id"));
            }
        }
        return StubServer.ok("停诊信息已保存", null);
    }

    // notifies the patients whose bookings the stop refunded
    private JsonObject inform(Map<String, String> p) {
        JsonObject stop = stop(p.get("did"));
        if (stop == null) return StubServer.reply(0, "暂无停诊信息");
        stop.addProperty("inform", 1);
        int n = 0;
        for (JsonElement e : regs("did", p.get("did"))) {
            if (stop.get("id").equals(e.getAsJsonObject().get("stop_id"))) n++;
        }
        return StubServer.ok("已通知" + n + "位患者", null);
    }

    private JsonObject docClose(Map<String, String> p) {
        JsonObject stop = stop(p.get("id"));
        if (stop == null) return StubServer.reply(0, "暂无停诊信息");
        JsonArray names = new JsonArray();
        for (String id : stop.get("ids").getAsString().split(",")) {
            JsonObject service = s.find("stop_services", "id", id.trim());
            if (service != null) names.add(service.get("name"));
        }
        JsonObject time = new JsonObject();
        time.add("start_time", stop.get("start_time"));
        time.add("end_time", stop.get("end_time"));
        JsonObject d = new JsonObject();
        d.add("name", names);
        d.add("time", time);
        return StubServer.ok("", d);
    }

    // ---- helpers

    private JsonObject doctor(String did) {
        return s.find("doctors", "did", did);
    }

    private JsonObject patient(String did, String uid) {
        for (JsonElement e : s.where("patients", "did", did)) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) return e.getAsJsonObject();
        }
        return null;
    }

    // the pharmacies cooperating with the doctor (PharmacyApi's "relevance", state 2)
    private int cooperating(String did) {
        int n = 0;
        for (JsonElement e : s.where("relevance", "did", did)) if (e.getAsJsonObject().get("state").getAsInt() == 2) n++;
        return n;
    }

    private JsonObject clinic(String did) {
        return s.find("clinic", "did", did);
    }

    private static boolean open(JsonObject clinic) {
        return clinic != null && clinic.get("open").getAsInt() == 1;
    }

    // the services the doctor has opened, as ",1,": 1 the offline clinic
    private String business(String did) {
        return open(clinic(did)) ? ",1," : ",";
    }

    /** The template slot of an open clinic for the day, unless that day's slot was deleted; else null. */
    private static JsonObject slot(JsonObject clinic, long day, int st) {
        if (!open(clinic)) return null;
        for (JsonElement e : clinic.getAsJsonArray("closed")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("day").getAsLong() == day && d.get("day_type").getAsInt() == st) return null;
        }
        int week = date(day).getDayOfWeek().getValue();
        for (JsonElement e : clinic.getAsJsonArray("week")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("week").getAsInt() == week && t.get("subsection_type").getAsInt() == st) return t;
        }
        return null;
    }

    /** The doctor's stop that has not ended yet, or null. */
    private JsonObject stop(String did) {
        for (JsonElement e : s.where("stops", "did", did)) {
            if (e.getAsJsonObject().get("end_time").getAsLong() >= day(LocalDate.now())) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean stopped(String did, long day) {
        for (JsonElement e : s.where("stops", "did", did)) if (covers(e.getAsJsonObject(), day)) return true;
        return false;
    }

    private static boolean covers(JsonObject stop, long day) {
        return Arrays.asList(stop.get("ids").getAsString().split(",")).contains("2")
                && stop.get("start_time").getAsLong() <= day && day <= stop.get("end_time").getAsLong();
    }

    private JsonArray regs(String did, long day, int st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : regs("did", did)) {
            JsonObject r = e.getAsJsonObject();
            if (regTime(r) == day && r.get("registration_timeslot").getAsInt() == st) out.add(r);
        }
        return out;
    }

    /** The bookings that hold a place (not refunded). */
    private static int active(JsonArray regs) {
        int n = 0;
        for (JsonElement e : regs) if (e.getAsJsonObject().get("registration_stat").getAsInt() != 4) n++;
        return n;
    }

    /** The registrations whose field equals the value; seeded rows get their times from day_offset and refund_hours_ago first. */
    private JsonArray regs(String field, String value) {
        for (JsonElement e : s.table("registrations")) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("day_offset")) r.addProperty("registration_time", day(LocalDate.now().plusDays(r.remove("day_offset").getAsLong())));
            if (r.has("refund_hours_ago")) r.addProperty("refund_time", now() - 3600 * r.remove("refund_hours_ago").getAsLong());
        }
        return s.where("registrations", field, value);
    }

    private static long regTime(JsonObject r) {
        return r.get("registration_time").getAsLong();
    }

    /** A registration as the lists and the detail read it. */
    private JsonObject view(JsonObject r) {
        JsonObject v = r.deepCopy();
        JsonObject patient = patient(r.get("did").getAsString(), r.get("uid").getAsString());
        v.addProperty("registration_time", regTime(r));
        v.add("registration_id", r.get("rid"));
        v.add("evaluate", r.get("is_evaluate"));
        v.addProperty("age", r.get("age").getAsString());
        v.add("uname", patient == null ? r.get("real_name") : patient.get("uname"));
        v.add("pic", patient == null ? null : patient.get("pic"));
        return v;
    }

    private static JsonArray sorted(JsonArray rows, String key) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        list.sort((a, b) -> Long.compare(b.getAsJsonObject().get(key).getAsLong(), a.getAsJsonObject().get(key).getAsLong()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static long day(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static LocalDate date(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean empty(Map<String, String> p, String key) {
        return p.get(key) == null || p.get(key).trim().isEmpty();
    }
}
