/*
 * Drives the app through AppDriver to open a demand's attachments and checks what the file viewer
 * does with each one. The static openDemandFiles helper goes from sign-in to the demand detail
 * screen and returns the attachment list, so other test classes can start from the same screen.
 * One test follows a PDF from the click to the cached file and the URL of the loaded page. The
 * other starts the viewer directly with a path the server has no file for, then with a zip, and
 * checks the toast each one shows.
 */
package com.galrenex.system.pms.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.PmsCachePaths;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.demand.detail.DemandDetailActivity;
import com.galrenex.system.pms.util.TextFormatUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Opening a document attachment: the viewer downloads it from the stand-in into the office cache
 * and loads the asset page with the file's path; a failed download and a file type the app can't
 * show each say so.
 */
@RunWith(RobolectricTestRunner.class)
public class FileOpenWebActivityTest {
    /**
     * Each test gets its own driver, and tearDown closes it after each test.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /** Signs in and opens the demand "PLC-100 支持 Modbus TCP"; its attachments are the PDF, then a picture. */
    public static RecyclerView openDemandFiles(AppDriver driver) {
        driver.signIn("demo", "demo123");
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_demand_manage_group");
        driver.click("item_demand_parent");
        assertTrue(driver.foreground() instanceof DemandDetailActivity);
        assertTrue(driver.texts().containsAll(List.of("接口说明.pdf", "现场照片.png")));
        // The parent of the first attachment row is the list that holds every attachment row, and
        // callers index into it by position: 0 is the PDF and 1 is the picture.
        return (RecyclerView) driver.find("item_new_demand_file_parent").getParent();
    }

    @Test
    public void aDemandsPdfIsDownloadedAndShownInThePage() throws Exception {
        openDemandFiles(driver);
        driver.click("item_new_demand_file_parent");
        assertTrue(driver.foreground() instanceof FileOpenWebActivity);
        assertTrue(driver.texts().contains("File preview"));
        // The cached name keeps the attachment's own ".pdf" and gets a second one added, so the
        // file lands at files/eol/E1.pdf.pdf under the office cache folder.
        File file = new File(PmsCachePaths.OFFICE_DIR, "files/eol/E1.pdf.pdf");
        // ISO-8859-1 maps each byte to exactly one char, so the header check reads the raw bytes
        // unchanged.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        WebView page = (WebView) driver.find("web_activity_webview");
        // The viewer does not load the file itself. It loads the bundled index page and passes the
        // file's absolute path as the query string.
        assertEquals("file:///android_asset/index.html?" + file.getAbsolutePath(), shadowOf(page).getLastLoadedUrl());
        assertTrue(driver.texts().stream().noneMatch(text -> text.startsWith("Downloaded")));
    }

    @Test
    public void aFailedDownloadAndAnUnsupportedFileTypeEachSaySo() {
        driver.signIn("demo", "demo123");
        // Starts the viewer straight from the signed-in screen with a path the server has no file
        // for, without going through the demand screens.
        driver.foreground().startActivity(FileOpenWebActivity.createIntent(driver.foreground(),
                "/docconverter/doc/pdf/preview_by_origin_code/GONE", "gone.pdf"));
        driver.settle();
        assertTrue(driver.foreground() instanceof FileOpenWebActivity);
        assertTrue(driver.texts().contains("toast: Load failed"));
        // A null last URL means the page was never loaded after the failed download.
        assertNull(shadowOf((WebView) driver.find("web_activity_webview")).getLastLoadedUrl());

        // After openFile with a .zip name, the foreground is still a FileOpenWebActivity and the
        // unsupported-type toast is shown.
        TextFormatUtils.openFile(driver.foreground(), "notes.zip", "/files/notes.zip");
        driver.settle();
        assertTrue(driver.foreground() instanceof FileOpenWebActivity);
        assertTrue(driver.texts().contains("toast: This file type can't be previewed"));
    }
}
