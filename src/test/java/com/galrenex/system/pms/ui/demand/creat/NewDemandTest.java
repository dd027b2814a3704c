/*
 * Drives the demand form through AppDriver under Robolectric and checks the foreground activity,
 * the visible texts and the toasts. Each test reaches the form in one of two ways: from the home
 * add button through newDemand, or from a demand's detail screen. Form rows are reached by data
 * index through row, which shifts the index past the header and forces a layout so the holder
 * exists. The type and click helpers build on row. tap, find and holds walk a view tree to click
 * the view that has a given id and holds a given text. Each test uses its own driver, and tearDown
 * closes it.
 */
package com.galrenex.system.pms.ui.demand.creat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.pms.prd.R;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.demand.DemandManagerMainActivity;
import com.galrenex.system.pms.ui.demand.detail.DemandDetailActivity;
import com.galrenex.system.pms.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * New and edited demands against the company server's stand-in: a new demand from the home add
 * button (the type's form, the required-row check, a choice, a person and a date, submit), a draft saved,
 * reopened and deleted, and a submitted demand edited from its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDemandTest {
    /**
     * JUnit 4 builds one instance per test method, so every test starts with its own driver and no
     * state carries over between tests.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        // Runs after every test, including a failed one, so the driver is always closed.
        driver.close();
    }

    /** Signs in and opens the form of the demand type with that name from the home add button. */
    private void newDemand(String type) {
        driver.signIn("demo", "demo123");
        // Every sign-in path in these tests taps this guide view before touching anything else on
        // the home screen.
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_add");
        // The add button opens a sheet of demand types. The sheet row clicked is the one whose
        // text equals the type exactly after trimming; any other name makes tap throw.
        tap(driver.find("pms_select_sheet_list"), R.id.item_pms_select_sheet_parent, type);
        assertTrue(driver.foreground() instanceof NewDemandActivity);
    }

    /** The form row of that data index, scrolled into view (the header is the list's first row). */
    private View row(int index) {
        RecyclerView list = (RecyclerView) driver.find("new_demand_list");
        // Adapter position 0 is the header, so data index 3 scrolls to position 4.
        list.scrollToPosition(index + 1);
        driver.settle();
        // Forces a measure and layout at the list's current size so the scrolled-to holder gets
        // bound. Without this, findViewHolderForAdapterPosition can return null and the next line
        // would throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    /**
     * Sets the text directly rather than sending keystrokes, then settles the driver so the form
     * can react before the next step.
     */
    private void type(int index, int field, String text) {
        ((TextView) row(index).findViewById(field)).setText(text);
        driver.settle();
    }

    private void click(int index, int field) {
        row(index).findViewById(field).performClick();
        driver.settle();
    }

    /** Taps the view with that id whose texts hold the text, as a finger does. */
    private void tap(View root, int id, String text) {
        // find both locates and clicks the view, so a tap that reaches no view with a click
        // listener fails here with the missing text.
        if (!find(root, id, text)) throw new AssertionError("No " + text);
        driver.settle();
    }

    private boolean find(View view, int id, String text) {
        // The result is performClick's return value. A matching view with no click listener is
        // still clicked but returns false, so the search goes on into its children.
        if (view.getId() == id && holds(view, text)) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first in child order and stops at the first click that
                // succeeds.
                if (find(((ViewGroup) view).getChildAt(i), id, text)) return true;
            }
        }
        return false;
    }

    private boolean holds(View view, String text) {
        // Needs an exact match after trimming, so a row reading "Custom request (2)" would not
        // match "Custom request".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aNewDemandNamesAnEmptyRequiredRowThenIsSubmittedWithAChoiceAPersonAndADateAndListed() {
        newDemand("Custom request");
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("New demand", "Custom request", "提交客户的定制要求与规格书")));
        // The question icon beside the demand type shows that type's description.
        driver.click("item_demand_form_new_head_demand_type_question");
        assertTrue(driver.texts().contains("按客户要求定制产品"));

        // Submitting an empty form raises a toast that names the missing required row, and the
        // form stays open.
        driver.click("new_demand_bt_submit");
        assertTrue(driver.texts().contains("toast: Please fill in Title"));
        assertTrue(driver.foreground() instanceof NewDemandActivity);

        // Data indices as the later checks show them: 0 is the title, 1 the expected-delivery
        // date, 2 the contact person, 3 the chip-maker choice and 4 the numeric quantity.
        type(0, R.id.item_demand_form_new_input_line, "宽温网关定制");
        type(4, R.id.item_demand_form_new_input_line_number, "500");
        click(3, R.id.item_demand_form_new_choose);
        driver.click("item_choose_common_parent");
        driver.click("choose_common_submit_bt");
        assertEquals("ST", ((TextView) row(3).findViewById(R.id.item_demand_form_new_choose)).getText().toString());
        click(2, R.id.item_demand_form_new_choose);
        driver.click("item_address_employee_parent");
        driver.click("staff_select_seleced_bt");
        assertEquals("陈静", ((TextView) row(2).findViewById(R.id.item_demand_form_new_choose)).getText().toString());
        // With title, quantity, choice and person filled in, the only required row left empty is
        // the date at index 1, so the toast names it.
        driver.click("new_demand_bt_submit");
        assertTrue(driver.texts().contains("toast: Please fill in Expected delivery"));

        click(1, R.id.item_demand_form_new_choose);
        driver.click("picker_time_finish");
        // Finishing the picker without changing anything yields the current day, formatted here as
        // yyyy-MM-dd to match the row.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, ((TextView) row(1).findViewById(R.id.item_demand_form_new_choose)).getText().toString());
        driver.click("new_demand_bt_submit");
        assertTrue(driver.foreground() instanceof MainActivity);
        assertTrue(driver.texts().contains("toast: Submitted"));

        driver.click("main_pager_demand_manage_group");
        // The initiated count of 2 includes the demand just submitted.
        assertTrue(driver.texts().contains("Initiated (2)"));
        tap(driver.foreground().getWindow().getDecorView(), R.id.item_demand_parent, "宽温网关定制");
        assertTrue(driver.foreground() instanceof DemandDetailActivity);
        // The detail screen shows every filled value next to its label, including today's date.
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("Quantity", "500", "Chip maker", "ST", "Contact person", "陈静", today)));
    }

    @Test
    public void aDraftIsSavedReopensWithItsValuesAndIsDeletedAfterTheConfirm() {
        newDemand("Feature request");
        type(0, R.id.item_demand_form_new_input_line, "网关日志导出");
        driver.click("new_demand_bt_save");
        assertTrue(driver.texts().contains("toast: Saved"));

        driver.click("main_pager_demand_manage_group");
        assertTrue(driver.texts().contains("Drafts (2)"));
        ((TabLayout) driver.find("demand_manager_tablayout")).getTabAt(2).select();
        driver.settle();
        tap(driver.foreground().getWindow().getDecorView(), R.id.item_demand_parent, "网关日志导出");
        assertTrue(driver.foreground() instanceof NewDemandActivity);
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("Edit demand", "网关日志导出", "Delete")));

        // The delete confirm is answered "no" first, which keeps the form open, and then "yes",
        // which deletes the draft and returns to the demand manager with the draft count down from
        // 2 to 1.
        driver.click("new_demand_bt_delect");
        driver.click("no");
        assertTrue(driver.foreground() instanceof NewDemandActivity);
        driver.click("new_demand_bt_delect");
        driver.click("yes");
        assertTrue(driver.foreground() instanceof DemandManagerMainActivity);
        assertTrue(driver.texts().contains("Drafts (1)"));
        assertFalse(driver.texts().stream().anyMatch(text -> text.contains("网关日志导出")));
    }

    @Test
    public void aSubmittedDemandEditedFromItsDetailIsSavedAndTheDetailShowsTheChange() {
        driver.signIn("demo", "demo123");
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_demand_manage_group");
        tap(driver.foreground().getWindow().getDecorView(), R.id.item_demand_parent, "PLC-100 支持 Modbus TCP");
        // On a demand's detail screen, this title-bar id opens that demand in the edit form.
        driver.click("pms_native_title_bar_filter");
        assertTrue(driver.foreground() instanceof NewDemandActivity);
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("Edit demand", "PLC-100 支持 Modbus TCP")));
        // When editing a submitted demand, row 2 shows its value in the read-only text view and
        // hides the chooser. Only Save is offered, not Submit.
        assertEquals("华东客户A", ((TextView) row(2).findViewById(R.id.item_demand_form_new_choose_unedit_tv)).getText().toString());
        assertEquals(View.GONE, row(2).findViewById(R.id.item_demand_form_new_choose).getVisibility());
        assertFalse(driver.texts().contains("Submit"));

        type(0, R.id.item_demand_form_new_input_line, "PLC-100 支持 Modbus TCP 与 RTU");
        // Saving an edit opened from the detail screen returns to that detail, and going back
        // shows the list row carrying the new title.
        driver.click("new_demand_bt_save");
        assertTrue(driver.foreground() instanceof DemandDetailActivity);
        assertTrue(driver.texts().contains("PLC-100 支持 Modbus TCP 与 RTU"));
        driver.back();
        assertTrue(driver.texts().stream().anyMatch(text -> text.contains("PLC-100 支持 Modbus TCP 与 RTU")));
    }

    @Test
    public void picturesPhotosAndFilesUploadToTheirRowOpenWhenTappedAndGoWithTheirCross() throws Exception {
        java.io.File dir = java.nio.file.Files.createTempDirectory("pick").toFile();
        java.io.File picture = new java.io.File(dir, "board.png");
        java.io.File spec = new java.io.File(dir, "spec.pdf");
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        java.nio.file.Files.write(spec.toPath(), "%PDF-1.4".getBytes());
        newDemand("Feature request");

        // The path is queued with pick before each upload button is clicked, so the picture, file
        // and camera buttons in row 3 each receive a file.
        driver.pick(picture.getPath());
        click(3, R.id.item_demand_form_new_imge_bt);
        driver.pick(spec.getPath());
        click(3, R.id.item_demand_form_new_file_bt);
        driver.pick(picture.getPath());
        click(3, R.id.item_demand_form_new_camera_bt);
        RecyclerView files = row(3).findViewById(R.id.item_demand_form_new_file_list);
        // Entries keep upload order: 0 is the picture, 1 the file and 2 the photo. The camera's
        // entry is named IMG_…jpg, not after the picked file.
        assertEquals(3, files.getAdapter().getItemCount());
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("board.png", "spec.pdf")));
        assertTrue(driver.texts().stream().anyMatch(text -> text.startsWith("IMG_") && text.endsWith(".jpg")));

        files.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.settle();
        assertTrue(driver.foreground() instanceof com.galrenex.system.pms.ui.web.FileOpenWebActivity);
        assertEquals("spec.pdf", driver.foreground().getIntent().getStringExtra("fileName"));
        assertTrue(driver.foreground().getIntent().getStringExtra("fileCode").startsWith("/files/"));
        driver.back();
        // The list is fetched again after going back rather than reusing the earlier reference.
        files = row(3).findViewById(R.id.item_demand_form_new_file_list);

        // The cross on entry 0 removes the picture, so the count drops from 3 to 2 and its name
        // disappears.
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_new_demand_file_delect).performClick();
        driver.settle();
        assertFalse(driver.texts().contains("board.png"));
        assertEquals(2, ((RecyclerView) row(3).findViewById(R.id.item_demand_form_new_file_list)).getAdapter().getItemCount());
    }

    @Test
    public void aDemandSentBackOffersSubmitInItsEditAndIsResubmitted() {
        // The demand is marked as sent back before sign-in, so its detail shows Returned and its
        // edit form offers Submit as well as Save.
        driver.server.sendBack("D1");
        driver.signIn("demo", "demo123");
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_demand_manage_group");
        tap(driver.foreground().getWindow().getDecorView(), R.id.item_demand_parent, "PLC-100 支持 Modbus TCP");
        assertTrue(driver.texts().contains("Returned"));
        driver.click("pms_native_title_bar_filter");
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("Save", "Submit")));

        type(0, R.id.item_demand_form_new_input_line, "PLC-100 支持 Modbus TCP 与 RTU");
        driver.click("new_demand_bt_submit");
        assertTrue(driver.foreground() instanceof DemandDetailActivity);
        // Resubmitting returns to the detail screen, which now shows Pending in place of Returned.
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("PLC-100 支持 Modbus TCP 与 RTU", "Pending")));
        assertFalse(driver.texts().contains("Returned"));
    }

    @Test
    public void aChoiceAndAPersonReopenedAndSearchedComeBackAsLeft() {
        newDemand("Custom request");
        click(3, R.id.item_demand_form_new_choose);
        driver.click("item_choose_common_parent");
        driver.click("choose_common_submit_bt");
        click(3, R.id.item_demand_form_new_choose);
        // Reopening the chooser and confirming after a search keeps the earlier choice, ST.
        driver.type("choose_common_search", "ST");
        driver.search("choose_common_search");
        driver.click("choose_common_submit_bt");
        assertEquals("ST", ((TextView) row(3).findViewById(R.id.item_demand_form_new_choose)).getText().toString());

        click(2, R.id.item_demand_form_new_choose);
        driver.click("item_address_employee_parent");
        driver.click("staff_select_seleced_bt");
        click(2, R.id.item_demand_form_new_choose);
        // The employee row is tapped a second time after reopening. After the search and confirm,
        // the row reads Please choose, so no person is left chosen.
        driver.click("item_address_employee_parent");
        driver.type("staff_select_search", "陈");
        driver.search("staff_select_search");
        driver.click("staff_select_seleced_bt");
        assertEquals("Please choose", ((TextView) row(2).findViewById(R.id.item_demand_form_new_choose)).getText().toString());
    }
}
