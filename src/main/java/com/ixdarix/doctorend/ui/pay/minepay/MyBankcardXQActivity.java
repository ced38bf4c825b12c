/*
 * Shows one bound bank card's details, passed in through the intent bundle, and lets the user
 * unbind it. A tap on the bottom button opens a confirm dialog and then a payment-password dialog.
 * Once exactly six characters are entered, a signed request is sent off the main thread; it
 * carries the stored doctor id, the card id and the password. The response code decides whether to
 * open the success screen or show the password dialog's hint text. The card id that initData reads
 * from the intent is the only state the click handler takes from it.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DocbankUnbindbankcardInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class MyBankcardXQActivity extends BaseActivity {

    /**
     * Card id taken from the intent bundle; it is sent as "cardid" in the unbind request.
     */
    private String id;

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("我的银行卡");
    }

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_cardtype_name)
    TextView tvCardtypeName;
    @BindView(R.id.tv_numberu)
    TextView tvNumberu;
    @BindView(R.id.bt_next)
    Button btNext;

    /**
     * Static reference to the latest instance, assigned in initData, so other screens can reach
     * this one while it is alive.
     */
    public static MyBankcardXQActivity intanse;

    @Override
    public void initData() {
        intanse = this;
        initGetIntent();
    }

    /**
     * Reads the card fields from the bundle and fills the views; when there is no bundle, id stays
     * null and the views keep their layout defaults.
     */
    private void initGetIntent() {
        if (getIntentBundle() != null) {
            id = getIntentBundle().getString("id");
            String cardtype = getIntentBundle().getString("cardtype");
            String img = getIntentBundle().getString("img");
            String name = getIntentBundle().getString("name");
            String numberu = getIntentBundle().getString("numberu");

            // Only the exact value "1" picks the first suffix after the bank name; any other value
            // gets the second suffix.
            if (cardtype.equals("1")) {
                tvCardtypeName.setText(name + " 信用卡");
            } else {
                tvCardtypeName.setText(name + " 储蓄卡");
            }
            // The image path from the bundle is appended to a fixed base address before being
            // loaded into ivImg.
            GlideUtils.loadImage(mActivity, "https://www.medapp.example/" + img, ivImg);
            tvNumberu.setText(numberu);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_yinhangka_xq;
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {

        // The unbind flow is two nested dialogs: the password dialog opens only from the confirm
        // button of the first one.
        DialogUtil.showReturnTips(mActivity, "", "解绑后银行服务将不可用", "确定", "取消", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                DialogUtil.showPayDialog(mActivity, new DialogUtil.PayListenter() {
                    @Override
                    public void onClick(String pwd, AlertDialog dialog, TextView tv_tishi) {
                        // Input of any length other than six is ignored without feedback, so
                        // nothing is sent until exactly six characters are typed.
                        if (pwd.length() == 6) {

                            // A TreeMap keeps its keys sorted, so the signature sees cardid, id
                            // and pwd in a fixed order. createSign runs before "sign" is put, so
                            // the signature is not part of its own input.
                            Map<String, String> map = new TreeMap<>();
                            map.put("id", "" + Hawk.get("did"));
                            map.put("cardid", "" + id);
                            map.put("pwd", "" + pwd);
                            map.put("sign", Md5Util2.createSign(map));

                            // The request runs on the io scheduler and its result is delivered on
                            // the main thread, so onNext can touch the dialog and its views.
                            ApiService.getInstance().api.postDocbankUnbindbankcard(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .unsubscribeOn(Schedulers.io())
                                    .subscribe(new Observer<DocbankUnbindbankcardInfo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(DocbankUnbindbankcardInfo docbankUnbindbankcardInfo) {
                                            Logger.e("患者解绑银行卡" + docbankUnbindbankcardInfo.toString());

                                            // Code 1 opens the success screen, hides the hint and
                                            // dismisses the password dialog. Code 2 shows the hint
                                            // inside the dialog and leaves it open for another
                                            // try. Any other code only hides the hint.
                                            if (docbankUnbindbankcardInfo.getCode() == 1) {
                                                startAct(UnbindCardSuccendActivity.class,true);
                                                tv_tishi.setVisibility(View.GONE);
                                                dialog.dismiss();
                                            } else if (docbankUnbindbankcardInfo.getCode() == 2) {
                                                tv_tishi.setVisibility(View.VISIBLE);
                                            } else {
                                                tv_tishi.setVisibility(View.GONE);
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
                });
            }

            @Override
            public void onCancelListenter() {

            }
        }, true);


    }
}
