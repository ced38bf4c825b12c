/*
 * The task center screen. It shows the doctor's growth value, coin count, grade badge, avatar, a
 * sign-in grid, and the new-task and daily-task lists. Every onResume asks the presenter for the
 * task data and for the upgrade check, and the answers return through getDoctorTaskSuccess and
 * getIsShowUpgrade. The three lists are the adapters' own backing lists: they are cleared and
 * refilled in place, then the adapters are notified. The task lists start capped at five entries
 * and can be expanded, and each task's complete button opens a screen chosen by its url_type. An
 * upgrade dialog can be shown, and editGradeSuccess dismisses it when the presenter reports code
 * 200.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.BaseBean;
import com.common.bean.IsUpgradeWindow;
import com.common.entity.DoctorTask;
import com.common.utils.EmptyUtils;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.DailyTaskAdapter;
import com.ixdarix.doctorend.adapter.NewTaskAdapter;
import com.ixdarix.doctorend.adapter.SignInAdapter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.function.home.StartServiceActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.PayInquiryActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.ui.authentication.activity.PerfectInformationActivity;
import com.ixdarix.doctorend.ui.home.activity.SetTimeWebviewActivity;
import com.ixdarix.doctorend.ui.home.activity.news.AddYaodianListActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionNoActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionYesActivity;
import com.ixdarix.doctorend.ui.home.activity.news.HezuoPharmacyActivity;
import com.ixdarix.doctorend.ui.mine.activity.TwoDimensioncodeYiActivity;
import com.ixdarix.doctorend.ui.patients.activity.PatientGroupActivity;
import com.ixdarix.doctorend.ui.store.activity.AddGoodsActivity;
import com.ixdarix.doctorend.ui.store.activity.OrderManageActivity;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 任务中心
 *
 */
public class DoctorTaskActivity extends BaseMvpActivity<DoctorTaskContracts.DoctorTaskView, DoctorTaskPresenter> implements DoctorTaskContracts.DoctorTaskView {
    @BindView(R.id.iv_flag)
    ImageView iv_flag;

    @BindView(R.id.iv_portrait)
    ImageView iv_portrait;

