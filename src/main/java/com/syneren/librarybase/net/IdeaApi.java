/*
 * Builds the shared Retrofit service once per process. It uses an OkHttp client with a disk cache,
 * 10-second read and connect timeouts, the header, routing and logging interceptor, and a cache
 * interceptor, together with Gson using a fixed date pattern and RxJava 2 call adapters. The
 * holder class defers construction until getApiService is first called, and JVM class
 * initialization ensures it runs only once.
 */
package com.syneren.librarybase.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syneren.librarybase.util.NetworkUtil;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.andy.mvvmhabit.base.BaseApplication;

public class IdeaApi {
    private Retrofit retrofit;
    private ApiService service;

    public static synchronized ApiService getApiService(){
        return SingletonHolder.INSTANCE.service;
    }

    private static class SingletonHolder {
        private static final IdeaApi INSTANCE = new IdeaApi();
    }

    private IdeaApi() {
        File cacheFile = new File(BaseApplication.getInstance().getCacheDir(), "cache");
        // 100 MiB: 100 × 1024 × 1024 = 104,857,600 bytes.
        int cacheSize = 100 * 1024 * 1024;
        Cache cache = new Cache(cacheFile, cacheSize);

        // LoggingInterceptor runs before HttpCacheInterceptor, so the token header and the host
        // rewrite are applied first. The cache interceptor is also registered as a network
        // interceptor, so it rewrites server responses before OkHttp stores them in the cache.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new HttpCacheInterceptor())
                .addNetworkInterceptor(new HttpCacheInterceptor())
                .cache(cache)
                .build();

        // host returns the campus.server system property when it is set, so that one property
        // replaces the base URL.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(LoggingInterceptor.host("http://app-server.example"))
                .build();
        service = retrofit.create(ApiService.class);

    }

    class HttpCacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!NetworkUtil.isConnected()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }

            Response response = chain.proceed(request);

            if (NetworkUtil.isConnected()) {
                String cacheControl = request.cacheControl().toString();
                return response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 28 days in seconds: 60 × 60 × 24 × 28 = 2,419,200.
                int maxStale = 60 * 60 * 24 * 28;
                return response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    }

}
