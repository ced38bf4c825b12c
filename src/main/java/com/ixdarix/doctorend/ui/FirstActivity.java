/*
 * Start screen offering login or registration. It registers with EventBus in initView and
 * unregisters in onDestroy, so it stays open beneath the login or register screens and closes
 * itself when QuitAppEvent is posted, which MainActivity does in its initView.
 */
package com.ixdarix.doctorend.ui;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.event.QuitAppEvent;
import com.ixdarix.doctorend.ui.login.LoginActivity;
import com.ixdarix.doctorend.ui.login.RegisterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首次启动：去登录或注册
 */
public class FirstActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    public void initView() {
        hidetoolBar();
        findViewById(R.id.bt_login).setOnClickListener(v -> openActivity(LoginActivity.class));
        findViewById(R.id.bt_register).setOnClickListener(v -> openActivity(RegisterActivity.class));
        // Paired with the unregister in onDestroy; without that, the bus would keep holding the
        // finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //登录或注册后进入首页时关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitEvent(QuitAppEvent event) {
        // Finishing here means back from the home screen does not return to this start page.
        finish();
    }
}
