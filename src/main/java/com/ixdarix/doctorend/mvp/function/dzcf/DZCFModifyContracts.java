/*
 * Defines the view callbacks and presenter operations for the DZCF modify screen. The presenter
 * takes request parameters as string maps, plus a picture file for modification. Each of its four
 * operations has a matching view method that receives the result.
 */
package com.ixdarix.doctorend.mvp.function.dzcf;

import com.common.bean.BaseBean;
import com.common.bean.DZCFBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.io.File;
import java.util.Map;

public interface DZCFModifyContracts {
    interface  DZCFModifyView extends BaseView{
        void showDZCFInfo(DZCFBean bean);
        void showDZCFModifySuccess(int successCode,String successMessage);
        void showStopServiceSuccess(BaseBean bean);
        void showShutBusOrSuccess(BaseBean bean);
    }

    abstract class  Presenter<V> extends BasePresenter<V>{
        public abstract void getDZCFInfo(boolean isCommit,Map<String, String> params);
        public abstract void modifyDZCFInfo(Map<String, String> params,File picFile);
        public abstract void stopService(Map<String, String> params);
        public abstract void shutBusOr(Map<String, String> params);
    }
}
