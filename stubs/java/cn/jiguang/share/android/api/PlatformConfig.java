// Plain stand-in for JShare, which is not rebuilt here: the WeChat app id and secret given at start-up.
package cn.jiguang.share.android.api;

public class PlatformConfig {
    private String wechatAppId, wechatAppSecret;

    public PlatformConfig setWechat(String appId, String appSecret) {
        wechatAppId = appId;
        wechatAppSecret = appSecret;
        return this;
    }
}
