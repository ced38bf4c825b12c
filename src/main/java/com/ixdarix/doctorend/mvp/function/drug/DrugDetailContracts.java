/*
 * Declares the contract for the drug detail screen: the presenter sends a recommendation, and the
 * view receives the reply through showGetInfo.
 */
package com.ixdarix.doctorend.mvp.function.drug;

import com.common.bean.SendCustomMessageBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.Map;

public interface DrugDetailContracts {
    interface DrugDetailView extends BaseView{
        void showGetInfo(SendCustomMessageBean sendCustomMessageBean);
    }
    abstract class Presenter<V> extends BasePresenter<V>{
        public abstract void recommendDrug(boolean dialogShow, Map<String, String> param);
    }
}
