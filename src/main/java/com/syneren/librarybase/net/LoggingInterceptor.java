package com.syneren.librarybase.net;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.SPUtils;
import com.syneren.librarybase.sqlite.litepal.store.CurrentUserStore;
import com.syneren.librarybase.util.EmptyChecker;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;

import me.andy.mvvmhabit.util.LogUtils;

public class LoggingInterceptor implements Interceptor {

    @SuppressLint("DefaultLocale")
    private Response getResponse(Request request, Chain chain) throws IOException {

        long        t1       = System.nanoTime();
        Response response = chain.proceed(request);
        long        t2       = System.nanoTime();

        // 复制一份response内容用来打印
        ResponseBody responseBody = response.peekBody(1024 * 1024);

        double time = (t2 - t1) / 1e6d;
        LogUtils.log((Object) String.format("请求连接: [%s] %n%.1fms%n%s",
                response.request().url(), time, response.g()));
        if(response.request().url().toString().startsWith("http://app-server.example/ump/appHomeCardLayout/home")){
            SPUtils.getInstance().put("cardList",responseBody.r());
        }
        LogUtils.log(responseBody.r());

        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl requestHttpUrl = originalRequest.url();
        String token;
        try {
            token = CurrentUserStore.getInstance().getAuthentication().getToken();
        } catch (Exception e) {
            token = "";
        }

        Request request = originalRequest.newBuilder()
                .a("token", EmptyChecker.getInstance().check(token))
                .build();

        List<String> head =request.headers("url_name");
        if(head !=null && head.size()>0){
            request = request.newBuilder()
                    .a("url_name")
                    .build();
            HttpUrl httpUrl;
            switch (head.get(0)) {

                case "home":
                    httpUrl = HttpUrl.c("http://app-server.example");
                    break;
                case "search":
                    httpUrl = HttpUrl.c("http://app-server.example");
                    break;
                case "message":
                    httpUrl = HttpUrl.c("http://app-server.example");
                    break;
                case "user_info":
                    httpUrl = HttpUrl.c("http://app-server.example");
                    break;
                case "login":
                    httpUrl = HttpUrl.c("http://app-server.example");
                    break;
                case "imageUpload":
                    httpUrl = HttpUrl.c("http://192.168.2.17:11019");
                    break;
                case "push":
                    httpUrl = HttpUrl.c("http://203.0.113.10");
                    break;
                case "micro_application":
                    httpUrl = HttpUrl.c("http://app-server.example");
                    break;
                case "jpush":
                    httpUrl = HttpUrl.c("https://device.jpush.cn");
                    break;
                default:
                    httpUrl = requestHttpUrl;
                    break;
            }
            HttpUrl.Builder builder = requestHttpUrl.newBuilder();
            builder.b(httpUrl.g());
            builder.a(httpUrl.k());

            builder.d(httpUrl.n());
            request = request.newBuilder()
                    .url(builder.build())
                    .build();
            return getResponse(request, chain);
        }

        return getResponse(originalRequest, chain);
    }
}
