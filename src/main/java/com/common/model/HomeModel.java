/*
 * Loads the home screen through a chain of network requests: the home index, then the article
 * categories, then the articles of the first category, then one page of online inquiries. Each
 * response is stored into one shared Home object, and the listener receives that object only after
 * the last request succeeds. Every request does its network work on an io thread and delivers
 * results on the Android main thread, so all callbacks run on the main thread. Any failure sends
 * the error text to the listener's onError and stops the chain. The article-list and inquiry-list
 * steps are also reused on their own by getArticle1 and refreshPayInquiry, each with a fresh Home.
 */
package com.common.model;

import com.common.entity.Home;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.MapUtils;
import com.common.utils.Md5Util2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class HomeModel {

    /**
     * Passes the caller's observer straight to the home index stream. Callbacks arrive on the main
     * thread, and the caller receives the Disposable and handles its own errors.
     */
    public void getHomeIndex(Map<String, String> map, Observer<Home.HomeIndexBean> observer) {
        ApiService.getInstance().api.postHomeIndex(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    // 获取首页的数据
    public void getHomeData(Map<String, String> map, final int page, final CallBackUtil.getHomeSuccess listener) {
        // Each request in the chain fills one part of this Home, so the listener must not read it
        // before getInfo fires.
        final Home home = new Home();
        ApiService.getInstance().api.postHomeIndex(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Home.HomeIndexBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here ends the chain: no later request is made, and the
                        // listener gets the throwable's toString text.
                        listener.onError(e.toString());
                    }

                    @Override
                    public void onNext(Home.HomeIndexBean homeIndexBean) {
                        home.setHomeIndexBean(homeIndexBean);
                        // The category request starts only after the index response is stored,
                        // which keeps the calls strictly one after another.
                        getArticleType(home, page, listener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    // 获取文章分类数据
    private void getArticleType(final Home home, final int page, final CallBackUtil.getHomeSuccess listener) {
        Map<String, String> params = new TreeMap<>();
        // TreeMap keeps the keys sorted, and sign is added after type, so the signature is
        // computed over the type entry alone.
        params.put("type", "28");
        params.put("sign", Md5Util2.createSign(params));
        ApiService.getInstance().api.postDocarticleArticletype(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Home.DocarticleArticletypeInfo>() {
                    @Override
                    public void onComplete() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e.toString());
                    }
                    @Override
                    public void onNext(Home.DocarticleArticletypeInfo info) {
                        home.setTypeInfo(info);
                        // With no categories there is no id to request articles for, so the server
                        // message goes to onError and the chain stops. The category response is
                        // still kept on home.
                        if (EmptyUtils.isEmpty(info.getData())) {
                            listener.onError(info.getMsg());
                            return;
                        }
                        // Only the first category's id is used; for example, data holding ids 7
                        // and 9 requests articles of type 7 with the caller's page.
                        getArticle(home, info.getData().get(0).getId(), page, listener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    // 获取文章列表数据
    private void getArticle(final Home home, final int typeId, final int page, final CallBackUtil.getHomeSuccess listener) {
        getArticleList(typeId, page, home, new CallBackUtil.getArticle() {
            @Override
            public void getInfo() {
                // The inquiry list is always fetched here as page 1 with 3 entries, whatever the
                // article page is. listener.getInfo fires only after both the article list and
                // this list succeed.
                getPayInquiryList(home, 1, 3, new CallBackUtil.getPayInquiryList() {
                    @Override
                    public void getInfo() {
                        listener.getInfo(home);
                    }
                    @Override
                    public void onError(String e) {
                        listener.onError(e);
                    }
                });
            }

            @Override
            public void onError(String e) {
                listener.onError(e);
            }
        });
    }

    // 获取分类文章列表数据
    public void getArticle1(int typeId, final int page, final CallBackUtil.getArticleSuccess listener) {
        // A fresh Home on which only the article list is set, because this path skips the index,
        // category and inquiry requests.
        final Home home = new Home();
        getArticleList(typeId, page, home, new CallBackUtil.getArticle() {
            @Override
            public void getInfo() {
                listener.getInfo(home);
            }

            @Override
            public void onError(String e) {
                listener.onError(e);
            }
        });
    }

    // 刷新在线问诊列表数据
    public void refreshPayInquiry(int page, int size, final CallBackUtil.refreshPayInquiryListSuccess listenre) {
        // Only the online inquiry part of this Home is filled, using the caller's page and size
        // instead of the fixed 1 and 3 used by getArticle.
        final Home home = new Home();
        getPayInquiryList(home, page, size, new CallBackUtil.getPayInquiryList() {
            @Override
            public void getInfo() {
                listenre.getInfo(home);
            }

            @Override
            public void onError(String e) {
                listenre.onError(e);
            }
        });
    }

    private void getArticleList(int typeId, int page, final Home home, final CallBackUtil.getArticle listener) {
        Map<String, String> map1 = new TreeMap<>();
        // For example, typeId 7 and page 2 become the strings "7" and "2". sign is added last, so
        // it covers just these two entries.
        map1.put("type", typeId +"");
        map1.put("page", page + "");
        map1.put("sign", Md5Util2.createSign(map1));
        ApiService.getInstance().api.postDocarticleArticle(map1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Home.DocarticleArticleInfo>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e.toString());
                    }

                    @Override
                    public void onNext(Home.DocarticleArticleInfo info) {
                        // Stores the response and then calls the parameterless callback, so
                        // callers read the result back from the Home they passed in.
                        home.setInfo(info);
                        listener.getInfo();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public void getPayInquiryList(final Home home, int page, int size, final CallBackUtil.getPayInquiryList listener) {
        Map<String , String > map = MapUtils.getNewMap();
        // Entries are added through MapUtils in a fixed order, with putSign called last, after the
        // did and paging entries are in the map.
        MapUtils.putDid(map);
        MapUtils.getMapWithPage(map, "" + page, "" + size);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postOnLine(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Home.OnLine>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e.toString());
                    }

                    @Override
                    public void onNext(Home.OnLine bean) {
                        // As with the article list, the result goes into home first and then the
                        // empty callback fires.
                        home.setOnLine(bean);
                        listener.getInfo();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
