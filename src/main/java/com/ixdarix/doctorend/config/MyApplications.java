/*
 * Starts process-wide services and handles a login-elsewhere event. attachBaseContext installs
 * MultiDex first. onCreate then stores the singleton and initialises HxHelper, Hawk, Logger, push
 * and share, LeakCanary and the hidden-API warning flag. It also records each started activity,
 * registers on the EventBus and clears the anotherDeviceLogin flag. anotherDeviceLoginEvent reads
 * that flag from Hawk and sets it so the event is handled once. It then uses the activity recorded
 * by the lifecycle callback to log out, show a notice and return to LoginActivity.
 */
package com.ixdarix.doctorend.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jpush.android.api.JPushInterface;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.squareup.leakcanary.LeakCanary;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.cache.hx.HxHelper;
import com.ixdarix.doctorend.event.AnotherDeviceLoginEvent;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.ui.login.LoginActivity;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.MyActivityManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApplications extends Application {

    public final static String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";
    /**
     * Set in onCreate before initHuanXin, which hands it to HxHelper; it is null until then.
     */
    private Context applicationContext;
    /**
     * Singleton handle that stays null until onCreate assigns it, so getInstance returns null if
     * called earlier, for example from attachBaseContext.
     */
    private static MyApplications myApplication = null;
    private static final String TAG = "APPLOG";

    //静态代码块，可视化全局统一的Header与Footer
    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs once for each SmartRefreshLayout that sets no header of its own, applying
                // the two colour resources to that layout before the ClassicsHeader is built.
                layout.setPrimaryColorsId(R.color.white, R.color.black);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        // Any layout without its own footer gets a new ClassicsFooter whose drawable size is set
        // to 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static MyApplications getInstance() {
        return myApplication;
    }

    /**
     * Reads did from Hawk and joins it to an empty string, so a null value comes back as the text
     * null, never as a null reference; Hawk must already be initialised.
     */
    public String getDid() {
        return "" + Hawk.get("did");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initialiser runs, so code they call can already reach getInstance.
        myApplication = MyApplications.this;
        applicationContext = this;

        //初始化环信
        initHuanXin();
        //初始化Hawk缓存
        initHawk();
        //初始化日志工具
        initLogger(TAG);
        //初始化极光推送与分享
        initJiGuang();

        //LeakCanary工具,用于监测内存泄漏
        initLeakCanary();
        //9.0以上去掉不兼容弹框
        closeAndroidPDialog();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The most recently started activity becomes the current one, which
                // anotherDeviceLoginEvent uses as dialog host and intent context.
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        // Registration lets anotherDeviceLoginEvent receive events; the flag is then reset to
        // false, so the first such event in this process gets handled.
        EventBus.getDefault().register(this);


        //单点登录提示标记
        Hawk.put("anotherDeviceLogin", false);

    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);
    }

    /**
     * 初始化极光推送与分享
     */
    private void initJiGuang() {
        JPushInterface.setDebugMode(false);//关闭debug
        JPushInterface.init(this);//极光初始化
        JShareInterface.setDebugMode(false);// 关闭调试模式
        // The WeChat app id and secret go into PlatformConfig, which must be filled in before
        // JShareInterface.init receives it.
        PlatformConfig platformConfig = new PlatformConfig();
        platformConfig.setWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");//微信分享app和secret
        JShareInterface.init(this, platformConfig);
    }

    private void initHuanXin() {
        //初始化SDK
        HxHelper.getInstance().init(applicationContext);
    }

    /**
     * Hawk must be built before any get or put; getDid, the flag write at the end of onCreate and
     * the event handler all depend on it.
     */
    private void initHawk() {
        //初始化缓存
        Hawk.init(MyApplications.this).build();
    }

    /**
     * LOG打印工具
     *
     * @param tag
     */
    private void initLogger(String tag) {
        // Turning off thread info and using zero method lines keeps each entry down to the message
        // under the given tag.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not
                .methodCount(0)         // (Optional) How many method line to show
                .methodOffset(7)        // (Optional) Hides internal method calls up to offset
                .logStrategy(null)      // (Optional) Changes the log strategy to print out
                .tag(tag)   // (Optional) Global tag for every log
                .build();

        // isLoggable returns false for every priority and tag, so this adapter prints nothing,
        // including the Logger.e call in anotherDeviceLoginEvent.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    /**
     * 9.0以上去掉不兼容弹框
     */
    private void closeAndroidPDialog() {
        try {
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = clazz.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }Class cls;
        // Fetches the current ActivityThread through its static currentActivityThread method and
        // sets its mHiddenApiWarningShown field to true, so the platform treats the hidden-API
        // warning as already shown; any reflection failure is printed and swallowed so startup
        // continues.
        try {
            cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which showing the dialog and starting
     * an activity both need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void anotherDeviceLoginEvent(AnotherDeviceLoginEvent event) {
        // Defaults to false when absent; once set, later events return here, so the notice appears
        // once until the flag is cleared again.
        if (Hawk.get("anotherDeviceLogin", false))
            return;

        Logger.e("单点登陆");

        //登录页面显示方式标记
        Hawk.put("ISLOGFLAG", LoginActivity.ISLOGFLAG);
        // Set before the dialog is shown, so a second event that arrives while it is open stops at
        // the check above.
        Hawk.put("anotherDeviceLogin", true);
        // Comes from the lifecycle callback; quitAccount, the dialog and the login intent all use
        // this same activity.
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        SetAttributeUtils.quitAccount(activity);
        DialogUtil.showReturnTips(activity, "账号通知"
                , "您的账号正在另一台手机上登录，若非本人操作，请及时修改密码或换绑手机号"
                , "确定", ""
                , new DialogSureCancelListenter() {

                    @Override
                    public void onSureListenter() {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // NEW_TASK is needed because startActivity here is called on the
                        // Application, not on an activity; CLEAR_TASK drops the existing screens
                        // so back cannot return to them from LoginActivity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelListenter() {

                    }
                },true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs here, before onCreate, so the initialisers can load classes from
        // secondary dex files.
        super.attachBaseContext(base);

        //启用MultiDex分包
        MultiDex.install(this);
    }

}
