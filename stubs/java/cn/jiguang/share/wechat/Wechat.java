// Plain stand-in for JShare, which is not rebuilt here: the WeChat chat platform's name.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
