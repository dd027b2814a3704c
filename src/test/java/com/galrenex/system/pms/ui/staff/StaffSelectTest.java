/*
 * Opens StaffSelectActivity from the OC filter's product manager row and checks the address book
 * list, a search that narrows it, and the picked person handed back to the filter. The second test
 * searches for a text holding '&' and expects the person that "li" matches to be absent, which
 * shows that the text is sent as one value.
 */
package com.galrenex.system.pms.ui.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.ocmanage.filter.OCFilterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The staff picker as the OC filter opens it for the product manager, against the company server's
 * stand-in: the address book, a search, one person picked and shown in the filter.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffSelectTest {
    /**
     * Each test gets its own driver, which tearDown closes after the test.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /**
     * The main and OC guides are skipped with their jump buttons on the way to the OC filter's
     * product manager row.
     */
    private void openTheOcFiltersProductManagerPicker() {
        driver.signIn("demo", "demo123");
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_ocgroup");
        driver.click("ocmanager_guide_step1_jump");
        driver.click("oc_manager_main_firlter_group");
        driver.click("oc_filter_product_manager_group");
    }

    @Test
    public void theOcFiltersProductManagerIsPickedFromTheAddressBookBySearch() {
        openTheOcFiltersProductManagerPicker();
        assertTrue(driver.foreground() instanceof StaffSelectActivity);
        assertTrue(driver.texts().containsAll(Arrays.asList("Choose the product manager", "陈静", "P4 | 市场部", "李娜", "王强")));

        // "li" keeps one person and drops another. Tapping the remaining row and then the
        // single-choice button returns to the filter with that name in its product manager value.
        driver.type("staff_select_search", "li");
        driver.search("staff_select_search");
        assertTrue(driver.texts().contains("李娜"));
        assertFalse(driver.texts().contains("陈静"));
        driver.click("item_address_employee_parent");
        driver.click("staff_select_single_bt");

        assertTrue(driver.foreground() instanceof OCFilterActivity);
        assertEquals("李娜", ((TextView) driver.find("oc_filter_product_manager_value")).getText().toString());
    }

    @Test
    public void aSearchHoldingAnAmpersandIsSentWhole() {
        openTheOcFiltersProductManagerPicker();
        // If the text were split at the ampersand, its first part "li" would match the same person
        // as in the first test; the person's absence shows that "li&zhang" is searched whole.
        driver.type("staff_select_search", "li&zhang");
        driver.search("staff_select_search");
        assertFalse(driver.texts().contains("李娜"));
    }
}
