/*
 * Builds the network and storage handles that models share. The constructor makes a Retrofit
 * client for baseUrl that parses JSON with Gson and returns RxJava 2 types, creates the
 * NdmServices API from it, and gets the database from NdmDatabase.getInMemoryDatabase.
 * provideCache builds an OkHttp disk cache, and provideCacheInterceptor builds an interceptor that
 * rewrites response caching headers.
 */
package com.alvivan.kan.general.base.model;

import android.content.Context;

import com.google.gson.Gson;
import com.alvivan.kan.general.api.NdmServices;
import com.alvivan.kan.general.room.NdmDatabase;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NdmBaseModel {
    public String baseUrl = "http://cloud.app.example:8080/v1/";

    public NdmServices apiService;
    public NdmDatabase database;

    public CacheControl cacheControl;


    public NdmBaseModel(Context context) {
        // Field initializers run before the constructor body, so baseUrl is already set here.
        // Changing baseUrl after construction does not affect apiService.
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();

        apiService = retrofit.create(NdmServices.class);

        database = NdmDatabase.getInMemoryDatabase(context);

    }




    private Cache provideCache(Context context) {
        Cache cache = null;
        try {
            // Creates a 10 MB cache in an http-cache folder inside the app cache directory. If
            // construction throws, the exception is swallowed and null is returned.
            cache = new Cache(new File(context.getCacheDir(), "http-cache"),
                    10 * 1024 * 1024); // 10 MB
        } catch (Exception e) {
            e.toString();
        }
        return cache;
    }

    public Interceptor provideCacheInterceptor(Context context) {

        return new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();
                Response response = chain.proceed(request);

                // Runs after the network response arrives and replaces its Cache-Control header
                // with a max-age of 5 minutes (300 seconds). Each call also overwrites the shared
                // cacheControl field.
                cacheControl = new CacheControl.Builder()
                        .maxAge(5, TimeUnit.MINUTES)
                        .build();

                return response.newBuilder()
                        .header("Cache-Control", cacheControl.toString())
                        .build();
            }
        };
    }
}
