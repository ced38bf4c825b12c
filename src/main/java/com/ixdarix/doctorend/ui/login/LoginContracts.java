/*
 * Declares the login screen's contract. The view receives login results, phone-lookup results, SMS
 * results or a failure message. The abstract presenter starts those three requests.
 */
package com.ixdarix.doctorend.ui.login;

import android.content.Context;

import com.common.bean.AlidayuSendsmsInfo;
import com.common.bean.DocloginIssetpInfo;
import com.common.bean.DocloginLogin;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface LoginContracts {
    interface LoginView extends BaseView {
        /**
         * The boolean arrives together with the login data. The presenter passes on whatever flag
         * its model returns.
         */
        void loginSuccess(DocloginLogin docloginLogin,boolean boo);
        void onFail(String str);
        void showGetInfo(DocloginIssetpInfo docloginIssetpInfo);
        void sendSMSSuccess(AlidayuSendsmsInfo alidayuSendsmsInfo);
    }


    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void login(Context context,String usercode,String pdw,boolean boo);
        public abstract void isOrNotRegistration(String str);
        public abstract void sendSMS(Context context, String params);
    }
}
