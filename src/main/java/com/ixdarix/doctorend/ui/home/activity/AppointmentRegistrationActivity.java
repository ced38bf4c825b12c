/*
 * Shows the details of one registration picked by the "rid" intent extra. initData reads rid and
 * starts a signed detail request through MZDetailModel; when the reply has code 1 the callback
 * fills the address and amount itself and passes the remaining bound views to SetMZDetailUtils. A
 * reply with any other code, or an error, leaves the views as the layout left them.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.common.bean.DocregisterRegdetails;
import com.common.model.MZDetailModel;
import com.common.utils.Md5Util2;
import com.donkingliang.labels.LabelsView;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.util.SetMZDetailUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.TreeMap;

public class AppointmentRegistrationActivity extends BaseActivity {
    private String rid;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_depname)
    TextView tvDepname;
    @BindView(R.id.tv_dname)
    TextView tvDname;
    @BindView(R.id.tv_registration_time)
    TextView tvRegistrationTime;
    @BindView(R.id.tv_registration_amount)
    TextView tvRegistrationAmount;
    @BindView(R.id.tv_registration_stat)
    TextView tvRegistrationStat;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_mz_type)
    TextView tv_mz_type;

    @BindView(R.id.ll_evaluate_info)
    LinearLayout ll_evaluate_info;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_evaluate_content)
    TextView tv_evaluate_content;

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        // rid must be set before initPost, which reads it into the request map.
        rid = getIntent().getStringExtra("rid");
        initPost();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle(R.string.registration_detail);
    }

    private void initPost() {
        // A TreeMap keeps keys in sorted order, and the sign is computed before "sign" itself is
        // put in, so it covers only the rid entry.
        Map<String, String> map = new TreeMap<>();
        map.put("rid",rid);
        map.put("sign", Md5Util2.createSign(map));
        new MZDetailModel().getMZDetail(map,new Observer<DocregisterRegdetails>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DocregisterRegdetails regdetails) {
                // Only a code of 1 counts as success, and the data object is read only in that
                // case.
                if (regdetails.getCode() == 1){
                    DocregisterRegdetails.DataBean data = regdetails.getData();
                    tv_address.setText(data.getHospital_name());
                    // The amount is shown with a 元 suffix, so an amount of 20 reads "20元".
                    tvRegistrationAmount.setText(data.getRegistration_amount()+"元");

                    SetMZDetailUtils.setMZDetail(data, tvType, tvRealName, tvDisease, tvDepname, tvDname, tvRegistrationTime, tv_mz_type, tvRegistrationStat, ll_evaluate_info, ratingBar, tv_evaluate_content);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_registration;
    }
}
