/*
 * Issues the patient, group and medical-record requests and reshapes the record and visit-type
 * responses before handing them to a CallBackUtil callback. Most maps start from didMap, which
 * holds the doctor id, or from patientMap, which adds a uid converted from a chat id; every
 * builder adds its keys before calling MapUtils.getMapWithSign. Most methods go through request,
 * which runs on io, delivers on the main thread and turns failures into callBack.onError text;
 * three take a raw Observer instead. toRecordInfo turns a ListCase into the record screen's model,
 * listing every family member but filling details only for the first.
 */
package com.common.model;

import com.common.base.BaseResponse;
import com.common.bean.AgainType;
import com.common.bean.BaseBean;
import com.common.bean.Con1;
import com.common.bean.FamilyMember;
import com.common.bean.ListCase;
import com.common.entity.ElectronicMedicalRecordInfo;
import com.common.entity.MedicalRecordContent;
import com.common.entity.Visit;
import com.common.http.ApiService;
import com.common.utils.DateUtils;
import com.common.utils.EaseIdUtil;
import com.common.utils.MapUtils;
import com.common.utils.SetAttr;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 患者、分组、病历
 */
public class PatientModel {

    // 结果交给 onNext（由界面判断 code），网络错误交给 onError
    private <T> void request(Observable<T> observable, Consumer<T> onNext, BaseResponse callBack) {
        // With RxJava2's subscribe(onNext, onError), an exception thrown inside onNext, for
        // example by toRecordInfo, is also routed to onError and so reaches callBack.onError as
        // text. Completion is ignored and the Disposable is not kept.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(onNext, e -> callBack.onError(e.toString()));
    }

    /**
     * Returns a fresh, unsigned map holding only the doctor id; callers add their own keys and
     * then sign it.
     */
    private Map<String, String> didMap() {
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        return map;
    }

    // did + 患者 uid（由环信 id 转换）
    private Map<String, String> patientMap(String chatId) {
        Map<String, String> map = didMap();
        MapUtils.putUid(map, EaseIdUtil.getId(chatId));
        // The chat id is turned into a patient uid before signing, so the signed map carries only
        // did and uid.
        return MapUtils.getMapWithSign(map);
    }

    public void getPatientLists(CallBackUtil.GetAllPatient callBack) {
        request(ApiService.getInstance().api.postPatientLists(MapUtils.getMapWithSign(didMap())), callBack::getInfo, callBack);
    }

    public void getNewPatients(CallBackUtil.GetNewPatient callBack) {
        request(ApiService.getInstance().api.postNewPatient(MapUtils.getMapWithSign(didMap())), callBack::getInfo, callBack);
    }

    public void getGroupList(CallBackUtil.GetGroupList callBack) {
        request(ApiService.getInstance().api.postGroupList(MapUtils.getMapWithSign(didMap())), callBack::getInfo, callBack);
    }

    public void getGroupInfo(String groupId, CallBackUtil.GetGroupInfo callBack) {
        Map<String, String> map = didMap();
        map.put("group_id", groupId);
        request(ApiService.getInstance().api.postLookGroupUsers(MapUtils.getMapWithSign(map)), callBack::getInfo, callBack);
    }

    // uids：逗号分隔的患者 uid
    public void addGroup(String groupName, String uids, CallBackUtil.getBaseBean callBack) {
        Map<String, String> map = didMap();
        map.put("group_name", groupName);
        MapUtils.putUids(map, uids);
        request(ApiService.getInstance().api.postAddPatientGroup(MapUtils.getMapWithSign(map)), callBack::getBase, callBack);
    }

    public void editGroup(String groupId, String groupName, String uids, CallBackUtil.getBaseBean callBack) {
        Map<String, String> map = didMap();
        map.put("group_id", groupId);
        map.put("group_name", groupName);
        MapUtils.putUids(map, uids);
        // Sends the same fields as addGroup plus group_id.
        request(ApiService.getInstance().api.postEditPatientGroup(MapUtils.getMapWithSign(map)), callBack::getBase, callBack);
    }

    public void delGroup(String groupId, CallBackUtil.getBaseBean callBack) {
        Map<String, String> map = didMap();
        map.put("group_id", groupId);
        request(ApiService.getInstance().api.postDelPatientGroup(MapUtils.getMapWithSign(map)), callBack::getBase, callBack);
    }

