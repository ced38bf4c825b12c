/*
 * Presenter that passes each login-screen request to one LoginModel and hands each answer straight
 * to the view. Every model callback does one of two things with no processing between: it forwards
 * its data to the matching view method, or it sends the error string to onFail.
 */
package com.ixdarix.doctorend.ui.login;

import android.content.Context;

import com.common.bean.AlidayuSendsmsInfo;
import com.common.bean.DocloginIssetpInfo;
import com.common.bean.DocloginLogin;
import com.common.model.CallBackUtil;
import com.common.model.LoginModel;

public class LoginPresenter extends LoginContracts.Presenter<LoginContracts.LoginView> {

    private LoginContracts.LoginView loginView;
    private LoginModel loginModel;
    /**
     * The view is kept for the presenter's whole life, and every callback below calls it without a
     * null check.
     */
    public LoginPresenter(LoginContracts.LoginView right) {
        loginView = right;
        loginModel = new LoginModel();
    }

    @Override
    public void isOrNotRegistration(String str) {
        loginModel.isOrNotRegistration(str, new CallBackUtil.GetIsOrNotRegistration() {
            @Override
            public void getInfo(DocloginIssetpInfo docloginIssetpInfo) {
                loginView.showGetInfo(docloginIssetpInfo);
            }

            @Override
            public void onError(String str) {
                    loginView.onFail(str);
            }
        });
    }

    @Override
    public void login(Context context,String usercode, String pdw,boolean isCheck) {
        // isCheck only goes to the model. loginSuccess receives the flag the model reports back,
        // not isCheck itself.
        loginModel.login(context,usercode, pdw,isCheck, new CallBackUtil.LoginSuccess() {
            @Override
            public void getInfo(DocloginLogin data,boolean boo) {

                loginView.loginSuccess(data,boo);
            }

            @Override
            public void onError(String str) {
                loginView.onFail(str);
            }
        });
    }

    @Override
    public void sendSMS(Context context, String params) {
        loginModel.sendSMS(context,params, new CallBackUtil.GetSMSInfo() {
            @Override
            public void getInfo(AlidayuSendsmsInfo alidayuSendsmsInfo) {
                loginView.sendSMSSuccess(alidayuSendsmsInfo);
            }

            @Override
            public void onError(String str) {
                loginView.onFail(str);
            }
        });
    }
}
