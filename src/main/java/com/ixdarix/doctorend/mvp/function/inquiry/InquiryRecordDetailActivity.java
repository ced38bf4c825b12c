/*
 * Shows the details of one paid consultation record. initView reads the record id from the
 * launching intent, and initData shows the loading state and asks the presenter for that record.
 * getInquiryRecordDetailSuccess fills the fields, chooses which rows are visible from the record's
 * state and stores the record number. A tap on the execute text opens a web page built from that
 * number, so it relies on the detail having arrived. Load and network errors are shown through the
 * loading layout.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.entity.InquiryRecord;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.util.CalculateUtils;

public class InquiryRecordDetailActivity extends BaseMvpActivity<InquiryRecordDetailContracts.InquiryRecordDetailView, InquiryRecordDetailPresenter> implements InquiryRecordDetailContracts.InquiryRecordDetailView {
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_treatment)
    TextView tvTreatment;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_time_lint)
    TextView tv_end_time_lint;
    @BindView(R.id.tv_accept_time)
    TextView tvAcceptTime;
    @BindView(R.id.tv_numbers)
    TextView tvNumbers;
    @BindView(R.id.tv_execute)
    TextView tvExecute;
    @BindView(R.id.tv_evaluate_content)
    TextView tv_evaluate_content;
    @BindView(R.id.rl_accept_time)
    RelativeLayout rlAcceptTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.rl_duration)
    RelativeLayout rlDuration;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * initData calls the presenter through this field, so it relies on createPresenter having run
     * first.
     */
    private InquiryRecordDetailPresenter inquiryRecordDetailPresenter;
    /**
     * id comes from the inquiry_id intent extra; number stays null until a detail has been
     * delivered.
     */
    private String id, number;

    @Override
    public InquiryRecordDetailPresenter createPresenter() {
        inquiryRecordDetailPresenter = new InquiryRecordDetailPresenter(this);
        return inquiryRecordDetailPresenter;
    }

    @Override
    public void getInquiryRecordDetailSuccess(InquiryRecord.PayRecord inquiryRecordInfo) {
        // The state text is first mapped to a code: 0 not yet accepted, 1 in progress, 2 ended, 3
        // withdrawn. Any other text keeps -1, which matches no case below and leaves the rows'
        // visibility unchanged.
        int type = -1;
        switch (inquiryRecordInfo.getState()) {
            case "未接诊":
                type = 0;
                break;
            case "问诊中":
                type = 1;
                break;
            case "问诊结束":
                type = 2;
                break;
            case "已退诊":
                type = 3;
                break;
            default:
                break;
        }
        // Every case sets all six optional rows, with case 3 doing so after its inner branch, so a
        // repeated delivery cannot leave rows from an earlier state visible.
        switch (type) {
            case 0:
                rlAcceptTime.setVisibility(View.GONE);
                rlEndTime.setVisibility(View.GONE);
                rlDuration.setVisibility(View.GONE);
                tvExecute.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                break;
            case 1:
                rlAcceptTime.setVisibility(View.VISIBLE);
                rlEndTime.setVisibility(View.GONE);
                rlDuration.setVisibility(View.GONE);
                tvExecute.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                break;
            case 2:
                rlAcceptTime.setVisibility(View.VISIBLE);
                rlEndTime.setVisibility(View.VISIBLE);
                rlDuration.setVisibility(View.VISIBLE);
                rl.setVisibility(View.VISIBLE);
                tvExecute.setVisibility(View.VISIBLE);
                // The rating section appears only for an ended record that the patient has
                // evaluated. CalculateUtils turns the score into a star count before it reaches
                // the RatingBar.
                if (inquiryRecordInfo.isEvaluate()) {
                    ll3.setVisibility(View.VISIBLE);
                    ratingBar.setRating(CalculateUtils.getStarNum(inquiryRecordInfo.getEvaluate_score()));
                    tv_evaluate_content.setText(inquiryRecordInfo.getEvaluate_content());
                } else {
                    ll3.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Only a withdrawal started by the doctor shows the accept and end times, with the
                // end-time label renamed to the doctor's withdrawal time; any other reason hides
                // all timing rows.
                if (inquiryRecordInfo.getState_reason().equals("医生主动退诊")){
                    rlAcceptTime.setVisibility(View.VISIBLE);
                    rlEndTime.setVisibility(View.VISIBLE);
                    rlDuration.setVisibility(View.GONE);
                    tvExecute.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.VISIBLE);
                    tv_end_time_lint.setText("医生退诊时间");
                    tvEndTime.setText(inquiryRecordInfo.getEnd_time());
                } else {
                    rlAcceptTime.setVisibility(View.GONE);
                    rlEndTime.setVisibility(View.GONE);
                    rlDuration.setVisibility(View.GONE);
                    tvExecute.setVisibility(View.GONE);
                    rl.setVisibility(View.GONE);
                }
                ll3.setVisibility(View.GONE);
                break;
        }
        tvNumbers.setText(inquiryRecordInfo.getNumbers());
        tvTime.setText(inquiryRecordInfo.getTime());

        // A withdrawn record shows its reason after the state, for example the withdrawn state
        // text, then a space, then the reason.
        if (inquiryRecordInfo.getState().equals("已退诊")) {
            tvState.setText(String.format("%s %s", inquiryRecordInfo.getState(), inquiryRecordInfo.getState_reason()));
        } else {
            tvState.setText(inquiryRecordInfo.getState());
        }
        tvAcceptTime.setText(inquiryRecordInfo.getAccept_time());
        tvEndTime.setText(inquiryRecordInfo.getEnd_time());
        tvDuration.setText(inquiryRecordInfo.getDuration());
        tvName.setText(inquiryRecordInfo.getName());
        tvTreatment.setText(inquiryRecordInfo.getTreatment());
        tvRelation.setText(inquiryRecordInfo.getRelation());
        tvPaymentAmount.setText(inquiryRecordInfo.getPayment_amount());
        // The content and both main sections are revealed only after every field has been set.
        loadingLayout.showContent();
        ll1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.VISIBLE);
        // Saved for the web link that the execute text opens.
        number = inquiryRecordInfo.getNumber();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {
        SetAttributeUtils.setLoadingLayoutError(loadingLayout, mActivity);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void networkError() {
        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout, mActivity);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("问诊记录");
        // The execute label is set once here, and its visibility is later chosen by the record's
        // state.
        tvExecute.setText("查看问诊记录");
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent, id stays null and is still passed to the presenter in initData.
            id = intent.getStringExtra("inquiry_id");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquiry_record_detail;
    }

    @Override
    public void initData() {
        loadingLayout.showLoading();
        inquiryRecordDetailPresenter.getInquiryRecordDetail(id);
    }

    /**
     * Appends the stored record number to the web address and opens it in the web screen, titled
     * like the record list.
     */
    @OnClick(R.id.tv_execute)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_execute) {
            ToAnotherActivity.toWebActivity(mActivity, "https://www.clinic-app.example/wechat/userPayHistoryInfo?number=" + number, "付费问诊记录");

        }
    }
}
