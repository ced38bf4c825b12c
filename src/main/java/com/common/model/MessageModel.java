/*
 * Builds a request map, signs it, posts it on the io scheduler and forwards the result or error
 * text to a CallBackUtil.getBaseBean callback on the main thread.
 */
package com.common.model;

import com.common.bean.BaseBean;
import com.common.http.ApiService;
import com.common.utils.MapUtils;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MessageModel {

    /**
     * 通知标为已读
     */
    public void postEditMsg(String messageId, CallBackUtil.getBaseBean getBaseBean) {
        Map<String, String> map = MapUtils.getNewMap();
        map.put("utype", "2"); // 用户类型：医生
        // The Object cast makes this resolve to String.valueOf(Object); if Hawk has no did, the
        // uid sent is the text null.
        MapUtils.putUid(map, String.valueOf((Object) Hawk.get("did")));
        MapUtils.putId(map, messageId);
        // Signing comes last, because entries put after this call would not be seen by putSign.
        MapUtils.putSign(map);
        ApiService.getInstance().api.postEditMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    // The Disposable is dropped, so this request cannot be cancelled once started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        // Every response reaches getBase whatever its code, so checking the code
                        // is up to the callback.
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
