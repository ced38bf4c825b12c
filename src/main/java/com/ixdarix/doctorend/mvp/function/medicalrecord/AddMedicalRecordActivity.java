/*
 * Screen where a doctor fills in a medical record for the patient of a chat and sends it into that
 * chat. initView reads the chat extras and sets up the picture grid, and initData asks the
 * presenter for the patient's family members. getPatientList fills the member popup and preselects
 * the type 1 member. Each section row opens an editor screen whose result comes back through
 * onActivityResult into the string fields. tv_execute checks those fields, builds a request map
 * and hands it with the image paths to the presenter. The reply goes through the handler, becomes
 * a custom chat message, opens the chat screen and finishes this one.
 */
package com.ixdarix.doctorend.mvp.function.medicalrecord;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.BaseBean;
import com.common.bean.FamilyMember;
import com.common.bean.SendCustomMessageBean;
import com.common.global.Constant;
import com.common.model.CallBackUtil;
import com.common.utils.EaseIdUtil;
import com.common.utils.EmptyUtils;
import com.common.utils.FileUtils;
import com.common.utils.MapUtils;
import com.common.utils.TakePhotoHelper;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.SelectPicAdapter;
import com.ixdarix.doctorend.event.FinishEMRRelatedEvent;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.listenter.TakePhotoListenter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.ModifyStatus;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.FamilyMemberPopup;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.SendMessageUtils;
import com.ixdarix.doctorend.util.UploadUtil;
import com.ixdarix.doctorend.wighet.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;

