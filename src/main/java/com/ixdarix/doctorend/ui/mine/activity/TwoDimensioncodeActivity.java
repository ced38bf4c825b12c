/*
 * Shows the QR-code card screen with a toolbar and a next icon that opens
 * PerfectInformationActivity. The icon is hidden when the stored "STATUS" value equals the
 * in-review status.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.global.Constant;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.authentication.activity.PerfectInformationActivity;

public class TwoDimensioncodeActivity extends BaseActivity {
    @BindView(R.id.iv_next)
    ImageView ivNext;

    @Override
    public int getLayoutId() {
      return R.layout.activity_two_dimensioncode;
    }

    @Override
    public void initView() {
        initToolbar();
        if (Hawk.get("STATUS").equals(Constant.IN_REVIEW_STATUS)) {
            // INVISIBLE hides the icon but keeps its space in the layout, so the surrounding views
            // do not shift.
            ivNext.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    private void initToolbar() {
      setBackArrow();
      setTitle("二维码名片");
    }

    //填写认证资料
    @OnClick(R.id.iv_next)
    public void onViewClicked() {
        startAct(PerfectInformationActivity.class,true);
    }

}
