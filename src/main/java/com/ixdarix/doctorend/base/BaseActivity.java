/*
 * Base for the app's screens. onCreate colors the status bar and inflates a shared shell holding a
 * toolbar, title views and a content container. It then puts the subclass layout from getLayoutId
 * into that container, binds ButterKnife views and reports app start to the push agent, and only
 * then runs initData and initView. Subclasses use the title helpers for text, back arrow and
 * right-hand actions, and the launch helpers to open screens with a bundle under BUNDLE and the
 * caller's class name under LAST_ACT. Touches outside a focused EditText hide the soft keyboard.
 */
package com.ixdarix.doctorend.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.util.OnclickUtil;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Extra key under which launchIntent stores a caller's bundle and getIntentBundle reads it
     * back; BaseFragment uses the same string, so screens opened from either base read it the same
     * way.
     */
    public static final String BUNDLE = "TAG_BUNDLE";
    /**
     * Extra key carrying the simple class name of the screen that started this one.
     */
    public static final String LAST_ACT = "LAST_ACT";
    private Unbinder bind;
    /**
     * Set to this in onCreate before init runs, so inintYoumeng and subclasses can use it as a
     * Context.
     */
    public Activity mActivity;
    private TextView commonTitleTv;
    private TextView commonTitleright;
    private TextView commonTitlerightIv;
    private Toolbar commonTitleTb;
    private View viewE6_1;
    private RelativeLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The light-status-bar flag used by setStatueTextColor needs API 23, so older devices keep
        // the system's default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int color = statusBarColor();
            getWindow().setStatusBarColor(color);
            // A white bar, the default from statusBarColor, gets dark icons through the light
            // flag; any other color a subclass returns gets the default light icons.
            if (color == Color.WHITE) {
                setStatueTextColor(true);
            } else {
                setStatueTextColor(false);
            }
        }
        // 设置 键盘弹出不顶起布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The shell must be in place before init, which looks up its toolbar, title views and
        // content container by id.
        setContentView(R.layout.activity_base);
        mActivity = this;

        // 禁止横屏
        initRequestedOrientation();

        // init must run before initDataAndView so that ButterKnife fields and the toolbar exist
        // when initData and initView run.
        init();
        inintYoumeng();
        initDataAndView();
    }

    // the MVP screens read their intent in initView and load in initData: BaseMvpActivity turns the order round
    protected void initDataAndView() {
        initData();
        initView();
    }

    /**
     * 修改状态栏字体颜色
     *
     * @param dark
     */
    public void setStatueTextColor(boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark status icons for a light bar;
        // SYSTEM_UI_FLAG_VISIBLE replaces all flags with none, restoring light icons.
        if (dark) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    private void init() {
        commonTitleTv = (TextView) findViewById(R.id.common_title_tv);
        commonTitleright = (TextView) findViewById(R.id.common_title_right_tv);
        commonTitlerightIv = (TextView) findViewById(R.id.common_title_right_iv);
        commonTitleTb = (Toolbar) findViewById(R.id.common_title_tb);
        content = (RelativeLayout) findViewById(R.id.content);
        viewE6_1 = findViewById(R.id.view_e6_1);

        // Makes the shell toolbar the action bar and hides its built-in title, since commonTitleTv
        // shows the title instead.
        setSupportActionBar(commonTitleTb);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The subclass layout is added to content before ButterKnife.bind, so the binding finds
        // its views.
        setContentLayout(getLayoutId());
        bind = ButterKnife.bind(this);
    }

    /**
     * 设置内容布局
     *
     * @param layoutId
     */
    public void setContentLayout(int layoutId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, then added with MATCH_PARENT on both axes so it fills the
        // container.
        View mContent = inflater.inflate(layoutId, null);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.addView(mContent, layoutParams);

    }

    /**
     * 设置自己的 toolbar
     *
     * @param id
     */
    public void setToolBar(int id) {
        // Hides the shell toolbar and its divider, then makes a Toolbar from the subclass layout
        // the action bar; id must name a Toolbar inside content, and commonTitleTb now points at
        // it, so later setBackArrow calls attach there.
        hidetoolBar();
        commonTitleTb = (Toolbar) content.findViewById(id);
        setSupportActionBar(commonTitleTb);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * 隐藏系统toolbar
     */
    public void hidetoolBar() {
        commonTitleTb.setVisibility(View.GONE);
        viewE6_1.setVisibility(View.GONE);
    }

    /**
     * 默认的点击返回键
     */
    public void setBackArrow() {
        // Uses the icon_back_h mipmap as the up indicator, and the navigation click runs
        // onBackPressed.
        Drawable homeAsUpIndicator = this.getResources().getDrawable(R.mipmap.icon_back_h);
        getSupportActionBar().setHomeAsUpIndicator(homeAsUpIndicator);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commonTitleTb.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * 点击事件监听
     *
     * @param toolbarListenter
     */
    public void setBackArrow(final ToolbarListenter toolbarListenter) {
        // Same up arrow, but the click is handed to the listener instead of going back, so the
        // screen decides what happens.
        Drawable homeAsUpIndicator = this.getResources().getDrawable(R.mipmap.icon_back_h);
        getSupportActionBar().setHomeAsUpIndicator(homeAsUpIndicator);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        commonTitleTb.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toolbarListenter.onClickListenter();
            }
        });

    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, keeping whatever the title view already shows.
        if (!TextUtils.isEmpty(title))
            commonTitleTv.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Overrides Activity.setTitle so resource titles go to the shell's title view rather than
        // the action bar.
        commonTitleTv.setText(titleId);
    }

    /**
     * 右边文字
     *
     * @param name
     * @param toolbarListenter
     */

    public void setMainTitleRightText(String name, final ToolbarListenter toolbarListenter) {
        // Shows the right-hand text view; a tap for which OnclickUtil.isFastClick returns true is
        // dropped, so rapid repeat taps don't run the listener again.
        commonTitleright.setVisibility(View.VISIBLE);
        commonTitleright.setText(name);
        commonTitleright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnclickUtil.isFastClick()) {
                    return;
                }
                toolbarListenter.onClickListenter();
            }
        });

    }

    /**
     * 设置右边图片
     *
     * @param drawble
     * @param toolbarListenter
     */
    public void setMainTitleRightText(int drawble, final ToolbarListenter toolbarListenter) {
        // Works like the text variant, but shows the right-hand view with the drawable resource as
        // its background.
        commonTitlerightIv.setVisibility(View.VISIBLE);
        commonTitlerightIv.setBackgroundResource(drawble);
        commonTitlerightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnclickUtil.isFastClick()) {
                    return;
                }
                toolbarListenter.onClickListenter();
            }
        });

    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * Subclasses override this to tint the status bar; keeping white selects dark status icons in
     * onCreate.
     */
    public int statusBarColor() {
        return Color.WHITE;
    }

    private void inintYoumeng() {
        // Reports app start to the PushAgent for this activity.
        PushAgent.getInstance(mActivity).onAppStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initRequestedOrientation() {
        // 默认竖屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 软键盘处理
        final Window window = getWindow();
        // STATE_ALWAYS_HIDDEN keeps the soft keyboard closed when this window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    protected Bundle getIntentBundle() {
        // Returns null when the screen was started without a BUNDLE extra, so callers must check
        // before reading.
        if (getIntent().hasExtra(BUNDLE)) {
            return getIntent().getBundleExtra(BUNDLE);
        }
        return null;
    }

    protected void openActivity(Class<?> cls) {
        openActivityWithBundle(cls, null);
    }

    protected void openActivityWithBundle(Class<?> clazz, Bundle bundle) {
        launchIntent(null, clazz, bundle);
    }

    protected void openActivity(Intent intent, Class<?> clazz, Bundle bundle) {
        launchIntent(intent, clazz, bundle);
    }

    /**
     * A null intent is replaced by a new one; a caller-supplied intent keeps its own extras and
     * flags, gains the bundle under BUNDLE when it is non-null, gains LAST_ACT, and has its target
     * class set to clazz.
     */
    protected void launchIntent(Intent intent, Class<?> clazz, Bundle bundle) {
        if (null == intent) {
            intent = new Intent();
        }
        if (bundle != null) {
            intent.putExtra(BUNDLE, bundle);
        }
        intent.putExtra(LAST_ACT, this.getClass().getSimpleName());
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    /**
     * Starts clazz with no bundle; when flage is true this screen finishes after the launch, so
     * back does not return here.
     */
    public void startAct(Class clazz, boolean flage) {
        launchIntent(null, clazz, null);
        if (flage) {
            finish();
        }

    }

    /**
     * Works like the two-argument form, but also places extras under BUNDLE.
     */
    public void startAct(Class clazz, boolean flage, Bundle extras) {
        launchIntent(null, clazz, extras);
        if (flage) {
            finish();
        }

    }

    //去除不必要警告
    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard closes as a touch begins; the event is
        // still passed on so the touched view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds; an EditText at (100, 200) sized 300×50 keeps the keyboard for 100<x<400 and
     * 200<y<250, and the edges themselves count as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Touch listener that hides the keyboard when activity has a focused view; it returns whether
     * the hide happened, so a true result consumes the touch, and activity must be set before it
     * receives events.
     */
    static class HideInputTouchListener implements View.OnTouchListener {
        BaseActivity activity;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (activity.getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean hidden = inputMethodManager.hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(), 0);
                return hidden;
            }
            return false;
        }
    }
}