public class AddMedicalRecordActivity extends BaseMvpActivity<AddMedicalRecordContract.AddMedicalRecordView, AddMedicalRecordPresenter> implements AddMedicalRecordContract.AddMedicalRecordView, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Created lazily by getTakePhoto and wrapped by TakePhotoInvocationHandler, so its pick calls
     * go through invoke for permission checks before they run.
     */
    TakePhoto takePhoto;
    /**
     * Kept only when a permission check returns WAIT, so onRequestPermissionsResult can resume the
     * pending pick once the user answers.
     */
    private InvokeParam invokeParam;

    @BindView(R.id.loading_layout)
    LoadingLayout loading_layout;

    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.rl_info)
    RelativeLayout rl_info;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;

    /**
     * Divider that is shown once a complaint has come back from the editor and hidden again by
     * setInfo.
     */
    @BindView(R.id.tv_line2)
    TextView tv_line;
    @BindView(R.id.tv_now_medical_history)
    TextView tv_now_medical_history;
    @BindView(R.id.tv_patient_complain)
    TextView tv_patient_complain;
    @BindView(R.id.tv_medical_history)
    TextView tv_medical_history;
    @BindView(R.id.tv_health_indicators)
    TextView tv_health_indicators;
    @BindView(R.id.tv_diagnosis)
    TextView tv_diagnosis;
    @BindView(R.id.tv_doctor_advice_summary)
    TextView tv_doctor_advice_summary;

    @BindView(R.id.tv_visit)
    TextView tv_visit;


    @BindView(R.id.tv_execute)
    TextView tv_execute;

    private AddMedicalRecordPresenter addMedicalRecordPresenter;
    /**
     * chat_id gives the patient uid through EaseIdUtil.getId and is the target of the sent
     * message. from decides whether FinishEMRRelatedEvent is posted after saving.
     */
    private String chat_id, chat_name, from;

    /**
     * Copied from the selected family member by setInfo and turned into strings for the request
     * map. cid is passed to every editor screen.
     */
    private String relation, name, sex, age;
    private FamilyMemberPopup familyMemberPopup;
    private int cid;
    /**
     * Family members from the server. The same list object is given to the popup, so the selected
     * flags set here are what the popup shows.
     */
    private List<FamilyMember.DataBean> list = new ArrayList<>();
    @BindView(R.id.gv)
    MyGridView gv;
    private SelectPicAdapter selectPicAdapter;
    /**
     * Local compressed image paths sent with the record. The adapter is set to a maximum of 5.
     */
    private List<String> list_image = new ArrayList<>();
    private boolean isSelect;//true 选中添加图片后则更换图片否则添加图片
    /**
     * Index of the picture to replace, read by takeSuccess only while isSelect is true.
     */
    private int pos;

    /**
     * Section texts returned by the editor screens. An empty string means the section is not
     * filled. haveContent tests them, and setInfo resets them to empty.
     */
    private String patient_complain = "";
    private String now_medical_history = "";
    private String medical_history = "";
    private String health_indicators = "";
    private String diagnosis = "";
    private String visit = "";
    private String visit_id = "";
    private String doctor_advice_summary = "";

    /**
     * Index of the member last chosen. It is set before any confirmation dialog, so the dialog's
     * confirm button can apply it later.
     */
    private int family_member_position = 0;

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            chat_id = intent.getStringExtra("chat_id");
            chat_name = intent.getStringExtra("chat_name");
            from = intent.getStringExtra("from");
        }
        // The toolbar arrow goes through back(), like the hardware back key, so unsaved content
        // triggers the confirm dialog.
        setBackArrow(() -> back());
        setTitle(getString(R.string.add_medical_record));
        tv_execute.setText("保存并发送给患者");
        //病历简介
        //textview添加滚动条
        SetAttributeUtils.setTextViewScroll(tv_now_medical_history);
        SetAttributeUtils.setTextViewScroll(tv_patient_complain);
        SetAttributeUtils.setTextViewScroll(tv_medical_history);
        SetAttributeUtils.setTextViewScroll(tv_health_indicators);
        SetAttributeUtils.setTextViewScroll(tv_diagnosis);
        SetAttributeUtils.setTextViewScroll(tv_doctor_advice_summary);
        //添加图片
        selectPicAdapter = new SelectPicAdapter(list_image, mActivity);
        selectPicAdapter.setMaxImages(5);
        gv.setAdapter(selectPicAdapter);
        // A tap on an existing picture means replace, and a tap past the end (the add cell) means
        // append. Example: with 2 images, pos 1 sets isSelect and pos to 1, while pos 2 clears
        // isSelect.
        selectPicAdapter.setOnItemClickListener((view, pos) -> {
            switch (view.getId()) {
                case R.id.iv_picture:
                    if (pos < list_image.size()) {
                        isSelect = true;
                        this.pos = pos;
                    } else {
                        isSelect = false;
                    }
                    // Both choices get a fresh Uri and crop options before picking. The picked
                    // image arrives in takeSuccess, which uses isSelect and pos set just above.
                    DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
                        @Override
                        public void onCamera() {
                            Uri imageUri = FileUtils.getUri();
                            CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, true);
                            takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                        }

                        @Override
                        public void onPic() {
                            Uri imageUri = FileUtils.getUri();
                            CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, true);
                            takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                        }
                    });
                    break;
                case R.id.iv_del:
                    // Removes at the tapped index and redraws the grid. Because haveContent counts
                    // images, an emptied list no longer blocks back.
                    list_image.remove(pos);
                    selectPicAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    @Override
    public void initData() {
        // Loads the family members of the patient whose uid comes from the chat id. The reply
        // arrives in getPatientList.
        addMedicalRecordPresenter.getPatientList(true, MapUtils.getMapWithUid(EaseIdUtil.getId(chat_id)));
    }

    @Override
    public void networkError() {
        loading_layout.showState(getString(R.string.network_error));
    }

    @Override
    public void showError() {
        loading_layout.showState(getString(R.string.error_text));
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showLoading() {
        loading_layout.showLoading();
    }

    @Override
    public void hideLoading() {
        loading_layout.showContent();
    }

    @Override
    public void getPatientList(FamilyMember familyMember) {
        // When SetAttributeUtils.showMessage returns true, the list, popup and views stay as they
        // were.
        if (SetAttributeUtils.showMessage(mActivity, familyMember)) return;
        list.clear();
        list.addAll(familyMember.getData());
        // The popup is rebuilt with the shared list each time the members arrive.
        familyMemberPopup = new FamilyMemberPopup(mActivity, list, "from_medical_record");
        familyMemberPopup.setPopupGravity(Gravity.BOTTOM);
        //默认选中自己
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1) {
                list.get(i).setSelected(true);
                family_member_position = i;
                setInfo(i);
            }
        }
        sv.setVisibility(View.VISIBLE);
        rl_info.setVisibility(View.VISIBLE);
    }

    @Override
    public void saveMedicalRecordWithImg(int code, String result) {
        // Hands the server reply to the handler so it is processed on the thread that created the
        // handler, the main thread for an activity field. That thread may then touch views and
        // start activities.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public void saveMedicalRecord(BaseBean baseBean) {

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //保存病历
                    Logger.i("响应码：" + msg.arg1 + "\n" + "响应信息：" + msg.obj + "\n" + "耗时：" + UploadUtil.getRequestTime() + "秒");
                    String result = (String) msg.obj;
                    // The reply is parsed as JSON. Any code other than 1 shows the server message
                    // and stops, leaving the form as it is.
                    SendCustomMessageBean sendCustomMessageBean =
                            new Gson().fromJson(result, SendCustomMessageBean.class);
                    if (sendCustomMessageBean.getCode() != 1) {
                        ToastUtil.showShort(mActivity, sendCustomMessageBean.getMsg());
                        return;
                    } else {
                        //发送自定义消息
                        SendMessageUtils.sendMessage(sendCustomMessageBean, chat_id, 6);

                        //初始化状态
                        ModifyStatus.modifyStatus(new CallBackUtil.modifyStatus() {
                            @Override
                            public void modifySuccess() {
                                openActivity(SendMessageUtils.toMessageActivity(
                                        chat_id, chat_name), SendAMessageActivity.class, null);
                                if (from.equals("from_patient_homepage")) {
                                    EventBus.getDefault().post(new FinishEMRRelatedEvent());
                                }
                                finish();
                            }

                            @Override
                            public void notNeedModify() {
                                openActivity(SendMessageUtils.toMessageActivity(
                                        chat_id, chat_name), SendAMessageActivity.class, null);
                                if (from.equals("from_patient_homepage")) {
                                    EventBus.getDefault().post(new FinishEMRRelatedEvent());
                                }
                                finish();
                            }
                        });
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Stores the chosen index first. If any section or image is filled, the type 2 dialog decides
     * whether to switch. Otherwise the member switches at once and the popup closes.
     */
    public void getSelected(int position) {
        family_member_position = position;
        if (haveContent(2)) {
            return;
        }
        setInfo(family_member_position);
        familyMemberPopup.dismiss();
    }

    /**
     * Switches the form to the member at position. It copies the member's data, redraws the
     * header, moves the single selected flag and clears every section text and its view.
     * list_image is left as it is.
     */
    private void setInfo(int position) {
        // Appending "" turns each value into a string for the request map. For example, type 1
        // becomes "1", and a null name becomes "null".
        relation = list.get(position).getType() + "";
        name = list.get(position).getReal_name() + "";
        sex = list.get(position).getSex() + "";
        age = list.get(position).getAge() + "";
        cid = list.get(position).getCid();

        FamilyMember.DataBean dataBean = list.get(position);
        SetAttributeUtils.setPatientInfo(tvName, dataBean.getReal_name(), tvSex, dataBean.getSex()
                , tvAge, dataBean.getAge());

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(false);
        }
        list.get(position).setSelected(true);
        familyMemberPopup.notify(list);

        patient_complain = "";
        now_medical_history = "";
        medical_history = "";
        health_indicators = "";
        diagnosis = "";
        visit = "";
        visit_id = "";
        doctor_advice_summary = "";

        tv_patient_complain.setVisibility(View.GONE);
        tv_now_medical_history.setVisibility(View.GONE);
        tv_medical_history.setVisibility(View.GONE);
        tv_health_indicators.setVisibility(View.GONE);
        tv_diagnosis.setVisibility(View.GONE);
        tv_visit.setVisibility(View.GONE);
        tv_doctor_advice_summary.setVisibility(View.GONE);
        tv_line.setVisibility(View.GONE);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Replaces the picture at pos or appends a new one, always using the compressed path.
        if (isSelect) {
            list_image.set(pos, result.getImage().getCompressPath());
        } else {
            list_image.add(result.getImage().getCompressPath());
        }
        selectPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.i("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Logger.i(getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks TakePhoto's PermissionManager whether the pick may run now. WAIT means a permission
        // request is pending, so the call is saved for later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes every TakePhoto call through invoke on this activity before it
            // reaches TakePhotoImpl.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super so takePhoto exists and has restored its saved state before the rest
        // of creation uses it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first. After that, only results whose request and result
        // codes both equal MEDICAL_RECORD_CODE are read as editor output, with type, et1 and et2.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.MEDICAL_RECORD_CODE && resultCode == Constant.MEDICAL_RECORD_CODE) {
            String type = data.getStringExtra("type");
            String et1 = data.getStringExtra("et1");
            String et2 = data.getStringExtra("et2");
            switch (type) {
                // et1 is the complaint, which is always shown along with the divider. et2 is the
                // present illness, shown only when it is not empty.
                case "patient_complain":
                    patient_complain = et1;
                    now_medical_history = et2;
                    tv_patient_complain.setVisibility(View.VISIBLE);
                    tv_patient_complain.setText(et1);
                    if (EmptyUtils.isNotEmpty(et2)) {
                        tv_now_medical_history.setVisibility(View.VISIBLE);
                        tv_now_medical_history.setText(et2);
                    } else {
                        tv_now_medical_history.setVisibility(View.GONE);
                    }
                    tv_line.setVisibility(View.VISIBLE);
                    break;
                // Only et2 is used here. An empty text hides the view but still overwrites the
                // stored value.
                case "medical_history":
                    medical_history = et2;
                    if (EmptyUtils.isNotEmpty(et2)) {
                        tv_medical_history.setVisibility(View.VISIBLE);
                        tv_medical_history.setText(et2);
                    } else {
                        tv_medical_history.setVisibility(View.GONE);
                    }
                    break;
                case "health_indicators":
                    health_indicators = et2;
                    if (EmptyUtils.isNotEmpty(et2)) {
                        tv_health_indicators.setVisibility(View.VISIBLE);
                        tv_health_indicators.setText(et2);
                    } else {
                        tv_health_indicators.setVisibility(View.GONE);
                    }
                    break;
                // The diagnosis comes in et1 and is always shown, even when empty.
                case "diagnosis":
                    diagnosis = et1;
                    tv_diagnosis.setVisibility(View.VISIBLE);
                    tv_diagnosis.setText(et1);
                    break;
                case "doctor_advice_summary":
                    doctor_advice_summary = et2;
                    // et1 holds the visit label and id joined by a comma. For example, "A,7" gives
                    // visit "A" and visit_id "7". The label is shown, and the id goes into the
                    // request.
                    String[] visitStr = et1.split(",");
                    visit = visitStr[0];
                    visit_id = visitStr[1];
                    if (EmptyUtils.isNotEmpty(et2)) {
                        tv_doctor_advice_summary.setVisibility(View.VISIBLE);
                        tv_doctor_advice_summary.setText(et2);
                    } else {
                        tv_doctor_advice_summary.setVisibility(View.GONE);
                    }
                    tv_visit.setVisibility(View.VISIBLE);
                    tv_visit.setText(visit);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @OnClick({R.id.tv_execute, R.id.rl_pick_someone,
            R.id.rl_patient_complain, R.id.rl_medical_history, R.id.rl_health_indicator, R.id.rl_diagnosis, R.id.rl_doctor_advice_summary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pick_someone:
                // The popup exists only after the member list has arrived, so taps before that do
                // nothing.
                if (familyMemberPopup == null) break;
                familyMemberPopup.setAlignBackground(true);
                familyMemberPopup.setAlignBackgroundGravity(Gravity.TOP);
                familyMemberPopup.showPopupWindow(view);
                break;
            case R.id.rl_patient_complain:
                // Each row opens the editor with cid, a section key and the current values so
                // earlier text can be edited. The same key comes back as type in onActivityResult.
                ToAnotherActivity.toContentActivity(mActivity, cid + "",
                        "patient_complain", patient_complain, now_medical_history);
                break;
            case R.id.rl_medical_history:
                ToAnotherActivity.toContentActivity(mActivity, cid + "",
                        "medical_history", "", medical_history);
                break;
            case R.id.rl_health_indicator:
                ToAnotherActivity.toContentActivity(mActivity, cid + "",
                        "health_indicators", "", health_indicators);
                break;
            case R.id.rl_diagnosis:
                ToAnotherActivity.toContentActivity(mActivity, cid + "",
                        "diagnosis", diagnosis, "");
                break;
            case R.id.rl_doctor_advice_summary:
                ToAnotherActivity.toContentActivity(mActivity, cid + "",
                        "doctor_advice_summary", visit, doctor_advice_summary);
                break;
            case R.id.tv_execute:
                // Ignores repeated taps in quick succession so the record is not submitted twice.
                if (OnclickUtil.isFastClick()) return;
                // The complaint and the diagnosis are required. The other sections are added to
                // the map only when filled.
                if (EmptyUtils.isEmpty(patient_complain)) {
                    ToastUtil.showShort(mActivity, "请填写患者主诉");
                    return;
                }
                if (EmptyUtils.isEmpty(diagnosis)) {
                    ToastUtil.showShort(mActivity, "请填写诊断说明");
                    return;
                }
                // Builds the request from the doctor id, patient uid, member data and section
                // texts. putSign is called last, once every other entry is in the map.
                Map<String, String> map = MapUtils.getNewMap();
                MapUtils.putDid(map);
                MapUtils.putUid(map, EaseIdUtil.getId(chat_id));
                MapUtils.putType(map, relation);
                MapUtils.putName(map, name);
                MapUtils.putSex(map, sex);
                MapUtils.putAge(map, age);
                MapUtils.putMain(map, patient_complain);
                MapUtils.putResult(map, diagnosis);
                if (EmptyUtils.isNotEmpty(now_medical_history)) {
                    MapUtils.putDis(map, now_medical_history);
                }
                if (EmptyUtils.isNotEmpty(medical_history)) {
                    MapUtils.putPast(map, medical_history);
                }
                if (EmptyUtils.isNotEmpty(health_indicators)) {
                    MapUtils.putText(map, health_indicators);
                }
                if (EmptyUtils.isNotEmpty(visit_id)) {
                    MapUtils.putAgain_type(map, visit_id);
                }
                if (EmptyUtils.isNotEmpty(doctor_advice_summary)) {
                    MapUtils.putDoc_cure(map, doctor_advice_summary);
                }
                MapUtils.putSign(map);
                Logger.e(map.toString());
                // The presenter saves the record with the images, and its reply returns through
                // saveMedicalRecordWithImg.
                addMedicalRecordPresenter.saveAndSendToPatient(map, list_image);
                break;
        }
    }

    /**
     * Leaves at once when nothing is filled. Otherwise the type 1 dialog asks first.
     */
    private void back() {
        if (haveContent(1)) {
            return;
        }
        finish();
    }

    /**
     * flag 1 is leaving the screen and flag 2 is switching to another member. The flag picks both
     * the wording and what the buttons do.
     */
    private void showDia(int flag) {
        String content;
        String sure;
        String cancel;
        if (flag == 1) {
            content = "填写的内容尚未保存，是否确认返回";
            sure = "确认返回";
            cancel = "暂不返回";
        } else {
            content = "选择其他就诊人，将清空已填写的信息，是否确认操作";
            sure = "确认";
            cancel = "取消";
        }
        DialogUtil.showReturnTips(mActivity,
                "", content, sure, cancel, new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        // Confirming either finishes the screen or applies the member stored in
                        // family_member_position and closes the popup.
                        if (flag == 1) {
                            finish();
                        } else {
                            setInfo(family_member_position);
                            familyMemberPopup.dismiss();
                        }
                    }

                    @Override
                    public void onCancelListenter() {
                        // Cancelling a switch only closes the popup, so the form keeps its
                        // content. Cancelling a return does nothing.
                        if (flag == 2) {
                            familyMemberPopup.dismiss();
                        }
                    }
                }, false);
    }

    /**
     * Returns true and shows the dialog for the given flag as soon as one filled section or any
     * picture is found. Only one dialog is shown per call. visit is checked, but visit_id is not.
     */
    private boolean haveContent(int flag) {
        if (EmptyUtils.isNotEmpty(patient_complain)) {
            showDia(flag);
            return true;
        }
        if (EmptyUtils.isNotEmpty(now_medical_history)) {
            showDia(flag);
            return true;
        }
        if (EmptyUtils.isNotEmpty(medical_history)) {
            showDia(flag);
            return true;
        }
        if (EmptyUtils.isNotEmpty(health_indicators)) {
            showDia(flag);
            return true;
        }
        if (EmptyUtils.isNotEmpty(diagnosis)) {
            showDia(flag);
            return true;
        }
        if (EmptyUtils.isNotEmpty(doctor_advice_summary)) {
            showDia(flag);
            return true;
        }
        if (EmptyUtils.isNotEmpty(visit)) {
            showDia(flag);
            return true;
        }
        if (list_image.size() > 0) {
            showDia(flag);
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_medical_record;
    }

    @Override
    public AddMedicalRecordPresenter createPresenter() {
        // The presenter is kept in a field so initData and the submit button can call it directly.
        addMedicalRecordPresenter = new AddMedicalRecordPresenter(this);
        return addMedicalRecordPresenter;
    }
}
