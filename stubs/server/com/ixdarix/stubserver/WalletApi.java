// Stand-in for the DoctorEnd backend, which cannot be had here: wallet, bank cards, pay password, recharge and withdrawal endpoints.
// The wallet screens send the doctor as "id" ("type_id" for a withdrawal). Seed: wallets (did, money_balance, pwd = MD5 of
// the pay password, 123456 for did 101, absent when not set as for did 102), bank_cards, bills (busitype 3 income, 4 recharge,
// 5 withdrawal, 6 spending; seeded with days_ago, which StubServer turns into addtime so the current month has rows),
// banks (doc: the card types the platform takes, "DC" debit / "CC" credit; bins: card number prefix -> type), wallet_config.
// Bank card ids stay above 2: RechargeActivity takes the card id "1" / "2" for Alipay / WeChat.
package com.ixdarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Serves the wallet routes from in-memory JSON tables held by StubServer: each route reads the
 * trimmed request parameters, looks up the doctor's wallet (created empty on first use) and
 * answers with ok or a numbered reply. Amounts are worked in whole cents and stored back as yuan.
 * Binding a card takes two calls: add_bankcard keeps a pending bind under a merchantFlowId and
 * issues a code, and code_get checks that code and moves the card into bank_cards. A card recharge
 * works the same way: rec_money makes an unpaid payment with a token and a 6-digit code, and
 * check_code marks it paid, credits the balance and writes a busitype 4 bill. A withdrawal takes
 * the money plus fee off the balance at once and writes a busitype 5 bill. No bank or payment
 * service is called: money moves only as numbers in these tables.
 */
class WalletApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StubServer s;
    private final Random random = new Random();

    WalletApi(StubServer server) {
        s = server;
        s.route("mobile/Docbank/doc_bill", this::docBill);
        s.route("mobile/docbank/account", this::account);
        s.route("mobile/docbank/isset_pwd", this::issetPwd);
        s.route("mobile/docbank/check_pwd", this::checkPwd);
        s.route("mobile/docbank/set_pwd", this::setPwd);
        s.route("mobile/docbank/code", this::code);
        s.route("mobile/docbank/my_bankcard", this::myBankcard);
        s.route("mobile/docbank/add_bankcard", this::addBankcard);
        s.route("mobile/docbank/unbind_bankcard", this::unbindBankcard);
        s.route("mobile/order/close_bank", this::closeBank);
        s.route("mobile/order/sup_card", this::supCard);
        s.route("mobile/order/phone_card", this::phoneCard);
        s.route("mobile/order/code_new", this::codeNew);
        s.route("mobile/order/code_get", this::codeGet);
        s.route("mobile/order/get_charge", this::getCharge);
        s.route("mobile/order/get_type", this::getType);
        s.route("mobile/order/money_carry", this::moneyCarry);
        s.route("mobile/order/recharge", this::recharge);
        s.route("mobile/order/wechat_unifiedorder", this::wechatUnifiedorder);
        s.route("mobile/order/rec_money", this::recMoney);
        s.route("mobile/order/paySms", this::paySms);
        s.route("mobile/order/check_code", this::checkCode);
    }

    // bills of the month "time" (yyyy-MM), busitype 0 all or one type; moneys always sums the whole month
    private JsonObject docBill(Map<String, String> p) {
        String month = p.containsKey("time") ? p.get("time") : LocalDate.now().toString().substring(0, 7);
        String type = p.containsKey("busitype") ? p.get("busitype") : "0";
        long[] sum = new long[7];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.where("bills", "did", arg(p, "id"))) {
            JsonObject b = e.getAsJsonObject();
            int bt = b.get("busitype").getAsInt();
            if (!time(b).toString().startsWith(month)) continue;
            sum[bt] += cents(b.get("money").getAsString());
            if (type.equals("0") || type.equals("" + bt)) rows.add(0, b); // newest first among equal times
        }
        rows.sort((a, b) -> Long.compare(b.get("addtime").getAsLong(), a.get("addtime").getAsLong()));
        JsonArray data = new JsonArray();
        for (JsonObject b : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("order_code", b.get("order_code").getAsString());
            o.addProperty("type", b.get("type").getAsString());
            int bt = b.get("busitype").getAsInt();
            o.addProperty("money", (bt == 3 || bt == 4 ? "+" : "-") + yuan(cents(b.get("money").getAsString())));
            o.addProperty("addtime", TIME.format(time(b)));
            data.add(o);
        }
        JsonObject moneys = new JsonObject();
        moneys.addProperty("carry", sum[5] / 100.0);
        moneys.addProperty("charge", sum[4] / 100.0);
        moneys.addProperty("out", sum[6] / 100.0);
        moneys.addProperty("profit", sum[3] / 100.0);
        moneys.addProperty("time", StubServer.intOf(month.substring(month.indexOf('-') + 1), 0));
        JsonObject o = StubServer.ok("获取成功", data);
        o.add("moneys", moneys);
        return o;
    }

    private JsonObject account(Map<String, String> p) {
        JsonObject w = wallet(arg(p, "id"));
        if (w == null) return StubServer.reply(0, "用户不存在");
        long yesterday = 0;
        for (JsonElement e : s.where("bills", "did", arg(p, "id"))) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("busitype").getAsInt() == 3 && time(b).toLocalDate().equals(LocalDate.now().minusDays(1))) {
                yesterday += cents(b.get("money").getAsString());
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("money_balance", balance(w) / 100.0);
        d.addProperty("yesterday_money", yesterday / 100.0);
        return StubServer.ok("获取成功", d);
    }

    // 1 set, 2 not set
    private JsonObject issetPwd(Map<String, String> p) {
        JsonObject w = wallet(arg(p, "id"));
        if (w == null) return StubServer.reply(0, "用户不存在");
        return w.has("pwd") ? StubServer.ok("已设置交易密码", null) : StubServer.reply(2, "未设置交易密码");
    }

    private JsonObject checkPwd(Map<String, String> p) {
        JsonObject w = wallet(arg(p, "id"));
        if (w == null || !w.has("pwd")) return StubServer.reply(0, "未设置交易密码");
        return pwdOk(w, p) ? StubServer.ok("验证成功", null) : StubServer.reply(2, "交易密码错误");
    }

    private JsonObject setPwd(Map<String, String> p) {
        JsonObject w = wallet(arg(p, "id"));
        if (w == null || !arg(p, "pwd").matches("\\d{6}")) return StubServer.reply(2, "交易密码须为6位数字");
        w.addProperty("pwd", LoginApi.md5(p.get("pwd")));
        return StubServer.ok("设置成功", null);
    }

    // the SMS code sent to the doctor's phone (mobile/Alidayu/sendSMS)
    private JsonObject code(Map<String, String> p) {
        JsonObject doc = s.find("doctors", "did", arg(p, "id"));
        if (doc == null || arg(p, "code").isEmpty()) return StubServer.reply(0, "缺少信息");
        boolean ok = p.get("code").equals(s.lastCode(doc.get("phone").getAsString()));
        return ok ? StubServer.ok("验证成功", null) : StubServer.reply(2, "验证码不正确");
    }

    private JsonObject myBankcard(Map<String, String> p) {
        JsonArray data = new JsonArray();
        for (JsonElement e : s.where("bank_cards", "did", arg(p, "id"))) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String cnumber = o.remove("cnumber").getAsString(), tel = o.get("banktel").getAsString();
            o.remove("did");
            o.addProperty("numberu", cnumber.substring(cnumber.length() - 4));
            o.addProperty("banktel", tel.substring(0, 3) + "****" + tel.substring(7));
            data.add(o);
        }
        return data.size() == 0 ? StubServer.reply(2, "未绑定银行卡") : StubServer.ok("获取成功", data);
    }

    // the bank sends a code to the card's phone; code_get binds the card with it
    private JsonObject addBankcard(Map<String, String> p) {
        String did = arg(p, "id"), cnumber = arg(p, "cnumber"), tel = arg(p, "tel");
        if (wallet(did) == null || !tel.matches("1\\d{10}")) return StubServer.reply(0, "请输入正确的手机号码");
        for (JsonElement e : s.where("bank_cards", "did", did)) {
            if (cnumber.equals(e.getAsJsonObject().get("cnumber").getAsString())) return StubServer.reply(119, "该卡号已经绑定");
        }
        JsonObject info = cardInfo(cnumber);
        if (info == null || info.get("mark").getAsInt() != 1) return StubServer.reply(146, "银行卡信息不匹配");
        JsonObject b = new JsonObject();
        b.addProperty("merchantFlowId", "MF" + now() + random.nextInt(1000));
        b.addProperty("did", did);
        b.addProperty("cnumber", cnumber);
        b.addProperty("tel", tel);
        s.table("card_binds").add(b);
        s.issueCode(tel);
        JsonObject d = new JsonObject();
        d.addProperty("merchantFlowId", b.get("merchantFlowId").getAsString());
        return StubServer.ok("短信发送成功", d);
    }

    private JsonObject codeNew(Map<String, String> p) {
        JsonObject b = s.find("card_binds", "merchantFlowId", arg(p, "merchantFlowId"));
        if (b == null) return StubServer.reply(112, "请重新绑卡");
        s.issueCode(b.get("tel").getAsString());
        return StubServer.ok("验证码已发送", null);
    }

    private JsonObject codeGet(Map<String, String> p) {
        JsonObject b = s.find("card_binds", "merchantFlowId", arg(p, "merchantFlowId"));
        if (b == null || !b.get("did").getAsString().equals(arg(p, "id"))) return StubServer.reply(112, "请重新获取验证码");
        String tel = b.get("tel").getAsString(), cnumber = b.get("cnumber").getAsString();
        if (!arg(p, "code").equals(s.lastCode(tel))) return StubServer.reply(113, "验证码错误");
        JsonObject info = cardInfo(cnumber), card = new JsonObject();
        card.addProperty("bindid", Math.max(11, s.nextId("bank_cards", "bindid")));
        card.addProperty("did", Integer.valueOf(b.get("did").getAsString()));
        card.addProperty("cnumber", cnumber);
        card.addProperty("bank_name", info.get("name").getAsString());
        card.addProperty("cardtype", info.get("state").getAsString().equals("信用卡") ? 1 : 0);
        card.addProperty("img", info.get("img").getAsString());
        card.addProperty("banktel", tel);
        s.table("bank_cards").add(card);
        s.table("card_binds").remove(b);
        return StubServer.ok("绑卡成功", null);
    }

    private JsonObject unbindBankcard(Map<String, String> p) {
        JsonObject w = wallet(arg(p, "id")), card = card(arg(p, "id"), arg(p, "cardid"));
        if (w == null || card == null) return StubServer.reply(0, "银行卡不存在");
        if (!pwdOk(w, p)) return StubServer.reply(2, "交易密码错误");
        s.table("bank_cards").remove(card);
        return StubServer.ok("解绑成功", null);
    }

    // the cooperating banks
    private JsonObject closeBank(Map<String, String> p) {
        JsonArray data = new JsonArray();
        for (JsonElement e : s.table("banks")) {
            JsonObject bank = e.getAsJsonObject(), o = new JsonObject();
            if (bank.get("doc").getAsString().isEmpty()) continue;
            for (String k : new String[]{"doc", "img", "name"}) o.add(k, bank.get(k));
            data.add(o);
        }
        return StubServer.ok("获取成功", data);
    }

    // the bank of the first digits the doctor typed
    private JsonObject supCard(Map<String, String> p) {
        JsonObject info = cardInfo(arg(p, "cnumber"));
        return info == null ? StubServer.reply(0, "无法识别的卡号") : StubServer.ok("获取成功", info);
    }

    private JsonObject phoneCard(Map<String, String> p) {
        String cnumber = arg(p, "cnumber");
        JsonObject info = cardInfo(cnumber);
        if (!cnumber.matches("\\d{12,19}") || info == null || info.get("mark").getAsInt() != 1) return StubServer.reply(0, "请认真填写信息");
        JsonObject d = new JsonObject();
        d.addProperty("name", info.get("name").getAsString());
        d.addProperty("numberu", cnumber);
        return StubServer.ok("获取成功", d);
    }

    private JsonObject getCharge(Map<String, String> p) {
        JsonObject d = new JsonObject();
        d.add("max", config().get("recharge_max"));
        d.add("min", config().get("recharge_min"));
        return StubServer.ok("获取成功", d);
    }

    // count: withdrawals so far; the first "avoid" ones are free of the user_carry fee
    private JsonObject getType(Map<String, String> p) {
        JsonObject w = wallet(arg(p, "id")), c = config(), d = new JsonObject();
        if (w == null) return StubServer.reply(0, "用户不存在");
        d.add("avoid", c.get("avoid"));
        d.addProperty("count", withdrawals(arg(p, "id")));
        d.add("max", c.get("carry_max"));
        d.add("min", c.get("carry_min"));
        d.addProperty("money", balance(w) / 100.0);
        d.add("real_carry", c.get("real_carry"));
        d.add("user_carry", c.get("user_carry"));
        return StubServer.ok("获取成功", d);
    }

    // money goes to the card; the fee comes on top of it; 146 = wrong pay password
    private JsonObject moneyCarry(Map<String, String> p) {
        String did = arg(p, "type_id");
        JsonObject w = wallet(did), card = card(did, arg(p, "cardid")), c = config();
        if (w == null || card == null) return StubServer.reply(0, "请选择银行卡");
        if (!w.has("pwd")) return StubServer.reply(0, "请先设置交易密码");
        if (!pwdOk(w, p)) return StubServer.reply(146, "交易密码错误");
        long money = cents(arg(p, "money"));
        if (money < cents(c.get("carry_min").getAsString()) || money > cents(c.get("carry_max").getAsString())) {
            return StubServer.reply(0, "提现金额须在" + c.get("carry_min") + "至" + c.get("carry_max") + "元之间");
        }
        long fee = withdrawals(did) < c.get("avoid").getAsInt() ? 0 : (long) Math.ceil(money * c.get("user_carry").getAsDouble() - 1e-6);
        if (money + fee > balance(w)) return StubServer.reply(0, "可用余额不足");
        w.addProperty("money_balance", (balance(w) - money - fee) / 100.0);
        String cnumber = card.get("cnumber").getAsString();
        addBill(did, 5, "提现到" + card.get("bank_name").getAsString() + "(尾数" + cnumber.substring(cnumber.length() - 4) + ")"
                + (fee > 0 ? " 手续费" + yuan(fee) : ""), money + fee, "TX" + now() + random.nextInt(1000));
        return StubServer.ok("提现申请已提交", null);
    }

    // Alipay / WeChat: an unpaid recharge order
    private JsonObject recharge(Map<String, String> p) {
        JsonObject o = newPayment(arg(p, "id"), arg(p, "money"));
        if (o == null) return StubServer.reply(0, "充值金额有误");
        JsonObject d = new JsonObject();
        d.add("order_code", o.get("order_code"));
        return StubServer.ok("下单成功", d);
    }

    // WeChat Pay is a payment service that is not rebuilt: the order is answered as unpaid and its payment never completes
    private JsonObject wechatUnifiedorder(Map<String, String> p) {
        JsonObject o = s.find("payments", "order_code", arg(p, "order_code"));
        if (o == null) return StubServer.reply(0, "订单不存在");
        JsonObject d = new JsonObject();
        d.add("order_code", o.get("order_code"));
        d.add("money", o.get("money"));
        d.add("state", o.get("state"));
        return StubServer.ok(o.get("state").getAsInt() == 0 ? "订单未支付" : "订单已支付", d);
    }

    // card recharge: the bank texts a 6-digit code to the card's phone, check_code pays with it
    private JsonObject recMoney(Map<String, String> p) {
        JsonObject card = card(arg(p, "id"), arg(p, "cardid"));
        if (card == null) return StubServer.reply(0, "请选择银行卡");
        JsonObject o = newPayment(arg(p, "id"), arg(p, "money"));
        if (o == null) return StubServer.reply(0, "充值金额有误");
        o.addProperty("token", UUID.randomUUID().toString());
        o.add("tel", card.get("banktel"));
        sendPayCode(o);
        JsonObject d = new JsonObject();
        d.add("order_code", o.get("order_code"));
        d.add("token", o.get("token"));
        return StubServer.ok("验证码已发送", d);
    }

    private JsonObject paySms(Map<String, String> p) {
        JsonObject o = s.find("payments", "token", arg(p, "token"));
        if (o == null || o.get("state").getAsInt() != 0) return StubServer.reply(0, "订单不存在或已支付");
        sendPayCode(o);
        return StubServer.ok("验证码已发送", null);
    }

    private JsonObject checkCode(Map<String, String> p) {
        JsonObject o = s.find("payments", "token", arg(p, "token"));
        if (o == null || o.get("state").getAsInt() != 0 || !o.get("order_code").getAsString().equals(arg(p, "order_code"))) {
            return StubServer.reply(0, "订单不存在或已支付");
        }
        if (!o.get("code").getAsString().equals(arg(p, "code"))) return StubServer.reply(2, "验证码错误");
        String did = o.get("did").getAsString();
        long money = cents(o.get("money").getAsString());
        JsonObject w = wallet(did);
        o.addProperty("state", 1);
        w.addProperty("money_balance", (balance(w) + money) / 100.0);
        addBill(did, 4, "银行卡充值", money, o.get("order_code").getAsString());
        return StubServer.ok("充值成功", null);
    }

    /** The doctor's wallet, made empty on first use; null when there is no such doctor. */
    private JsonObject wallet(String did) {
        JsonObject w = s.find("wallets", "did", did);
        if (w == null && s.find("doctors", "did", did) != null) {
            w = new JsonObject();
            w.addProperty("did", Integer.valueOf(did));
            w.addProperty("money_balance", 0);
            s.table("wallets").add(w);
        }
        return w;
    }

    private JsonObject card(String did, String bindid) {
        for (JsonElement e : s.where("bank_cards", "bindid", bindid)) {
            if (e.getAsJsonObject().get("did").getAsString().equals(did)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The issuing bank of a card number by its first digits: name, img, state (card type), mark 1 when the platform takes it. */
    private JsonObject cardInfo(String cnumber) {
        for (JsonElement e : s.table("banks")) {
            JsonObject bank = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> bin : bank.getAsJsonObject("bins").entrySet()) {
                if (!cnumber.startsWith(bin.getKey())) continue;
                String type = bin.getValue().getAsString();
                JsonObject o = new JsonObject();
                o.add("img", bank.get("img"));
                o.addProperty("mark", bank.get("doc").getAsString().contains(type) ? 1 : 0);
                o.add("name", bank.get("name"));
                o.addProperty("state", type.equals("CC") ? "信用卡" : "储蓄卡");
                return o;
            }
        }
        return null;
    }

    private JsonObject newPayment(String did, String money) {
        long m = cents(money);
        JsonObject c = config();
        if (wallet(did) == null || m < cents(c.get("recharge_min").getAsString()) || m > cents(c.get("recharge_max").getAsString())) return null;
        JsonObject o = new JsonObject();
        int id = s.nextId("payments", "id");
        o.addProperty("id", id);
        o.addProperty("order_code", "CZ" + now() + id);
        o.addProperty("did", did);
        o.addProperty("money", m / 100.0);
        o.addProperty("state", 0);
        s.table("payments").add(o);
        return o;
    }

    private void sendPayCode(JsonObject o) {
        o.addProperty("code", s.issueCode(o.get("tel").getAsString(), 6));
    }

    private void addBill(String did, int busitype, String type, long cents, String orderCode) {
        JsonObject b = new JsonObject();
        b.addProperty("did", Integer.valueOf(did));
        b.addProperty("order_code", orderCode);
        b.addProperty("busitype", busitype);
        b.addProperty("type", type);
        b.addProperty("money", cents / 100.0);
        b.addProperty("addtime", now());
        s.table("bills").add(b);
    }

    private int withdrawals(String did) {
        int n = 0;
        for (JsonElement e : s.where("bills", "did", did)) if (e.getAsJsonObject().get("busitype").getAsInt() == 5) n++;
        return n;
    }

    private JsonObject config() {
        return s.db.getAsJsonObject("wallet_config");
    }

    private static boolean pwdOk(JsonObject w, Map<String, String> p) {
        return w.has("pwd") && LoginApi.md5(arg(p, "pwd")).equals(w.get("pwd").getAsString());
    }

    private static long balance(JsonObject w) {
        return cents(w.get("money_balance").getAsString());
    }

    /** An amount in yuan as cents, -1 when it is not a number. */
    private static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan) * 100);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String yuan(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    private static LocalDateTime time(JsonObject b) {
        return Instant.ofEpochSecond(b.get("addtime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String arg(Map<String, String> p, String key) {
        return p.get(key) == null ? "" : p.get(key).trim();
    }
}
