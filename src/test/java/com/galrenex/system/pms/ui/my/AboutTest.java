/*
 * Robolectric tests of the About screen reached from the my page. One checks the version text, the
 * two agreement pages loaded in CommonWebActivity, and the website handed outside the app as an
 * ACTION_VIEW intent. The other publishes a newer version on the driver's server, downloads it
 * from About, and checks the apk file, the saved base name and the install intent. Each test
 * creates and closes its own driver.
 */
package com.galrenex.system.pms.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cysator.riverchief.framework.util.PmsCachePaths;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.my.about.AboutActivity;
import com.galrenex.system.pms.ui.web.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Returns the newest intent the driver saw leave the app; it throws if none has.
     */
    private static Intent lastOutside(AppDriver driver) {
        return driver.outside.get(driver.outside.size() - 1);
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreementsAndTheSite() {
        AppDriver driver = MyPageTest.openMyPage(new AppDriver());
        driver.click("my_pager_about_us_group");
        assertTrue(driver.foreground() instanceof AboutActivity);
        // 1.0.0 is the installed version, and with no newer one published the update prompt is
        // absent.
        assertTrue(driver.texts().containsAll(List.of("About us", "1.0.0")));
        assertFalse(driver.texts().contains("A new version is available, tap to update"));

        driver.click("setting_privacy_agreement");
        assertTrue(driver.foreground() instanceof CommonWebActivity);
        assertTrue(driver.texts().contains("Privacy Policy"));
        WebView web = (WebView) driver.find("activity_common_web_web");
        // Robolectric's WebView shadow records the last URL loaded, which shows which agreement
        // page and which language the screen asked for.
        assertEquals("https://portal.example/pms-h5/PrivacyPolicy/en", shadowOf(web).getLastLoadedUrl());
        driver.click("pms_native_title_bar_back");
        driver.click("setting_service_agreement");
        web = (WebView) driver.find("activity_common_web_web");
        assertEquals("https://portal.example/pms-h5/ServiceAgreement/en", shadowOf(web).getLastLoadedUrl());
        // Both the title bar's back button and the system back return to About.
        driver.back();

        driver.click("setting_officical_website");
        assertTrue(driver.foreground() instanceof AboutActivity);
        // The website opens outside the app: the last outside intent is ACTION_VIEW with the site
        // address as its data, while About stays in front.
        assertEquals(Intent.ACTION_VIEW, lastOutside(driver).getAction());
        assertEquals("https://portal.example", lastOutside(driver).getDataString());
        driver.close();
    }

    /**
     * Its own sandbox (any extra instrumented package gives one): PmsCachePaths keeps the cache
     * folder of the first test that reads it, and the installer is handed files of this test's.
     */
    @Test
    @Config(instrumentedPackages = "com.galrenex.system.pms.ui.my.about")
    public void anUpdateTheServerOffersIsDownloadedFromAboutAndHandedToTheInstaller() {
        AppDriver driver = new AppDriver();
        // Once 1.0.1 is published, an update dialog appears at launch, which is why openMyPage
        // first clicks its close button.
        driver.server.publishVersion("1.0.1", 1);
        MyPageTest.openMyPage(driver, "dialog_updated_close");
        driver.click("my_pager_about_us_group");
        // Tapping the update entry shows the offered version in the dialog.
        driver.click("about_app_update");
        assertTrue(driver.texts().containsAll(List.of("V1.0.1", "PMS 1.0.1")));

        driver.click("dialog_updated_bt");
        // The download is saved in PmsCachePaths.APK_DIR as PMS followed by the version and .apk.
        // AppConfig keeps the name without the extension.
        File apk = new File(PmsCachePaths.APK_DIR, "PMS1.0.1.apk");
        assertTrue(apk.exists());
        assertEquals("PMS1.0.1", AppConfig.getInstance().getSavedApkBaseName());
        // The installer intent carries the Android package-archive MIME type, and its data points
        // at the downloaded file.
        assertEquals("application/vnd.android.package-archive", lastOutside(driver).getType());
        assertTrue(lastOutside(driver).getDataString().endsWith("/PMS1.0.1.apk"));
        driver.close();
    }
}
