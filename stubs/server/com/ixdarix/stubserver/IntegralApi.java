// Stand-in for the DoctorEnd backend, which cannot be had here: points, tasks, sign-in and exchange endpoints.
// The doctor's gid / grow (growth value) / gold (coins) / now_grade live on the doctor row; gid 1 is Lv0 (not certified),
// gid g is "Lv" + (g - 1), reached at the growth value of integral_grades. integral: per doctor sign_days (day of the
// 7-day sign-in cycle), last_sign (seconds; "last_sign_ago" in the seed) and old_gid (the grade the upgrade window last
// showed). integral_logs: flag 1 earned / 2 spent, tid the task it rewards. tasks: kind 1 new-doctor / 2 daily.
// gifts: kind 1 cash red packet (paid into the wallet) / 2 gift sent to an address; gid the lowest grade that may
// exchange it, doc_limit exchanges per doctor a week. These callers take 200 as success (300: sign-in window to show).
package com.ixdarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class IntegralApi {

    private final StubServer s;

    IntegralApi(StubServer server) {
        s = server;
        s.route("mobile/DocIntegral/is_sign_window", this::isSign);
        s.route("mobile/DocIntegral/doc_sign_in", this::signIn);
        s.route("mobile/DocIntegral/doc_task_center", this::taskCenter);
        s.route("mobile/DocIntegral/integral_index", this::index);
        s.route("mobile/DocIntegral/integral_log", this::log);
        s.route("mobile/DocIntegral/is_upgrade_window", this::isUpgrade);
        s.route("mobile/DocIntegral/edit_old_grade", this::editGrade);
        s.route("mobile/DocIntegral/doc_gift_shop", this::giftShop);
        s.route("mobile/DocIntegral/gift_shop_details", this::giftDetail);
        s.route("mobile/DocIntegral/doc_verify_limits", p -> verify(doc(p), s.find("gifts", "id", arg(p, "shop_id"))));
        s.route("mobile/DocIntegral/gift_swop", p -> swop(p, arg(p, "tid"), 1));
        s.route("mobile/DocIntegral/shop_swop", p -> swop(p, arg(p, "shop_id"), 2));
    }

    // ---- sign-in

    private JsonObject isSign(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null || intOf(doc, "status") != 1) return StubServer.reply(0, "认证通过后可签到");
        JsonObject r = integral(doc);
        boolean signed = lastSign(r).equals(LocalDate.now());
        int day = signed ? intOf(r, "sign_days") : nextDay(r);
        JsonObject d = new JsonObject();
        d.addProperty("day", day);
        d.addProperty("gold", signGold(day));
        d.addProperty("grow", signGrow(day));
        JsonObject o = signed ? StubServer.reply(200, "今日已签到") : StubServer.reply(300, "今日未签到");
        o.add("data", d);
        return o;
    }

    private JsonObject signIn(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null || intOf(doc, "status") != 1) return StubServer.reply(0, "认证通过后可签到");
        JsonObject r = integral(doc);
        if (lastSign(r).equals(LocalDate.now())) return StubServer.reply(0, "今日已签到");
        int day = nextDay(r);
        r.addProperty("sign_days", day);
        r.addProperty("last_sign", now());
        grant(s, doc, "签到第" + day + "天", 0, 1, signGrow(day), signGold(day));
        return StubServer.reply(200, "签到成功，云医币+" + signGold(day));
    }

    private static int signGold(int day) {
        return day <= 2 ? 1 : day - 1;
    }

    private static int signGrow(int day) {
        return day == 7 ? 10 : 0;
    }

    /** The day of the cycle the next sign-in makes: one more after yesterday's, else 1. */
    private static int nextDay(JsonObject r) {
        return lastSign(r).equals(LocalDate.now().minusDays(1)) ? intOf(r, "sign_days") % 7 + 1 : 1;
    }

    private static LocalDate lastSign(JsonObject r) {
        return Instant.ofEpochSecond(r.get("last_sign").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---- tasks, grade, logs

    private JsonObject taskCenter(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null) return StubServer.reply(0, "医生不存在");
        JsonObject r = integral(doc);
        LocalDate last = lastSign(r);
        JsonObject d = new JsonObject();
        d.addProperty("gid", gid(doc));
        d.addProperty("grow", intOf(doc, "grow"));
        d.addProperty("gold", intOf(doc, "gold"));
        d.addProperty("num", last.isBefore(LocalDate.now().minusDays(1)) ? 0 : intOf(r, "sign_days"));
        d.add("picture", doc.get("picture"));
        JsonObject o = StubServer.ok("", null);
        o.add("doctor", d);
        o.add("newtask", tasks(doc, 1));
        o.add("days", tasks(doc, 2));
        return o;
    }

    private JsonArray tasks(JsonObject doc, int kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("tasks", "kind", String.valueOf(kind))) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            boolean open = intOf(doc, "status") == 1 || t.get("url_type").getAsInt() == 1;
            t.addProperty("flag", done(s, doc, t) ? 1 : open ? 0 : 2);
            out.add(t);
        }
        return out;
    }

    private JsonObject index(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null) return StubServer.reply(0, "医生不存在");
        int gid = gid(doc);
        JsonArray images = new JsonArray();
        int up = intOf(doc, "grow");
        for (JsonElement e : s.table("integral_grades")) {
            JsonObject g = e.getAsJsonObject();
            images.add(g.get("image"));
            if (g.get("gid").getAsInt() == gid + 1) up = g.get("grow").getAsInt();
        }
        JsonObject d = new JsonObject();
        d.addProperty("gid", gid);
        d.addProperty("now_grade", grade(s, gid).get("name").getAsString());
        d.addProperty("grow", intOf(doc, "grow"));
        d.addProperty("up_total_grow", up);
        d.add("up_image", grade(s, gid).get("image"));
        d.add("image", images);
        return StubServer.ok("", d);
    }

    /** type 1 growth / 2 coins; day 1 today / 2 all; newest first. */
    private JsonObject log(Map<String, String> p) {
        String key = "2".equals(arg(p, "type")) ? "gold" : "grow";
        long from = "1".equals(arg(p, "day")) ? LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() : 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.where("integral_logs", "did", arg(p, "did"))) {
            JsonObject l = e.getAsJsonObject();
            if (intOf(l, key) != 0 && l.get("create_time").getAsLong() >= from) rows.add(l);
        }
        rows.sort((a, b) -> a.get("create_time").equals(b.get("create_time")) ? b.get("id").getAsInt() - a.get("id").getAsInt()
                : Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject l : rows) out.add(l);
        return StubServer.ok("", StubServer.page(out, p));
    }

    private JsonObject isUpgrade(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null) return StubServer.reply(0, "医生不存在");
        JsonObject g = grade(s, gid(doc));
        JsonObject d = new JsonObject();
        d.addProperty("is_upgrade", gid(doc) > intOf(integral(doc), "old_gid") ? 2 : 1);
        d.add("doc_name", doc.get("true_name"));
        d.add("now_grade", g.get("name"));
        d.addProperty("double_number", g.get("double_number").getAsString());
        d.addProperty("award_gold", g.get("award_gold").getAsString());
        return StubServer.ok("", d);
    }

    private JsonObject editGrade(Map<String, String> p) {
        JsonObject doc = doc(p);
        if (doc == null) return StubServer.reply(0, "医生不存在");
        integral(doc).addProperty("old_gid", gid(doc));
        return StubServer.reply(200, "修改成功");
    }

    // ---- gift shop

    private JsonObject giftShop(Map<String, String> p) {
        JsonObject o = StubServer.ok("", null);
        o.add("bag", gifts(1));
        o.add("shop", gifts(2));
        return o;
    }

    private JsonArray gifts(int kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("gifts", "kind", String.valueOf(kind))) {
            JsonObject g = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", g.get("id").getAsString());
            for (String k : new String[]{"pic", "num", "count"}) o.add(k, g.get(k));
            out.add(o);
        }
        return out;
    }

    private JsonObject giftDetail(Map<String, String> p) {
        JsonObject g = s.find("gifts", "id", arg(p, "id"));
        if (g == null) return StubServer.reply(0, "商品不存在");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"name", "pic", "money", "limit", "num", "count"}) d.add(k, g.get(k));
        d.addProperty("gname", grade(s, g.get("gid").getAsInt()).get("name").getAsString() + "及以上医师可兑换");
        return StubServer.ok("", d);
    }

    /** 200 when the doctor may exchange the gift; 301 too few coins; 302 out of stock, grade too low or weekly limit reached. */
    private JsonObject verify(JsonObject doc, JsonObject g) {
        if (doc == null || g == null) return StubServer.reply(0, "商品不存在");
        if (g.get("num").getAsInt() <= 0) return StubServer.reply(302, "已兑完");
        if (gid(doc) < g.get("gid").getAsInt()) return StubServer.reply(302, grade(s, g.get("gid").getAsInt()).get("name").getAsString() + "及以上医师可兑换");
        long week = LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int n = 0;
        for (JsonElement e : s.where("exchanges", "did", doc.get("did").getAsString())) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("gift_id").getAsString().equals(g.get("id").getAsString()) && x.get("create_time").getAsLong() >= week) n++;
        }
        if (n >= g.get("doc_limit").getAsInt()) return StubServer.reply(302, "本周已兑换");
        if (intOf(doc, "gold") < g.get("count").getAsInt()) return StubServer.reply(301, "云医币不足");
        return StubServer.reply(200, "立即兑换");
    }

    private JsonObject swop(Map<String, String> p, String id, int kind) {
        JsonObject doc = doc(p), g = s.find("gifts", "id", id);
        if (g == null || g.get("kind").getAsInt() != kind) return StubServer.reply(0, "商品不存在");
        if (kind == 2 && (arg(p, "user_site").isEmpty() || arg(p, "user_address").isEmpty())) return StubServer.reply(0, "请填写完整的收货地址");
        JsonObject v = verify(doc, g);
        if (v.get("code").getAsInt() != 200) return v;
        String name = g.get("name").getAsString();
        grant(s, doc, "兑换" + name, 0, 2, 0, g.get("count").getAsInt());
        g.addProperty("num", g.get("num").getAsInt() - 1);
        JsonObject x = new JsonObject();
        x.addProperty("id", s.nextId("exchanges", "id"));
        x.add("did", doc.get("did"));
        x.add("gift_id", g.get("id"));
        x.add("count", g.get("count"));
        x.addProperty("create_time", now());
        for (String k : new String[]{"user_name", "user_phone", "user_site", "user_address"}) if (p.containsKey(k)) x.addProperty(k, arg(p, k));
        s.table("exchanges").add(x);
        JsonObject w = s.find("wallets", "did", doc.get("did").getAsString());
        if (kind == 1 && w != null) {
            double money = g.get("money").getAsDouble();
            w.addProperty("money_balance", Math.round((w.get("money_balance").getAsDouble() + money) * 100) / 100.0);
            JsonObject b = new JsonObject();
            b.add("did", doc.get("did"));
            b.addProperty("order_code", "HB" + x.get("id").getAsString());
            b.addProperty("busitype", 3);
            b.addProperty("type", "云医币兑换" + name);
            b.addProperty("money", money);
            b.addProperty("addtime", now());
            s.table("bills").add(b);
        }
        return StubServer.reply(200, "兑换成功");
    }

    // ---- shared

    /** Rewards the doctor once for the tasks with this url_type (new-doctor tasks once, daily tasks once a day). */
    static void taskDone(StubServer s, String did, int urlType) {
        JsonObject doc = s.find("doctors", "did", did);
        if (doc == null || intOf(doc, "status") != 1) return;
        for (JsonElement e : s.where("tasks", "url_type", String.valueOf(urlType))) {
            JsonObject t = e.getAsJsonObject();
            if (!done(s, doc, t)) grant(s, doc, t.get("name").getAsString(), t.get("id").getAsInt(), 1, t.get("grow").getAsInt(), t.get("gold").getAsInt());
        }
    }

    private static boolean done(StubServer s, JsonObject doc, JsonObject t) {
        long from = t.get("kind").getAsInt() == 1 ? 0 : LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (JsonElement e : s.where("integral_logs", "tid", t.get("id").getAsString())) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("did").getAsString().equals(doc.get("did").getAsString()) && l.get("create_time").getAsLong() >= from) return true;
        }
        return false;
    }

    /** Adds (flag 1) or spends (flag 2) growth and coins with a log entry; growth may raise the grade, whose award is paid too. */
    private static void grant(StubServer s, JsonObject doc, String name, int tid, int flag, int grow, int gold) {
        int sign = flag == 1 ? 1 : -1;
        doc.addProperty("grow", intOf(doc, "grow") + sign * grow);
        doc.addProperty("gold", intOf(doc, "gold") + sign * gold);
        JsonObject l = new JsonObject();
        l.addProperty("id", s.nextId("integral_logs", "id"));
        l.add("did", doc.get("did"));
        if (tid > 0) l.addProperty("tid", tid);
        l.addProperty("name", name);
        l.addProperty("create_time", now());
        l.addProperty("flag", flag);
        l.addProperty("grow", grow);
        l.addProperty("gold", gold);
        s.table("integral_logs").add(l);
        if (flag != 1 || grow == 0 || intOf(doc, "status") != 1) return;
        for (JsonElement e : s.table("integral_grades")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("gid").getAsInt() > gid(doc) && g.get("grow").getAsInt() <= intOf(doc, "grow")) {
                doc.add("gid", g.get("gid"));
                doc.add("now_grade", g.get("name"));
                grant(s, doc, "升级" + g.get("name").getAsString() + "奖励", 0, 1, 0, g.get("award_gold").getAsInt());
            }
        }
    }

    private static JsonObject grade(StubServer s, int gid) {
        return s.find("integral_grades", "gid", String.valueOf(gid));
    }

    private static int gid(JsonObject doc) {
        return doc.has("gid") ? doc.get("gid").getAsInt() : intOf(doc, "status") == 1 ? 2 : 1;
    }

    /** The doctor's integral row, made on first use; a seed "last_sign_ago" becomes last_sign. */
    private JsonObject integral(JsonObject doc) {
        JsonObject r = s.find("integral", "did", doc.get("did").getAsString());
        if (r == null) {
            r = new JsonObject();
            r.add("did", doc.get("did"));
            r.addProperty("sign_days", 0);
            r.addProperty("last_sign", 0);
            r.addProperty("old_gid", gid(doc));
            s.table("integral").add(r);
        }
        if (r.has("last_sign_ago")) r.addProperty("last_sign", now() - r.remove("last_sign_ago").getAsLong());
        return r;
    }

    private JsonObject doc(Map<String, String> p) {
        return s.find("doctors", "did", arg(p, "did"));
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String arg(Map<String, String> p, String key) {
        return p.get(key) == null ? "" : p.get(key).trim();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
