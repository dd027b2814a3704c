/*
 * Robolectric tests of two my-page helpers used directly, without AppDriver. The first checks
 * CacheManager's size text on a temporary folder as files of known length are added, and then its
 * clearing. The second checks what SelectPopup reports when a row is tapped. write creates files
 * of an exact length for the size steps.
 */
package com.galrenex.system.pms.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.dimen.CacheManager;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.util.popuwindow.SelectPopup;
import com.galrenex.system.pms.util.popuwindow.SheetItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyRulesTest {

    /**
     * Creates any missing parent folders, then sets the file to exactly size bytes; an existing
     * file is cut or grown to that length.
     */
    private static void write(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }

    @Test
    public void theCacheSizeCountsEveryFileBelowInTheLargestUnitAndClearingKeepsTheFolder() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        CacheManager cache = CacheManager.getInstance();
        // An empty folder and a path that does not exist both report 0B.
        assertEquals("0B", cache.getCacheSize(dir.getPath()));
        assertEquals("0B", cache.getCacheSize(new File(dir, "missing").getPath()));
        write(new File(dir, "a"), 512);
        assertEquals("512B", cache.getCacheSize(dir.getPath()));
        // With the nested file, the total is 512 + 12288 - 512 + 307 = 12595 bytes. 12595 / 1024 ≈
        // 12.30, shown as 12.3KB, which proves subfolders are counted.
        write(new File(dir, "sub/b"), 12 * 1024 - 512 + 307);
        assertEquals("12.3KB", cache.getCacheSize(dir.getPath()));
        // This file brings the total to exactly 3 * 1024 * 1024 / 2 = 1572864 bytes, shown as
        // 1.5MB.
        write(new File(dir, "sub/c"), 3L * 1024 * 1024 / 2 - 12 * 1024 - 307);
        assertEquals("1.5MB", cache.getCacheSize(dir.getPath()));
        // 2 * 1024³ is 2147483648, which does not fit in an int, so the long literal 2L is needed.
        // The total, 2147483648 + 1572864, is about 2.0015GB and prints as 2.0GB.
        write(new File(dir, "d"), 2L * 1024 * 1024 * 1024);
        assertEquals("2.0GB", cache.getCacheSize(dir.getPath()));

        // Clearing removes everything inside the folder but keeps the folder itself.
        cache.clearCache(dir.getPath());
        assertTrue(dir.isDirectory());
        assertEquals(0, dir.list().length);
        assertEquals("0B", cache.getCacheSize(dir.getPath()));
    }

    /**
     * Returns the name view of the sheet row at that child index of the popup's list, so only rows
     * that are laid out can be reached.
     */
    private static View row(SelectPopup popup, int index) {
        RecyclerView list = popup.getContentView().findViewById(R.id.popu_select_sheet_list);
        return list.getChildAt(index).findViewById(R.id.item_popu_select_sheet_name);
    }

    @Test
    public void theSelectSheetReportsOnlyAnotherChoiceAndClosesOnEveryTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // English is the entry flagged true, the current choice, and the other entry is not.
        SelectPopup popup = new SelectPopup(activity, List.of(new SheetItem("简体中文", "0", false),
                new SheetItem("English", "1", true)), "Language");
        List<String> picked = new ArrayList<>();
        popup.setOnSelectListener((value, label) -> picked.add(value + " " + label));
        popup.show(activity.getWindow().getDecorView());
        // Idling the main looper lets the popup lay out its list, so the rows exist to be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the row that is already chosen closes the popup without calling the listener.
        row(popup, 1).performClick();
        assertFalse(popup.isShowing());
        assertTrue(picked.isEmpty());

        popup.show(activity.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the other row closes the popup and reports its value followed by its label.
        row(popup, 0).performClick();
        assertFalse(popup.isShowing());
        assertEquals(List.of("0 简体中文"), picked);
    }
}
