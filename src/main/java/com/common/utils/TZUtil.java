/*
 * Asks the server whether the doctor has paused consultations and reports the answer to a
 * SendMessage listener, which decides whether messages to patients may be sent.
 */
package com.common.utils;

import com.common.bean.DataBean;
import com.common.http.ApiService;
import com.common.listener.SendMessage;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 查询医生是否在停诊中：停诊中不能给患者发消息
 */
public class TZUtil {
    private SendMessage listener;

    public void setSendMessageListener(SendMessage listener) {
        this.listener = listener;
    }

    public void isTZ() {
        // The request runs on the io scheduler and results arrive on the main thread, so listener
        // callbacks can touch views.
        ApiService.getInstance().api.postDocStop(MapUtils.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataBean bean) {
                        // Any code other than 1 or 3 is passed to listener.onError with the whole
                        // bean; with no listener the reply is dropped.
                        if (listener == null) return;
                        if (bean.getCode() == 1) listener.notCanSendMessage(); // 已设置停诊
                        else if (bean.getCode() == 3) listener.canSendMessage(); // 未停诊
                        else listener.onError(bean);
                    }

                    // A failed request ends here and calls no listener method.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
