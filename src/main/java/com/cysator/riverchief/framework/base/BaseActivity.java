/*
 * Base for the app's activities. In onCreate it registers with FrameApplication, takes the
 * ApiRepository and RxBus from the app component and sets up ImmersionBar. It then registers with
 * EventBus when the subclass asks, sets the content view and calls initViews. Subclasses supply
 * the layout id, the EventBus choice and view setup, and the layout-id path also binds
 * ButterKnife. onDestroy undoes these steps, and getResources resets any system font scale so text
 * size stays fixed.
 */
package com.cysator.riverchief.framework.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.data.AppComponent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.locale.LocaleManager;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.dimen.ActivityStack;
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this only after the content view is set in onCreate, so it is still null during the
     * earlier steps.
     */
    protected Context activity = null;
    public ImmersionBar immersionBar;
    /**
     * The app-wide RxBus, taken from AppComponent.getPreferences in onCreate.
     */
    protected RxBus preferences;
    protected ApiRepository repository;
    /**
     * Set only by setContentView(int), so it stays null when getCustomContentView supplies the
     * view, which is why onDestroy checks it.
     */
    private Unbinder butterKnifeUnbinder;
    private FrameApplication application;

    protected void logExtras(Bundle extras) {
        Logger.log("bundleExtras", extras.toString());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.wrap(newBase));
    }

    /**
     * Called for each EventBus event delivered to this activity.
     */
    protected void onEventComing(EventCenter event) {
        Logger.log("onEventComming", event.getEventCode());
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void openActivityAndFinish(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }

    protected void setSecure() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void finish() {
        // EventBus is unregistered and the activity leaves ActivityStack before super.finish, so
        // events stop arriving as soon as finishing starts.
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.remove(this);
        super.finish();
    }

    /**
     * 不让系统字体影响到应用字体
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A non-default fontScale such as 1.3 is reset to 1.0 by updating these Resources with a
        // default Configuration. This repeats on every call while the scale differs.
        if (res.getConfiguration().fontScale != 1f) {//非默认值
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 不让系统字体影响到应用字体
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {

            // Calling getResources applies the reset above before super handles the new
            // configuration; any failure is only logged.
            if (newConfig.fontScale != 1f)//非默认值
                getResources();
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Application must be a FrameApplication, or this cast throws and onCreate fails.
        application = (FrameApplication) getApplication();
        application.addActivity(this);
        AppComponent appComponent = application.getAppComponent();
        repository = appComponent.getRepository();
        preferences = appComponent.getPreferences();
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        if (ImmersionBar.hasNavigationBar(this)) {
            // KITKAT up to but not including M covers API 19 to 22. On those versions, with a
            // navigation bar, the KitKat navigation-bar option is turned off and the bar is set up
            // again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                immersionBar.navigationBarWithKitkatEnable(false);
                immersionBar.init();
            }
        }
        if (usesEventBus()) {
            EventBus.getDefault().register(this);

        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            logExtras(extras);
        }
        // The layout id is checked first, so it must be nonzero even when getCustomContentView
        // supplies the view.
        if (getLayoutId() == 0) {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }


        // The View overload of setContentView is not overridden, so this path binds no ButterKnife
        // views.
        if (getCustomContentView() != null) {
            setContentView(getCustomContentView());
        } else {
            setContentView(getLayoutId());
        }
        activity = this;
        initViews();
        StatusBarHelper.setLightStatusBar(this, true);
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate: unbinds views, removes the activity from FrameApplication, and
        // unregisters from EventBus if finish has not already done so.
        super.onDestroy();
        // ImmersionBar 3 releases the bar with the activity's own lifecycle.
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
        if (application != null) {
            application.removeActivity(this);
        }
        if (usesEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Subscribe
    public void onEventMainThread(EventCenter event) {
        if (event != null) {
            onEventComing(event);
        }
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds ButterKnife right after inflation and keeps the Unbinder for onDestroy.
        butterKnifeUnbinder = ButterKnife.bind(this);
    }

    /**
     * 获取自定义的contentView
     *
     * @return contentView
     */
    protected View getCustomContentView() {
        return null;
    }

    // Methods that must be implemented

    /**
     * 是否需要 EventBus
     *
     * @return true则需要EventBus
     */
    protected abstract boolean usesEventBus();

    /**
     * 获取用于设置Activity视图内容的资源布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化Activity中所有控件视图
     */
    protected abstract void initViews();
}
