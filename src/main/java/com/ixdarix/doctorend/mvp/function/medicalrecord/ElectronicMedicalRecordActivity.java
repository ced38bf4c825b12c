/*
 * Shows a patient's electronic medical record as two lists, one for records the patient uploaded
 * and one for records the doctor added, and opens a web page for a tapped item. initView reads the
 * chat extras and connects the adapters to this activity's lists, then initData asks the presenter
 * for the first load. That first result builds the patient-switch popup. Picking a patient in the
 * popup calls getSelected, which loads that patient's record through getEMR. Both results are
 * drawn by showData. Tapping "add" opens the add screen, and an EventBus event closes this screen.
 */
package com.ixdarix.doctorend.mvp.function.medicalrecord;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.entity.ElectronicMedicalRecordInfo;
import com.common.utils.EaseIdUtil;
import com.common.utils.MapUtils;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.DoctorUploadAdapter;
import com.ixdarix.doctorend.adapter.PatientUploadAdapter;
import com.ixdarix.doctorend.event.FinishEMRRelatedEvent;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.util.PatientPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own presenter's view: the presenter calls back into the show methods below.
 */
public class ElectronicMedicalRecordActivity extends BaseMvpActivity<ElectronicMedicalRecordContract.ElectronicMedicalRecordView, ElectronicMedicalRecordPresenter> implements ElectronicMedicalRecordContract.ElectronicMedicalRecordView {

    @BindView(R.id.rv_patient_upload)
    RecyclerView rvPatientUpload;
    /**
     * 医生添加
     */
    @BindView(R.id.rv_doctor_upload)
    RecyclerView rvDoctorUpload;

    @BindView(R.id.rl_default)
    RelativeLayout rl_default;
    @BindView(R.id.loading_layout)
    LoadingLayout loading_layout;

    @BindView(R.id.nsv)
    NestedScrollView nsv;

    //患者切换
    @BindView(R.id.rl_screen)
    RelativeLayout rl_screen;
    @BindView(R.id.tv_execute)
    TextView tv_execute;

    @BindView(R.id.tv_relation)
    TextView tv_relation;

    /**
     * Stays null until the first record load succeeds, and it is never rebuilt when the patient is
     * switched.
     */
    private PatientPopup patientPopup;

    /**
     * Read from the launching intent; chat_id drives both requests, and all three values are
     * passed on unchanged to the add-record screen.
     */
    private String chat_id;
    private String chat_name;
    private String from;

    private PatientUploadAdapter patientUploadAdapter;
    private DoctorUploadAdapter doctorUploadAdapter;
    private ElectronicMedicalRecordPresenter electronicMedicalRecordPresenter;

