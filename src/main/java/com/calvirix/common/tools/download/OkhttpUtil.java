package com.calvirix.common.tools.download;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * File downloads over one shared OkHttp client (GET, asynchronous).
 */
public final class OkhttpUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkhttpUtil() {
    }

    /** Downloads url; a non-2xx answer or a transport error ends in callBack.onFailure. */
    public static void okHttpDownloadFile(String url, final CallBackUtil<?> callBack) {
        okHttpDownloadFile(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        callBack.onSuccess(call, r);
                    } else {
                        callBack.onError(call, new IOException("HTTP " + r.code() + " " + url));
                    }
                }
            }
        });
    }

    /** Downloads url and hands the raw response to callback on OkHttp's worker thread. */
    public static void okHttpDownloadFile(String url, Callback callback) {
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(callback);
    }
}
