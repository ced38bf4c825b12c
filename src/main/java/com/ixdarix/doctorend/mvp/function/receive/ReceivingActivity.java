/*
 * Collects a delivery address for exchanging a goods item, with the logged-in doctor shown as
 * receiver from Constant. Submit checks both address fields, asks for confirmation in a dialog,
 * and only the confirm button sends id, site and address through DoctorModel.exchangeGoods. The
 * goods id comes from the "id" intent extra read in initData.
 */
package com.ixdarix.doctorend.mvp.function.receive;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.common.bean.BaseBean;
import com.common.global.Constant;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.OnclickUtil;

/**
 * 兑换商品的收货地址，收货人为医生本人
 */
public class ReceivingActivity extends BaseActivity {

    private EditText etSite;
    private EditText etAddress;
    /**
     * Starts as "", but initData overwrites it with the extra, which is null when the extra is
     * absent.
     */
    private String id = ""; // 商品 id

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiving;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("收货地址");
        ((TextView) findViewById(R.id.tv_name)).setText("收货人：" + Constant.getDoctorName());
        ((TextView) findViewById(R.id.tv_phone)).setText("联系电话：" + Constant.getDoctorPhone());
        etSite = findViewById(R.id.et_site);
        etAddress = findViewById(R.id.et_address);
        findViewById(R.id.bt_submit).setOnClickListener(v -> {
            // Submits only when isFastClick returns false, so a quick double tap does not open two
            // dialogs.
            if (!OnclickUtil.isFastClick()) submit();
        });
    }

    private void submit() {
        String site = etSite.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Both address fields are required after trimming; either one blank stops here before any
        // dialog.
        if (TextUtils.isEmpty(site) || TextUtils.isEmpty(address)) {
            ToastUtil.showShort(mActivity, "请填写完整的收货地址");
            return;
        }
        // The request goes out only from the confirm button; cancelling does nothing, so the user
        // stays on the form with their input.
        DialogUtil.showReturnTips(mActivity, "", "云医币兑换后不可取消，是否确认兑换", "确认兑换", "暂不兑换", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                // site and address are the values captured at submit time, so edits made while the
                // dialog is open are not sent.
                new DoctorModel().exchangeGoods(id, site, address, new CallBackUtil.getBaseBean() {
                    @Override
                    public void getBase(BaseBean bean) {
                        ToastUtil.showShort(mActivity, bean.getMsg());
                        // The screen closes only on code 200; the server message is toasted in
                        // either case.
                        if (bean.getCode() == 200) finish();
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
            }

            @Override
            public void onCancelListenter() {
            }
        }, false);
    }
}
