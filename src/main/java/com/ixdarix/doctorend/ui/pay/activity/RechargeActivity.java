/*
 * Runs the recharge screen. The amount field is filtered and checked against a min/max range that
 * is loaded once from the server, and each resume loads the first bound bank card as the default
 * payment target. Picking an option in the payment dialog sets cardId and switches between the
 * bank-card row and the alternate row. On next, cardId chooses the request: "1" and "2" create an
 * order through postOrderRecharge, with "2" following up through postWechatUnifiedorder. Any other
 * value goes as a card id to postOrderRecmoney, whose SMS dialog and code check lead to
 * PayMoneySuccendActivity. The fields cardId, cardnamenumber, banktel, min and max are shared by
 * the network callbacks and the click handlers, all of which run on the main thread.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DocbankMybankcardInfo;
import com.common.bean.OrderCheckcodeInfo;
import com.common.bean.OrderGetchargeInfo;
import com.common.bean.OrderPaysmsInfo;
import com.common.bean.OrderRechargeInfo;
import com.common.bean.OrderRecmoneyInfo;
import com.common.bean.WechatUnifiedorder_Info;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.pay.CashierInputFilter;
import com.ixdarix.doctorend.util.BtnToEditListenerUtils;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.OnClickFlagUtil;
import com.ixdarix.doctorend.util.OnclickUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.TreeMap;

/**
 * description:充值
 */
