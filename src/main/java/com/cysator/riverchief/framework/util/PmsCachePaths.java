/*
 * Fixes the cache folders once, when the class is first used. The root is the external cache dir
 * if available, else the internal one, with a pms subfolder holding apk, photo and office
 * children. FrameApplication must already hold its instance at that point.
 */
package com.cysator.riverchief.framework.util;

import com.cysator.riverchief.framework.FrameApplication;

import java.io.File;

/**
 * 应用缓存目录（清除缓存时整体清空 ROOT_DIR）
 */
public class PmsCachePaths {
    public static final String ROOT_DIR = new File(FrameApplication.getInstance().getExternalCacheDir() != null
            ? FrameApplication.getInstance().getExternalCacheDir() : FrameApplication.getInstance().getCacheDir(), "pms").getPath();
    public static final String APK_DIR = ROOT_DIR + File.separator + "apk";
    public static final String PHOTO_DIR = ROOT_DIR + File.separator + "photo";
    public static final String OFFICE_DIR = ROOT_DIR + File.separator + "office";
}
