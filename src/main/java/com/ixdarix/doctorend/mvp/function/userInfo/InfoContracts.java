/*
 * Declares the contract for the info screen. The view has two callbacks, one for a TestDemo bean
 * and one for an article info entity, and the presenter exposes a single getInfo request.
 */
package com.ixdarix.doctorend.mvp.function.userInfo;

import com.common.bean.TestDemo;
import com.common.entity.Home;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.Map;

public interface InfoContracts {
  interface InfoView extends BaseView{
    void showGetInfo(TestDemo testDemo);
    void showGetInfo1(Home.DocarticleArticleInfo articleInfo);
  }

  abstract class Presenter<V> extends BasePresenter<V>{
    public abstract void getInfo(boolean isShowDialog, Map<String, String> map);
  }
}
