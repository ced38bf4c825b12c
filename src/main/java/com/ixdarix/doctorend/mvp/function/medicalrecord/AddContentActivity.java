/*
 * Lets a doctor edit one section of a medical record, chosen by the "type" extra: complaint with
 * present history, past history, health indicators, diagnosis, or advice summary with a follow-up
 * choice. initView reads the cid, type and previous texts from the launching intent, decides which
 * of the two input rows show, and keeps the starting texts in per-type fields. initData then shows
 * the form at once for a diagnosis, asks the presenter for follow-up types for an advice summary,
 * or otherwise requests the record with a signed cid map, and the presenter callbacks fill the
 * patient-written panel or the visit picker. Saving checks lengths and returns the texts through
 * setResult with Constant.MEDICAL_RECORD_CODE. Leaving by the arrow or the back key goes through
 * back(), which compares the current texts with the starting ones and asks before discarding
 * edits.
 */
package com.ixdarix.doctorend.mvp.function.medicalrecord;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.entity.MedicalRecordContent;
import com.common.entity.Visit;
import com.common.global.Constant;
import com.common.utils.EmptyUtils;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.VisitPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>填写病历</p>
 */
public class AddContentActivity extends BaseMvpActivity<AddContentContract.AddMedicalRecordView,AddContentPresenter> implements AddContentContract.AddMedicalRecordView {
    @BindView(R.id.rL_patient_write)
    RelativeLayout rL_patient_write;
    @BindView(R.id.rl_visit)
    RelativeLayout rl_visit;
    @BindView(R.id.rl_patient_complain)
    RelativeLayout rl_patient_complain;
    @BindView(R.id.ll_health_indicator)
    LinearLayout ll_health_indicator;
    @BindView(R.id.tv_height_and_weight)
    TextView  tv_height_and_weight;
    @BindView(R.id.tv_illness_description)
    TextView tv_illness_description;
    @BindView(R.id.rl_drug_allergy_history)
    RelativeLayout rl_drug_allergy_history;
    @BindView(R.id.rl_prepare_pregnant_situation)
    RelativeLayout rl_prepare_pregnant_situation;
    @BindView(R.id.rl_smoking_status)
    RelativeLayout rl_smoking_status;
    @BindView(R.id.rl_drinking_status)
    RelativeLayout rl_drinking_status;
    @BindView(R.id.tv_drug_allergy_history)
    TextView tv_drug_allergy_history;
    @BindView(R.id.tv_prepare_pregnant_situation)
    TextView tv_prepare_pregnant_situation;
    @BindView(R.id.tv_smoking_status)
    TextView tv_smoking_status;
    @BindView(R.id.tv_drinking_status)
    TextView tv_drinking_status;
    @BindView(R.id.tv_medical_history)
    TextView tv_medical_history;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_execute)
    TextView tv_execute;
    @BindView(R.id.loading_layout)
    LoadingLayout loading_layout;
    @BindView(R.id.sv)
    ScrollView sv;

    /**
     * Sent as part of the request map in initData to fetch the record's patient-written content.
     */
    private String cid;//病例的cid
    /**
     * Selects the layout, the request path, the save checks and the result key; initView,
     * initData, back, showGetMedicalRecordSuccess and onViewClicked all switch on it.
     */
    private String type;//进入页面的类型
    private String content1,content2;//根据进入页面的类型得到的传递过来的内容
    /**
     * The fields from here to doctor_advice_summary hold the texts the page opened with, so back()
     * can tell whether the doctor changed anything.
     */
    private String patient_complain = "";
    private String now_medical_history = "";
    private String medical_history = "";
    private String health_indicators = "";
    private String diagnosis = "";
    /**
     * Follow-up label shown in tv at start; showVisitsSuccess also matches it against the loaded
     * items to recover visit_id.
     */
    private String visit = "";
    private String doctor_advice_summary = "";
    /**
     * Id of the chosen follow-up type, appended after a comma to the label in the saved et1
     * result.
     */
    private String visit_id = "";
    /**
     * Set in createPresenter so initData can issue its requests through it.
     */
    private AddContentPresenter addContentPresenter;
    /**
     * Backs the follow-up popup; showVisitsSuccess clears and refills it each time, so stale items
     * are dropped.
     */
    private List<Visit> list = new ArrayList<>();
    private VisitPopup visitPopup;
    @Override
    public void initView() {
        // The "et1" and "et2" keys read here are the same keys setResult writes, so a section
        // reopened with its last result shows the saved text again.
        Intent intent = getIntent();
        if (intent!=null){
            cid = intent.getStringExtra("cid");
            type = intent.getStringExtra("type");
            content1 = intent.getStringExtra("et1");
            content2 = intent.getStringExtra("et2");
        }
        // The arrow uses the same unsaved-edit check as the hardware back key.
        setBackArrow(() -> back());
        String title = "";
        String  add = "";
        // rl1 holds et1 and rl2 holds et2; each case shows only the rows its section uses and
        // copies the matching incoming text into the starting-value field.
        switch (type){
            case "patient_complain":
                title = getString(R.string.patient_complain)+"/"+getString(R.string.now_medical_record);
                add = getString(R.string.add_to) + getString(R.string.patient_complain);
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                tv1.setText(getString(R.string.patient_complain));
                tv2.setText(getString(R.string.now_medical_record));
                et1.setText(content1);
                et2.setText(content2);
                patient_complain = content1;
                now_medical_history = content2;
                break;
            case "medical_history":
                title = getString(R.string.medical_history);
                add = getString(R.string.add_to) + getString(R.string.medical_history);
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.VISIBLE);
                tv2.setText(getString(R.string.medical_history));
                et2.setText(content2);
                medical_history = content2;
                break;
            case "health_indicators":
                title = getString(R.string.health_indicator);
                add = getString(R.string.add_to) + getString(R.string.health_indicator);
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.VISIBLE);
                tv2.setText(getString(R.string.health_indicator));
                et2.setText(content2);
                health_indicators = content2;
                break;
            // No "add" label is set for a diagnosis, so tv_add stays empty; there is no
            // patient-written content to copy.
            case "diagnosis":
                title = getString(R.string.diagnosis);
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.GONE);
                tv1.setText(getString(R.string.diagnosis)+"结果");
                et1.setText(content1);
                diagnosis = content1;
                break;
            // Here content1 carries the follow-up label, not editor text, and is shown in tv
            // instead of et1.
            case "doctor_advice_summary":
                title = getString(R.string.doctor_advice_summary);
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.VISIBLE);
                tv2.setText(getString(R.string.doctor_advice_summary));
                et2.setText(content2);
                if (EmptyUtils.isEmpty(content1)){
                    // Used as the default when nothing was chosen before; saving compares against
                    // this same string to decide whether to show the reminder toast.
                    tv.setText("无需复诊");
                    visit = "无需复诊";
                }else {
                    tv.setText(content1);
                    visit = content1;
                }

                doctor_advice_summary = content2;
                break;
            default:break;
        }
        // Any other type leaves the title and the add label empty and hides no rows.
        setTitle(title);
        tv_execute.setText("保存");
        tv_add.setText(add);
        SetAttributeUtils.setScrollable(et1);
        SetAttributeUtils.setScrollable(et2);
    }


    @Override
    public void initData() {
        // A diagnosis needs no server data, so the form is shown at once with the patient panel
        // and visit row hidden.
        if (type.equals("diagnosis")){
            rL_patient_write.setVisibility(View.GONE);
            loading_layout.showContent();
            sv.setVisibility(View.VISIBLE);
            rl_visit.setVisibility(View.GONE);
        }else if (type.equals("doctor_advice_summary")){
            // The loading state stays until showVisitsSuccess calls showContent.
            loading_layout.showLoading();
            addContentPresenter.getAgainType();//获得复诊预约类型
        }else {
            // The remaining three types fetch the record; the map carries the cid and a signature
            // added by MapUtils.
            Map<String,String> map =  MapUtils.getNewMap();
            MapUtils.putCid(map,cid);
            MapUtils.putSign(map);
            addContentPresenter.getMedicalRecord(true,map);//获得其他记录内容
        }

    }

    @Override
    public void networkError() {
        // Replaces the content with the network error text, so the form stays hidden after a
        // failed request.
        loading_layout.showState(getString(R.string.network_error));
    }
    /**
     * Confirming closes the page without saving; cancelling leaves everything as it was.
     */
    private void showDia(){
        DialogUtil.showReturnTips(mActivity, "", "填写的内容尚未保存，是否确认返回", "确认返回", "暂不返回", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                finish();
            }

            @Override
            public void onCancelListenter() {

            }
        }, false);
    }
    /**
     * Besides testing, this shows the discard dialog, so a true result tells the caller to stop
     * and let the dialog decide.
     */
    private boolean isNotEmpty(EditText et){
        //输入框不为空就弹窗
        if (EmptyUtils.isNotEmpty(et.getText().toString())){
            showDia();
            return true;
        }
        return false;
    }
    /**
     * Closes the page when the field still equals its starting value; e.g. opened with "" and left
     * blank, it finishes without a prompt.
     */
    private boolean contentIsEqual(EditText et, String content){
        if (SetAttributeUtils.getEditText(et).equals(content)){
            finish();
            return true;
        }
        return false;
    }
    /**
     * Both views must match their starting values; for the advice summary the first view is the
     * follow-up label tv, not an editor.
     */
    private boolean contentIsEqual1(TextView tv, String content1 ,TextView et, String content2){
        if (SetAttributeUtils.getEditText(tv).equals(content1) && SetAttributeUtils.getEditText(et).equals(content2)){
            finish();
            return true;
        }
        return false;
    }
    /**
     * Order per type: unchanged closes at once, changed and non-empty prompts, and changed to
     * empty falls through to finish. E.g. past history opened as "abc" and cleared to "" is not
     * equal and not non-empty, so the page closes without asking.
     */
    private void back() {
        int state = -1;
        switch (type){
            case "patient_complain": state = 0; break;
            case "medical_history": state = 1; break;
            case "health_indicators": state = 2; break;
            case "diagnosis": state = 3; break;
            case "doctor_advice_summary": state = 4; break;
            default:break;
        }
        switch (state){
            case 0:
                // Either editor being non-empty is enough to prompt for the complaint section.
                if (contentIsEqual1(et1, patient_complain, et2, now_medical_history)) return;
                if (EmptyUtils.isNotEmpty(et1.getText().toString())||EmptyUtils.isNotEmpty(et2.getText().toString())){
                    showDia();
                    return;
                }
                break;
            case 1:
                if (contentIsEqual(et2, medical_history)) return;
                if (isNotEmpty(et2)) return;
                break;
            case 2:
                if (contentIsEqual(et2, health_indicators)) return;
                if (isNotEmpty(et2)) return;
                break;
            case 3:
                if (contentIsEqual(et1, diagnosis)) return;
                if (isNotEmpty(et1)) return;
                break;
            case 4:
                // Only et2 is tested for emptiness here, so a changed follow-up label with an
                // empty summary closes without a prompt.
                if (contentIsEqual1(tv, visit, et2, doctor_advice_summary)) return;
                if (isNotEmpty(et2)) return;
                break;
        }
        // Reached for an unknown type and for edits that were cleared to empty.
        finish();
    }

    @Override
    public  AddContentPresenter createPresenter() {
        // Kept in a field as well as returned, since initData calls the presenter directly.
        addContentPresenter = new AddContentPresenter(this);
        return addContentPresenter;
    }

    @Override
    public  int getLayoutId() {
        return R.layout.activity_add_content;
    }

    @Override
    public  void showLoading() {
        // Only loading is shown here; the success callbacks end it with showContent, which is why
        // hideLoading has no body.
        loading_layout.showLoading();
    }

    @Override
    public  void showEmpty() {

    }

    @Override
    public  void showError() {
        // Same pattern as networkError but with the generic error text.
        loading_layout.showState(getString(R.string.error_text));
    }

    @Override
    public  void hideLoading() {

    }

    /**
     * 病历内容加载成功，按进入页面的类型显示患者填写的内容
     */
    @Override
    public void showGetMedicalRecordSuccess(MedicalRecordContent medicalRecordContent) {
        // Only these three types request the record; any other type leaves state at -1, skips the
        // switch and still reveals the content.
        int state = -1;
        switch (type){
            case "patient_complain": state = 0; break;
            case "medical_history": state = 1; break;
            case "health_indicators": state = 2; break;
            default:break;
        }
        switch (state){
            case 0:
                // Shows the patient's height, weight and illness description; isAdd then sets the
                // panel, and an existing complaint from the doctor hides it again.
                rl_patient_complain.setVisibility(View.VISIBLE);
                ll_health_indicator.setVisibility(View.GONE);
                tv_medical_history.setVisibility(View.GONE);
                tv_height_and_weight.setText(medicalRecordContent.getHeightAndWeight());
                tv_illness_description.setText(medicalRecordContent.getIllnessDescription());
                isShowPatientWrite(medicalRecordContent);
                if (EmptyUtils.isNotEmpty(patient_complain))rL_patient_write.setVisibility(View.GONE);
                break;
            case 1:
                rl_patient_complain.setVisibility(View.GONE);
                ll_health_indicator.setVisibility(View.GONE);
                tv_medical_history.setVisibility(View.VISIBLE);
                isShowPatientWrite(medicalRecordContent);
                // These later assignments override what isShowPatientWrite set, so the panel shows
                // only when isAdd is true, the patient wrote a history and the doctor's field was
                // empty.
                if (EmptyUtils.isEmpty(medicalRecordContent.getMedicalHistory()))rL_patient_write.setVisibility(View.GONE);
                else {
                    rL_patient_write.setVisibility(View.VISIBLE);
                    tv_medical_history.setText(medicalRecordContent.getMedicalHistory());
                }
                if (EmptyUtils.isNotEmpty(medical_history))rL_patient_write.setVisibility(View.GONE);
                break;
            case 2:
                rl_patient_complain.setVisibility(View.GONE);
                ll_health_indicator.setVisibility(View.VISIBLE);
                tv_medical_history.setVisibility(View.GONE);
                isShowPatientWrite(medicalRecordContent);
                // The panel hides when all four patient answers are empty; otherwise each row
                // shows only if its own value is non-empty.
                if (EmptyUtils.isEmpty(medicalRecordContent.getDrugAllergyHistory())
                        && EmptyUtils.isEmpty(medicalRecordContent.getPreparePregnantSituation())
                        && EmptyUtils.isEmpty(medicalRecordContent.getSmokingStatus())
                        && EmptyUtils.isEmpty(medicalRecordContent.getDrinkingStatus())) rL_patient_write.setVisibility(View.GONE);
                else {
                    rL_patient_write.setVisibility(View.VISIBLE);
                    if (EmptyUtils.isEmpty(medicalRecordContent.getDrugAllergyHistory())) rl_drug_allergy_history.setVisibility(View.GONE);
                    else {
                        rl_drug_allergy_history.setVisibility(View.VISIBLE);
                        tv_drug_allergy_history.setText(medicalRecordContent.getDrugAllergyHistory());
                    }
                    if (EmptyUtils.isEmpty(medicalRecordContent.getPreparePregnantSituation())) rl_prepare_pregnant_situation.setVisibility(View.GONE);
                    else {
                        rl_prepare_pregnant_situation.setVisibility(View.VISIBLE);
                        tv_prepare_pregnant_situation.setText(medicalRecordContent.getPreparePregnantSituation());
                    }
                    if (EmptyUtils.isEmpty(medicalRecordContent.getSmokingStatus())) rl_smoking_status.setVisibility(View.GONE);
                    else {
                        rl_smoking_status.setVisibility(View.VISIBLE);
                        tv_smoking_status.setText(medicalRecordContent.getSmokingStatus());
                    }
                    if (EmptyUtils.isEmpty(medicalRecordContent.getDrinkingStatus()))rl_drinking_status.setVisibility(View.GONE);
                    else {
                        rl_drinking_status.setVisibility(View.VISIBLE);
                        tv_drinking_status.setText(medicalRecordContent.getDrinkingStatus());
                    }
                }
                // A non-empty starting text from the doctor hides the panel regardless of the
                // checks above.
                if (EmptyUtils.isNotEmpty(health_indicators))rL_patient_write.setVisibility(View.GONE);
                break;
        }

        // Runs for every state, so the form appears once the response arrives even if no case
        // matched.
        loading_layout.showContent();
        sv.setVisibility(View.VISIBLE);
        rl_visit.setVisibility(View.GONE);
    }

    /**
     * 得到复诊预约类型返回
     * @param visits 复诊预约类型--具有id与类型
     */
    @Override
    public void showVisitsSuccess(List<Visit> visits) {
        list.clear();
        list.addAll(visits);
        // A new popup is built on each response over the refreshed list.
        visitPopup = new VisitPopup(mActivity, list);
        visitPopup.setPopupGravity(Gravity.BOTTOM);
        // With no earlier choice the first item becomes the default; e.g. items A (id 3) and B (id
        // 5) set tv to "A" and visit_id to "3".
        if (visits.size()>0){
            if (EmptyUtils.isEmpty(content1)){
                tv.setText(visits.get(0).getItem());
                visit_id = visits.get(0).getId() + "";
            }else {
                // Recovers the id of the earlier label; if no item matches, visit_id stays "", and
                // if several match, the last one wins.
                for (Visit v : visits){
                    if (visit.equals(v.getItem())) visit_id = v.getId() + "";
                }
            }
        }
        loading_layout.showContent();
        // The advice summary has no patient-written panel, only the visit row.
        rL_patient_write.setVisibility(View.GONE);
        sv.setVisibility(View.VISIBLE);
        rl_visit.setVisibility(View.VISIBLE);
    }

    private void isShowPatientWrite(MedicalRecordContent medicalRecordContent) {
        // isAdd alone decides here; callers may override this afterwards.
        if (!medicalRecordContent.isAdd()){
            rL_patient_write.setVisibility(View.GONE);
        }else {
            rL_patient_write.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_execute,R.id.tv_add,R.id.rl_pick})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_pick:
                // Opens the follow-up list anchored on the tapped row.
                visitPopup.setBackgroundColor(Color.TRANSPARENT);
                visitPopup.showPopupWindow(view);
                break;
            case R.id.tv_add:
                String content = "";
                switch (type){
                    case "patient_complain":
                       // Hands a labelled block, "身高/体重：…\n疾病描述：…\n", with et1 and the patient
                       // panel to SetAttributeUtils.setEditText.
                       SetAttributeUtils.setEditText("身高/体重："+tv_height_and_weight.getText().toString()+"\n"+"疾病描述："+tv_illness_description.getText().toString()+"\n",et1,mActivity,rL_patient_write);break;
                    case "medical_history":SetAttributeUtils.setEditText(tv_medical_history.getText().toString()+"\n",et2,mActivity,rL_patient_write);break;
                    // Each non-empty answer adds one labelled line ending in a newline; if all are
                    // empty the text passed on is "".
                    case "health_indicators":
                        content = "";
                        if (EmptyUtils.isNotEmpty(SetAttributeUtils.getText(tv_drug_allergy_history))){
                            content += "药品过敏史："+SetAttributeUtils.getText(tv_drug_allergy_history)+"\n";
                        }
                        if (EmptyUtils.isNotEmpty(SetAttributeUtils.getText(tv_prepare_pregnant_situation))){
                            content += "备孕请况："+SetAttributeUtils.getText(tv_prepare_pregnant_situation)+"\n";
                        }
                        if (EmptyUtils.isNotEmpty(SetAttributeUtils.getText(tv_smoking_status))){
                            content += "吸烟情况："+SetAttributeUtils.getText(tv_smoking_status)+"\n";
                        }
                        if (EmptyUtils.isNotEmpty(SetAttributeUtils.getText(tv_drinking_status))){
                            content += "饮酒情况："+SetAttributeUtils.getText(tv_drinking_status)+"\n";
                        }
                        SetAttributeUtils.setEditText(content,et2,mActivity,rL_patient_write);
                        break;
                    default:break;
                }

                break;
            case R.id.tv_execute:
                // Each section needs at least five characters in any field it checks; length
                // counts UTF-16 units, so five Chinese characters pass. E.g. "头痛" has length 2 and
                // is rejected.
                int s = -1;
                switch (type){
                    case "patient_complain": s = 0; break;
                    case "medical_history": s = 1; break;
                    case "health_indicators": s = 2; break;
                    case "diagnosis": s = 3; break;
                    case "doctor_advice_summary": s = 4; break;
                    default:break;
                }
                switch (s){
                    case 0:
                        // The complaint is the only required field of this section; the present
                        // history may stay empty.
                        if (EmptyUtils.isEmpty(et1.getText().toString())){
                            ToastUtil.showShort(mActivity,"请填写主诉");
                            return;
                        }
                        if (EmptyUtils.isNotEmpty(et1.getText().toString())&&et1.getText().toString().length()<5){
                            ToastUtil.showShort(mActivity,"请填写不少于5个字的主诉");
                            return;
                        }
                        if (EmptyUtils.isNotEmpty(et2.getText().toString())&&et2.getText().toString().length()<5){
                            ToastUtil.showShort(mActivity,"请填写不少于5个字的现病史");
                            return;
                        }
                        setResult("patient_complain", SetAttributeUtils.getEditText(et1), SetAttributeUtils.getEditText(et2));
                        break;
                    case 1:
                        // Past history, health indicators and the advice summary may be saved
                        // empty; only a short non-empty text is rejected.
                        if (EmptyUtils.isNotEmpty(et2.getText().toString())&&et2.getText().toString().length()<5){
                            ToastUtil.showShort(mActivity,"请填写不少于5个字的既往病史");
                            return;
                        }
                        setResult("medical_history", "", SetAttributeUtils.getEditText(et2));
                        break;
                    case 2:
                        if (EmptyUtils.isNotEmpty(et2.getText().toString())&&et2.getText().toString().length()<5){
                            ToastUtil.showShort(mActivity,"请填写不少于5个字的其他健康指标");
                            return;
                        }
                        setResult("health_indicators", "", SetAttributeUtils.getEditText(et2));
                        break;
                    case 3:
                        // A diagnosis must be non-empty, unlike most other sections.
                        if (EmptyUtils.isEmpty(et1.getText().toString())){
                            ToastUtil.showShort(mActivity,"请填写诊断说明");
                            return;
                        }
                        if (EmptyUtils.isNotEmpty(et1.getText().toString())&&et1.getText().toString().length()<5){
                            ToastUtil.showShort(mActivity,"请填写不少于5个字的诊断说明");
                            return;
                        }
                        setResult("diagnosis", SetAttributeUtils.getEditText(et1), "");
                        break;
                    case 4:
                        if (EmptyUtils.isNotEmpty(et2.getText().toString())&&et2.getText().toString().length()<5){
                            ToastUtil.showShort(mActivity,"请填写不少于5个字的医嘱小结");
                            return;
                        }
                        // Any label other than the no-follow-up default shows the reminder toast
                        // before saving.
                        if (!SetAttributeUtils.getEditText(tv).equals("无需复诊")){
                            ToastUtil.showShort(mActivity,"将在复诊前一天提醒患者");
                        }
                        // Packs label and id into et1 as "label,id", e.g. "一周后,3"; when visit_id
                        // is "" the value ends with a bare comma.
                        setResult("doctor_advice_summary", SetAttributeUtils.getEditText(tv)+","+visit_id, SetAttributeUtils.getEditText(et2));
                        break;
                    default:break;
                }
                break;
            default:break;
        }
    }

    /**
     * Overloads Activity.setResult; the keys match those initView reads, and finish closes the
     * page right after so the caller gets the data.
     */
    private void setResult(String type,String content1,String content2){
        Intent data = new Intent();
        data.putExtra("type",type);
        data.putExtra("et1",content1);
        data.putExtra("et2",content2);
        setResult(Constant.MEDICAL_RECORD_CODE,data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the key closes the page only through finish in back() or the
        // dialog.
        back();
    }


    /**
     * Takes a chosen item's name and id, updates the label and the id used on save, then closes
     * the popup.
     */
    public void getSelected(String name,int id) {
        visit_id = id + "";
        tv.setText(name);
        visitPopup.dismiss();
    }
}
