/*
 * Exercises the information-notice screens through AppDriver. openNotices sets the guide flags,
 * signs in and opens InforNotifiMainActivity from the home card. list and clickRow reach rows
 * inside the fragments of that screen's ViewPager. The tests cover the two lists, the four-step
 * guide, the sample and EOL details with their "more" pages, the hint spans and attachments, and
 * the filter leading to InformationSearchResultAcitivty. The helpers are static and take a driver
 * so other tests can reuse them.
 */
package com.galrenex.system.pms.ui.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.information.detail.eol.EOLDetailActivity;
import com.galrenex.system.pms.ui.information.detail.sendsimple.InformationDetailActivity;
import com.galrenex.system.pms.ui.information.filter.InformationListFilterActivity;
import com.galrenex.system.pms.ui.information.more.InforNotifiDetailMoreActivity;
import com.galrenex.system.pms.ui.search.SearchFrom;
import com.galrenex.system.pms.ui.web.FileOpenWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * The information-notice jobs, through the app as the manifest starts it, against the company
 * server's stand-in: the notices screen and its guide, both lists, both details with their
 * "more" pages, hints and attachments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall phone: the long lists show every row
public class InformationNoticesTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /** Signs in and taps the home screen's notices card; guides already seen unless asked. */
    static void openNotices(AppDriver driver, boolean guideSeen) {
        // The flags are set before sign-in so the screens read them when they open. The home guide
        // is always marked shown, and only the notices guides follow guideSeen.
        AppConfig.getInstance().setHomeGuideShown(true);
        SharePreferenceUtil.getInstance().setMainGuideShown(guideSeen);
        SharePreferenceUtil.getInstance().setStepFourGuideShown(guideSeen);
        driver.signIn("demo", "demo123");
        driver.click("main_pager_information_manage_group");
    }

    /** The list of the notices screen's tab page (0 sample sending, 1 EOL). */
    static RecyclerView list(AppDriver driver, String pagerId, int page) {
        ViewPager pager = (ViewPager) driver.find(pagerId);
        // Uses the fragment returned by the adapter's getItem and reads its view, so that view
        // must already exist. Page 0 is sample sending and page 1 is EOL.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return fragment.getView().findViewById(R.id.demand_manager_list);
    }

    /** Scrolls a list to row index and taps its view childId, at a person's pace. */
    static void clickRow(AppDriver driver, RecyclerView list, int index, int childId) {
        list.scrollToPosition(index);
        driver.settle();
        // Advances the main looper by 500 ms so the scroll settles before findViewByPosition,
        // which otherwise can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        list.getLayoutManager().findViewByPosition(index).findViewById(childId).performClick();
        driver.settle();
    }

    @Test
    public void theHomeCardOpensBothNoticeListsAndTheSearchIconStartsTheNoticeSearch() {
        openNotices(driver, true);
        assertTrue(driver.foreground() instanceof InforNotifiMainActivity);
        List<String> texts = driver.texts();
        // Rows from both lists are checked at once, which the tall-screen qualifier allows.
        assertTrue(texts.containsAll(List.of("Notices", "Sample sending", "EOL", "SH-Sensor", "SSN-2024-0003", "陈静", "2024-07-18")));
        assertTrue(texts.containsAll(List.of("智能家居", "EOL-2024-002", "2024/08/12", "工业控制", "EOL-2024-001", "赵磊", "2024/06/01")));

        driver.click("pms_native_title_bar_search");
        Intent search = driver.foreground().getIntent();
        assertEquals("com.galrenex.system.pms.ui.search.SearchActivity", driver.foreground().getClass().getName());
        // The title bar's search opens the search screen with fromType set to INFOR_NOTIFI.
        assertEquals(SearchFrom.INFOR_NOTIFI, search.getSerializableExtra("fromType"));
    }

    @Test
    public void theGuideRunsItsFourStepsOnceAndAloneStepFourComesBackOnlyIfUnseen() {
        openNotices(driver, false);
        View step1 = driver.find("infor_notifi_guide_step1_parent");
        assertTrue(driver.texts().contains("Tap the search icon to find a notice by product name or notice number."));
        driver.click("infor_notifi_guide_step1_next_en");
        assertFalse(step1.isShown());
        driver.click("infor_notifi_guide_step2_next");
        driver.click("infor_notifi_guide_step3_next");
        assertTrue(driver.texts().contains("Tap a notice to open its details."));
        driver.click("infor_notifi_guide_step4_next");
        // After the last step, the step-four view, looked up from the tab layout's root view, is
        // no longer shown.
        assertFalse(driver.find("infor_notifi_main_tablayout").getRootView()
                .findViewById(R.id.infor_notifi_guide_step4_parent).isShown());

        // Leaving and reopening the screen does not run the guide again.
        driver.back();
        driver.click("main_pager_information_manage_group");
        assertFalse(driver.texts().contains("Tap the search icon to find a notice by product name or notice number."));

        // Clearing only the step-four flag brings back step four alone, without step one's text.
        SharePreferenceUtil.getInstance().setStepFourGuideShown(false);
        driver.back();
        driver.click("main_pager_information_manage_group");
        assertTrue(driver.find("infor_notifi_guide_step4_parent").isShown());
        assertFalse(driver.texts().contains("Tap the search icon to find a notice by product name or notice number."));
    }

    @Test
    public void aSampleNoticeOpensItsDetailWithTheTypeHintAndMoreListsEveryProjectItem() {
        openNotices(driver, true);
        // Row 2 of the sample-sending list is notice SSN-2024-0001.
        clickRow(driver, list(driver, "infor_notifi_mainr_viewpager", 0), 2, R.id.item_infor_notifi_parent);
        assertTrue(driver.foreground() instanceof InformationDetailActivity);
        List<String> texts = driver.texts();
        assertTrue(texts.containsAll(List.of("Sample-sending notice", "SSN-2024-0001", "PLC-100", "工业控制", "Zhang Wei",
                "Wang Qiang", "Notice date: 2024-05-10", "华东", "规格书", "测试报告", "V1.0.2", "OC-PLC100-ST-QFN")));
        // The detail screen leaves out some project items, such as V1.1.0, which appear only on
        // the "more" page.
        assertFalse(texts.contains("V1.1.0"));

        driver.click("infor_detail_sample_type_question");
        assertTrue(driver.texts().containsAll(List.of("About 工程样品", "用于客户验证")));

        driver.click("infor_detail_project_more");
        assertTrue(driver.foreground() instanceof InforNotifiDetailMoreActivity);
        texts = driver.texts();
        assertTrue(texts.containsAll(List.of("Project items", "OC-PLC100-NXP-LQFP", "V1.1.0", "2024-05-21", "4")));
    }

    @Test
    public void anEolNoticeShowsItsRowsTheDateHintTheAttachmentAndAllItsProducts() {
        openNotices(driver, true);
        driver.tab("infor_notifi_main_tablayout", 2);
        // Passing tab 2 to the driver lands the pager on page 1, the EOL list.
        assertEquals(1, ((ViewPager) driver.find("infor_notifi_mainr_viewpager")).getCurrentItem());
        clickRow(driver, list(driver, "infor_notifi_mainr_viewpager", 1), 1, R.id.item_infor_notifi_parent);
        assertTrue(driver.foreground() instanceof EOLDetailActivity);
        List<String> texts = driver.texts();
        assertTrue(texts.containsAll(List.of("EOL notice", "赵磊", "工业控制", "EOL-2024-001", "停产产品", "PLC-200-A",
                "P200A-01", "替代产品", "2024-12-31", "EOL通知.pdf")));
        assertFalse(texts.contains("PLC-200-C"));

        RecyclerView rows = (RecyclerView) driver.find("eol_detail_datalist");
        TextView dated = null;
        // Walks the list's children until it finds a shown view with this id. Rows without that id
        // leave dated null and the walk goes on. Running past the last child throws a
        // NullPointerException.
        for (int i = 0; dated == null || !dated.isShown(); i++) {
            dated = rows.getChildAt(i).findViewById(R.id.item_eoldetail_sontiem_type4_content);
        }
        ((Spanned) dated.getText()).getSpans(0, dated.length(), ClickableSpan.class)[0].onClick(dated);
        driver.settle();
        assertTrue(driver.texts().contains("请提前备货"));

        driver.click("item_eol_detail_file_parent");
        assertTrue(driver.foreground() instanceof FileOpenWebActivity);
        // The attachment opens FileOpenWebActivity with its preview path passed as the fileCode
        // extra.
        assertEquals("/docconverter/doc/pdf/preview_by_origin_code/E1-PDF", driver.foreground().getIntent().getStringExtra("fileCode"));
        driver.back();

        driver.click("item_eoldetail_sontiem_type0_more");
        assertTrue(driver.foreground() instanceof InforNotifiDetailMoreActivity);
        // The "more" page lists every product, including PLC-200-C, which is missing from the
        // detail screen.
        assertTrue(driver.texts().containsAll(List.of("停产产品", "01", "03", "PLC-200-C", "P200C-01")));
    }

    @Test
    public void theFilterOpensResultsForTheChosenProductLineInThreeTabsAndTheirSearchBarStartsANewSearch() {
        openNotices(driver, true);
        driver.click("pms_native_title_bar_filter");
        assertTrue(driver.foreground() instanceof InformationListFilterActivity);
        driver.click("infor_notifi_filter_product_line_group");
        assertTrue(driver.texts().containsAll(List.of("Choose Product line", "工业控制", "智能家居")));
        // Row 1 of the product-line grid is ticked, so the filter shows a count of "1".
        clickRow(driver, (RecyclerView) driver.find("pms_multiple_choice_list"), 1, R.id.item_pms_grid_multiple_choice_parent);
        driver.click("pms_multiple_choice_sure");
        assertEquals("1", ((TextView) driver.find("infor_notifi_filter_product_line_number")).getText().toString());

        driver.click("infor_notifi_filter_bt_submit");
        assertTrue(driver.foreground() instanceof InformationSearchResultAcitivty);
        List<String> texts = driver.texts();
        // Results come in three tabs, and only notices from the chosen product line appear.
        assertTrue(texts.containsAll(List.of("Sample sending", "EOL", "FCN", "SH-Sensor", "SH-Hub", "EOL-2024-002", "Coming soon")));
        assertFalse(texts.contains("PLC-100") || texts.contains("EOL-2024-001"));
        // While a filter is applied, the results bar shows the filter_red icon, checked through
        // the resource id its drawable was created from.
        assertEquals(R.mipmap.filter_red,
                shadowOf(((ImageView) driver.find("search_top_bar_filter")).getDrawable()).getCreatedFromResId());

        driver.click("search_top_search");
        Intent search = driver.foreground().getIntent();
        assertEquals("com.galrenex.system.pms.ui.search.SearchActivity", driver.foreground().getClass().getName());
        // Search started from the results bar is opened with fromMainFileter set to true.
        assertTrue(search.getBooleanExtra("fromMainFileter", false));
    }
}
