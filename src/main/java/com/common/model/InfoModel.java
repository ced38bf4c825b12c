/*
 * Tries out ways of chaining and combining the same network requests with RxJava operators.
 * getInfo fetches the article categories, logs them, and then requests page 1 of the first
 * category's articles. getInfo1 runs the home index and category requests at the same time. It
 * combines them into a TestDemo, hands that to the listener, then requests the articles for the
 * category id stored in the TestDemo and passes them to a second listener callback. getInfo2
 * performs only that parallel combination and logs the resulting string. Only getInfo1 reports
 * results or errors to a caller; the other two methods only log.
 */
package com.common.model;

import com.common.bean.TestDemo;
import com.common.entity.Home;
import com.common.http.ApiService;
import com.common.utils.MapUtils;
import com.common.utils.Md5Util2;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class InfoModel {

    // doOnnext
    public  void getInfo() {
        final Map<String, String> params = new TreeMap<>();
        params.put("type", "28");
        params.put("sign", Md5Util2.createSign(params));
        ApiService.getInstance().api.postDocarticleArticletype(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Home.DocarticleArticletypeInfo>() {
                    @Override
                    public void accept(Home.DocarticleArticletypeInfo info) throws Exception {
                        Logger.e(info.toString());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Home.DocarticleArticletypeInfo, ObservableSource<Home.DocarticleArticleInfo>>() {
                    @Override
                    public ObservableSource<Home.DocarticleArticleInfo> apply(Home.DocarticleArticletypeInfo info) throws Exception {
                        Map<String, String> params = new TreeMap<>();
                        // Takes the first category's id and asks for page 1 of its articles. The
                        // final Observer receives only this second response, not the category
                        // list.
                        params.put("type", info.getData().get(0).getId() + "");
                        params.put("page", "1");
                        params.put("sign", Md5Util2.createSign(params));
                        return ApiService.getInstance().api.postDocarticleArticle(params);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Home.DocarticleArticleInfo>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Home.DocarticleArticleInfo info) {
                        Logger.e(info.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    // 请求在获得数据的时候就进行转换
    public  void getInfo1(final CallBackUtil.Test listener) {
        // The home index request starts from the map returned by MapUtils.getMapWithId and adds a
        // fixed type value.
        Map<String, String> params1 = MapUtils.getMapWithId();
        params1.put("type", "25");
        Observable<Home.HomeIndexBean> observable1 = ApiService.getInstance().api.postHomeIndex(params1)
                        .subscribeOn(Schedulers.io());

        Map<String, String> params2 = new TreeMap<>();
        params2.put("type", "28");
        params2.put("sign", Md5Util2.createSign(params2));
        Observable<Home.DocarticleArticletypeInfo> observable2= ApiService.getInstance().api.postDocarticleArticletype(params2)
                .subscribeOn(Schedulers.io());

        // zip waits for one item from each request and combines them as a pair. If either request
        // fails, the whole stream errors and the listener's onError runs.
        Observable.zip(observable1, observable2,
                new BiFunction<Home.HomeIndexBean, Home.DocarticleArticletypeInfo, TestDemo>() {
                    @Override
                    public TestDemo apply(Home.HomeIndexBean t1, Home.DocarticleArticletypeInfo t2) throws Exception {
                        TestDemo demo = new TestDemo();
                        // Joins the first banner picture string with the first category name; for
                        // example, "a.png" and "News" give "a.pngNews". The first category id is
                        // kept as a string for the next request.
                        String s = t1.getData().getBanner().get(0).getPic() + t2.getData().get(0).getName();
                        demo.setS(s);
                        demo.setTypeId(t2.getData().get(0).getId() + "");
                        return demo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<TestDemo>() {
                    @Override
                    public void accept(TestDemo s) throws Exception {
                        listener.getInfo(s);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<TestDemo, ObservableSource<Home.DocarticleArticleInfo>>() {
                    @Override
                    public ObservableSource<Home.DocarticleArticleInfo> apply(TestDemo s) throws Exception {
                        Map<String, String> params = new TreeMap<>();
                        // Uses the type id saved in TestDemo, so the article list belongs to the
                        // same first category whose name went into the combined string.
                        params.put("type", s.getTypeId());
                        params.put("page", "1");
                        params.put("sign", Md5Util2.createSign(params));
                        return ApiService.getInstance().api.postDocarticleArticle(params);
                    }
                })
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
                        // The article list arrives through a separate callback, getInfo1, distinct
                        // from the getInfo call that received the TestDemo.
                        listener.getInfo1(info);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    // zip
    public  void getInfo2() {
        Map<String, String> params1 = MapUtils.getMapWithId();
        params1.put("type", "25");
        Observable<Home.HomeIndexBean> observable1 = ApiService.getInstance().api.postHomeIndex(params1)
                .subscribeOn(Schedulers.io());

        Map<String, String> params2 = new TreeMap<>();
        params2.put("type", "28");
        params2.put("sign", Md5Util2.createSign(params2));
        Observable<Home.DocarticleArticletypeInfo> observable2= ApiService.getInstance().api.postDocarticleArticletype(params2)
                .subscribeOn(Schedulers.io());

        Observable.zip(observable1, observable2,
                new BiFunction<Home.HomeIndexBean, Home.DocarticleArticletypeInfo, String>() {

                    @Override
                    public String apply(Home.HomeIndexBean t1, Home.DocarticleArticletypeInfo t2) {
                        // Same combination as in getInfo1, but only the joined string is kept and
                        // then logged on the main thread.
                        return t1.getData().getBanner().get(0).getPic() + t2.getData().get(0).getName();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String info) {
                        Logger.e(info);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