    // 把患者加入 groupIds 的分组，移出 cancelIds 的分组
    public void savePatientToGroup(String uid, String groupIds, String cancelIds, CallBackUtil.getBaseBean callBack) {
        Map<String, String> map = didMap();
        MapUtils.putUid(map, uid);
        map.put("group_ids", groupIds);
        // Both id lists go in as given, so adding the patient to some groups and removing them
        // from others happens in one request.
        map.put("cancel_ids", cancelIds);
        request(ApiService.getInstance().api.postSavePatientToGroup(MapUtils.getMapWithSign(map)), callBack::getBase, callBack);
    }

    public void setRemark(String uid, String remark, CallBackUtil.getBaseBean callBack) {
        Map<String, String> map = didMap();
        // uid is used as given here, unlike the chat-id methods below, which convert through
        // EaseIdUtil first.
        MapUtils.putUid(map, uid);
        map.put("remark", remark);
        request(ApiService.getInstance().api.postUserDocRemark(MapUtils.getMapWithSign(map)), callBack::getBase, callBack);
    }

    public void postUserData(String chatId, CallBackUtil.GetUserData callBack) {
        request(ApiService.getInstance().api.postUserData(patientMap(chatId)), callBack::getInfo, callBack);
    }

    public void postUserRecord(String chatId, CallBackUtil.GetUserRecord callBack) {
        request(ApiService.getInstance().api.postUserRecord(patientMap(chatId)), callBack::getInfo, callBack);
    }

    // 与该患者的问诊状态
    public void postDocTitle(String chatId, CallBackUtil.GetHintInfo callBack) {
        request(ApiService.getInstance().api.postDocTitle(patientMap(chatId)), callBack::getInfo, callBack);
    }

