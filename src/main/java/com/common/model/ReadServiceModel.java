/*
 * Loads the doctor's reading-service price setting and saves changes, each through a signed
 * request map sent via ApiService, with the request subscribed on the io scheduler and results
 * observed on the Android main thread. getRecommendPrice turns the server's recommended-price list
 * plus the saved money and price_type into one InquiryModify for the caller. saveReadService posts
 * the chosen price back and hands over the raw BaseBean.
 */
package com.common.model;

import com.common.bean.BaseBean;
import com.common.bean.ReadingMoneySet;
import com.common.entity.InquiryModify;
import com.common.http.ApiService;
import com.common.utils.MapUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 阅片服务价格
 */
public class ReadServiceModel {

    // 推荐价格列表与医生当前的设置（price_type 1 推荐价格 2 自定义，未设置时用第一个推荐价格）
    public void getRecommendPrice(CallBackUtil.getRecommendPrice callBack) {
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        // putSign comes after every other entry, since it hands the map as it stands to the
        // signing routine.
        MapUtils.putSign(map);
        ApiService.getInstance().api.getReadingMoneySet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<ReadingMoneySet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReadingMoneySet value) {
                        // A code other than 1, a null list or an empty list all go to onError with
                        // the server msg; the empty check also guarantees prices.get(0) below has
                        // an element.
                        if (value.getCode() != 1 || value.getData() == null || value.getData().isEmpty()) {
                            callBack.onError(value.getMsg());
                            return;
                        }
                        List<InquiryModify.Price> prices = new ArrayList<>();
                        for (ReadingMoneySet.DataBean bean : value.getData()) {
                            prices.add(new InquiryModify.Price(bean.getId(), bean.getNum()));
                        }
                        // Start from the first entry, then keep the last entry whose amount equals
                        // the saved money; e.g. amounts 30, 50, 80 with money 50 select 50, while
                        // money 45 leaves 30.
                        InquiryModify.Price selected = prices.get(0);
                        for (InquiryModify.Price price : prices) {
                            if (price.getPrice() == value.getMoney()) selected = price;
                        }
                        InquiryModify inquiryModify = new InquiryModify();
                        inquiryModify.setPriceList(prices);
                        // Any price_type other than 2, including an unset one, counts as
                        // recommended.
                        inquiryModify.setRecommendPrice(value.getPrice_type() != 2);
                        inquiryModify.setPrice_id(selected.getId());
                        // For type 2 the saved money is shown as is; otherwise the selected
                        // amount, so money 45 with type 1 shows 30.
                        inquiryModify.setPrice(value.getPrice_type() == 2 ? value.getMoney() : selected.getPrice());
                        callBack.getInfo(inquiryModify);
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
     * Sends money in both cases; the id entry is added only for a recommended price (type 1). The
     * BaseBean is passed on unchecked, so the caller must read its code.
     */
    public void saveReadService(boolean isRecommendPrice, int price, int priceId, CallBackUtil.getBaseBean getBaseBean) {
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putDid(map);
        MapUtils.putMoney(map, "" + price);
        MapUtils.putPriceType(map, isRecommendPrice ? "1" : "2");
        if (isRecommendPrice) MapUtils.putId(map, "" + priceId);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postReadDocMoney(map)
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
}
