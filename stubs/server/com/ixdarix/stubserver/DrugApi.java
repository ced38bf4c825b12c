// Stand-in for the DoctorEnd backend, which cannot be had here: prescriptions, drugs, drug advice and partner pharmacies endpoints.
// Seed: drugstores (hid; business = comma-joined service codes, ",5," prescriptions), drugs (id, hid, tid, stock total_num),
// drug_types (tid names), shop_goods_types (the doctor's shop goods types, StoreApi's "goods" type 1..3), prescriptions
// (issued to patients: type 1 drugs of drugstore hid, 2 written drugs; drug_autdit pharmacist review 0 pending 1 passed 2 refused;
// sta 1 not bought 2 paid; valid 3 days), recommendations (drug advice sent: type 1 drugstore drugs, 2 the doctor's shop goods).
// Reads family_members (patients' health) and pharmacy_recipes, relevance, services, pharmacy_terms (PharmacyApi).
package com.ixdarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

class DrugApi {

    private static final String SHOP = "个人店铺id"; // the doctor's own shop in place of a drugstore id
    private static final int VALID = 3 * 24 * 3600; // a prescription is valid for 3 days
    private static final String[] RECIPE_STATUS = {"未接单", "已接单", "已开具", "已拒绝"};

    private final StubServer s;

    DrugApi(StubServer server) {
        s = server;
        s.route("mobile/docrecipe/recipe_verify", this::recipeVerify);
        s.route("mobile/docrecipe/select_store", p -> StubServer.ok("", stores(p.get("did"), true)));
        s.route("mobile/docrecipe/store_type", this::storeType);
        s.route("mobile/docrecipe/type_goods", this::typeGoods);
        s.route("mobile/docrecipe/store_search", this::storeSearch);
        s.route("mobile/docrecipe/user_health", this::userHealth);
        s.route("mobile/docrecipe/user_prescribe", this::prescribe);
        s.route("mobile/docrecipe/user_recipe", this::userRecipe);
        s.route("mobile/docsuggest/select_store", this::selectStore1);
        s.route("mobile/docsuggest/store_type", this::storeType);
        s.route("mobile/docsuggest/type_goods", this::typeGoods);
        s.route("mobile/docsuggest/store_search", this::storeSearch);
        s.route("mobile/docsuggest/doc_type", this::docType);
        s.route("mobile/docsuggest/doc_goods", this::docGoods);
        s.route("mobile/docsuggest/doc_search", this::docSearch);
        s.route("mobile/docsuggest/recommend", this::recommend);
        s.route("mobile/Docbuslist/yrecipe_list", this::yrecipeList);
    }

    // 1 may prescribe, 2 may not (message only), 3 the e-prescription service is not opened (offers to open it)
    private JsonObject recipeVerify(Map<String, String> p) {
        JsonObject doc = s.find("doctors", "did", p.get("did"));
        if (doc == null || num(doc, "status") != 1) return StubServer.reply(2, "您的资质尚未认证通过，暂不能开具处方");
        if (!myPatient(p.get("did"), p.get("uid"))) return StubServer.reply(2, "该患者不是您的患者，无法开具处方");
        JsonObject sv = s.find("services", "did", p.get("did"));
        if (sv == null || num(sv, "dzcf") != 1) return StubServer.reply(3, "您尚未开通电子处方服务，是否前往开通？");
        return StubServer.ok("", null);
    }

    /** The drugstores (only those with the prescription service when recipe), cooperating ones first. */
    private JsonArray stores(String did, boolean recipe) {
        JsonArray first = new JsonArray(), rest = new JsonArray();
        for (JsonElement e : s.table("drugstores")) {
            JsonObject st = e.getAsJsonObject(), o = new JsonObject();
            if (recipe && !str(st, "business").contains(",5,")) continue;
            boolean rel = cooperating(did, str(st, "hid"));
            for (String k : new String[]{"hid", "hospital_name", "business", "address"}) o.add(k, st.get(k));
            o.addProperty("num", s.where("drugs", "hid", str(st, "hid")).size());
            o.addProperty("relevance", rel ? 1 : 0);
            (rel ? first : rest).add(o);
        }
        first.addAll(rest);
        return first;
    }

    // the doctor's own shop and the drugstores to recommend from
    private JsonObject selectStore1(Map<String, String> p) {
        JsonObject doc = s.find("doctors", "did", p.get("did"));
        if (doc == null) return StubServer.reply(0, "医生不存在");
        StringBuilder types = new StringBuilder();
        JsonArray goods = shopGoods(p.get("did"));
        for (JsonElement t : s.table("shop_goods_types")) {
            if (filter(goods, "type", str(t.getAsJsonObject(), "id")).size() > 0) types.append(types.length() == 0 ? "" : "、").append(str(t.getAsJsonObject(), "name"));
        }
        JsonObject shop = new JsonObject();
        shop.addProperty("true_name", str(doc, "true_name"));
        shop.addProperty("picture", str(doc, "picture"));
        shop.addProperty("express", types.length() == 0 ? "暂无在售商品" : "主营：" + types);
        shop.addProperty("num", goods.size());
        JsonObject data = new JsonObject();
        data.add("doc", shop);
        data.add("store", stores(p.get("did"), false));
        return StubServer.ok("", data);
    }

