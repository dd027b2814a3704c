/*
 * Measures and empties a cache directory given as a path. getCacheSize walks the tree recursively,
 * summing file lengths, and formats the total with formatSize; clearCache deletes each child
 * depth-first and leaves the given directory itself in place. The singleton holds no state.
 */
package com.cysator.riverchief.framework.util.dimen;

import java.io.File;
import java.util.Locale;

/**
 * 缓存目录的大小与清除（我的页面“清除缓存”）
 */
public class CacheManager {

    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    private static volatile CacheManager instance;

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 目录下所有文件的大小，如 "0B"、"512B"、"12.3KB"、"1.5MB"；目录不存在时为 "0B"
     */
    public String getCacheSize(String dir) {
        return formatSize(sizeOf(new File(dir)));
    }

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    public void clearCache(String dir) {
        // listFiles returns null when the path is missing or not a directory, so nothing is
        // deleted then.
        File[] children = new File(dir).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            delete(child);
        }
    }

    /**
     * Bytes below 1024 as a whole number of B; larger sizes in the largest unit that stays at or
     * above 1, with one decimal.
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double size = bytes / 1024.0;
        int unit = 0;
        // Example: 1,572,864 bytes is 1536.0 KB, which is at least 1024, so one more division
        // gives 1.5MB; the unit cap stops at TB, so larger totals show as thousands of TB instead
        // of indexing past the array.
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, UNITS[unit]);
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            // A missing path is neither file nor directory; listFiles then gives null and the size
            // counts as 0.
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted first because File.delete does not remove a non-empty directory.
        file.delete();
    }
}
