/*
 * Wraps the doctor-side server requests of the app and hands each result to a caller-supplied
 * callback on the Android main thread. Every method starts one request through the shared
 * ApiService instance, runs it on the RxJava io scheduler and observes on the main thread. Most
 * methods build their own parameter map through MapUtils, adding the signature last; a few take a
 * ready map and observer from the caller. Some methods pass the response bean straight through.
 * Others convert it into view entities such as MyGrade, DoctorTask, Value or InviteDoctorRecord
 * before the callback. The class keeps no fields, so calls are independent and may run in any
 * order.
 */
package com.common.model;

import com.common.bean.BaseBean;
import com.common.bean.DataBean;
import com.common.bean.DocAccountBean;
import com.common.bean.DocGiftShop;
import com.common.bean.DoccenterCenterInfo;
import com.common.bean.GiftShopDetail;
import com.common.bean.IntegralIndex;
import com.common.bean.IntegralLog;
import com.common.bean.InviteBean;
import com.common.bean.IsSign;
import com.common.bean.IsUpgradeWindow;
import com.common.bean.ServiceTime;
import com.common.bean.TaskCenter;
import com.common.entity.DoctorTask;
import com.common.entity.InviteDoctorRecord;
import com.common.entity.MyGrade;
import com.common.entity.Value;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.utils.DateUtils;
import com.common.utils.EmptyUtils;
import com.common.utils.MapUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stateless request facade with no fields: each call builds its own map and observer, so one
 * instance can be shared or a new one created per screen without affecting results.
 */
public class DoctorModel {

    public DoctorModel() {
    }