    // the drug types a drugstore has drugs of; tp 1 drugstore drugs, 2 the doctor's shop goods
    private JsonObject storeType(Map<String, String> p) {
        JsonObject store = s.find("drugstores", "hid", p.get("hid"));
        if (store == null) return StubServer.reply(0, "药店不存在");
        JsonArray drugs = s.where("drugs", "hid", p.get("hid"));
        JsonObject terms = s.find("pharmacy_terms", "hid", p.get("hid"));
        return types(s.table("drug_types"), drugs, "tid", terms == null ? "" : str(terms, "picture"), 1);
    }

    private JsonObject docType(Map<String, String> p) {
        JsonObject doc = s.find("doctors", "did", p.get("did"));
        if (doc == null) return StubServer.reply(0, "医生不存在");
        return types(s.table("shop_goods_types"), shopGoods(p.get("did")), "type", str(doc, "picture"), 2);
    }

    private static JsonObject types(JsonArray all, JsonArray items, String typeKey, String pic, int tp) {
        JsonArray type = new JsonArray();
        for (JsonElement e : all) {
            if (filter(items, typeKey, str(e.getAsJsonObject(), "id")).size() == 0) continue;
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("num", 0);
            type.add(t);
        }
        if (type.size() == 0) return StubServer.reply(2, "暂无商品");
        JsonObject data = new JsonObject();
        data.addProperty("pic", pic);
        data.addProperty("tp", tp);
        data.add("type", type);
        return StubServer.ok("", data);
    }

    // 2: nothing (more) in this type
    private JsonObject typeGoods(Map<String, String> p) {
        return goodsPage(filter(s.where("drugs", "hid", p.get("hid")), "tid", p.get("tid")), p, false);
    }

    private JsonObject docGoods(Map<String, String> p) {
        return goodsPage(filter(shopGoods(p.get("did")), "type", p.get("type")), p, true);
    }

