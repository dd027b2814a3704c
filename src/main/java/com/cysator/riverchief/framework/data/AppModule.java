/*
 * Dagger module that holds the Application passed to its constructor and provides it unchanged.
 * The RxBus it creates is Singleton-scoped, so the component hands out a single bus.
 */
package com.cysator.riverchief.framework.data;

import android.app.Application;

import com.cysator.riverchief.framework.util.RxBus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    RxBus provideRxBus() {
        return new RxBus();
    }
}
