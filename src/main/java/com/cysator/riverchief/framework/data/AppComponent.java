/*
 * Dagger singleton component built from AppModule and NetworkModule. Its two methods expose one
 * shared ApiRepository and one shared RxBus for each component instance.
 */
package com.cysator.riverchief.framework.data;

import com.cysator.riverchief.framework.base.ApiRepository;
import com.cysator.riverchief.framework.util.RxBus;

import javax.inject.Singleton;

import dagger.Component;

/**
 * 应用级依赖图：界面与 presenter 共用的仓库和事件总线
 */
@Singleton
@Component(modules = {AppModule.class, NetworkModule.class})
public interface AppComponent {
    ApiRepository getRepository();

    RxBus getPreferences();
}
