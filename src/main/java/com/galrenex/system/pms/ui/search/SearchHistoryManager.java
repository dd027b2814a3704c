/*
 * Keeps recent search strings for the current history key and persists them through AppConfig as
 * one '&'-joined string. recordSearch loads the list for the key AppConfig reports, drops any
 * earlier copy of the text, puts the text first and saves. It then moves that key to the front of
 * AppConfig's stored key list. loadHistory rereads storage only when the key changes. One shared
 * instance is created lazily.
 */
package com.galrenex.system.pms.ui.search;

import android.text.TextUtils;

import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.dimen.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistoryManager {
    // 搜索历史
    private List<String> historyList = new ArrayList<>();
    /**
     * Names the AppConfig entry that holds the current list. loadHistory compares it with
     * AppConfig's current key to decide whether to reload.
     */
    private String historyKey = "";

    /**
     * Builds a new list with the text first and the old entries after it. saveHistory then writes
     * at most the first 20.
     */
    private void insertFirst(String data) {
        if (null == historyList) {
            loadHistory();
        }
        List<String> list = new ArrayList<>();
        list.add(data);
        list.addAll(historyList);

        if (list.size() >= 20) {
            for (int i = 20; i < list.size(); i++) {
                try {
                    list.remove(i);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        }
        // The contents are copied into the existing list rather than replacing it, so a list
        // already returned by loadHistory sees the change.
        historyList.clear();
        historyList.addAll(list);

        saveHistory();
    }

    /**
     * The field is volatile so that the double-checked creation in getInstance publishes a fully
     * built instance.
     */
    private static volatile SearchHistoryManager instance;

    public static SearchHistoryManager getInstance() {
        if (null == instance) {
            synchronized (SearchHistoryManager.class) {
                if (null == instance) {
                    instance = new SearchHistoryManager();
                }
            }
        }
        return instance;
    }

    /**
     * 做搜索历史缓存
     */
    private void saveHistory() {
        // Joins the entries with '&'; for example, ["a","b"] is written as "a&b". An empty list
        // writes an empty string under the key.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < Math.min(historyList.size(), 20); i++) {
            String item = historyList.get(i);
            if (i != 0) {
                builder.append("&");
            }
            builder.append(item);
        }
        AppConfig.getInstance().putString(historyKey, builder.toString());
    }

    private void mergeWithStored() {
        // Moves the current key to the front of the stored key list. For example, "k2&k1" with key
        // k1 becomes "k1&k2".
        String allHistoryHistory = AppConfig.getInstance().getHistoryKeys();

        if (!TextUtils.isEmpty(allHistoryHistory)) {
            String[] strArray = allHistoryHistory.split("&");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(strArray));
            // 当前 key 已在首位时顺序不变
            if (!list.contains(historyKey) || !TextUtils.equals(historyKey, list.get(0))) {
                if (!TextUtils.isEmpty(historyKey) && list.contains(historyKey)) {
                    list.remove(historyKey);
                }
                List<String> mergeList = new ArrayList<>();
                mergeList.add(historyKey);
                mergeList.addAll(list);

                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mergeList.size(); i++) {
                    String item = mergeList.get(i);
                    if (i != 0) {
                        builder.append("&");
                    }
                    // Key positions from ten onward are not kept, and the history stored under
                    // each of those keys is overwritten with an empty string.
                    if (i < 10) {
                        builder.append(item);
                    } else {
                        AppConfig.getInstance().putString(item, "");
                    }
                }
                AppConfig.getInstance().setHistoryKeys(builder.toString());
            }

        } else {
            // With no stored key list yet, the list becomes just this key.
            AppConfig.getInstance().setHistoryKeys(historyKey);
        }
    }


    /**
     * An index at or past the end is ignored. The list is saved in every case.
     */
    public void removeHistory(int index, boolean isAll) {
        if (isAll) {
            historyList.clear();
        } else {
            if (historyList.size() > index) {
                historyList.remove(index);
            }
        }
        saveHistory();

    }


    /****
     * 获取历史数据
     */
    public List<String> loadHistory() {
        String key = AppConfig.getInstance().getSearchHistoryKey();
        // A reload happens only when the key changes. With the same key, the cached list is
        // returned without reading storage.
        if (historyKey == null || !TextUtils.equals(key, historyKey)) {
            historyKey = key;
            historyList = new ArrayList<>();
            String historyString = AppConfig.getInstance().getString(historyKey, "");
            if (!TextUtils.isEmpty(historyString)) {
                String[] strArray = historyString.split("&");
                historyList.clear();
                historyList.addAll(Arrays.asList(strArray));
            }
        }
        return historyList;
    }


    /***
     *  插入一条搜索记录
     */
    public void recordSearch(String data) {
        // Null or empty text is ignored.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Loading first makes sure the removal and insert act on the current key's list. Removing
        // the earlier copy moves a repeated search to the front instead of duplicating it.
        loadHistory();
        historyList.remove(data);
        insertFirst(data);
        mergeWithStored();
    }
}
