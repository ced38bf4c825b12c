/*
 * Home shell with four bottom tabs hosted as fragments in main_frame, each found by the tag at the
 * same index in TAGS. showTab adds a tab's fragment on first use and afterwards only shows or
 * hides the existing ones, so tabs keep their state while switching. EventBus events refresh the
 * unread badge and the studio list, or drop every tab fragment and rebuild one; jump routes
 * notification codes to screens. The raised centre button opens the QR card only through
 * StatusFactory's verification check.
 */
package com.ixdarix.doctorend.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.global.Constant;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.event.QuitAppEvent;
import com.ixdarix.doctorend.event.RefreshHuanXinMessageEvent;
import com.ixdarix.doctorend.event.RestartMainActivityEvent;
import com.ixdarix.doctorend.mvp.function.home.HomeFragment;
import com.ixdarix.doctorend.mvp.function.tz.TZDetailActivity;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.status.StatusFactory;
import com.ixdarix.doctorend.ui.authentication.activity.PerfectInformationActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionYesActivity;
import com.ixdarix.doctorend.ui.home.activity.news.HezuoYaodianActivity;
import com.ixdarix.doctorend.ui.mine.MineFragment;
import com.ixdarix.doctorend.ui.mine.activity.PersonalMessageActivity;
import com.ixdarix.doctorend.ui.mine.activity.TwoDimensioncodeYiActivity;
import com.ixdarix.doctorend.ui.store.fragment.StoreFragment;
import com.ixdarix.doctorend.ui.studio.StudioFragment;
import com.ixdarix.doctorend.util.OnclickUtil;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.mMain_rb_iv)
    ImageView mMainRbIv;
    @BindView(R.id.mMain_rb_tv)
    TextView mMainRbTv;
    @BindView(R.id.mMain_rb)
    LinearLayout mMainRb;
    @BindView(R.id.mMain_rb_iv2)
    ImageView mMainRbIv2;
    @BindView(R.id.mMain_rb_tv2)
    TextView mMainRbTv2;
    @BindView(R.id.mMain_rb2)
    LinearLayout mMainRb2;
    @BindView(R.id.mMain_rb_iv3)
    ImageView mMainRbIv3;
    @BindView(R.id.mMain_rb_tv3)
    TextView mMainRbTv3;
    @BindView(R.id.mMain_rb3)
    LinearLayout mMainRb3;
    @BindView(R.id.mMain_rb_iv4)
    ImageView mMainRbIv4;
    @BindView(R.id.mMain_rb_tv4)
    TextView mMainRbTv4;
    @BindView(R.id.mMain_rb4)
    LinearLayout mMainRb4;
    @BindView(R.id.main_bottom)
    LinearLayout mainBottom;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.img_protruding)
    ImageView imgProtruding;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.unread_msg_number)
    TextView unreadLabel;

    /**
     * Written to Hawk under ISLOGFLAG in initData; quitAccount overwrites the same key with
     * "LoginActivity".
     */
    public static String ISLOGFLAG = "MainActivity";
    //各tab的fragment标签：首页、工作室、店铺、我的
    private static final String[] TAGS = {Constant.HOME, StudioFragment.TAG, Constant.STORE, Constant.MINE};

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        hidetoolBar();
        EventBus.getDefault().register(this);
        //关闭登录、注册、找回密码等页面
        EventBus.getDefault().post(new QuitAppEvent());
        // Starts on the home tab; a fragment already holding the home tag is shown rather than
        // duplicated, because showTab looks it up by tag first.
        showTab(0);
    }

    @Override
    public void initData() {
        Hawk.put("ISLOGFLAG", ISLOGFLAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so messages read in other screens lower the badge.
        updateUnreadLabel();
    }

    /**
     * Any index other than 1 to 3 yields HomeFragment, matching TAGS[0].
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new StudioFragment();
            case 2:
                return new StoreFragment();
            case 3:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }

    //显示选中的tab，隐藏其他tab
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Built in the same order as TAGS, so i indexes a tab, its icon and its label together.
        ImageView[] ivs = {mMainRbIv, mMainRbIv2, mMainRbIv3, mMainRbIv4};
        TextView[] tvs = {mMainRbTv, mMainRbTv2, mMainRbTv3, mMainRbTv4};
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    // Added with its tag so later calls find and reuse it instead of creating a
                    // new one.
                    ft.add(R.id.main_frame, newTab(i), TAGS[i]);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                // Fragments not yet created are skipped; the others are hidden, not removed, so
                // their state is kept.
                ft.hide(fragment);
            }
            ivs[i].setSelected(i == index);
            tvs[i].setTextColor(getResources().getColor(i == index ? R.color.blue_51 : R.color.gray_8f));
        }
        // commitAllowingStateLoss lets the switch run even after the activity's state is saved,
        // e.g. when an event arrives in the background, at the cost that the change may be lost on
        // restore.
        ft.commitAllowingStateLoss();
    }

    @OnClick({R.id.mMain_rb, R.id.mMain_rb2, R.id.mMain_rb3, R.id.mMain_rb4, R.id.img_protruding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mMain_rb:
                showTab(0);
                break;
            case R.id.mMain_rb2:
                showTab(1);
                break;
            case R.id.mMain_rb3:
                showTab(2);
                break;
            case R.id.mMain_rb4:
                showTab(3);
                break;
            case R.id.img_protruding:
                // Drops taps that isFastClick reports as too close together, so the card is not
                // opened twice.
                if (OnclickUtil.isFastClick()) {
                    return;
                }
                //二维码名片：认证通过后才可使用
                StatusFactory.getStatus().execute(mActivity, () -> {
                    Bundle bundle = new Bundle();
                    // Each value is read from Hawk under "个人信息" plus the key and passed under the
                    // bare key, e.g. "个人信息dname" becomes the extra "dname"; the cast expects
                    // strings were stored.
                    for (String key : new String[]{"dname", "gname", "hname", "depname", "picture", "qrcode"}) {
                        bundle.putString(key, (String) Hawk.get("个人信息" + key));
                    }
                    openActivityWithBundle(TwoDimensioncodeYiActivity.class, bundle);
                });
                break;
        }
    }

    //未读消息数
    public void updateUnreadLabel() {
        int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (count > 0) {
            // Counts above 99 are capped in the text, e.g. 150 shows "99+".
            unreadLabel.setText(count > 99 ? "99+" : String.valueOf(count));
            unreadLabel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the hidden badge still takes up its space.
            unreadLabel.setVisibility(View.INVISIBLE);
        }
    }

    //通知消息跳转，url与客服消息（ServiceActivity）的类型相同，网页地址则打开网页
    public void jump(String url, String ext) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Any url starting with http, https included, opens in the web screen with an empty title.
        if (url.startsWith("http")) {
            ToAnotherActivity.toWebActivity(mActivity, url, "");
            return;
        }
        Bundle bundle = new Bundle();
        // Codes 304, 305 and 306 open the same pharmacy screen at positions 1, 0 and 2; 309 passes
        // ext as the record rid; unmatched codes do nothing.
        switch (url) {
            case "301":
                showTab(0);
                break;
            case "302":
                openActivity(PerfectInformationActivity.class);
                break;
            case "303":
                openActivity(PersonalMessageActivity.class);
                break;
            case "304":
                bundle.putInt("pos", 1);
                openActivityWithBundle(HezuoYaodianActivity.class, bundle);
                break;
            case "305":
                bundle.putInt("pos", 0);
                openActivityWithBundle(HezuoYaodianActivity.class, bundle);
                break;
            case "306":
                bundle.putInt("pos", 2);
                openActivityWithBundle(HezuoYaodianActivity.class, bundle);
                break;
            case "307":
                openActivity(ElectronicPrescriptionYesActivity.class);
                break;
            case "309":
                bundle.putString("rid", ext);
                openActivityWithBundle(TZDetailActivity.class, bundle);
                break;
        }
    }

    //收到新消息：刷新未读数和会话列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHuanXinMessageEvent(RefreshHuanXinMessageEvent event) {
        updateUnreadLabel();
        // Looked up by tag, so nothing is refreshed if the studio tab has not been opened yet.
        Fragment studio = getSupportFragmentManager().findFragmentByTag(StudioFragment.TAG);
        if (studio != null) {
            ((StudioFragment) studio).upateListNumber();
        }
    }

    //重新加载各tab，并显示type对应的tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void restartMainActivityEvent(RestartMainActivityEvent event) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (String tag : TAGS) {
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                ft.remove(fragment);
            }
        }
        // commitNow so the removals are done before showTab looks the tags up; with a deferred
        // commit showTab would still find the old fragments and show them instead of adding new
        // ones.
        ft.commitNowAllowingStateLoss();
        // The event type is expected to be one of the TAGS values; an unmatched value gives -1,
        // which falls back to the home tab.
        int index = Arrays.asList(TAGS).indexOf(event.getType());
        showTab(index < 0 ? 0 : index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView, so the bus no longer delivers events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
