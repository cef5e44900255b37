/*
 * Adds the current user's token header to each request, optionally reroutes the request to a named
 * server, then logs the response's timing, headers and body. A request names its server with a
 * url_name header, which is stripped before sending. Only the scheme, host and port are taken from
 * the target, so the path and query stay. The host helper lets a campus.server system property
 * replace any base URL passed to it.
 */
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
    /**
     * The one setting that points every host of the app at another server (e.g. the campus
     * server stand-in on this machine): the system property "campus.server"; unset, the code's
     * own hosts stay.
     */
    public static String host(String url) {
        return System.getProperty("campus.server", url);
    }

    @SuppressLint("DefaultLocale")
    private Response getResponse(Request request, Chain chain) throws IOException {

        // The timing covers only the downstream chain, meaning the network call and any later
        // interceptors.
        long        t1       = System.nanoTime();
        Response response = chain.proceed(request);
        long        t2       = System.nanoTime();

        // 复制一份response内容用来打印
        ResponseBody responseBody = response.peekBody(1024 * 1024);

        // Converts nanoseconds to milliseconds: 12,345,678 ns becomes 12.3 ms in the %.1f format.
        double time = (t2 - t1) / 1e6d;
        LogUtils.log(String.format("请求连接: [%s] %n%.1fms%n%s",
                response.request().url(), time, response.headers()));
        String bodyString = responseBody.string();
        // The home card layout response is also saved as text under cardList in shared
        // preferences, matched by URL prefix against the possibly overridden host.
        if(response.request().url().toString().startsWith(host("http://app-server.example") + "/ump/appHomeCardLayout/home")){
            SPUtils.getInstance().put("cardList",bodyString);
        }
        LogUtils.log(bodyString);

        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl requestHttpUrl = originalRequest.url();
        String token;
        // Any exception while reading the stored authentication leaves the token empty instead of
        // failing the request.
        try {
            token = CurrentUserStore.getInstance().getAuthentication().getToken();
        } catch (Exception e) {
            token = "";
        }

        Request request = originalRequest.newBuilder()
                .addHeader("token", EmptyChecker.getInstance().check(token))
                .build();

        // Only the first url_name value is used.
        List<String> head =request.headers("url_name");
        if(head !=null && head.size()>0){
            request = request.newBuilder()
                    .removeHeader("url_name")
                    .build();
            HttpUrl httpUrl;
            switch (head.get(0)) {

                case "home":
                    httpUrl = HttpUrl.parse(host("http://app-server.example"));
                    break;
                case "search":
                    httpUrl = HttpUrl.parse(host("http://app-server.example"));
                    break;
                case "message":
                    httpUrl = HttpUrl.parse(host("http://app-server.example"));
                    break;
                case "user_info":
                    httpUrl = HttpUrl.parse(host("http://app-server.example"));
                    break;
                case "login":
                    httpUrl = HttpUrl.parse(host("http://app-server.example"));
                    break;
                case "imageUpload":
                    httpUrl = HttpUrl.parse(host("http://192.168.2.17:11019"));
                    break;
                case "push":
                    httpUrl = HttpUrl.parse(host("http://203.0.113.10"));
                    break;
                case "micro_application":
                    httpUrl = HttpUrl.parse(host("http://app-server.example"));
                    break;
                case "jpush":
                    httpUrl = HttpUrl.parse(host("https://device.jpush.cn"));
                    break;
                default:
                    // An unknown name keeps the original URL, so the rewrite below changes
                    // nothing.
                    httpUrl = requestHttpUrl;
                    break;
            }
            // Builds on the original URL rather than the target, so path segments and query
            // parameters survive the switch. For example, a home request keeps its path but takes
            // the target's scheme, host and port.
            HttpUrl.Builder builder = requestHttpUrl.newBuilder();
            builder.scheme(httpUrl.scheme());
            builder.host(httpUrl.host());

            // The target's port is set explicitly, so the target scheme's default port replaces
            // any custom port on the original URL.
            builder.port(httpUrl.port());
            request = request.newBuilder()
                    .url(builder.build())
                    .build();
            return getResponse(request, chain);
        }

        return getResponse(request, chain);
    }
}
