/*
 * Read-mostly view of the preferences that AppConfig owns: every getter forwards to
 * AppConfig.getInstance(), fetched on each call, so both classes see the same values and the same
 * rule that the application must exist first. It adds three guide flags of its own, stored in the
 * same file through AppConfig's package-private readBoolean and writeBoolean, and these are not in
 * AppConfig's logout list.
 */
package com.cysator.riverchief.framework.util.dimen;

import android.text.TextUtils;

/**
 * 界面读取的用户信息和标识。与 {@link AppConfig} 是同一份存储：登录时 AppConfig 写入的值
 * （setUserName、setDeptName、setPicture、setCnPostName、setEnPostName、setUserId、
 * setResourceCodes …）在这里读出。
 */
public class SharePreferenceUtil {

    /**
     * These keys share the preference file with AppConfig's keys, so they must not reuse any of
     * AppConfig's key names.
     */
    private static final String KEY_DEMAND_GUIDE = "demand_guide_shown";
    private static final String KEY_MAIN_GUIDE = "infor_main_guide_shown";
    private static final String KEY_STEP_FOUR_GUIDE = "infor_step_four_guide_shown";

    /**
     * Same double-checked lazy singleton as AppConfig; volatile keeps the published instance
     * visible across threads.
     */
    private static volatile SharePreferenceUtil instance;

    private SharePreferenceUtil() {
    }

    public static SharePreferenceUtil getInstance() {
        if (instance == null) {
            synchronized (SharePreferenceUtil.class) {
                if (instance == null) {
                    instance = new SharePreferenceUtil();
                }
            }
        }
        return instance;
    }

    private AppConfig config() {
        // Not cached in a field; AppConfig itself resolves the preference file on every access.
        return AppConfig.getInstance();
    }

    /**
     * 1 = English, 2 = Chinese
     */
    public int getLanguage() {
        return config().getLanguage();
    }

    public String getUserId() {
        // "" when not logged in, since AppConfig.read defaults to "".
        return config().getUserId();
    }

    public String getUserName() {
        return config().getUserName();
    }

    /**
     * 头像地址（AppConfig.setPicture）
     */
    public String getHeadImageUrl() {
        return config().getPicture();
    }

    /**
     * 性别（AppConfig.setGender），"FEMALE" 显示女性默认头像
     */
    public String getGender() {
        return config().getGender();
    }

    /**
     * 部门名称（AppConfig.setDeptName）；未保存时为 null
     */
    public String getDepartment() {
        String dept = config().getDeptName();
        // Unlike the other getters, "" is turned into null, so callers test for null rather than
        // empty.
        return TextUtils.isEmpty(dept) ? null : dept;
    }

    /**
     * 中文职位，未保存时为空串（不为 null）
     */
    public String getChinesePostName() {
        return config().getCnPostName();
    }

    /**
     * 英文职位，未保存时为空串（不为 null）
     */
    public String getEnglishPostName() {
        return config().getEnPostName();
    }

    /**
     * 逗号分隔的资源码（AppConfig.setResourceCodes）
     */
    public String getPermissionCodes() {
        return config().getResourceCodes();
    }

    /**
     * 退出登录：清除令牌、用户信息和登录标识，保留语言、首次启动和隐私同意等标识
     */
    public void clearLoginInfo() {
        // Clears only AppConfig's LOGIN_KEYS; the three guide flags declared here are kept.
        config().clearLoginInfo();
    }

    // ============= 版本更新 =============

    public String getUpdateAppVersion() {
        // Also holds a declined version, since AppConfig.setSkippedVersion writes the same key.
        return config().getNewVersionCode();
    }

    public String getUpdateAppUrl() {
        return config().getNewApkUrl();
    }

    public String getUpdateContent() {
        // Text saved by AppConfig.setLastSavedVersion.
        return config().getUpdateContent();
    }

    /**
     * 已下载完成的 APK 名称，与 AppConfig 的 apk base name 同一个值
     */
    public String getDownloadedApkName() {
        return config().getSavedApkBaseName();
    }

    public void setDownloadedApkName(String apkName) {
        // The AppConfig setter has a different name: setApkBaseName and getSavedApkBaseName share
        // the key.
        config().setApkBaseName(apkName);
    }

    // ============= 搜索历史 =============

    /**
     * 当前搜索历史 key，SearchHistoryManager 通过 AppConfig.getSearchHistoryKey 读取
     */
    public void setHistoryKey(String key) {
        config().setSearchHistoryKey(key);
    }

    // ============= 引导 =============

    /**
     * 需求管理引导
     */
    public boolean getGuideShown() {
        // Default false: the guide counts as unseen until setGuideShown(true) is saved, and logout
        // does not reset it.
        return config().readBoolean(KEY_DEMAND_GUIDE, false);
    }

    public void setGuideShown(boolean shown) {
        config().writeBoolean(KEY_DEMAND_GUIDE, shown);
    }

    /**
     * 信息通知首页引导
     */
    public boolean isMainGuideShown() {
        return config().readBoolean(KEY_MAIN_GUIDE, false);
    }

    public void setMainGuideShown(boolean shown) {
        config().writeBoolean(KEY_MAIN_GUIDE, shown);
    }

    public boolean isStepFourGuideShown() {
        return config().readBoolean(KEY_STEP_FOUR_GUIDE, false);
    }

    public void setStepFourGuideShown(boolean shown) {
        config().writeBoolean(KEY_STEP_FOUR_GUIDE, shown);
    }
}
