// Stand-in for the DoctorEnd backend, which cannot be had here: login, register, password and SMS code
// endpoints. Codes: 1 success, 0 missing information, 2 wrong password or SMS code, 3 phone (not) registered.
package com.ixdarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

class LoginApi {

    private final StubServer s;

    LoginApi(StubServer server) {
        s = server;
        s.route("mobile/doclogin/isset_phone", this::issetPhone);
        s.route("mobile/doclogin/login", this::login);
        s.route("mobile/Doclogin/code_login", this::codeLogin);
        // also mobile/Alidayu/sendSMS, the same path but for its case
        s.route("mobile/alidayu/sendSMS", this::sendSms);
        s.route("mobile/doclogin/register", this::register);
        s.route("mobile/doclogin/retrieve_password", this::retrievePassword);
    }

    private JsonObject issetPhone(Map<String, String> p) {
        if (empty(p, "phone")) return StubServer.reply(0, "缺少信息");
        return doctor(p.get("phone")) != null ? StubServer.ok("该手机号已注册", null) : StubServer.reply(2, "该手机号未注册");
    }

    private JsonObject login(Map<String, String> p) {
        if (empty(p, "phone") || empty(p, "pwd")) return StubServer.reply(0, "缺少信息");
        JsonObject doc = doctor(p.get("phone"));
        if (doc == null) return StubServer.reply(3, "该手机号未注册");
        if (!md5(p.get("pwd")).equalsIgnoreCase(doc.get("pwd").getAsString())) return StubServer.reply(2, "密码错误");
        return StubServer.ok("登录成功", view(doc));
    }

    private JsonObject codeLogin(Map<String, String> p) {
        if (empty(p, "phone") || empty(p, "code")) return StubServer.reply(0, "缺少信息");
        JsonObject doc = doctor(p.get("phone"));
        if (doc == null) return StubServer.reply(3, "该手机号未注册");
        if (!codeOk(p)) return StubServer.reply(2, "验证码不正确");
        return StubServer.ok("登录成功", view(doc));
    }

    private JsonObject sendSms(Map<String, String> p) {
        if (empty(p, "telphone")) return StubServer.reply(0, "请输入手机号");
        return StubServer.ok("发送成功", new JsonPrimitive(Integer.valueOf(s.issueCode(p.get("telphone")))));
    }

    private JsonObject register(Map<String, String> p) {
        if (empty(p, "phone") || empty(p, "code") || empty(p, "pwd")) return StubServer.reply(0, "缺少信息");
        if (doctor(p.get("phone")) != null) return StubServer.reply(3, "账号已注册");
        if (!codeOk(p)) return StubServer.reply(2, "验证码不正确");
        JsonArray doctors = s.db.getAsJsonArray("doctors");
        int did = 0;
        for (JsonElement e : doctors) did = Math.max(did, e.getAsJsonObject().get("did").getAsInt());
        JsonObject doc = new JsonObject();
        doc.addProperty("did", ++did);
        doc.addProperty("phone", p.get("phone"));
        doc.addProperty("pwd", md5(p.get("pwd")));
        doc.addProperty("true_name", "");
        doc.addProperty("status", 0);
        doc.addProperty("chat_id", "doc" + did);
        doc.addProperty("picture", "");
        doctors.add(doc);
        return StubServer.ok("注册成功", view(doc));
    }

    private JsonObject retrievePassword(Map<String, String> p) {
        if (empty(p, "phone") || empty(p, "code") || empty(p, "pwd")) return StubServer.reply(0, "缺少信息");
        JsonObject doc = doctor(p.get("phone"));
        if (doc == null) return StubServer.reply(3, "该手机号未注册");
        if (!codeOk(p)) return StubServer.reply(2, "验证码不正确");
        doc.addProperty("pwd", md5(p.get("pwd")));
        return StubServer.ok("密码找回成功", view(doc));
    }

    private boolean codeOk(Map<String, String> p) {
        return p.get("code").equals(s.lastCode(p.get("phone")));
    }

    private JsonObject doctor(String phone) {
        for (JsonElement e : s.db.getAsJsonArray("doctors")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The doctor as the app sees it: everything but the password hash. */
    private static JsonObject view(JsonObject doc) {
        JsonObject o = doc.deepCopy();
        o.remove("pwd");
        return o;
    }

    private static boolean empty(Map<String, String> p, String key) {
        return p.get(key) == null || p.get(key).trim().isEmpty();
    }

    static String md5(String str) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
