// Plain stand-in for Umeng push, which is not rebuilt here: remembers that the app started it; no pushes arrive.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    boolean started;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void onAppStart() {
        started = true;
    }
}
