/*
 * Static helpers shared by screens: activity list upkeep through FrameApplication, folder and
 * address preparation, dp and sp conversion, date formatting and parsing in the default locale,
 * keyboard and input-field setup, APK install and reading the app version. The methods keep no
 * state of their own, and most return early on a null argument instead of throwing.
 */
package com.cysator.riverchief.framework.util.dimen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.util.Logger;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 常用工具：Activity 管理、尺寸换算、日期格式化、键盘、安装包、版本信息等。
 */
public class ActivityStack {

    /**
     * 登录输入框最多 50 个字符（LoginActivity 在达到 50 时提示）
     */
    private static final int MAX_INPUT_LENGTH = 50;

    private ActivityStack() {
    }

    // ============= Activity 管理 =============

    /**
     * Takes a finishing activity off the application's list. The removal is posted, because
     * FrameApplication.finishActivitiesExcept finishes activities while it walks that list.
     */
    public static void remove(final Activity activity) {
        if (activity == null) {
            return;
        }
        // Only a FrameApplication keeps the list; with any other Application the call does
        // nothing.
        final Application application = activity.getApplication();
        if (application instanceof FrameApplication) {
            // Posting to the main looper also means a call from a background thread changes the
            // list on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ((FrameApplication) application).removeActivity(activity);
                }
            });
        }
    }

    /**
     * 结束除 activity 以外的所有 Activity
     */
    public static void finishAllExcept(Activity activity) {
        // A null activity or a non-FrameApplication app leaves every activity running.
        if (activity != null && activity.getApplication() instanceof FrameApplication) {
            ((FrameApplication) activity.getApplication()).finishActivitiesExcept(activity);
        }
    }

    /**
     * 主进程名（未单独声明时即包名），context 为 null 时返回 null
     */
    public static String getMainProcessName(Context context) {
        if (context == null) {
            return null;
        }
        String processName = context.getApplicationInfo().processName;
        return processName != null ? processName : context.getPackageName();
    }

    // ============= 文件 / 地址 =============

    /**
     * Makes dir a folder: a plain file in its place is deleted first, then missing folders are
     * created.
     */
    public static void prepareDirectory(File dir) throws IOException {
        if (dir == null) {
            return;
        }
        if (dir.exists() && !dir.isDirectory() && !dir.delete()) {
            throw new IOException("cannot delete " + dir.getAbsolutePath());
        }
        // mkdirs returns false when another thread made the folder first, so isDirectory is
        // checked again before failing.
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir.getAbsolutePath());
        }
    }

    /**
     * Trims the address, turns backslashes into slashes and encodes spaces. Null gives "".
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        // Example: " a b\c.png " becomes "a%20b/c.png". Only spaces are encoded; other characters
        // pass through.
        return url.trim().replace('\\', '/').replace(" ", "%20");
    }

    // ============= 尺寸 =============

    public static int dp2px(float dpValue) {
        // System metrics are used, not a context's, so per-context configuration is ignored.
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 28.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int spToPx(float spValue) {
        // scaledDensity includes the user's font size setting, so the same sp gives more pixels
        // when system text is larger.
        float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // ============= 日期 =============

    /**
     * 毫秒时间戳转字符串
     */
    public static String formatTime(long millis, String pattern) {
        // A new SimpleDateFormat is made per call because that class is not thread-safe. It uses
        // the default locale and time zone, so the locale set by LocaleManager.setLanguage changes
        // month and day names.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 字符串转毫秒时间戳；无法解析时抛出 ParseException
     */
    public static long stringToTime(String time, String pattern) throws ParseException {
        // Parsing is lenient by default, so out-of-range fields roll over instead of failing;
        // month 13 becomes January of the next year.
        Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        return date.getTime();
    }

    /**
     * 日期字符串换格式，如 "yyyy-MM-dd HH:mm:ss" 转 "yyyy-MM-dd  HH:mm"；无法解析时抛出
     * ParseException
     */
    public static String formatDate(String time, String fromPattern, String toPattern) throws ParseException {
        // Both patterns use the default locale, and text that fromPattern cannot parse throws
        // rather than giving a partial result.
        Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(time);
        return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
    }

    // ============= 键盘 / 输入框 =============

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // With no focused view the decor view's token is used, so the keyboard can still be
        // closed.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 登录输入框：最多 50 个字符，光标移到末尾
     */
    public static void setupEditText(EditText editText) {
        if (editText == null) {
            return;
        }
        // Existing filters, such as a maxLength from the layout, are kept and the length filter is
        // added after them. Calling this twice adds a second, identical limit.
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
        filters.add(new InputFilter.LengthFilter(MAX_INPUT_LENGTH));
        editText.setFilters(filters.toArray(new InputFilter[0]));
        editText.setSelection(editText.getText().length());
    }

    /**
     * 勾选时显示密码，否则隐藏；切换时保留字体和光标位置在末尾
     */
    public static void bindPasswordVisibility(CheckBox checkBox, final EditText editText) {
        if (checkBox == null || editText == null) {
            return;
        }
        // The field is set from the box's current state before the listener is attached, so the
        // two agree from the start.
        applyPasswordVisible(editText, checkBox.isChecked());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> applyPasswordVisible(editText, isChecked));
    }

    private static void applyPasswordVisible(EditText editText, boolean visible) {
        // Changing the transformation method can reset the font, so the previous typeface is put
        // back afterwards.
        Typeface typeface = editText.getTypeface();
        editText.setTransformationMethod(visible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        editText.setTypeface(typeface);
        // The cursor is moved back to the end because switching the transformation can move it.
        editText.setSelection(editText.getText().length());
    }

    // ============= 安装 / 版本 =============

    /**
     * Opens the installer for apkFile. From Android 7 the file goes through the FileProvider
     * "&lt;package&gt;.fileprovider", which the manifest must declare. A missing file does nothing.
     */
    public static void installApk(Activity activity, File apkFile) {
        if (activity == null || apkFile == null || !apkFile.exists()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app being able to install, is only logged; the caller gets
            // no signal.
            Logger.error("installApk", e.getMessage());
        }
    }

    /**
     * 当前应用版本号，读取失败时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The long version code is cast to int, which keeps the low 32 bits; that is the
                // whole code while the major part is 0.
                return (int) info.getLongVersionCode();
            }
            return info.versionCode;
        } catch (Exception e) {
            // A missing package or a null context ends here and returns 0.
            Logger.error(e.getMessage());
            return 0;
        }
    }

    /**
     * 当前应用版本名，读取失败时为空串
     */
    public static String getAppVersionName() {
        Context context = FrameApplication.getInstance();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName becomes "", so callers never receive null.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return "";
        }
    }
}
