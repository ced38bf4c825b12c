/*
 * Runs a withdrawal screen that moves the user's balance to a bank card. On load it fetches the
 * withdrawal rules (limits, fee rate, free-withdrawal quota, balance) and the first bound card
 * into shared fields. A text watcher checks each typed amount against those fields and sets
 * drawFlag, moneyFlag, realittMoney and remainMoney. The next button reads these values: a free
 * withdrawal goes straight to the password dialog, and a charged one first shows a fee
 * confirmation. A successful response opens DrawCashSuccendActivity with the amount, fee and card
 * label.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DocbankMybankcardInfo;
import com.common.bean.OrderGettypeInfo;
import com.common.bean.OrderMoneycarryInfo;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.pay.CashierInputFilter;
import com.ixdarix.doctorend.util.BtnToEditListenerUtils;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.OnClickFlagUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.TreeMap;

public class DrawCashActivity extends BaseActivity {
    // 1 免手续费，2 收手续费，3 不能提交
    private int drawFlag = 3;
    /**
     * Read only when drawFlag is 2. Value 1 means the typed amount reached the cap and is reduced
     * to maxMoney, so the fee is taken from the balance. Value 2 means the fee is added on top of
     * the typed amount. The initial 3 matches neither branch, so the next button does nothing.
     */
    private int moneyFlag = 3;
    /**
     * Filled by initOrderGettype. Until that response arrives all four are 0, so any positive
     * input is above max and gets drawFlag 3.
     */
    private float max, min, user_carry, money;
    /**
     * realittMoney is the amount paid out and remainMoney is the fee; both are passed to the
     * success screen, and realittMoney is also the amount submitted on the fee path.
     */
    private float realittMoney, remainMoney;
    /**
     * A withdrawal is free only while avoid is greater than count; once count reaches avoid, the
     * fee rate user_carry applies.
     */
    private int avoid, count;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_cardtype_name)
    TextView tvCardtypeName;
    @BindView(R.id.et_money)
    TextInputEditText etMoney;
    @BindView(R.id.tv_moneymessage)
    TextView tvMoneymessage;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.tv_user_carry)
    TextView tvUserCarry;
    @BindView(R.id.tv_mpro)
    TextView tvMpro;
    @BindView(R.id.ll_xzyh)
    LinearLayout llXzyh;
    /**
     * An empty string means no card is chosen, and the next button refuses to continue while it
     * stays empty.
     */
    private String cardId = "";
    /**
     * Written by onTextChanged and read by afterTextChanged, which runs after it for the same
     * edit.
     */
    private int length;
    /**
     * The card label shown on screen, passed on to the success screen.
     */
    private String cardnamenumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_cash;
    }

    @Override
    public void initView() {
        initToolbar();
        initEdittextview();
        initButton();
    }

    private void initButton() {
        // Links btNext to etMoney through BtnToEditListenerUtils, using the two given colours as
        // the button backgrounds.
        BtnToEditListenerUtils.getInstance().setBtn(btNext)
                .setBackgroud(R.color.blue_51, R.color.blue_89)
                .addEditView(etMoney).build();
    }

    private void initEdittextview() {
        // CashierInputFilter limits what can be typed, before onTextChanged parses the text as a
        // float.
        InputFilter[] filters = {new CashierInputFilter()};
        etMoney.setFilters(filters);
        etMoney.addTextChangedListener(new TextWatcher() {
            // Keeps the last parsed value; when the field is emptied it is not reset, but
            // afterTextChanged checks length first, so the stale value is not used.
            private float moneyFloat;
            // Formats amounts with exactly two decimals, e.g. 5 as "5.00", rounding half-even by
            // default.
            DecimalFormat df = new DecimalFormat("0.00");
            private String moneyString;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count parameter here is the edit count; it hides the activity field only
                // inside this method.
                length = s.length();
                if (length != 0) {
                    moneyString = String.valueOf(s);
                    moneyFloat = Float.valueOf(moneyString);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The checks run in order and the first match wins: empty, above max, below min,
                // above balance, then free or charged. Each rejecting branch sets drawFlag to 3 so
                // the next button ignores the click.
                if (length == 0) {
                    tvMoneymessage.setText("可用余额 " + df.format(money) + "元");
                    tvMoneymessage.setTextColor(getResources().getColor(R.color.black_21));
                    drawFlag = 3;
                } else if (moneyFloat > max) {
                    tvMoneymessage.setText("最大提现金额为" + df.format(max) + "元");
                    tvMoneymessage.setTextColor(getResources().getColor(R.color.red_e8));
                    drawFlag = 3;
                } else if (moneyFloat < min) {
                    tvMoneymessage.setText("最小提现金额为" + df.format(min) + "元");
                    tvMoneymessage.setTextColor(getResources().getColor(R.color.red_e8));
                    drawFlag = 3;
                } else if (moneyFloat > money) {
                    tvMoneymessage.setText("可用余额不足 " + df.format(moneyFloat) + "元");
                    tvMoneymessage.setTextColor(getResources().getColor(R.color.red_e8));
                    drawFlag = 3;
                } else if (avoid > count) {
                    drawFlag = 1;
                    realittMoney = moneyFloat;
                    remainMoney = 0;
                    tvMoneymessage.setText("可用余额 " + df.format(money) + "元");
                    tvMoneymessage.setTextColor(getResources().getColor(R.color.black_21));
                } else {
                    //提现收取手续费
                    float maxMoney = (float) (Math.floor(money / (user_carry + 1) * 100) / 100);
                    Logger.e("最大值余额" + maxMoney);
                    // The fee on the typed amount, rounded up to the next cent. For 50.5 at 0.01:
                    // 0.505 ×100 = 50.5, ceil 51, so 0.51.
                    float inputMoney = (float) (Math.ceil(moneyFloat * user_carry * 100) / 100);

                    // If the amount reaches the cap, the payout is reduced to maxMoney and the fee
                    // is whatever is left of the balance. For the 100 / 0.01 case that gives a
                    // 99.00 payout and a 1.00 fee.
                    if (moneyFloat >= maxMoney) {
                        float money1 = money - maxMoney;
                        tvMoneymessage.setText("手续费 " + df.format(money1) + "元");
                        Logger.e("手续费" + Math.ceil(money1 * 100) / 100);
                        Logger.e("手续费 " + money1 + "元");
                        tvMoneymessage.setTextColor(getResources().getColor(R.color.black_21));
                        remainMoney = money1;
                        realittMoney = maxMoney;
                        moneyFlag = 1;
                    } else {
                        Logger.e("小于手续费" + Math.ceil(inputMoney * 100) / 100);
                        Logger.e("手续费 " + inputMoney + "元");
                        tvMoneymessage.setText("手续费 " + df.format(inputMoney) + "元");
                        tvMoneymessage.setTextColor(getResources().getColor(R.color.black_21));
                        remainMoney = inputMoney;
                        realittMoney = moneyFloat;
                        moneyFlag = 2;
                    }
                    // Both fee branches end with drawFlag 2; moneyFlag records which one ran, for
                    // the confirmation dialog.
                    drawFlag = 2;
                }
            }
        });
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("提现");
    }

    @Override
    public void initData() {
        // The two requests run concurrently, and their responses may arrive in either order.
        initOrderGettype();
        initUserbankMybankcardt();
    }

    private void initUserbankMybankcardt() {
        // The TreeMap keeps the keys sorted. sign is computed from the map before it is inserted,
        // so it covers every other parameter.
        Map<String, String> params = new TreeMap<>();
        params.put("id", "" + Hawk.get("did"));
        params.put("sign", Md5Util2.createSign(params));
        ApiService.getInstance().api.postDocbankMybankcard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocbankMybankcardInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocbankMybankcardInfo docbankMybankcardInfo) {
                        Logger.e("我的银行卡列表" + docbankMybankcardInfo.toString());
                        // Only the first card in the returned list is used. A response that is not
                        // code 1, or that has an empty list, falls through to the no-card layout.
                        if (docbankMybankcardInfo.getCode() == 1 && EmptyUtils.isNotEmpty(docbankMybankcardInfo.getData())) {
                            DocbankMybankcardInfo.DataBean dataBean = docbankMybankcardInfo.getData().get(0);
                            if (dataBean != null) {
                                tvCardtypeName.setText(dataBean.getBank_name() + "(尾数" + dataBean.getNumberu() + ")");
                                ivImg.setVisibility(View.GONE);
                                cardnamenumber = dataBean.getBank_name() + "(尾数" + dataBean.getNumberu() + ")";
                                cardId = String.valueOf(dataBean.getBindid());
                            }
                        } else {
                            // With no card, cardId stays empty. The arrow icon is shown instead of
                            // a name, and the user must pick a card through ll_xzyh.
                            tvCardtypeName.setVisibility(View.GONE);
                            ivImg.setImageResource(R.mipmap.icon_xyjt);
                            ivImg.setVisibility(View.VISIBLE);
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

    private void initOrderGettype() {
        Map<String, String> params = new TreeMap<>();
        params.put("id", "" + Hawk.get("did"));
        // type_user 2 is also sent with the withdrawal request itself.
        params.put("type_user", "2");
        params.put("sign", Md5Util2.createSign(params));
        ApiService.getInstance().api.postOrderGettype(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<OrderGettypeInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderGettypeInfo orderGettypeInfo) {
                        Logger.e("提现参数返回" + orderGettypeInfo.toString());
                        // count -- 累计提现次数 min -- 最小提现金额 max -- 最大提现金额 user_carry -- 用户服务费 money -- 余额 avoid -- 到一定次数才收提现手续费的
                        if (orderGettypeInfo.getCode() == 1) {
                            OrderGettypeInfo.DataBean dataBean = orderGettypeInfo.getData();
                            avoid = dataBean.getAvoid();
                            count = dataBean.getCount();
                            max = dataBean.getMax();
                            min = dataBean.getMin();
                            dataBean.getReal_carry();
                            user_carry = dataBean.getUser_carry();
                            //判断是否要收手续费
                            if (count >= avoid) {
                                tvUserCarry.setText("提现金额（收取" + 100 * user_carry + "%服务费）");
                            } else {
                                tvUserCarry.setText("提现金额（本次提现可免手续费）");
                            }
                            // The balance is set after the limits, and the message is reset to
                            // show it.
                            money = dataBean.getMoney();
                            DecimalFormat df = new DecimalFormat("0.00");
                            tvMoneymessage.setText("可用余额 " + df.format(money) + "元");
                            tvMoneymessage.setTextColor(getResources().getColor(R.color.black_21));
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

    @OnClick({R.id.bt_next, R.id.ll_xzyh, R.id.tv_mpro})
    public void onViewClicked(View view) {
        // When OnClickFlagUtil reports a rapid repeat click, the whole click is dropped.
        if (OnClickFlagUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.bt_next) {
            // Checked before the flags, so even a valid amount is refused while no card is chosen.
            if (cardId == null || cardId.equals("")) {
                ToastUtil.showShort(mActivity, "请选择银行卡");
                return;
            }
            // drawFlag 3 falls through both branches, so an invalid or empty amount does nothing
            // here.
            if (drawFlag == 2) {
                if (moneyFlag == 1) {
                    showYinHangDialog(true);
                } else if (moneyFlag == 2) {
                    showYinHangDialog(false);
                }
            } else if (drawFlag == 1) {
                DialogUtil.showPayDialog(mActivity, new DialogUtil.PayListenter() {
                    @Override
                    public void onClick(String string, androidx.appcompat.app.AlertDialog dialog1, TextView tvturn) {
                        Map<String, String> params = new TreeMap<>();
                        params.put("type_id", "" + Hawk.get("did"));
                        params.put("type_user", "2");
                        // On the free path the typed text is sent as entered, trimmed, rather than
                        // the float value.
                        params.put("money", "" + etMoney.getText().toString().trim());
                        params.put("cardid", "" + cardId);
                        Logger.e("cardId" + cardId);
                        params.put("pwd", "" + string);
                        params.put("sign", Md5Util2.createSign(params));
                        ApiService.getInstance().api.postOrderMoneycarry(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io())
                                .subscribe(new Observer<OrderMoneycarryInfo>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(OrderMoneycarryInfo orderMoneycarryInfo) {
                                        Logger.e("患者提现" + orderMoneycarryInfo.toString());
                                        // On success, the success screen opens and the password
                                        // dialog closes. The true argument is handed to startAct,
                                        // which is not shown.
                                        if (orderMoneycarryInfo.getCode() == 1) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("realittMoney", "" + realittMoney);
                                            bundle.putString("remainMoney", "" + remainMoney);
                                            bundle.putString("cardnamenumber", "" + cardnamenumber);
                                            startAct(DrawCashSuccendActivity.class, true, bundle);
                                            tvturn.setVisibility(View.GONE);
                                            dialog1.dismiss();
                                        } else if (orderMoneycarryInfo.getCode() == 146) {
                                            tvturn.setVisibility(View.VISIBLE);
                                        } else {
                                            ToastUtil.showShort(mActivity, orderMoneycarryInfo.getMsg());
                                            tvturn.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Network or parse failures only show a toast; the
                                        // password dialog stays open.
                                        ToastUtil.showShort(mActivity, "提现失败，请稍后重试");
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                });
            }

        } else if (id == R.id.ll_xzyh) {
            // The picker returns several strings: string becomes the visible label and the stored
            // cardnamenumber, and string1 becomes cardId.
            DialogUtil.showPayFangshiDialog(mActivity, true, true, new DialogUtil.SelectPayListenter() {
                @Override
                public void onClick(String s, String string, String string1, String string2, androidx.appcompat.app.AlertDialog alertDialog) {
                    ivImg.setVisibility(View.GONE);
                    tvCardtypeName.setVisibility(View.VISIBLE);
                    tvCardtypeName.setText(string);
                    cardId = string1;
                    cardnamenumber = string;
                    alertDialog.dismiss();
                }
            });
        } else if (id == R.id.tv_mpro) {
            DecimalFormat df = new DecimalFormat("0.00");
            // "Withdraw all" works out the capped payout and its fee from the whole balance, with
            // the same formula as the watcher's maxMoney.
            realittMoney = (float) (Math.floor(money / (user_carry + 1) * 100) / 100);
            remainMoney = money - realittMoney;
            // Here the text is written before the message. The watcher runs on setText and reaches
            // the same above-max message, so the final text does not change.
            if (money > max) {
                etMoney.setText("" + df.format(money));
                tvMoneymessage.setText("最大提现金额为" + df.format(max) + "元");
                tvMoneymessage.setTextColor(getResources().getColor(R.color.red_e8));
                drawFlag = 3;
            } else if (money < min) {
                // Below the minimum, the field is left untouched, so the watcher does not run and
                // drawFlag is set directly.
                tvMoneymessage.setText("最小提现金额为" + df.format(min) + "元");
                tvMoneymessage.setTextColor(getResources().getColor(R.color.red_e8));
                drawFlag = 3;
            } else {
                tvMoneymessage.setText("手续费 " + df.format(remainMoney) + "元");
                // Setting the text runs the watcher at once, on this thread. The watcher sets
                // drawFlag and moneyFlag and may replace the fee message just shown: a free
                // withdrawal shows the balance instead.
                etMoney.setText("" + df.format(money));
                tvMoneymessage.setTextColor(getResources().getColor(R.color.black_21));
            }
        }
    }

    private void showYinHangDialog(boolean istrue) {
        // A bottom sheet that shows the payout and the fee before the password is asked for.
        // istrue is moneyFlag 1, meaning the amount was capped.
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(mActivity, R.style.MyDialog).create();
        alertDialog.show();
        alertDialog.setContentView(R.layout.alertdialog_popwindow_chargingtips);
        Window window = alertDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        //去掉左右边距
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // The height is 60% of the display, e.g. 1152 px on a 1920 px screen. The width fills the
        // screen, and the padding is removed so it spans edge to edge.
        p.height = (int) (d.getHeight() * 0.6);
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        alertDialog.getWindow().setAttributes(p);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //启用动画
        window.setWindowAnimations(R.style.mystyle);
        TextView tvRealittmoeny = window.findViewById(R.id.tv_realittmoeny);
        TextView tvRemainmoney = window.findViewById(R.id.tv_remainmoney);
        TextView tvNext = window.findViewById(R.id.tv_next);
        TextView tvshow = window.findViewById(R.id.tv_show);
        // tv_show is visible only when the payout was reduced to fit the fee within the balance.
        if (istrue) {
            tvshow.setVisibility(View.VISIBLE);
        } else {
            tvshow.setVisibility(View.GONE);
        }
        DecimalFormat df = new DecimalFormat("0.00");
        tvRealittmoeny.setText("" + df.format(realittMoney));
        tvRemainmoney.setText("" + df.format(remainMoney));
        // Continue closes this sheet and opens the shared password dialog. The request is the same
        // as the free path's, apart from the money value.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                DialogUtil.showPayDialog(mActivity, new DialogUtil.PayListenter() {
                    @Override
                    public void onClick(String string, androidx.appcompat.app.AlertDialog dialog1, TextView tvturn) {
                        Map<String, String> params = new TreeMap<>();
                        params.put("type_id", "" + Hawk.get("did"));
                        params.put("type_user", "2");
                        // Sends the float realittMoney, e.g. "99.0", rather than the typed text,
                        // so a capped amount is submitted at its reduced value.
                        params.put("money", "" + realittMoney);
                        params.put("cardid", "" + cardId);
                        Logger.e("提现有手续费实际金额realitt" + realittMoney);
                        Logger.e("提现有手续费银行卡idcardId" + cardId);
                        params.put("pwd", "" + string);
                        params.put("sign", Md5Util2.createSign(params));
                        ApiService.getInstance().api.postOrderMoneycarry(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io())
                                .subscribe(new Observer<OrderMoneycarryInfo>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(OrderMoneycarryInfo orderMoneycarryInfo) {
                                        Logger.e("患者提现" + orderMoneycarryInfo.toString());
                                        if (orderMoneycarryInfo.getCode() == 1) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("realittMoney", "" + realittMoney);
                                            bundle.putString("remainMoney", "" + remainMoney);
                                            bundle.putString("cardnamenumber", "" + cardnamenumber);
                                            startAct(DrawCashSuccendActivity.class, true, bundle);
                                            tvturn.setVisibility(View.GONE);
                                            dialog1.dismiss();
                                        } else if (orderMoneycarryInfo.getCode() == 146) {
                                            tvturn.setVisibility(View.VISIBLE);
                                        } else {
                                            ToastUtil.showShort(mActivity, orderMoneycarryInfo.getMsg());
                                            tvturn.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtil.showShort(mActivity, "提现失败，请稍后重试");
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                });
            }
        });
        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Taps outside the sheet do not close it; only iv_close and the continue button do.
        alertDialog.setCanceledOnTouchOutside(false);
    }

}
