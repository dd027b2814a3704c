/*
 * Dagger module that builds the network stack as a chain. One OkHttpClient feeds one Retrofit-made
 * ApiService, which feeds one ApiRepository, and each is Singleton-scoped within the component.
 */
package com.cysator.riverchief.framework.data;

import com.cysator.riverchief.framework.api.ApiService;
import com.cysator.riverchief.framework.base.ApiRepository;
import com.cysator.riverchief.framework.util.ApiUrls;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络层：OkHttp + Retrofit(RxJava 1, Gson) 上的 ApiService 与 ApiRepository
 */
@Module
public class NetworkModule {

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // The SERVER_SETTING interceptor runs on every request before it is sent, so the
        // pms.server system property redirects all calls. Connecting may take up to 15 seconds and
        // each read up to 30.
        return new OkHttpClient.Builder()
                .addInterceptor(ApiUrls.SERVER_SETTING)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The RxJava adapter lets service methods return rx Observables, and the Gson converter turns
     * bodies into Java objects and back.
     */
    @Provides
    @Singleton
    ApiService provideApiService(OkHttpClient client) {
        // Every call passes its full URL (@Url), so the base URL only has to be valid.
        return new Retrofit.Builder()
                .baseUrl("https://server.example/")
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    @Provides
    @Singleton
    ApiRepository provideApiRepository(ApiService service) {
        return new ApiRepository(service);
    }
}
