/*
 * Builds the Retrofit instance for the API interfaces. It is backed by an OkHttp client with
 * two-minute connect, write and read timeouts, and Gson handles JSON conversion. Each call builds
 * a fresh client and Retrofit object and stores it in the static retrofit field, replacing any
 * earlier one.
 */
package com.valrelor.toothsos.api;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static final String BASE_URL = "https://www.sampleapp.example/api/";
    private static Retrofit retrofit = null;
    private static final long TIME_OUT = 2L;

    public static Retrofit getRetrofitClient(Context mContext) {

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        okHttpClientBuilder.connectTimeout(TIME_OUT, TimeUnit.MINUTES)
                .writeTimeout(TIME_OUT, TimeUnit.MINUTES)
                .readTimeout(TIME_OUT, TimeUnit.MINUTES);

        // Rebuilds each request with its own method and body and sends it on with nothing changed.
        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder builder = original
                        .newBuilder().method(original.method(), original.body());
                Request request = builder.build();
                return chain.proceed(request);
            }
        });

        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("toothsos.api.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit;
    }
}
