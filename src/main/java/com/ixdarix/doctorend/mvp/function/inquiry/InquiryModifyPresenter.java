/*
 * Connects the inquiry-settings view to InquiryModel for loading and saving. Each call hands the
 * model a callback whose success method passes the model's result straight to the view. The view
 * comes in through the constructor, and each presenter creates its own model instance.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.bean.BaseBean;
import com.common.entity.InquiryModify;
import com.common.model.CallBackUtil;
import com.common.model.InquiryModel;

public class InquiryModifyPresenter extends InquiryModifyContracts.Presenter<InquiryModifyContracts.InquiryModifyView> {
  private InquiryModel inquiryModel;
  private InquiryModifyContracts.InquiryModifyView inquiryModifyView;

  public InquiryModifyPresenter(InquiryModifyContracts.InquiryModifyView inquiryModifyView) {
    // The callbacks below report through this field, so results reach exactly the view passed in
    // here.
    this.inquiryModifyView = inquiryModifyView;
    inquiryModel = new InquiryModel();
  }

  @Override
  public void getInquiryMode(String hospitalId, String deptId) {
    // A loaded InquiryModify goes to getInquiryModeSuccess unchanged; the presenter does no
    // filtering or conversion.
    inquiryModel.getInquiryModify(hospitalId, deptId, new CallBackUtil.getInquiryModifyInfo() {
      @Override
      public void getInfo(InquiryModify inquiryModify) {
        inquiryModifyView.getInquiryModeSuccess(inquiryModify);
      }

      @Override
      public void onError(String networkError) {

      }
    });
  }

  @Override
  public void saveModify(int type, String content, boolean address, boolean manual, int day_free_value,
                         int msg_free_value, int price, int segment, int dayPosition, int msgPosition) {
    // Arguments reach the model in the order they were received, and the callback hands the
    // returned BaseBean to the view without inspecting it.
    inquiryModel.saveModify(type, content, address, manual, day_free_value, msg_free_value,
            price, segment, dayPosition, msgPosition, new CallBackUtil.saveInquiryModify() {
              @Override
              public void save(BaseBean baseBean) {
                inquiryModifyView.saveInquiryModify(baseBean);
              }

              @Override
              public void onError(String networkError) {

              }
            });
  }
}