    private JsonObject goodsPage(JsonArray rows, Map<String, String> p, boolean shop) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : StubServer.page(rows, p)) goods.add(shop ? goodsView(e.getAsJsonObject()) : drugView(e.getAsJsonObject()));
        if (goods.size() == 0) return StubServer.reply(2, "该分类下暂无商品");
        JsonObject data = new JsonObject();
        data.addProperty("num", rows.size());
        data.add("goods", goods);
        return StubServer.ok("", data);
    }

    private JsonObject storeSearch(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.page(named(s.where("drugs", "hid", p.get("hid")), p.get("name")), p)) out.add(drugView(e.getAsJsonObject()));
        return found(out, p);
    }

    private JsonObject docSearch(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.page(named(shopGoods(p.get("did")), p.get("name")), p)) out.add(goodsView(e.getAsJsonObject()));
        return found(out, p);
    }

    private static JsonObject found(JsonArray out, Map<String, String> p) {
        if (out.size() > 0) return StubServer.ok("", out);
        return StubServer.reply(2, StubServer.intOf(p.get("page"), 1) > 1 ? "没有更多了" : "暂无搜索结果");
    }

    private static JsonArray named(JsonArray rows, String keyword) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) if (str(e.getAsJsonObject(), "name").toLowerCase().contains(k)) out.add(e);
        return out;
    }

    // the patient's own health record (family member type 1)
    private JsonObject userHealth(Map<String, String> p) {
        JsonObject m = self(p.get("uid"));
        if (m == null) return StubServer.reply(0, "患者不存在");
        JsonObject o = new JsonObject();
        o.addProperty("patient_id", num(m, "cid"));
        for (String k : new String[]{"real_name", "sex", "age", "liver", "kidney", "yun", "allergy", "ago"}) o.add(k, m.get(k));
        return StubServer.ok("", o);
    }

    // drug: base64 json; type 1 [{id, num, hid}] drugs of one drugstore, 2 [{name, num, gg, usage}] written drugs
    private JsonObject prescribe(Map<String, String> p) {
        String did = p.get("did"), uid = p.get("uid");
        if (!myPatient(did, uid)) return StubServer.reply(0, "该患者不是您的患者");
        if (str(p, "opinion").trim().isEmpty() || str(p, "result").trim().isEmpty()) return StubServer.reply(0, "请填写患者主诉和诊断结果");
        JsonObject member = s.find("family_members", "cid", p.get("cid"));
        if (member == null || !str(member, "uid").equals(uid)) return StubServer.reply(0, "请选择就诊人");
        int type = StubServer.intOf(p.get("type"), 0);
        JsonArray drugs;
        try {
            drugs = JsonParser.parseString(new String(Base64.getDecoder().decode(str(p, "drug")), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (RuntimeException e) {
            return StubServer.reply(0, "药品信息有误");
        }
        if (drugs.size() == 0 || type != 1 && type != 2) return StubServer.reply(0, "请补充药品信息");
        String hid = type == 1 ? str(drugs.get(0).getAsJsonObject(), "hid") : "";
        for (JsonElement e : drugs) {
            JsonObject d = e.getAsJsonObject();
            if (num(d, "num") <= 0) return StubServer.reply(0, "药品数量有误");
            if (type == 2) continue;
            JsonObject drug = s.find("drugs", "id", str(d, "id"));
            if (drug == null || !str(drug, "hid").equals(hid) || !str(d, "hid").equals(hid)) return StubServer.reply(0, "药品不属于所选药店");
            if (num(drug, "total_num") < num(d, "num")) return StubServer.reply(0, str(drug, "name") + "库存不足");
        }
        JsonObject r = new JsonObject();
        int id = s.nextId("prescriptions", "id");
        r.addProperty("id", id);
        r.addProperty("did", StubServer.intOf(did, 0));
        r.addProperty("uid", uid);
        r.addProperty("cid", num(member, "cid"));
        r.addProperty("name", str(member, "real_name"));
        for (String k : new String[]{"liver", "kidney", "yun", "allergy", "ago"}) {
            if (p.containsKey(k)) member.addProperty(k, p.get(k));
            r.add(k, member.get(k));
        }
        r.addProperty("result", p.get("result"));
        r.addProperty("opinion", p.get("opinion"));
        r.addProperty("type", type);
        r.addProperty("hid", StubServer.intOf(hid, 0));
        r.add("drugs", drugs);
        r.addProperty("start_time", now());
        r.addProperty("drug_autdit", 0);
        r.addProperty("sta", 1);
        s.table("prescriptions").add(r);
        return message("医生为" + str(member, "real_name") + "开具了电子处方", "电子处方", "", "1", id);
    }

    private JsonObject userRecipe(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : newest(s.where("prescriptions", "did", p.get("did")), "start_time")) {
            JsonObject r = e.getAsJsonObject(), o = new JsonObject();
            for (String k : new String[]{"id", "name", "start_time", "drug_autdit", "sta"}) o.add(k, r.get(k));
            o.addProperty("status", now() - num(r, "start_time") < VALID ? 1 : 2);
            o.addProperty("drug_type", num(r, "type"));
            o.addProperty("hospital_name", str(store(str(r, "hid")), "hospital_name"));
            out.add(o);
        }
        return StubServer.ok("", StubServer.page(out, p));
    }

    // type 1 drugs of drugstore hid, 2 the doctor's shop goods (hid = SHOP); drug: [{id, num}]
    private JsonObject recommend(Map<String, String> p) {
        String did = p.get("did");
        if (!myPatient(did, p.get("uid"))) return StubServer.reply(0, "该患者不是您的患者");
        int type = StubServer.intOf(p.get("type"), 0);
        if (type == 1 && s.find("drugstores", "hid", p.get("hid")) == null || type == 2 && !SHOP.equals(p.get("hid")) || type < 1 || type > 2) {
            return StubServer.reply(0, "请选择药店");
        }
        JsonArray items;
        try {
            items = JsonParser.parseString(str(p, "drug")).getAsJsonArray();
        } catch (RuntimeException e) {
            return StubServer.reply(0, "药品信息有误");
        }
        if (items.size() == 0) return StubServer.reply(0, "请添加药品");
        JsonArray pool = type == 1 ? s.where("drugs", "hid", p.get("hid")) : shopGoods(did);
        StringBuilder names = new StringBuilder();
        String pic = null;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonArray match = filter(pool, "id", str(item, "id"));
            if (match.size() == 0 || num(item, "num") <= 0) return StubServer.reply(0, "商品不存在或数量有误");
            JsonObject g = match.get(0).getAsJsonObject();
            if (type == 1 && num(g, "total_num") < num(item, "num")) return StubServer.reply(0, str(g, "name") + "库存不足");
            names.append(names.length() == 0 ? "" : "、").append(str(g, "name"));
            if (pic == null) pic = str(type == 1 ? g : goodsView(g), "pic");
        }
        JsonObject r = new JsonObject();
        int id = s.nextId("recommendations", "id");
        r.addProperty("id", id);
        r.addProperty("did", StubServer.intOf(did, 0));
        r.addProperty("uid", p.get("uid"));
        r.addProperty("type", type);
        r.addProperty("hid", type == 1 ? StubServer.intOf(p.get("hid"), 0) : 0);
        r.add("drug", items);
        r.addProperty("addtime", now());
        s.table("recommendations").add(r);
        return message("医生为您推荐了" + items.size() + "种" + (type == 1 ? "药品" : "商品"), names.toString(), pic, "5", id);
    }

    // the pharmacies' prescription requests the doctor (as "id") took, with their state
    private JsonObject yrecipeList(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("pharmacy_recipes", "did", p.get("id"))) {
            JsonObject r = e.getAsJsonObject(), o = new JsonObject();
            int status = num(r, "status");
            if (status < 1 || status >= RECIPE_STATUS.length) continue;
            o.addProperty("id", num(r, "id"));
            o.addProperty("hospital_name", str(store(str(r, "hid")), "hospital_name"));
            o.addProperty("name", str(r, "name"));
            o.addProperty("flag", RECIPE_STATUS[status]);
            o.addProperty("start_time", num(r, num(r, "issue_time") > 0 ? "issue_time" : num(r, "move_time") > 0 ? "move_time" : "creatime"));
            out.add(o);
        }
        return StubServer.ok("", StubServer.page(newest(out, "start_time"), p));
    }

    /** The chat card the app sends to the patient after a prescription (stype 1) or an advice (stype 5); ext = record id. */
    private static JsonObject message(String name, String title, String pic, String stype, int id) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("title", title);
        o.addProperty("url", "https://www.rx-portal.example/doc/#/" + ("1".equals(stype) ? "detail/" : "recommend/") + id);
        o.addProperty("pic", pic);
        o.addProperty("stype", stype);
        o.addProperty("ext", String.valueOf(id));
        return StubServer.ok("发送成功", o);
    }

    private static JsonObject drugView(JsonObject d) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "tid", "name", "pic", "money", "gg", "yfyl", "total_num"}) o.add(k, d.get(k));
        return o;
    }

    /** A goods row of the doctor's shop (StoreApi's "goods"; pics[0] the main picture) as the drug lists show it. */
    private static JsonObject goodsView(JsonObject g) {
        JsonObject o = new JsonObject();
        o.add("id", g.get("id"));
        o.add("tid", g.get("type"));
        o.add("name", g.get("name"));
        JsonArray pics = g.has("pics") ? g.getAsJsonArray("pics") : new JsonArray();
        o.addProperty("pic", pics.size() == 0 ? "" : str(pics.get(0).getAsJsonObject(), "img"));
        o.addProperty("money", str(g, "price"));
        o.addProperty("gg", str(g, "specification"));
        return o;
    }

    /** The doctor's shop goods on sale: on the shelf (state 1) and passed review (audit 2). */
    private JsonArray shopGoods(String did) {
        return filter(filter(s.where("goods", "did", did), "state", "1"), "audit", "2");
    }

    private boolean myPatient(String did, String uid) {
        JsonObject pt = s.find("patients", "uid", uid);
        return pt != null && str(pt, "did").equals(did);
    }

    private JsonObject self(String uid) {
        for (JsonElement e : s.where("family_members", "uid", uid)) if (num(e.getAsJsonObject(), "type") == 1) return e.getAsJsonObject();
        return null;
    }

    /** Cooperating: the doctor's latest cooperation record with the drugstore is in state 2 (PharmacyApi's "relevance"). */
    private boolean cooperating(String did, String hid) {
        JsonObject last = null;
        for (JsonElement e : s.where("relevance", "did", did)) {
            JsonObject rel = e.getAsJsonObject();
            if (str(rel, "hid").equals(hid) && (last == null || num(rel, "id") > num(last, "id"))) last = rel;
        }
        return last != null && num(last, "state") == 2;
    }

    private JsonObject store(String hid) {
        JsonObject st = s.find("drugstores", "hid", hid);
        return st == null ? new JsonObject() : st;
    }

    private static JsonArray filter(JsonArray rows, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) if (str(e.getAsJsonObject(), field).equals(value)) out.add(e);
        return out;
    }

    private static JsonArray newest(JsonArray rows, String time) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : rows) list.add(e);
        list.sort((a, b) -> num(b.getAsJsonObject(), time) - num(a.getAsJsonObject(), time));
        JsonArray out = new JsonArray();
        for (JsonElement e : list) out.add(e);
        return out;
    }

    private static String str(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String str(Map<String, String> p, String k) {
        return p.get(k) == null ? "" : p.get(k);
    }

    private static int num(JsonObject o, String k) {
        return StubServer.intOf(str(o, k), 0);
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
