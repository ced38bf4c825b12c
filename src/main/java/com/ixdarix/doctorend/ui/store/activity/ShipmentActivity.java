/*
 * Records a shipment for one order. initData reads the order number and loads the courier company
 * names, from which it builds an options picker; tapping the goods row opens that picker, and a
 * choice writes the name into tv_select. Submitting checks that a company was chosen and a
 * tracking number entered, then asks for confirmation. On confirm it posts a signed request with
 * the number, company, tracking number and optional remark, and closes the screen when the server
 * answers with code 1.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.bean.CompanyBean;
import com.common.http.ApiService;
import com.common.listener.PickerListener;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.common.utils.PickViewUtils;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ShipmentActivity extends BaseActivity {

    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.et_courier_number)
    EditText et_courier_number;
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * Built by initCustomOptionPicker after a successful company response. Its selection callback
     * writes into tv_select.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Comes from OrderDetailActivity's bundle and is sent back as the order key in the shipment
     * request.
     */
    private String number;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipment;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        if (getIntentBundle()!=null){
            number = getIntentBundle().getString("number");
        }


        // This request carries only the sign, which is computed from the map before the sign
        // itself is added.
        Map<String, String> map = new TreeMap<>();
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.getOrderCompany(map)
                .compose(BaseTransformer.transformer(this.bindToLifecycle()))
                .subscribe(new BaseObserver<CompanyBean>(mActivity) {
                    @Override
                    public void onHandleSuccess(CompanyBean t) {
                        List<String> infoList = new ArrayList<>();
                        // With any other code no picker is built, so tapping the goods row does
                        // nothing.
                        if (t.getCode() == 1){
                            // Names are copied in server order, so picker index i matches data
                            // element i.
                            for (int i = 0; i < t.getData().size(); i++) {
                                infoList.add(t.getData().get(i).getName());
                            }
                            initCustomOptionPicker(infoList);
                        }
                    }
                });


    }

    private void initToolbar(){
        setBackArrow();
        setTitle("订单发货");
    }

    @OnClick({R.id.rl_goods_info, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_goods_info:
                // the picker exists only after the courier list has loaded
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.tv_submit:
                // A pick is detected only by tv_select's text differing from this literal. The
                // picker callback is the only code here that changes tv_select.
                if (tv_select.getText().toString().equals("选择快递")){
                    ToastUtil.showShort(mActivity, "请选择快递公司");
                }else {
                    // Only the tracking number is required; the remark may be empty.
                    if (EmptyUtils.isEmpty(et_courier_number.getText().toString())){
                        ToastUtil.showShort(mActivity, "请填写快递单号");
                    }else {
                        DialogUtil.showReturnTips(mActivity, "",
                                "发货后，订单状态将变为待收货，用户确认收货后，订单将完结",
                                "确定", "取消", new DialogSureCancelListenter() {
                                    @Override
                                    public void onSureListenter() {
                                        // The field values are read when the dialog is confirmed,
                                        // not when submit was tapped.
                                        Map<String, String> map = new TreeMap<>();
                                        map.put("number",number);
                                        map.put("company",tv_select.getText().toString());
                                        map.put("logistics_number",et_courier_number.getText().toString());
                                        // An empty remark is left out of the map, so it is neither
                                        // sent nor signed.
                                        if (EmptyUtils.isNotEmpty(et_remark.getText().toString())){
                                            map.put("remark",et_remark.getText().toString());
                                        }
                                        // sign must be put last because it is computed over the
                                        // entries already in the map.
                                        map.put("sign", Md5Util2.createSign(map));
                                        ApiService.getInstance().api.postOrderShipments(map)
                                                .compose(BaseTransformer.transformer(bindToLifecycle()))
                                                .subscribe(new BaseObserver<BaseBean>(mActivity) {
                                                    @Override
                                                    public void onHandleSuccess(BaseBean t) {
                                                        // On code 1 the screen closes after the message.
                                                        // Otherwise it stays open with the entered values
                                                        // kept for another try.
                                                        if (t.getCode() == 1){
                                                            ToastUtil.showShort(mActivity, t.getMsg());
                                                            finish();
                                                        }else {
                                                            ToastUtil.showShort(mActivity, t.getMsg());
                                                        }
                                                    }
                                                });

                                    }
                                    // Cancel sends nothing.
                                    @Override
                                    public void onCancelListenter() {

                                    }
                                }, false);
                    }
                }
                break;
        }
    }

    /**
     * Builds a picker over list, and options1 indexes into that same list. onSubmit calls
     * returnData, which reports the current selection through onOptionsSelect, and then the picker
     * is closed.
     */
    private void initCustomOptionPicker(List<String> list) {
        PickViewUtils pickViewUtils = new PickViewUtils();
        pvCustomOptions = pickViewUtils.getPickerBuilder(mActivity).build();
        pvCustomOptions.setPicker(list);
        pickViewUtils.setPickerListener(new PickerListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = list.get(options1);
                tv_select.setText(tx);
                // Choosing a company also switches the text to the black_21 colour.
                tv_select.setTextColor(ContextCompat.getColor(mActivity,R.color.black_21));
            }

            @Override
            public void onSubmit() {
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            }

            @Override
            public void onCancel() {
                pvCustomOptions.dismiss();
            }
        });

    }

}
