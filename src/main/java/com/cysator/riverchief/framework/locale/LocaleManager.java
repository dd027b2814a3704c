/*
 * Process-wide language switch. init stores the Application. setLanguage saves the choice in
 * AppConfig and pushes the matching Locale into the default locale and the application's
 * resources. wrap gives any context a copy whose configuration uses the saved language. init must
 * run first; until then getInstance returns null.
 */
package com.cysator.riverchief.framework.locale;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.cysator.riverchief.framework.util.dimen.AppConfig;

import java.util.Locale;

/**
 * 应用语言：1 英文，2 中文。选择存于 AppConfig，界面通过 wrap 取得对应语言的资源。
 */
public class LocaleManager {
    private static LocaleManager instance;
    private final Application application;

    private LocaleManager(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        instance = new LocaleManager(application);
    }

    public static LocaleManager getInstance() {
        return instance;
    }

    public int getLanguage() {
        return AppConfig.getInstance().getLanguage();
    }

    public void setLanguage(int language) {
        AppConfig.getInstance().setLanguage(language);
        Locale.setDefault(toLocale(language));
        application.getResources().updateConfiguration(configure(application, language), application.getResources().getDisplayMetrics());
    }

    /**
     * Before init (the application's own base context) the context is returned unchanged.
     */
    public static Context wrap(Context context) {
        if (instance == null) {
            return context;
        }
        // A new context is built on each call from the language saved at that moment, so a context
        // wrapped earlier keeps its old locale.
        return context.createConfigurationContext(configure(context, instance.getLanguage()));
    }

    private static Configuration configure(Context context, int language) {
        // Copying the current configuration keeps density, orientation and other settings; only
        // the locale is changed.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(toLocale(language));
        return configuration;
    }

    private static Locale toLocale(int language) {
        // Only 2 maps to Chinese; 1 and every other value give English.
        return language == 2 ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
    }
}
