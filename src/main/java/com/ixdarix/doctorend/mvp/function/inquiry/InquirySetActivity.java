/*
 * Shows one patient's inquiry setting: whether inquiries are free or paid, the hint text, and the
 * price. The chat id and name come from the launching intent. The presenter reloads the setting in
 * every onResume, so returning from the modify screen shows fresh values. The result arrives in
 * getInquiryInfoSuccess, which fills the text views and switches the loading layout from loading
 * to content. Tapping modify opens the modify screen with the chat id and "solo"; tapping the rl1
 * row opens the description activity.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.entity.Inquiry;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

public class InquirySetActivity extends BaseMvpActivity<InquirySetContracts.InquirySetView, InquirySetPresenter> implements InquirySetContracts.InquirySetView {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_inquiry_hint)
    TextView tvInquiryHint;
    @BindView(R.id.tv_is_free)
    TextView tvIsFree;
    @BindView(R.id.tv_inquiry_price)
    TextView tvInquiryPrice;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Read from the intent in initView; it stays null when no intent or extra is present, and it
     * is passed on to the presenter as is.
     */
    private String chat_id;

    private String chat_name;

    private InquirySetPresenter inquiryPresenter;

    @Override
    public InquirySetPresenter createPresenter() {
        inquiryPresenter = new InquirySetPresenter(this);
        return inquiryPresenter;
    }

    @Override
    public void initView() {
        // Loading is shown before any fetch starts; only a successful result switches it to
        // content.
        loadingLayout.showLoading();
        Intent intent = getIntent();
        if (intent != null) {
            chat_id = intent.getStringExtra("chat_id");
            chat_name = intent.getStringExtra("chat_name");
        }
        setBackArrow();
        setTitle(R.string.inquiry_set);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in initData, so edits made on the modify screen
        // are picked up on return.
        inquiryPresenter.getInquiryInfo(chat_id);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void networkError() {
        // A network error and a general error place different messages in the same loading layout.
        loadingLayout.showState(getString(R.string.network_error));

    }

    @Override
    public void showError() {
        loadingLayout.showState(getString(R.string.error_text));
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void getInquiryInfoSuccess(Inquiry inquiry) {

        // A free setting hides the hint, and a paid one shows it with the returned text; in both
        // cases the label includes chat_name.
        if (inquiry.isFree()) {
            tvInquiryHint.setVisibility(View.GONE);
            tvIsFree.setText("患者" + chat_name + "当前为免费问诊");
        } else {
            tvInquiryHint.setVisibility(View.VISIBLE);
            tvIsFree.setText("患者" + chat_name + "当前为付费问诊");
            tvInquiryHint.setText(inquiry.getInquiryHint());
        }
        tvInquiryPrice.setText(inquiry.getInquiryPrice());
        loadingLayout.showContent();
        // The ll block stays hidden until the first successful result arrives.
        ll.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquiry_set;
    }


    @OnClick({R.id.tv_modify, R.id.rl1})
    public void onViewClicked(View view) {
        // A single handler serves both clickable views, so it branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_modify:
                ToAnotherActivity.toInquiryModifyActivity(mActivity, chat_id, "solo");
                break;
            case R.id.rl1:
                openActivity(InquiryDescriptionActivity.class);
                break;
            default:
                break;
        }
    }
}
