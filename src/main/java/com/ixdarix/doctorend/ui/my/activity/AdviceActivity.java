/*
 * Shows a form with a text field and a phone field and, when the submit view is tapped, posts both
 * to the server together with an id read from Hawk and a signature. initView only sets up the
 * toolbar, and initData does nothing. The response message is always shown as a toast, and the
 * screen closes only when the response code is 1, so a failed submit leaves the typed input in
 * place for another try.
 */
package com.ixdarix.doctorend.ui.my.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;

import java.util.Map;
import java.util.TreeMap;

public class AdviceActivity extends BaseActivity {

    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("功能建议");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advice;
    }

    /**
     * Only tv_submit is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // A TreeMap keeps its keys sorted, so createSign reads the entries in key order;
                // sign is put after the call, so it is not part of its own input.
                Map map = new TreeMap<>();
                map.put("id", Hawk.get("did"));
                map.put("text", etText.getText().toString());
                map.put("phone", etPhone.getText().toString());
                map.put("sign", Md5Util2.createSign(map));
                ApiService.getInstance().api.postSuggest(map)
                        .compose(BaseTransformer.transformer(bindToLifecycle()))
                        .subscribe(new BaseObserver<BaseBean>(mActivity) {
                            @Override
                            public void onHandleSuccess(BaseBean bean) {
                                ToastUtil.showShort(mActivity, bean.getMsg());
                                if (bean.getCode() == 1) {
                                    finish();
                                }
                            }
                        });
                break;
        }
    }
}
