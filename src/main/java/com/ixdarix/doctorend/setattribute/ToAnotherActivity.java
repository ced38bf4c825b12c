/*
 * Static navigation helpers for the doctor app. Most public methods build an explicit Intent for
 * one screen, attach extras under fixed string keys and start it from the caller's Context.
 * Methods that pass a request code cast that Context to Activity and use startActivityForResult,
 * so the caller's onActivityResult gets the reply under that code. The private with* helpers hold
 * the shared keys, and each receiving screen must read the same key names. toSendMessageActivity
 * is asynchronous: it caches the user, fetches the patient title, posts a signed request, sends
 * the reply as a message and only then opens the chat screen.
 */
package com.ixdarix.doctorend.setattribute;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.bean.DocTitle;
import com.common.bean.SendCustomMessageBean;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.model.CallBackUtil;
import com.common.model.PatientModel;
import com.common.utils.EaseIdUtil;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.cache.UserCacheManager;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.mvp.function.grade.MyGradeActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryLookActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryModifyActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquiryRecordDetailActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.InquirySetActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.PicDetailActivity;
import com.ixdarix.doctorend.mvp.function.inquiry.SearchPatient1Activity;
import com.ixdarix.doctorend.mvp.function.inquiry.SelectPatient1Activity;
import com.ixdarix.doctorend.mvp.function.integral.CoinHistoryDetailActivity;
import com.ixdarix.doctorend.mvp.function.integral.CoinTodayDetailActivity;
import com.ixdarix.doctorend.mvp.function.integral.DoctorTaskActivity;
import com.ixdarix.doctorend.mvp.function.integral.ExchangeActivity;
import com.ixdarix.doctorend.mvp.function.integral.ExchangeGoodsDetailActivity;
import com.ixdarix.doctorend.mvp.function.integral.HistoryDetailActivity;
import com.ixdarix.doctorend.mvp.function.integral.PacDetailActivity;
import com.ixdarix.doctorend.mvp.function.integral.TodayDetailActivity;
import com.ixdarix.doctorend.mvp.function.invite.InviteContactsActivity;
import com.ixdarix.doctorend.mvp.function.invite.InviteDoctorRecordActivity;
import com.ixdarix.doctorend.mvp.function.medicalrecord.AddContentActivity;
import com.ixdarix.doctorend.mvp.function.medicalrecord.AddMedicalRecordActivity;
import com.ixdarix.doctorend.mvp.function.medicalrecord.ElectronicMedicalRecordActivity;
import com.ixdarix.doctorend.mvp.function.modify.ModifyNameActivity;
import com.ixdarix.doctorend.mvp.function.mz.MZDetailActivity;
import com.ixdarix.doctorend.mvp.function.patient.AddGroupActivity;
import com.ixdarix.doctorend.mvp.function.patient.AddGroupPatientActivity;
import com.ixdarix.doctorend.mvp.function.patient.NewAddPatientActivity;
import com.ixdarix.doctorend.mvp.function.patient.PatientBlockActivity;
import com.ixdarix.doctorend.mvp.function.patient.PatientRemarkActivity;
import com.ixdarix.doctorend.mvp.function.patient.SearchPatientActivity;
import com.ixdarix.doctorend.mvp.function.patient.SetPatientGroupActivity;
import com.ixdarix.doctorend.mvp.function.receive.ReceivingActivity;
import com.ixdarix.doctorend.ui.authentication.activity.PerfectInformationActivity;
import com.ixdarix.doctorend.ui.home.activity.AppointmentRegistrationActivity;
import com.ixdarix.doctorend.ui.login.LoginActivity;
import com.ixdarix.doctorend.ui.patient.activity.GerenxinxiActivity;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.doctorend.ui.web.WebActivity;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.SendMessageUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 用于界面跳转
 */
public class ToAnotherActivity {

    /**
     * Stores the value under "chat_id". Callers put chat ids, inquiry uuids and patient user ids
     * here, so the target screen treats them all as the same extra.
     */
    private static void withChatId(Intent intent, String chatId) {
        intent.putExtra("chat_id", chatId);
    }

