/*
 * Robolectric tests of the my page. They check what sign-in saved and the cache size shown,
 * clearing the cache, switching the language to Chinese, and signing out, including what a
 * relaunch shows afterwards. openMyPage is shared with AboutTest, which passes the update dialog's
 * close id through afterAgree.
 */
package com.galrenex.system.pms.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cysator.riverchief.framework.util.PmsCachePaths;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.login.LoginActivity;
import com.galrenex.system.pms.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    /** Launches, agrees, clicks the extra steps (an update dialog), signs in as demo and opens the my page. */
    static AppDriver openMyPage(AppDriver driver, String... afterAgree) {
        driver.launch();
        driver.click("pms_sure_tpc_agree");
        // The extra ids are clicked in the given order after agreeing and before sign-in, for
        // dialogs that appear at launch.
        for (String id : afterAgree) {
            driver.click(id);
        }
        driver.type("login_username", "demo");
        driver.type("login_password", "demo123");
        driver.click("login_bt");
        driver.click("main_pager_name");
        // The calling test fails at once if tapping the name did not open MyActivity.
        assertTrue(driver.foreground() instanceof MyActivity);
        return driver;
    }

    @Test
    public void theMyPageShowsWhatSignInSavedAndClearsTheCache() throws Exception {
        // A 1536-byte file is written under the cache root before launch, so the page shows 1536 /
        // 1024 = 1.5KB.
        File cached = new File(PmsCachePaths.ROOT_DIR, "photo/p.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[1536]);
        AppDriver driver = openMyPage(new AppDriver());
        List<String> texts = driver.texts();
        // The whole text list is the failure message, so a failed assertion shows every text that
        // was found.
        assertTrue(texts.toString(), texts.containsAll(List.of("张伟", "产品部", "Product Manager", "English", "1.5KB")));

        driver.click("my_pager_clear_cache_group");
        assertTrue(driver.texts().contains("Clear the cache?"));
        // Confirming deletes the file, then the size reads 0B and a Done toast appears. A second
        // tap finds nothing to clear and only shows a toast.
        driver.click("yes");
        assertFalse(cached.exists());
        assertTrue(driver.texts().containsAll(List.of("0B", "toast: Done")));
        driver.click("my_pager_clear_cache_group");
        assertTrue(driver.texts().contains("toast: There is no cache to clear"));
        driver.close();
    }

    @Test
    public void choosingChineseReopensTheMyPageAndThenHomeInChinese() {
        AppDriver driver = openMyPage(new AppDriver());
        driver.click("my_pager_language_group");
        assertTrue(driver.texts().containsAll(List.of("Language", "Simplified Chinese", "English")));
        driver.click("item_popu_select_sheet_name"); // the first row: Simplified Chinese
        // AppConfig now holds language 2, and the my page stays in front, rebuilt with Chinese
        // labels.
        assertEquals(2, AppConfig.getInstance().getLanguage());
        assertTrue(driver.foreground() instanceof MyActivity);
        assertTrue(driver.texts().containsAll(List.of("我的", "简体中文", "产品经理", "退出登录")));

        driver.back();
        assertTrue(driver.foreground() instanceof MainActivity);
        // Home, reached by back, was started with the languageChanged extra and shows its labels
        // in Chinese.
        assertTrue(driver.foreground().getIntent().getBooleanExtra("languageChanged", false));
        assertTrue(driver.texts().contains("需求管理"));
        driver.close();
    }

    @Test
    public void signingOutOpensLoginAndARelaunchAsksToSignIn() {
        AppDriver driver = openMyPage(new AppDriver());
        driver.click("my_pager_loginout");
        // Answering no keeps the user signed in on the my page; only yes signs out.
        driver.click("no");
        assertTrue(driver.foreground() instanceof MyActivity);
        driver.click("my_pager_loginout");
        driver.click("yes");
        assertTrue(driver.foreground() instanceof LoginActivity);
        // Signing out clears the logged-in flag and sets the access token to an empty string.
        assertFalse(AppConfig.getInstance().isLoggedIn());
        assertEquals("", AppConfig.getInstance().getAccessToken());
        driver.close();

        // A new driver launches again, and with the stored signed-out state the app opens on the
        // login screen.
        driver = new AppDriver();
        driver.launch();
        assertTrue(driver.foreground() instanceof LoginActivity);
        driver.close();
    }
}
