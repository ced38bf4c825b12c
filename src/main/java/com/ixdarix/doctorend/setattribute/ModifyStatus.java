/*
 * Updates the chat state of the current consultation order through postEditChatState and reports
 * the outcome through the caller's callback. The order number is read from Hawk under
 * Constant.ORDER_NUMBER, the request runs on the io scheduler, and callbacks arrive on the main
 * thread. modifySuccess is called only for code 1; a missing order, any other code or a failed
 * request all call notNeedModify.
 */
package com.ixdarix.doctorend.setattribute;

import com.common.bean.BaseBean;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.model.CallBackUtil;
import com.common.utils.EmptyUtils;
import com.common.utils.MapUtils;
import com.orhanobut.hawk.Hawk;

import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 给患者发送卡片消息后，修改当前问诊单的沟通状态
 */
public class ModifyStatus {

    public static void modifyStatus(final CallBackUtil.modifyStatus callBack) {
        String orderNumber = Hawk.get(Constant.ORDER_NUMBER);
        // With no stored order there is nothing to update, so the caller is told at once and no
        // request is made.
        if (EmptyUtils.isEmpty(orderNumber)) { // 没有进行中的问诊单
            callBack.notNeedModify();
            return;
        }
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putNumber(map, orderNumber);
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
                    public void onNext(BaseBean baseBean) {
                        // Code 1 is success for this endpoint; the caller cannot tell a refused
                        // update from a missing order, since both call notNeedModify.
                        if (baseBean.getCode() == 1) {
                            callBack.modifySuccess();
                        } else {
                            callBack.notNeedModify();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures are reported the same way as a refused
                        // update.
                        callBack.notNeedModify();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