    /**
     * Stores the value under "type". Callers also reuse it for an inquiry status and for invite
     * ids, not only for type strings.
     */
    private static void withType(Intent intent, String type) {
        intent.putExtra("type", type);
    }

    /**
     * Stores the caller-supplied entry marker under "from".
     */
    private static void withFrom(Intent intent, String from) {
        intent.putExtra("from", from);
    }

    /**
     * Stores the display name under "chat_name". toInquirySetActivity puts a title here.
     */
    private static void withChatName(Intent intent, String chatName) {
        intent.putExtra("chat_name", chatName);
    }

    /**
     * Stores the value under "id". toPatientInquiryActivity writes the same key directly, and
     * toAddGroupActivity puts a group id string here.
     */
    private static void withId(Intent intent, String id) {
        intent.putExtra("id", id);
    }

    /**
     * Builds an explicit Intent with no flags. Launch behaviour depends only on the Context the
     * caller passes in.
     */
    private static Intent newIntent(Context context, Class<?> clazz) {
        return new Intent(context, clazz);
    }

    //web网页
    public static void toWebActivity(Context context, String url, String title) {
        // Logs the URL at error level before the page opens, then passes "url" and "title" as
        // plain extras.
        Intent intent = ToAnotherActivity.newIntent(context, WebActivity.class);
        Logger.e("h5网址" + url);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    //新增病历
    public static void toAddMedicalRecordActivity(Context context, String chatId, String chatName, String from) {
        // Sends chat id, chat name and source through the shared helpers, so the new-record screen
        // reads the common keys.
        Intent intent = ToAnotherActivity.newIntent(context, AddMedicalRecordActivity.class);
        withChatId(intent, chatId);
        withChatName(intent, chatName);
        withFrom(intent, from);
        context.startActivity(intent);
    }

    //我的病历
    public static void toEMRActivity(Context context, String chatId, String chatName, String from) {
        // Takes the same three extras as the add-record screen, so both screens read identical
        // keys.
        Intent intent = ToAnotherActivity.newIntent(context, ElectronicMedicalRecordActivity.class);
        withChatId(intent, chatId);
        withChatName(intent, chatName);
        withFrom(intent, from);
        context.startActivity(intent);
    }

    //病历详情
    public static void toContentActivity(Context context, String cid, String type, String et1, String et2) {
        // Passes cid, type, et1 and et2, then starts the screen for a result under
        // Constant.MEDICAL_RECORD_CODE. The Context must be an Activity, or the cast throws
        // ClassCastException.
        Intent intent = ToAnotherActivity.newIntent(context, AddContentActivity.class);
        intent.putExtra("cid", cid);
        withType(intent, type);
        intent.putExtra("et1", et1);
        intent.putExtra("et2", et2);
        ((Activity) context).startActivityForResult(intent, Constant.MEDICAL_RECORD_CODE);
    }

    //选人
    public static void toSelectPatientActivity(Context context, ArrayList<String> list_id) {
        // Passes the already chosen ids as "list_id" and waits for a result under
        // Constant.SELECT_PATIENT. toAddGroupPatientActivity uses the same code, so a caller that
        // launches both cannot tell the replies apart by code alone. The Context must be an
        // Activity.
        Intent intent = ToAnotherActivity.newIntent(context, SelectPatient1Activity.class);
        intent.putStringArrayListExtra("list_id", list_id);
        ((Activity) context).startActivityForResult(intent, Constant.SELECT_PATIENT);
    }

    //问诊设置
    public static void toInquirySetActivity(Context context, String uuid, String title) {
        // The inquiry uuid travels under "chat_id" and the title under "chat_name".
        Intent intent = ToAnotherActivity.newIntent(context, InquirySetActivity.class);
        withChatId(intent, uuid);
        withChatName(intent, title);
        context.startActivity(intent);
    }

    //修改问诊
    public static void toInquiryModifyActivity(Context context, String uuid, String status) {
        // Opens the modify screen for one inquiry: the uuid goes under "chat_id" and the status
        // under "type". No result comes back to the caller.
        Intent intent = ToAnotherActivity.newIntent(context, InquiryModifyActivity.class);
        withChatId(intent, uuid);
        withType(intent, status);
        context.startActivity(intent);
    }

    //修改问诊
    public static void toInquiryModify1Activity(Context context, String status) {
        // Opens the same modify screen without a chat id and only a status under "type". The
        // result comes back under Constant.MULTI_SET, and the Context must be an Activity.
        Intent intent = ToAnotherActivity.newIntent(context, InquiryModifyActivity.class);
        withType(intent, status);
        ((Activity) context).startActivityForResult(intent, Constant.MULTI_SET);
    }

    //查看问诊
    public static void toPatientInquiryActivity(Context context, String id) {
        // The inquiry id goes under "id". The record-detail screen below expects "inquiry_id"
        // instead.
        Intent intent = ToAnotherActivity.newIntent(context, InquiryLookActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    //查看图片
    public static void toPicActivity(Context context, String path) {
        // Passes the image path under "pic".
        Intent intent = ToAnotherActivity.newIntent(context, PicDetailActivity.class);
        intent.putExtra("pic", path);
        context.startActivity(intent);
    }

    //查看问诊
    public static void toInquiryRecordDetailActivity(Context context, String id) {
        // Uses the key "inquiry_id", which differs from the "id" used by toPatientInquiryActivity.
        Intent intent = ToAnotherActivity.newIntent(context, InquiryRecordDetailActivity.class);
        intent.putExtra("inquiry_id", id);
        context.startActivity(intent);
    }

    //搜索患者
    public static void toSearchPatientActivity(Context context, String from, String id) {
        // The id argument is stored as "goods_id" beside the "from" marker.
        Intent intent = ToAnotherActivity.newIntent(context, SearchPatientActivity.class);
        withFrom(intent, from);
        intent.putExtra("goods_id", id);
        context.startActivity(intent);
    }

    //个人信息
    public static void toPatientHomeActivity(Context context, String userId, boolean is_back) {
        // With an empty userId the method returns silently: no screen opens and nothing is shown.
        if (EmptyUtils.isNotEmpty(userId)) {
            Intent intent = ToAnotherActivity.newIntent(context, GerenxinxiActivity.class);
            withChatId(intent, userId);
            intent.putExtra("is_back", is_back);
            context.startActivity(intent);
        }
    }

    //签约等级
    public static void toMyGradeActivity(Context context) {
        // Opens the grade screen with no extras.
        Intent intent = ToAnotherActivity.newIntent(context, MyGradeActivity.class);
        context.startActivity(intent);
    }

    //医生任务
    public static void toDoctorTaskActivity(Context context) {
        // Opens the doctor task screen with no extras.
        Intent intent = ToAnotherActivity.newIntent(context, DoctorTaskActivity.class);
        context.startActivity(intent);
    }

    //发送消息
    public static void toSendMessageActivity(Context context, String userId, String userName, String cacheId, String id) {
        // Saves the user's id, name and cacheId to the user cache first, so the cache is updated
        // even if the later network steps fail.
        UserCacheManager.save(userId, userName, cacheId);//修改参数
        //获取当前患者状态
        new PatientModel().postDocTitle(userId, new CallBackUtil.GetHintInfo() {
            @Override
            public void getInfo(DocTitle bean) {
                // The TreeMap keeps keys in sorted order for signing. The signature is computed
                // over "id" and "uid" before "sign" is added, so "sign" is not part of its own
                // input.
                Map<String, String> map = new TreeMap<>();
                map.put("id", id);
                // The raw userId is converted through EaseIdUtil.getId before it is sent as "uid".
                map.put("uid", EaseIdUtil.getId(userId));
                map.put("sign", Md5Util2.createSign(map));
                // Runs the request on the io scheduler and delivers the result on the main thread,
                // so the toast and startActivity below run on the UI thread.
                ApiService.getInstance().api.postGoodRecommend(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Observer<SendCustomMessageBean>() {

                            // The Disposable is not kept, so this request cannot be cancelled once
                            // started.
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SendCustomMessageBean bean) {
                                // Only code 1 counts as success. Any other code shows the server
                                // message and opens no screen.
                                if (bean.getCode() == 1) {
                                    //发送产品
                                    SendMessageUtils.sendMessage(bean, userId, 2);
                                    //修改患者状态
                                    ModifyStatus.modifyStatus(new CallBackUtil.modifyStatus() {
                                        // Both status callbacks open the same chat screen, so the
                                        // chat opens whether or not the status changed. If neither
                                        // callback fires, the chat never opens.
                                        @Override
                                        public void modifySuccess() {
                                            // toMessageActivity builds the Intent, and setClass
                                            // retargets it to SendAMessageActivity while keeping
                                            // its extras.
                                            context.startActivity(SendMessageUtils.toMessageActivity(userId, userName).setClass(context, SendAMessageActivity.class));
                                        }

                                        @Override
                                        public void notNeedModify() {
                                            // Same launch as modifySuccess, for when no status
                                            // change was needed.
                                            context.startActivity(SendMessageUtils.toMessageActivity(userId, userName).setClass(context, SendAMessageActivity.class));
                                        }
                                    });
                                } else {
                                    // Shows the server's message for a non-success code.
                                    ToastUtil.showShort(context, bean.getMsg());
                                }
                            }

                            // A network or parsing error is dropped: no toast and no navigation.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            // If the patient lookup fails, nothing further happens. The cache write above has
            // already been done.
            @Override
            public void onError(String msg) {

            }
        });
    }

    //搜索患者
    public static void toSearchPatient(Context context, ArrayList<Integer> list) {
        // Passes an integer id list as "list" and waits for a result under the literal code 1001.
        // The Context must be an Activity.
        Intent intent = ToAnotherActivity.newIntent(context, SearchPatient1Activity.class);
        intent.putIntegerArrayListExtra("list", list);
        ((Activity) context).startActivityForResult(intent, 1001);
    }

    //享豆流水
    public static void toHistoryDetail(Context context){
        // Opens the bean history screen with no extras.
        Intent intent = ToAnotherActivity.newIntent(context, HistoryDetailActivity.class);
        context.startActivity(intent);
    }

    //货币流水
    public static void toCoinHistoryDetail(Context context){
        // Opens the coin history screen with no extras.
        Intent intent = ToAnotherActivity.newIntent(context, CoinHistoryDetailActivity.class);
        context.startActivity(intent);
    }

    //享豆商城
    public static void toExchangeActivity(Context context){
        // Opens the exchange mall screen with no extras.
        Intent intent = ToAnotherActivity.newIntent(context, ExchangeActivity.class);
        context.startActivity(intent);
    }

    //兑换详情
    public static void toExchangeGoodsDetailActivity(Context context, String id){
        // The goods id travels under the shared "id" key.
        Intent intent = ToAnotherActivity.newIntent(context, ExchangeGoodsDetailActivity.class);
        withId(intent,id);
        context.startActivity(intent);
    }

    //领取劵
    public static void toReceivingActivity(Context context, String id){
        // The coupon id travels under the shared "id" key.
        Intent intent = ToAnotherActivity.newIntent(context, ReceivingActivity.class);
        withId(intent,id);
        context.startActivity(intent);
    }

    //成长值流水
    public static void toGrowthDetailActivity(Context context){
        // Opens the growth-value detail screen with no extras.
        Intent intent = ToAnotherActivity.newIntent(context, TodayDetailActivity.class);
        context.startActivity(intent);
    }

    //货币流水
    public static void toCoinDetailActivity(Context context){
        // Opens the coin detail screen with no extras.
        Intent intent = ToAnotherActivity.newIntent(context, CoinTodayDetailActivity.class);
        context.startActivity(intent);
    }

    //防疫任务详情
    public static void toPacDetailActivity(Context context, String id){
        // The task id travels under the shared "id" key.
        Intent intent = ToAnotherActivity.newIntent(context, PacDetailActivity.class);
        withId(intent,id);
        context.startActivity(intent);
    }

    //修改姓名页面
    public static void toModifyNameActivity(Context context, String name){
        // Passes the current name under "name" so the screen can show it for editing. No result
        // comes back.
        Intent intent = ToAnotherActivity.newIntent(context, ModifyNameActivity.class);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    //显示提示框
    public static void showDialog(Context context,boolean isPerfect,String tipMessage, String clickMsg,String cancelMsg){
        // Shows a confirm dialog with the given message and button labels. A confirm tap leads to
        // PerfectInformationActivity only when isPerfect is true.
        DialogUtil.showReturnTips(context, "", tipMessage, clickMsg,cancelMsg, new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                // With isPerfect false, the confirm button does nothing beyond what DialogUtil
                // itself does.
                if (isPerfect) {
                    Intent intent = ToAnotherActivity.newIntent(context, PerfectInformationActivity.class);
                    context.startActivity(intent);
                }
            }

            // The cancel tap has no handler logic.
            @Override
            public void onCancelListenter() {
            }
        }, false);
    }

    //邀请医生记录
    public static void toInviteDoctorRecordActivity(Context context, String id) {
        // The id argument is stored under "type", not "id", so the record screen must read "type".
        Intent intent = ToAnotherActivity.newIntent(context, InviteDoctorRecordActivity.class);
        withType(intent, id);
        context.startActivity(intent);
    }

    //邀请联系人
    public static void toInviteContactsActivity(Context context, String id) {
        // The id argument is stored under "type", the same key the invite-record screen uses.
        Intent intent = ToAnotherActivity.newIntent(context, InviteContactsActivity.class);
        withType(intent, id);
        context.startActivity(intent);
    }

    //登录页面
    public static void toLoginActivity(Context context){
        // Starts the login screen with no clear-task flags, so earlier screens stay on the back
        // stack.
        Intent intent = ToAnotherActivity.newIntent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    //新增第一次添加患者页面
    public static void toNewAddPatientActivity(Context context){
        // Opens the first-add patient screen with no extras.
        Intent intent = ToAnotherActivity.newIntent(context, NewAddPatientActivity.class);
        context.startActivity(intent);
    }

    //黑名单
    public static void toPatientBlockActivity(Context context){
        // Opens the blacklist screen with no extras.
        Intent intent = ToAnotherActivity.newIntent(context, PatientBlockActivity.class);
        context.startActivity(intent);
    }

    //分组添加患者
    public static void toAddGroupPatientActivity(Context context, ArrayList<String> list_id) {
        // Shares the "list_id" key and the Constant.SELECT_PATIENT request code with
        // toSelectPatientActivity, but opens a different screen. The Context must be an Activity.
        Intent intent = ToAnotherActivity.newIntent(context, AddGroupPatientActivity.class);
        intent.putStringArrayListExtra("list_id", list_id);
        ((Activity) context).startActivityForResult(intent, Constant.SELECT_PATIENT);
    }

    //用户分组
    public static void toAddGroupActivity(Context context, String group_ids) {
        // The current group ids go under "id", and the result comes back under the literal code 9.
        // The Context must be an Activity.
        Intent intent = ToAnotherActivity.newIntent(context, AddGroupActivity.class);
        withId(intent, group_ids);
        ((Activity) context).startActivityForResult(intent, 9);
    }

    //设置用户分组
    public static void toSetPatientGroupActivity(Context context, String group_ids, String uid) {
        // Writes "uid" and "group_ids" directly, not through the helpers. This is a plain start,
        // so the caller gets no result.
        Intent intent = ToAnotherActivity.newIntent(context, SetPatientGroupActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("group_ids", group_ids);
        context.startActivity(intent);
    }

    //设置用户备注和标签
    public static void toPatientRemarkActivity(Context context, String uid) {
        // Passes the patient uid under "uid" for the remark and tag screen.
        Intent intent = ToAnotherActivity.newIntent(context, PatientRemarkActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    //处方单
    public static void toMZDetailActivity(Context context, String rid) {
        // Passes the prescription id under "rid".
        Intent intent = ToAnotherActivity.newIntent(context, MZDetailActivity.class);
        intent.putExtra("rid", rid);
        context.startActivity(intent);
    }

    //挂号订单
    public static void toMZDetail1Activity(Context context, String rid) {
        // Uses the same "rid" key as toMZDetailActivity but opens the appointment registration
        // screen.
        Intent intent = ToAnotherActivity.newIntent(context, AppointmentRegistrationActivity.class);
        intent.putExtra("rid", rid);
        context.startActivity(intent);
    }
}
