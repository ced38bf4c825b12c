/*
 * Lets the doctor change the login password. Three inputs feed the submit button, and changePwd
 * checks the new password locally before posting the old and new passwords with the doctor id and
 * sign. The reply code picks the toast: 1 closes the screen, 2 reports a wrong old password, and
 * any other code shows the server message.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.widget.Button;
import android.widget.EditText;

import com.common.base.BaseObserver;
import com.common.bean.DoccenterChangepwdInfo;
import com.common.http.ApiService;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.BtnToEditListenerUtils;
import com.ixdarix.doctorend.util.OnclickUtil;

import java.util.Map;

/**
 * 修改登录密码
 */
public class ChangePasswordActivity extends BaseActivity {

    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etConfirmPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("修改密码");
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etConfirmPwd = findViewById(R.id.et_confirm_pwd);
        Button btSure = findViewById(R.id.bt_sure);
        // The button is chained with two background drawables and all three inputs through
        // BtnToEditListenerUtils, finished by build(), before its click listener is attached.
        BtnToEditListenerUtils.getInstance().setBtn(btSure)
                .setBackgroud(R.drawable.blue_51_6dip_bg_bt, R.drawable.blue_8b_6dip_bg_bt)
                .addEditView(etOldPwd).addEditView(etNewPwd).addEditView(etConfirmPwd)
                .build();
        btSure.setOnClickListener(v -> {
            if (!OnclickUtil.isFastClick()) changePwd();
        });
    }

    private void changePwd() {
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        // Only the new password's length is checked, and only after trimming. For example, "
        // 12345 " trims to five characters and is rejected before any request is made.
        if (newPwd.length() < 6) {
            ToastUtil.showShort(mActivity, "新密码不少于6位");
            return;
        }
        // The confirm field is trimmed too, so extra spaces at either end of either field do not
        // cause a mismatch.
        if (!newPwd.equals(etConfirmPwd.getText().toString().trim())) {
            ToastUtil.showShort(mActivity, "两次输入的新密码不一致");
            return;
        }
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        // The old password goes through MapUtils.putPwd while the new one is put as plain
        // "new_pwd". putSign comes last, after every request field is in the map.
        MapUtils.putPwd(map, oldPwd);
        map.put("new_pwd", newPwd);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postDoccenterChangepwd(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<DoccenterChangepwdInfo>(mActivity, "修改密码") {
                    @Override
                    public void onHandleSuccess(DoccenterChangepwdInfo info) {
                        if (info.getCode() == 1) {
                            ToastUtil.showShort(mActivity, "密码修改成功");
                            finish();
                        } else if (info.getCode() == 2) {
                            ToastUtil.showShort(mActivity, "原密码不正确");
                        } else {
                            ToastUtil.showShort(mActivity, info.getMsg());
                        }
                    }
                });
    }
}
