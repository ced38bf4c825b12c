// Plain stand-in for JShare, which is not rebuilt here: WeChat is not reachable, so every share reports onError (platform not installed).
package cn.jiguang.share.android.api;

import android.content.Context;

public class JShareInterface {
    public static final int ERROR_NOT_INSTALLED = 40009;
    static boolean debugMode;
    static PlatformConfig config;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context, PlatformConfig platformConfig) {
        config = platformConfig;
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        listener.onError(new Platform(platformName), Platform.ACTION_SHARE, ERROR_NOT_INSTALLED,
                new IllegalStateException(platformName + " is not installed"));
    }
}
