/*
 * Sends a signed invitation for a list of phone numbers, which are joined by
 * ListToStringUtils.listToString. The type "invite_patient" sends flag 2 and any other type sends
 * flag 1. The error hook a(String) of BaseNewObserver passes its message to callBack.onError.
 * onNext hands over the whole BaseBean without checking its code.
 */
package com.common.model;

import android.content.Context;

import com.common.base.BaseNewObserver;
import com.common.bean.BaseBean;
import com.common.http.ApiService;
import com.common.utils.ListToStringUtils;
import com.common.utils.MapUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class InviteModel {

    public void inviteContacts(Context context, String type, List<String> contacts, final CallBackUtil.getBaseBean callBack) {

        Map<String, String> map = MapUtils.getNewMap();

        if (type.equals("invite_patient")) {
            MapUtils.putFlag(map, "2");
        } else {
            MapUtils.putFlag(map, "1");
        }

        MapUtils.putDid(map);
        MapUtils.putPhones(map, ListToStringUtils.listToString(contacts));

        MapUtils.putSign(map);

        ApiService.getInstance().api.postInviteBook(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNewObserver<BaseBean>(context) {

                    @Override
                    public void onNext(BaseBean baseBean) {

                        callBack.getBase(baseBean);

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void a(String e) {

                        callBack.onError(e);

                    }
                });
    }

}
