/*
 * Shows a screen with a back arrow, a fixed title and a SketchImageView whose gesture zoom is
 * turned on in initView; no image source is set in this class and initData does nothing.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import butterknife.BindView;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

import me.panpf.sketch.SketchImageView;

public class DianzichufangYikaijuYesActivity extends BaseActivity {


    @BindView(R.id.image_main)
    SketchImageView imageMain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dianzichufang_yikaiju_yes;
    }

    @Override
    public void initView() {
        initToolbar();
        initQueryImg();

    }

    @Override
    public void initData() {

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("电子处方");
    }
    private void initQueryImg() {
        //开启手势缩放支持
        imageMain.setZoomEnabled(true);
    }
}
