/*
 * Shows the doctor's account settings page: a masked phone number and entries that open the
 * password change and phone change screens. Each time the screen resumes, it requests the phone
 * number for the stored did. It keeps the raw value in data and shows it with its middle
 * characters hidden. The change-phone entry passes that raw value on, so the next screen gets
 * whatever the last successful response supplied.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DoccenterPhotoInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.util.OnclickUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class ZhanghuPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.rl_changepassword)
    RelativeLayout rlChangepassword;
    @BindView(R.id.rl_changephoton)
    RelativeLayout rlChangephoton;
    /**
     * Raw phone value from the last response with code 1; it is null until then, and it is passed
     * unmasked to the change-phone screen.
     */
    private String data;
    public static ZhanghuPasswordActivity intanse;
    @Override
    public void initView() {
        initToolbar();

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("账户密码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhanghu_password;
    }

    @Override
    public void initData() {
        intanse=this;
    }

    @Override
    protected void onResume() {
       // Runs on every resume, so returning from the change-phone screen reloads the number.
       initDoccenterPhone();
        super.onResume();
    }

    private void initDoccenterPhone() {
        Map<String, String> map = new TreeMap<>();
        // If Hawk holds no did, string concatenation sends the text "null".
        map.put("did", "" + Hawk.get("did"));
        // The sign is computed before it is put in, so it covers only the did; TreeMap keeps the
        // keys sorted for whatever order createSign reads them in.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postDoccenterPhoto(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DoccenterPhotoInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoccenterPhotoInfo doccenterPhotoInfo) {
                        Logger.e("获取手机号" + doccenterPhotoInfo.toString());
                        int code = doccenterPhotoInfo.getCode();
                        // A response with any other code leaves both the label and data as they
                        // were.
                        if (code == 1) {
                            data = doccenterPhotoInfo.getData();
                            if (data!=null && data.length()>=7){
                                // Keeps the first three characters, inserts four asterisks and
                                // appends everything from index 7, e.g. "abcdefghijk" becomes
                                // "abc****hijk"; at exactly seven characters the tail is empty.
                                String s = data.substring(0,3) + "****" + data.substring(7, data.length());
                                tvPhonenumber.setText(s);
                            }else {
                                tvPhonenumber.setText(" ");
                            }

                        }

                    }

                    // Failures are ignored, so the label keeps its previous text.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.rl_changepassword, R.id.rl_changephoton})
    public void onViewClicked(View view) {
        if(OnclickUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.rl_changepassword:
                openActivity(ChangePasswordActivity.class);
                break;
            case R.id.rl_changephoton:
           Bundle bundle=new Bundle();
           // This may be null if no successful response has arrived yet.
           bundle.putString("phone",data);
            openActivityWithBundle(ChangePhotonumberActivity.class,bundle);
                break;
        }
    }
}
