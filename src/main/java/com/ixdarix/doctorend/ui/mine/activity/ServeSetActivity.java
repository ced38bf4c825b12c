/*
 * Settings screen with two rows: after the fast-click check, rl_one opens WzServeSetActivity,
 * while rl_two is bound but its case does nothing.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.util.OnclickUtil;

/**
 * 服务设置界面
 */
public class ServeSetActivity extends BaseActivity {

    @BindView(R.id.rl_one)
            RelativeLayout rlOne;
    @BindView(R.id.rl_two)
            RelativeLayout rlTwo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_serve_set;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("服务设置");
    }

    @OnClick({R.id.rl_one, R.id.rl_two})
    public void onViewClicked(View view) {
        // Returns early when OnclickUtil.isFastClick reports a tap too soon after the previous
        // one.
        if (OnclickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_one:
                openActivity(WzServeSetActivity.class);
                break;
            case R.id.rl_two:
                break;
        }
    }
}
