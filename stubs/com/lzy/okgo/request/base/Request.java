// Stand-in for OkGo's Request (com.lzy.okgo): runs the call on okhttp and hands the callback its
// events on the main thread, as OkGo does (onStart, then onSuccess or onError, then onFinish).
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public void execute(FileCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart((Request) this));
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).tag(tag).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(Response.error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<File> response;
                try (okhttp3.Response body = raw) {
                    // Any status outside 200–299 becomes an error without converting the body,
                    // whereas OkGo reports only 404 and 5xx as errors and converts the rest.
                    response = body.isSuccessful() ? Response.success(body.code(), callback.convertResponse(body))
                            : Response.error(new IOException("HTTP " + body.code()));
                } catch (Exception e) {
                    response = Response.error(e);
                }
                finish(response);
            }

            private void finish(Response<File> response) {
                main.post(() -> {
                    if (response.getException() == null) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
