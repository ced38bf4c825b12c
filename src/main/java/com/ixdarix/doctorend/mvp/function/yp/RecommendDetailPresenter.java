/*
 * Requests the recommend detail through RecommendDetailModel and passes each received bean
 * straight to the view given to the constructor.
 */
package com.ixdarix.doctorend.mvp.function.yp;

import com.common.bean.RecommendDetailBean;
import com.common.model.RecommendDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RecommendDetailPresenter extends RecommendDetailContracts.Presenter<RecommendDetailContracts.RecommendDetailView>{


  private RecommendDetailContracts.RecommendDetailView recommendDetailView;
  private RecommendDetailModel recommendDetailModel;

  public RecommendDetailPresenter(RecommendDetailContracts.RecommendDetailView recommendDetailView) {
    this.recommendDetailView = recommendDetailView;
    recommendDetailModel = new RecommendDetailModel();
  }

  @Override
  public void getRecommendDetail(boolean isShowDialog, Map<String, String> map) {
    recommendDetailModel.getRecommendDetail(map, new Observer<RecommendDetailBean>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(RecommendDetailBean recommendDetailBean) {
        // Every bean is forwarded as it is, and the view's showGetInfo decides whether to show a
        // message or the order data.
        recommendDetailView.showGetInfo(recommendDetailBean);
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
