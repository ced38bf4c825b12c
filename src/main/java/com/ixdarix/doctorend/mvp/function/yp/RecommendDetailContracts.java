/*
 * Defines the contract for the recommend detail screen: a view that accepts the
 * RecommendDetailBean response, and a presenter that requests it with a map and a loading flag.
 */
package com.ixdarix.doctorend.mvp.function.yp;

import com.common.bean.RecommendDetailBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.Map;

public interface RecommendDetailContracts {

  interface RecommendDetailView extends BaseView {
    void showGetInfo(RecommendDetailBean recommendDetailBean);
  }

  abstract class Presenter<V> extends BasePresenter<V>{
    public abstract void getRecommendDetail(boolean isShowDialog, Map<String, String> map);

  }
}
