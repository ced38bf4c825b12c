// Stand-in for the DoctorEnd backend, which cannot be had here: shop goods and orders endpoints.
// Goods: type 1 drug / 2 health product / 3 medical device; audit 1 in review, 2 passed, 3 refused; state 1 on shelf
// (once passed), 2 off shelf; pics[0] is the main picture. The goods_list filter "state": 1 on sale, 2 not on sale
// (off shelf or in review), 3 refused, 4 in review. A new or key-edited goods goes (back) into review.
// Orders: status 1 unpaid (closed as 6 after 15 minutes), 2 paid, 4 shipped, 5 received; goods lines keep the name, img,
// unit money and num of the purchase. Seed times given as "<key>_ago" (seconds) are made absolute when first read.
package com.ixdarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class StoreApi {

    private static final String[] FIELDS = {"name", "price", "type", "recipe", "type2", "usetype", "code", "specification",
            "enterprise", "uselife", "attending_functions", "health", "appropriate", "dose", "cautions", "model", "utype"};
    private static final String[] INT_FIELDS = {"type", "recipe", "usetype"};
    private final StubServer s;

    StoreApi(StubServer server) {
        s = server;
        s.route("mobile/docgoods/index", this::index);
        s.route("mobile/docgoods/goods_list", this::goodsList);
        s.route("mobile/docgoods/goods_set", this::goodsSet);
        s.route("mobile/docgoods/goods_del", this::goodsDel);
        s.route("mobile/docgoods/recommend", this::recommend);
        s.route("mobile/docgoods/type", p -> StubServer.ok("", s.table("goods_types")));
        s.route("mobile/doch5/doc_goods_detail", this::detail);
        // multipart: the main picture under "pic", more pictures under "picarr[]", detail images under "imgarr[]"
        s.route("mobile/docgoods/add_goods", this::addGoods);
        s.route("mobile/docgoods/edit_goods", this::editGoods);
        s.route("mobile/docorder/company", p -> StubServer.ok("", s.table("companies")));
        s.route("mobile/docorder/index", this::orderIndex);
        s.route("mobile/docorder/detail", this::orderDetail);
        s.route("mobile/docorder/shipments", this::shipments);
    }

    // ---- goods

    private JsonObject index(Map<String, String> p) {
        JsonObject o = StubServer.ok("", null);
        double money = 0;
        for (JsonObject r : orders(arg(p, "did"), 0)) if (r.get("status").getAsInt() > 1 && r.get("status").getAsInt() < 6) money += total(r);
        o.addProperty("money", String.format(Locale.ROOT, "%.2f", money));
        o.addProperty("count", goods(arg(p, "did"), 4).size());
        o.addProperty("count2", orders(arg(p, "did"), 2).size());
        o.addProperty("count3", orders(arg(p, "did"), 4).size());
        return o;
    }

    private JsonObject goodsList(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods(arg(p, "did"), StubServer.intOf(p.get("state"), 1))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "price", "sales_volume", "audit"}) o.add(k, g.get(k));
            o.addProperty("pic", mainPic(g));
            out.add(o);
        }
        out = StubServer.page(out, p);
        return out.size() == 0 ? StubServer.reply(0, "暂无商品") : StubServer.ok("", out);
    }

    private JsonObject goodsSet(Map<String, String> p) {
        JsonObject g = s.find("goods", "id", arg(p, "id"));
        int state = StubServer.intOf(p.get("state"), 0);
        if (g == null) return StubServer.reply(0, "商品不存在");
        if (state != 1 && state != 2) return StubServer.reply(0, "缺少信息");
        int audit = g.get("audit").getAsInt();
        if (state == 1 && audit == 3) return StubServer.reply(0, "商品审核未通过，请修改后重新提交");
        g.addProperty("state", state);
        return StubServer.ok(state == 2 ? "下架成功" : audit == 1 ? "商品审核中，审核通过后即上架" : "上架成功", null);
    }

    private JsonObject goodsDel(Map<String, String> p) {
        JsonObject g = s.find("goods", "id", arg(p, "id"));
        if (g == null) return StubServer.reply(0, "商品不存在");
        if (onSale(g)) return StubServer.reply(0, "请先下架该商品");
        s.table("goods").remove(g);
        return StubServer.ok("删除成功", null);
    }

    private JsonObject recommend(Map<String, String> p) {
        JsonObject g = s.find("goods", "id", arg(p, "id"));
        if (g == null || !onSale(g)) return StubServer.reply(0, "该商品未上架");
        if (s.find("patients", "uid", arg(p, "uid")) == null) return StubServer.reply(0, "患者不存在");
        JsonObject d = new JsonObject();
        d.addProperty("name", "[商品推荐]" + g.get("name").getAsString());
        d.add("title", g.get("name"));
        d.addProperty("url", "doc/#/shopdetails/" + g.get("id").getAsString());
        d.addProperty("pic", mainPic(g));
        d.addProperty("stype", "2");
        d.addProperty("ext", g.get("id").getAsString());
        return StubServer.ok("推荐成功", d);
    }

    private JsonObject detail(Map<String, String> p) {
        JsonObject g = s.find("goods", "id", arg(p, "id"));
        if (g == null) return StubServer.reply(0, "商品不存在");
        JsonObject d = new JsonObject();
        for (String k : FIELDS) d.add(k, g.get(k));
        d.addProperty("pic", mainPic(g));
        JsonObject o = StubServer.ok("", d);
        o.add("pic", g.get("pics"));
        o.add("img", g.get("imgs"));
        return o;
    }

    private JsonObject addGoods(Map<String, String> p) {
        if (arg(p, "did").isEmpty() || arg(p, "name").isEmpty() || arg(p, "price").isEmpty() || arg(p, "pic").isEmpty()) {
            return StubServer.reply(0, "缺少信息");
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", s.nextId("goods", "id"));
        g.addProperty("did", Integer.valueOf(arg(p, "did")));
        g.add("pics", new JsonArray());
        g.add("imgs", new JsonArray());
        g.addProperty("sales_volume", 0);
        g.addProperty("audit", 1);
        g.addProperty("state", StubServer.intOf(p.get("state"), 2));
        g.addProperty("addtime", System.currentTimeMillis() / 1000);
        for (String k : FIELDS) g.addProperty(k, "");
        for (String k : INT_FIELDS) g.addProperty(k, 0);
        setFields(g, p);
        addPics(g, "pics", arg(p, "pic") + "," + arg(p, "picarr[]"));
        addPics(g, "imgs", arg(p, "imgarr[]"));
        s.table("goods").add(g);
        IntegralApi.taskDone(s, arg(p, "did"), 11);
        return StubServer.ok("添加成功，等待审核", null);
    }

    private JsonObject editGoods(Map<String, String> p) {
        JsonObject g = s.find("goods", "id", arg(p, "id"));
        if (g == null) return StubServer.reply(0, "商品不存在");
        if (arg(p, "name").isEmpty() || arg(p, "price").isEmpty()) return StubServer.reply(0, "缺少信息");
        String key = g.get("name").getAsString() + "|" + g.get("price").getAsString() + "|" + g.get("recipe").getAsString() + "|" + g.get("pics");
        setFields(g, p);
        List<String> del = new ArrayList<>();
        for (String id : arg(p, "delpic").split(",")) del.add(id.trim());
        for (String t : new String[]{"pics", "imgs"}) {
            for (Iterator<JsonElement> it = g.getAsJsonArray(t).iterator(); it.hasNext(); ) {
                if (del.contains(it.next().getAsJsonObject().get("id").getAsString())) it.remove();
            }
        }
        JsonArray pics = g.getAsJsonArray("pics");
        if (!arg(p, "pic").isEmpty()) {
            if (pics.size() > 0) pics.get(0).getAsJsonObject().addProperty("img", arg(p, "pic"));
            else addPics(g, "pics", arg(p, "pic"));
        }
        addPics(g, "pics", arg(p, "picarr[]"));
        addPics(g, "imgs", arg(p, "imgarr[]"));
        String now = g.get("name").getAsString() + "|" + g.get("price").getAsString() + "|" + g.get("recipe").getAsString() + "|" + g.get("pics");
        if (g.get("audit").getAsInt() == 3 || !now.equals(key)) g.addProperty("audit", 1);
        return StubServer.ok(g.get("audit").getAsInt() == 1 ? "提交成功，等待审核" : "保存成功", null);
    }

    /** The doctor's goods under a goods_list filter, newest first. */
    private List<JsonObject> goods(String did, int filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.where("goods", "did", did)) {
            JsonObject g = e.getAsJsonObject();
            int audit = g.get("audit").getAsInt();
            boolean in = filter == 1 ? onSale(g) : filter == 2 ? audit != 3 && !onSale(g) : filter == 3 ? audit == 3 : audit == 1;
            if (in) out.add(0, g);
        }
        return out;
    }

    private static boolean onSale(JsonObject g) {
        return g.get("audit").getAsInt() == 2 && g.get("state").getAsInt() == 1;
    }

    private static String mainPic(JsonObject g) {
        JsonArray pics = g.getAsJsonArray("pics");
        return pics.size() == 0 ? "" : pics.get(0).getAsJsonObject().get("img").getAsString();
    }

    private static void setFields(JsonObject g, Map<String, String> p) {
        for (String k : FIELDS) {
            if (p.get(k) == null) continue;
            if (Arrays.asList(INT_FIELDS).contains(k)) g.addProperty(k, StubServer.intOf(p.get(k), 0));
            else g.addProperty(k, p.get(k).trim());
        }
    }

    /** Appends the uploaded files (comma-joined paths) to the goods' pics or imgs, each with an id unique in the goods. */
    private static void addPics(JsonObject g, String list, String paths) {
        int id = 0;
        for (String t : new String[]{"pics", "imgs"}) {
            for (JsonElement e : g.getAsJsonArray(t)) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        for (String path : paths.split(",")) {
            if (path.trim().isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", ++id);
            o.addProperty("img", path.trim());
            g.getAsJsonArray(list).add(o);
        }
    }

    // ---- orders

    private JsonObject orderIndex(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject r : orders(arg(p, "did"), StubServer.intOf(p.get("status"), 1))) {
            JsonArray lines = r.getAsJsonArray("goods");
            JsonObject first = lines.get(0).getAsJsonObject();
            StringBuilder imgs = new StringBuilder();
            int num = 0;
            for (JsonElement e : lines) {
                imgs.append(imgs.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("img").getAsString());
                num += e.getAsJsonObject().get("num").getAsInt();
            }
            JsonObject o = new JsonObject();
            o.add("order_code", r.get("order_code"));
            o.add("number", r.get("number"));
            o.add("name", first.get("name"));
            o.addProperty("img", imgs.toString());
            o.add("price", first.get("money"));
            o.addProperty("num", String.valueOf(num));
            o.addProperty("money", String.format(Locale.ROOT, "%.2f", total(r)));
            o.addProperty("total", lines.size());
            out.add(o);
        }
        out = StubServer.page(out, p);
        return out.size() == 0 ? StubServer.reply(2, "暂无订单") : StubServer.ok("", out);
    }

    private JsonObject orderDetail(Map<String, String> p) {
        JsonObject r = order(p);
        if (r == null) return StubServer.reply(0, "订单不存在");
        int num = 0;
        for (JsonElement e : r.getAsJsonArray("goods")) num += e.getAsJsonObject().get("num").getAsInt();
        JsonObject patient = s.find("patients", "uid", str(r, "uid"));
        JsonObject order = new JsonObject();
        order.add("number", r.get("number"));
        order.addProperty("money", String.format(Locale.ROOT, "%.2f", total(r)));
        order.addProperty("total", num);
        order.addProperty("real_name", patient == null ? "" : str(patient, "uname"));
        order.addProperty("remarks", str(r, "remarks"));
        for (String k : new String[]{"addtime", "pay_time", "sure_time"}) order.addProperty(k, time(r, k));
        order.addProperty("now_time", System.currentTimeMillis() / 1000);
        JsonObject addr = new JsonObject();
        String[] desc = {"", "等待买家付款", "买家已付款，等待发货", "", "已发货，等待买家收货", "交易完成", "交易关闭"};
        addr.addProperty("order_desc", desc[r.get("status").getAsInt()]);
        for (String k : new String[]{"name", "phone", "address"}) addr.addProperty(k, str(r, k));
        JsonObject express = new JsonObject();
        for (String k : new String[]{"company", "logistics_number", "remark"}) express.addProperty(k, str(r, k));
        express.addProperty("addtime", time(r, "ship_time"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("goods")) {
            JsonObject g = new JsonObject();
            for (String k : new String[]{"name", "img", "money"}) g.add(k, e.getAsJsonObject().get(k));
            g.addProperty("num", e.getAsJsonObject().get("num").getAsString());
            goods.add(g);
        }
        JsonObject o = StubServer.ok("", null);
        o.add("order", order);
        o.add("addr", addr);
        o.add("express", express);
        o.add("goods", goods);
        return o;
    }

    private JsonObject shipments(Map<String, String> p) {
        JsonObject r = order(p);
        if (r == null) return StubServer.reply(0, "订单不存在");
        if (r.get("status").getAsInt() != 2) return StubServer.reply(0, "该订单不是待发货订单");
        if (s.find("companies", "name", arg(p, "company")) == null) return StubServer.reply(0, "请选择快递公司");
        if (arg(p, "logistics_number").isEmpty()) return StubServer.reply(0, "请填写快递单号");
        r.addProperty("status", 4);
        r.addProperty("company", arg(p, "company"));
        r.addProperty("logistics_number", arg(p, "logistics_number"));
        r.addProperty("remark", arg(p, "remark"));
        r.addProperty("ship_time", System.currentTimeMillis() / 1000);
        IntegralApi.taskDone(s, str(r, "did"), 12);
        return StubServer.ok("发货成功", null);
    }

    /** The doctor's orders of a status (0: all), newest first; seed times made absolute, unpaid ones closed after 15 minutes. */
    private List<JsonObject> orders(String did, int status) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.where("orders", "did", did)) {
            JsonObject r = e.getAsJsonObject();
            absolute(r);
            if (r.get("status").getAsInt() == 1 && r.get("addtime").getAsLong() + 900 < now) r.addProperty("status", 6);
            if (status == 0 || r.get("status").getAsInt() == status) out.add(r);
        }
        out.sort((a, b) -> Long.compare(b.get("addtime").getAsLong(), a.get("addtime").getAsLong()));
        return out;
    }

    private JsonObject order(Map<String, String> p) {
        JsonObject r = s.find("orders", "number", arg(p, "number"));
        if (r == null) r = s.find("orders", "order_code", arg(p, "order_code"));
        if (r != null) absolute(r);
        return r;
    }

    private static void absolute(JsonObject r) {
        for (String k : new ArrayList<>(r.keySet())) {
            if (k.endsWith("_ago")) r.addProperty(k.substring(0, k.length() - 4), System.currentTimeMillis() / 1000 - r.remove(k).getAsLong());
        }
    }

    private static double total(JsonObject r) {
        double t = 0;
        for (JsonElement e : r.getAsJsonArray("goods")) t += e.getAsJsonObject().get("money").getAsDouble() * e.getAsJsonObject().get("num").getAsInt();
        return t;
    }

    private static long time(JsonObject r, String key) {
        return r.has(key) ? r.get(key).getAsLong() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String arg(Map<String, String> p, String key) {
        return p.get(key) == null ? "" : p.get(key).trim();
    }
}
