/*
 * Screen for turning a service on or off, driven by the "type" extra: 0 shows an open button, and
 * any other value shows a details button plus a close row. Opening runs in order: fetch the
 * organization name, ask for confirmation with it, call startService, then on code 1 open the
 * set-time web page and finish. Closing first calls shutBusOr. Code 1 leads to a confirmation and
 * then stopService, and code 2 shows a notice with no follow-up action. Any other code shows the
 * server's message as a toast.
 */
package com.ixdarix.doctorend.mvp.function.home;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.BaseBean;
import com.common.bean.OrganizationNameBean;
import com.common.utils.MapUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.ui.home.activity.RegistrationManagementActivity;
import com.ixdarix.doctorend.ui.home.activity.SetTimeWebviewActivity;
import com.ixdarix.doctorend.util.DialogUtil;

import java.util.Map;
import java.util.TreeMap;

public class StartServiceActivity extends BaseMvpActivity<StartServiceContracts.StartServiceView, StartServicePresenter>
        implements StartServiceContracts.StartServiceView {
    /**
     * This is the same instance that createPresenter returns, and the click and dialog handlers
     * call through it.
     */
    private StartServicePresenter startServicePresenter;
    private String from;
    @BindView(R.id.rl_stop_service)
    RelativeLayout rl_stop_service;
    @BindView(R.id.tv_start_service)
    TextView tvStartService;
    /**
     * This stays 0 when no bundle is present, so a tap on the start button then takes the open
     * path.
     */
    private int type;//0	未开通
//1	已开通

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_service;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle(R.string.xxmz);

        if (getIntentBundle() != null) {
            from = getIntentBundle().getString("from");
            type = getIntentBundle().getInt("type");
            // Only exactly 0 counts as not opened. Every other value shows the close row and the
            // details text.
            if (type == 0) {
                rl_stop_service.setVisibility(View.GONE);
                tvStartService.setText("开通线下门诊服务");
            } else {
                rl_stop_service.setVisibility(View.VISIBLE);
                tvStartService.setText("查看门诊详情");

            }
        }

    }

    @Override
    public void networkError() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    @Override
    public StartServicePresenter createPresenter() {
        startServicePresenter = new StartServicePresenter(this);
        return startServicePresenter;

    }

    @OnClick({R.id.tv_start_service, R.id.rl_stop_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_service:
                if (type == 0) {
                    // A TreeMap iterates its keys in sorted order. The id is put in before
                    // createSign runs, and the sign entry is added only afterwards, so the
                    // signature is computed over the id alone.
                    Map<String, String> map = new TreeMap<>();
                    map.put("id", Hawk.get("did"));
                    map.put("sign", Md5Util2.createSign(map));
                    startServicePresenter.getOrganizationName(map);
                } else {
                  // When the service is already open, the same button leads to registration
                  // management instead of the open flow.
                  openActivity(RegistrationManagementActivity.class);
                }

                break;

            case R.id.rl_stop_service:
                // This only checks whether closing is allowed. The actual stopService call waits
                // for the user to confirm in the dialog that showShutBusOrSuccess opens.
                startServicePresenter.shutBusOr(MapUtils.getCloseMap("2"));


                break;
        }
    }

    /**
     * The from parameter shadows the field of the same name. It selects what the confirm button
     * does, and every caller passes one of the three literal keys handled below.
     */
    private void show(final String from, String title, String content, String sure, String cancel) {
        DialogUtil.showReturnTips(mActivity, title, content, sure, cancel, new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                switch (from) {
                    case "open_xxmz"://开通线下门诊
                        startServicePresenter.startService(true, MapUtils.getMap());
                        break;

                    case "close_xxmz"://关闭服务
                        startServicePresenter.stopService(true, MapUtils.getCloseMap("2"));

                        break;

                    // This notice has nothing to confirm, so the sure button only dismisses the
                    // dialog.
                    case "close_xxmz_hint"://关闭服务提示
                        break;
                }
            }

            @Override
            public void onCancelListenter() {

            }
        }, false);
    }

    @Override
    public void showOpenSuccess(BaseBean result) {
        // A code of 1 means success. Here that opens the set-time web page for the stored id and
        // finishes this screen, so Back does not return to it.
        if (result.getCode() == 1) {
            Intent intent = new Intent();
            intent.putExtra("url", "https://www.clinic-app.example/doc/#/SetTime/" + Hawk.get("did"));
            openActivity(intent, SetTimeWebviewActivity.class, null);
            finish();
        } else ToastUtil.showShort(mActivity, result.getMsg());
    }

    @Override
    public void showCloseSuccess(BaseBean result) {
        // When closing succeeds, the screen simply finishes.
        if (result.getCode() == 1) {
            finish();

        } else ToastUtil.showShort(mActivity, result.getMsg());
    }

    @Override
    public void showOrganizationName(OrganizationNameBean result) {
        if (result.getCode() == 1) {
            // String.format puts the returned organization name into the open_xxmz template before
            // the confirmation is shown.
            show("open_xxmz", "", String.format(getString(R.string.open_xxmz), result.getData()), getString(R.string.confirm), getString(R.string.cancel));
        } else ToastUtil.showShort(mActivity, result.getMsg());
    }

    @Override
    public void showShutBusOrSuccess(BaseBean result) {
        // There are three outcomes: code 1 allows closing after confirmation, code 2 blocks it
        // with a notice, and any other code shows the server message.
        if (result.getCode() == 1) {
            show("close_xxmz",
                    getString(R.string.service_reminder),
                    "关闭服务后患者将不能预约您的线下门诊时间，是否确认关闭",
                    getString(R.string.qrgb),
                    getString(R.string.zbgb));

        } else if (result.getCode() == 2) {
            show("close_xxmz_hint",
                    getString(R.string.service_reminder),
                    "已有患者预约了您的门诊时间，不可关闭服务",
                    getString(R.string.confirm1),
                    "");

        } else ToastUtil.showShort(mActivity, result.getMsg());

    }


}
