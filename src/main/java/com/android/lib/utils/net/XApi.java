/*
 * Builds two reusable Flowable transformers for IModel responses. One turns a reported business
 * failure into an error signal. The other runs the request on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.android.lib.utils.net;

import android.content.Context;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * 网络请求的Rx转换器
 */
public class XApi {

    /**
     * 业务失败(isSuccess为false)转成NetError，保留服务器返回的errmsg。
     */
    public static <T extends IModel> FlowableTransformer<T, T> getApiTransformer(Context context) {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.flatMap(new Function<T, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(T model) throws Exception {
                        // A response that arrived but reports failure becomes a NetError carrying
                        // the server's message. Subscribers then see it in onError instead of
                        // onNext.
                        if (!model.isSuccess()) {
                            return Flowable.error(new NetError(model.getErrorMsg()));
                        }
                        return Flowable.just(model);
                    }
                });
            }
        };
    }

    /**
     * io线程请求，主线程回调
     */
    public static <T extends IModel> FlowableTransformer<T, T> getScheduler() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn moves the upstream work onto io, while observeOn switches only the
                // downstream callbacks to the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
