/*
 * Declares the drug selection contract. The presenter fetches drug types, drug lists and doctor
 * goods and sends recommendations. Each result comes back through the matching SelectDrugView
 * method.
 */
package com.ixdarix.doctorend.mvp.function.drug;

import com.common.bean.DocGoods;
import com.common.bean.Drug;
import com.common.bean.DrugType;
import com.common.bean.SendCustomMessageBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.Map;

public interface SelectDrugContracts {

    interface SelectDrugView extends BaseView {
        void showGetType(DrugType list);

        void showGetInfo(Drug drug);

        void showGetInfo1(DocGoods docGoods);

        void getRecommendSuccess(SendCustomMessageBean data);
    }

    /**
     * The type parameter is the view that BasePresenter holds. Each request takes its parameters
     * as a map of strings.
     */
    public abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void getDrugType(String url, boolean isShow, Map<String, String> param);

        public abstract void getDrug(String url, boolean isShow, Map<String, String> param);

        public abstract void getDocGoods(boolean isShow, Map<String, String> param);

        /**
         * 推荐药品
         */
        public abstract void recommendDrug(boolean isShow, Map<String, String> param);
    }
}
