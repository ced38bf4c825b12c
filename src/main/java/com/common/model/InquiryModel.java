/*
 * Builds signed request maps for inquiry settings and inquiry records, sends them through
 * ApiService on the io scheduler, and turns the responses into view entities that callback
 * interfaces receive on the Android main thread. Each public method starts one request chain and
 * returns at once, so results arrive later and only through the callback. getInquiryModify chains
 * two requests: it first loads the selectable day, message and price options, then, for a single
 * chat, matches the user's current settings against them. The record list and the record detail
 * share setData, which maps numeric status and refund-type codes to display text. Every request
 * map is completed by putSign after all other parameters are put.
 */
package com.common.model;

import com.common.bean.Ask;
import com.common.bean.AskList;
import com.common.bean.AskLook;
import com.common.bean.AskSet;
import com.common.bean.AskUser;
import com.common.bean.BaseBean;
import com.common.entity.Inquiry;
import com.common.entity.InquiryLook;
import com.common.entity.InquiryModify;
import com.common.entity.InquiryRecord;
import com.common.http.ApiService;
import com.common.pattern.builder.SetInquiryRecord;
import com.common.utils.DateUtils;
import com.common.utils.EaseIdUtil;
import com.common.utils.EmptyUtils;
import com.common.utils.ListToStringUtils;
import com.common.utils.MapUtils;
import com.common.utils.SetAttr;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so each call builds its own map and entity and concurrent calls share no data.
 */
public class InquiryModel {

