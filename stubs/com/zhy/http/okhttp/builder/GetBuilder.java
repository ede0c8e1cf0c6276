// Stand-in for okhttputils' GET builder: an asynchronous okhttp3 GET with the params as the query.
// The callback runs on okhttp3's thread.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetBuilder {

    private static final OkHttpClient client = new OkHttpClient();
    private HttpUrl.Builder url;

    public GetBuilder url(String url) {
        this.url = HttpUrl.get(url).newBuilder();
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    /**
     * okhttputils' build() returns a RequestCall instead.
     */
    public GetBuilder build() {
        return this;
    }

    /**
     * okhttputils posts both results to the Android main thread; this stub instead calls them
     * directly on okhttp3's dispatcher thread.
     */
    public void execute(final StringCallback callback) {
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(call, e, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        throw new IOException("HTTP " + answer.code());
                    }
                    callback.onResponse(answer.body().string(), 0);
                } catch (IOException e) {
                    callback.onError(call, e, 0);
                }
            }
        });
    }
}
