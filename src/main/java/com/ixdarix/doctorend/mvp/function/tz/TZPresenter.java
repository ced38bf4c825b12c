/*
 * Fetches a registration detail through MZDetailModel and forwards the result to the view passed
 * to the constructor. It keeps that view reference itself and uses it for the loading, error and
 * data callbacks.
 */
package com.ixdarix.doctorend.mvp.function.tz;

import com.common.bean.DocregisterRegdetails;
import com.common.model.MZDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TZPresenter extends TZContracts.Presenter<TZContracts.TZView>{
  private TZContracts.TZView tzView;
  private MZDetailModel mzDetailModel;


  public TZPresenter(TZContracts.TZView view) {
    tzView = view;
    mzDetailModel = new MZDetailModel();
  }

  @Override
  public void tzDetail(boolean isShowDialog, Map<String, String> map) {
    // The loading state is shown only on request, but onNext clears it for every response.
    if (isShowDialog) {
      showLoading(tzView);
    }
    mzDetailModel.getMZDetail(map, new Observer<DocregisterRegdetails>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(DocregisterRegdetails tzBean) {
        // Loading is cleared before the bean reaches the view, even when the response code is not
        // a success. On failure, onError shows the error state instead.
        hideLoading(tzView);
        tzView.showGetInfo(tzBean);
      }

      @Override
      public void onError(Throwable e) {
        showError(tzView);
      }

      @Override
      public void onComplete() {

      }
    });
  }



}
