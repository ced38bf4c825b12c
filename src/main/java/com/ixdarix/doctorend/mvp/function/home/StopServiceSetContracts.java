/*
 * Pairs the stop-service settings view with its presenter: the presenter's stopServiceSet fetches
 * the settings, and the view receives them through showGetInfo.
 */
package com.ixdarix.doctorend.mvp.function.home;

import com.common.bean.TZService1Bean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.Map;

/**
 * function：停诊设定契约类
 */
public interface StopServiceSetContracts {

    interface StopServiceSetView extends BaseView {

        void showGetInfo(TZService1Bean tzService1Bean);
    }

    abstract class Presenter<V> extends BasePresenter<V> {

        //获取停诊设定信息
        public abstract void stopServiceSet(boolean isLoading, Map<String, String> map);

    }

}
