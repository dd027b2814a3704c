/*
 * Keeps app settings and the logged-in user's profile as key-value pairs in one private
 * SharedPreferences file, behind a lazily created singleton. Every accessor goes through prefs(),
 * which fetches the file from the application object on each call, so any use before that object
 * exists throws IllegalStateException. String values pass through read() and write(), which return
 * "" for a missing key and store null as ""; booleans and ints carry their own defaults.
 * SharePreferenceUtil reaches the same file through the package-private members.
 */
package com.cysator.riverchief.framework.util.dimen;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cysator.riverchief.framework.FrameApplication;

import java.util.Locale;

/**
 * 应用配置：保存在应用的 SharedPreferences 中（登录信息、语言、引导标识、版本信息等）。
 * <p>
 * Several names below are the same stored value: token type / auth prefix, access token / auth
 * token, language / language type, resource codes / saved resource codes / check data, apk base
 * name / saved apk base name, privacy agreed / analytics enabled, login account / user account.
 * {@link SharePreferenceUtil} reads the same keys.
 */
public class AppConfig {

    /**
     * Name of the preference file; renaming it would leave every value saved under the old name
     * unread, so all getters would fall back to their defaults.
     */
    private static final String PREFS_NAME = "pms_app_config";

    /**
     * Each key is the name stored on disk; changing one strands the data already saved under it,
     * because reads then find no entry and return the default.
     */
    static final String KEY_FIRST_LAUNCH = "first_launch";
    static final String KEY_LANGUAGE = "language";
    static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    static final String KEY_ANALYTICS_PAGE = "analytics_page_name";
    static final String KEY_LOGGED_IN = "logged_in";
    static final String KEY_TOKEN_TYPE = "token_type";
    static final String KEY_ACCESS_TOKEN = "access_token";
    static final String KEY_LOGIN_ACCOUNT = "login_account";
    static final String KEY_LOGIN_PASSWORD = "login_password";
    static final String KEY_USER_ID = "user_id";
    static final String KEY_USER_NAME = "user_name";
    static final String KEY_PHONE_NUMBER = "phone_number";
    static final String KEY_EMAIL = "email";
    static final String KEY_DEPT_NAME = "dept_name";
    static final String KEY_DEPT_ID = "dept_id";
    static final String KEY_POST_NAME = "post_name";
    static final String KEY_GENDER = "gender";
    static final String KEY_PICTURE = "picture";
    static final String KEY_CN_POST_NAME = "cn_post_name";
    static final String KEY_EN_POST_NAME = "en_post_name";
    static final String KEY_CN_LEVEL_NAME = "cn_position_level_name";
    static final String KEY_EN_LEVEL_NAME = "en_position_level_name";
    static final String KEY_TENANT_ID = "tenant_id";
    static final String KEY_TENANT_NAME = "tenant_name";
    static final String KEY_TENANT_LOGO = "tenant_logo";
    static final String KEY_RESOURCE_CODES = "resource_codes";
    static final String KEY_APK_BASE_NAME = "apk_base_name";
    static final String KEY_NEW_VERSION_CODE = "new_version_code";
    static final String KEY_NEW_APK_URL = "new_apk_url";
    static final String KEY_UPDATE_CONTENT = "update_content";
    static final String KEY_HISTORY_KEYS = "history_keys";
    static final String KEY_SEARCH_HISTORY_KEY = "search_history_key";
    static final String KEY_RSA_PUBLIC_KEY = "rsa_public_key";
    static final String KEY_WATERMARK_TEXT = "watermark_text";
    static final String KEY_GUIDE_STEP1 = "guide_step1_shown";
    static final String KEY_GUIDE_STEP2 = "guide_step2_shown";
    static final String KEY_GUIDE_STEP3 = "guide_step3_shown";
    static final String KEY_HOME_GUIDE = "home_guide_shown";

