/*
 * Static screen for the picture-and-text consultation fee notice: initView sets the back arrow and
 * title and puts the pic_sm drawable into the bound image view, and no data is loaded.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.widget.ImageView;

import butterknife.BindView;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

/**
 * desc:问诊收费
 */
public class InquiryDescriptionActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquiry_description;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("图文问诊收费说明");
        iv.setImageResource(R.drawable.pic_sm);
    }

    @Override
    public void initData() {

    }
}
