// Plain stand-in for JPush, which is not rebuilt here: records that the app initialised it; no pushes arrive.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    static boolean debugMode, initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        if (debugMode) Log.d("JPush", "initialised (stand-in, no push service)");
    }
}
