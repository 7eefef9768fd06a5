/*
 * Builds one shared OkHttpClient and two PsyTeleApiService proxies on top of it, which differ only
 * in base URL. Calls through either proxy can be wrapped by getPreparedObservable, which
 * subscribes on a new thread, delivers results on the Android main thread, and can keep the
 * prepared stream in a small per-class cache. clearCache empties that cache.
 */
package com.in.psytele.rest;

import android.support.v4.util.LruCache;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RestClient {

    // The clinic server's address; the system property psytele.server points the app at another one.
    public static String BASE_URL = System.getProperty("psytele.server", "https://api.telehealth.example") + "/API/";
    public static String BASE_URL1 = System.getProperty("psytele.server", "https://api.telehealth.example") + "/API//PsyTele/";
    public static String FBBASE_URL = "https://graph.facebook.com/";

    /**
     * Field initializers run in textual order, so okHttpClient must be declared above the two
     * proxies. Otherwise they would pass null to client(...) while being built.
     */
    private OkHttpClient okHttpClient = buildClient();
    /**
     * Holds at most 10 prepared observables, keyed by the class passed to getPreparedObservable.
     * The least recently used entry is dropped first.
     */
    private LruCache<Class<?>, Observable<?>> apiObservables = new LruCache<>(10);
    private PsyTeleApiService apiService = new Retrofit.Builder().baseUrl(BASE_URL).client(okHttpClient).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create())).build().create(PsyTeleApiService.class);
    private PsyTeleApiService fbapiService = new Retrofit.Builder().baseUrl(BASE_URL1).client(okHttpClient).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create())).build().create(PsyTeleApiService.class);

    public RestClient() {

    }

    public PsyTeleApiService getApiService() {
        return apiService;
    }

    public PsyTeleApiService getFbapiService() {
        return fbapiService;
    }

    public OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each timeout is ten minutes, so a stalled call fails only after that long.
        builder.connectTimeout(10, TimeUnit.MINUTES).writeTimeout(10, TimeUnit.MINUTES).readTimeout(10, TimeUnit.MINUTES);

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder ongoing = chain.request().newBuilder();
                return chain.proceed(ongoing.build());
            }
        });

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Puts a JSON Content-Type header on every request sent through this client,
                // including the form-encoded one.
                Request newRequest = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .build();
                return chain.proceed(newRequest);
            }
        });
        return builder.build();
    }

    // Reuses a cached observable for the class when useCache is set; otherwise prepares a new one and caches it if asked.
    @SuppressWarnings("unchecked")
    public <T> Observable<T> getPreparedObservable(Observable<T> apiObservable, Class<?> clazz, boolean cacheObservable, boolean useCache) {
        Observable<T> preparedObservable = null;
        if (useCache) {
            preparedObservable = (Observable<T>) apiObservables.get(clazz);
        }
        if (preparedObservable != null) {
            return preparedObservable;
        }
        // Subscribing happens on a fresh thread and results come back on the main thread. Without
        // this, the network call would run on the subscriber's thread.
        preparedObservable = apiObservable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        if (cacheObservable) {
            // cache() makes the first subscription perform the request and replays its result to
            // later subscribers. A later call with useCache=true for the same class gets that
            // replay without a new request.
            preparedObservable = preparedObservable.cache();
            apiObservables.put(clazz, preparedObservable);
        }
        return preparedObservable;
    }

    /**
     * After this, the next call with useCache=true finds no entry and prepares a new request.
     */
    public void clearCache() {
        apiObservables.evictAll();
    }
}
