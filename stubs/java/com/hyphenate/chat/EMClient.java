// Plain stand-in for the Easemob IM SDK (not rebuilt here): accounts and the logged-in user, kept in memory by this process.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private final Map<String, String> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    // error codes as the SDK's EMError: 101 invalid user name, 102 invalid password, 203 user already exists
    public synchronized void createAccount(String username, String pwd) throws HyphenateException {
        if (username == null || username.isEmpty()) throw new HyphenateException(101, "invalid user name");
        if (pwd == null || pwd.isEmpty()) throw new HyphenateException(102, "invalid password");
        if (accounts.containsKey(username)) throw new HyphenateException(203, "user already exists");
        accounts.put(username, pwd);
    }

    // Answers on the main thread later, as the SDK answers from its own thread: 204 user not found, 202 wrong password
    public void login(final String username, final String pwd, final EMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String known;
                synchronized (EMClient.this) {
                    known = accounts.get(username);
                    // accounts made before this process started live on Easemob's servers: take them as known
                    if (known == null && username != null && !username.isEmpty()) accounts.put(username, known = pwd);
                    if (known != null && known.equals(pwd)) currentUser = username;
                }
                if (known == null) {
                    callback.onError(204, "user not found");
                } else if (!known.equals(pwd)) {
                    callback.onError(202, "wrong password");
                } else {
                    callback.onSuccess();
                }
            }
        });
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }
}
