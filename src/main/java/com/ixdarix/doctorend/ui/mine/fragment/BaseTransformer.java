/*
 * Packages the usual scheduling for a network call into one reusable transformer. It subscribes on
 * the io scheduler and delivers results on the Android main thread. It then applies the given
 * lifecycle transformer, so the stream is tied to the caller's lifecycle.
 */
package com.ixdarix.doctorend.ui.mine.fragment;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseTransformer {

    public static <T> ObservableTransformer<T,T> transformer(final LifecycleTransformer<T> lifecycleTransformer){
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleTransformer);
            }
        };

    }

}
