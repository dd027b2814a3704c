/*
 * Robolectric tests that sign in through AppDriver, open the OC card from home and walk the OC
 * screens. They cover the three-step guide that shows only once, the search history tags, the
 * result list with its five-item selection cap, the filter screen, the detail with its price and
 * copied share link, the comparison table, and paging fifteen at a time. openOc brings
 * OCManagerMainActivity to the front. tapRow scrolls search_result_list so a row is bound before
 * it is tapped, and tapTitle reaches into the comparison table's title row. Extra OCs are added on
 * the driver's server before sign-in, so the list sizes are known in advance.
 */
package com.galrenex.system.pms.ui.ocmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.cysator.riverchief.framework.util.view.vhtableview.VHTableView;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.main.MainActivity;
import com.galrenex.system.pms.ui.ocmanage.compare.OcCompareActivity;
import com.galrenex.system.pms.ui.ocmanage.detail.OCDetailActivity;
import com.galrenex.system.pms.ui.ocmanage.filter.OCFilterActivity;
import com.galrenex.system.pms.ui.search.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The OC jobs, through the app as the manifest starts it, against the company server's stand-in:
 * the query home with its guide and history, the list and its selection, the filter, the detail
 * with price and share, the comparison; then the paging the list rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class OcManageTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /** Signs in, skips the home guide and opens the OC card; skips the OC guide too when asked. */
    private void openOc(boolean skipGuide) {
        // The home guide's first step is always skipped, so the OC card can be tapped.
        driver.signIn("demo", "demo123");
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_ocgroup");
        // Without the skip, the OC guide's first step stays up, which the guide test needs.
        if (skipGuide) {
            driver.click("ocmanager_guide_step1_jump");
        }
    }

    /** Taps a view of the list's row at that position, as a finger does. */
    private void tapRow(int position, int id) {
        RecyclerView list = (RecyclerView) driver.find("search_result_list");
        // Scrolling and settling first make the RecyclerView bind a holder at that position;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.scrollToPosition(position);
        driver.settle();
        // The click goes to the view with that id inside the row, so the same row can be selected
        // through its parent view or opened through its arrow.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        driver.settle();
    }

    /** Taps a view of the comparison's title at that column (column 0 is the row titles'). */
    private void tapTitle(int column, int id) {
        VHTableView table = (VHTableView) driver.find("oc_compare_vht_table");
        // The first horizontal scroll view holds one container whose children are the title
        // columns, in table order.
        ViewGroup titles = (ViewGroup) ((ViewGroup) table.getFirstHListViewScrollView()).getChildAt(0);
        titles.getChildAt(column).findViewById(id).performClick();
        driver.settle();
    }

    @Test
    public void theGuideRunsOnceAndASearchedWordBecomesAHistoryTagThatSearchesAgain() {
        openOc(false);
        // Walks the guide's three steps; after the third next, the step-three panel is hidden.
        driver.click("ocmanager_guide_step1_next");
        driver.click("ocmanager_guide_step2_next");
        assertTrue(driver.texts().contains("Open the OC list here and pick up to five OCs to compare."));
        driver.click("ocmanager_guide_step3_next");
        assertFalse(driver.find("oc_manager_main_title").getRootView().findViewById(R.id.ocmanager_guide_step3_parent).isShown());
        // The guide does not come back on the next visit.
        driver.back();
        driver.click("main_pager_ocgroup");
        assertFalse(driver.texts().contains("Open the OC list here and pick up to five OCs to compare."));
        // The guide text is absent on the second visit, and AppConfig records step three as shown.
        assertTrue(AppConfig.getInstance().isGuideStep3Shown());

        driver.click("oc_manager_main_search_group");
        assertTrue(driver.foreground() instanceof SearchActivity);
        // Typing NXP and tapping search_top_cancel runs the search. The OC results open with the
        // word, the count and the single match as their first three texts.
        driver.type("search_top_search", "NXP");
        driver.click("search_top_cancel");
        assertTrue(driver.foreground() instanceof OCSearchResultActivity);
        assertEquals(java.util.Arrays.asList("NXP", "Found 1 OCs", "OC-PLC100-NXP-LQFP"), driver.texts().subList(0, 3));
        // Two backs lead to the OC home, where NXP is now a history tag.
        driver.back();
        driver.back();
        assertTrue(driver.foreground() instanceof OCManagerMainActivity);
        assertTrue(driver.texts().contains("NXP"));

        ((View) driver.find("item_search_delect_tag_tv").getParent()).performClick();
        // The tag's parent view takes the click, and it runs the NXP search again.
        driver.settle();
        assertTrue(driver.foreground() instanceof OCSearchResultActivity);
        assertTrue(driver.texts().contains("OC-PLC100-NXP-LQFP"));
        driver.back();
        // The history delete button removes the tag.
        driver.click("oc_manager_main_his_delect");
        assertFalse(driver.texts().contains("NXP"));
    }

    @Test
    public void theHistoryIsTheOcSearchesNotTheLastOtherSearches() {
        driver.signIn("demo", "demo123");
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_demand_manage_group");
        driver.click("pms_native_title_bar_search");
        driver.type("search_top_search", "Modbus");
        driver.click("search_top_cancel");
        // Backs out of however many screens the demand search opened, until home is in front.
        while (!(driver.foreground() instanceof MainActivity)) {
            driver.back();
        }
        driver.click("main_pager_ocgroup");
        driver.click("ocmanager_guide_step1_jump");
        // A search made from the demand screen does not appear in the OC history.
        assertFalse(driver.texts().contains("Modbus"));
    }

    @Test
    public void theListSelectsAtMostFiveOcsAndTheCountFollows() {
        for (int i = 6; i <= 7; i++) {
            // Two OCs added before sign-in make the list six long, one more than the selection
            // limit.
            driver.server.addOc("OC1", "OC" + i, "OC-EXTRA-" + i);
        }
        openOc(true);
        driver.click("oc_manager_main_compared_group");
        assertTrue(driver.texts().contains("Found 6 OCs"));
        // With nothing selected, the compare button is disabled.
        assertFalse(driver.find("search_result_start_constrast").isEnabled());
        for (int i = 0; i < 5; i++) {
            tapRow(i, R.id.item_oc_search_parent);
        }
        assertTrue(driver.texts().contains("5 selected"));
        // A sixth tap is refused with a toast, and the count stays at 5.
        tapRow(5, R.id.item_oc_search_parent);
        assertTrue(driver.texts().contains("toast: You can select at most 5 OCs"));
        assertTrue(driver.texts().contains("5 selected"));
        // Tapping a selected row deselects it, which leaves 4, and the compare button is enabled.
        tapRow(0, R.id.item_oc_search_parent);
        assertTrue(driver.texts().contains("4 selected"));
        assertTrue(driver.find("search_result_start_constrast").isEnabled());
    }

    @Test
    public void theFilterNarrowsTheListAndTheListsFilterIconLeadsBackToIt() {
        openOc(true);
        driver.click("oc_manager_main_firlter_group");
        assertTrue(driver.foreground() instanceof OCFilterActivity);
        assertTrue(driver.texts().contains("Market area"));
        driver.click("oc_filter_product_line_group");
        assertTrue(driver.texts().contains("智能家居"));
        // Picks the first product line and confirms it; the chip maker choice below works the same
        // way.
        driver.click("item_pms_grid_multiple_choice_parent");
        driver.click("pms_multiple_choice_sure");
        driver.click("oc_filter_chip_manufacture_group");
        assertTrue(driver.texts().contains("Choose Chip maker"));
        driver.click("item_choose_common_parent");
        driver.click("choose_common_submit_bt");
        assertTrue(driver.foreground() instanceof OCFilterActivity);
        // The number beside chip maker counts the makers chosen, here 1.
        assertEquals("1", ((android.widget.TextView) driver.find("oc_filter_chip_manufacture_number")).getText().toString());

        // Submitting opens the results, narrowed to a single OC.
        driver.click("oc_filter_setting_bt_submit");
        assertTrue(driver.foreground() instanceof OCSearchResultActivity);
        assertTrue(driver.texts().contains("Found 1 OCs"));
        assertTrue(driver.texts().contains("OC-PLC100-ST-QFN"));
        // The results' filter icon reopens the filter screen. Reset and submit then widen the list
        // to all four OCs.
        driver.click("search_top_bar_filter");
        assertTrue(driver.foreground() instanceof OCFilterActivity);
        driver.click("oc_filter_setting_bt_reset");
        driver.click("oc_filter_setting_bt_submit");
        assertTrue(driver.texts().contains("Found 4 OCs"));
    }

    @Test
    public void theDetailShowsTheOcWithItsPriceSharesALinkAndAddsTheOcToTheComparison() throws Exception {
        openOc(true);
        driver.click("oc_manager_main_compared_group");
        // Tapping the arrow of row 1 opens that OC's detail instead of selecting it.
        tapRow(1, R.id.item_oc_search_arrow);
        assertTrue(driver.foreground() instanceof OCDetailActivity);
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("OC-PLC100-NXP-LQFP", "PLC-100升级项目", "Zhang Wei", "Wang Qiang", "NXP")));

        RecyclerView values = (RecyclerView) driver.find("oc_detail_key_value_list");
        // The price is the value in the last row of the key-value list, and tapping it opens the
        // price popup.
        values.getChildAt(values.getChildCount() - 1).findViewById(R.id.item_oc_detail_keyvalue_value).performClick();
        driver.settle();
        assertTrue(driver.texts().contains("CNY 1350.00"));
        driver.click("pms_popu_price_bt");

        // The title bar's delect button opens the share popup here; its password is read first so
        // the copied text can be checked against it.
        driver.click("pms_native_title_bar_delect");
        String password = ((android.widget.TextView) driver.find("pms_oc_share_password")).getText().toString();
        driver.click("pms_oc_share_copy_link");
        assertTrue(driver.texts().contains("toast: Copied"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String shared = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text starts with the server's share-open URL and a code, followed by the
        // language, the password and a validity line, each on its own line.
        assertTrue(shared, shared.startsWith(driver.server.url() + "/api/infrastructure/v1/share/open?code="));
        assertTrue(shared, shared.contains("&lang=en\nPassword: " + password + "\nValid until: "));

        // Adding the OC to the comparison goes back to the results with that OC selected.
        driver.click("oc_detail_bottom_addocpare");
        assertTrue(driver.foreground() instanceof OCSearchResultActivity);
        assertTrue(driver.texts().contains("1 selected"));
    }

    @Test
    public void theDetailsHomeButtonClosesEveryScreenButTheHomeScreen() {
        openOc(true);
        driver.click("oc_manager_main_compared_group");
        tapRow(1, R.id.item_oc_search_arrow);
        // The detail's home button lands on MainActivity.
        driver.click("oc_detail_bottom_goto_home");
        assertTrue(driver.foreground() instanceof com.galrenex.system.pms.ui.main.MainActivity);
    }

    @Test
    public void theComparisonShowsOnlyDifferencesOnRequestAndKeepsAtLeastOneOc() {
        openOc(true);
        driver.click("oc_manager_main_compared_group");
        tapRow(0, R.id.item_oc_search_parent);
        tapRow(1, R.id.item_oc_search_parent);
        // Rows 0 and 1 are selected, then compared, which opens OcCompareActivity on two OCs.
        driver.click("search_result_start_constrast");
        assertTrue(driver.foreground() instanceof OcCompareActivity);
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("Comparing 2 OCs", "OC-PLC100-ST-QFN", "OC-PLC100-NXP-LQFP", "Category", "Controller")));
        // Showing only differences hides Category, which both OCs share, and keeps Chip maker,
        // where they differ.
        driver.click("oc_compare_just_look_dif_group");
        assertFalse(driver.texts().contains("Category"));
        assertTrue(driver.texts().contains("Chip maker"));

        driver.click("oc_compare_bottom_price");
        // The price popup shows one price for each compared OC.
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("CNY 1280.00", "CNY 1350.00")));
        driver.click("pms_popu_price_close");

        // Deleting column 1, the first OC, leaves one OC. Deleting the last one is refused with a
        // toast.
        tapTitle(1, R.id.oc_compare_header_delect);
        assertTrue(driver.texts().contains("Comparing 1 OCs"));
        assertFalse(driver.texts().contains("OC-PLC100-ST-QFN"));
        tapTitle(1, R.id.oc_compare_header_delect);
        assertTrue(driver.texts().contains("toast: Keep at least one OC"));
        // Going back returns to the results, whose selection now matches the single OC still being
        // compared.
        driver.click("oc_compare_title_bar_back");
        assertTrue(driver.foreground() instanceof OCSearchResultActivity);
        assertTrue(driver.texts().contains("1 selected"));
    }

    @Test
    public void theListLoadsFifteenOcsAPageUntilTheLast() {
        // Seventeen added OCs (6 to 22) plus the four already there make 21. So page one holds 15
        // and page two 6.
        for (int i = 6; i <= 22; i++) {
            driver.server.addOc("OC3", "OC" + i, "OC-MORE-" + i);
        }
        openOc(true);
        driver.click("oc_manager_main_compared_group");
        RecyclerView list = (RecyclerView) driver.find("search_result_list");
        SmartRefreshLayout refresh = (SmartRefreshLayout) driver.find("search_result_smartview");
        assertTrue(driver.texts().contains("Found 21 OCs"));
        // Each entry in pagesAsked is one request to this path, given as page and page size.
        assertEquals("[1 of 15]", driver.pagesAsked("/project/v1/OC/pageSimple"));
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        driver.settle();
        assertEquals("[1 of 15, 2 of 15]", driver.pagesAsked("/project/v1/OC/pageSimple"));
        assertEquals(21, list.getAdapter().getItemCount());
        // The last page turns loading more off.
        assertFalse(refresh.autoLoadMore());
        // A refresh asks for page 1 again, and the list drops back to 15 rows.
        refresh.autoRefresh();
        driver.settle();
        assertEquals("[1 of 15, 2 of 15, 1 of 15]", driver.pagesAsked("/project/v1/OC/pageSimple"));
        assertEquals(15, list.getAdapter().getItemCount());
    }
}
