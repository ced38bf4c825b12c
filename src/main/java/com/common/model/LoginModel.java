/*
 * Checks whether a phone number is registered, logs in with a password or an SMS code, and
 * requests an SMS code. Each builds a signed map and delivers results on the Android main thread.
 * The registration check uses a plain Observer and inspects codes itself. Login uses
 * BaseNewObserver with its a(String) error hook, and the SMS request uses BaseObserver's
 * onHandleSuccess.
 */
package com.common.model;

import android.content.Context;

import com.common.base.BaseNewObserver;
import com.common.base.BaseObserver;
import com.common.bean.AlidayuSendsmsInfo;
import com.common.bean.DocloginIssetpInfo;
import com.common.bean.DocloginLogin;
import com.common.http.ApiService;
import com.common.utils.MapUtils;
import com.common.utils.Md5Util2;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class LoginModel {

    /**
     * Codes 1 and 2 both count as valid answers and reach getInfo. The msg of any other code, or
     * the text of a transport error, goes to onError.
     */
    public void isOrNotRegistration(String phone, final CallBackUtil.GetIsOrNotRegistration callBack) {

        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putPhone(map, phone);
        MapUtils.putSign(map);

        ApiService.getInstance().api.postDocloginIssetp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocloginIssetpInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocloginIssetpInfo docloginIssetpInfo) {

                        if (docloginIssetpInfo.getCode() == 1 || docloginIssetpInfo.getCode() == 2) {

                            callBack.getInfo(docloginIssetpInfo);

                        } else {

                            callBack.onError(docloginIssetpInfo.getMsg());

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
     * isPwdLogin selects both the credential field (pwd or code) and the endpoint. In both
     * branches the sign is added after the credential. The same flag is passed back with the
     * response so the callback can tell which login ran. Errors from the a hook are only logged
     * and never reach the callback.
     */
    public void login(Context context, String phone, String pwdOrCode, boolean isPwdLogin, final CallBackUtil.LoginSuccess callBack) {

        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putPhone(map, phone);

        Observable<DocloginLogin> observable;

        if (isPwdLogin) {

            MapUtils.putPwd(map, pwdOrCode);
            MapUtils.putSign(map);
            observable = ApiService.getInstance().api.postDocloginLogin(map);

        } else {

            MapUtils.putCode(map, pwdOrCode);
            MapUtils.putSign(map);
            observable = ApiService.getInstance().api.postCodeLogin(map);

        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseNewObserver<DocloginLogin>(context) {

                    @Override
                    public void onNext(DocloginLogin docloginLogin) {

                        callBack.getInfo(docloginLogin, isPwdLogin);

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void a(String e) {

                        Logger.e(e);

                    }
                });

    }


    /**
     * Builds the map by hand as a TreeMap, which keeps its keys in sorted order, with the phone
     * under "telphone". The sign is computed by Md5Util2.createSign before the "sign" key is
     * added, so the sign is not part of its own input. BaseObserver receives a label string, and
     * only code 1 reaches getInfo; any other code passes its msg to onError.
     */
    public void sendSMS(Context context, String phone, final CallBackUtil.GetSMSInfo callBack) {

        Map<String, String> postMap = new TreeMap<>();
        postMap.put("telphone", phone);
        String sign = Md5Util2.createSign(postMap);
        postMap.put("sign", sign);

        ApiService.getInstance().api.postAlidayuSendmss(postMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<AlidayuSendsmsInfo>(context, "发送验证码") {
                    @Override
                    public void onHandleSuccess(AlidayuSendsmsInfo alidayuSendsmsInfo) {
                        if (alidayuSendsmsInfo.getCode() == 1)
                            callBack.getInfo(alidayuSendsmsInfo);
                        else
                            callBack.onError(alidayuSendsmsInfo.getMsg());
                    }
                });

    }

}
