/*
 * Builds Retrofit services over OkHttp. One cached service points at the API_HOST setting. Other
 * services can be built for a custom timeout or another host, and these are made fresh on each
 * call and never cached. Every service built here shares the interceptor that adds the login
 * header.
 */
package com.selmedor.wosh.model.net;

import com.selmedor.wosh.app.App;
import com.selmedor.wosh.model.bean.Account;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService for the API_HOST setting. Every request carries the logged-in account's
 * loginCertificate as a header of that name.
 */
public class ApiClient {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ApiClient instance;
    private ApiService api;

    /**
     * Synchronized, so two threads calling at once cannot build two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Built once with OkHttp's default timeouts. A later change to API_HOST does not reach this
     * cached service.
     */
    public synchronized ApiService getApi() {
        if (api == null) {
            api = create(App.getInstance().getMetaData("API_HOST"), 0);
        }
        return api;
    }

    /**
     * A new client and service on each call, so callers should keep the result if they reuse it.
     */
    public ApiService getApiWithTimeout(int millis) {
        return create(App.getInstance().getMetaData("API_HOST"), millis);
    }

    /**
     * host must end with "/".
     */
    public ApiService getApiForHost(String host) {
        // Retrofit's baseUrl rejects a host whose path does not end in "/".
        return create(host, 0);
    }

    // A timeout of 0 keeps OkHttp's defaults.
    private ApiService create(String host, int timeoutMillis) {
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The account is read when each request is sent, not when the service is built, so
                // a cached service follows logins and logouts.
                Request request = chain.request();
                Account account = App.getInstance().account;
                // With no account, or no certificate, the request goes out without the header.
                if (account != null && account.getContent() != null && account.getContent().getLoginCertificate() != null) {
                    request = request.newBuilder().header("loginCertificate", account.getContent().getLoginCertificate()).build();
                }
                return chain.proceed(request);
            }
        });
        // One value sets all three limits; for example, 5000 gives 5 s each to connect, read and
        // write.
        if (timeoutMillis > 0) {
            client.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        }
        // The Gson converter and RxJava adapter let ApiService methods return Observables of the
        // bean classes.
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(client.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
