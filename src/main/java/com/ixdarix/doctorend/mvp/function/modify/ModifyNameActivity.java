/*
 * Edits the doctor's name: the current name arrives as the "name" intent extra, is shown for
 * editing, and on save is sent through DoctorModel.postNameEdit. The field is prefilled from the
 * value initData stores, so initView depends on initData having run first.
 */
package com.ixdarix.doctorend.mvp.function.modify;

import android.text.TextUtils;
import android.widget.EditText;

import com.common.bean.BaseBean;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.util.OnclickUtil;

/**
 * 个人信息修改姓名
 */
public class ModifyNameActivity extends BaseActivity {

    private EditText etName;
    private String name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    public void initData() {
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("修改姓名");
        etName = findViewById(R.id.et_name);
        etName.setText(name);
        findViewById(R.id.bt_save).setOnClickListener(v -> {
            // Saves only when isFastClick returns false, which drops taps it reports as too close
            // together.
            if (!OnclickUtil.isFastClick()) save();
        });
    }

    private void save() {
        // Trimmed, so an all-space entry counts as empty and surrounding spaces never reach the
        // server.
        String newName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            ToastUtil.showShort(mActivity, "请输入姓名");
            return;
        }
        // A name that is unchanged after trimming just closes the screen with a notice and sends
        // no request; if the extra was null, equals is false and the request goes out.
        if (newName.equals(name)) {
            ToastUtil.showShort(mActivity, "内容未做修改");
            finish();
            return;
        }
        new DoctorModel().postNameEdit(newName, new CallBackUtil.getBaseBean() {
            @Override
            public void getBase(BaseBean bean) {
                ToastUtil.showShort(mActivity, bean.getMsg());
                // The screen closes only on code 200; otherwise the user stays with the edited
                // text and the server message.
                if (bean.getCode() == 200) finish();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
