/*
 * Checks the message search reached from the messages tab's search icon. search types a word and
 * taps search_top_cancel, which lands on SearchResultActivity; list() and unread() read its rows.
 * The tests cover the highlighted word in a title, opening a demand message and its read mark,
 * searching again in place along with the history, paging with messages the server is given, the
 * empty view, and a permission check set through AppConfig resource codes.
 */
package com.galrenex.system.pms.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.AppDriver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The message search from the messages screen's search icon, against the company server's
 * stand-in: the results, opening one, searching again in place; then paging, no match and access.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSearchTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /**
     * The main guide is dismissed with its jump button before the messages tab is tapped.
     */
    private void openMessages() {
        driver.signIn("demo", "demo123");
        driver.click("main_pager_guide_step1_jump");
        driver.click("main_pager_message_group");
    }

    private void searchMessages(String word) {
        openMessages();
        search(word);
    }

    /**
     * This is kept apart from openMessages so that a test can change state between opening the tab
     * and searching, as the permission test does with the resource codes.
     */
    private void search(String word) {
        driver.click("pms_native_title_bar_search");
        driver.type("search_top_search", word);
        driver.click("search_top_cancel");
    }

    private RecyclerView list() {
        return (RecyclerView) driver.find("search_result_list");
    }

    /**
     * The unread mark is the row's dot view being VISIBLE. getChildAt counts laid-out children, so
     * row 0 is the first row on screen.
     */
    private boolean unread(int row) {
        return list().getChildAt(row).findViewById(R.id.item_message_main_point).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aWordTwoMessagesHoldListsThoseTwoWithTheWordMarked() {
        searchMessages("需求");
        assertTrue(driver.foreground() instanceof SearchResultActivity);
        assertEquals(2, list().getAdapter().getItemCount());
        assertTrue(driver.texts().containsAll(Arrays.asList("李娜 提交了需求《传感器低温漂移问题》", "王强 评论了需求《PLC-200 文档补充》")));
        // The first row's title is a Spanned with exactly one ForegroundColorSpan, and that span
        // covers only the searched word.
        Spanned title = (Spanned) ((TextView) list().getChildAt(0).findViewById(R.id.item_message_main_title)).getText();
        ForegroundColorSpan[] marks = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("需求", title.subSequence(title.getSpanStart(marks[0]), title.getSpanEnd(marks[0])).toString());
    }

    @Test
    public void tappingADemandResultOpensItsDemandAndMarksItRead() {
        searchMessages("需求");
        assertTrue(unread(0));
        // Tapping the first row opens the demand detail, named by its class string, with extra
        // "id" "D2" and isFromMessage true. Back returns to the results with that row's dot gone.
        driver.click("item_message_main_parent");
        Intent detail = driver.foreground().getIntent();
        assertEquals("com.galrenex.system.pms.ui.demand.detail.DemandDetailActivity", detail.getComponent().getClassName());
        assertEquals("D2", detail.getStringExtra("id"));
        assertTrue(detail.getBooleanExtra("isFromMessage", false));
        driver.back();
        assertTrue(driver.foreground() instanceof SearchResultActivity);
        assertFalse(unread(0));
    }

    @Test
    public void searchingAgainInPlaceReloadsWithTheNewWordAndBackShowsItInTheHistory() {
        searchMessages("需求");
        // Typing a new word and firing the field's search action reloads the same screen: two
        // notice messages replace the two demand ones.
        driver.type("search_top_search", "通知");
        driver.search("search_top_search");
        assertEquals(2, list().getAdapter().getItemCount());
        assertTrue(driver.texts().containsAll(Arrays.asList("送样通知 SSN-2024-0002 待评审", "EOL-2024-001 停产通知已发布")));
        assertFalse(driver.texts().contains("李娜 提交了需求《传感器低温漂移问题》"));
        // Back from the results shows the search screen holding the newest word in its field, and
        // both words in its history.
        driver.click("search_search_back");
        assertTrue(driver.foreground() instanceof SearchActivity);
        assertEquals("通知", ((TextView) driver.find("search_top_search")).getText().toString());
        assertTrue(driver.texts().containsAll(Arrays.asList("需求", "通知")));
    }

    @Test
    public void resultsPageByFifteenAndAWordNoMessageHoldsShowsTheEmptyView() {
        // Sixteen more messages holding the word are sent. With the two already there that makes
        // 18 matches: the first page shows 15, one load-more brings the other 3, and a second
        // load-more returns false.
        for (int i = 1; i <= 16; i++) {
            driver.server.sendMessage("1001", "1005", "100301040101", "", "PLC-300 需求 " + i);
        }
        searchMessages("需求");
        SmartRefreshLayout refresh = (SmartRefreshLayout) driver.find("search_result_smartview");
        assertEquals(15, list().getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        driver.settle();
        assertEquals(18, list().getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());
        // A refresh drops the extra page and loads just the first 15 again.
        refresh.autoRefresh();
        driver.settle();
        assertEquals(15, list().getAdapter().getItemCount());

        // No message holds "Modbus", so the empty view shows and the list view is hidden.
        driver.type("search_top_search", "Modbus");
        driver.search("search_top_search");
        assertTrue(driver.find("search_result_list_empt").isShown());
        assertFalse(driver.foreground().findViewById(R.id.search_result_list).isShown());
    }

    @Test
    public void aDemandTheUserMayNotSeeSaysSoAndOpensNothingButIsMarkedRead() {
        openMessages();
        // The resource codes are set to the single code shown after sign-in and before the search.
        // Tapping the demand message then keeps the results screen with a no-permission toast, and
        // the row's dot is still cleared.
        AppConfig.getInstance().setResourceCodes("PMS-APP-DM-RESPONSIBLE");
        search("需求");
        driver.click("item_message_main_parent");
        assertTrue(driver.foreground() instanceof SearchResultActivity);
        assertTrue(driver.texts().contains("toast: You have no permission to view this demand"));
        assertFalse(unread(0));
    }
}
