/*
 * Displays a single photo whose address comes from the pic extra of the launching intent, loaded
 * into the image view through GlideUtils.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.util.GlideUtils;

public class PicDetailActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;

    private String pic;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without an intent or extra, pic stays null and is still handed to the loader.
        if (intent != null) {
            pic = intent.getStringExtra("pic");
        }
        setTitle("照片详情");
        setBackArrow();
        GlideUtils.loadImage(mActivity, pic, iv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_detail;
    }
}
