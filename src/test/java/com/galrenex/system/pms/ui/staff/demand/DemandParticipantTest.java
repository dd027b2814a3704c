/*
 * Works on the participants of demand D1 from the comment tab of the demand detail. openComments
 * signs in, finds the demand row by its title with the recursive tapDemand, and switches to the
 * comment tab. tapStrip taps an item of the participant strip, where the positions after the shown
 * people are the "+" and "−" items, and tapRow picks a row of a person list by its shown name. The
 * tests add people through StaffSelectActivity, list, search and delete them in
 * DemandParticipantActivity, and use the @ popup of the comment box. Extra participants are set up
 * through driver.server before the screens open.
 */
package com.galrenex.system.pms.ui.staff.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.demand.detail.DemandDetailActivity;
import com.galrenex.system.pms.ui.personDetail.EmployeeAddressDetailActivity;
import com.galrenex.system.pms.ui.staff.StaffSelectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A demand's participants from its comment tab, against the company server's stand-in: adding
 * people with the staff picker, the list of all of them with its delete mode, and the @ mention
 * popup of the comment box.
 */
@RunWith(RobolectricTestRunner.class)
public class DemandParticipantTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /** Signs in as the demand's creator and opens the comment tab of "PLC-100 支持 Modbus TCP" (D1). */
    private void openComments() {
        driver.signIn("demo", "demo123");
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_demand_manage_group");
        // The whole decor view tree is searched rather than a list index, so the demand row is
        // found wherever the list puts it.
        tapDemand(driver.foreground().getWindow().getDecorView());
        driver.settle();
        assertTrue(driver.foreground() instanceof DemandDetailActivity);
        tab(2);
    }

    /**
     * The walk is depth-first and stops at the first row that matches, so at most one click
     * happens. It returns false when nothing matches, and openComments then fails on its
     * DemandDetailActivity check.
     */
    private boolean tapDemand(View view) {
        if (view.getId() == R.id.item_demand_parent
                && "PLC-100 支持 Modbus TCP".equals(((TextView) view.findViewById(R.id.item_demand_title)).getText().toString().trim())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapDemand(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * The tests count tabs from 0 (1 is the activity tab, 2 is the comment tab), and driver.tab is
     * given index + 1.
     */
    private void tab(int index) {
        driver.tab("demand_detail_tablayout", index + 1);
    }

    /** Taps the participant strip's item at that position (after at most four people: "+", then "−"). */
    private void tapStrip(int position) {
        // The strip scrolls and settles first so that the holder at the position exists. With two
        // people, position 2 is "+". With five people, four are shown and then "+", so position 5
        // is "−".
        RecyclerView strip = (RecyclerView) driver.find("demand_detail_comment_participant_list");
        strip.scrollToPosition(position);
        driver.settle();
        strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_demand_comment_participant_group).performClick();
        driver.settle();
    }

    /** Taps the row of the list that shows that name. */
    private void tapRow(String listId, String name) {
        // Only the laid-out children are scanned. A missing name throws an AssertionError that
        // names it, so the test fails at the step that needed that person.
        RecyclerView list = (RecyclerView) driver.find(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.item_address_employee_name)).getText().toString())) {
                row.performClick();
                driver.settle();
                return;
            }
        }
        throw new AssertionError("No row " + name);
    }

    private void search(String id, String text) {
        driver.type(id, text);
        driver.search(id);
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void peoplePickedAcrossSearchesAndKeptInTheSheetAreAddedAndShowInTheCommentAndActivityTabs() {
        openComments();
        tapStrip(2);
        assertTrue(driver.foreground() instanceof StaffSelectActivity);
        assertTrue(driver.texts().contains("Add participants"));
        // 李娜 is a participant already: her row can't be picked and confirming stays off.
        tapRow("staff_select_employee_list", "李娜");
        // The count stays at 0 and the confirm button stays disabled after tapping someone who is
        // already a participant.
        assertEquals("Selected: 0", text("staff_select_seleced_number"));
        assertFalse(driver.find("staff_select_seleced_bt").isEnabled());

        // Picks survive new searches: "Chen" and "Zhao" each add one person, and going back to
        // "Chen" still reads 2 selected.
        search("staff_select_search", "Chen");
        tapRow("staff_select_employee_list", "陈静");
        search("staff_select_search", "Zhao");
        tapRow("staff_select_employee_list", "赵磊");
        search("staff_select_search", "Chen");
        assertEquals("Selected: 2", text("staff_select_seleced_number"));
        // The sheet of everybody selected: unticking 陈静 there drops her from the selection.
        driver.click("staff_select_seleced_group");
        // The sheet's title mirrors the count. Tapping its first row unticks that person, and the
        // sheet's button carries the count of 1 back to the picker.
        assertEquals("Selected: 2", text("pms_select_sheet_title"));
        driver.click("item_popu_people_selected_parent");
        assertEquals("Selected: 1", text("pms_select_sheet_title"));
        driver.click("pms_select_sheet_bt");
        assertEquals("Selected: 1", text("staff_select_seleced_number"));
        // Confirming adds the one remaining pick, so the strip's count goes from 2 to 3, the
        // unticked person is not shown, and the activity tab logs the addition.
        driver.click("staff_select_seleced_bt");

        assertTrue(driver.foreground() instanceof DemandDetailActivity);
        assertTrue(driver.texts().contains("toast: Added"));
        assertEquals("3", text("demand_detail_comment_participant_number"));
        assertTrue(driver.texts().contains("赵磊"));
        assertFalse(driver.texts().contains("陈静"));
        tab(1);
        assertTrue(driver.texts().contains("添加了参与人 赵磊"));
    }

    @Test
    public void viewAllListsAndSearchesTheParticipantsAndDeleteModeRemovesOnlyRemovableOnes() {
        // Three more participants are added before the screens open, making 5. After one is
        // deleted the count reads 4.
        driver.server.addParticipants("D1", "1004", "1005", "1001");
        openComments();
        // View all lists every participant. The search "Li" narrows the list, tapping a row opens
        // that person's card, and two backs return to the demand detail.
        driver.click("demand_detail_comment_participant_view_all");
        assertTrue(driver.foreground() instanceof DemandParticipantActivity);
        assertTrue(driver.texts().containsAll(Arrays.asList("Participants", "李娜", "王强", "陈静")));
        search("demand_participant_search", "Li");
        assertTrue(driver.texts().contains("李娜"));
        assertFalse(driver.texts().contains("王强"));
        tapRow("demand_participant_list", "李娜");
        assertTrue(driver.foreground() instanceof EmployeeAddressDetailActivity);
        driver.back();
        driver.back();

        tapStrip(5);
        assertTrue(driver.foreground() instanceof DemandParticipantActivity);
        assertTrue(driver.texts().contains("Remove participants"));
        // 王强 handles the demand (deleteFlag "N"): his row can't be checked.
        tapRow("demand_participant_list", "王强");
        assertEquals("Selected: 0", text("demand_participant_seleced_number"));
        assertFalse(driver.find("demand_participant_seleced_bt").isEnabled());
        // A removable person can be checked, which makes the count 1 and enables the button.
        // Confirming deletes them, so the toast shows and the count goes from 5 to 4.
        tapRow("demand_participant_list", "李娜");
        assertEquals("Selected: 1", text("demand_participant_seleced_number"));
        driver.click("demand_participant_seleced_bt");

        assertTrue(driver.foreground() instanceof DemandDetailActivity);
        assertTrue(driver.texts().contains("toast: Deleted"));
        assertEquals("4", text("demand_detail_comment_participant_number"));
        assertFalse(driver.texts().contains("李娜"));
    }

    @Test
    public void anAtInTheCommentBoxListsTheParticipantsAndPutsThePickedNameIn() {
        openComments();
        // Typing "@" opens the mention popup listing the participants. Picking one puts "@" and
        // that name at the start of the comment box's text.
        driver.type("demand_detail_edit", "@");
        assertTrue(driver.texts().containsAll(Arrays.asList("李娜", "王强")));
        tapRow("pms_demand_commend_reminder_list", "王强");
        assertTrue(text("demand_detail_edit").startsWith("@王强"));
    }
}
