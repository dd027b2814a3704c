/*
 * Drives the demand screens through AppDriver and checks visible texts, foreground activity
 * classes and intent extras. Each test signs in, opens the home screen's demand card and then acts
 * on the lists, a demand's detail, its comment tab, drafts or the add button. tearDown closes the
 * driver after every test. openRow finds a demand row by its title with a depth-first walk of the
 * window's view tree and clicks it. Tests change state mid-flow through driver.server (sending a
 * demand back) and through AppConfig's resource codes (narrowing permissions).
 */
package com.galrenex.system.pms.ui.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.demand.creat.NewDemandActivity;
import com.galrenex.system.pms.ui.demand.detail.DemandDetailActivity;
import com.galrenex.system.pms.ui.demand.remind.RemindListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * The demand jobs from the home screen's demand card, against the company server's stand-in: the
 * tabbed lists, a demand's details, activity and reminders, commenting, drafts and new demands;
 * then the permission rules the lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DemandTest {
    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    private void signIn() {
        // Every test starts here; the next click is on main_pager_guide_step1_jump on the home
        // screen, before any demand step.
        driver.signIn("demo", "demo123");
        driver.click("main_pager_guide_step1_jump");
    }

    /** Taps the card of the demand with that title, on whichever tab it is. */
    private void openRow(String title) {
        // The walk starts at the foreground window's decor view, so it covers every attached tab
        // page; settle lets the opened screen come up before the caller asserts.
        if (!tap(driver.foreground().getWindow().getDecorView(), title)) throw new AssertionError("No demand " + title);
        driver.settle();
    }

    private boolean tap(View view, String title) {
        // A row matches only when it is an item_demand_parent whose title child, trimmed, equals
        // the title exactly.
        if (view.getId() == R.id.item_demand_parent
                && title.equals(((TextView) view.findViewById(R.id.item_demand_title)).getText().toString().trim())) {
            // performClick returns false when the row has no click listener, and the walk then
            // keeps looking.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, stopping at the first match, so the earliest of two rows
            // with the same title wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), title)) return true;
            }
        }
        return false;
    }

    @Test
    public void theDemandCardListsTheUsersDemandsInTabsWithTheirCountsAndAGuideShownOnce() {
        signIn();
        driver.click("main_pager_demand_manage_group");
        assertTrue(driver.foreground() instanceof DemandManagerMainActivity);
        // Texts are trimmed before containsAll because it compares exact strings; the last
        // expected entry is the guide's first hint.
        assertTrue(driver.texts().stream().map(String::trim).collect(Collectors.toList()).containsAll(Arrays.asList("Initiated (1)", "Responsible (3)", "Drafts (1)",
                "PLC-100 支持 Modbus TCP", "传感器低温漂移问题", "网关增加离线缓存",
                "Urgent", "Processing", "2024-08-01  10:15", "Tap Search to find a demand by its title or number")));
        driver.click("demand_manager_step1_next_en");
        assertTrue(driver.texts().contains("Tap Sort to order the list by creation or update time"));
        // Leaving and reopening the card must show neither guide hint, so the guide appears only
        // on the first visit.
        driver.back();
        driver.click("main_pager_demand_manage_group");
        assertFalse(driver.texts().contains("Tap Sort to order the list by creation or update time"));
        assertFalse(driver.texts().contains("Tap Search to find a demand by its title or number"));
    }

    @Test
    public void theTabsKeepTheirListsWhenTheScreenIsRecreated() {
        signIn();
        driver.click("main_pager_demand_manage_group");
        driver.click("demand_manager_step1_next_en");
        // The tab labels with their counts must still be there after the activity is rebuilt.
        driver.recreate();
        assertTrue(driver.texts().stream().map(String::trim).collect(Collectors.toList()).containsAll(Arrays.asList(
                "Initiated (1)", "Responsible (3)", "Drafts (1)")));
    }

    @Test
    public void aDemandOpensWithItsDetailsActivityAndReminders() {
        signIn();
        driver.click("main_pager_demand_manage_group");
        openRow("传感器低温漂移问题");
        assertTrue(driver.foreground() instanceof DemandDetailActivity);
        assertTrue(driver.texts().containsAll(Arrays.asList("Demand details", "李娜", "Pending", "Severity", "严重",
                "-20℃ 以下读数偏差超过 2%。", "2024-08-20", "提交了需求")));
        driver.back();
        openRow("PLC-100 支持 Modbus TCP");
        assertTrue(driver.texts().containsAll(Arrays.asList("Reminded 1 times", "接口说明.pdf", "开始处理需求", "王强")));
        driver.click("demand_detail_remaind_group");
        assertTrue(driver.foreground() instanceof RemindListActivity);
        assertTrue(driver.texts().containsAll(Arrays.asList("Reminders", "2024-08-19  11:00", "李娜")));
    }

    @Test
    public void aDemandSentBackWhileItIsEditedShowsItsReturnWhenTheDetailReloads() {
        signIn();
        driver.click("main_pager_demand_manage_group");
        openRow("PLC-100 支持 Modbus TCP");
        // Opens the edit form for this demand; the server then sends the demand back while the
        // form is open, and saving returns to the detail, which reloads and shows the new status.
        driver.click("pms_native_title_bar_filter");
        driver.server.sendBack("D1");
        driver.click("new_demand_bt_save");
        assertTrue(driver.foreground() instanceof DemandDetailActivity);
        assertEquals("Returned", ((TextView) driver.find("demand_detail_associated_projects_value")).getText().toString());
    }

    @Test
    public void aCommentWrittenOnTheCommentTabIsSentAndListed() {
        signIn();
        driver.click("main_pager_demand_manage_group");
        openRow("PLC-100 支持 Modbus TCP");
        // Index 3 selects the comment tab, as the assertions that follow show.
        driver.tab("demand_detail_tablayout", 3);
        assertTrue(driver.texts().containsAll(Arrays.asList("Participants", "李娜", "王强", "王强: 已排入下个迭代。", "@李娜 请确认协议版本。")));
        driver.type("demand_detail_edit", "收到，谢谢");
        driver.click("demand_detail_comment_send");
        assertTrue(driver.texts().contains("收到，谢谢"));
        // After sending, the comment count reads 3 and the input is emptied.
        assertEquals("3", ((TextView) driver.find("demand_detail_comment_comment_number")).getText().toString());
        assertEquals("", ((TextView) driver.find("demand_detail_edit")).getText().toString());
    }

    @Test
    public void aDraftReopensInTheFormAndTheAddButtonAsksForTheTypeFirst() {
        signIn();
        driver.click("main_pager_demand_manage_group");
        openRow("网关增加离线缓存");
        // The draft row opens the new-demand form instead of the detail, carrying the draft's type
        // id and demand id as extras.
        Intent draft = driver.foreground().getIntent();
        assertTrue(driver.foreground() instanceof NewDemandActivity);
        assertEquals("DT1", draft.getStringExtra("requirmentTypeId"));
        assertEquals("D3", draft.getStringExtra("demandId"));
        driver.back();
        driver.click("demand_manager_floatbg");
        assertTrue(driver.texts().containsAll(Arrays.asList("Feature request", "Problem report")));
        // With no index, the click hits the first sheet row, which is why the new form gets the
        // first type's id and name.
        driver.click("item_pms_select_sheet_parent");
        Intent created = driver.foreground().getIntent();
        assertEquals("DT1", created.getStringExtra("requirmentTypeId"));
        assertEquals("Feature request", created.getStringExtra("requirmentTypeName"));
    }

    @Test
    public void tabsTheAddButtonAndOpeningADemandFollowThePermissionCodes() {
        signIn();
        // Set after signIn so these codes replace whatever sign-in set; only the responsible-list
        // code is granted.
        AppConfig.getInstance().setResourceCodes("PMS-APP-DM-RESPONSIBLE");
        driver.click("main_pager_demand_manage_group");
        assertTrue(driver.texts().contains("Responsible (3)"));
        assertFalse(driver.texts().contains("Initiated (1)"));
        assertFalse(driver.texts().contains("Drafts (1)"));
        assertFalse(driver.texts().stream().anyMatch(text -> text.contains("网关增加离线缓存")));
        // Without the create code the add button is hidden.
        assertEquals(View.GONE, driver.foreground().findViewById(R.id.demand_manager_floatbg).getVisibility());
        openRow("PLC-100 支持 Modbus TCP");
        // The row click stays on the list; the missing view permission shows up as a toast, which
        // AppDriver lists among the texts with a "toast: " prefix.
        assertTrue(driver.foreground() instanceof DemandManagerMainActivity);
        assertTrue(driver.texts().contains("toast: You have no permission to view this demand"));
    }
}
