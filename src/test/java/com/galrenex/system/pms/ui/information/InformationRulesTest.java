/*
 * Robolectric tests that drive the notice screens through AppDriver and check the rules under
 * them. The sample list loads fifteen rows, and a second page adds one more and shows the No More
 * Data footer. A failed page can be asked for again, and a refresh starts over at page one. The
 * filter tests pick dates and a product, submit, then read every shown text to see which notices
 * remain. Each test opens the screens with the helpers from InformationNoticesTest, runs on a
 * 1200dp-high screen, and closes its driver in tearDown.
 */
package com.galrenex.system.pms.ui.information;

import static com.galrenex.system.pms.ui.information.InformationNoticesTest.clickRow;
import static com.galrenex.system.pms.ui.information.InformationNoticesTest.list;
import static com.galrenex.system.pms.ui.information.InformationNoticesTest.openNotices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.AppDriver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the notice jobs rest on: paging, the filter's dates and reset, and reloading when only
 * the product changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class InformationRulesTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver, which
     * tearDown closes.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /**
     * Adds the text of every shown, non-empty TextView under view to into, depth first in child
     * order, and returns that same list. A view counts as hidden when isShown is false, which
     * happens if it or any ancestor is not visible. So a footer that is laid out but hidden adds
     * nothing.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        // The instanceof test is part of the loop condition, so a view that is not a ViewGroup
        // runs zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /**
     * Reads the current text of the view the driver finds by that id name; the cast fails if that
     * view is not a TextView.
     */
    private String shown(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void theSampleListLoadsFifteenAPageMarksTheLastPageAndARefreshStartsAgain() {
        openNotices(driver, true);
        RecyclerView samples = list(driver, "infor_notifi_mainr_viewpager", 0);
        // The list sits two levels inside the SmartRefreshLayout that pages it, so the grandparent
        // is the layout whose footer shows the end-of-data text.
        View page = (View) samples.getParent().getParent();
        // On the first page there are fifteen rows, and the footer has not reached its last-page
        // state.
        assertEquals(15, samples.getAdapter().getItemCount());
        assertFalse(texts(page, new ArrayList<>()).contains("No More Data"));

        ((SmartRefreshLayout) page).autoLoadMore();
        driver.settle();
        // The second page appends a single row (15 + 1 = 16), and the footer now reports that
        // there is no more data.
        assertEquals(16, samples.getAdapter().getItemCount());
        assertTrue(texts(page, new ArrayList<>()).contains("No More Data"));

        ((SmartRefreshLayout) page).autoRefresh();
        driver.settle();
        // A refresh replaces the list with page one again, so the count drops back to 15 instead
        // of growing.
        assertEquals(15, samples.getAdapter().getItemCount());
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() {
        openNotices(driver, true);
        RecyclerView samples = list(driver, "infor_notifi_mainr_viewpager", 0);
        SmartRefreshLayout page = (SmartRefreshLayout) samples.getParent().getParent();
        // The next request to this path fails, so the load-more just below gets an error.
        driver.server.failNext("/product/v1/sampleSendingNotice/listForApp");
        page.autoLoadMore();
        driver.settle();
        // Nothing was appended, and the count stays at 15.
        assertEquals(15, samples.getAdapter().getItemCount());

        // The second load-more appends the one row of page two, which shows that the failed
        // attempt did not move the paging on.
        page.autoLoadMore();
        driver.settle();
        assertEquals(16, samples.getAdapter().getItemCount());
    }

    @Test
    public void theFilterKeepsTheStartNoLaterThanTheEndAndTheResultsKeepToThoseDays() {
        openNotices(driver, true);
        driver.click("pms_native_title_bar_filter");
        driver.pickDate("infor_notifi_filter_start_time_group", 2024, 7, 1);
        assertEquals("2024-07-01", shown("infor_notifi_filter_start_time_value"));
        // The end date 2024-06-30 is before the chosen start date 2024-07-01, so it is rejected
        // with a toast and the end value stays unset.
        driver.pickDate("infor_notifi_filter_end_time_group", 2024, 6, 30);
        assertTrue(driver.texts().contains("toast: The end date can't be earlier than the start date"));
        assertEquals("Please choose", shown("infor_notifi_filter_end_time_value"));
        driver.pickDate("infor_notifi_filter_end_time_group", 2024, 7, 31);
        assertEquals("2024-07-31", shown("infor_notifi_filter_end_time_value"));

        // Submitting the range 2024-07-01 to 2024-07-31 keeps the SH-Sensor notice dated
        // 2024-07-18 and drops SH-Hub and EOL-2024-001.
        driver.click("infor_notifi_filter_bt_submit");
        List<String> results = driver.texts();
        assertTrue(results.containsAll(List.of("SH-Sensor", "2024-07-18", "No data")));
        assertFalse(results.contains("SH-Hub") || results.contains("EOL-2024-001"));
    }

    @Test
    public void resetEmptiesEveryFilterSoTheResultsShowEveryNotice() {
        openNotices(driver, true);
        driver.click("pms_native_title_bar_filter");
        driver.click("infor_notifi_filter_product_line_group");
        // Picks the first product line in the multiple-choice sheet and confirms it, so two
        // filters are set before the reset.
        clickRow(driver, (RecyclerView) driver.find("pms_multiple_choice_list"), 0, R.id.item_pms_grid_multiple_choice_parent);
        driver.click("pms_multiple_choice_sure");
        driver.pickDate("infor_notifi_filter_start_time_group", 2024, 7, 1);

        // Reset puts both the product line and the start date back to Please choose.
        driver.click("infor_notifi_filter_bt_reset");
        assertEquals("Please choose", shown("infor_notifi_filter_product_line_value"));
        assertEquals("Please choose", shown("infor_notifi_filter_start_time_value"));
        driver.click("infor_notifi_filter_bt_submit");
        List<String> results = driver.texts();
        // With every filter empty, all five notices appear in the results.
        assertTrue(results.containsAll(List.of("SH-Sensor", "SH-Hub", "PLC-100", "EOL-2024-001", "EOL-2024-002")));
        // Robolectric's drawable shadow records the resource the icon was built from, so the test
        // can assert that it is R.mipmap.filter after the reset.
        assertEquals(R.mipmap.filter,
                shadowOf(((android.widget.ImageView) driver.find("search_top_bar_filter")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void choosingOnlyAnotherProductReloadsTheResults() {
        openNotices(driver, true);
        // Starts the search result screen from the current foreground activity with every filter
        // argument empty, so both SH-Hub and PLC-100 are listed.
        InformationSearchResultAcitivty.Companion.start(driver.foreground(), false, "", "", "", "", "", "", "", "");
        driver.settle();
        assertTrue(driver.texts().containsAll(List.of("SH-Hub", "PLC-100")));

        driver.click("search_top_bar_filter");
        driver.click("infor_notifi_filter_product_group");
        // Types into the product picker's search box and taps the matching row, which fills the
        // product field.
        driver.type("product_selsect_search", "SH-Sensor");
        driver.click("item_product_select_parent");
        assertEquals("SH-Sensor", shown("infor_notifi_filter_product_value"));

        driver.click("infor_notifi_filter_bt_submit");
        // Submitting with only the product changed keeps the same result screen in front and
        // reloads it.
        assertTrue(driver.foreground() instanceof InformationSearchResultAcitivty);
        List<String> results = driver.texts();
        assertTrue(results.containsAll(List.of("SH-Sensor", "EOL-2024-002")));
        // Only the SH-Sensor notices remain; the rows for the other products are gone.
        assertFalse(results.contains("SH-Hub") || results.contains("PLC-100") || results.contains("EOL-2024-001"));
    }
}
