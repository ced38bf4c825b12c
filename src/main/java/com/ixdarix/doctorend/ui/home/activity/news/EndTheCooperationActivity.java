/*
 * Lets the user end a cooperation identified by an id from the launching intent. The submit click
 * checks that a reason was typed and asks for confirmation in a dialog. Only on confirm does it
 * post the id and reason with a sign, then it shows the server message and closes the screen.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.DialogUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * 终止合作
 */
public class EndTheCooperationActivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et;
    private String id;

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        // Assumes the activity was started with an intent bundle; the id read here is sent
        // unchanged in the request.
        id = getIntentBundle().getString("id");
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("终止合作");
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit) {
            // An empty reason stops here with a toast, before any dialog or request.
            if (EmptyUtils.isEmpty(et.getText().toString())) {
                ToastUtil.showShort(mActivity, "请填写合作终止原因");
                return;
            }
            // Nothing is sent until the user confirms; cancelling does nothing and leaves the
            // typed reason in place.
            DialogUtil.showReturnTips(this, "", "是否终止合作", "确定", "取消", new DialogSureCancelListenter() {
                @Override
                public void onSureListenter() {
                    // The sign entry is put last, so the map handed to createSign holds just id
                    // and reason, in the TreeMap's sorted key order.
                    Map<String, String> map = new TreeMap<>();
                    map.put("id", id);
                    map.put("reason", et.getText().toString());
                    map.put("sign", Md5Util2.createSign(map));
                    ApiService.getInstance().api.postTerminateCooperation(map)
                            .compose(BaseTransformer.transformer(bindToLifecycle()))
                            .subscribe(new BaseObserver<BaseBean>(mActivity) {
                                @Override
                                public void onHandleSuccess(BaseBean baseBean) {
                                    // The screen closes only from this success path, after showing
                                    // the message the server returned.
                                    ToastUtil.showShort(mActivity, baseBean.getMsg());
                                    finish();
                                }
                            });
                }

                @Override
                public void onCancelListenter() {

                }
            }, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_end_the_cooperation;
    }
}