    // 医生已查看患者提交的病历
    public void postCaseLookDoc(String chatId, Observer<BaseBean> observer) {
        // Takes a raw Observer instead of going through request, so the caller receives
        // onSubscribe and must handle the code and errors itself.
        ApiService.getInstance().api.postCaseLookDoc(patientMap(chatId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    // 提醒患者完善病历
    public void postCasePer(String chatId, Observer<BaseBean> observer) {
        ApiService.getInstance().api.postCasePer(patientMap(chatId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    // 患者本人及家属
    public void getPatientList(Map<String, String> params, Observer<FamilyMember> observer) {
        // params are sent as given, with no did added and no signing done here.
        ApiService.getInstance().api.postPatientList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    // 电子病历：params 含患者 uid，默认显示第一位（本人）
    public void getElectronicMedicalRecord(Map<String, String> params, String chatId, CallBackUtil.GetElectronicMedicalRecordSuccess callBack) {
        // params go out as given, and the response is reshaped by toRecordInfo.
        request(ApiService.getInstance().api.postListCase(params), listCase -> toRecordInfo(listCase, callBack), callBack);
    }

    // 切换到患者的某位家属（cid）
    public void getEMR(String chatId, String cid, CallBackUtil.GetElectronicMedicalRecordSuccess callBack) {
        // Starts from an empty map rather than didMap, so only uid and cid are signed and sent;
        // the chat id is converted to a uid as in patientMap.
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putUid(map, EaseIdUtil.getId(chatId));
        MapUtils.putCid(map, cid);
        request(ApiService.getInstance().api.postListCase(MapUtils.getMapWithSign(map)), listCase -> toRecordInfo(listCase, callBack), callBack);
    }

    private void toRecordInfo(ListCase listCase, CallBackUtil.GetElectronicMedicalRecordSuccess callBack) {
        // A code other than 1, or no members, is reported through onError with the server message,
        // so the index-0 reads below always find a member.
        if (listCase.getCode() != 1 || listCase.getData() == null || listCase.getData().isEmpty()) {
            callBack.onError(listCase.getMsg());
            return;
        }
        ElectronicMedicalRecordInfo info = new ElectronicMedicalRecordInfo();
        List<ElectronicMedicalRecordInfo.Patient> patients = new ArrayList<>();
        for (ListCase.DataBean member : listCase.getData()) {
            ElectronicMedicalRecordInfo.Patient patient = new ElectronicMedicalRecordInfo.Patient();
            patient.setRelationship(member.getRelation());
            // Concatenation turns cid into text; for example, a cid of 12 becomes "12".
            patient.setChat_id("" + member.getCid());
            patients.add(patient);
        }
        // With three members the list has three entries and only entry 0 is selected; the details
        // below also come from entry 0 alone.
        patients.get(0).setSelected(true);
        info.setList(patients);

        ListCase.DataBean member = listCase.getData().get(0);
        ElectronicMedicalRecordInfo.PatientUpload upload = new ElectronicMedicalRecordInfo.PatientUpload();
        // oneself is true only when type equals 1; any other type gives false.
        upload.setOneself(member.getType() == 1);
        upload.setRelation(member.getRelation());
        upload.setName(member.getReal_name());
        upload.setSex(SetAttr.getSex(member.getSex()));
        upload.setAge(member.getAge());
        upload.setPortrait(member.getPic());
        ListCase.DataBean.UserCaseBean userCase = member.getUser_case();
        // upload is false when no user_case exists, and the id, height and weight, description and
        // history then stay unset.
        upload.setUpload(userCase != null);
        if (userCase != null) {
            upload.setId("" + userCase.getId());
            upload.setHeightAndWeight(userCase.getHeight_weight());
            upload.setIllnessDescription(userCase.getMain());
            upload.setMedicalHistory(userCase.getAgo());
        }
        List<ElectronicMedicalRecordInfo.PatientUpload> uploads = new ArrayList<>();
        uploads.add(upload);
        info.setPatientUploads(uploads);

        List<ElectronicMedicalRecordInfo.DoctorUpload> doctorUploads = new ArrayList<>();
        // A missing doc_case yields an empty list rather than null, so the callback always gets a
        // list.
        if (member.getDoc_case() != null) {
            for (ListCase.DataBean.DocCaseBean docCase : member.getDoc_case()) {
                ElectronicMedicalRecordInfo.DoctorUpload doctorUpload = new ElectronicMedicalRecordInfo.DoctorUpload();
                doctorUpload.setId("" + docCase.getId());
                // addtime is formatted through DateUtils.getCommonTime, and the diagnosis comes
                // from the entry's result field.
                doctorUpload.setTime(DateUtils.getCommonTime(docCase.getAddtime()));
                doctorUpload.setDiagnosis(docCase.getResult());
                doctorUploads.add(doctorUpload);
            }
        }
        info.setDoctorUploads(doctorUploads);
        callBack.getInfo(info);
    }

    // 患者填写的病历内容（params 含 cid），患者未填写时 isAdd 为 false
    public void getMedicalRecordContent(Map<String, String> params, CallBackUtil.GetMedicalRecordContent callBack) {
        request(ApiService.getInstance().api.postCaseCon(params), con -> {
            // Same code check as toRecordInfo, but here a missing data object is not an error.
            if (con.getCode() != 1) {
                callBack.onError(con.getMsg());
                return;
            }
            MedicalRecordContent content = new MedicalRecordContent();
            Con1.DataBean data = con.getData();
            // isAdd is false when data is null, and the content object is still delivered with
            // every text field unset.
            content.setAdd(data != null);
            if (data != null) {
                content.setIllnessDescription(data.getMain());
                content.setHeightAndWeight(data.getHeight_weight());
                content.setMedicalHistory(data.getAgo());
                content.setDrugAllergyHistory(data.getAllergy());
                content.setPreparePregnantSituation(data.getYun());
                content.setSmokingStatus(data.getSmoke());
                content.setDrinkingStatus(data.getDrink());
            }
            callBack.getInfo(content);
        }, callBack);
    }

    // 复诊预约类型
    public void getAgainType(CallBackUtil.GetVisitListSuccess callBack) {
        // Signs an empty map, so neither did nor uid is sent. There is no code check: a null data
        // list delivers an empty list, and each AgainType entry becomes an unselected Visit built
        // from its id and name.
        request(ApiService.getInstance().api.postAgainType(MapUtils.getMapWithSign(MapUtils.getNewMap())), againType -> {
            List<Visit> visits = new ArrayList<>();
            if (againType.getData() != null) {
                for (AgainType.DataBean bean : againType.getData()) visits.add(new Visit(bean.getId(), bean.getName()));
            }
            callBack.getInfo(visits);
        }, callBack);
    }
}
