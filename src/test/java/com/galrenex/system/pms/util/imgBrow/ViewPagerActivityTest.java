package com.galrenex.system.pms.util.imgBrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrenex.system.pms.AppDriver;
import com.galrenex.system.pms.ui.web.FileOpenWebActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing an image attachment: the browser shows the picture from the stand-in and its counter. */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void aDemandsPictureOpensInTheBrowserWithItsCounter() {
        RecyclerView files = FileOpenWebActivityTest.openDemandFiles(driver);
        files.getChildAt(1).performClick();
        driver.settle();
        assertTrue(driver.foreground() instanceof ViewPagerActivity);
        assertTrue(driver.texts().contains("1/1"));
        ViewPager pager = (ViewPager) driver.find("pager");
        // the stand-in's picture, scaled to the page's width (the default picture would stay small)
        Bitmap shown = ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(pager.getWidth(), shown.getWidth());
    }
}