    /**
     * These same list instances are given to the adapters, so showData refills them in place and
     * then notifies the adapters; replacing the lists would disconnect them from the adapters.
     */
    private List<ElectronicMedicalRecordInfo.PatientUpload> patientUploads = new ArrayList<>();
    private List<ElectronicMedicalRecordInfo.DoctorUpload> doctorUploads = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_medical_record;
    }

    @Override
    public void showError() {
        loading_layout.showState(getString(R.string.error_text));
    }

    @Override
    public void showLoading() {
        loading_layout.showLoading();
    }

    /**
     * Left empty: an empty record is handled in showData through rl_default, not through this
     * method.
     */
    @Override
    public void showEmpty() {
    }

    @Override
    public void networkError() {
        loading_layout.showState(getString(R.string.network_error));
    }

    @Override
    public void hideLoading() {
        loading_layout.showContent();
    }

    @Override
    public ElectronicMedicalRecordPresenter createPresenter() {
        electronicMedicalRecordPresenter = new ElectronicMedicalRecordPresenter(this);
        return electronicMedicalRecordPresenter;
    }

    @Override
    public void showElectronicMedicalRecord(ElectronicMedicalRecordInfo electronicMedicalRecordInfo) {

        // The popup's patient choices come only from the first load's list, so a later showEMR
        // does not change them.
        patientPopup = new PatientPopup(mActivity, electronicMedicalRecordInfo.getList());
        patientPopup.setPopupGravity(Gravity.BOTTOM);

        showData(electronicMedicalRecordInfo);
    }

    @Override
    public void showEMR(ElectronicMedicalRecordInfo electronicMedicalRecordInfo) {
        showData(electronicMedicalRecordInfo);
    }

    private void showData(ElectronicMedicalRecordInfo electronicMedicalRecordInfo) {
        // Clears both lists before refilling them, so a patient switch replaces the earlier
        // entries instead of adding to them.
        doctorUploads.clear();
        doctorUploads.addAll(electronicMedicalRecordInfo.getDoctorUploads());

        patientUploads.clear();
        patientUploads.addAll(electronicMedicalRecordInfo.getPatientUploads());

        patientUploadAdapter.notifyDataSetChanged();
        doctorUploadAdapter.notifyDataSetChanged();

        // The placeholder depends only on the doctor's uploads. For example, a result with zero
        // doctor entries and three patient entries shows the placeholder together with the three
        // patient rows.
        if (doctorUploads.size() == 0) {
            rl_default.setVisibility(View.VISIBLE);
        } else {
            rl_default.setVisibility(View.GONE);
        }

        // The switch bar and the scroll area are made visible only once data has arrived, so a
        // failed first load leaves them as the layout sets them.
        rl_screen.setVisibility(View.VISIBLE);
        nsv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the finish event can reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        setTitle("电子病历");
        setBackArrow();

        tv_execute.setText(R.string.add_medical_record);

        Intent intent = getIntent();
        // When the intent is null, chat_id stays null, and that null reaches EaseIdUtil and both
        // requests.
        if (intent != null) {
            chat_id = intent.getStringExtra("chat_id");
            chat_name = intent.getStringExtra("chat_name");
            from = intent.getStringExtra("from");
        }

        rvPatientUpload.setLayoutManager(new LinearLayoutManager(mActivity));
        rvDoctorUpload.setLayoutManager(new LinearLayoutManager(mActivity));

        patientUploadAdapter = new PatientUploadAdapter(mActivity, R.layout.item_patient_upload, this.patientUploads);

        doctorUploadAdapter = new DoctorUploadAdapter(mActivity, R.layout.item_doctor_upload, this.doctorUploads);
        rvPatientUpload.setAdapter(patientUploadAdapter);
        rvDoctorUpload.setAdapter(doctorUploadAdapter);
        // Nested scrolling is turned off so that both lists scroll together with the outer
        // NestedScrollView rather than each scrolling on its own.
        rvPatientUpload.setNestedScrollingEnabled(false);
        rvDoctorUpload.setNestedScrollingEnabled(false);
        patientUploadAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            ElectronicMedicalRecordInfo.PatientUpload mPatientUpload = patientUploads.get(i);
            // A patient entry opens its detail page only when it is marked as uploaded; tapping
            // any other entry does nothing.
            if (mPatientUpload.isUpload()) {
                String url = "https://www.records-service.example/wechat/emrecorddetail?id=" + mPatientUpload.getId();
                ToAnotherActivity.toWebActivity(mActivity, url, getString(R.string.patient_record));
            }
        });
        doctorUploadAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            String url = "https://www.records-service.example/wechat/emrdetails?id=" + doctorUploads.get(i).getId();
            ToAnotherActivity.toWebActivity(mActivity, url, getString(R.string.patient_record));
        });
    }

    @Override
    public void initData() {
        // Builds the request from the uid derived from chat_id plus a signature. It relies on
        // chat_id having been set in initView, so initView must run first.
        Map<String, String> data = MapUtils.getNewMap();
        MapUtils.putUid(data, EaseIdUtil.getId(chat_id));
        MapUtils.putSign(data);
        // Passing true makes the presenter show the loading state before the request.
        electronicMedicalRecordPresenter.getElectronicMedicalRecord(true, data, chat_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_screen, R.id.tv_execute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_screen:
                // A tap before the first load has finished is ignored, because the popup does not
                // exist yet.
                if (patientPopup == null) break;
                patientPopup.setAlignBackground(true);
                patientPopup.setAlignBackgroundGravity(Gravity.TOP);
                patientPopup.showPopupWindow(view);
                break;
            case R.id.tv_execute:
                ToAnotherActivity.toAddMedicalRecordActivity(mActivity, chat_id, chat_name, from);
                break;
        }
    }

    //选择患者后的回调
    public void getSelected(String name, String child_chat_id) {
        tv_relation.setText("患者" + name);
        electronicMedicalRecordPresenter.getEMR(chat_id, child_chat_id);
        patientPopup.dismiss();
    }

    //关联操作完成后关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEMRRelatedEvent finishEMRRelatedEvent){
        finish();
    }
}
