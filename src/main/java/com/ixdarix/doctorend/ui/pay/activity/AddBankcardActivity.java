/*
 * Lets a doctor enter a bank card number, looks up the card's bank once the first nine digits are
 * present, and moves on to the next binding screen after the server accepts the full number. The
 * text watcher sends the lookup request and stores the returned mark field. The next button reads
 * that mark to decide whether to submit the full number. Both requests build a sorted parameter
 * map, add a sign computed from it, and handle the reply on the main thread.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.OrderPhonecardInfo;
import com.common.bean.OrderSupcardInfo;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.util.BtnToEditListenerUtils;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.OnclickUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class AddBankcardActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.et_name)
    TextInputEditText etName;
    @BindView(R.id.et_card)
    TextInputEditText etCard;
    @BindView(R.id.iv_cardimg)
    ImageView ivCardimg;
    @BindView(R.id.tv_cardname)
    TextView tvCardname;
    @BindView(R.id.ll_card)
    LinearLayout llCard;

    /**
     * Set to the current instance in initData and never cleared here, so it holds the last
     * activity that ran initData.
     */
    public static AddBankcardActivity intance;
    /**
     * Zero until a lookup reply sets it; the next button only submits when it equals 1.
     */
    private int mark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bankcard;
    }

    @Override
    public void initView() {
        initToolbar();
        initTextView();
        initEdittext();
        initButton();
        etName.setText(Constant.getDoctorName());
    }

    private void initEdittext() {
        etCard.addTextChangedListener(new TextWatcher() {
            // Lengths are captured before and during the edit so afterTextChanged can tell how the
            // character count moved.
            private int length;
            private int prevLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                prevLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                length = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup runs when the text is exactly 9 characters, or when one edit jumps
                // from under 9 to over 9. For example, pasting 16 digits into an empty field gives
                // prevLength 0 and length 16. Typing a 10th digit (prevLength 9, length 10) sends
                // no new request, so the bank already shown stays.
                if (length == 9 || (length > 9 && prevLength < 9)) {
                    llCard.setVisibility(View.VISIBLE);
                    Map<String, String> map = new TreeMap<>();
                    // Only the first nine characters are sent, so later digits never change the
                    // lookup.
                    map.put("cnumber", String.valueOf(s.subSequence(0, 9)));
                    // The TreeMap keeps keys sorted, and the sign is computed while the map holds
                    // only cnumber, before the sign entry itself is added.
                    String sign = Md5Util2.createSign(map);
                    map.put("sign", sign);
                    ApiService.getInstance().api.postOrderSupcard(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribe(new Observer<OrderSupcardInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(OrderSupcardInfo supcardInfo) {
                                    Logger.e("绑卡银行信息第一步" + supcardInfo.toString());
                                    // Code 1 means the bank was found, and its logo, name and
                                    // state fill the card panel.
                                    if (supcardInfo.getCode() == 1) {
                                        OrderSupcardInfo.DataBean data = supcardInfo.getData();
                                        String img = data.getImg();
                                        String name = data.getName();
                                        String state = data.getState();
                                        String url = "https://www.clinic-host.example/" + img;
                                        GlideUtils.loadImage(mActivity, url, ivCardimg);
                                        tvCardname.setText(name + state);
                                        mark = data.getMark();//为1 的时候支持添加银行卡
                                    } else {
                                        mark = 0;
                                        llCard.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else if (length < 9) {
                    // Dropping below nine characters hides the panel without sending a request.
                    llCard.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initButton() {
        // Registers the next button and both inputs with the helper, passing the two colors it
        // uses for the button background.
        BtnToEditListenerUtils.getInstance()
                .setBtn(btNext).setBackgroud(R.color.blue_51, R.color.blue_89)
                .addEditView(etName).addEditView(etCard).build();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("添加银行卡");
        setMainTitleRightText("合作银行", new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                // The right-hand toolbar text opens the screen listing banks.
                openActivity(SelectYinhangCardActivty.class);
            }
        });
    }

    private void initTextView() {
        String mString = "请添加账户本人银行卡";
        SpannableString spannableString = new SpannableString(mString);
        // For the 10-character prompt the span runs from index 3 to 7, coloring the four
        // characters in the middle. Changing the text means recomputing these offsets.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#148DFF")),
                spannableString.length() - 7, spannableString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);
    }

    @Override
    public void initData() {
        intance = this;
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked(View view) {
        // Ignores taps that come too soon after a previous one, as judged by the helper.
        if (OnclickUtil.isFastClick())
            return;
        if (view.getId() == R.id.bt_next) {
            // mark comes from the last lookup reply; with no successful lookup it is still 0 and
            // only the toast shows.
            if (mark == 1) {
                addBankcard();
            } else {
                ToastUtil.showShort(mActivity,"该银行不支持，请查看合作银行");
            }
        }
    }

    private void addBankcard() {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String card = etCard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(mActivity, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            ToastUtil.showShort(mActivity, "银行卡号不能为空");
            return;
        }
        Map<String, String> map = new TreeMap<>();
        // Unlike the lookup, this request sends the whole card number, signed the same way.
        map.put("cnumber", card);
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        ApiService.getInstance().api.postOrderPhonecard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<OrderPhonecardInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderPhonecardInfo orderPhonecardInfo) {
                        Logger.e("绑定银行卡第二步" + orderPhonecardInfo.toString());
                        // On code 1, the bank name and number returned by the server, not the
                        // typed text, are passed on under the keys cardname and card.
                        if(orderPhonecardInfo.getCode() == 1){
                            Bundle bundle = new Bundle();
                            bundle.putString("cardname",orderPhonecardInfo.getData().getName());
                            bundle.putString("card",orderPhonecardInfo.getData().getNumberu());
                            openActivityWithBundle(AddBankcard2Activity.class,bundle);
                        }else {
                            ToastUtil.showShort(mActivity,"请认真填写信息");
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
