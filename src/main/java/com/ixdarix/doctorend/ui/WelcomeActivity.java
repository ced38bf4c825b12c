/*
 * Splash screen that decides where the app goes next. Each time the screen starts, it loads the
 * stored chat conversations and groups into the Hyphenate client. Until the user has accepted the
 * privacy dialog once, that dialog is shown first. Accepting saves the choice in Hawk and
 * continues, while cancelling closes this screen. jump then reads a stored flag that names a
 * screen, and after two seconds opens login, main or the first screen.
 */
package com.ixdarix.doctorend.ui;

import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.login.LoginActivity;
import com.ixdarix.doctorend.util.DialogUtil;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.weclome)
    RelativeLayout weclome;

    /**
     * Created on the main thread, so the delayed jumps run on the main thread too.
     */
    private Handler handler = new Handler();

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the chat client's in-memory conversations
        // and groups are reloaded each time the screen becomes visible.
        EMClient.getInstance().chatManager().loadAllConversations();
        EMClient.getInstance().groupManager().loadAllGroups();
    }

    private void initToolbar() {
        hidetoolBar();
    }

    @Override
    public void initData() {
        initWelcome();
    }


    private void initWelcome() {
        // Defaults to true, so the dialog shows on a fresh install; only confirm sets it false, so
        // after a cancel it shows again on the next launch.
        if (Hawk.get("whetherShowPrivacy", true)) {
            DialogUtil.showProtocol1(WelcomeActivity.this, new DialogUtil.ConfirmListener1() {
                @Override
                public void confirm() {
                    //隐私弹框展示标记
                    Hawk.put("whetherShowPrivacy", false);
                    jump();
                }

                @Override
                public void cancel() {
                    finish();
                }
            });

        } else {
            jump();
        }


    }

    private void jump() {
        // With no stored flag the default "FirstActivity" applies, so a fresh install opens
        // FirstActivity after 2000 ms; "RegisterActivity" also goes to LoginActivity, and any
        // other value matches no branch and nothing is opened.
        String islo = Hawk.get("ISLOGFLAG", "FirstActivity");
        Logger.e(islo);

        if (islo.equals("LoginActivity")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAct(LoginActivity.class, true);
                }
            }, 2000);
        } else if (islo.equals("RegisterActivity")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAct(LoginActivity.class, true);
                }
            }, 2000);
        } else if (islo.equals("MainActivity")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAct(MainActivity.class, true);
                }
            }, 2000);

        } else if (islo.equals("FirstActivity")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAct(FirstActivity.class, true);
                }
            }, 2000);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }


}
