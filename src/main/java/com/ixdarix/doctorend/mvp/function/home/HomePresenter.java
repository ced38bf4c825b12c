/*
 * Presenter for the home screen: it keeps the view passed to its constructor and creates its own
 * HomeModel. Each request is forwarded to that model with an anonymous callback, and a successful
 * Home result goes straight back to the matching view method.
 */
package com.ixdarix.doctorend.mvp.function.home;

import com.common.entity.Home;
import com.common.model.CallBackUtil;
import com.common.model.HomeModel;

import java.util.Map;

public class HomePresenter extends HomeContracts.Presenter<HomeContracts.HomeView> {
    private HomeContracts.HomeView homeView;
    private HomeModel homeModel;
    public HomePresenter(HomeContracts.HomeView view){
        this.homeView=view;
        homeModel=new HomeModel();
    }

    /**
     * 首页接口
     * @param map
     */
    @Override
    public void getHomeIndex(Map<String, String> map,int isLogin) {
        // The request map and login flag go to the model unchanged, so the caller builds all
        // parameters.
        homeModel.getHomeData(map, isLogin, new CallBackUtil.getHomeSuccess() {
            @Override
            public void getInfo(Home result) {
                homeView.getHomeDataSuccess(result);
            }

            @Override
            public void onError(String errorMsg) {
                // A failed home-data request reaches the view as a network error, and the error
                // message is not passed on.
                homeView.networkError();
            }
        });
    }

    /**
     * 获取文章
     * @param index
     * @param pager
     */
    @Override
    public void getArticle(int index, int pager) {
        // The index and pager values are forwarded exactly as given.
        homeModel.getArticle1(index, pager, new CallBackUtil.getArticleSuccess() {
            @Override
            public void getInfo(Home result) {
                homeView.getArticleSuccess(result);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * 更新
     */
    @Override
    public void refreshPayInquiry() {
        // Fixed arguments 1 and 3 are sent rather than caller values, so every refresh makes the
        // same request to the model.
        homeModel.refreshPayInquiry(1, 3, new CallBackUtil.refreshPayInquiryListSuccess() {
            @Override
            public void getInfo(Home result) {
                homeView.refreshPayInquirySuccess(result);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