    /**
     * 退出登录时清除的键：令牌、用户信息、资源码和登录标识。语言、首次启动、隐私同意、引导标识、
     * 登录账号、搜索历史和版本信息保留。
     */
    private static final String[] LOGIN_KEYS = {
            KEY_LOGGED_IN, KEY_TOKEN_TYPE, KEY_ACCESS_TOKEN, KEY_LOGIN_PASSWORD,
            KEY_USER_ID, KEY_USER_NAME, KEY_PHONE_NUMBER, KEY_EMAIL,
            KEY_DEPT_NAME, KEY_DEPT_ID, KEY_POST_NAME, KEY_GENDER, KEY_PICTURE,
            KEY_CN_POST_NAME, KEY_EN_POST_NAME, KEY_CN_LEVEL_NAME, KEY_EN_LEVEL_NAME,
            KEY_TENANT_ID, KEY_TENANT_NAME, KEY_TENANT_LOGO, KEY_RESOURCE_CODES
    };

    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unsynchronized first check of getInstance.
     */
    private static volatile AppConfig instance;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        // Double-checked locking: the outer check keeps calls after creation lock-free, and the
        // inner check stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    /**
     * The preferences are looked up on each call, so a singleton made before the application is
     * ready still works once it is.
     */
    private SharedPreferences prefs() {
        Context context = FrameApplication.getInstance();
        // A null here means a preference was touched before the application object exists;
        // throwing gives one clear error for every accessor instead of a NullPointerException
        // further in.
        if (context == null) {
            throw new IllegalStateException("FrameApplication is not created yet");
        }
        // MODE_PRIVATE keeps the file to this app, and the platform hands out one shared
        // SharedPreferences object per name, so looking it up on each call still reaches the same
        // in-memory values.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String read(String key) {
        // A missing key gives "" rather than null, so string getters built on this never return
        // null, and "" cannot be told apart from a value never saved.
        return prefs().getString(key, "");
    }

    private void write(String key, String value) {
        // null is stored as "" so the key stays present; apply() updates memory at once and writes
        // to disk in the background, so the next read already sees the value.
        prefs().edit().putString(key, value == null ? "" : value).apply();
    }

    /**
     * def is returned only when the key has never been written or was removed.
     */
    boolean readBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    void writeBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * 清除登录信息（见 LOGIN_KEYS）
     */
    void clearLoginInfo() {
        // One editor collects all removals so they are applied in a single write instead of one
        // disk write per key.
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    // ============= 通用 =============

    public String getString(String key, String def) {
        // Unlike read(), the caller's default is passed through and may be null; a key stored as
        // int or boolean, such as the language, makes getString throw ClassCastException.
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        // Unlike write(), a null value here removes the key, because SharedPreferences treats
        // putString with null as a remove.
        prefs().edit().putString(key, value).apply();
    }

    // ============= 启动 / 语言 / 隐私 =============

    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install reads as first launch until false is saved; logout
        // keeps this flag.
        return readBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        writeBoolean(KEY_FIRST_LAUNCH, firstLaunch);
    }

    /**
     * 1 = English, 2 = Chinese. Until a language is saved, the same rule as the first launch in
     * FrameApplication applies: 2 when the system language is "zh", otherwise 1.
     */
    public int getLanguage() {
        SharedPreferences prefs = prefs();
        // contains() is needed because getInt always takes a default; checking first lets the
        // locale fallback apply only when nothing was saved.
        if (prefs.contains(KEY_LANGUAGE)) {
            return prefs.getInt(KEY_LANGUAGE, 1);
        }
        // Example: a device language of "zh" (zh_CN or zh_TW) gives 2, while "en" or any other
        // gives 1; the fallback is not saved, so it follows later locale changes until setLanguage
        // stores a value.
        return TextUtils.equals("zh", Locale.getDefault().getLanguage()) ? 2 : 1;
    }

    /**
     * Same value as {@link #getLanguage()}.
     */
    public int getLanguageType() {
        return getLanguage();
    }

    /**
     * The language store LocaleManager saves into, so later launches read it back through
     * getLanguage().
     */
    public void setLanguage(int language) {
        // Stored as an int, so reading this key through getString would throw; once saved,
        // getLanguage stops following the system locale.
        prefs().edit().putInt(KEY_LANGUAGE, language).apply();
    }

