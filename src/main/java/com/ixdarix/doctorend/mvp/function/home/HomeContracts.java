/*
 * Declares the home screen's contract: the presenter fetches home data, paged articles or a pay
 * inquiry refresh, and each result comes back to the view as a Home entity through the matching
 * success callback.
 */
package com.ixdarix.doctorend.mvp.function.home;

import com.common.entity.Home;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.Map;

public interface HomeContracts {
    interface HomeView extends BaseView {
        void getHomeDataSuccess(Home result);
        void refreshPayInquirySuccess(Home result);

        /**
         * 获取文章
         * @param result
         */
        void getArticleSuccess(Home result);

    }
    abstract class Presenter<V> extends BasePresenter<V> {
        /**
         * 获取首页数据
         */
        public abstract void getHomeIndex(Map<String,String> map,int isLogin);
        /**
         * HomePresenter passes these paging values to the model unchanged.
         */
        public abstract void getArticle(int index,int pager);

        /**
         * 更新
         */
        public abstract void refreshPayInquiry();

    }
}
