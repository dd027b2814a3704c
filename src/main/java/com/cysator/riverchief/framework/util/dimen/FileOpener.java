/*
 * Hands URLs, mail, SMS and dial requests to other apps through implicit intents, and also copies
 * text to the clipboard and toggles window full screen. Every launch goes through start(), which
 * adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity and logs instead of throwing
 * when no app can handle the intent. A null context or activity makes every method return early,
 * with copyToClipboard returning false.
 */
package com.cysator.riverchief.framework.util.dimen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.cysator.riverchief.framework.util.Logger;

/**
 * 交给其他应用打开：网页/下载地址、邮件、短信、电话；剪贴板；全屏
 */
public class FileOpener {

    private FileOpener() {
    }

    /**
     * 用浏览器等外部应用打开地址
     */
    public static void openUrl(Context context, String url) {
        // Null or blank urls are ignored; the trimmed url is parsed, so surrounding spaces never
        // reach Uri.parse.
        if (context == null || url == null || url.trim().isEmpty()) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())));
    }

    /**
     * 写邮件；email 可为空串，content 为正文
     */
    public static void sendEmail(Context context, String email, String content) {
        if (context == null) {
            return;
        }
        // ACTION_SENDTO with a mailto: URI targets mail apps; a null email becomes "mailto:" with
        // no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email == null ? "" : email)));
        // Empty content adds no extra, leaving the body blank.
        if (content != null && !content.isEmpty()) {
            intent.putExtra(Intent.EXTRA_TEXT, content);
        }
        start(context, intent);
    }

    /**
     * 发短信
     */
    public static void sendSms(Context context, String phone) {
        if (context == null) {
            return;
        }
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone))));
    }

    /**
     * 打开拨号界面（不直接拨出）
     */
    public static void dial(Context context, String phone) {
        if (context == null) {
            return;
        }
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone))));
    }

    /**
     * Gets the clipboard service now, on the calling (main) thread, so a later copy finds it ready.
     */
    public static void prepareClipboard(Context context) {
        if (context != null) {
            context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }

    /**
     * 复制到剪贴板，成功返回 true
     */
    public static boolean copyToClipboard(Context context, String text) {
        if (context == null || text == null) {
            return false;
        }
        try {
            // The application context is used so the service lookup is not tied to a short-lived
            // Activity.
            ClipboardManager manager = (ClipboardManager) context.getApplicationContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager == null) {
                return false;
            }
            // "text" is only the clip's label; the copied content is the text argument.
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
            return true;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return false;
        }
    }

    /**
     * 横屏表格等场景：true 隐藏状态栏，false 恢复
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (activity == null) {
            return;
        }
        if (fullScreen) {
            // FLAG_FULLSCREEN hides the status bar for this window only; clearing it brings the
            // bar back.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(e.getMessage());
        }
    }
}
