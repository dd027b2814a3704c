/*
 * Exercises the demand filter screen through AppDriver. openFilter signs in and opens
 * FilterSettingActivity from the demand home. pick opens one multiple-choice popup, ticks rows by
 * position and confirms. Tests then check the counts and values shown on the filter screen, and
 * the tab counts and rows of DemandSearchResultActivity after submit. pick is static and takes the
 * driver so other tests in the package can call it. Each test has its own driver, closed in
 * tearDown.
 */
package com.galrenex.system.pms.ui.filterSettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.search.DemandSearchResultActivity;
import com.galrenex.system.pms.ui.staff.StaffSelectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The demand filter from the demand home's filter icon, against the company server's stand-in:
 * statuses and types picked in their popups, their counts, and the search results it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterSettingTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /** Opens the filter row's popup, ticks the rows at these positions and confirms. */
    static void pick(AppDriver driver, String rowId, int... positions) {
        driver.click(rowId);
        for (int position : positions) {
            // The list is looked up again on each pass, so every tick acts on the popup list
            // currently shown.
            RecyclerView list = (RecyclerView) driver.find("pms_multiple_choice_list");
            list.scrollToPosition(position);
            driver.settle();
            // Advances the main looper's clock by 500 ms so posted and delayed work from the
            // scroll runs. Otherwise findViewByPosition can return null and the next line would
            // throw.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Positions are adapter positions in the popup. For example, positions 0 and 1 give a
            // selected count of "2".
            list.getLayoutManager().findViewByPosition(position).findViewById(R.id.item_pms_multiple_choice_checkbox).performClick();
            driver.settle();
        }
        driver.click("pms_multiple_choice_sure");
    }

    private void openFilter() {
        driver.signIn("demo", "demo123");
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_demand_manage_group");
        driver.click("pms_native_title_bar_filter");
    }

    private List<String> texts() {
        // Trims every text so that list entries padded with whitespace still compare equal to the
        // expected labels.
        return driver.texts().stream().map(String::trim).collect(Collectors.toList());
    }

    private String shown(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void theFilterPicksStatusesAndTypesWithTheirCountsAndOpensTheMatchingDemands() {
        openFilter();
        assertTrue(driver.foreground() instanceof FilterSettingActivity);
        assertTrue(driver.texts().containsAll(List.of("Demand status", "Demand type", "Priority", "Product line", "Creator")));

        pick(driver, "filter_setting_demand_status_group", 0, 1);
        assertEquals("2", ((TextView) driver.find("filter_setting_demand_status_select_number")).getText().toString());
        pick(driver, "filter_setting_demand_type_group", 0);
        assertEquals("1", ((TextView) driver.find("filter_setting_demand_type_select_number")).getText().toString());
        // When types are chosen, the type's value text becomes INVISIBLE and the count is shown in
        // its place.
        assertEquals(View.INVISIBLE, driver.foreground().findViewById(R.id.filter_setting_demand_type_value).getVisibility());

        driver.click("filter_setting_bt_submit");
        assertTrue(driver.foreground() instanceof DemandSearchResultActivity);
        List<String> texts = texts();
        // Two statuses plus one type leave one demand under each tab. Of the four demands listed,
        // only the two named here remain.
        assertTrue(texts.containsAll(List.of("Initiated (1)", "Responsible (1)", "Drafts (1)", "PLC-100 支持 Modbus TCP", "网关增加离线缓存")));
        assertFalse(texts.contains("传感器低温漂移问题"));
        assertFalse(texts.contains("PLC-200 文档补充"));
    }

    @Test
    public void theCreatorComesFromTheStaffPickerAndResetClearsEveryChoice() {
        openFilter();
        pick(driver, "filter_setting_demand_status_group", 0);
        // The creator is picked in StaffSelectActivity. The search narrows that list, and the
        // single-choice confirm writes the chosen name into the founder value.
        driver.click("filter_setting_founder_group");
        assertTrue(driver.foreground() instanceof StaffSelectActivity);
        driver.type("staff_select_search", "li");
        driver.search("staff_select_search");
        driver.click("item_address_employee_parent");
        driver.click("staff_select_single_bt");
        assertTrue(driver.foreground() instanceof FilterSettingActivity);
        assertEquals("李娜", shown("filter_setting_founder_value"));
        driver.click("filter_setting_bt_submit");
        List<String> texts = texts();
        // The first status combined with that creator leaves only one responsible demand.
        assertTrue(texts.containsAll(List.of("Initiated (0)", "Responsible (1)", "Drafts (0)", "传感器低温漂移问题")));
        assertFalse(texts.contains("PLC-100 支持 Modbus TCP"));

        // The results screen's filter icon returns to the filter with the earlier choices still
        // set. Reset then clears every value to Please choose and hides the status count entirely
        // (GONE).
        driver.click("search_top_bar_filter");
        assertTrue(driver.foreground() instanceof FilterSettingActivity);
        driver.click("filter_setting_bt_reset");
        assertEquals("Please choose", shown("filter_setting_founder_value"));
        assertEquals("Please choose", shown("filter_setting_demand_status_value"));
        assertEquals(View.GONE, driver.foreground().findViewById(R.id.filter_setting_demand_status_select_number).getVisibility());
        driver.click("filter_setting_bt_submit");
        // With nothing chosen, the counts are those of all demands: 1, 3 and 1.
        assertTrue(texts().containsAll(List.of("Initiated (1)", "Responsible (3)", "Drafts (1)")));
    }

    @Test
    public void afterResetThePopupsHoldOnlyTheNewPicks() {
        openFilter();
        pick(driver, "filter_setting_demand_status_group", 0, 2);
        driver.click("filter_setting_product_line_group");
        driver.click("item_pms_grid_multiple_choice_parent", 1);
        driver.click("pms_multiple_choice_sure");
        driver.click("filter_setting_bt_reset");
        // Reopening the status popup after reset and closing it without confirming leaves the
        // choices unchanged.
        driver.click("filter_setting_demand_status_group");
        assertEquals("OK", shown("pms_multiple_choice_sure"));
        driver.click("pms_multiple_choice_close");

        // Only the new position 1 is counted, giving "1", so the ticks made at positions 0 and 2
        // before the reset are gone.
        pick(driver, "filter_setting_demand_status_group", 1);
        assertEquals("1", shown("filter_setting_demand_status_select_number"));
        driver.click("filter_setting_product_line_group");
        driver.click("item_pms_grid_multiple_choice_parent", 1);
        driver.click("pms_multiple_choice_sure");
        assertEquals("工业控制", shown("filter_setting_product_line_value"));
        driver.click("filter_setting_bt_submit");
        assertTrue(texts().containsAll(List.of("Initiated (1)", "Responsible (1)", "Drafts (0)")));
    }

    @Test
    public void theDatesBoundTheCreationDayAndAnEndBeforeTheStartIsRefused() {
        openFilter();
        // pickDate takes a 1-based month: 2024, 8, 15 is shown as 2024-08-15.
        driver.pickDate("filter_setting_start_time_group", 2024, 8, 15);
        assertEquals("2024-08-15", shown("filter_setting_start_time_value"));
        // An end date of the 10th, before the start on the 15th, is refused with a toast, and the
        // end value stays Please choose.
        driver.pickDate("filter_setting_end_time_group", 2024, 8, 10);
        assertTrue(driver.texts().contains("toast: The end date can't be earlier than the start date"));
        assertEquals("Please choose", shown("filter_setting_end_time_value"));
        driver.pickDate("filter_setting_end_time_group", 2024, 8, 20);
        assertEquals("2024-08-20", shown("filter_setting_end_time_value"));
        driver.click("filter_setting_bt_submit");
        List<String> texts = texts();
        // The range from the 15th to the 20th of that month keeps only one responsible demand.
        assertTrue(texts.containsAll(List.of("Initiated (0)", "Responsible (1)", "Drafts (0)", "传感器低温漂移问题")));
        assertFalse(texts.contains("网关增加离线缓存"));
    }
}
