/*
 * Backs the doctor's "mine" page. Each resume, re-show or pull-to-refresh runs loadData, which
 * picks the logged-in or logged-out panel, fetches the doctor's profile and service settings, and,
 * for verified doctors, may offer a daily sign-in dialog. The responses fill fields that later
 * taps read: the masked or shown balance strings used by setVisibility, the profile strings and
 * erweimaFlag used by the QR-code tap, and the dz/hz/xxmz states that toActivity uses to pick a
 * screen. Taps pass through one throttled click handler. Some are gated by a login check, and some
 * by a status check in toCertification before toActivity routes them.
 */
package com.ixdarix.doctorend.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.bean.DocbankAccountInfo;
import com.common.bean.DocbankIssetpwdInfo;
import com.common.bean.DoccenterCenterInfo;
import com.common.bean.IsSign;
import com.common.bean.ServiceSetBean;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;
import com.common.utils.EmptyUtils;
import com.common.utils.MapUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.mvp.function.dzcf.DZCFModifyActivity;
import com.ixdarix.doctorend.mvp.function.home.StartServiceActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryRecordActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquirySettingActivity;
import com.ixdarix.doctorend.mvp.function.read.ReadServiceActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.status.GoToActivity;
import com.ixdarix.doctorend.status.StatusFactory;
import com.ixdarix.doctorend.ui.authentication.activity.PerfectInformationActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionNoActivity;
import com.ixdarix.doctorend.ui.home.activity.news.HezuoPharmacyActivity;
import com.ixdarix.doctorend.ui.mine.activity.PersonalMessageActivity;
import com.ixdarix.doctorend.ui.mine.activity.SetActivity;
import com.ixdarix.doctorend.ui.mine.activity.TwoDimensioncodeActivity;
import com.ixdarix.doctorend.ui.mine.activity.TwoDimensioncodeYiActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.ui.mine.fragment.MyRegistrationActivity;
import com.ixdarix.doctorend.ui.my.activity.AdviceActivity;
import com.ixdarix.doctorend.ui.my.activity.CFRecordActivity;
import com.ixdarix.doctorend.ui.pay.minepay.AccountActivity;
import com.ixdarix.doctorend.util.AppUtil;
import com.ixdarix.doctorend.util.DecimalUtils;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.OnclickUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.TreeMap;

