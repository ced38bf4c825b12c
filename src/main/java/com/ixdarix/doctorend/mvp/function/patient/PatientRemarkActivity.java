/*
 * Lets the user enter a remark for one patient, named by the "uid" intent extra, and saves it
 * through PatientModel.setRemark. An empty field only shows a toast. A response with code 200
 * closes the screen, and any other code shows the response message.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.BaseBean;
import com.common.model.CallBackUtil;
import com.common.model.PatientModel;
import com.common.utils.EmptyUtils;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;

public class PatientRemarkActivity extends BaseActivity {
    @BindView(R.id.et)
    EditText et;

    private String uid;

    @Override
    public void initView() {
        // uid is read once here and sent unchanged with every save; it is null if the extra was
        // not passed.
        uid = getIntent().getStringExtra("uid");
        setBackArrow();
        setTitle("患者备注");
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_remark;
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked() {
        if (EmptyUtils.isEmpty(SetAttributeUtils.getText(et))) {
            ToastUtil.showShort(mActivity, "请填写患者备注信息");
        } else {
            // A new PatientModel is created for each save. The screen stays open until a callback
            // reports code 200.
            new PatientModel().setRemark(uid, SetAttributeUtils.getText(et), new CallBackUtil.getBaseBean() {
                @Override
                public void getBase(BaseBean baseBean) {
                    if (baseBean.getCode() == 200) {
                        finish();
                    } else {
                        ToastUtil.showShort(mActivity, baseBean.getMsg());
                    }
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }
}
