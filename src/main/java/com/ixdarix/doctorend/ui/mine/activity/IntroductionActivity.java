/*
 * Edits the doctor's personal introduction. initData() fills the text box from the intent extra
 * "introduction" and keeps that value for comparison. On a save click, the trimmed text is checked
 * first. Under 15 characters only shows a toast. Text equal to the original shows a toast and
 * closes the screen. Anything else is sent in a signed request with "did", and the screen closes
 * only when the reply code is 1.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DoccenterIntroductionInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class IntroductionActivity extends BaseActivity {


    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.iv_save)
    ImageView ivSave;

    /**
     * The value received from the intent, or null when the bundle lacks the key. It is used only
     * to detect an unchanged submission.
     */
    private String introduction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduction;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("个人信息");
    }

    @Override
    public void initData() {

        // Without an intent bundle, the box keeps its layout text and introduction stays null.
        if (getIntentBundle() != null) {
            introduction = getIntentBundle().getString("introduction");
            etIntroduction.setText(introduction);
        }
    }


    @OnClick(R.id.iv_save)
    public void onViewClicked() {

        String s = etIntroduction.getText().toString().trim();
        // The length is taken after trimming, so "  abc  " counts as 3 and is rejected. Each
        // character, including a CJK one, counts as 1.
        if (s.length() < 15) {

            ToastUtil.showShort(mActivity, "请填写不少于15字的个人介绍");
        } else if (s.equals(introduction)) {
            ToastUtil.showShort(mActivity, "内容未做修改");
            finish();

        } else {

            Map<String, String> map = new TreeMap<>();
            map.put("did", Hawk.get("did") + "");
            map.put("introduction", s + "");
            // The sign is computed after "did" and "introduction" are in the sorted map, and
            // before "sign" itself is added.
            map.put("sign", Md5Util2.createSign(map));
            ApiService.getInstance().api.postDoccenterIntroduction(map)
                    .subscribeOn(Schedulers.io())//在子线程中进行 http 访问
                    .observeOn(AndroidSchedulers.mainThread())//回到主线程 处理访问响应
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Observer<DoccenterIntroductionInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DoccenterIntroductionInfo doccenterKnowledgeInfo) {
                            Logger.e("修改介绍" + doccenterKnowledgeInfo.toString());
                            // For any other code the activity stays open with no message. onError
                            // is empty, so a failed request is also silent.
                            if (doccenterKnowledgeInfo.getCode() == 1) {
                                ToastUtil.showShort(mActivity,"您的修改已提交，系统将在24h内完成审核");
                                finish();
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
}
