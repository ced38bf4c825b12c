// Stand-in for the DoctorEnd backend, which cannot be had here: a small HTTP server on 127.0.0.1 whose
// in-memory state is loaded from one seed file; each endpoint answers from that state and the request.
package com.ixdarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class StubServer {

    public static final String SEED = "stubs/server/seed.json";

    /** The IM service through which the backend writes to a chat (Easemob's REST API in the real service). */
    public interface Im {
        void send(String from, String to, String text, Map<String, String> ext);
    }

    /** Set by whoever runs the app against this stand-in; messages go nowhere while it is null. */
    public volatile Im im;

    /** An endpoint: the request's parameters in, the reply out. */
    public interface Handler {
        JsonObject handle(Map<String, String> p);
    }

    private static final String BLANK_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mP8/x8AAwMCAO+ip1sAAAAASUVORK5CYII=";

    private final String seedFile;
    JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;

    public StubServer(String seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
        new LoginApi(this);
        new CenterApi(this);
        new HomeApi(this);
        new PatientApi(this);
        new DrugApi(this);
        new StoreApi(this);
        new IntegralApi(this);
        new InquiryApi(this);
        new PharmacyApi(this);
        new WalletApi(this);
    }

    /** Back to the seed state. */
    public synchronized void reset() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        // seed rows given "days_ago" get their addtime (seconds) from today, so current lists have rows
        long now = System.currentTimeMillis() / 1000;
        for (Map.Entry<String, JsonElement> t : db.entrySet()) {
            if (!t.getValue().isJsonArray()) continue;
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("days_ago")) {
                    e.getAsJsonObject().addProperty("addtime", now - e.getAsJsonObject().remove("days_ago").getAsLong() * 86400);
                }
            }
        }
        codes.clear();
        uploads.clear();
    }

    /** Runs the stand-in alone: java ... com.ixdarix.stubserver.StubServer [port] */
    public static void main(String[] args) throws IOException {
        int port = new StubServer(SEED).start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub server] listening on http://127.0.0.1:" + port + "/");
    }

    /** Paths are matched without the leading '/' and ignoring case (Api.java mixes "Doclogin" and "doclogin"). */
    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** Starts listening on 127.0.0.1 (port 0 = a free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued for the phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized String issueCode(String phone) {
        return issueCode(phone, 4);
    }

    /** A new code of so many digits texted to the phone; lastCode answers it until the next one. */
    synchronized String issueCode(String phone, int digits) {
        int low = (int) Math.pow(10, digits - 1);
        String code = String.valueOf(low + random.nextInt(9 * low));
        codes.put(phone, code);
        // The code is only printed and kept for lastCode here; no SMS goes out, unlike the real
        // service, which texts it to the phone.
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** A table of the state (a JSON array in the seed), made empty when the seed has none. */
    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The rows of a table whose field (as a string) equals the value; null value matches every row. */
    JsonArray where(String table, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (value == null || v != null && !v.isJsonNull() && value.equals(v.getAsString())) out.add(e);
        }
        return out;
    }

    /** The first row of a table whose field equals the value, or null. */
    JsonObject find(String table, String field, String value) {
        JsonArray rows = where(table, field, value);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    /** The next free integer id of a table's field. */
    int nextId(String table, String field) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        return max + 1;
    }

    /** One page of rows: "page" from 1, size from "num", "limit" or "pagesize" (default 10). */
    static JsonArray page(JsonArray rows, Map<String, String> p) {
        int page = intOf(p.get("page"), 1);
        int size = intOf(p.get("num") != null ? p.get("num") : p.get("limit") != null ? p.get("limit") : p.get("pagesize"), 10);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) out.add(rows.get(i));
        return out;
    }

    static int intOf(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = reply(1, msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject reply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").toLowerCase(Locale.ROOT);
        Handler handler = routes.get(path);
        byte[] out;
        int status = 200;
        String file = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (handler == null && (uploads.containsKey(file) || db.toString().contains("\"" + file + "\""))) {
            // a file uploaded to it, or a picture the seed names (a blank PNG)
            out = uploads.containsKey(file) ? uploads.get(file) : java.util.Base64.getDecoder().decode(BLANK_PNG);
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        if (handler == null) {
            System.out.println("[stub server] no endpoint " + path);
            status = 404;
            out = reply(404, "no endpoint " + path).toString().getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(readAll(ex.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), p);
            }
            synchronized (this) {
                out = handler.handle(p).toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            p.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** Form fields go into p as they are; each file is kept as "uploads/<n>_<name>" (several under one key joined by ','). */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> p) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (file.find()) {
                String path = "uploads/" + uploads.size() + "_" + file.group(1);
                synchronized (this) {
                    uploads.put(path, value.getBytes(StandardCharsets.ISO_8859_1));
                }
                p.merge(name.group(1), path, (a, b) -> a + "," + b);
            } else {
                p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }
}