    /**
     * Unlike the map-building methods below, the caller supplies both the finished parameter map
     * and the Observer. Any signature must already be in params. The caller also receives
     * onSubscribe and can keep the Disposable to cancel the request.
     */
    public void getDocBus(Map<String, String> params, Observer<DataBean> observer) {
        ApiService.getInstance().api.postDocBus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Same pass-through shape as getDocBus: params go to the server unchanged, and the caller's
     * observer sees the BaseBean reply on the main thread.
     */
    public void docInformPatient(Map<String, String> params, Observer<BaseBean> observer) {
        ApiService.getInstance().api.postDocInform(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Pass-through request for the doctor account data; the DocAccountBean reaches the caller's
     * observer without any conversion.
     */
    public void docAccount(Map<String, String> params, Observer<DocAccountBean> observer) {
        ApiService.getInstance().api.postDocAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Adapts the Observer protocol to the DocTask callback. The reply goes to getInfo, and a
     * failure goes to onError as the throwable's toString text rather than the Throwable itself.
     */
    public void recipeVerify(Map<String, String> params, DocTask docTask) {
        ApiService.getInstance().api.postRecipeVerify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        docTask.getInfo(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        docTask.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 结束问诊（包括咨询）
     *
     * @param orderId
     * @param getBaseBean
     */
    public void endInquiry(String orderId, CallBackUtil.getBaseBean getBaseBean) {
        // MapUtils.getNewMap gives a fresh map per call, so parameters from one request never leak
        // into another.
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putOrderId(map, orderId);
        // The signature entry is added after the order id. Every method in this class that builds
        // its own map calls putSign as its final put.
        MapUtils.putSign(map);
        ApiService.getInstance().api.postEndInquiry(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        getBaseBean.getBase(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Callers receive only the throwable's string form, so they cannot inspect
                        // the exception type.
                        getBaseBean.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 申请退诊
     *
     * @param orderId
     * @param getBaseBean
     */
    public void applyStopInquiry(String orderId, CallBackUtil.getBaseBean getBaseBean) {
        // Builds the same order-id-plus-signature map as endInquiry; only the endpoint differs, so
        // both return a plain BaseBean to getBase.
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putOrderId(map, orderId);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postReturnedDiagnosis(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        getBaseBean.getBase(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getBaseBean.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改沟通状态
     *
     * @param orderId
     * @param getBaseBean
     */
    public void editChatState(String orderId, CallBackUtil.getBaseBean getBaseBean) {
        // Same map shape as endInquiry: order id, then signature.
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putOrderId(map, orderId);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postEditChatState(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        getBaseBean.getBase(value);
                    }

                    // This observer forwards nothing on failure, so for this method
                    // getBaseBean.onError is never invoked and a caller waiting for a result hears
                    // nothing.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends no parameters and no signature. The ServiceTime reply goes to getInfo unchanged, and
     * failures are not forwarded.
     */
    public void getServiceTime(CallBackUtil.getServiceTime callBackUtil) {
        ApiService.getInstance().api.getServiceTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<ServiceTime>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ServiceTime value) {
                        callBackUtil.getInfo(value);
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
     * Converts the integral index reply into a MyGrade whose level list is padded with an empty
     * entry at each end. myGrade and list are created before the request, and the observer fills
     * them when the reply arrives.
     */
    public void getDoctorLevel(CallBackUtil.GetGradeInfo getGradeInfo) {
        MyGrade myGrade = new MyGrade();
        List<MyGrade.Grade> list = new ArrayList<>();
        // Leading placeholder entry with an empty label and flag 0, so the real levels start at
        // list index 1.
        list.add(new MyGrade.Grade("", 0));
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postIntegralIndex(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<IntegralIndex>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IntegralIndex value) {
                        IntegralIndex.DataBean data = value.getData();
                        myGrade.setGid(data.getGid());
                        myGrade.setGrow(data.getGrow());
                        myGrade.setUp_total_grow(data.getUp_total_grow());
                        // The server gives a relative image path, and a fixed host prefix is
                        // prepended to build the portrait address.
                        myGrade.setPortrait("https://www.app.example/" + data.getUp_image());
                        // Each image index is compared with gid - 1. Lower indexes get flag 0, the
                        // equal index gets 1, and higher ones get 2. For example, with gid 3 and
                        // five images, indexes 0 and 1 get flag 0, index 2 gets 1, and indexes 3
                        // and 4 get 2.
                        for (int i = 0; i < value.getData().getImage().size(); i++) {
                            String image = value.getData().getImage().get(i);
                            int flag = 2;
                            if (value.getData().getGid() - 1 > i) {
                                flag = 0;
                            } else {
                                if (value.getData().getGid() - 1 == i)
                                    flag = 1;
                            }
                            // Labels follow the zero-based loop index, so the first real level is
                            // labelled "Lv0" even though it matches gid 1.
                            MyGrade.Grade grade = new MyGrade.Grade("Lv" + i, flag);
                            grade.setImage(image);
                            list.add(grade);
                        }
                        // Trailing placeholder with flag 2 closes the list. The final size is
                        // image count + 2, e.g. 7 entries for five images.
                        MyGrade.Grade last = new MyGrade.Grade("", 2);
                        list.add(last);
                        myGrade.setLevelList(list);
                        getGradeInfo.getInfo(myGrade);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged here; getGradeInfo receives no error call.
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Converts the task-center reply into a DoctorTask with growth, coin and grade figures, a
     * seven-slot sign-in strip, a new-task list with a completion counter, and a daily-task list.
     */
    public void getDoctorTask(CallBackUtil.GetDoctorTaskInfo getDoctorTaskInfo) {
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postTaskCenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<TaskCenter>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TaskCenter value) {
                        DoctorTask doctorTask = new DoctorTask();
                        TaskCenter.DoctorBean doctor = value.getDoctor();
                        doctorTask.setGrowthValue(doctor.getGrow());
                        doctorTask.setCoinNum(doctor.getGold());
                        doctorTask.setGid(doctor.getGid());
                        // The picture is prefixed with the fixed host only when the server sent a
                        // non-empty path; otherwise pic stays unset on the DoctorTask.
                        if (EmptyUtils.isNotEmpty(doctor.getPicture()))
                            doctorTask.setPic("https://www.app.example/" + doctor.getPicture());
                        List<DoctorTask.SignIn> signIns = new ArrayList<>();
                        // Always seven sign-in slots, whatever the server's consecutive-day count
                        // is.
                        for (int i = 0; i < 7; i++) {
                            DoctorTask.SignIn signIn = new DoctorTask.SignIn();
                            // Reward labels run +1, +1, +2, +3, +4, +5, +6 for slots 0 to 6,
                            // because slots 0 and 1 share "+1" and later slots use their own
                            // index.
                            if (i == 0 || i == 1) signIn.setAdd("+1");
                            else signIn.setAdd("+" + i);
                            // With doctor.getNum() = 3, slots 0 to 2 are marked signed and slot 2
                            // gets the "today" label. The others read "1天", "2天", "4天" up to "7天".
                            // With num 0, no slot is signed and none is labelled today.
                            if (i < doctor.getNum()) signIn.setSignIn(true);
                            if (i == doctor.getNum() - 1) signIn.setDayNum("今天");
                            else signIn.setDayNum(i + 1 + "天");
                            // Only the seventh slot carries the extra-integral marker.
                            if (i == 6) signIn.setAddIntegral(true);
                            signIns.add(signIn);
                        }
                        doctorTask.setSignIns(signIns);
                        // Counts new tasks with flag 1 for the progress text set after the loop.
                        int count = 0;
                        List<DoctorTask.NewTask> newTasks = new ArrayList<>();
                        List<TaskCenter.NewtaskBean> newtask = value.getNewtask();
                        for (int i = 0; i < newtask.size(); i++) {
                            TaskCenter.NewtaskBean newtaskBean = newtask.get(i);
                            DoctorTask.NewTask newTask = new DoctorTask.NewTask();
                            newTask.setTitle(newtaskBean.getName());
                            newTask.setContent(newtaskBean.getTitle());
                            newTask.setAddIntegral(newtaskBean.getGrow());
                            newTask.setAddCoin(newtaskBean.getGold());
                            // Flag 1 means completed. Flag 2 means not completed but awaiting
                            // verification. Any other value is not completed and not pending
                            // verification.
                            if (newtaskBean.getFlag() == 1) {
                                newTask.setCompleted(true);
                                count++;
                            } else {
                                newTask.setCompleted(false);
                                if (newtaskBean.getFlag() == 2) newTask.setUnverified(true);
                                else newTask.setUnverified(false);
                            }
                            newTask.setUrl_type(newtaskBean.getUrl_type());
                            newTasks.add(newTask);
                        }
                        // Progress text is completed count over total, e.g. two finished out of
                        // five gives "2/5"; an empty list gives "0/0".
                        doctorTask.setNum(count + "/" + newtask.size());
                        doctorTask.setNewTasks(newTasks);
                        List<DoctorTask.DailyTask> dailyTasks = new ArrayList<>();
                        List<TaskCenter.Days> days = value.getDays();
                        // Daily tasks use the same flag mapping as new tasks but add nothing to
                        // the completed counter.
                        for (int i = 0; i < days.size(); i++) {
                            TaskCenter.Days days1 = days.get(i);
                            DoctorTask.DailyTask dailyTask = new DoctorTask.DailyTask();
                            dailyTask.setTitle(days1.getName());
                            dailyTask.setContent(days1.getTitle());
                            dailyTask.setAddIntegral(days1.getGrow());
                            dailyTask.setAddCoin(days1.getGold());
                            if (days1.getFlag() == 1) dailyTask.setCompleted(true);
                            else {
                                dailyTask.setCompleted(false);
                                if (days1.getFlag() == 2) dailyTask.setUnverified(true);
                                else dailyTask.setUnverified(false);
                            }
                            dailyTask.setUrl_type(days1.getUrl_type());
                            dailyTasks.add(dailyTask);
                        }
                        doctorTask.setDailyTasks(dailyTasks);
                        getDoctorTaskInfo.getInfo(doctorTask);
                    }

                    // Failures are not forwarded, so getDoctorTaskInfo is only called with a
                    // successfully converted reply.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param page  页码
     * @param num   每页条数
     * @param type  查询类型
     * @param value 查询时间范围，为 1 时时间显示到时分
     */
    public void getValueDetail(int page, int num, int type, int value, CallBackUtil.GetValueInfo callBackUtil) {
        // The Value result and its detail list are created once per call, before the request
        // starts, and the observer fills them on reply.
        Value valueBean = new Value();
        List<Value.ValueDetail> details = new ArrayList<>();
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDId(map);
        // Numeric arguments are sent as decimal strings by concatenation with an empty string,
        // e.g. type 2 becomes "2".
        MapUtils.putType(map, "" + type);
        MapUtils.putDay(map, "" + value);
        MapUtils.putPage(map, "" + page);
        MapUtils.putNum(map, "" + num);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postIntegralLog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<IntegralLog>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IntegralLog value1) {
                        Value.ValueDetail detail;
                        for (int i = 0; i < value1.getData().size(); i++) {
                            detail = new Value.ValueDetail();
                            IntegralLog.DataBean dataBean = value1.getData().get(i);
                            detail.setTitle(dataBean.getName());
                            String time;
                            // A day range of 1 formats creation time with hours and minutes
                            // through getCommonTimeHm; every other range uses the date-only
                            // getCommonTime.
                            switch (value) {
                                case 1:
                                    time = DateUtils.getCommonTimeHm(dataBean.getCreate_time());
                                    detail.setTime(time);
                                    break;
                                default:
                                    time = DateUtils.getCommonTime(dataBean.getCreate_time());
                                    detail.setTime(time);
                                    break;
                            }
                            // Flag 1 marks a gain and prefixes both numbers with "+", any other
                            // flag prefixes "-". For example, grow 10 and gold 5 become "+10" and
                            // "+5", or "-10" and "-5".
                            if (dataBean.getFlag() == 1) {
                                detail.setGrowthValue("+" + dataBean.getGrow());
                                detail.setCoinNum("+" + dataBean.getGold());
                            } else {
                                detail.setGrowthValue("-" + dataBean.getGrow());
                                detail.setCoinNum("-" + dataBean.getGold());
                            }
                            details.add(detail);
                        }
                        valueBean.setList(details);
                        callBackUtil.getInfo(valueBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the caller as the throwable's string, after which no
                        // getInfo call follows.
                        callBackUtil.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 礼品商城列表
     */
    public void getGoods(CallBackUtil.GetGoods getGoods) {
        // Sends only the doctor id and signature; the DocGiftShop reply is passed through
        // unchanged.
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDId(map);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postDocGiftShop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocGiftShop>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocGiftShop value) {
                        getGoods.getInfo(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getGoods.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 礼品詳情
     */
    public void getDetail(String g_id, CallBackUtil.GetDetail getDetail) {
        // Identifies the gift only by g_id through putId, without a doctor id, and passes the
        // GiftShopDetail reply through.
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putId(map, g_id);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postGiftShopDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<GiftShopDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GiftShopDetail value) {
                        getDetail.getInfo(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDetail.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends doctor id and shop id so the server can answer whether this doctor may still exchange
     * that item; the BaseBean goes to getInfo unchanged.
     */
    public void getExchangeLimit(String shopId, CallBackUtil.GetExchangeLimit getExchangeLimit) {
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putShopId(map, shopId);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postDocLimits(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        getExchangeLimit.getInfo(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getExchangeLimit.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 兑换礼品
     */
    public void exchangeGoods(String shopId, String userSite, String userAddress, CallBackUtil.getBaseBean getBaseBean) {
        // Shop id, doctor id, user name, phone, site and address go into one map before the
        // signature.
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putShopId(map, shopId);
        MapUtils.putDid(map);
        // Name and phone are added without arguments, so MapUtils supplies those values itself
        // rather than the caller.
        MapUtils.putUserName(map);
        MapUtils.putUserPhone(map);
        MapUtils.putUserSite(map, userSite);
        MapUtils.putUserAddress(map, userAddress);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postShopSwop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        getBaseBean.getBase(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getBaseBean.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //兑换现金红包
    public void exchangeRedPac(String value, CallBackUtil.getBaseBean cb) {
        // The value argument is sent as the tid entry, together with the doctor id, for the
        // red-packet exchange.
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putTid(map, value);
        MapUtils.putDId(map);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postGiftSwop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        cb.getBase(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cb.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks whether the upgrade window should be shown and hands the IsUpgradeWindow reply to the
     * callback; failures are not forwarded.
     */
    public void isShowUpgrade(CallBackUtil.IsShowUpgrade isShowUpgrade) {
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postIsUpgradeWindow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<IsUpgradeWindow>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IsUpgradeWindow value) {
                        isShowUpgrade.getInfo(value);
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
     * Sends only doctor id and signature; the result comes back as a plain BaseBean through
     * getBase.
     */
    public void editGrade(CallBackUtil.getBaseBean getBaseBean) {
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postEditGrade(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        getBaseBean.getBase(value);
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
     * Records today's sign-in for the current doctor; only a received reply reaches getBase.
     */
    public void signIn(CallBackUtil.getBaseBean getBaseBean) {
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postSignIn(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        getBaseBean.getBase(value);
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
     * Asks whether the sign-in prompt should appear; the IsSign reply is passed through unchanged.
     */
    public void isShowSign(CallBackUtil.IsShowSign isShowSign) {
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postIsSign(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<IsSign>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IsSign value) {
                        isShowSign.getInfo(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //修改姓名
    public void postNameEdit(String name, CallBackUtil.getBaseBean getBaseBean) {
        // The new name is put after the doctor id and before the signature; the server's BaseBean
        // reply goes to getBase.
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDId(map);
        MapUtils.putName(map, name);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postNameEdit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        getBaseBean.getBase(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //合作协议状态
    public void getIsCooperate(CallBackUtil.getBaseBean getBaseBean) {
        // Queries the cooperation-agreement state with doctor id and signature only; failures
        // produce no callback.
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postIsCooperate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        getBaseBean.getBase(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取医生状态进行本地存储
    public void getStatusAndSave(CallBackUtil.GetDoctorInfo getStatus) {
        // Fetches the doctor center data, stores the doctor status locally on success, then
        // returns the data bean.
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postDoccenterCenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DoccenterCenterInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoccenterCenterInfo value) {
                        // Here code 1 marks success; any other code sends the server message to
                        // onError and skips saving.
                        if (value.getCode() == 1) {
                            DoccenterCenterInfo.DataBean data = value.getData();
                            // The status is saved as a string before getInfo runs, so code inside
                            // the callback that reads the stored status already sees the new
                            // value.
                            Constant.saveStatus("" + data.getStatus());
                            getStatus.getInfo(data);
                        } else getStatus.onError(value.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        getStatus.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param type:    URl参数
     *               invite_patient:邀请患者记录
     *               其他:医生邀请记录
     */
    public void getInviteDoctorRecord(int page, int num, String type, CallBackUtil.GetRecords getRecords) {
        // Builds one InviteDoctorRecord per call and fills it from a page of invitation entries.
        // type must not be null, because it is compared with type.equals.
        InviteDoctorRecord record = new InviteDoctorRecord();
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putPage(map, "" + page);
        MapUtils.putNum(map, "" + num);
        MapUtils.putSign(map);
        Observable<InviteBean> inviteBeanObservable;
        // Exactly "invite_patient" selects the patient-invite endpoint; any other string,
        // including an empty one, selects the doctor-invite endpoint. Both share the same map and
        // reply type.
        if (type.equals("invite_patient"))
            inviteBeanObservable = ApiService.getInstance().api.postUserInvite(map);
        else inviteBeanObservable = ApiService.getInstance().api.postDocInvite(map);

        inviteBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<InviteBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InviteBean value) {
                        // The response code is copied before the success check, so callers can
                        // tell success from failure by record.getCode().
                        record.setCode(value.getCode());
                        // This endpoint treats 200 as success, unlike the code 1 checked in
                        // getStatusAndSave. On any other code only the message is set, and records
                        // stays unset.
                        if (value.getCode() == 200) {
                            List<InviteDoctorRecord.InviteRecord> records = new ArrayList<>();
                            for (InviteBean.DataBean dataBean : value.getData()) {
                                InviteDoctorRecord.InviteRecord inviteRecord = new InviteDoctorRecord.InviteRecord();
                                inviteRecord.setName(dataBean.getName());
                                inviteRecord.setInvite_time(DateUtils.getCommonTime(dataBean.getCreate_time()));
                                // Entry type 1 becomes item type 1 with a portrait built from the
                                // fixed host prefix; every other type becomes item type 2 showing
                                // the phone number.
                                if (dataBean.getType() == 1) {
                                    inviteRecord.setItemType(1);
                                    inviteRecord.setHead_portrait("https://www.app.example/" + dataBean.getPic());
                                } else {
                                    inviteRecord.setItemType(2);
                                    inviteRecord.setPhone(dataBean.getPhone());
                                }
                                // For patient invitations, wx_flag 2 sets a fixed status text and
                                // skips the flag switch entirely.
                                if (type.equals("invite_patient") && dataBean.getWx_flag() == 2)
                                    inviteRecord.setStatus("已取消关注");
                                else {
                                    // Flag 1 gives an unregistered text worded for patients or
                                    // doctors. Flag 2 gives a registered-but-uncertified text.
                                    // Flag 3 uses Constant.CERTIFIED_SUCCESS. Flag 4 picks a
                                    // patient or doctor constant by type.
                                    switch (dataBean.getFlag()) {
                                        case 1:
                                            if (type.equals("invite_patient")) {
                                                inviteRecord.setStatus("患者未注册");
                                            } else {
                                                inviteRecord.setStatus("医生未注册");
                                            }
                                            break;
                                        case 2:
                                            inviteRecord.setStatus("已注册，未认证");
                                            break;
                                        case 3:
                                            inviteRecord.setStatus(Constant.CERTIFIED_SUCCESS);
                                            break;
                                        case 4:
                                            if (type.equals("invite_patient")) {
                                                inviteRecord.setStatus(Constant.ORIGINAL_PLATFORM_PATIENT);
                                            } else {
                                                inviteRecord.setStatus(Constant.HAS_ENTERED_PLATFORM);
                                            }
                                            break;
                                        // Any other flag leaves the status unset for that entry.
                                        default:
                                            break;
                                    }
                                }
                                records.add(inviteRecord);
                            }
                            record.setRecords(records);
                        } else {
                            record.setMsg(value.getMsg());
                        }
                        // getInfo runs for both success and error codes, so callers must check the
                        // code themselves.
                        getRecords.getInfo(record);
                    }

                    // Transport failures are not forwarded, so getRecords is called only when a
                    // reply body arrives.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
