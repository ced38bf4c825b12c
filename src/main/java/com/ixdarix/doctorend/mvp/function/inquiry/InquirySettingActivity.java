/*
 * Collects inquiry settings for a group of patients and submits them through the presenter. The
 * chosen patient IDs and the price and free-quota values come back from other screens in
 * onActivityResult. They are held in fields until the save button is pressed. onViewClicked opens
 * those screens and, on save, passes every held value to InquirySettingPresenter.saveInquiryInfo.
 * The server reply comes back in saveSuccess.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.BaseBean;
import com.common.global.Constant;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

import java.util.ArrayList;

/**
 * 文件名：InquirySettingActivity
 * 包名：com.ixdarix.doctorend.mvp.function.inquiry
 * 描述：问诊设定，用于设定问诊服务哪些病人可用
 */
public class InquirySettingActivity extends BaseMvpActivity<InquirySettingContracts.InquirySettingView, InquirySettingPresenter> implements InquirySettingContracts.InquirySettingView {
    @BindView(R.id.tv_inquiry)
    TextView tvInquiry;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    /**
     * IDs of the selected patients as returned by the patient picker. The same list is passed back
     * to the picker so it can show the current selection, and saving is refused while it is empty.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Defaults to free until the multi-setting screen returns. The other pricing fields stay 0
     * until then.
     */
    private boolean isFree = true;
    private boolean isRecommendPrice;
    private int price;
    private int price_id;
    private int freeDayNumId;
    private int dayNum;
    private int freeMsgNumId;
    private int msgNum;

    private InquirySettingPresenter inquirySettingPresenter;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setTitle("问诊设定");
        setBackArrow();
    }

    @Override
    public void saveSuccess(BaseBean baseBean) {
        // A code of 1 counts as success and closes the screen. Any other code shows the server
        // message and keeps the screen open so the user can retry.
        if (baseBean.getCode() == 1) {
            ToastUtil.showShort(mActivity, "问诊设定已完成");
            finish();
        } else {
            ToastUtil.showShort(mActivity, baseBean.getMsg());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void networkError() {

    }

    /**
     * Keeps its own reference to the presenter so onViewClicked can call saveInquiryInfo directly.
     */
    @Override
    public InquirySettingPresenter createPresenter() {
        inquirySettingPresenter = new InquirySettingPresenter(InquirySettingActivity.this);
        return inquirySettingPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquiry_setting;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and the result code must both equal the same constant. A result with
        // any other pairing is ignored and leaves the fields unchanged.
        if (requestCode == Constant.SELECT_PATIENT && resultCode == Constant.SELECT_PATIENT) {
            ArrayList<String> list_id = data.getStringArrayListExtra("list_id");
            // Replaces the selection rather than appending to it, so the picker's result is the
            // complete new set. For example, three returned IDs give the text 已选择3位患者.
            this.list.clear();
            this.list.addAll(list_id);
            tvSelect.setText("已选择" + list.size() + "位患者");
        } else if (requestCode == Constant.MULTI_SET && resultCode == Constant.MULTI_SET) {
            // Missing extras fall back to false or 0. If the isFree extra is absent, the screen
            // switches to paid, unlike the field's initial true.
            isFree = data.getBooleanExtra("isFree", false);
            isRecommendPrice = data.getBooleanExtra("isRecommendPrice", false);
            price = data.getIntExtra("price", 0);
            price_id = data.getIntExtra("price_id", 0);
            freeDayNumId = data.getIntExtra("freeDayNumId", 0);
            dayNum = data.getIntExtra("dayNum", 0);
            freeMsgNumId = data.getIntExtra("freeMsgNumId", 0);
            msgNum = data.getIntExtra("msgNum", 0);
            if (isFree) {
                tvInquiry.setText("免费问诊");
            } else {
                tvInquiry.setText("付费问诊");
            }
        }
    }

    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl1:
                ToAnotherActivity.toInquiryModify1Activity(mActivity, "multi");
                break;
            case R.id.rl2:
                ToAnotherActivity.toSelectPatientActivity(mActivity, list);
                break;
            case R.id.rl3:
                openActivity(InquiryDescriptionActivity.class);
                break;
            case R.id.tv_save:
                // Only a patient is required to save; the pricing values may still hold their
                // defaults.
                if (list.size() == 0) {
                    ToastUtil.showShort(mActivity, "未选择患者");
                } else {
                    inquirySettingPresenter.saveInquiryInfo(list, isFree, isRecommendPrice, price, price_id, freeDayNumId, dayNum, freeMsgNumId, msgNum);
                }
                break;
            default:
                break;
        }
    }

}
