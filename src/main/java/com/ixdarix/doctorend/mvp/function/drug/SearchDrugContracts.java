/*
 * Contract between the drug search screen and its presenter. The view receives pharmacy results,
 * personal shop results and the recommend reply, and the presenter offers one request for each.
 * Every request takes its query as a map of string parameters.
 */
package com.ixdarix.doctorend.mvp.function.drug;

import com.common.bean.DocSearchGoods;
import com.common.bean.SearchDrugBean;
import com.common.bean.SendCustomMessageBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.Map;

public interface SearchDrugContracts {

    interface SearchDrugView extends BaseView {
        /**
         * Receives pharmacy search results; showGetInfo1 receives personal shop results.
         */
        void showGetInfo(SearchDrugBean searchDrugBean);

        void showGetInfo1(DocSearchGoods docSearchGoods);

        void getRecommendSuccess(SendCustomMessageBean data);
    }

    public abstract class Presenter<V> extends BasePresenter<V> {
        /**
         * 药店药品搜索，from 为 recipe（开处方）或 suggest_drug（推荐用药）
         */
        public abstract void getSearchDrug(String from, boolean isShow, Map<String, String> param);

        /**
         * 个人店铺药品搜索
         */
        public abstract void getDocSearch(boolean isShow, Map<String, String> param);

        /**
         * 推荐药品
         */
        public abstract void recommendDrug(boolean isShow, Map<String, String> param);
    }
}
