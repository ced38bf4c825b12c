/*
 * Shows the details of one drugstore, identified by the "id" string in the launch bundle. initData
 * reads the id, and onResume requests the store detail each time the screen comes to the front. A
 * successful response fills the name, phone, address, picture, doctor count, applicant, agreement
 * date, cooperation state, termination details, prescription cost and commission settings. Clicks
 * close the screen, open EndTheCooperationActivity with the same id, or open the dialer with the
 * phone number from the last shown response.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.StoreDetailBean;
import com.common.model.DrugstoreModel;
import com.common.utils.MapUtils;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.TimeUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DrugStoreInfoActivity extends BaseActivity {

    @BindView(R.id.iv_drugstore)
    ImageView iv_drugstore;
    @BindView(R.id.tv_drugstore_name)
    TextView tv_drugstore_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_doctor_num)
    TextView tv_doctor_num;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_termination)
    TextView tv_termination;
    @BindView(R.id.tv_termination_time)
    TextView tv_termination_time;
    @BindView(R.id.tv_termination_reason)
    TextView tv_termination_reason;
    @BindView(R.id.ll_termination)
    LinearLayout ll_termination;
    @BindView(R.id.rl_end_the_cooperation)
    RelativeLayout rl_end_the_cooperation;
    @BindView(R.id.tv_prescription_cost)
    TextView tv_prescription_cost;
    @BindView(R.id.tv_commission_type)
    TextView tv_commission_type;
    @BindView(R.id.rl_min_amount)
    RelativeLayout rl_min_amount;
    @BindView(R.id.tv_min_amount)
    TextView tv_min_amount;
    @BindView(R.id.rl_radio)
    RelativeLayout rl_radio;
    @BindView(R.id.tv_ratio)
    TextView tv_ratio;

    /**
     * Store id from the launch bundle; it is sent with the detail request and forwarded to the
     * end-cooperation screen.
     */
    private String id;
    /**
     * Stays null until a response passes the showMessage check; iv_call dials whatever value it
     * holds at tap time.
     */
    private String phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug_store_info;
    }

    @Override
    public void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.common_title_tb);
        // The shared toolbar is hidden because this layout supplies its own back button, iv_back.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        id = getIntentBundle().getString("id");
    }

    /**
     * The request runs here rather than in initData, so the details reload whenever the screen
     * returns, for example after EndTheCooperationActivity, and a changed state is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取药店信息
        new DrugstoreModel().getStoreDetail(MapUtils.getMapWithIdAndSign(id), new Observer<StoreDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StoreDetailBean bean) {
                // When showMessage returns true the response is not displayed, and the views keep
                // whatever they showed before.
                if (SetAttributeUtils.showMessage(mActivity,bean)){
                    return;
                }
                Logger.e(bean.toString());
                tv_phone.setText(bean.getData().getTelephone());
                phoneNumber = bean.getData().getTelephone();
                tv_drugstore_name.setText(bean.getData().getHospital_name());
                tv_address.setText(bean.getData().getAddress());
                GlideUtils.loadImage(mActivity, "https://www.doctor-app.example/" + bean.getData().getPicture(), iv_drugstore);
                tv_doctor_num.setText(bean.getData().getCount() + "名");
                // An initiative of 1 selects the first applicant label; any other value selects
                // the second.
                if (bean.getData().getInitiative() == 1){
                    tv_apply.setText("医生");
                }else{
                    tv_apply.setText("药店");
                }
                // The agreement time is turned into a string and formatted as "yyyy-MM-dd" by
                // TimeUtil.
                tv_time.setText(TimeUtil.timeStamp2Date(bean.getData().getAgree_time() + "", "yyyy-MM-dd"));

                StoreDetailBean.DataBean data = bean.getData();
                //判断合作中还是终止合作
                if (data.getState() == 2 && data.getRevoke() == 0){
                    tv_status.setText("合作中");
                    ll_termination.setVisibility(View.GONE);
                    rl_end_the_cooperation.setVisibility(View.VISIBLE);
                } else if (data.getState() == 2 && data.getRevoke() == 1){
                    tv_status.setText("终止审核中");
                    ll_termination.setVisibility(View.GONE);
                    rl_end_the_cooperation.setVisibility(View.GONE);
                } else if (data.getState() == 3){
                    tv_status.setText("合作终止");
                    ll_termination.setVisibility(View.VISIBLE);
                    rl_end_the_cooperation.setVisibility(View.GONE);
                }
                // Termination party, reason and time are filled whatever the state; they are seen
                // only when ll_termination is visible.
                if (data.getRevoke_state() == 1){
                    tv_termination.setText("医生");
                }else{
                    tv_termination.setText("药店");
                }
                tv_termination_reason.setText(data.getRevoke_reason());
                tv_termination_time.setText(TimeUtil.timeStamp2Date(data.getRevoke_time() + "", "yyyy-MM-dd"));

                // The prescription cost text comes from SetAttributeUtils.setCost, given the
                // business value and the recipe money.
                SetAttributeUtils.setCost(2,mActivity,tv_prescription_cost,data.getBusiness(),data.getRecipe_money());

                // getReward's result is used without a null check, so the response must include a
                // reward.
                StoreDetailBean.DataBean.RewardBean reward = data.getReward();
                // Type 1 shows both rows: full_money 100 and full_ratio 5 give "100元" and "5%".
                // Type 2 shows only the ratio row: drug_rx 10 and drug_otc 5 give "处方药10%;非处方药5%".
                // Other types hide both rows.
                if (reward.getType() == 1){
                    tv_commission_type.setText("订单满额返佣");
                    //显示设置
                    rl_min_amount.setVisibility(View.VISIBLE);
                    rl_radio.setVisibility(View.VISIBLE);
                    tv_min_amount.setText(reward.getFull_money() + "元");
                    tv_ratio.setText(reward.getFull_ratio() + "%");
                }else if (reward.getType() == 2){
                    tv_commission_type.setText("药品类型返佣");
                    rl_min_amount.setVisibility(View.GONE);
                    rl_radio.setVisibility(View.VISIBLE);
                    tv_ratio.setText("处方药" + reward.getDrug_rx() + "%;非处方药" + reward.getDrug_otc() + "%");
                }else{
                    tv_commission_type.setText("未设置返佣类型");
                    rl_min_amount.setVisibility(View.GONE);
                    rl_radio.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_end_the_cooperation,R.id.iv_call})
    public void onViewClicked(View view) {
        // The ids here must match the three ids listed in @OnClick, which the binding class wires
        // to this method.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_end_the_cooperation:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Forwards the same store id, so the end-cooperation screen acts on the store
                // shown here.
                openActivityWithBundle(EndTheCooperationActivity.class,bundle);
                break;
            case R.id.iv_call:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
                break;
            default:
                break;
        }
    }
}
