/*
 * Robolectric tests that sign in through AppDriver, open the message list from the home screen's
 * message card and check it. They cover the row texts and unread dots, opening a demand message,
 * marking all read, and the search entry. They also cover paging in fifteens, a title bar that
 * follows the scroll, and a message the user may not open. Messages added with
 * driver.server.sendMessage before sign-in are what the list shows later. openMessages, list and
 * unread are the steps the tests share once a user is signed in.
 */
package com.galrenex.system.pms.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.search.SearchFrom;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The message jobs from the home screen's message card, against the company server's stand-in:
 * the list, opening a message, marking all read and search; then the paging and access rules.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /**
     * Signs in, skips the first home guide step and taps the message card; the later steps expect
     * MessageMainActivity to be in front.
     */
    private void openMessages(String account, String password) {
        driver.signIn(account, password);
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_message_group");
    }

    /**
     * Looks the list up again on every call, because the activity in front can change between
     * steps.
     */
    private RecyclerView list() {
        return (RecyclerView) driver.find("message_main_list");
    }

    /**
     * A row is unread when its dot is VISIBLE. row is a child index among the laid-out views, not
     * an adapter position, so only on-screen rows can be checked.
     */
    private boolean unread(int row) {
        return list().getChildAt(row).findViewById(R.id.item_message_main_point).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theMessageCardListsMessagesNewestFirstWithTheirTypeTimeAndUnreadDot() {
        openMessages("demo", "demo123");
        assertTrue(driver.foreground() instanceof MessageMainActivity);
        assertTrue(driver.texts().containsAll(Arrays.asList("Demand", "2024-08-20  09:12", "李娜 提交了需求《传感器低温漂移问题》",
                "Review", "送样通知 SSN-2024-0002 待评审", "Product", "EOL-2024-001 停产通知已发布")));
        // demo has four messages; rows 0 and 2 carry an unread dot and row 1 does not.
        assertEquals(4, list().getAdapter().getItemCount());
        assertTrue(unread(0));
        assertFalse(unread(1));
        assertTrue(unread(2));
        // Only the first row shows its detail line.
        assertTrue(list().getChildAt(0).findViewById(R.id.item_message_main_detail).isShown());
        assertFalse(list().getChildAt(1).findViewById(R.id.item_message_main_detail).isShown());
    }

    @Test
    public void tappingADemandMessageOpensTheDemandAndMarksTheMessageRead() {
        openMessages("demo", "demo123");
        // Taps the first row, the demand message. The intent that opens the detail carries the
        // demand id D2 and the isFromMessage flag.
        driver.click("item_message_main_parent");
        Intent detail = driver.foreground().getIntent();
        assertEquals("com.galrenex.system.pms.ui.demand.detail.DemandDetailActivity", detail.getComponent().getClassName());
        assertEquals("D2", detail.getStringExtra("id"));
        assertTrue(detail.getBooleanExtra("isFromMessage", false));
        // Back on the list, the first row's dot is gone. One more back shows the home badge at 1,
        // one fewer than the two unread rows before.
        driver.back();
        assertFalse(unread(0));
        driver.back();
        assertEquals("1", ((TextView) driver.find("main_pager_message_unread")).getText().toString());
    }

    @Test
    public void markingAllReadClearsEveryDotAndTheHomeBadge() {
        openMessages("demo", "demo123");
        // The title bar's delect button marks every message read, and a toast confirms it.
        driver.click("pms_native_title_bar_delect");
        assertTrue(driver.texts().contains("toast: All messages are marked as read"));
        assertFalse(unread(0) || unread(1) || unread(2));
        driver.back();
        // On home, the unread badge is hidden rather than showing 0.
        assertFalse(driver.foreground().findViewById(R.id.main_pager_message_unread).isShown());
    }

    @Test
    public void theSearchIconOpensTheSearchForMessages() {
        openMessages("demo", "demo123");
        driver.click("pms_native_title_bar_search");
        Intent search = driver.foreground().getIntent();
        assertEquals("com.galrenex.system.pms.ui.search.SearchActivity", driver.foreground().getClass().getName());
        // The search screen learns it was opened from messages through the fromType serializable
        // extra.
        assertEquals(SearchFrom.MESSAGE, search.getSerializableExtra("fromType"));
    }

    @Test
    public void pagesOfFifteenLoadUntilTheLastARefreshStartsAgainAndTheTitleBarFollowsTheScroll() {
        // Sixteen added messages plus the four already there make 20. So page one holds 15 and
        // page two the remaining 5.
        for (int i = 1; i <= 16; i++) {
            driver.server.sendMessage("1001", "1005", "100301040101", "", "PLC-200 notice " + i);
        }
        openMessages("demo", "demo123");
        SmartRefreshLayout refresh = (SmartRefreshLayout) driver.find("message_main_smartview");
        // pagesAsked lists each request to that path as page and page size, in the order they were
        // made.
        assertEquals("[1 of 15]", driver.pagesAsked("/msgreader/v1/app_msg/reader/find_page"));
        assertEquals(15, list().getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        driver.settle();
        assertEquals("[1 of 15, 2 of 15]", driver.pagesAsked("/msgreader/v1/app_msg/reader/find_page"));
        assertEquals(20, list().getAdapter().getItemCount());
        // After the short second page, load-more is refused, so autoLoadMore returns false.
        assertFalse(refresh.autoLoadMore());
        refresh.autoRefresh();
        driver.settle();
        // A refresh asks for page 1 again and replaces the list with 15 rows.
        assertEquals("[1 of 15, 2 of 15, 1 of 15]", driver.pagesAsked("/msgreader/v1/app_msg/reader/find_page"));
        assertEquals(15, list().getAdapter().getItemCount());

        View scroll = driver.find("message_main_seste");
        // Scrolled 2000 pixels down, the title bar's title shows and the gradient background
        // hides. Back at the top, the title hides again.
        scroll.scrollTo(0, 2000);
        driver.settle();
        assertTrue(driver.find("pms_native_title_bar_title").isShown());
        assertFalse(driver.foreground().findViewById(R.id.message_main_gradient_bg).isShown());
        scroll.scrollTo(0, 0);
        driver.settle();
        assertFalse(driver.foreground().findViewById(R.id.pms_native_title_bar_title).isShown());
    }

    @Test
    public void aDemandTheUserMayNotSeeOpensNothingAndSaysSoButTheMessageIsRead() {
        // A message about demand D3 is added before alice signs in, so it is the first row of her
        // list.
        driver.server.sendMessage("1002", "1001", "100301010101", "D3", "张伟 的需求草稿");
        openMessages("alice", "alice123");
        // The tap only shows the no-permission toast. No intent leaves the app, yet the row's
        // unread dot is cleared.
        driver.click("item_message_main_parent");
        assertTrue(driver.texts().contains("toast: You have no permission to view the details"));
        assertTrue(driver.outside.isEmpty());
        assertFalse(unread(0));
    }
}
