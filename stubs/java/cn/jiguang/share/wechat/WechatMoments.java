// Plain stand-in for JShare, which is not rebuilt here: the WeChat Moments platform's name.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
