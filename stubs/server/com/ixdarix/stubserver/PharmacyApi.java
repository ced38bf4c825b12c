// Stand-in for the DoctorEnd backend, which cannot be had here: partner pharmacies, pharmacy prescriptions and e-prescription settings endpoints.
// Seed: services (did; switches dzcf e-prescription, hzyd partner pharmacies; busdate/busktime/busjtime/signpic),
// pharmacy_terms (hid; the pharmacy's partner terms: business ",5," = prescription service, recipe_money, recommend_ratio, reward,
// max_doctors, telephone, picture, distance), relevance (doctor-pharmacy cooperation: state 1 applied, 2 cooperating, 3 ended;
// initiative/revoke_state 1 doctor 2 pharmacy; revoke 1 = ending under review), pharmacy_recipes (prescription requests from
// pharmacies: status 0 pending, 1 accepted by did, 2 issued, 3 refused; flag = pharmacist's review 0 pending 1 passed 2 rejected),
// recommend_orders (orders placed at a partner pharmacy from the doctor's advice: busitype 7 prescription, 8 advice; status 5 done).
// Closing a service: type 1 partner pharmacies, 2 the offline clinic (HomeApi's "clinic" open and booked "registrations"), 3 e-prescription.
package com.ixdarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PharmacyApi {

    private static final int MAX_STORES = 5; // partner pharmacies a doctor may cooperate with
    private static final String[] RECIPE_STATUS = {"未接单", "已接单", "已开具", "已拒绝"};

    private final StubServer s;

    PharmacyApi(StubServer server) {
        s = server;
        s.route("mobile/docmedicine/is_open", this::isOpen);
        s.route("mobile/docmedicine/open_service", this::openService);
        s.route("mobile/DocIntegral/drug_doc", this::canApply);
        s.route("mobile/docmedicine/relevance_medicine", this::stores);
        s.route("mobile/docmedicine/relevance_apply", this::apply);
        s.route("mobile/docmedicine/apply_list", this::applyList);
        s.route("mobile/docmedicine/agree_relevance", this::agree);
        s.route("mobile/docmedicine/relevance_list", this::relevanceList);
        s.route("mobile/docmedicine/store_detail", this::storeDetail);
        s.route("mobile/docmedicine/terminate_cooperation", this::terminate);
        s.route("mobile/docmedicine/recipe_list", this::recipeList);
        s.route("mobile/docmedicine/drug_recommend", this::recommendList);
        s.route("mobile/docmedicine/recommend_detail", this::recommendDetail);
        s.route("mobile/Docopen/is_open", this::recipeOpen);
        s.route("mobile/Docopen/doc_open", this::docOpen);
        s.route("mobile/Docopen/shop_recipe", this::shopRecipe);
        s.route("mobile/Docopen/recipe_look", this::recipeLook);
        s.route("mobile/Docopen/recipe_dot", this::recipeDot);
        s.route("mobile/Docopen/recipe_no", this::recipeNo);
        s.route("mobile/Docopen/recipe_add", this::recipeAdd);
        s.route("mobile/docreg/look_dzcf", this::lookDzcf);
        s.route("mobile/Docreg/bus_dzcf", this::busDzcf);
        s.route("mobile/docreg/shut_bus_or", this::shutBusOr);
        s.route("mobile/docreg/shut_bus", this::shutBus);
    }

    // 1 cooperating with a pharmacy, 2 partner-pharmacy service not opened, 3 opened but no partner yet
    private JsonObject isOpen(Map<String, String> p) {
        if (num(service(p.get("did")), "hzyd") == 0) return StubServer.reply(2, "未开通合作药店服务");
        return rels(p.get("did"), 2).isEmpty() ? StubServer.reply(3, "暂无合作药店") : StubServer.ok("合作中", null);
    }

    private JsonObject openService(Map<String, String> p) {
        JsonObject sv = service(p.get("did"));
        if (num(sv, "hzyd") == 1) return StubServer.reply(0, "合作药店服务已开通");
        sv.addProperty("hzyd", 1);
        return StubServer.ok("开通成功", null);
    }

    // 200 may add a partner pharmacy, 301 the limit is reached
    private JsonObject canApply(Map<String, String> p) {
        if (rels(p.get("did"), 2).size() >= MAX_STORES) return StubServer.reply(301, "您的合作药店数量已达到上限");
        return StubServer.reply(200, "可以申请合作药店");
    }

    // every pharmacy with this doctor's latest cooperation state (0 never applied); the doctor comes as "id"
    private JsonObject stores(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("drugstores")) {
            String hid = str(e.getAsJsonObject(), "hid");
            JsonObject rel = latest(p.get("id"), hid);
            JsonObject o = storeView(hid, p.get("id"), "distince");
            o.addProperty("state", rel == null ? 0 : num(rel, "state"));
            out.add(o);
        }
        return StubServer.ok("", StubServer.page(out, p));
    }

    // hid: one pharmacy or several joined by ','
    private JsonObject apply(Map<String, String> p) {
        String did = p.get("did");
        if (num(service(did), "hzyd") == 0) return StubServer.reply(0, "请先开通合作药店服务");
        List<String> hids = new ArrayList<>();
        for (String hid : str(p, "hid").split(",")) {
            if (hid.trim().isEmpty()) continue;
            JsonObject store = s.find("drugstores", "hid", hid.trim());
            if (store == null) return StubServer.reply(0, "药店不存在");
            JsonObject rel = latest(did, hid.trim());
            if (rel != null && num(rel, "state") < 3) return StubServer.reply(0, str(store, "hospital_name") + "已在申请或合作中");
            hids.add(hid.trim());
        }
        if (hids.isEmpty()) return StubServer.reply(0, "您没有选择药店");
        for (String hid : hids) {
            JsonObject rel = new JsonObject();
            rel.addProperty("id", s.nextId("relevance", "id"));
            rel.addProperty("did", Integer.parseInt(did));
            rel.addProperty("hid", Integer.parseInt(hid));
            rel.addProperty("state", 1);
            rel.addProperty("initiative", 1);
            rel.addProperty("addtime", now());
            s.table("relevance").add(rel);
        }
        return StubServer.ok("申请成功，等待药店同意", null);
    }

    private JsonObject applyList(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject rel : sorted(rels(p.get("did"), 1), "addtime")) {
            JsonObject o = storeView(str(rel, "hid"), p.get("did"), "distince");
            o.addProperty("id", num(rel, "id"));
            o.addProperty("addtime", num(rel, "addtime"));
            o.addProperty("initiative", num(rel, "initiative"));
            out.add(o);
        }
        return StubServer.ok("", StubServer.page(out, p));
    }

    // the doctor agrees to a pharmacy's application; 4 the doctor's limit, 5 the pharmacy's limit is reached
    private JsonObject agree(Map<String, String> p) {
        JsonObject rel = s.find("relevance", "id", p.get("id"));
        if (rel == null || num(rel, "state") != 1) return StubServer.reply(0, "该申请不存在或已处理");
        if (num(rel, "initiative") == 1) return StubServer.reply(0, "请等待药店同意");
        if (rels(str(rel, "did"), 2).size() >= MAX_STORES) return StubServer.reply(4, "您的合作药店已达到上限");
        if (doctors(str(rel, "hid")) >= num(terms(str(rel, "hid")), "max_doctors")) return StubServer.reply(5, "该药店的合作医生数量已达到上限");
        rel.addProperty("state", 2);
        rel.addProperty("agree_time", now());
        return StubServer.ok("已同意合作", null);
    }

    // state 2 cooperating (addtime = since), 3 ended (addtime = when)
    private JsonObject relevanceList(Map<String, String> p) {
        String time = "3".equals(p.get("state")) ? "revoke_time" : "agree_time";
        JsonArray out = new JsonArray();
        for (JsonObject rel : sorted(rels(p.get("did"), intOf(p.get("state"))), time)) {
            JsonObject o = storeView(str(rel, "hid"), p.get("did"), "distance");
            o.addProperty("id", num(rel, "id"));
            o.addProperty("addtime", num(rel, time));
            o.addProperty("num", issued(rel).size());
            out.add(o);
        }
        return StubServer.ok("", StubServer.page(out, p));
    }

    // id: the cooperation
    private JsonObject storeDetail(Map<String, String> p) {
        JsonObject rel = s.find("relevance", "id", p.get("id"));
        if (rel == null) return StubServer.reply(0, "合作记录不存在");
        JsonObject o = storeView(str(rel, "hid"), str(rel, "did"), "distance");
        JsonObject t = terms(str(rel, "hid"));
        o.addProperty("telephone", str(t, "telephone"));
        o.addProperty("picture", str(t, "picture"));
        o.addProperty("revoke_reason", str(rel, "revoke_reason"));
        for (String k : new String[]{"id", "hid", "state", "initiative", "agree_time", "revoke", "revoke_state", "revoke_time"}) o.addProperty(k, num(rel, k));
        o.addProperty("count", doctors(str(rel, "hid")));
        o.add("reward", t.has("reward") ? t.get("reward") : new JsonObject());
        return StubServer.ok("", o);
    }

    // the doctor asks to end a cooperation; it stays under review until the pharmacy confirms
    private JsonObject terminate(Map<String, String> p) {
        JsonObject rel = s.find("relevance", "id", p.get("id"));
        if (str(p, "reason").trim().isEmpty()) return StubServer.reply(0, "请填写合作终止原因");
        if (rel == null || num(rel, "state") != 2 || num(rel, "revoke") == 1) return StubServer.reply(0, "该合作不可终止");
        rel.addProperty("revoke", 1);
        rel.addProperty("revoke_state", 1);
        rel.addProperty("revoke_reason", p.get("reason"));
        rel.addProperty("revoke_time", now());
        return StubServer.ok("已提交终止申请，等待药店确认", null);
    }

    // the prescriptions the doctor issued for the pharmacy of a cooperation (id)
    private JsonObject recipeList(Map<String, String> p) {
        JsonObject rel = s.find("relevance", "id", p.get("id"));
        if (rel == null) return StubServer.reply(0, "合作记录不存在");
        JsonArray out = new JsonArray();
        for (JsonObject r : sorted(issued(rel), "issue_time")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(r, "id"));
            o.addProperty("name", str(r, "name"));
            o.addProperty("number", str(r, "number"));
            o.addProperty("flag", num(r, "flag"));
            o.addProperty("move_time", num(r, "issue_time"));
            out.add(o);
        }
        return StubServer.ok("", StubServer.page(out, p));
    }

    private JsonObject recommendList(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.where("recommend_orders", "did", p.get("did"))) {
            if (str(e.getAsJsonObject(), "hid").equals(p.get("hid"))) rows.add(e.getAsJsonObject());
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : sorted(rows, "addtime")) out.add(orderView(o));
        return StubServer.ok("", out);
    }

    private JsonObject recommendDetail(Map<String, String> p) {
        JsonObject order = s.find("recommend_orders", "number", p.get("number"));
        if (order == null) return StubServer.reply(0, "订单不存在");
        JsonArray drugs = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("drug")) {
            JsonObject drug = drug(e.getAsJsonObject());
            JsonObject o = new JsonObject();
            o.addProperty("name", str(drug, "name"));
            o.addProperty("money", str(drug, "money"));
            o.addProperty("num", str(e.getAsJsonObject(), "num"));
            o.addProperty("img", str(drug, "pic"));
            drugs.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("order", orderView(order));
        data.add("drug", drugs);
        return StubServer.ok("", data);
    }

    private JsonObject recipeOpen(Map<String, String> p) {
        return num(service(p.get("did")), "dzcf") == 1 ? StubServer.ok("已开通电子处方服务", null) : StubServer.reply(2, "未开通电子处方服务");
    }

    // multipart: the doctor as "id", the signature picture under "signpic", the weekly schedule
    private JsonObject docOpen(Map<String, String> p) {
        JsonObject sv = service(p.get("id"));
        if (num(sv, "dzcf") == 1) return StubServer.reply(0, "电子处方服务已开通");
        if (str(p, "signpic").isEmpty()) return StubServer.reply(0, "请上传签名照片");
        String error = schedule(sv, p);
        if (error != null) return StubServer.reply(0, error);
        sv.addProperty("dzcf", 1);
        return StubServer.ok("开通成功", new JsonPrimitive(str(sv, "signpic")));
    }

    private JsonObject busDzcf(Map<String, String> p) {
        JsonObject sv = service(p.get("id"));
        if (num(sv, "dzcf") == 0) return StubServer.reply(0, "未开通电子处方服务");
        String error = schedule(sv, p);
        return error != null ? StubServer.reply(0, error) : StubServer.ok("修改成功", null);
    }

    private JsonObject lookDzcf(Map<String, String> p) {
        JsonObject sv = service(p.get("did"));
        if (num(sv, "dzcf") == 0) return StubServer.reply(0, "未开通电子处方服务");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"busktime", "busjtime", "busdate", "signpic"}) o.addProperty(k, str(sv, k));
        return StubServer.ok("", o);
    }

    // 1 the service may be closed, 2 it still has business going on
    private JsonObject shutBusOr(Map<String, String> p) {
        int type = intOf(p.get("type"));
        if (type < 1 || type > 3) return StubServer.reply(0, "服务类型错误");
        return busy(p.get("did"), type) ? StubServer.reply(2, "当前有未完结的业务，不可关闭服务") : StubServer.ok("可以关闭服务", null);
    }

    private JsonObject shutBus(Map<String, String> p) {
        JsonObject o = shutBusOr(p);
        if (num(o, "code") != 1) return o;
        int type = intOf(p.get("type"));
        JsonObject sv = type == 2 ? s.find("clinic", "did", p.get("did")) : service(p.get("did"));
        String key = type == 1 ? "hzyd" : type == 2 ? "open" : "dzcf";
        if (sv == null || num(sv, key) == 0) return StubServer.reply(0, "该服务未开通");
        sv.addProperty(key, 0);
        return StubServer.ok("服务已关闭", null);
    }

    // the doctor (as "id") sees the requests he took and the pending ones of the pharmacies he cooperates with
    private JsonObject shopRecipe(Map<String, String> p) {
        String did = p.get("id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("pharmacy_recipes")) {
            JsonObject r = e.getAsJsonObject();
            int status = num(r, "status");
            if (status == 0 ? cooperating(did, str(r, "hid")) : status < 3 && str(r, "did").equals(did)) rows.add(r);
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : sorted(rows, "creatime")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(r, "id"));
            o.addProperty("status", RECIPE_STATUS[num(r, "status")]);
            o.addProperty("flag", num(r, "flag"));
            o.addProperty("hospital_name", str(store(str(r, "hid")), "hospital_name"));
            o.addProperty("name", str(r, "name"));
            o.addProperty("disease", str(r, "disease"));
            o.addProperty("creatime", num(r, "creatime"));
            out.add(o);
        }
        return StubServer.ok("", StubServer.page(out, p));
    }

    // move_time: when the doctor took it; fw_time: the server's time (the screens count down 300 s from move_time)
    private JsonObject recipeLook(Map<String, String> p) {
        JsonObject r = s.find("pharmacy_recipes", "id", p.get("id"));
        if (r == null) return StubServer.reply(0, "处方需求不存在");
        JsonObject o = new JsonObject();
        o.addProperty("hospital_name", str(store(str(r, "hid")), "hospital_name"));
        for (String k : new String[]{"shop_word", "name", "age", "liver", "kidney", "allergy", "yun", "ago", "disease"}) o.addProperty(k, str(r, k));
        for (String k : new String[]{"creatime", "sex", "move_time"}) o.addProperty(k, num(r, k));
        o.addProperty("fw_time", now());
        JsonArray eat = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("drugs")) {
            JsonObject drug = drug(e.getAsJsonObject());
            JsonObject d = new JsonObject();
            for (String k : new String[]{"name", "gg", "money", "pic", "cname"}) d.addProperty(k, str(drug, k));
            d.addProperty("num", str(e.getAsJsonObject(), "num"));
            d.addProperty("usage", str(e.getAsJsonObject(), "usage"));
            eat.add(d);
        }
        JsonObject out = StubServer.ok("", o);
        out.add("recipe_eat", eat);
        return out;
    }

    // take a pending request; 3 another doctor took it
    private JsonObject recipeDot(Map<String, String> p) {
        JsonObject r = pending(p);
        if (r.has("code")) return r;
        r.addProperty("did", Integer.parseInt(p.get("did")));
        r.addProperty("status", 1);
        r.addProperty("move_time", now());
        return StubServer.ok("接单成功", null);
    }

    private JsonObject recipeNo(Map<String, String> p) {
        JsonObject r = pending(p);
        if (r.has("code")) return r;
        r.addProperty("did", Integer.parseInt(p.get("did")));
        r.addProperty("status", 3);
        r.addProperty("remark", str(p, "remark"));
        return StubServer.ok("已拒绝接单", null);
    }

    // issue the prescription of a request the doctor took
    private JsonObject recipeAdd(Map<String, String> p) {
        JsonObject r = s.find("pharmacy_recipes", "id", p.get("id"));
        if (r == null || num(r, "status") != 1 || !str(r, "did").equals(p.get("did"))) return StubServer.reply(0, "请先接单");
        if (str(p, "result").trim().isEmpty() || str(p, "opinion").trim().isEmpty()) return StubServer.reply(0, "诊断结果和指导意见不能为空");
        int time = now();
        r.addProperty("status", 2);
        r.addProperty("result", p.get("result"));
        r.addProperty("opinion", p.get("opinion"));
        r.addProperty("issue_time", time);
        r.addProperty("flag", 0);
        r.addProperty("number", "CF" + time + num(r, "id"));
        return StubServer.ok("处方已开具，等待药店审核", null);
    }

    /** The request a doctor may take or refuse, or the failure reply. */
    private JsonObject pending(Map<String, String> p) {
        JsonObject r = s.find("pharmacy_recipes", "id", p.get("id"));
        if (r == null) return StubServer.reply(0, "处方需求不存在");
        if (num(r, "status") != 0) {
            return str(r, "did").equals(p.get("did")) ? StubServer.reply(0, "该处方需求已处理") : StubServer.reply(3, "已有其他医生接单");
        }
        return cooperating(p.get("did"), str(r, "hid")) ? r : StubServer.reply(0, "您未与该药店合作");
    }

    // type 1 a cooperating pharmacy, 2 a booked registration, 3 a pharmacy request taken but not issued (a take lapses after 300 s)
    private boolean busy(String did, int type) {
        if (type == 1) return !rels(did, 2).isEmpty();
        for (JsonElement e : s.where(type == 2 ? "registrations" : "pharmacy_recipes", "did", did)) {
            JsonObject r = e.getAsJsonObject();
            if (num(r, type == 2 ? "registration_stat" : "status") == 1 && (type == 2 || num(r, "move_time") + 300 > now())) return true;
        }
        return false;
    }

    /** Stores the posted weekly schedule (and signature picture) in the doctor's services row; an error message or null. */
    private static String schedule(JsonObject sv, Map<String, String> p) {
        if (str(p, "busdate").isEmpty()) return "请选择服务日期";
        if (intOf(str(p, "busktime").split(":")[0]) >= intOf(str(p, "busjtime").split(":")[0])) return "结束时间不能小于等于开始时间";
        for (String k : new String[]{"busdate", "busktime", "busjtime", "signpic"}) if (!str(p, k).isEmpty()) sv.addProperty(k, p.get(k));
        return null;
    }

    /** The doctor's service switches and e-prescription settings, made when missing. */
    private JsonObject service(String did) {
        JsonObject sv = s.find("services", "did", did);
        if (sv == null) {
            sv = new JsonObject();
            sv.addProperty("did", intOf(did));
            sv.addProperty("dzcf", 0);
            sv.addProperty("hzyd", 0);
            s.table("services").add(sv);
        }
        return sv;
    }

    private List<JsonObject> rels(String did, int state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.where("relevance", "did", did)) if (num(e.getAsJsonObject(), "state") == state) out.add(e.getAsJsonObject());
        return out;
    }

    /** The doctor's last cooperation record with a pharmacy, or null. */
    private JsonObject latest(String did, String hid) {
        JsonObject last = null;
        for (JsonElement e : s.where("relevance", "did", did)) {
            JsonObject rel = e.getAsJsonObject();
            if (str(rel, "hid").equals(hid) && (last == null || num(rel, "id") > num(last, "id"))) last = rel;
        }
        return last;
    }

    private boolean cooperating(String did, String hid) {
        JsonObject rel = latest(did, hid);
        return rel != null && num(rel, "state") == 2;
    }

    /** The number of doctors cooperating with a pharmacy. */
    private int doctors(String hid) {
        int n = 0;
        for (JsonElement e : s.where("relevance", "hid", hid)) if (num(e.getAsJsonObject(), "state") == 2) n++;
        return n;
    }

    /** The prescriptions the doctor of a cooperation issued for its pharmacy. */
    private List<JsonObject> issued(JsonObject rel) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.where("pharmacy_recipes", "hid", str(rel, "hid"))) {
            JsonObject r = e.getAsJsonObject();
            if (num(r, "status") == 2 && str(r, "did").equals(str(rel, "did"))) out.add(r);
        }
        return out;
    }

    /** A pharmacy as the lists show it: name, address, cooperating doctors, its partner terms. */
    private JsonObject storeView(String hid, String did, String distanceKey) {
        JsonObject store = store(hid), t = terms(hid), o = new JsonObject();
        o.addProperty("hid", intOf(hid));
        o.addProperty("hospital_name", str(store, "hospital_name"));
        o.addProperty("address", str(store, "address"));
        o.addProperty("num", doctors(hid));
        for (String k : new String[]{"business", "recipe_money", "recommend_ratio"}) o.addProperty(k, str(t, k));
        o.addProperty(distanceKey, str(t, "distance"));
        return o;
    }

    private JsonObject orderView(JsonObject order) {
        double money = 0;
        for (JsonElement e : order.getAsJsonArray("drug")) {
            money += dbl(str(drug(e.getAsJsonObject()), "money")) * intOf(str(e.getAsJsonObject(), "num"));
        }
        String ratio = str(terms(str(order, "hid")), "recommend_ratio");
        JsonObject patient = s.find("patients", "uid", str(order, "uid"));
        JsonObject o = new JsonObject();
        o.addProperty("number", str(order, "number"));
        o.addProperty("addtime", num(order, "addtime"));
        o.addProperty("real_name", patient != null ? str(patient, "uname") : str(order, "real_name"));
        o.addProperty("money", String.format("%.2f", money));
        o.addProperty("recommend_money", String.format("%.2f", money * dbl(ratio) / 100));
        for (String k : new String[]{"busitype", "status"}) o.addProperty(k, num(order, k));
        o.addProperty("reid", str(order, "reid"));
        return o;
    }

    private JsonObject store(String hid) {
        JsonObject store = s.find("drugstores", "hid", hid);
        return store == null ? new JsonObject() : store;
    }

    private JsonObject terms(String hid) {
        JsonObject t = s.find("pharmacy_terms", "hid", hid);
        return t == null ? new JsonObject() : t;
    }

    /** The drugs row of an {id, num} item. */
    private JsonObject drug(JsonObject item) {
        JsonObject drug = s.find("drugs", "id", str(item, "id"));
        return drug == null ? new JsonObject() : drug;
    }

    /** Newest first by a time field. */
    private static List<JsonObject> sorted(List<JsonObject> rows, String time) {
        rows.sort((a, b) -> num(b, time) - num(a, time));
        return rows;
    }

    private static String str(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String str(Map<String, String> p, String k) {
        return p.get(k) == null ? "" : p.get(k);
    }

    private static int num(JsonObject o, String k) {
        return intOf(str(o, k));
    }

    private static int intOf(String v) {
        return StubServer.intOf(v, 0);
    }

    private static double dbl(String v) {
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