    /**
     * Loads the chat partner's inquiry settings and reduces them to a price line plus a hint that
     * depends on the setting type. EaseIdUtil.getId converts the chat id to the uid that is sent.
     */
    public void getInquirySet(final String chatId, final CallBackUtil.getInquirySetInfo callBack) {

        // Created before subscribing and filled inside onNext, so the callback receives the same
        // instance that the anonymous observer captured.
        final Inquiry inquiry = new Inquiry();

        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putUid(map, EaseIdUtil.getId(chatId));
        MapUtils.putSign(map);

        // subscribeOn runs the network call on the io pool and observeOn delivers onNext and
        // onError on the main thread, so the callback can update views directly.
        ApiService.getInstance().api.postAskUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<AskUser>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AskUser askUser) {

                        // Code 1 means paid settings exist. Any other code is treated as free with
                        // no message limit, and the hint stays unset.
                        if (askUser.getCode() == 1) {

                            inquiry.setFree(false);
                            AskUser.DataBean dataBean = askUser.getData();

                            // The price line embeds ask_money as returned, with no formatting or
                            // rounding.
                            inquiry.setInquiryPrice("问诊价格:" + dataBean.getAsk_money() + "元");

                            // Types 1 to 5 select the hint: payment required, free days, free
                            // message count, both limits, or no free quota. For type 4 with
                            // remain_sky 3 and num 10, the hint embeds both 3 and 10. Any other
                            // type leaves the hint unset.
                            switch (dataBean.getType()) {
                                case 1:
                                    inquiry.setInquiryHint("患者需付费后才可向您咨询");
                                    break;
                                case 2:
                                    inquiry.setInquiryHint("患者可在" + dataBean.getRemain_sky() + "天内免费发送消息");
                                    break;
                                case 3:
                                    inquiry.setInquiryHint("患者可免费发送" + dataBean.getNum() + "条消息");
                                    break;
                                case 4:
                                    inquiry.setInquiryHint("患者可在" + dataBean.getRemain_sky() + "天内免费发送" + dataBean.getNum() + "条消息");
                                    break;
                                case 5:
                                    inquiry.setInquiryHint("未设置免费次数");
                                    break;
                            }

                        } else {

                            inquiry.setFree(true);
                            inquiry.setInquiryPrice("患者发送消息无限制");

                        }

                        // Runs after either branch, so every delivered response produces one
                        // getInfo call.
                        callBack.getInfo(inquiry);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the throwable's toString text, not the exception itself, so
                        // callers see only a message string.
                        callBack.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Prepares the edit screen in two steps. It first fetches the option tables for free days,
     * free messages and prices. Unless type is "multi", it then fetches the chat partner's current
     * settings and marks the matching options. type must be non-null because equals is called on
     * it.
     */
    public void getInquiryModify(final String chatId, final String type, final CallBackUtil.getInquiryModifyInfo callBack) {

        final InquiryModify inquiryModify = new InquiryModify();

        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putSign(map);

        // The options request carries only the signature and is not tied to any user.
        ApiService.getInstance().api.getAskSet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<AskSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AskSet askSet) {

                        // data, info and list from AskSet become the day, message-count and price
                        // options in that order, and each option keeps the server id next to its
                        // number.
                        List<InquiryModify.Day> dayList = new ArrayList<>();
                        List<InquiryModify.Msg> msgList = new ArrayList<>();
                        List<InquiryModify.Price> priceList = new ArrayList<>();

                        for (int i = 0; i < askSet.getData().size(); i++) {
                            AskSet.DataBean bean = askSet.getData().get(i);
                            InquiryModify.Day day = new InquiryModify.Day(bean.getId(), bean.getNum());
                            dayList.add(day);
                        }

                        for (int i = 0; i < askSet.getInfo().size(); i++) {
                            AskSet.InfoBean bean = askSet.getInfo().get(i);
                            InquiryModify.Msg msg = new InquiryModify.Msg(bean.getId(), bean.getNum());
                            msgList.add(msg);
                        }

                        for (int i = 0; i < askSet.getList().size(); i++) {
                            AskSet.ListBean bean = askSet.getList().get(i);
                            InquiryModify.Price price = new InquiryModify.Price(bean.getId(), bean.getNum());
                            priceList.add(price);
                        }

                        // The lists are attached before the branch, so the checked flags set later
                        // by the second request are visible through inquiryModify.
                        inquiryModify.setDayList(dayList);
                        inquiryModify.setMsgList(msgList);
                        inquiryModify.setPriceList(priceList);

                        // In the "multi" case there is no single user to look up, so the model
                        // defaults to free with the first price option. priceList must be
                        // non-empty here, because get(0) throws on an empty list.
                        if (type.equals("multi")) {

                            setFreeInquiryData(inquiryModify, priceList.get(0), callBack);

                        } else {

                            // This new map shadows the outer one and carries did, the uid derived
                            // from chatId and the signature, as in getInquirySet.
                            Map<String, String> map = MapUtils.getNewMap();
                            MapUtils.putDid(map);
                            MapUtils.putUid(map, EaseIdUtil.getId(chatId));
                            MapUtils.putSign(map);

                            ApiService.getInstance().api.postAskUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .unsubscribeOn(Schedulers.io())
                                    .subscribe(new Observer<AskUser>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(AskUser askUser) {
                                            // The id is read before the code check, so getData
                                            // must be present for every code, including 2.
                                            inquiryModify.setId(askUser.getData().getId());
                                            // Code 1 means paid settings and code 2 is handled
                                            // like the multi case. Any other code reaches no
                                            // branch, and no callback is made.
                                            if (askUser.getCode() == 1) {

                                                inquiryModify.setFree(false);
                                                int price = askUser.getData().getAsk_money();
                                                // price_type 1 means a recommended price chosen from
                                                // the list: the option whose getPrice equals
                                                // ask_money supplies price_id. For example, an
                                                // option with getPrice 30 and getId 6 gives price 30
                                                // and price_id 6. If no option matches, price and
                                                // price_id stay unset, and if several match, the
                                                // last one wins. Any other price_type keeps the
                                                // custom price without an id.
                                                if (askUser.getData().getPrice_type() == 1) {
                                                    inquiryModify.setRecommendPrice(true);
                                                    for (int i = 0; i < priceList.size(); i++) {
                                                        if (priceList.get(i).getPrice() == price) {
                                                            inquiryModify.setPrice_id(priceList.get(i).getId());
                                                            inquiryModify.setPrice(price);
                                                        }
                                                    }
                                                } else {
                                                    inquiryModify.setRecommendPrice(false);
                                                    inquiryModify.setPrice(price);
                                                }

                                                // Checks the day option whose day_num equals ask_sky
                                                // and stores its number and id. Without a match
                                                // nothing is checked and the free-day fields keep
                                                // their defaults.
                                                for (int i = 0; i < dayList.size(); i++) {
                                                    if (dayList.get(i).getDay_num() == askUser.getData().getAsk_sky()) {
                                                        dayList.get(i).setChecked(true);
                                                        inquiryModify.setFreeDayNum(dayList.get(i).getDay_num());
                                                        inquiryModify.setFreeDayNumId(dayList.get(i).getId());
                                                    }
                                                }

                                                // Same matching for message counts against ask_num.
                                                // Every matching option is checked, and the values
                                                // of the last match are stored.
                                                for (int i = 0; i < msgList.size(); i++) {
                                                    if (msgList.get(i).getMsg_num() == askUser.getData().getAsk_num()) {
                                                        msgList.get(i).setChecked(true);
                                                        inquiryModify.setFreeMsgNum(msgList.get(i).getMsg_num());
                                                        inquiryModify.setFreeMsgNumId(msgList.get(i).getId());
                                                    }
                                                }

                                                // Runs only after all three lists have been matched,
                                                // so the checked flags are in place before the
                                                // callback reads them.
                                                callBack.getInfo(inquiryModify);

                                            } else if (askUser.getCode() == 2) {

                                                setFreeInquiryData(inquiryModify, priceList.get(0), callBack);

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

    /**
     * Shared free-mode default: marks the model free with recommended pricing and copies the id
     * and price of the given option, despite the parameter's name. It calls getInfo itself, so
     * callers must not deliver the result again.
     */
    private void setFreeInquiryData(InquiryModify inquiryModify, InquiryModify.Price priceList, CallBackUtil.getInquiryModifyInfo callBack) {
        inquiryModify.setFree(true);
        inquiryModify.setRecommendPrice(true);
        inquiryModify.setPrice_id(priceList.getId());
        inquiryModify.setPrice(priceList.getPrice());
        callBack.getInfo(inquiryModify);
    }

    /**
     * Sends edited settings for one chat partner, identified by the record id and the uid from
     * chatId. Free mode sends only type 1. Paid mode sends type 2, the money, the day and message
     * limits when positive, and price type 1 (recommended) or 2 (custom). For example, paid with
     * price 20, dayNum 0, msgNum 5 and a custom price sends type 2, money 20, num 5, price type 2,
     * and no sky.
     */
    public void saveModify(int id, String chatId, boolean isFree, boolean isRecommendPrice, int price, int price_id, int freeDayNumId, int dayNum, int freeMsgNumId, int msgNum, final CallBackUtil.saveInquiryModify callBack) {

        Logger.e("chat_id" + chatId);
        Logger.e("isFree" + isFree);
        Logger.e("isRecommendPrice" + isRecommendPrice);
        Logger.e("price" + price);
        Logger.e("price_id" + price_id);
        Logger.e("freeDayNumId" + freeDayNumId);
        Logger.e("dayNum" + dayNum);
        Logger.e("freeMsgNumId" + freeMsgNumId);
        Logger.e("msgNum" + msgNum);

        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putUid(map, EaseIdUtil.getId(chatId));
        MapUtils.putId(map, id + "");

        if (isFree) {

            MapUtils.putType(map, "1");

        } else {

            MapUtils.putType(map, "2");
            MapUtils.putMoney(map, price + "");

            // Zero or negative counts are left out instead of being sent, so the request then
            // carries no such limit.
            if (dayNum > 0)
                MapUtils.putSky(map, dayNum + "");

            if (msgNum > 0)
                MapUtils.putNum(map, msgNum + "");

            if (isRecommendPrice) {
                MapUtils.putPriceType(map, "1");
            } else {
                MapUtils.putPriceType(map, "2");
            }

        }

        MapUtils.putSign(map);

        // The callback receives the raw BaseBean whatever its code, so callers judge success from
        // it.
        ApiService.getInstance().api.postAskUserEdit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        callBack.save(baseBean);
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
     * Follows the same parameter rules as saveModify but applies one setting to many users.
     * ListToStringUtils joins the id list into a single uids value, and the map is posted to the
     * add endpoint without a record id.
     */
    public void saveInquirySet(List<String> list, boolean isFree, boolean isRecommendPrice, int price, int price_id, int freeDayNumId, int dayNum, int freeMsgNumId, int msgNum, CallBackUtil.saveInquiryModify callBack) {

        // list.toString is called first, so list must be non-null.
        Logger.e("list" + list.toString());
        Logger.e("isFree" + isFree);
        Logger.e("isRecommendPrice" + isRecommendPrice);
        Logger.e("price" + price);
        Logger.e("price_id" + price_id);
        Logger.e("freeDayNumId" + freeDayNumId);
        Logger.e("dayNum" + dayNum);
        Logger.e("freeMsgNumId" + freeMsgNumId);
        Logger.e("msgNum" + msgNum);

        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putUids(map, ListToStringUtils.listToString(list));
        Logger.e(ListToStringUtils.listToString(list));

        if (isFree) {

            MapUtils.putType(map, "1");

        } else {

            MapUtils.putType(map, "2");
            MapUtils.putMoney(map, price + "");

            if (dayNum > 0)
                MapUtils.putSky(map, dayNum + "");

            if (msgNum > 0)
                MapUtils.putNum(map, msgNum + "");

            if (isRecommendPrice) {
                MapUtils.putPriceType(map, "1");
            } else {
                MapUtils.putPriceType(map, "2");
            }

        }

        MapUtils.putSign(map);

        ApiService.getInstance().api.postAskAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        callBack.save(baseBean);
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
     * Loads one page of records of the given type for the did added by putDid. Unlike the detail
     * call, it does not check the response code before mapping.
     */
    public void getInquiryRecord(int startPage, String type, final CallBackUtil.getInquiryRecord callBack) {

        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putType(map, type);
        MapUtils.putDid(map);
        // The page size is fixed at "20", and startPage is sent as given.
        MapUtils.getMapWithPage(map, startPage + "", "20");
        MapUtils.putSign(map);

        ApiService.getInstance().api.postAskList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<AskList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AskList askList) {

                        // Each response item becomes one PayRecord in server order. An empty data
                        // list produces an InquiryRecord with an empty list rather than an error.
                        InquiryRecord inquiryRecord = new InquiryRecord();
                        List<InquiryRecord.PayRecord> payRecordList = new ArrayList<>();

                        for (int i = 0; i < askList.getData().size(); i++) {

                            AskList.DataBean dataBean = askList.getData().get(i);

                            InquiryRecord.PayRecord payRecord = new InquiryRecord.PayRecord();

                            // pic is a relative path and is joined to a fixed base address to form
                            // the avatar address.
                            payRecord.setHeadPortrait("https://www.medapp.example/" + dataBean.getPic());

                            // Only flag 2 sets the read-service mark; other flags leave the
                            // PayRecord default.
                            if (dataBean.getFlag() == 2)
                                payRecord.setReadService(true);

                            payRecord.setId(dataBean.getId() + "");

                            // The builder collects the four fields that setData needs, so the list
                            // and detail responses, which use different bean types, share one
                            // mapping.
                            SetInquiryRecord setInquiryRecord = new SetInquiryRecord.Builder()
                                    .setReal_name(dataBean.getReal_name())
                                    .setStatus(dataBean.getStatus())
                                    .setPay_time(dataBean.getPay_time())
                                    .setRetreat_type(dataBean.getRetreat_type())
                                    .build();

                            setData(payRecord, setInquiryRecord);

                            // An is_evaluate value of 1 means evaluated; any other value maps to
                            // false.
                            payRecord.setEvaluate(dataBean.getIs_evaluate() == 1);

                            payRecordList.add(payRecord);
                        }

                        inquiryRecord.setList(payRecordList);
                        callBack.getInfo(inquiryRecord);
                    }

                    @Override
                    public void onError(Throwable e) {

                        callBack.onError(e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches one record by id and adds the detail fields on top of the shared setData mapping. A
     * code other than 1 passes the server's msg to onError.
     */
    public void getInquiryRecordDetail(String id, final CallBackUtil.getInquiryRecordDetail callBack) {

        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putId(map, id);
        MapUtils.putSign(map);

        ApiService.getInstance().api.postAskListLook(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Ask>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Ask ask) {

                        if (ask.getCode() == 1) {

                            Ask.DataBean dataBean = ask.getData();

                            InquiryRecord.PayRecord payRecord = new InquiryRecord.PayRecord();

                            SetInquiryRecord setInquiryRecord = new SetInquiryRecord.Builder()
                                    .setReal_name(dataBean.getReal_name())
                                    .setStatus(dataBean.getStatus())
                                    .setPay_time(dataBean.getPay_time())
                                    .setRetreat_type(dataBean.getRetreat_type())
                                    .build();
                            setData(payRecord, setInquiryRecord);

                            payRecord.setEvaluate(dataBean.getIs_evaluate() == 1);
                            payRecord.setNumbers(dataBean.getOrder_code());

                            // DateUtils.getCommonTime formats inquiry_time and sure_time into the
                            // accept and end texts.
                            payRecord.setAccept_time(DateUtils.getCommonTime(dataBean.getInquiry_time()));

                            payRecord.setEnd_time(DateUtils.getCommonTime(dataBean.getSure_time()));

                            // The hour count gets an "h" suffix, so 12 becomes "12h".
                            payRecord.setDuration(dataBean.getHour() + "h");

                            // Builds "name | sex | age", with SetAttr.getSex converting the sex
                            // code to text.
                            payRecord.setTreatment(dataBean.getReal_name() + " | " + SetAttr.getSex(dataBean.getSex()) + " | " + dataBean.getAge());
                            payRecord.setRelation(dataBean.getType());

                            payRecord.setPayment_amount(dataBean.getMoney() + "元");
                            payRecord.setNumber(dataBean.getNumber());

                            payRecord.setEvaluate(dataBean.getIs_evaluate() == 1);
                            payRecord.setEvaluate_score(dataBean.getScore());
                            payRecord.setEvaluate_content(dataBean.getRemark());

                            callBack.getInfo(payRecord);

                        } else {

                            callBack.onError(ask.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        callBack.onError(e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps the shared fields onto a PayRecord. Statuses 2, 4 and 5 each get their own state text,
     * and 6 and 7 share one. Any other status leaves the state unset.
     */
    private void setData(InquiryRecord.PayRecord payRecord, SetInquiryRecord setInquiryRecord) {

        payRecord.setName(setInquiryRecord.getReal_name());

        switch (setInquiryRecord.getStatus()) {
            case 2:
                payRecord.setState("未接诊");
                break;
            case 4:
                payRecord.setState("问诊中");
                break;
            case 5:
                payRecord.setState("问诊结束");
                break;
            case 6:
            case 7:
                payRecord.setState("已退诊");
                break;
        }

        // pay_time is formatted the same way as the detail times.
        payRecord.setTime(DateUtils.getCommonTime(setInquiryRecord.getPay_time()));

        // The reason is set on every record, not only withdrawn ones. retreat_type 2 gives the
        // reply-timeout text, and every other value gives the doctor-initiated text.
        if (setInquiryRecord.getRetreat_type() == 2) {

            payRecord.setState_reason("医生回复超时");

        } else {

            payRecord.setState_reason("医生主动退诊");

        }
    }

    /**
     * Loads the case details for an order code: name, date, hospital, department, diagnosis,
     * description and picture addresses.
     */
    public void getInquiryLook(String orderCode, final CallBackUtil.getInquiryLook callBack) {

        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putOrderCode(map, orderCode);

        MapUtils.putSign(map);

        ApiService.getInstance().api.postAskLook(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<AskLook>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AskLook askLook) {

                        if (askLook.getCode() == 1) {

                            InquiryLook inquiryLook = new InquiryLook();

                            AskLook.DataBean dataBean = askLook.getData();

                            inquiryLook.setName(dataBean.getName());

                            // A time of 0 means no date and becomes an empty string instead of a
                            // formatted epoch date.
                            if (dataBean.getTime() == 0) {
                                inquiryLook.setTime("");
                            } else {
                                inquiryLook.setTime(DateUtils.getCommonTimeYMD(dataBean.getTime()));
                            }

                            inquiryLook.setHospital_name(dataBean.getHos());

                            inquiryLook.setOffice(dataBean.getDep());

                            inquiryLook.setIllness(dataBean.getAffirm());

                            inquiryLook.setDescription(dataBean.getRemark());

                            List<String> picList = new ArrayList<>();

                            // A comma means several pictures: stringToList splits the string and
                            // each part gets the base address, so "a.jpg,b.jpg" gives two entries.
                            // Without a comma, a single non-empty path gives one entry and an
                            // empty path gives an empty list. getPic must be non-null, since
                            // contains is called on it first.
                            if (dataBean.getPic().contains(",")) {
                                List<String> list = ListToStringUtils.stringToList(dataBean.getPic());
                                for (int i = 0; i < list.size(); i++) {
                                    picList.add("https://www.medapp.example/" + list.get(i));
                                }
                            } else {
                                if (EmptyUtils.isNotEmpty(dataBean.getPic()))
                                    picList.add("https://www.medapp.example/" + dataBean.getPic());
                            }

                            inquiryLook.setPics(picList);

                            callBack.getInfo(inquiryLook);

                        } else {

                            // For a code other than 1, the whole response's toString becomes the
                            // error text, while the detail call passes only msg.
                            callBack.onError(askLook.toString());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        callBack.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
