/*
 * Shows one outpatient registration record: initData fetches it by the "rid" intent extra through
 * MZDetailModel and, on success, fills the layout's views. Three fields are set here, and the rest
 * of the view set is handed to SetMZDetailUtils to fill.
 */
package com.ixdarix.doctorend.mvp.function.mz;

import android.widget.TextView;

import com.common.base.BaseObserver;
import com.common.bean.DocregisterRegdetails;
import com.common.model.MZDetailModel;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.util.SetMZDetailUtils;

/**
 * 门诊挂号详情（挂号记录）
 */
public class MZDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mzdetail;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle(R.string.registration_detail);
    }

    @Override
    public void initData() {
        String rid = getIntent().getStringExtra("rid");
        // The rid goes into the request map through MapUtils.getMapWithRid, and the observer is
        // given mActivity as its context.
        new MZDetailModel().getMZDetail(MapUtils.getMapWithRid(rid), new BaseObserver<DocregisterRegdetails>(mActivity) {
            @Override
            public void onHandleSuccess(DocregisterRegdetails regdetails) {
                // This endpoint signals success with code 1; any other code toasts the server
                // message and leaves the views as laid out.
                if (regdetails.getCode() != 1) {
                    ToastUtil.showShort(mActivity, regdetails.getMsg());
                    return;
                }
                DocregisterRegdetails.DataBean data = regdetails.getData();
                tv(R.id.tv_registration_number).setText(data.getRegistration_number());
                tv(R.id.tv_hospital_name).setText(data.getHospital_name());
                // The yuan unit is appended to the amount as returned, e.g. "20" shows as "20元".
                tv(R.id.tv_registration_amount).setText(data.getRegistration_amount() + "元");
                SetMZDetailUtils.setMZDetail(data, tv(R.id.tv_retype_price), tv(R.id.tv_real_name), tv(R.id.tv_disease),
                        tv(R.id.tv_department_name), tv(R.id.tv_true_name), tv(R.id.tv_registration_time), tv(R.id.tv_retype),
                        tv(R.id.tv_registration_stat), findViewById(R.id.ll_evaluate), findViewById(R.id.rb), tv(R.id.tv_remarks));
            }
        });
    }

    /**
     * findViewById's generic return is fixed to TextView here, so each id passed must refer to a
     * TextView or subclass, or the cast fails at runtime.
     */
    private TextView tv(int id) {
        return findViewById(id);
    }
}
