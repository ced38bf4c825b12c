/*
 * Declares the pharmacy selection contract: two list requests, whose results the view receives in
 * showGetInfo and showInfo respectively.
 */
package com.ixdarix.doctorend.mvp.function.drugstore;

import com.common.bean.DrugStoreBean1;
import com.common.bean.DrugstoreBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.Map;

public interface SelectDrugstoreContracts {

    interface SelectDrugstoreView extends BaseView {
        void showGetInfo(DrugstoreBean listBean);

        void showInfo(DrugStoreBean1 drugstoreBean1);
    }

    public abstract class Presenter<V> extends BasePresenter<V> {

        /**
         * isShow asks the implementation to show the loading state before the request starts.
         */
        public abstract void getDrugstoreList(boolean isShow, Map<String, String> param);

        public abstract void getDrugstoreList1(boolean isShow, Map<String, String> param);

    }
}
