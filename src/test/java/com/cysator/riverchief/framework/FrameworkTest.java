/*
 * Robolectric tests of the framework as the manifest's application sets it up. They cover the
 * component's shared repository and bus, BasePresenter's bus subscription, result-code handling,
 * the choice of error message, and the language picked at launch. Each test builds a fresh
 * BasePresenter from the application's component. AppConfig is a singleton that these tests write
 * to, so each one sets the values it asserts on.
 */
package com.cysator.riverchief.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.BusView;
import com.cysator.riverchief.framework.data.AppComponent;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.RefreshEvent;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.galrenex.system.pms.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * A minimal BusView that counts onRefresh calls, so the test can see whether a posted
     * RefreshEvent arrived.
     */
    static class Screen implements BusView {
        int refreshes;

        @Override
        public void onSessionChanged() {
        }

        @Override
        public void onRefresh() {
            refreshes++;
        }

        @Override
        public void onUpdateEvents(List<BusEvent.UpdateType> types) {
        }

        @Override
        public void onSaveEvents(List<BusEvent.SaveType> types) {
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private BasePresenter<Screen> presenter() {
        AppComponent component = ((FrameApplication) app).getAppComponent();
        // The second argument is the component's getPreferences object, which the first test posts
        // RefreshEvents through.
        return new BasePresenter<>(component.getRepository(), component.getPreferences());
    }

    @Test
    public void theManifestsApplicationHandsOneRepositoryAndBusAndTheBusReachesAttachedViews() throws Exception {
        assertTrue(app instanceof MyApplication);
        AppComponent component = ((FrameApplication) app).getAppComponent();
        // Calling each getter twice must return the same object.
        assertSame(component.getRepository(), component.getRepository());
        assertSame(component.getPreferences(), component.getPreferences());

        BasePresenter<Screen> presenter = presenter();
        Screen screen = new Screen();
        // The presenter subscribes on the io scheduler: here at once, so that no wait is needed.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            presenter.attachView(screen);
            component.getPreferences().post(new RefreshEvent());
            // Delivery happens on the main looper, so it must be idled before counting.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, screen.refreshes);

            presenter.detachView();
            component.getPreferences().post(new RefreshEvent());
            shadowOf(Looper.getMainLooper()).idle();
            // After detachView the count stays at 1, because the presenter no longer passes events
            // on.
            assertEquals(1, screen.refreshes);
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    @Test
    public void resultCodesAnswerTrueFalseOrNullAndOnlyTheFirstExpiryOpensLogin() {
        BasePresenter<Screen> presenter = presenter();
        // Logged in beforehand, so the 401 below can be seen to log the user out.
        AppConfig.getInstance().setLoggedIn(true);
        // Code 0 gives true and 500 gives false, and neither opens a screen.
        assertTrue(presenter.handleResultCode(0));
        assertFalse(presenter.handleResultCode(500));
        assertNull(shadowOf(app).getNextStartedActivity());

        // An expired session (401) gives null and opens login marked isInvalid.
        assertNull(presenter.handleResultCode(401));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("jump.action.galrenex.pms.login", login.getAction());
        assertTrue(login.getBooleanExtra("isInvalid", false));
        assertFalse(AppConfig.getInstance().isLoggedIn());

        // A second expiry (406) also gives null but opens no second login screen.
        assertNull(presenter.handleResultCode(406));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A success clears the flag, so a later expiry opens login again.
        assertTrue(presenter.handleResultCode(0));
        assertNull(presenter.handleResultCode(401));
        assertEquals("jump.action.galrenex.pms.login", shadowOf(app).getNextStartedActivity().getAction());
    }

    private static HttpException httpError(String body) {
        return new HttpException(Response.error(400, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void errorMessagesPreferTheServersMsgThenTheFriendlyTextThenTheRawMessage() {
        BasePresenter<Screen> presenter = presenter();
        // Language 1 is English and language 2 is Chinese, as the friendly texts below show.
        AppConfig.getInstance().setLanguage(1);
        assertEquals("wrong password", presenter.getErrorMessage(httpError("{\"msg\":\"wrong password\"}")));
        String friendly = "The network went wrong, please try again later~";
        // A body with no msg field falls back to the friendly text, and so does a network
        // IOException.
        assertEquals(friendly, presenter.getErrorMessage(httpError("{\"code\":1}")));
        assertEquals(friendly, presenter.getErrorMessage(new IOException("Unable to resolve host")));
        AppConfig.getInstance().setLanguage(2);
        assertEquals("网络开小差，请稍候再试~", presenter.getErrorMessage(new IOException("timeout")));
        // An IOException with no message gives null.
        assertNull(presenter.getErrorMessage(new IOException()));
    }

    @Test
    public void theFirstLaunchTakesTheSystemLanguageAndLaterLaunchesTheSavedOne() {
        // At the default qualifiers the start-up has already run: language 1, not a first launch,
        // English locale.
        assertEquals(1, AppConfig.getInstance().getLanguage());
        assertFalse(AppConfig.getInstance().isFirstLaunch());
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());

        AppConfig.getInstance().setLanguage(2);
        // Running onCreate again acts as the next launch, which applies the saved language 2 and
        // the Chinese locale.
        app.onCreate();
        assertEquals("zh", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(2, AppConfig.getInstance().getLanguage());
    }

    @Test
    @Config(qualifiers = "zh")
    public void aChineseSystemStartsInChinese() {
        assertEquals(2, AppConfig.getInstance().getLanguage());
        assertEquals("取消", app.getString(com.galrenex.pms.prd.R.string.cancel));
    }
}
