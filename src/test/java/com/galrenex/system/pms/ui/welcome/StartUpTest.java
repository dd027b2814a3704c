/*
 * Runs the app's start-up flow end to end through AppDriver. launch starts the app the way the
 * manifest does, and leave closes it so that the next launch counts as a relaunch. driver.server
 * sets what the server answers: a published version, revoked tokens, or no answer at all once
 * stopped. AppConfig holds the state kept across launches within a test, and the assertions read
 * it for privacy consent, analytics, sign-in and the home guide.
 */
package com.galrenex.system.pms.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.util.PmsCachePaths;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.login.LoginActivity;
import com.galrenex.system.pms.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/**
 * The start-up jobs, through the app as the manifest starts it, against the company server's
 * stand-in: privacy, version check, sign-in, relaunch, expired sign-in and the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * Each test gets a new driver, and tearDown closes it after each test.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    private void signIn() {
        driver.signIn("demo", "demo123");
    }

    @Test
    public void theFirstLaunchAsksForPrivacyConsentAndAgreeingGoesOnToLogin() {
        driver.launch();
        assertTrue(driver.foreground() instanceof WelcomeActivity);
        assertTrue(driver.texts().contains("Privacy policy"));
        driver.click("pms_sure_tpc_agree");
        assertTrue(AppConfig.getInstance().isPrivacyAgreed());
        assertTrue(AppConfig.getInstance().isAnalyticsEnabled());
        assertTrue(driver.foreground() instanceof LoginActivity);
    }

    @Test
    public void refusingPrivacyLeavesTheApp() {
        driver.launch();
        driver.click("pms_sure_tpc_disagree");
        // A null foreground means no activity is left, so refusing closes the app instead of going
        // on to login.
        assertNull(driver.foreground());
        assertFalse(AppConfig.getInstance().isPrivacyAgreed());
    }

    @Test
    @Config(instrumentedPackages = "com.galrenex.system.pms.ui.welcome") // its own sandbox: PmsCachePaths keeps the first app's cache folder
    public void anOfferedUpdateCanBeSkippedAndAForcedOneDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // With 1 the dialog's close button lets the user skip the update. The 3.0.0 case below
        // passes 2, and there the close button is hidden.
        driver.server.publishVersion("2.0.0", 1);
        driver.launch();
        driver.click("pms_sure_tpc_agree");
        // The update dialog shows the published version with a V in front of it.
        assertTrue(driver.texts().contains("V2.0.0"));
        driver.click("dialog_updated_close");
        assertTrue(driver.foreground() instanceof LoginActivity);

        // Leaving lets the next launch run the start-up checks again with the newer version
        // published. Consent is already stored, so no agree click is needed this time.
        driver.leave();
        driver.server.publishVersion("3.0.0", 2);
        driver.launch();
        // The close button is found through the update button's root view, so the visibility check
        // is made on that same dialog.
        assertFalse(driver.find("dialog_updated_bt").getRootView().findViewById(com.galrenex.pms.prd.R.id.dialog_updated_close).isShown());
        driver.click("dialog_updated_bt");
        // The downloaded APK is saved in the APK cache folder, named PMS plus the version name
        // plus .apk.
        File apk = new File(PmsCachePaths.APK_DIR, "PMS3.0.0.apk");
        // The file's bytes are compared, as Base64, with the exact content the download is
        // expected to hold.
        assertEquals("UEsDBHN0YW5kLWluIGFwaw==", java.util.Base64.getEncoder().encodeToString(Files.readAllBytes(apk.toPath())));
        // The last intent sent outside the app is the installer request.
        Intent install = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aFailedVersionCheckOffersRetryOrExit() {
        // Storing consent beforehand skips the privacy dialog, so launch goes straight to the
        // version check, which fails because the server is stopped.
        AppConfig.getInstance().setPrivacyAgreed(true);
        driver.server.stop();
        driver.launch();
        assertTrue(driver.texts().contains("Checking for a new version failed"));
        // Choosing "no" exits the app, which leaves no foreground activity.
        driver.click("no");
        assertNull(driver.foreground());
    }

    @Test
    public void signInNeedsBothFieldsAndTheRightPasswordThenLandsHomeWithTheUsersNameAndUnreadCount() {
        driver.launch();
        driver.click("pms_sure_tpc_agree");
        driver.type("login_username", "demo");
        // With only the user name filled in, the click just raises the missing-password toast.
        driver.click("login_bt");
        assertTrue(driver.texts().contains("toast: Please enter your password"));
        driver.type("login_password", "wrong");
        driver.click("login_bt");
        assertTrue(driver.texts().contains("toast: Wrong account or password"));

        driver.type("login_password", "demo123");
        driver.click("login_bt");
        assertTrue(driver.foreground() instanceof MainActivity);
        assertTrue(AppConfig.getInstance().isLoggedIn());
        assertTrue(driver.texts().contains("张伟"));
        // The badge shows the demo user's unread count as text.
        assertEquals("2", ((android.widget.TextView) driver.find("main_pager_message_unread")).getText().toString());
    }

    @Test
    public void theUnreadCountIsFetchedAgainOnResume() {
        signIn();
        JSONObject readAll = new JSONObject();
        // Marks every message as read up to now by sending the current time as createTime through
        // the app's own repository. toBlocking().single() waits for the reply before the activity
        // is resumed.
        readAll.put("createTime", System.currentTimeMillis());
        ((FrameApplication) RuntimeEnvironment.getApplication()).getAppComponent().getRepository()
                .changeMessageStateTime(readAll).toBlocking().single();
        // The activity is already resumed, so onResume is called directly. settle then lets the
        // refetch finish before the badge is checked.
        new Instrumentation().callActivityOnResume(driver.foreground());
        driver.settle();
        // With nothing unread, the badge is hidden as GONE rather than shown as 0.
        assertEquals(View.GONE, driver.foreground().findViewById(com.galrenex.pms.prd.R.id.main_pager_message_unread).getVisibility());
    }

    @Test
    public void aSecondLaunchGoesStraightHomeAndSoDoesSkip() {
        signIn();
        driver.leave();
        driver.launch();
        assertTrue(driver.foreground() instanceof MainActivity);

        driver.leave();
        // Relaunches with a newer version published and checks that welcom_jump_over still lands
        // on MainActivity.
        driver.server.publishVersion("2.0.0", 1);
        driver.launch();
        driver.click("welcom_jump_over");
        assertTrue(driver.foreground() instanceof MainActivity);
    }

    @Test
    public void aTokenTheServerNoLongerKnowsBringsTheLoginScreenBackOnceWithTheExpiredMessage() {
        signIn();
        driver.leave();
        // Revoking makes the token saved by signIn unknown to the server before the next launch
        // uses it.
        driver.server.revokeTokens();
        driver.launch();
        assertTrue(driver.foreground() instanceof LoginActivity);
        assertTrue(driver.texts().contains("toast: Your sign-in has expired, please sign in again"));
        // The login screen that comes back carries isInvalid set to true in its intent.
        assertTrue(driver.foreground().getIntent().getBooleanExtra("isInvalid", false));
        assertFalse(AppConfig.getInstance().isLoggedIn());
    }

    @Test
    public void theHomeGuideRunsItsFourStepsOnceAndTheCardsOpenTheirModules() {
        signIn();
        // The guide view is kept from before the clicks, so isShown can be checked on that same
        // view after the last step.
        View guide = driver.find("main_pager_guide_step1_parent");
        driver.click("main_pager_guide_step1_next");
        driver.click("main_pager_guide_step2_next");
        driver.click("main_pager_guide_step3_next");
        driver.click("main_pager_guide_step4_next");
        assertFalse(guide.isShown());
        // This stored flag is checked again at the end of the test, where the relaunched home
        // screen must not show the guide.
        assertTrue(AppConfig.getInstance().isHomeGuideShown());

        driver.click("main_pager_information_manage_group");
        assertTrue(driver.foreground() instanceof com.galrenex.system.pms.ui.information.InforNotifiMainActivity);
        // back returns to the home screen before the next card is tried.
        driver.back();
        driver.click("main_pager_message_group");
        assertTrue(driver.foreground() instanceof com.galrenex.system.pms.ui.message.MessageMainActivity);
        driver.back();
        driver.click("main_pager_demand_manage_group");
        assertTrue(driver.foreground() instanceof com.galrenex.system.pms.ui.demand.DemandManagerMainActivity);
        driver.back();
        driver.click("main_pager_ocgroup");
        assertTrue(driver.foreground() instanceof com.galrenex.system.pms.ui.ocmanage.OCManagerMainActivity);
        driver.back();

        // The add button opens a selection sheet. Picking its first row opens NewDemandActivity
        // with requirmentTypeId set to DT1.
        driver.click("main_pager_add");
        assertTrue(driver.texts().contains("Feature request"));
        driver.click("item_pms_select_sheet_parent");
        assertTrue(driver.foreground() instanceof com.galrenex.system.pms.ui.demand.creat.NewDemandActivity);
        assertEquals("DT1", driver.foreground().getIntent().getStringExtra("requirmentTypeId"));

        driver.leave();
        driver.launch();
        // After the relaunch, the guide's first step is looked up through the root of a home view
        // and must not be shown.
        assertFalse(driver.find("main_pager_name").getRootView().findViewById(com.galrenex.pms.prd.R.id.main_pager_guide_step1_parent).isShown());
    }
}