public class RechargeActivity extends BaseActivity {


    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_cardtype_name)
    TextView tvCardtypeName;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.ll_xzyh)
    LinearLayout llXzyh;
    @BindView(R.id.ll_bankname)
    LinearLayout llBankname;
    @BindView(R.id.tv_moneymessage)
    TextView tvMoneymessage;

    @BindView(R.id.iv_wxzfb)
    ImageView ivWxzfb;
    @BindView(R.id.tv_wxzfb)
    TextView tvWxzfb;
    @BindView(R.id.ll_wxzfbpay)
    LinearLayout llWxzfbpay;
    /**
     * Holds only the most recently started countdown; each new start replaces the reference, and
     * onDestroy cancels whichever timer is stored here.
     */
    private TimeCount timeCount;
    /**
     * Character count of the amount field, refreshed on every text change before the range check.
     */
    private int length;
    /**
     * Null until the first card loads or the user picks an option. "1", "2" or any other id then
     * decides which request next sends, and an empty value stops next with a toast.
     */
    private String cardId = null;
    /**
     * Label of the chosen payment target, either "bank(尾数digits)" from the card load or the
     * dialog's bank text, handed to the success screen.
     */
    private String cardnamenumber;
    /**
     * min and max stay 0 until initS receives code 1. With both at 0, any positive amount hits the
     * upper-limit branch and shows the max message.
     */
    private float min;
    private float max;
    /**
     * Phone line shown in the SMS dialog. The card load stores it with a leading sentence, while a
     * dialog pick stores the raw tel value.
     */
    private String banktel;

    @Override
    public void initView() {
        initToolbar();
        initEdittext();
        initButton();
    }

    /**
     * 按钮
     */
    private void initButton() {
        BtnToEditListenerUtils.getInstance().setBtn(btNext).setBackgroud(R.color.blue_51, R.color.blue_89).addEditView(etMoney).build();
    }

    private void initEdittext() {
        // setFilters replaces any filters already on etMoney with the single CashierInputFilter,
        // so every edit passes through it before onTextChanged sees the text.
        InputFilter[] filters = {new CashierInputFilter()};
        etMoney.setFilters(filters);

        etMoney.addTextChangedListener(new TextWatcher() {
            private String moneyString;
            private float moneyFloat;
            DecimalFormat decimalFormat=new DecimalFormat("0.00");
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {

                // length is stored on the activity before the check, so the latest count stays
                // available after the callback ends.
                length = charSequence.length();
                if (length != 0) {
                    moneyString = String.valueOf(charSequence);
                    // Parses the field and compares it against the loaded range. With min 10 and
                    // max 5000, typing "5" shows "充值最小金额 10.0元", because float concatenation
                    // prints "10.0"; "6000" shows the max message and "100" hides the message.
                    moneyFloat=Float.valueOf(moneyString);
                    if (moneyFloat < min) {
                        tvMoneymessage.setVisibility(View.VISIBLE);
                        tvMoneymessage.setText("充值最小金额 " + min + "元");
                    } else if (moneyFloat > max) {
                        tvMoneymessage.setVisibility(View.VISIBLE);
                        tvMoneymessage.setText("充值最大金额 " + max + "元");
                    } else {
                        tvMoneymessage.setVisibility(View.GONE);
                    }
                } else {
                    // An empty field hides the message rather than reporting a value below the
                    // minimum.
                    tvMoneymessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("充值");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData() {
        // Loads the allowed amount range once per activity creation; the default card is fetched
        // separately in onResume.
        initS();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the first card is fetched again each time the screen returns,
        // replacing cardId, cardnamenumber and banktel whenever a card comes back.
        initPostDocbankMybankcard();

    }

    /**
     * 获取充值范围范围
     */
    private void initS() {
        // TreeMap keeps the keys sorted, and the sign is computed from the map before the "sign"
        // key itself is added.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("type_user", "2");
        paramMap.put("sign", Md5Util2.createSign(paramMap));
        ApiService.getInstance().api.postOrderGetcharge(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<OrderGetchargeInfo>() {
                    @Override
                    public void onNext(OrderGetchargeInfo orderGetchargeInfo) {
                        Logger.e("充值提示" + orderGetchargeInfo.toString());
                        // Only code 1 updates the range; any other code, and any error (onError is
                        // empty), leaves the previous values, which start at 0.
                        if (orderGetchargeInfo.getCode() == 1) {
                            OrderGetchargeInfo.DataBean data = orderGetchargeInfo.getData();
                            max = data.getMax();
                            min = data.getMin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    /**
     * 查询第一张银行卡
     */
    private void initPostDocbankMybankcard() {
        TreeMap<String, String> paramMap = new TreeMap<>();
        // String concatenation turns a missing Hawk entry into the text "null", so the request is
        // still sent.
        paramMap.put("id", "" + Hawk.get("did"));
        paramMap.put("sign", Md5Util2.createSign(paramMap));
        ApiService.getInstance().api.postDocbankMybankcard(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocbankMybankcardInfo>() {
                    @Override
                    public void onNext(DocbankMybankcardInfo docbankMybankcardInfo) {
                        Logger.e("我的银行卡列表" + docbankMybankcardInfo.toString());
                        // Requires code 1 and a non-empty list, and only the first entry is used
                        // as the default card.
                        if (docbankMybankcardInfo.getCode() == 1 && EmptyUtils.isNotEmpty(docbankMybankcardInfo.getData())) {
                            DocbankMybankcardInfo.DataBean dataBean = docbankMybankcardInfo.getData().get(0);
                            if (dataBean != null) {
                                tvCardtypeName.setText(dataBean.getBank_name() + "(尾数" + dataBean.getNumberu() + ")");
                                ivImg.setVisibility(View.GONE);
                                cardnamenumber = dataBean.getBank_name() + "(尾数" + dataBean.getNumberu() + ")";
                                // The bindid becomes cardId, so next later sends it through the
                                // switch below and, in the default branch, as the cardid
                                // parameter.
                                cardId = dataBean.getBindid()+"";
                                // Prefixes the card's phone number with a sentence, so the SMS
                                // dialog can show it as is.
                                banktel="验证码已发送手机号"+dataBean.getBanktel();
                            }
                        } else {
                            // An error code or an empty list shows the arrow image and hides the
                            // card name; cardId keeps its earlier value, which is null on the
                            // first load.
                            ivImg.setVisibility(View.VISIBLE);
                            tvCardtypeName.setVisibility(View.GONE);
                            ivImg.setImageResource(R.mipmap.icon_xyjt);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * All three clickable views arrive here through the view binding.
     */
    @OnClick({R.id.bt_next, R.id.ll_xzyh, R.id.ll_wxzfbpay})
    public void onViewClicked(View view) {
        // Two separate fast-click guards run in turn; if either reports a fast click, the click is
        // dropped before any dialog or request starts.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_next:
                //下一步
                String moneyText = etMoney.getText().toString().trim();
                // Covers both a null cardId, before any card or option exists, and an empty one.
                if (TextUtils.isEmpty(cardId)) {
                    ToastUtil.showShort(mActivity,"请选择充值方式");
                    return;
                }
                // String switch on the selected id. "1" and "2" take the order branches, and every
                // other value is treated as a bank card id.
                switch (cardId) {
                    case "1":
                        // Builds the signed order request from the user id, utype, amount and
                        // sign.
                        TreeMap<String, String> paramAlipay = new TreeMap<>();
                        paramAlipay.put("id", "" + Hawk.get("did"));
                        paramAlipay.put("utype", "2");
                        paramAlipay.put("money", "" + moneyText);
                        paramAlipay.put("sign", Md5Util2.createSign(paramAlipay));
                        ApiService.getInstance().api.postOrderRecharge(paramAlipay)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io())
                                .subscribe(new Observer<OrderRechargeInfo>() {
                                    @Override
                                    public void onNext(OrderRechargeInfo orderrechargeInfo) {
                                        Logger.e("充值 暂时有支付宝" + orderrechargeInfo.toString());
                                        // On code 1 only the order code is read; any other code
                                        // shows the "交易失败" toast.
                                        if (orderrechargeInfo.getCode() == 1) {
                                            orderrechargeInfo.getData().getOrder_code();
                                        } else {
                                            ToastUtil.showShort(mActivity, "交易失败");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }
                                });

                        break;
                    case "2":
                        // Sends the same order request as the "1" branch, and on success chains a
                        // second call with the returned order code.
                        TreeMap<String, String> paramWechat = new TreeMap<>();
                        paramWechat.put("id", "" + Hawk.get("did"));
                        paramWechat.put("utype", "2");
                        paramWechat.put("money", "" + moneyText);
                        paramWechat.put("sign", Md5Util2.createSign(paramWechat));
                        ApiService.getInstance().api.postOrderRecharge(paramWechat)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io())
                                .subscribe(new Observer<OrderRechargeInfo>() {
                                    @Override
                                    public void onNext(OrderRechargeInfo orderrechargeInfo) {
                                        Logger.e("充值 暂时有微信" + orderrechargeInfo.toString());
                                        if (orderrechargeInfo.getCode() == 1) {
                                            String order_code = orderrechargeInfo.getData().getOrder_code();
                                            // This map shadows the outer paramWechat and carries
                                            // only order_code and its sign.
                                            TreeMap<String, String> paramWechat = new TreeMap<>();
                                            paramWechat.put("order_code", order_code);
                                            paramWechat.put("sign", Md5Util2.createSign(paramWechat));
                                            ApiService.getInstance().api.postWechatUnifiedorder(paramWechat)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .unsubscribeOn(Schedulers.io())
                                                    .subscribe(new Observer<WechatUnifiedorder_Info>() {
                                                        @Override
                                                        public void onNext(WechatUnifiedorder_Info wechatUnifiedorderInfo) {
                                                            Logger.e("  微信返回值" + wechatUnifiedorderInfo.toString());
                                                            // The unified-order response is logged and its code
                                                            // is read, and errors are only printed.
                                                            wechatUnifiedorderInfo.getCode();
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            e.printStackTrace();
                                                        }

                                                        @Override
                                                        public void onComplete() {

                                                        }

                                                        @Override
                                                        public void onSubscribe(Disposable d) {

                                                        }
                                                    });
                                        } else {
                                            ToastUtil.showShort(mActivity, "交易失败");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }
                                });

                        break;
                    default:
                        // Bank-card path: the request also carries cardId as cardid and uses
                        // type_user instead of utype.
                        TreeMap<String, String> paramDocbankRecmoney = new TreeMap<>();
                        paramDocbankRecmoney.put("id", "" + Hawk.get("did"));
                        paramDocbankRecmoney.put("type_user", "2");
                        paramDocbankRecmoney.put("money", "" + moneyText);
                        paramDocbankRecmoney.put("cardid", "" + cardId);
                        paramDocbankRecmoney.put("sign", Md5Util2.createSign(paramDocbankRecmoney));
                        ApiService.getInstance().api.postOrderRecmoney(paramDocbankRecmoney)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io())
                                .subscribe(new Observer<OrderRecmoneyInfo>() {
                                    @Override
                                    public void onNext(OrderRecmoneyInfo orderRecmoneyInfo) {
                                        Logger.e("充值 银行" + orderRecmoneyInfo.toString());
                                        if (orderRecmoneyInfo.getCode() == 1) {
                                            // orderCode and token are captured by the dialog
                                            // callbacks below; the resend needs the token, and the
                                            // code check needs both.
                                            String orderCode = orderRecmoneyInfo.getData().getOrder_code();//返回订单号
                                            String token = orderRecmoneyInfo.getData().getToken();
                                            // The dialog reports back through this listener.
                                            // onTextPhone fills the phone line and starts a
                                            // countdown, sendSms asks for a new code, and onClick
                                            // checks the code the user entered.
                                            DialogUtil.showPhoneSmsDialog(mActivity, new DialogUtil.RechargeListenter() {
                                                @Override
                                                public void sendSms(TextView tv_sms) {
                                                    //jiekou23
                                                    TreeMap<String, String> paramOrderPaysms = new TreeMap<>();
                                                    // A resend is signed over the token alone.
                                                    paramOrderPaysms.put("token", token);
                                                    paramOrderPaysms.put("sign", Md5Util2.createSign(paramOrderPaysms));
                                                    ApiService.getInstance().api.postOrderPaysms(paramOrderPaysms)
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .unsubscribeOn(Schedulers.io())
                                                            .subscribe(new Observer<OrderPaysmsInfo>() {
                                                                @Override
                                                                public void onNext(OrderPaysmsInfo orderPaysmsInfo) {
                                                                    Logger.e("接口23：重发支付短信" + orderPaysmsInfo.toString());
                                                                    if (orderPaysmsInfo.getCode()==1){
                                                                        ToastUtil.showShort(mActivity,"获取验证码");
                                                                        // A successful resend starts a fresh 60000 ms
                                                                        // countdown with 1000 ms ticks on the dialog's SMS
                                                                        // view and stores it in timeCount; a failure shows
                                                                        // the server message instead.
                                                                        timeCount = new TimeCount(60000, 1000, tv_sms);
                                                                        timeCount.start();
                                                                    }else{
                                                                        ToastUtil.showShort(mActivity,orderPaysmsInfo.getMsg());
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {

                                                                }

                                                                @Override
                                                                public void onComplete() {

                                                                }

                                                                @Override
                                                                public void onSubscribe(Disposable d) {

                                                                }
                                                            });
                                                }

                                                @Override
                                                public void onTextPhone(TextView tv_phone,TextView tv_sms) {
                                                    // Shows banktel as stored, either with the sentence
                                                    // prefix from the card load or as the raw tel from a
                                                    // dialog pick.
                                                    tv_phone.setText(banktel);
                                                    // Starts the countdown as soon as the dialog hands
                                                    // over its views, before the user asks for any
                                                    // resend.
                                                    timeCount = new TimeCount(60000, 1000, tv_sms);
                                                    timeCount.start();

                                                }

                                                @Override
                                                public void postHttp() {
                                                }

                                                @Override
                                                public void onClick(String phoneTextCode, AlertDialog alertDialog) {
                                                    //jiekou22
                                                    TreeMap<String, String> paramOrderCheckcode = new TreeMap<>();
                                                    // The code check sends the token, the typed code and
                                                    // the order code together, each as a string.
                                                    paramOrderCheckcode.put("token", token);
                                                    paramOrderCheckcode.put("code", "" + phoneTextCode);
                                                    paramOrderCheckcode.put("order_code", orderCode);
                                                    paramOrderCheckcode.put("sign", Md5Util2.createSign(paramOrderCheckcode));
                                                    ApiService.getInstance().api.postOrderCheckcode(paramOrderCheckcode)
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .unsubscribeOn(Schedulers.io())
                                                            .subscribe(new Observer<OrderCheckcodeInfo>() {
                                                                @Override
                                                                public void onNext(OrderCheckcodeInfo orderCheckcodeInfo) {
                                                                    Logger.e("接口22：验证支付短信（ggk" + orderCheckcodeInfo.toString());
                                                                    // Code 1 opens the success screen with the amount
                                                                    // and card label, then dismisses the dialog; any
                                                                    // other code shows the server message and leaves the
                                                                    // dialog open for another try.
                                                                    if (orderCheckcodeInfo.getCode() == 1) {
                                                                        //验证成功
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putString("money", moneyText);
                                                                        bundle.putString("cardnamenumber", cardnamenumber);
                                                                        startAct(PayMoneySuccendActivity.class, true, bundle);
                                                                        alertDialog.dismiss();
                                                                    } else {
                                                                        ToastUtil.showShort(mActivity, orderCheckcodeInfo.getMsg());
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    e.printStackTrace();
                                                                }

                                                                @Override
                                                                public void onComplete() {

                                                                }

                                                                @Override
                                                                public void onSubscribe(Disposable d) {

                                                                }
                                                            });
                                                }
                                            });

                                        } else if (orderRecmoneyInfo.getCode() != 99) {
                                            // Runs for codes other than 1 and 99; code 99 falls
                                            // through with no toast at all.
                                            ToastUtil.showShort(mActivity, orderRecmoneyInfo.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }
                                });

                        break;

                }

                break;
            case R.id.ll_xzyh:
                //选择银行
                DialogUtil.showPayFangshiDialog(mActivity, true,true,new DialogUtil.SelectPayListenter() {
                    @Override
                    public void onClick(String icon, String bank, String id, String tel, AlertDialog alertDialog) {
                        // Every pick overwrites cardId, which also replaces a card id loaded
                        // earlier by onResume.
                        cardId = id;
                        // The bank label alone decides the layout. For these two labels the
                        // alternate row is shown, and icon must be numeric, because
                        // Integer.valueOf throws on any other text.
                        if (bank.equals("微信支付")||bank.equals("支付宝支付")){
                            llBankname.setVisibility(View.GONE);
                            llWxzfbpay.setVisibility(View.VISIBLE);
                            tvWxzfb.setText(bank);
                            ivWxzfb.setImageResource(Integer.valueOf(icon));
                        }else {
                            llBankname.setVisibility(View.VISIBLE);
                            llWxzfbpay.setVisibility(View.GONE);
                            // A bank pick stores the raw tel, without the sentence prefix that the
                            // card load adds.
                            banktel=tel;
                            ivImg.setVisibility(View.GONE);
                            tvCardtypeName.setVisibility(View.VISIBLE);
                            tvCardtypeName.setText(bank);
                            // cardnamenumber becomes the plain bank text here, not the "(尾数…)"
                            // form built in onResume.
                            cardnamenumber=bank;
                        }

                        alertDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_wxzfbpay:
                // Same handler as for ll_xzyh: it sets cardId, switches the row and dismisses the
                // dialog.
                DialogUtil.showPayFangshiDialog(mActivity, true,true,new DialogUtil.SelectPayListenter() {
                    @Override
                    public void onClick(String icon, String bank, String id, String tel, AlertDialog alertDialog) {
                        cardId = id;
                        if (bank.equals("微信支付")||bank.equals("支付宝支付")){
                            llBankname.setVisibility(View.GONE);
                            llWxzfbpay.setVisibility(View.VISIBLE);
                            tvWxzfb.setText(bank);
                            ivWxzfb.setImageResource(Integer.valueOf(icon));
                        }else {
                            llBankname.setVisibility(View.VISIBLE);
                            llWxzfbpay.setVisibility(View.GONE);
                            banktel=tel;
                            ivImg.setVisibility(View.GONE);
                            tvCardtypeName.setVisibility(View.VISIBLE);
                            tvCardtypeName.setText(bank);
                            cardnamenumber=bank;
                        }
                        alertDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCount is null until the SMS dialog has started a countdown, so the check skips the
        // cancel when none ever ran.
        if (timeCount!=null) {
            timeCount.cancel();
        }
    }

    /**
     * 验证码重发倒计时
     */
    private class TimeCount extends CountDownTimer {
        /**
         * The SMS button whose text and clickability the countdown drives.
         */
        private TextView tv_sms;

        public TimeCount(long millisInFuture, long countDownInterval,TextView tv_sms) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            this.tv_sms=tv_sms;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button and shows the whole seconds left by integer division;
            // for example, 45300 ms left gives 45300 / 1000 = 45, shown as "45s后重发".
            tv_sms.setClickable(false);
            tv_sms.setText("" + millisUntilFinished / 1000 + "s后重发");
            tv_sms.setTextColor(getResources().getColor(R.color.gray_c1));
        }

        @Override
        public void onFinish() {
            // When the time runs out the button becomes clickable again and its label is restored.
            // Both callbacks apply the same gray_c1 colour.
            tv_sms.setClickable(true);
            tv_sms.setText("获取验证码");
            tv_sms.setTextColor(getResources().getColor(R.color.gray_c1));
        }
    }
}
