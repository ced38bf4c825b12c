/*
 * Builds the shared Retrofit Api once and exposes it through getInstance().api, with Gson, OkHttp
 * timeouts and RxJava2 call adapters. The base URL is the api.base.url system property when it is
 * set and non-empty, otherwise HttpUrl.RELEASE_URL. url() applies the same override to absolute
 * addresses.
 */
package com.common.http;

import com.common.global.HttpUrl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit + Gson + RxJava2
 * 系统属性 api.base.url 设置时替换 HttpUrl.RELEASE_URL
 */
public final class ApiService {
    private static final String BASE_URL_KEY = "api.base.url";
    private static ApiService instance;
    public Api api;

    private ApiService() {
        // Gson looks adapters up by exact type, so Long and long each need LongDefault0Adapter
        // registered.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                .registerTypeAdapter(long.class, new LongDefault0Adapter())
                .create();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // The property is read only here and in url(), so changing it after the first
        // getInstance() affects url() but not api.
        String base = System.getProperty(BASE_URL_KEY);
        api = new Retrofit.Builder()
                .baseUrl(base == null || base.isEmpty() ? HttpUrl.RELEASE_URL : base)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * synchronized so two threads making the first call cannot build two clients.
     */
    public static synchronized ApiService getInstance() {
        if (instance == null) instance = new ApiService();
        return instance;
    }

    /**
     * 完整地址（如上传地址）：api.base.url 设置时，换成它的 scheme、host 和 port
     */
    public static String url(String url) {
        String base = System.getProperty(BASE_URL_KEY);
        if (base == null || base.isEmpty()) return url;
        // HttpUrl.get throws IllegalArgumentException on a malformed address. Example: a base of
        // http on host H, port 8080 turns an https address on host A into http on H:8080, keeping
        // its path and query.
        okhttp3.HttpUrl b = okhttp3.HttpUrl.get(base);
        return okhttp3.HttpUrl.get(url).newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build().toString();
    }
}
