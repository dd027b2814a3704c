/*
 * Interface for loading an image path into an ImageView at a requested width and height, with a
 * preview variant and a memory-cache clear.
 */
package com.cysator.riverchief.framework.util.download;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 图片加载
 */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