/**
 * Package: com.ixdarix.doctorend.ui.mine
 * Description: 我的
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_dname)
    TextView tvDname;
    @BindView(R.id.tv_gname_depname)
    TextView tvGnameDepname;
    @BindView(R.id.tv_hname)
    TextView tvHname;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_noallmoney)
    TextView tvNoallmoney;
    @BindView(R.id.tv_noymoney)
    TextView tvNoymoney;
    @BindView(R.id.iv_show_close)
    ImageView ivShowClose;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(2131296829)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_pic_state)
    TextView tvPicState;
    @BindView(R.id.cl_doctor_info)
    ConstraintLayout cl_doctor_info;
    @BindView(R.id.cl_not_login)
    ConstraintLayout cl_not_login;
    @BindView(R.id.tv_task_center)
    TextView tv_task_center;

    @BindView(R.id.tv_xxwz)
    TextView tv_xxwz;
    @BindView(R.id.tv_hzyd)
    TextView tv_hzyd;
    @BindView(R.id.tv_twwz)
    TextView tv_twwz;
    @BindView(R.id.tv_ypfw)
    TextView tv_ypfw;
    @BindView(R.id.tv_srys)
    TextView tv_srys;
    @BindView(R.id.tv_dzcf)
    TextView tv_dzcf;
    @BindView(R.id.tv_coin_num)
    TextView tv_coin_num;
    @BindView(R.id.tv_today_add)
    TextView tv_today_add;
    @BindView(R.id.tv_doctor_grade)
    TextView tv_doctor_grade;

    @BindView(R.id.ll_xxwz)
    LinearLayout ll_xxwz;
    @BindView(R.id.ll_hzyd)
    LinearLayout ll_hzyd;
    @BindView(R.id.ll_twwz)
    LinearLayout ll_twwz;
    @BindView(R.id.ll_ypfw)
    LinearLayout ll_ypfw;
    @BindView(R.id.ll_srys)
    LinearLayout ll_srys;
    @BindView(R.id.ll_dzcf)
    LinearLayout ll_dzcf;
    @BindView(R.id.ll_zzjl)
    LinearLayout ll_zzjl;
    @BindView(R.id.ll_wzjl)
    LinearLayout ll_wzjl;
    @BindView(R.id.ll_ghjl)
    LinearLayout ll_ghjl;
    @BindView(R.id.ll_cfjl)
    LinearLayout ll_cfjl;


    /**
     * True means the money and coin figures show "***". setVisibility toggles it, and each
     * doctor-info response reads it again, so the hidden or shown choice survives refreshes.
     */
    private boolean flag = true;
    /**
     * Cached from the last doctor-info response so setVisibility can reveal the figures without
     * another request; they stay null until that response arrives.
     */
    private String picture, qrcode, allmoney, ymoney, gold, today_gold;
    private String dname, gname, depname, hname;
    /**
     * Set to true only in the approved-status branch of the doctor-info callback. The QR-code tap
     * reads it to choose between the personal QR screen and the generic one.
     */
    private boolean erweimaFlag;
    /**
     * Holds the sign-in dialog so loadData can avoid opening a second one while it is showing, and
     * so signIn can dismiss it.
     */
    private Dialog dialog;
    public static final String TAG = "MineFragment";
    /**
     * Default to not opened until initServiceSet overwrites them. A tap that reaches toActivity
     * before that response takes the not-opened route.
     */
    private int dz = Constant.HAVE_NOT_OPENED, hz = Constant.HAVE_NOT_OPENED, xxmz = Constant.HAVE_NOT_OPENED; //0为未开通，1为已开通
    private DoctorModel doctorModel = new DoctorModel();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // The loading placeholder stays until a doctor-info callback, success or error, calls
        // showContent.
        loadingLayout.showLoading();
    }

    @Override
    public void initData() {
        // The page is not a paged list, so only pull-to-refresh is enabled, and it reruns the same
        // loadData used on resume.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes. Together with onHiddenChanged this covers both
        // lifecycle returns and tab-style show and hide.
        loadData();
    }

    /* 签到*/
    private void signIn() {
        // Runs from the sign-in dialog's confirm action, so dialog has already been assigned by
        // loadData.
        doctorModel.signIn(new CallBackUtil.getBaseBean() {

            @Override
            public void onError(String msg) {
            }

            @Override
            public void getBase(BaseBean baseBean) {
                // Only code 200 shows the server message as a toast, but the dialog is dismissed
                // for any code that reaches getBase. An onError keeps it open.
                if (baseBean.getCode() == 200) {
                    ToastUtil.showShort(getActivity(), baseBean.getMsg());
                }
                dialog.dismiss();
            }
        });
    }

    /*查询服务设置接口*/
    private void initServiceSet() {

        // A TreeMap keeps keys sorted, so Md5Util2.createSign sees a stable key order. The sign is
        // added only after it is computed and so is not part of its own input.
        Map<String, String> map = new TreeMap<>();
        MapUtils.putDid(map);
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);

        // The request is composed with this fragment's lifecycle binding through BaseTransformer,
        // and results arrive in onHandleSuccess.
        ApiService.getInstance().api.postServiceSet(map)
                .compose(BaseTransformer.transformer(this.bindToLifecycle()))
                .subscribe(new BaseObserver<ServiceSetBean>(getActivity()) {
                    @Override
                    public void onHandleSuccess(ServiceSetBean serviceSetBean) {
                        // This endpoint marks success with code 1, unlike the 200 used by sign-in
                        // and the 300 used by the sign check. Any other code leaves the labels and
                        // stored states unchanged.
                        if (serviceSetBean.getCode() == 1) { // 请求成功
                            // Only these three states are kept for later routing in toActivity;
                            // text consultation, medication service and private doctor are shown
                            // as labels only.
                            dz = serviceSetBean.getData().getDzcf();
                            hz = serviceSetBean.getData().getHzyd();
                            xxmz = serviceSetBean.getData().getXxmz();


                            ServiceSetBean.DataBean dataBean = serviceSetBean.getData();

                            // Each label shows opened only for exactly HAVE_OPENED; any other
                            // value, including unexpected ones, shows not opened.
                            if (dataBean.getXxmz() == Constant.HAVE_OPENED) {
                                tv_xxwz.setText(R.string.have_opened);
                            } else {
                                tv_xxwz.setText(R.string.have_not_opened);
                            }


                            if (dataBean.getHzyd() == Constant.HAVE_OPENED) {
                                tv_hzyd.setText(R.string.have_opened);
                            } else {
                                tv_hzyd.setText(R.string.have_not_opened);
                            }
                            if (dataBean.getDzcf() == Constant.HAVE_OPENED) {
                                tv_dzcf.setText(R.string.have_opened);
                            } else {
                                tv_dzcf.setText(R.string.have_not_opened);
                            }
                            if (dataBean.getTwwz() == Constant.HAVE_OPENED) {
                                tv_twwz.setText(R.string.have_opened);
                            } else {
                                tv_twwz.setText(R.string.have_not_opened);
                            }
                            if (dataBean.getYpfw() == Constant.HAVE_OPENED) {
                                tv_ypfw.setText(R.string.have_opened);
                            } else {
                                tv_ypfw.setText(R.string.have_not_opened);
                            }

                            if (dataBean.getSrys() == Constant.HAVE_OPENED) {
                                tv_srys.setText(R.string.have_opened);
                            } else {
                                tv_srys.setText(R.string.have_not_opened);
                            }

                        }
                    }
                });
    }

    //查询是否设定交易密码
    private void initPostDocbankIssetpwd() {

        Map map = new TreeMap<>();
        map.put("id", Hawk.get("did"));
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        ApiService.getInstance().api.postDocbankIssetpwd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocbankIssetpwdInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocbankIssetpwdInfo docbankIssetpwdInfo) {
                        Logger.e("查询是否设定交易密码" + docbankIssetpwdInfo.toString());
                        if (docbankIssetpwdInfo.getCode() == 1 || docbankIssetpwdInfo.getCode() == 2
                        ) {

                            Map map = new TreeMap<>();
                            map.put("id", Hawk.get("did"));
                            String sign = Md5Util2.createSign(map);
                            map.put("sign", sign);
                            ApiService.getInstance().api.postDocbankAccount(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .unsubscribeOn(Schedulers.io())
                                    .subscribe(new Observer<DocbankAccountInfo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(DocbankAccountInfo docbankAccountInfo) {
                                            Logger.e("鲁医通账户首页" + docbankAccountInfo.toString());

                                            if (docbankAccountInfo.getCode() == 1) {
                                                DocbankAccountInfo.DataBean data = docbankAccountInfo.getData();

                                                float money_balance = data.getMoney_balance();
                                                float yesterday_money = data.getYesterday_money();
                                                DecimalFormat df = new DecimalFormat("0.00");

                                                tvNoallmoney.setText(df.format((double) (money_balance)));
                                                tvNoymoney.setText(df.format((double) (yesterday_money)));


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

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //查询医生信息接口
    private void initDoccenterCenter() {
        // Both callbacks end the refresh spinner and replace the loading placeholder, so the page
        // never stays stuck on loading after a failed request.
        doctorModel.getStatusAndSave(new CallBackUtil.GetDoctorInfo() {
            @Override
            public void onError(String msg) {
                srl.finishRefresh();
                loadingLayout.showContent();
                srl.setVisibility(View.VISIBLE);
            }

            @Override
            public void getInfo(DoccenterCenterInfo.DataBean dataBean) {
                srl.finishRefresh();
                // The name, avatar and phone are stored in Hawk under these keys on every
                // successful load, whatever the verification status.
                Hawk.put("nickName", dataBean.getDname());
                Hawk.put("医生头像", dataBean.getPicture());
                Hawk.put("phone", dataBean.getPhone());
                int status = dataBean.getStatus();
                // Daily deltas get a leading "+". For example, gold 30 with today_gold 5 gives
                // "30" and "+5", shown as "今日新增+5" when unmasked.
                allmoney = DecimalUtils.keepTwoDecimals(dataBean.getAllmoney());
                ymoney = "+" + DecimalUtils.keepTwoDecimals(dataBean.getYmoney());
                gold = dataBean.getGold() + "";
                today_gold = "+" + dataBean.getToday_gold();
                tv_doctor_grade.setText(dataBean.getNow_grade());

                // The mask is reapplied from flag on each load, so a refresh does not expose
                // figures the user has hidden.
                if (flag) {
                    tvNoallmoney.setText("***");
                    tvNoymoney.setText("昨日收益***");
                    tv_coin_num.setText("***");
                    tv_today_add.setText("今日新增***");
                    ivShowClose.setImageResource(R.mipmap.icon_yjx);
                } else {
                    tvNoallmoney.setText(allmoney);
                    tvNoymoney.setText("昨日收益" + ymoney);
                    tv_coin_num.setText(gold);
                    tv_today_add.setText("今日新增" + today_gold);
                    ivShowClose.setImageResource(R.mipmap.icon_yj);
                }
                // Status 0 and 2 both show the unverified header with a masked phone. Status 1
                // fills the full profile and enables the avatar. Any other value shows the profile
                // greyed and not tappable.
                if (status == 0) {//未认证
                    setUnverified(dataBean.getPhone());
                } else if (status == 1) {//审核通过
                    tv_doctor_grade.setBackgroundResource(R.drawable.btn_lv1);
                    tv_doctor_grade.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    // Only this branch sets the QR flag and the cached profile strings that the
                    // QR-code tap later puts into its bundle.
                    erweimaFlag = true;

                    dname = dataBean.getDname();
                    gname = dataBean.getGname();
                    depname = dataBean.getDepname();
                    hname = dataBean.getHname();
                    qrcode = dataBean.getQrcode();

                    tvDname.setText(dname);
                    tvGnameDepname.setText(gname + "   |   " + depname);
                    tvHname.setText(hname);
                    picture = dataBean.getPicture();
                    Hawk.put("个人信息dname", dname);
                    Hawk.put("个人信息gname", gname);
                    Hawk.put("个人信息depname", depname);
                    // The hospital name goes through Constant.saveHName, while the other profile
                    // fields are written straight to Hawk.
                    Constant.saveHName(hname);
                    Hawk.put("个人信息picture", picture);
                    Hawk.put("个人信息qrcode", qrcode);

                    // The avatar is tappable only here; the unverified and failed branches disable
                    // it.
                    ivPicture.setEnabled(true);
                    int pic_stae = dataBean.getPic_stae();

                    // Only pic_stae 3 dims the avatar to 40% and shows the state label. Values 1
                    // and 2, and any other value, leave it fully opaque with the label gone.
                    if (pic_stae == 3) { // 审核失败
                        ivPicture.setAlpha(0.4f);
                        tvPicState.setVisibility(View.VISIBLE);
                    } else if (pic_stae == 1) { // 待审核
                        ivPicture.setAlpha(1f);
                        tvPicState.setVisibility(View.GONE);
                    } else if (pic_stae == 2) { // 通过
                        ivPicture.setAlpha(1f);
                        tvPicState.setVisibility(View.GONE);
                    } else { // 未申请
                        ivPicture.setAlpha(1f);
                        tvPicState.setVisibility(View.GONE);
                    }

                    // picture is a relative path appended to a fixed host before Glide loads it as
                    // a circle.
                    GlideUtils.loadCircleImage(getActivity(), "https://www.clinic.example/" + picture, ivPicture);
                } else if (status == 2) {//审核中
                    setUnverified(dataBean.getPhone());
                } else {//审核失败
                    // The failed branch shows the profile text but keeps the grey grade style from
                    // setDoctorGrade and the disabled avatar.
                    tv_doctor_grade.setBackgroundResource(R.drawable.btn_lv);

                    int pic_stae = dataBean.getPic_stae();

                    if (pic_stae == 3) { // 审核失败
                        ivPicture.setAlpha(0.4f);
                        tvPicState.setVisibility(View.VISIBLE);
                    } else if (pic_stae == 1) { // 待审核
                        ivPicture.setAlpha(1f);
                        tvPicState.setVisibility(View.GONE);
                    } else if (pic_stae == 2) { // 通过
                        ivPicture.setAlpha(1f);
                        tvPicState.setVisibility(View.GONE);
                    } else { // 未申请
                        ivPicture.setAlpha(1f);
                        tvPicState.setVisibility(View.GONE);
                    }

                    ivPicture.setEnabled(false);
                    tvDname.setText(dataBean.getDname());
                    tvGnameDepname.setText(dataBean.getGname() + "   |   " + dataBean.getDepname());
                    tvHname.setText(dataBean.getHname());
                    GlideUtils.loadCircleImage(getActivity(), "https://www.clinic.example/" + dataBean.getPicture(), ivPicture);
                    setDoctorGrade();
                }
                loadingLayout.showContent();
                srl.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Grey text on the btn_lv background marks a grade that does not apply; the approved branch
     * uses white on btn_lv1 instead.
     */
    private void setDoctorGrade() {
        tv_doctor_grade.setTextColor(ContextCompat.getColor(getActivity(), R.color.col_80));
        tv_doctor_grade.setBackgroundResource(R.drawable.btn_lv);
    }

    /**
     * Replaces the name line with the phone number with its 4th to 7th characters masked, for
     * example "12345678901" becomes "123****8901". The substring call needs a phone of at least 11
     * characters, otherwise StringBuilder throws StringIndexOutOfBoundsException.
     */
    private void setUnverified(String phone) { //设置未认证状态下的数据
        ivPicture.setEnabled(false);
        StringBuilder sb = new StringBuilder(phone);
        sb.replace(3, 7, "****");
        String s = sb.substring(7, 11);
        tvDname.setText(sb.toString());
        tvGnameDepname.setText("医师未认证");
        tvHname.setText("认证后即可开通医生特权");

        setDoctorGrade();
    }

    @OnClick({R.id.iv_picture, R.id.iv_erweima, R.id.ll_account, R.id.iv_show_close, R.id.ll_xxwz, R.id.ll_hzyd, R.id.ll_twwz, R.id.ll_ypfw, R.id.ll_srys, R.id.ll_dzcf, R.id.ll_zzjl, R.id.ll_wzjl, R.id.ll_ghjl, R.id.ll_cfjl,
            R.id.ll_advice, R.id.iv_set, R.id.tv_task_center, R.id.ll_coin, R.id.tv_skip, R.id.ll_task_center})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any routing, so one gesture cannot open a screen
        // twice.
        if (OnclickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_coin:
                ToAnotherActivity.toExchangeActivity(getActivity());
                break;
            case R.id.iv_show_close:
                setVisibility();
                break;
            case R.id.iv_picture:
                // The profile screen opens only while the network is reachable; otherwise a toast
                // explains why.
                if (AppUtil.isNetworkAvailable(getActivity())) {
                    startAct(PersonalMessageActivity.class);
                } else {
                    ToastUtil.showShort(getActivity(), "网络异常，请检查网络");
                }
                break;
            case R.id.iv_erweima:
                // When approved, the cached profile fields go to the personal QR screen. If a tap
                // comes before any approved load, the generic QR screen opens.
                if (erweimaFlag) {//审核通过
                    Bundle bundle = new Bundle();
                    bundle.putString("dname", dname);
                    bundle.putString("gname", gname);
                    bundle.putString("hname", hname);
                    bundle.putString("depname", depname);
                    bundle.putString("picture", picture);
                    bundle.putString("qrcode", qrcode);

                    openActivityWithBundle(TwoDimensioncodeYiActivity.class, bundle);
                } else {//审核不通过
                    startAct(TwoDimensioncodeActivity.class);
                }
                break;
            case R.id.ll_account:
                // These entries pass through toCertification, so the status check runs before
                // toActivity picks a screen by the type string.
                toCertification("account");
                break;
            case R.id.ll_xxwz:
                toCertification("xxmz");
                break;
            case R.id.ll_hzyd://合作药店
                toCertification("hzyd");
                break;
            case R.id.ll_twwz://图文服务
                startAct(InquirySettingActivity.class);
                break;
            case R.id.ll_ypfw://用药服务
                startAct(ReadServiceActivity.class);
                break;
            case R.id.ll_srys://私人医生
                // Private doctor and referral records only show a not-yet-open hint.
                showHint(getString(R.string.gnwkf));
                break;
            case R.id.ll_dzcf://电子处方
                toCertification("dzcf");
                break;
            case R.id.ll_zzjl://转诊记录
                showHint(getString(R.string.gnwkf));
                break;
            // Both the text link and the row open the task screen behind the same login check.
            case R.id.tv_task_center:
            case R.id.ll_task_center:
                // An early return is used instead of break, so the login redirect ends the
                // handler.
                if (notLogin()) return;
                ToAnotherActivity.toDoctorTaskActivity(getActivity());
                break;
            case R.id.ll_wzjl://问诊记录
                if (notLogin()) return;
                startAct(InquiryRecordActivity.class);
                break;
            case R.id.ll_ghjl://挂号记录
                if (notLogin()) return;
                startAct(MyRegistrationActivity.class);
                break;

            case R.id.ll_cfjl://处方记录
                if (notLogin()) return;
                startAct(CFRecordActivity.class);
                break;

            case R.id.ll_advice:
                startAct(AdviceActivity.class);
                break;
            case R.id.iv_set:
                startAct(SetActivity.class);
                break;
            // Skip first needs a login, then passes the status check before toActivity opens
            // personal info.
            case R.id.tv_skip:
                if (notLogin()) return;
                toCertification("personal_info");
        }
    }

    /**
     * Has a side effect: when not logged in it opens the login screen and returns true so the
     * caller can stop.
     */
    private boolean notLogin() {
        if (Constant.isNotLoginStatus()) {
            ToAnotherActivity.toLoginActivity(getActivity());
            return true;
        }
        return false;
    }

    /**
     * Swaps between real figures and "***" and flips flag, so the next doctor-info load keeps the
     * same choice.
     */
    private void setVisibility() {
        if (flag) {
            tvNoallmoney.setText(allmoney);
            tvNoymoney.setText("昨日收益" + ymoney);
            tv_coin_num.setText(gold);
            tv_today_add.setText("今日新增" + today_gold);
            ivShowClose.setImageResource(R.mipmap.icon_yj);
            flag = false;
        } else {
            tvNoallmoney.setText("***");
            tvNoymoney.setText("昨日收益***");
            tv_coin_num.setText("***");
            tv_today_add.setText("今日新增***");
            ivShowClose.setImageResource(R.mipmap.icon_yjx);
            flag = true;
        }
    }

    private void showHint(String content) {
        ToastUtil.showShort(getActivity(), content);
    }

    /**
     * toActivity runs only when StatusFactory's current status calls gotoActivity back; the type
     * is captured for that callback.
     */
    private void toCertification(final String type) {

        StatusFactory.getStatus().execute(getActivity(), new GoToActivity() {
            @Override
            public void gotoActivity() {
                toActivity(type);
            }
        });
    }

    private void showDialog(final boolean showPerfect, String content, String sureText, String cancelText) {
        DialogUtil.showReturnTips(getActivity(), "", content, sureText, cancelText, new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                if (showPerfect) {
                    startAct(PerfectInformationActivity.class);
                }
            }

            @Override
            public void onCancelListenter() {
            }
        }, false);
    }

    /**
     * Reloads only when the fragment becomes visible again; hiding it does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        Logger.e("刷新我的数据");
        loadData();

    }

    private void loadData() {
        // When logged out, only the not-logged-in panel shows and no request is sent, so the
        // hidden profile views keep whatever they last held.
        if (Constant.isNotLoginStatus()) {
            cl_doctor_info.setVisibility(View.GONE);
            tv_task_center.setVisibility(View.GONE);
            cl_not_login.setVisibility(View.VISIBLE);
            return;
        } else {
            cl_doctor_info.setVisibility(View.VISIBLE);
            tv_task_center.setVisibility(View.VISIBLE);
            cl_not_login.setVisibility(View.GONE);
        }
        // 医生中心
        initDoccenterCenter();

        //查询服务设置
        initServiceSet();
        // The doctor-info and service-setting requests above always run for a logged-in user. The
        // sign-in check runs only when the stored status equals PASS_VERIFICATION_STATUS.
        if (!Constant.getStatus().equals(Constant.PASS_VERIFICATION_STATUS)) return;

        //签到
        doctorModel.isShowSign(new CallBackUtil.IsShowSign() {
            @Override
            public void onError(String msg) {
            }

            @Override
            public void getInfo(IsSign dataBean) {
                // Code 300 is the only code that offers the sign-in dialog.
                if (dataBean.getCode() == 300) {
                    IsSign.DataBean beanData = dataBean.getData();
                    String day = "";
                    // A grow of 0 leaves the growth line empty. For example, gold 5, grow 10 and
                    // day 3 give "签到领取5云医币", "+10成长值" and "签到第3天".
                    if (beanData.getGrow() != 0) {
                        day = "+" + beanData.getGrow() + "成长值";
                    }
                    // loadData runs on every resume, show and refresh, so this check keeps dialogs
                    // from stacking while one is already visible.
                    if (EmptyUtils.isNotEmpty(dialog) && dialog.isShowing()) return;
                    dialog = DialogUtil.showSignInDialog(getActivity(), "签到领取" + beanData.getGold() + "云医币", day,
                            "签到第" + beanData.getDay() + "天", () -> signIn());
                }
            }
        });
    }

    /**
     * Works in two steps: the type string becomes a position, then the position picks a screen. An
     * unknown type keeps -1 and nothing opens.
     */
    private void toActivity(String type) {
        int position = -1;
        switch (type) {
            case "dzcf": //电子处方
                position = 0;
                break;
            case "hzyd": //合作药店
                position = 1;
                break;
            case "xxmz":
                position = 2;
                break;
            case "personal_info": //跳过个人信息修改
                position = 3;
                break;
            case "account": //账户管理
                position = 4;
                break;
        }
        switch (position) {
            case 0:
                // A dz equal to neither constant opens nothing.
                if (dz == Constant.HAVE_NOT_OPENED) { // 未开通
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "fromMine");
                    openActivityWithBundle(ElectronicPrescriptionNoActivity.class, bundle);
                } else if (dz == Constant.HAVE_OPENED) { // 已开通
                    startAct(DZCFModifyActivity.class);
                }
                break;
            case 1:
                // Both states open the same pharmacy screen and differ only in the int "type"
                // extra, 0 for not opened and 1 for opened.
                if (hz == Constant.HAVE_NOT_OPENED) { // 未开通
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "fromMine");
                    bundle.putInt("type", 0);
                    openActivityWithBundle(HezuoPharmacyActivity.class, bundle);
                } else if (hz == Constant.HAVE_OPENED) { // 已开通
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "fromMine");
                    bundle.putInt("type", 1);
                    openActivityWithBundle(HezuoPharmacyActivity.class, bundle);
                }
                break;
            case 2:
                // The same pattern as above, with StartServiceActivity and the xxmz state.
                if (xxmz == Constant.HAVE_NOT_OPENED) { // 未开通
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "fromMine");
                    bundle.putInt("type", 0);
                    openActivityWithBundle(StartServiceActivity.class, bundle);
                } else if (xxmz == Constant.HAVE_OPENED) { // 已开通
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "fromMine");
                    bundle.putInt("type", 1);
                    openActivityWithBundle(StartServiceActivity.class, bundle);
                }
                break;
            // Personal info and account management do not depend on any service state.
            case 3:
                startAct(PersonalMessageActivity.class);
                break;
            case 4:
                startAct(AccountActivity.class);
                break;
        }
    }
}
