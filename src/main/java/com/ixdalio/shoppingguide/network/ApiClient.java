package com.ixdalio.shoppingguide.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Builds the shop's API service (Retrofit with RxJava and Gson). The system property
 * shopguide.api.base, where set, replaces the base URL the caller names, so that a run or a test
 * reaches a server on this machine.
 */
public class ApiClient {
    public static final String BASE_URL = "http://api.shopguide.example/";
    public static final String BASE_URL_PROPERTY = "shopguide.api.base";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private static String baseUrl(String baseUrl) {
        String setting = System.getProperty(BASE_URL_PROPERTY);
        return setting == null || setting.isEmpty() ? baseUrl : setting;
    }

    public static ApiService getService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
