/*
 * Second step of adding a bank card. It shows the cardholder name and card number that arrive in
 * the launch bundle, collects a phone number, and posts a signed add-card request. The activity
 * stores itself in a static field so that AddBankcard3Activity can finish it later. The response
 * code decides what happens next. Codes 1 and 200 open the SMS verification screen. Code 111
 * closes this screen as already bound. Codes 146, 119 and 0 show an error toast. When the flow
 * moves on or the card is bound, the first step's published instance is finished as well.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DocbankAddbankcardInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.util.BtnToEditListenerUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class AddBankcard2Activity extends BaseActivity {

    /**
     * Set in initData. AddBankcard3Activity reads it to finish this screen after the card is
     * bound. It stays null until initData runs.
     */
    public static AddBankcard2Activity intance;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_cardname)
    TextInputEditText etCardname;
    @BindView(R.id.et_card)
    TextInputEditText etCard;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.bt_next)
    Button btNext;
    private String cardname;
    /**
     * Card number exactly as it came in the bundle. The request sends this value, not the current
     * text of etCard, so edits made in that field are not submitted.
     */
    private String card;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bankcard2;
    }

    @Override
    public void initView() {
        initToolbar();
        initTextView();
        initButton();
    }

    private void initButton() {
        // Hands the next button, its two background colors and all three inputs to the shared
        // helper, so the button's look follows what has been typed into those fields.
        BtnToEditListenerUtils.getInstance()
                .setBtn(btNext)
                .setBackgroud(R.color.blue_51, R.color.blue_89)
                .addEditView(etCard)
                .addEditView(etCardname)
                .addEditView(etPhone)
                .build();
    }

    private void initTextView() {
        SpannableString ss = new SpannableString("请添加账户本人银行卡");
        // The string has 10 characters, so the span runs from 10 - 7 = 3 to 10 - 3 = 7 and colors
        // the four characters at indices 3 to 6.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#148DFF")), ss.length() - 7, ss.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(ss);
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("添加银行卡");
    }

    @Override
    public void initData() {
        intance = this;
        initGetIntent();
    }

    private void initGetIntent() {
        // With no bundle, both fields stay empty and card stays null, and that null is what the
        // request later sends as cnumber.
        if (getIntentBundle() != null) {
            cardname = getIntentBundle().getString("cardname");
            card = getIntentBundle().getString("card");
            etCardname.setText(cardname);
            etCard.setText(card);
        }
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        String phone = etPhone.getText().toString().trim();
        // If the helper rejects the phone, no request is made.
        if (SetAttributeUtils.isEmptyPhone(mActivity, phone)) {
            return;
        }
        // The TreeMap sorts keys as cnumber, id, tel, so createSign always sees the fields in the
        // same order. sign is put in afterwards, so it is not part of its own input.
        Map map = new TreeMap<>();
        // Concatenating with an empty string turns a missing stored "did" into the text "null"
        // rather than a null value.
        map.put("id", "" + Hawk.get("did"));
        map.put("cnumber", card);
        map.put("tel", phone);
        map.put("sign", Md5Util2.createSign(map));
        // The request runs on the io scheduler and its callbacks come back on the main thread,
        // where the toasts and navigation below touch views.
        ApiService.getInstance().api.postDocbankAddbankcard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocbankAddbankcardInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DocbankAddbankcardInfo docbankAddbankcardInfo) {
                        Logger.e("绑卡银行信息第三步" + docbankAddbankcardInfo.toString());
                        // Code 1 means the SMS was sent. Step three gets merchantFlowId, the
                        // unmasked phone and type "1", and that type makes it request a
                        // verification code as soon as it opens. Any code not handled in this
                        // chain produces no feedback.
                        if (docbankAddbankcardInfo.getCode() == 1) {
                            ToastUtil.showShort(mActivity, "短信发送成功");
                            Bundle bundle = new Bundle();
                            bundle.putString("merchantFlowId", "" + docbankAddbankcardInfo.getData().getMerchantFlowId());
                            bundle.putString("phone", "" + phone);
                            //发送短信
                            bundle.putString("type", "1");
                            if (AddBankcardActivity.intance != null) {
                                AddBankcardActivity.intance.finish();
                            }
                            startAct(AddBankcard3Activity.class, true, bundle);
                            //绑卡成功
                        } else if (docbankAddbankcardInfo.getCode() == 111) {
                            ToastUtil.showShort(mActivity, "绑卡成功");
                            finish();
                            if (AddBankcardActivity.intance != null) {
                                AddBankcardActivity.intance.finish();
                            }
                        } else if (docbankAddbankcardInfo.getCode() == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putString("merchantFlowId", "" + docbankAddbankcardInfo.getData().getMerchantFlowId());
                            bundle.putString("phone", "" + phone);
                            bundle.putString("type", "200");
                            if (AddBankcardActivity.intance != null) {
                                AddBankcardActivity.intance.finish();
                            }
                            startAct(AddBankcard3Activity.class, true, bundle);
                            //手机号和绑定的银行卡信息不匹配
                        } else if (docbankAddbankcardInfo.getCode() == 146) {
                            ToastUtil.showShort(mActivity, "手机号和绑定的银行卡信息不匹配");
                            //该卡号已经绑定
                        } else if (docbankAddbankcardInfo.getCode() == 119) {
                            ToastUtil.showShort(mActivity, "该卡号已经绑定");
                            //手机号错误
                        } else if (docbankAddbankcardInfo.getCode() == 0) {
                            ToastUtil.showShort(mActivity, "请输入正确的手机号码");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
