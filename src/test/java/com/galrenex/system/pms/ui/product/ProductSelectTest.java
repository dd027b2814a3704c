/*
 * Exercises ProductSelectActivity as two filter screens open it: the notices filter and the OC
 * filter. Each test reaches a filter, taps its product row to open the picker, and taps line and
 * product rows with tapRow. Tapping a product closes the picker, the filter shows that product's
 * name, and submitting the filter opens results limited to it. The third test reopens the picker
 * to check that the earlier pick comes back checked, toggles a line to narrow and then widen the
 * product list, and searches for a word with no match. The fourth stops the server before the
 * picker loads.
 */
package com.galrenex.system.pms.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.information.InformationSearchResultAcitivty;
import com.galrenex.system.pms.ui.information.filter.InformationListFilterActivity;
import com.galrenex.system.pms.ui.ocmanage.OCSearchResultActivity;
import com.galrenex.system.pms.ui.ocmanage.filter.OCFilterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * The product picker, through the filters that open it, against the company server's stand-in:
 * lines, the chosen line's products, the search, the pick handed back to the filter and its
 * results; the preselected product, the empty view and the error answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductSelectTest {
    /**
     * Each test gets its own driver, which tearDown closes after the test.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /** Signs in and opens the notices' filter. */
    private void openInformationFilter() {
        // The home, main and step-four guides are marked as shown before sign-in so that no guide
        // overlay covers the views the clicks target; the OC test gets past its guides by tapping
        // their jump buttons instead.
        AppConfig.getInstance().setHomeGuideShown(true);
        SharePreferenceUtil.getInstance().setMainGuideShown(true);
        SharePreferenceUtil.getInstance().setStepFourGuideShown(true);
        driver.signIn("demo", "demo123");
        driver.click("main_pager_information_manage_group");
        driver.click("pms_native_title_bar_filter");
        assertTrue(driver.foreground() instanceof InformationListFilterActivity);
    }

    /** The picker's list (lines or products) shown now. */
    private RecyclerView list(String id) {
        // Whichever list is on screen, lines or products, is looked up by id name and cast to
        // RecyclerView.
        return (RecyclerView) driver.find(id);
    }

    /** Taps row index of the list, at a person's pace. */
    private void tapRow(String listId, int index) {
        // The main looper clock is moved 500 ms forward before the tap so that taps are spaced as
        // a person's would be. The row at that index must already be laid out, or
        // findViewHolderForAdapterPosition returns null and the chain throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        list(listId).findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.item_product_select_parent).performClick();
        driver.settle();
    }

    @Test
    public void theInformationFilterPicksAProductOfAnotherLineBySearchAndTheResultsAreThatProducts() {
        openInformationFilter();
        driver.click("infor_notifi_filter_product_group");
        assertTrue(driver.foreground() instanceof ProductSelectActivity);
        // The picker opens on its titles and on the line list with its two lines.
        assertTrue(driver.texts().containsAll(List.of("Choose Product", "Product line", "Product", "工业控制", "智能家居")));

        // Choosing the line at index 1 limits the products to that line's two, and neither product
        // of the other line stays on screen.
        tapRow("product_selsect_product_line_list", 1);
        List<String> texts = driver.texts();
        assertTrue(texts.containsAll(List.of("智能家居", "SH-Hub", "SH-Sensor")));
        assertFalse(texts.contains("PLC-100") || texts.contains("PLC-200"));
        // The lower-case word "sensor" still matches "SH-Sensor" and drops "SH-Hub", so the only
        // row left, at index 0, is the one tapped next.
        driver.type("product_selsect_search", "sensor");
        assertFalse(driver.texts().contains("SH-Hub"));
        tapRow("product_selsect_product_list", 0);

        // Picking a product closes the picker and hands the product's name back to the filter's
        // value field.
        assertTrue(driver.foreground() instanceof InformationListFilterActivity);
        assertEquals("SH-Sensor", ((TextView) driver.find("infor_notifi_filter_product_value")).getText().toString());
        // The results hold only that product's sample notice and end-of-life notice; the other
        // product's notices are checked to be absent.
        driver.click("infor_notifi_filter_bt_submit");
        assertTrue(driver.foreground() instanceof InformationSearchResultAcitivty);
        texts = driver.texts();
        assertTrue(texts.containsAll(List.of("SSN-2024-0003", "EOL-2024-002")));
        assertFalse(texts.contains("SSN-2024-0002") || texts.contains("SSN-2024-0001") || texts.contains("EOL-2024-001"));
    }

    @Test
    public void theOcFilterPicksAProductAndTheOcListIsThatProducts() {
        // Here the main and OC guides are dismissed with their jump buttons rather than with the
        // preference flags.
        driver.signIn("demo", "demo123");
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_ocgroup");
        driver.click("ocmanager_guide_step1_jump");
        driver.click("oc_manager_main_firlter_group");
        driver.click("oc_filter_product_group");
        assertTrue(driver.foreground() instanceof ProductSelectActivity);
        // The product button switches to the product list without choosing a line, so it lists the
        // products of every line. The first line has two products, so index 2 is the first product
        // of the second line, "SH-Hub".
        driver.click("product_selsect_product_bt");
        tapRow("product_selsect_product_list", 2);

        assertTrue(driver.foreground() instanceof OCFilterActivity);
        assertEquals("SH-Hub", ((TextView) driver.find("oc_filter_product_value")).getText().toString());
        driver.click("oc_filter_setting_bt_submit");
        assertTrue(driver.foreground() instanceof OCSearchResultActivity);
        // The OC results header counts the matches, here one OC for the picked product.
        assertTrue(driver.texts().containsAll(List.of("Found 1 OCs", "OC-HUB-TI-BGA")));
    }

    @Test
    public void thePickedProductComesBackCheckedALineTappedAgainListsEveryLinesProductsAndNoMatchShowsTheEmptyView() {
        openInformationFilter();
        driver.click("infor_notifi_filter_product_group");
        // The first pick is index 1 of the full four-product list, so reopening the picker must
        // show only that row checked.
        driver.click("product_selsect_product_bt");
        tapRow("product_selsect_product_list", 1);
        driver.click("infor_notifi_filter_product_group");
        driver.click("product_selsect_product_bt");
        RecyclerView products = list("product_selsect_product_list");
        assertEquals(4, products.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            CheckBox box = products.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_product_select_line_tv);
            // The box's text is the assertion message, so a failure names the product whose check
            // state is wrong.
            assertEquals(box.getText().toString(), i == 1, box.isChecked());
        }

        driver.click("product_selsect_line");
        tapRow("product_selsect_product_line_list", 0);
        assertEquals(2, list("product_selsect_product_list").getAdapter().getItemCount());
        driver.click("product_selsect_line");
        tapRow("product_selsect_product_line_list", 0);
        assertEquals(4, list("product_selsect_product_list").getAdapter().getItemCount());

        // A search with no match shows the empty view with its "No related content" text.
        driver.type("product_selsect_search", "nothing like it");
        assertTrue(driver.find("product_selsect_product_line_list_empt").isShown());
        assertTrue(driver.texts().contains("No related content"));
    }

    @Test
    public void withTheServerGoneThePickerShowsThePresentersMessageAndTheEmptyView() {
        openInformationFilter();
        // Stopping the server before the picker opens makes its first load fail, which shows the
        // network error toast and leaves the empty view VISIBLE.
        driver.server.stop();
        driver.click("infor_notifi_filter_product_group");
        assertTrue(driver.foreground() instanceof ProductSelectActivity);
        assertTrue(driver.texts().contains("toast: The network went wrong, please try again later~"));
        assertEquals(View.VISIBLE, driver.find("product_selsect_product_line_list_empt").getVisibility());
    }
}
