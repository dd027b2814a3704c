/*
 * Runs the demand search and checks its results screen. searchDemands signs in, opens the demand
 * screen's search, types the keyword and taps search_top_cancel, which lands on
 * DemandSearchResultActivity. The tests compare the tab labels with their counts, and compare the
 * demand titles in on-screen order through titles(). The first test switches the sort and checks
 * that the keyword is kept in the history. The second picks a product through
 * FilterSettingActivity and the product picker, then adds status and type choices that together
 * match nothing.
 */
package com.galrenex.system.pms.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.filterSettingActivity.FilterSettingActivity;
import com.galrenex.system.pms.ui.product.ProductSelectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The demand search results, reached from the search screen's demand search, against the company
 * server's stand-in: the permission tabs with their counts, sort, the search history, and the
 * filters handed back from the filter screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DemandSearchResultTest {
    /**
     * These are the demand titles exactly as the lists show them, so they can be compared whole in
     * the List.of equality checks.
     */
    private static final String PLC_100 = "PLC-100 支持 Modbus TCP";
    private static final String PLC_200 = "PLC-200 文档补充";
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /**
     * Every shown text is trimmed so that comparisons ignore whitespace around a view's text.
     */
    private List<String> texts() {
        return driver.texts().stream().map(String::trim).collect(Collectors.toList());
    }

    /** The demand titles the tabs show, first tab first. */
    private List<String> titles() {
        // Only texts that are demand titles are kept: those starting with "PLC-", plus the one
        // sensor demand's title. The order follows driver.texts(), so the tabs' lists come one
        // after another.
        return texts().stream().filter(text -> text.startsWith("PLC-") || text.equals("传感器低温漂移问题")).collect(Collectors.toList());
    }

    /**
     * The list scrolls to the position and settles so that the row's view exists, then waits 500
     * ms on the main looper before the tap. findViewByPosition returns null for a row that isn't
     * laid out, which would make the chain throw.
     */
    private void clickRow(String listId, int position, int childId) {
        RecyclerView list = (RecyclerView) driver.find(listId);
        list.scrollToPosition(position);
        driver.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        list.getLayoutManager().findViewByPosition(position).findViewById(childId).performClick();
        driver.settle();
    }

    /** Taps a row of the product picker's lists, at a person's pace. */
    private void tapRow(String listId, int index) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((RecyclerView) driver.find(listId)).findViewHolderForAdapterPosition(index).itemView
                .findViewById(R.id.item_product_select_parent).performClick();
        driver.settle();
    }

    /**
     * The main guide is dismissed through its jump button before the demand tab is tapped.
     */
    private void searchDemands(String keyword) {
        driver.signIn("demo", "demo123");
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_demand_manage_group");
        driver.click("pms_native_title_bar_search");
        driver.type("search_top_search", keyword);
        driver.click("search_top_cancel");
    }

    @Test
    public void theDemandSearchFindsByNameSortsByUpdateAndKeepsTheKeywordInTheHistory() {
        searchDemands("PLC");
        assertTrue(driver.foreground() instanceof DemandSearchResultActivity);
        // For "PLC" the tabs read 1, 2 and 0, so titles() yields 1 + 2 + 0 = 3 titles: the
        // initiated PLC-100, then the responsible PLC-100 and PLC-200.
        assertTrue(texts().containsAll(List.of("Initiated (1)", "Responsible (2)", "Drafts (0)")));
        assertEquals(List.of(PLC_100, PLC_100, PLC_200), titles());

        // Choosing the sort sheet's row 1, "Recently updated", reorders the responsible tab to
        // PLC-200 before PLC-100, while the initiated tab keeps its single title first.
        driver.click("search_top_bar_sort");
        assertTrue(texts().containsAll(List.of("Recently created", "Recently updated")));
        clickRow("pms_select_top_sheet_list", 1, R.id.item_pms_select_sheet_parent);
        assertEquals(List.of(PLC_100, PLC_200, PLC_100), titles());

        // Going back out of the results and the search screen, then opening the search again,
        // shows "PLC" among the saved history words.
        driver.click("search_search_back");
        driver.back();
        driver.click("pms_native_title_bar_search");
        assertTrue(driver.foreground() instanceof SearchActivity);
        assertTrue(texts().contains("PLC"));
    }

    @Test
    public void filtersHandedBackReloadTheListsEvenForTheProductAloneAndNoMatchLeavesEveryTabAtZero() {
        searchDemands("PLC");
        driver.click("search_top_bar_filter");
        assertTrue(driver.foreground() instanceof FilterSettingActivity);
        driver.click("filter_setting_product_group");
        assertTrue(driver.foreground() instanceof ProductSelectActivity);
        tapRow("product_selsect_product_line_list", 0);
        tapRow("product_selsect_product_list", 1);
        assertTrue(driver.foreground() instanceof FilterSettingActivity);
        assertTrue(texts().contains("PLC-200"));
        driver.click("filter_setting_bt_submit");
        assertTrue(driver.foreground() instanceof DemandSearchResultActivity);
        assertTrue(texts().containsAll(List.of("Initiated (0)", "Responsible (1)")));
        assertEquals(List.of(PLC_200), titles());

        // Status row 2 and type row 1, added on top of the product, match no demand, so every tab
        // reads 0 and titles() is empty.
        driver.click("search_top_bar_filter");
        driver.click("filter_setting_demand_status_group");
        clickRow("pms_multiple_choice_list", 2, R.id.item_pms_multiple_choice_checkbox);
        driver.click("pms_multiple_choice_sure");
        driver.click("filter_setting_demand_type_group");
        clickRow("pms_multiple_choice_list", 1, R.id.item_pms_multiple_choice_checkbox);
        driver.click("pms_multiple_choice_sure");
        driver.click("filter_setting_bt_submit");
        assertTrue(texts().containsAll(List.of("Initiated (0)", "Responsible (0)", "Drafts (0)")));
        assertEquals(List.of(), titles());
    }
}
