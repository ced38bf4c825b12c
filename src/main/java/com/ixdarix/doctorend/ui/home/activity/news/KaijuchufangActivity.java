/*
 * Shows a prescription request and lets the doctor issue it by entering a diagnosis and guidance.
 * initData loads the request by the "id" extra through getRecipeLook, fills the views, and, when
 * the reply leaves between 1 and 300 seconds, starts a countdown in tvDjs that finishes the
 * activity when it runs out. The bt_tj click validates both fields, passes each through
 * ReplaceUtil.replace, and posts them with the doctor's "did", the id and a signature through
 * postRecipeAdd. The screen closes on success, and stays open with the server message otherwise.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.bean.RecipeLookBean;
import com.common.http.ApiService;
import com.common.model.DrugstoreModel;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ReplaceUtil;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.TimeUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.TreeMap;

public class KaijuchufangActivity extends BaseActivity {


    @BindView(R.id.tv_drugstore_name)
    TextView tvDrugstoreName;
    @BindView(R.id.tv_ydly)
    TextView tvYdly;
    @BindView(R.id.tv_cfsqsj)
    TextView tvCfsqsj;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_ggn)
    TextView tvGgn;
    @BindView(R.id.tv_gms)
    TextView tvGms;
    @BindView(R.id.tv_byqk)
    TextView tvByqk;
    @BindView(R.id.tv_sgn)
    TextView tvSgn;
    @BindView(R.id.tv_gwbs)
    TextView tvGwbs;
    @BindView(R.id.tv_hzzs)
    TextView tvHzzs;
    /**
     * Filled from the intent bundle in initData and reused by submit; it stays null when there is
     * no bundle.
     */
    private String id;
    @BindView(R.id.et_zdjg)
    EditText etZdjg;
    @BindView(R.id.et_zdyj)
    EditText etZdyj;

    @BindView(R.id.tv_djs)
    TextView tvDjs;

    @Override
    public void initView() {
        initToolbar();
    }

    /**
     * Created at most once by the guard in initData. Its onFinish closes the screen.
     */
    private CountDownTimer mTimer;


    @Override
    public void initData() {
        if (getIntentBundle() != null) {
            id = getIntentBundle().getString("id");
        }
        // The sign entry goes in last, so createSign works on the id alone. TreeMap keeps the keys
        // sorted.
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("sign", Md5Util2.createSign(map));
        DrugstoreModel drugstoreModel = new DrugstoreModel();
        drugstoreModel.getRecipeLook(map, new Observer<RecipeLookBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecipeLookBean recipeLookBean) {
                // Only code 1 fills the views and may start the timer. Other codes and errors
                // leave the screen blank with no timer.
                if (recipeLookBean.getCode() == 1) {
                    RecipeLookBean.DataBean data = recipeLookBean.getData();
                    tvDrugstoreName.setText(data.getHospital_name());
                    tvYdly.setText("药店留言：" + data.getShop_word());
                    tvCfsqsj.setText("处方申请时间：" + TimeUtil.timeStamp2Date("" + data.getCreatime(), "yyyy-MM-dd HH:mm"));
                    tvName.setText(data.getName());
                    // A sex of 0 means male; any other value is shown as female.
                    if (data.getSex() == 0) {
                        tvSex.setText("男");
                    } else {
                        tvSex.setText("女");
                    }
                    // Adding "" avoids setText(int), which would read the age as a resource id.
                    tvAge.setText(data.getAge() + "");
                    tvGgn.setText(data.getLiver());
                    tvGms.setText(data.getAllergy());
                    tvByqk.setText(data.getYun());
                    tvSgn.setText(data.getKidney());
                    tvGwbs.setText(data.getAgo());
                    tvHzzs.setText("患者主诉：" + data.getDisease());


                    // seconds left of the 5-minute window
                    int i = data.getMove_time() + 300 - data.getFw_time();
                    // For example, move_time 1000 and fw_time 1100 give 1000+300-1100 = 200
                    // seconds. A value of 0 or less shows no countdown, and so does a value above
                    // 300, which happens when fw_time is before move_time. The null check keeps a
                    // repeated reply from starting a second timer.
                    if (i <= 300 && i > 0 && mTimer == null) {
                        // Converts seconds to milliseconds, ticking once a second; 200 seconds
                        // becomes 200000 ms.
                        mTimer = new CountDownTimer(i * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Skips view updates once the activity is closing.
                                if (!mActivity.isFinishing()) {
                                    // This local i shadows the outer one and holds the whole
                                    // seconds left.
                                    long i = millisUntilFinished / 1000;
                                    tvDjs.setText(formatLongToTimeStr(i));
                                }

                            }

                            @Override
                            public void onFinish() {
                                finish();
                            }
                        };
                        mTimer.start();// 开始计时
                    }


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

    private void initToolbar() {
        setBackArrow();
        setTitle("电子处方");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kaijuchufang;
    }


    @OnClick(R.id.bt_tj)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_tj) {
            submit();

        }
    }

    private void submit() {
        // Checks run in order, so only the first empty field is reported and nothing is sent until
        // both have text.
        if (EmptyUtils.isEmpty(etZdjg.getText().toString())) {
            ToastUtil.showShort(mActivity, "诊断结果不能为空");
        } else if (EmptyUtils.isEmpty(etZdyj.getText().toString())) {
            ToastUtil.showShort(mActivity, "指导意见不能为空");
        } else {
            String etZdjgText = etZdjg.getText().toString();
            String etZdyjText = etZdyj.getText().toString();


            // The replaced text, not the raw input, is what gets sent as result and opinion.
            String replace = ReplaceUtil.replace(etZdjgText);

            String replace1 = ReplaceUtil.replace(etZdyjText);

            Logger.e("换行符转化" + replace);
            Logger.e("换行符转化" + replace1);
            Map<String, String> map = new TreeMap<>();
            // A missing "did" in Hawk becomes the string "null" through concatenation.
            map.put("did", "" + Hawk.get("did"));
            map.put("id", id);
            map.put("result", replace);
            map.put("opinion", replace1);
            map.put("sign", Md5Util2.createSign(map));

            ApiService.getInstance().api
                    .postRecipeAdd(map)
                    .compose(BaseTransformer.transformer(bindToLifecycle()))
                    .subscribe(new BaseObserver<BaseBean>(mActivity) {
                        @Override
                        public void onHandleSuccess(BaseBean baseBean) {
                            // On failure the message is shown and the screen stays open, so the
                            // doctor can edit the fields and submit again.
                            if (baseBean.getCode() == 1) {
                                ToastUtil.showShort(mActivity, baseBean.getMsg());
                                finish();
                            } else {
                                ToastUtil.showShort(mActivity, baseBean.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Formats seconds as m:ss. For example, 125 gives 2:05, 45 gives 0:45, 5 gives 0:05 and 600
     * gives 10:00; minutes are not padded. The long from onTick is boxed into this Long parameter,
     * and intValue keeps only the low 32 bits.
     */
    public String formatLongToTimeStr(Long secUntilFinished) {
        int minutes = 0;
        int seconds = secUntilFinished.intValue();
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds = seconds % 60;
        }
        if (seconds < 10) {
            return minutes + ":0" + seconds;
        } else {
            return minutes + ":" + seconds;
        }
    }

}
