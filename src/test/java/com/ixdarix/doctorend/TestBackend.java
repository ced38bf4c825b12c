package com.ixdarix.doctorend;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixdarix.doctorend.cache.hx.HxHelper;
import com.ixdarix.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend once (per Robolectric sandbox, one under the single SDK configured) on a free
 * port and points the app's API setting at it; waits for asynchronous results under the paused main looper.
 */
public final class TestBackend {

    private static StubServer server;

    /** The endpoints taken down, with their handlers, until up() or fresh() puts them back. */
    private static final Map<String, StubServer.Handler> down = new HashMap<>();

    private TestBackend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer(StubServer.SEED);
                // the backend writes to chats through the IM service: here the IM stand-in, on the app's main thread
                Handler main = new Handler(Looper.getMainLooper());
                server.im = (from, to, text, ext) -> main.post(() -> {
                    EMMessage m = EMMessage.createTxtReceiveMessage(text, from);
                    ext.forEach(m::setAttribute);
                    EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(m));
                });
                System.setProperty("api.base.url", "http://127.0.0.1:" + server.start(0) + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The stand-in, back to its seed state, with the IM stand-in as empty as a new IM service. */
    public static StubServer fresh() {
        EMClient im = EMClient.getInstance();
        ReflectionHelpers.<Map<?, ?>>getField(im, "accounts").clear();
        ReflectionHelpers.setField(im, "currentUser", null);
        ReflectionHelpers.<Map<?, ?>>getField(im.chatManager(), "byUser").clear();
        ReflectionHelpers.<Collection<?>>getField(im.chatManager(), "hidden").clear();
        ReflectionHelpers.<Collection<?>>getField(im.chatManager(), "listeners").clear();
        // the running app's own listener, registered at its start (before this), stays: it updates the unread badge
        HxHelper.getInstance().init(RuntimeEnvironment.getApplication());
        up();
        try {
            server().reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Takes an endpoint of the stand-in down: it answers 404, as a failing backend does, until up() or fresh(). */
    public static void down(String path) {
        down.put(path, ReflectionHelpers.<Map<String, StubServer.Handler>>getField(server(), "routes").remove(path.toLowerCase(Locale.ROOT)));
    }

    /** Puts the endpoints taken down back. */
    public static void up() {
        down.forEach(server()::route);
        down.clear();
    }

    /** The stand-in's state, table by table: read to see what a job saved, changed to set a case up. */
    public static JsonObject db() {
        return ReflectionHelpers.getField(server(), "db");
    }

    /** The first row of a table of the stand-in's state whose field (as a string) equals the value, or null. */
    public static JsonObject row(String table, String field, String value) {
        for (JsonElement e : db().getAsJsonArray(table)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the backend");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