    @BindView(R.id.tv_grade)
    TextView tv_grade;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.rv_sign_in)
    RecyclerView rv_sign_in;

    @BindView(R.id.rv_new)
    RecyclerView rvNew;

    @BindView(R.id.rv_daily)
    RecyclerView rvDaily;

    @BindView(R.id.expand_new_task)
    TextView expandNewTask;

    @BindView(R.id.expand_daily_task)
    TextView expandDailyTask;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.iv1)
    ImageView iv1;

    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;

    @BindView(R.id.tv_coin_num)
    TextView tvCoinNum;

    @BindView(R.id.csl)
    ConstraintLayout csl;

    @BindView(R.id.tv_sign_in_hint)
    TextView tv_sign_in_hint;

    private SignInAdapter signInAdapter;
    /**
     * This list is handed to SignInAdapter and only ever mutated, never reassigned, so the adapter
     * always sees the current entries. The same holds for newTasks and dailyTasks.
     */
    private List<DoctorTask.SignIn> signIns = new ArrayList<>();

    private NewTaskAdapter newTaskAdapter;
    private List<DoctorTask.NewTask> newTasks = new ArrayList<>();

    private DailyTaskAdapter dailyTaskAdapter;
    private List<DoctorTask.DailyTask> dailyTasks = new ArrayList<>();

    /**
     * Holds the last successful response. The expand toggles read the full task lists from it, so
     * it must be set before they are tapped.
     */
    private DoctorTask doctorTask;

    /**
     * Passed back into DialogUtil on each upgrade prompt and replaced by its return value. The
     * dismiss calls act on this instance.
     */
    private Dialog dialog = null;
    private DoctorTaskPresenter doctorTaskPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_dask;
    }

    @Override
    public void initView() {
        setTitle("任务中心");
        setBackArrow();
        // Sign-in entries are laid out seven per row.
        rv_sign_in.setLayoutManager(new GridLayoutManager(mActivity, 7));
        rvNew.setLayoutManager(new LinearLayoutManager(mActivity));
        rvDaily.setLayoutManager(new LinearLayoutManager(mActivity));

        signInAdapter = new SignInAdapter(R.layout.item_sign_in, signIns, mActivity);
        newTaskAdapter = new NewTaskAdapter(R.layout.item_task, newTasks, mActivity);
        dailyTaskAdapter = new DailyTaskAdapter(R.layout.item_task, dailyTasks, mActivity);
        rvNew.setAdapter(newTaskAdapter);
        rvDaily.setAdapter(dailyTaskAdapter);
        // Nested scrolling is turned off, so these lists do not dispatch their own nested scroll
        // events.
        rvNew.setNestedScrollingEnabled(false);
        rvDaily.setNestedScrollingEnabled(false);
        rv_sign_in.setAdapter(signInAdapter);

        // Only the complete button reacts. Completed or unverified tasks do nothing, and any other
        // task opens the screen for its url_type. position indexes the visible list, which may be
        // the truncated one.
        newTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_to_complete) {
                DoctorTask.NewTask newTask = newTasks.get(position);
                if (newTask.isCompleted()) return;
                if (newTask.isUnverified()) return;
                toSkip(newTask.getUrl_type());
            }
        });

        dailyTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_to_complete) {
                DoctorTask.DailyTask dailyTask = dailyTasks.get(position);
                if (dailyTask.isCompleted()) return;
                if (dailyTask.isUnverified()) return;
                toSkip(dailyTask.getUrl_type());
            }
        });
    }

    /**
     * Maps url_type values 1 through 12 to destination screens. A value outside that range falls
     * through the switch and opens nothing.
     */
    private void toSkip(int urlType) {
        switch (urlType) {
            case 1:
                //认证
                openActivity(PerfectInformationActivity.class);
                break;
            case 2:
                // Cases 2 and 4 both pass from="fromMine" and type=0. Case 3 passes only the from
                // extra.
                Bundle bundle = new Bundle();
                bundle.putString("from", "fromMine");
                bundle.putInt("type", 0);
                openActivityWithBundle(StartServiceActivity.class, bundle);
                break;
            case 3:
                //处方
                Bundle bundle1 = new Bundle();
                bundle1.putString("from", "fromMine");
                openActivityWithBundle(ElectronicPrescriptionNoActivity.class, bundle1);
                break;
            case 4:
                //药店合作
                Bundle bundle4 = new Bundle();
                bundle4.putString("from", "fromMine");
                bundle4.putInt("type", 0);
                openActivityWithBundle(HezuoPharmacyActivity.class, bundle4);
                break;
            case 5:
                // Reads six profile values cached in Hawk and forwards each, as read, as an extra
                // for the QR code screen.
                String dname = (String) Hawk.get("个人信息dname");
                String gname = (String) Hawk.get("个人信息gname");
                String hname = (String) Hawk.get("个人信息hname");
                String depname = (String) Hawk.get("个人信息depname");
                String picture = (String) Hawk.get("个人信息picture");
                String qrcode = (String) Hawk.get("个人信息qrcode");

                Bundle bundle5 = new Bundle();
                bundle5.putString("dname", dname);
                bundle5.putString("gname", gname);
                bundle5.putString("hname", hname);
                bundle5.putString("depname", depname);
                bundle5.putString("picture", picture);
                bundle5.putString("qrcode", qrcode);
                openActivityWithBundle(TwoDimensioncodeYiActivity.class, bundle5);
                break;


            case 6:
                Intent intent = new Intent();
                // The page address ends with the doctor id stored in Hawk under "did". The intent
                // is launched into the web view activity.
                intent.putExtra("url", "https://www.clinic-portal.example/doc/#/SetTime/" + Hawk.get("did"));
                launchIntent(intent, SetTimeWebviewActivity.class, null);
                break;
            case 7:
                //患者群
                openActivity(PatientGroupActivity.class);
                break;
            case 8:
                //在线问诊
                openActivity(PayInquiryActivity.class);
                break;
            case 9:
                openActivity(AddYaodianListActivity.class);
                break;
            case 10:
                //电子处方
                openActivity(ElectronicPrescriptionYesActivity.class);
                break;
            case 11:
                //上架商品
                openActivity(AddGoodsActivity.class);
                break;
            case 12:
                //订单管理
                openActivity(OrderManageActivity.class);
                break;
        }
    }

    @Override
    public void initData() {
        // Shows the loading state and hides the content area until the first successful response
        // makes it visible.
        loadingLayout.showLoading();
        csl.setVisibility(View.GONE);
    }

    @Override
    public void networkError() {
        // Hides the content area, so the network-error state replaces it entirely.
        csl.setVisibility(View.GONE);
        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout, mActivity);
    }

    @Override
    protected void onResume() {
        // Reloads on every return to the foreground, so counts and task states reflect what was
        // done in screens opened from here. The two requests are issued together, and the order of
        // their answers is not controlled.
        super.onResume();
        doctorTaskPresenter.getDoctorTask();
        doctorTaskPresenter.isShowUpgrade();
    }

    /**
     * Left empty because loading, content and error states are driven through loadingLayout
     * instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public DoctorTaskPresenter createPresenter() {
        // Kept in a field so onResume and the dialog callbacks can call the presenter directly.
        doctorTaskPresenter = new DoctorTaskPresenter(this);
        return doctorTaskPresenter;
    }


    @Override
    public void showError() {
        SetAttributeUtils.setLoadingLayoutError(loadingLayout, mActivity);
    }

    @Override
    public void getDoctorTaskSuccess(DoctorTask doctorTask) {
        // Stored for later use by the expand toggles.
        this.doctorTask = doctorTask;
        tvGrowthValue.setText(doctorTask.getGrowthValue() + "");
        tvCoinNum.setText(doctorTask.getCoinNum() + "");

        newTasks.clear();
        dailyTasks.clear();
        signIns.clear();
        // Each task list is cut to its first five entries. For example, 8 new tasks show 5 and 3
        // show all 3. The sign-in list is always shown in full.
        newTasks.addAll(doctorTask.getNewTasks().subList(0, Math.min(5, doctorTask.getNewTasks().size())));
        dailyTasks.addAll(doctorTask.getDailyTasks().subList(0, Math.min(5, doctorTask.getDailyTasks().size())));
        signIns.addAll(doctorTask.getSignIns());
        // Both toggles are reset to the collapsed label and icon. This is needed because
        // onViewClicked decides whether to expand by comparing the label text, and the label must
        // match the freshly truncated lists.
        expandNewTask.setText(R.string.expand_task);
        iv.setImageResource(R.drawable.icon_ckgdrw);
        expandDailyTask.setText(R.string.expand_task);
        iv1.setImageResource(R.drawable.icon_ckgdrw);
        int borderColor;
        int resID;
        int textColor;
        int tvBgID;
        String grade = "";
        // gid selects the grade label, badge icon, text color, label background and avatar border
        // color. Gid 1 is the unverified level: its hint tells the user they can sign in once
        // verified, and it uses gray colors. Gids 2 to 5 share one style and differ only in the
        // label text. Any other gid leaves the label empty and every resource id at 0.
        switch (doctorTask.getGid()) {
            case 1:
                tv_sign_in_hint.setText("认证通过后可签到");
                tv_sign_in_hint.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_aa));
                borderColor = R.color.col_eee;
                grade = "Lv.0 未认证";
                resID = R.drawable.icon_txzs;
                textColor = R.color.gray_aa;
                tvBgID = R.drawable.shape2dpee;
                break;
            case 2:
                tv_sign_in_hint.setText("已签到");
                tv_sign_in_hint.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
                borderColor = R.color.col_ffb24e;
                grade = "Lv.1 认证医师";
                resID = R.drawable.icon_tx_lv1;
                textColor = R.color.white;
                tvBgID = R.drawable.shape2dpff;
                break;
            case 3:
                tv_sign_in_hint.setText("已签到");
                tv_sign_in_hint.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
                borderColor = R.color.col_ffb24e;
                grade = "Lv.2 天使医师";
                resID = R.drawable.icon_tx_lv1;
                textColor = R.color.white;
                tvBgID = R.drawable.shape2dpff;
                break;
            case 4:
                tv_sign_in_hint.setText("已签到");
                tv_sign_in_hint.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
                borderColor = R.color.col_ffb24e;
                grade = "Lv.3 会员医师";
                resID = R.drawable.icon_tx_lv1;
                textColor = R.color.white;
                tvBgID = R.drawable.shape2dpff;
                break;
            case 5:
                tv_sign_in_hint.setText("已签到");
                tv_sign_in_hint.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
                borderColor = R.color.col_ffb24e;
                grade = "Lv.4 会员医师";
                resID = R.drawable.icon_tx_lv1;
                textColor = R.color.white;
                tvBgID = R.drawable.shape2dpff;
                break;
            default:
                borderColor = 0;
                resID = 0;
                textColor = 0;
                tvBgID = 0;
                break;
        }
        tv_grade.setText(grade);
        tv_grade.setTextColor(ContextCompat.getColor(mActivity, textColor));
        tv_grade.setBackgroundResource(tvBgID);
        iv_flag.setImageResource(resID);
        tv_num.setText(doctorTask.getNum());
        String pic = doctorTask.getPic();
        // The avatar comes from the pic URL when present, otherwise from the default drawable.
        // Both paths use border width 2 and the grade's border color.
        if (EmptyUtils.isNotEmpty(pic)) {
            GlideUtils.loadCircleImageWithBorder(mActivity, pic, iv_portrait, 2, ContextCompat.getColor(mActivity, borderColor));
        } else {
            GlideUtils.loadCircleImageWithBorder(mActivity, R.drawable.img_mrtx, iv_portrait, 2, ContextCompat.getColor(mActivity, borderColor));
        }
        // The adapters are notified only after all three lists have been refilled. Then the
        // content area is revealed and the loading layout switches to content.
        newTaskAdapter.notifyDataSetChanged();
        dailyTaskAdapter.notifyDataSetChanged();
        signInAdapter.notifyDataSetChanged();
        csl.setVisibility(View.VISIBLE);
        loadingLayout.showContent();
    }

    @Override
    public void getIsShowUpgrade(IsUpgradeWindow bean) {
        IsUpgradeWindow.DataBean data = bean.getData();
        // Only an is_upgrade value of 2 leads to a dialog. Any other value returns at once.
        if (data.getIs_upgrade() != 2) return;
        int bgId;
        int progressBgId;
        int btnId;
        int arrowId;
        int bgCircleId;
        int textColor;
        // The theme comes from the first of the digits 1, 2, 3 and 4 found in now_grade, tested in
        // that order. For example, "Lv.3" picks the third theme. Text containing no such digit
        // falls back to the first theme.
        if (data.getNow_grade().contains("1")) {
            bgId = R.drawable.pic_lv1;
            progressBgId = R.drawable.icon_qx_1;
            btnId = R.drawable.btn_sxjl1;
            arrowId = R.drawable.icon_enter_1;
            bgCircleId = R.drawable.shape3dpd5;
            textColor = R.color.col_b27041;
        } else if (data.getNow_grade().contains("2")) {
            bgId = R.drawable.pic_lv2;
            progressBgId = R.drawable.icon_qx_2;
            btnId = R.drawable.btn_sxjl2;
            arrowId = R.drawable.icon_enter_2;
            bgCircleId = R.drawable.shape3dpac;
            textColor = R.color.col_6a8b8b;
        } else if (data.getNow_grade().contains("3")) {
            bgId = R.drawable.pic_lv3;
            progressBgId = R.drawable.icon_qx_3;
            btnId = R.drawable.btn_sxjl3;
            arrowId = R.drawable.icon_enter_3;
            bgCircleId = R.drawable.shape3dpf6;
            textColor = R.color.col_eaa43a;
        } else if (data.getNow_grade().contains("4")) {
            bgId = R.drawable.pic_lv4;
            progressBgId = R.drawable.icon_qx_4;
            btnId = R.drawable.btn_sxjl4;
            arrowId = R.drawable.icon_enter_4;
            bgCircleId = R.drawable.shape3dpa3;
            textColor = R.color.col_488abc;
        } else {
            bgId = R.drawable.pic_lv1;
            progressBgId = R.drawable.icon_qx_1;
            btnId = R.drawable.btn_sxjl1;
            arrowId = R.drawable.icon_enter_1;
            bgCircleId = R.drawable.shape3dpd5;
            textColor = R.color.col_b27041;
        }
        // The first callback asks the presenter to cancel the prompt and leaves the dialog open.
        // The second opens the grade screen and dismisses the dialog directly.
        dialog = DialogUtil.showUpGradeDialog(dialog, mActivity, bgId, progressBgId, btnId, arrowId, data.getDoc_name(), data.getNow_grade(),
                data.getDouble_number(), data.getAward_gold(), bgCircleId, textColor,
                () -> doctorTaskPresenter.cancelDialog(),
                () -> {
                    ToAnotherActivity.toMyGradeActivity(mActivity);
                    dialog.dismiss();
                });
    }

    @Override
    public void editGradeSuccess(BaseBean bean) {
        // Any code other than 200 leaves the dialog showing.
        if (bean.getCode() == 200)
            dialog.dismiss();
    }

    @OnClick({R.id.expand_new_task, R.id.expand_daily_task, R.id.tv_sign_in, R.id.ll_growth_value, R.id.ll_coin_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The sign-in text opens an explanation dialog.
            case R.id.tv_sign_in:
                DialogUtil.showExplainDialog(mActivity);
                break;
            case R.id.expand_daily_task:
                // The list is emptied first and then refilled according to the current label. For
                // example, with 12 daily tasks, the first tap shows all 12 and the second shows 5
                // again. It relies on doctorTask from an earlier success.
                dailyTasks.clear();
                if (expandDailyTask.getText().toString().equals(getString(R.string.expand_task))) {
                    expandDailyTask.setText(R.string.pack_up_task);
                    dailyTasks.addAll(doctorTask.getDailyTasks());
                    iv1.setImageResource(R.drawable.icon_sqrw);
                } else {
                    dailyTasks.addAll(doctorTask.getDailyTasks().subList(0, Math.min(5, doctorTask.getDailyTasks().size())));
                    expandDailyTask.setText(R.string.expand_task);
                    iv1.setImageResource(R.drawable.icon_ckgdrw);
                }
                dailyTaskAdapter.notifyDataSetChanged();
                break;
            case R.id.expand_new_task:
                newTasks.clear();
                // This is the same toggle as the daily list, applied to the new tasks and the `iv`
                // icon.
                if (expandNewTask.getText().toString().equals(getString(R.string.expand_task))) {
                    newTasks.addAll(doctorTask.getNewTasks());
                    expandNewTask.setText(R.string.pack_up_task);
                    iv.setImageResource(R.drawable.icon_sqrw);
                } else {
                    newTasks.addAll(doctorTask.getNewTasks().subList(0, Math.min(5, doctorTask.getNewTasks().size())));
                    expandNewTask.setText(R.string.expand_task);
                    iv.setImageResource(R.drawable.icon_ckgdrw);
                }
                newTaskAdapter.notifyDataSetChanged();
                break;
            // The growth value opens the grade screen, and the coin count opens the exchange
            // screen.
            case R.id.ll_growth_value:
                ToAnotherActivity.toMyGradeActivity(mActivity);
                break;
            case R.id.ll_coin_num:
                ToAnotherActivity.toExchangeActivity(mActivity);
                break;
        }
    }

}
