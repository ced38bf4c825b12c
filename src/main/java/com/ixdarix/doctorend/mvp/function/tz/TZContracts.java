/*
 * Declares the contract for the detail screen. The presenter takes a request map and a flag for
 * the loading state, and the view receives the parsed DocregisterRegdetails response.
 */
package com.ixdarix.doctorend.mvp.function.tz;

import com.common.bean.DocregisterRegdetails;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.Map;

public interface TZContracts {
  interface TZView extends BaseView {
    void showGetInfo(DocregisterRegdetails tzBean);
  }

  abstract class Presenter<V> extends BasePresenter<V>{
    public abstract void tzDetail(boolean isShowDialog, Map<String, String> map);
  }
}
