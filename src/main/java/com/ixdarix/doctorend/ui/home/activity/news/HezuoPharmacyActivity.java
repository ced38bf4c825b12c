/*
 * Screen that turns the cooperating-pharmacy service on, shows it, or shuts it down; initData
 * picks the mode from the intent's type value. In mode 0 the main button calls open(), which posts
 * a signed did map and, on code 1, moves to HezuoPharmacy2Activity carrying the incoming from
 * value. In the other mode the button opens HezuoYaodianActivity on its first tab. The stop row
 * first asks the server through shutBusOr, then shows a dialog whose action string show() maps
 * back to closeService() on confirmation.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.http.ApiService;
import com.common.model.DZCFModel;
import com.common.utils.MapUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.TreeMap;

public class HezuoPharmacyActivity extends BaseActivity {
    @BindView(R.id.bt_open)
    TextView btOpen;
    @BindView(R.id.rl_stop_service)
    RelativeLayout rl_stop_service;

    /**
     * Copied from the intent and passed on unchanged to HezuoPharmacy2Activity when open()
     * succeeds.
     */
    private String from;

    /**
     * Bundle.getInt returns 0 for a missing key, so an intent without type lands in open mode.
     * With no bundle at all the field keeps its default 0, but the button text and row visibility
     * stay as the layout defines them.
     */
    private int type; //0开启 1展示

    @Override
    public int getLayoutId() {
        return R.layout.activity_hezuo_pharmacy;
    }
    @Override
    public void initView() {
        initToolbar();
    }
    @Override
    public void initData() {
        if(getIntentBundle() != null) {

            from = getIntentBundle().getString("from");

            type = getIntentBundle().getInt("type");

            if(type == 0) {
                btOpen.setText("开通合作药店");

                rl_stop_service.setVisibility(View.GONE);
            } else {
                btOpen.setText("查看合作药店");

                rl_stop_service.setVisibility(View.VISIBLE);
            }
        }



    }

    private void initToolbar() {
        setBackArrow();
        setTitle("合作药店");
    }

    @OnClick({R.id.bt_open, R.id.rl_stop_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_open:
                if(type == 0) {
                    open();
                } else {
                    Bundle bundle = new Bundle();
                    // HezuoYaodianActivity reads pos as its starting tab; index 0 is the
                    // in-progress cooperation tab.
                    bundle.putInt("pos", 0); // 在进行中
                    openActivityWithBundle(HezuoYaodianActivity.class, bundle);
                }
                break;
            case R.id.rl_stop_service:
                // The reply to this call only decides which dialog appears; the stop request
                // itself is sent by closeService once the user confirms the first dialog.
                new DZCFModel().shutBusOr(MapUtils.getCloseMap("1"), new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean.getCode() == 1) {
                            show("close_service", "关闭服务后将无法申请合作药店，是否确认关闭合作药店服务", getString(R.string.qrgb), getString(R.string.zbgb));
                        } else if(baseBean.getCode() == 2) {
                            show("close_service_hint", "当前有药店与你合作中状态，请终止合作后关闭此项服务", getString(R.string.confirm), "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
        }
    }

    /**
     * On code 1 the screen closes; any other code shows the server message as a toast.
     */
    private void closeService() {
        new DZCFModel().stopService(MapUtils.getCloseMap("1"), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                if(baseBean.getCode() == 1) {
                    finish();
                } else {
                    ToastUtil.showShort(mActivity, baseBean.getMsg());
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

    /**
     * action is a key that the confirm callback switches on, so callers' strings must match the
     * case labels exactly; an unmatched action makes confirm do nothing.
     */
    private void show(String action, String content, String sureText, String cancelText) {
        DialogUtil.showReturnTips(
                mActivity
                , getString(R.string.service_reminder)
                , content
                , sureText
                , cancelText
                , new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        switch (action) {
                            case "close_service":
                                closeService();
                                break;
                            case "close_service_hint":

                                break;
                        }

                    }

                    @Override
                    public void onCancelListenter() {
                    }
                }
                , false
        );
    }

    private void open() {
        // TreeMap keeps keys sorted, and sign is added only after createSign has run, so the
        // signature covers did alone.
        final Map<String, String> map = new TreeMap<>();
        map.put("did", Hawk.get("did") + "");
        map.put("sign", Md5Util2.createSign(map));

        ApiService
                .getInstance()
                .api
                .postOpenService(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<BaseBean>(mActivity) {
                    @Override
                    public void onHandleSuccess(BaseBean baseBean) {
                        if(baseBean.getCode() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", from);
                            startAct(HezuoPharmacy2Activity.class, true, bundle);
                        } else {
                            ToastUtil.showShort(mActivity, baseBean.getMsg());
                        }
                    }
                });
    }
}
