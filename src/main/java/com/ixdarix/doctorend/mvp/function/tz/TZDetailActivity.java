/*
 * Shows the details of one registration. initView reads the "rid" extra, and initData sends it to
 * the presenter as a request map. The presenter then calls showGetInfo with the response. The
 * loading, error and network-error hooks switch the LoadingLayout between states. showGetInfo
 * fills the text views directly and hands the remaining fields to SetMZDetailUtils. initData uses
 * tzPresenter, which only createPresenter assigns.
 */
package com.ixdarix.doctorend.mvp.function.tz;

import android.widget.TextView;

import butterknife.BindView;

import com.common.bean.DocregisterRegdetails;
import com.common.utils.DateUtils;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.util.SetMZDetailUtils;
import com.ixdarix.doctorend.util.TimeUtil;

public class TZDetailActivity extends BaseMvpActivity<TZContracts.TZView, TZPresenter> implements TZContracts.TZView{


  @BindView(R.id.loadingLayout)
  LoadingLayout loadingLayout;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.tv_yydh)
  TextView tvYydh;
  @BindView(R.id.tv_yyzt)
  TextView tvYyzt;
  @BindView(R.id.tv_jzr)
  TextView tvJzr;
  @BindView(R.id.tv_jzgx)
  TextView tvJzgx;
  @BindView(R.id.tv_yysd)
  TextView tvYysd;
  @BindView(R.id.tv_mzlx)
  TextView tvMzlx;
  @BindView(R.id.tv_tzsj)
  TextView tvTzsj;
  @BindView(R.id.tv_tzyy)
  TextView tvTzyy;
  private TZPresenter tzPresenter;
  private String rid;

  @Override
  public int getLayoutId() {
    return R.layout.activity_tzdetail;
  }

  @Override
  public void initView() {
    setBackArrow();
    setTitle("退诊详情");
    // When the activity starts without a bundle, rid stays null, and initData still passes it to
    // MapUtils.getMapWithRid.
    if (getIntentBundle() != null) {
      rid = getIntentBundle().getString("rid");
    }
  }

  @Override
  public void initData() {
    tzPresenter.tzDetail(true, MapUtils.getMapWithRid(rid));
  }

  @Override
  public TZPresenter createPresenter() {
    tzPresenter = new TZPresenter(this);
    return tzPresenter;
  }

  @Override
  public void networkError() {
    loadingLayout.showState(getString(R.string.network_error));
  }

  @Override
  public void showError() {
    loadingLayout.showState(getString(R.string.error_text));
  }

  @Override
  public void showEmpty() {

  }

  @Override
  public void showLoading() {
    loadingLayout.showLoading();
  }

  @Override
  public void hideLoading() {
    loadingLayout.showContent();
  }

  @Override
  public void showGetInfo(DocregisterRegdetails tzBean) {
    // A code of 1 is the success case. Any other code only shows the response message as a short
    // toast and leaves every view unchanged.
    if (tzBean.getCode() == 1) {
      DocregisterRegdetails.DataBean data = tzBean.getData();
      tvYydh.setText(data.getRegistration_number());
      // refund_time is in seconds, so it is multiplied by 1000 to get milliseconds before
      // formatting as year-month-day hour:minute. The long literal keeps the product in long
      // arithmetic, so 1,600,000,000 seconds becomes 1,600,000,000,000 ms without overflowing.
      tvTzsj.setText(DateUtils.getDayWithPattern(data.getRefund_time() * 1000L, "yyyy-MM-dd HH:mm"));
      tvTzyy.setText(data.getRemark());

      // Slot 1 reads as morning and slot 2 as afternoon. Every other value, including 0 or an
      // unknown code, falls through to evening.
      int bytime = data.getRegistration_timeslot();
      String by;
      if (bytime == 1){
        by = "上午";
      }else if (bytime == 2){
        by = "下午";
      }else{
        by = "晚上";
      }
      int stat = data.getRegistration_stat();
      // Only states 1, 2 and 4 get a label (not arrived, arrived, withdrawn). Any other state,
      // such as 3, keeps the empty string, so the sentence ends right after the slot.
      String stateString = "";
      if (stat == 1){
        stateString="未到诊";
      }else if (stat == 2){
        stateString="已到诊";
      }else if (stat == 4){
        stateString="已退诊";
      }
      // The summary sentence combines the patient name, the registration date as month and day,
      // the slot label and the state label.
      tvContent.setText(String.format("患者%s预约%s%s的门诊时间%s", data.getUname(), TimeUtil.getInstance().getTime(data.getRegistration_time(), "MM月dd日"), by, stateString));

      SetMZDetailUtils.setTZDetail(data,tvJzgx, tvJzr, tvYysd, tvMzlx, tvYyzt);
    } else {
      ToastUtil.showShort(mActivity, tzBean.getMsg());
    }
  }
}
