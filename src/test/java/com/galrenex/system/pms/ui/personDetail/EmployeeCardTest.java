/*
 * Drives the employee card screen through an AppDriver. Each test signs in as the demo user and
 * starts EmployeeAddressDetailActivity for a user id through its companion start method, then
 * reads views by their resource id names. The first test checks the shown fields, the department
 * path that expands on a tap, and the hop to the leader's card and back. The second checks the
 * dial, SMS and mail intents collected in driver.outside, and the copy on long press. The third
 * checks a user whose phone rows are hidden and whose empty fields read "--".
 */
package com.galrenex.system.pms.ui.personDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galrenex.system.pms.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The employee card against the company server's stand-in. No screen in this build opens it yet
 * (the demand, OC and notice details do), so each test opens it from the home screen through its
 * own launcher, as those screens will.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeCardTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver, and tearDown
     * closes it afterwards.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /**
     * Sign-in has to come first because start takes the current foreground activity as its
     * context, which is the home screen after sign-in; settle runs before any view is looked up.
     */
    private void openCard(String userId) {
        driver.signIn("demo", "demo123");
        EmployeeAddressDetailActivity.Companion.start(driver.foreground(), userId);
        driver.settle();
    }

    /**
     * The view found under that id name must be a TextView, or the cast throws ClassCastException.
     */
    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void theCardShowsTheEmployeeExpandsTheDepartmentPathAndOpensTheLeadersCard() {
        openCard("1002");
        assertTrue(driver.foreground() instanceof EmployeeAddressDetailActivity);
        assertTrue(driver.texts().containsAll(Arrays.asList("李娜", "P5", "E1002", "上海", "研发部", "研发工程师", "王强",
                "li.na@example.com", "13800001002")));
        // Tapping the department group expands the full path: the parent unit, then the
        // department, joined by " > ".
        driver.click("employee_address_detail_departgroup_jian");
        assertEquals("研发中心 > 研发部", text("employee_address_detail_depart_detail"));
        // The leader's card opens on top of the first one. Its name field shows the leader and its
        // own leader row is hidden, and back returns to the first card with its name field
        // unchanged.
        driver.click("employee_address_detail_leader");
        assertEquals("王强", text("employee_address_detail_name"));
        assertFalse(driver.foreground().findViewById(com.galrenex.pms.prd.R.id.employee_address_detail_leader_group).isShown());
        driver.back();
        assertEquals("李娜", text("employee_address_detail_name"));
    }

    @Test
    public void theContactActionsDialTextMailAndCopy() {
        openCard("1002");
        driver.click("employee_address_detail_phone");
        driver.click("employee_address_detail_msg");
        driver.click("employee_address_detail_email");
        // The three taps above must stay in dial, text, mail order, because they are matched
        // against driver.outside by index 0, 1 and 2; each intent is compared as "action data",
        // e.g. "android.intent.action.DIAL tel:13800001002".
        assertEquals(Arrays.asList(Intent.ACTION_DIAL + " tel:13800001002", Intent.ACTION_SENDTO + " smsto:13800001002",
                Intent.ACTION_SENDTO + " mailto:li.na@example.com"), Arrays.asList(
                driver.outside.get(0).getAction() + " " + driver.outside.get(0).getData(),
                driver.outside.get(1).getAction() + " " + driver.outside.get(1).getData(),
                driver.outside.get(2).getAction() + " " + driver.outside.get(2).getData()));
        // A long press on the work email copies it. The toast is read back from driver.texts()
        // with a "toast: " prefix, and the address is read back from the clipboard's first item.
        driver.longClick("employee_address_detail_work_eamil", 1);
        assertTrue(driver.texts().contains("toast: Copied"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("li.na@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void someoneNoLongerInServiceShowsNoPhoneNumbersAndEmptyValuesShowDashes() {
        // For user 1004 the phone display group and the call and message buttons are all hidden
        // while the email still shows, and the QQ field, which has no value, reads "--".
        openCard("1004");
        assertEquals("陈静", text("employee_address_detail_name"));
        assertFalse(driver.foreground().findViewById(com.galrenex.pms.prd.R.id.employee_address_detail_phone_show_group).isShown());
        assertFalse(driver.foreground().findViewById(com.galrenex.pms.prd.R.id.employee_address_detail_phone).isShown());
        assertFalse(driver.foreground().findViewById(com.galrenex.pms.prd.R.id.employee_address_detail_msg).isShown());
        assertTrue(driver.texts().contains("chen.jing@example.com"));
        assertEquals("--", text("employee_address_detail_qq"));
    }
}