    public boolean isPrivacyAgreed() {
        // Defaults to false, so isAnalyticsEnabled also stays false on a fresh install until the
        // user agrees.
        return readBoolean(KEY_PRIVACY_AGREED, false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        writeBoolean(KEY_PRIVACY_AGREED, agreed);
    }

    /**
     * Analytics runs only after the privacy policy is agreed to, so this is the privacy flag.
     */
    public boolean isAnalyticsEnabled() {
        return isPrivacyAgreed();
    }

    public void setAnalyticsPageName(String pageName) {
        // Goes through write(), so a null page name is saved as "".
        write(KEY_ANALYTICS_PAGE, pageName);
    }

    // ============= 引导 =============

    public boolean isGuideStep1Shown() {
        // Every guide flag defaults to false, so a guide counts as not shown until its setter
        // saves true; none of them is in LOGIN_KEYS, so they survive logout.
        return readBoolean(KEY_GUIDE_STEP1, false);
    }

    public void setGuideStep1Shown(boolean shown) {
        writeBoolean(KEY_GUIDE_STEP1, shown);
    }

    public boolean isGuideStep2Shown() {
        return readBoolean(KEY_GUIDE_STEP2, false);
    }

    public void setGuideStep2Shown(boolean shown) {
        writeBoolean(KEY_GUIDE_STEP2, shown);
    }

    public boolean isGuideStep3Shown() {
        return readBoolean(KEY_GUIDE_STEP3, false);
    }

    public void setGuideStep3Shown(boolean shown) {
        writeBoolean(KEY_GUIDE_STEP3, shown);
    }

    public boolean isHomeGuideShown() {
        return readBoolean(KEY_HOME_GUIDE, false);
    }

    public void setHomeGuideShown(boolean shown) {
        writeBoolean(KEY_HOME_GUIDE, shown);
    }

    // ============= 令牌 / 登录 =============

    public String getTokenType() {
        // "" when nothing is saved, including after logout, since clearLoginInfo removes this key.
        return read(KEY_TOKEN_TYPE);
    }

    public void setTokenType(String tokenType) {
        write(KEY_TOKEN_TYPE, tokenType);
    }

    /**
     * Same value as {@link #getTokenType()}.
     */
    public String getAuthPrefix() {
        return getTokenType();
    }

    public String getAccessToken() {
        return read(KEY_ACCESS_TOKEN);
    }

    public void setAccessToken(String accessToken) {
        // A null token is saved as "", which reads back the same as no token.
        write(KEY_ACCESS_TOKEN, accessToken);
    }

    /**
     * Same value as {@link #getAccessToken()}.
     */
    public String getAuthToken() {
        return getAccessToken();
    }

    public boolean isLoggedIn() {
        // false by default and again after logout, because the key is removed and the default
        // applies.
        return readBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        writeBoolean(KEY_LOGGED_IN, loggedIn);
    }

    public String getLoginAccount() {
        // Not in LOGIN_KEYS, so the account stays after logout while the saved password is
        // removed.
        return read(KEY_LOGIN_ACCOUNT);
    }

    public void setLoginAccount(String account) {
        write(KEY_LOGIN_ACCOUNT, account);
    }

    /**
     * Same value as {@link #getLoginAccount()}.
     */
    public String getUserAccount() {
        return getLoginAccount();
    }

    public String getLoginPassword() {
        // "" after logout, since this key is in LOGIN_KEYS.
        return read(KEY_LOGIN_PASSWORD);
    }

    public void setLoginPassword(String password) {
        write(KEY_LOGIN_PASSWORD, password);
    }

    public String getRsaPublicKey() {
        // Kept across logout, as the key is not in LOGIN_KEYS.
        return read(KEY_RSA_PUBLIC_KEY);
    }

    public void setRsaPublicKey(String publicKey) {
        write(KEY_RSA_PUBLIC_KEY, publicKey);
    }

    public String getWatermarkText() {
        // No setter for this key in this class; it stays "" unless written through putString with
        // KEY_WATERMARK_TEXT.
        return read(KEY_WATERMARK_TEXT);
    }

    // ============= 用户信息 =============

    String getUserId() {
        // Package-private getters such as this one are read through SharePreferenceUtil, which
        // forwards to them.
        return read(KEY_USER_ID);
    }

    public void setUserId(String userId) {
        write(KEY_USER_ID, userId);
    }

    String getUserName() {
        return read(KEY_USER_NAME);
    }

    public void setUserName(String userName) {
        write(KEY_USER_NAME, userName);
    }

    public void setPhoneNumber(String phoneNumber) {
        write(KEY_PHONE_NUMBER, phoneNumber);
    }

    public void setEmail(String email) {
        write(KEY_EMAIL, email);
    }

    String getDeptName() {
        return read(KEY_DEPT_NAME);
    }

    public void setDeptName(String deptName) {
        write(KEY_DEPT_NAME, deptName);
    }

    public void setDeptId(String deptId) {
        write(KEY_DEPT_ID, deptId);
    }

    public void setPostName(String postName) {
        write(KEY_POST_NAME, postName);
    }

    String getGender() {
        return read(KEY_GENDER);
    }

    public void setGender(String gender) {
        write(KEY_GENDER, gender);
    }

    String getPicture() {
        return read(KEY_PICTURE);
    }

    public void setPicture(String picture) {
        write(KEY_PICTURE, picture);
    }

    String getCnPostName() {
        return read(KEY_CN_POST_NAME);
    }

    //中文职位
    public void setCnPostName(String cnPostName) {
        write(KEY_CN_POST_NAME, cnPostName);
    }

    String getEnPostName() {
        return read(KEY_EN_POST_NAME);
    }

    //英文职位
    public void setEnPostName(String enPostName) {
        write(KEY_EN_POST_NAME, enPostName);
    }

    //中文级别
    public void setCnPositionLevelName(String name) {
        write(KEY_CN_LEVEL_NAME, name);
    }

    //英文级别
    public void setEnPositionLevelName(String name) {
        write(KEY_EN_LEVEL_NAME, name);
    }

    /**
     * A null id removes the saved one.
     */
    public void setTenantId(Integer tenantId) {
        // Stored as an int, unlike the other profile fields; putInt takes a primitive, so null
        // would fail on unboxing and is turned into a removal instead.
        if (tenantId == null) {
            prefs().edit().remove(KEY_TENANT_ID).apply();
        } else {
            prefs().edit().putInt(KEY_TENANT_ID, tenantId).apply();
        }
    }

    public void setTenantName(String tenantName) {
        write(KEY_TENANT_NAME, tenantName);
    }

    public void setTenantLogo(String tenantLogo) {
        write(KEY_TENANT_LOGO, tenantLogo);
    }

    // ============= 资源码（权限） =============

    /**
     * 逗号分隔的资源码
     */
    public String getResourceCodes() {
        return read(KEY_RESOURCE_CODES);
    }

    public void setResourceCodes(String codes) {
        // Stored as given, e.g. "a,b,c"; no splitting or trimming happens here, and the key is
        // cleared on logout.
        write(KEY_RESOURCE_CODES, codes);
    }

    /**
     * Same value as {@link #getResourceCodes()}.
     */
    public String getSavedResourceCodes() {
        return getResourceCodes();
    }

    /**
     * Same value as {@link #setResourceCodes(String)}.
     */
    public void setSavedResourceCodes(String codes) {
        setResourceCodes(codes);
    }

    /**
     * The resource codes again: TextFormatUtils looks a code up in this comma list.
     */
    public String getCheckData() {
        return getResourceCodes();
    }

    // ============= 版本更新 =============

    /**
     * 已下载完成的 APK 名称（应用名 + 版本号）
     */
    public String getSavedApkBaseName() {
        return read(KEY_APK_BASE_NAME);
    }

    public void setApkBaseName(String apkBaseName) {
        write(KEY_APK_BASE_NAME, apkBaseName);
    }

    String getNewVersionCode() {
        // Returns whatever setNewVersionCode or setSkippedVersion saved last, as both use one key.
        return read(KEY_NEW_VERSION_CODE);
    }

    public void setNewVersionCode(String versionCode) {
        write(KEY_NEW_VERSION_CODE, versionCode);
    }

    String getNewApkUrl() {
        return read(KEY_NEW_APK_URL);
    }

    public void setNewApkUrl(String apkUrl) {
        write(KEY_NEW_APK_URL, apkUrl);
    }

    /**
     * The version the user declined on the welcome screen. It is the server version already saved
     * by setNewVersionCode, so it is kept under the same key.
     */
    public void setSkippedVersion(String versionCode) {
        setNewVersionCode(versionCode);
    }

    String getUpdateContent() {
        // Written by setLastSavedVersion; no setter here carries this field's name.
        return read(KEY_UPDATE_CONTENT);
    }

    /**
     * WelcomeActivity passes the update message here when the update is declined; the about page
     * shows it again as the update content.
     */
    public void setLastSavedVersion(String updateContent) {
        write(KEY_UPDATE_CONTENT, updateContent);
    }

    // ============= 搜索历史 =============

    /**
     * "&" 分隔的历史 key 列表
     */
    public String getHistoryKeys() {
        return read(KEY_HISTORY_KEYS);
    }

    public void setHistoryKeys(String keys) {
        // Stored as one string; joining keys with "&" and splitting them is left to the caller.
        write(KEY_HISTORY_KEYS, keys);
    }

    /**
     * 当前搜索历史 key（SharePreferenceUtil.setHistoryKey 写入）
     */
    public String getSearchHistoryKey() {
        return read(KEY_SEARCH_HISTORY_KEY);
    }

    /**
     * Package-private; SharePreferenceUtil.setHistoryKey writes through it.
     */
    void setSearchHistoryKey(String key) {
        write(KEY_SEARCH_HISTORY_KEY, key);
    }
}
