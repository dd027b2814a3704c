/*
 * Static helpers for screen text and attached files: appending a colon that depends on the
 * language setting, checking a value against a comma-separated list from AppConfig, counting the
 * lines a TextView will show, opening a file by its extension, choosing a file-type icon,
 * highlighting a keyword in red, and replacing empty text with a dash. The line counter picks one
 * of two private StaticLayout builders by API level. openFile and setFileIcon use the same
 * case-sensitive suffix checks, so a name ending in ".PDF" matches neither PDF branch.
 */
package com.galrenex.system.pms.util;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.maning.mndialoglibrary.MToast;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.ui.web.FileOpenWebActivity;
import com.galrenex.system.pms.util.imgBrow.ViewPagerActivity;

import java.util.ArrayList;
import java.util.Locale;

public class TextFormatUtils {

    //在文本后添加符号:或：
    public static String appendColon(String text) {
        // text must not be null. Either the ASCII or the full-width colon anywhere in the text,
        // not only at its end, leaves it unchanged.
        if (text.contains(":") || text.contains("：")) {
            return text;
        } else {
            // Language type 1 gets the ASCII colon and every other value the full-width one; for
            // example "Name" becomes "Name:" for type 1 and "Name：" otherwise.
            String colon = AppConfig.getInstance().getLanguageType() != 1 ? "：" : ":";
            text += colon;
            return text;
        }
    }

    //判断是否在逗号分隔中
    public static Boolean isInCommaList(String data) {
        // checkData is read on every call, so changes in AppConfig show up at once; a null or
        // empty value means there is no list, and the result is false.
        String checkData = AppConfig.getInstance().getCheckData();
        if (!TextUtils.isEmpty(checkData)) {
            // Split pieces are not trimmed: for "A, B" the second piece is " B", which does not
            // equal "B".
            String[] strings = checkData.split(",");
            for (String str : strings) {
                if (TextUtils.equals(data, str)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Layout for API levels below 23, built with the older constructor; the ellipsis width is the
     * same as the layout width.
     */
    private static StaticLayout buildStaticLayout(TextView tv, int visibleWidth) {
        return new StaticLayout(
                tv.getText(),
                0,
                tv.getText().length(),
                tv.getPaint(),
                visibleWidth,
                Layout.Alignment.ALIGN_NORMAL,
                tv.getLineSpacingMultiplier(),
                tv.getLineSpacingExtra(),
                tv.getIncludeFontPadding(),
                tv.getEllipsize(),
                visibleWidth
        );
    }

    /**
     * Copies the TextView's spacing, padding, break strategy and hyphenation so the measured line
     * breaks match the view; a maxLines of -1 becomes Integer.MAX_VALUE, so the layout has no line
     * cap.
     */
    private static StaticLayout buildStaticLayoutApi23(TextView tv, int visibleWidth) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(tv.getText(), 0,
                tv.getText().length(), tv.getPaint(), visibleWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .setBreakStrategy(tv.getBreakStrategy())
                .setHyphenationFrequency(tv.getHyphenationFrequency())
                .setMaxLines(tv.getMaxLines() == -1 ? Integer.MAX_VALUE : tv.getMaxLines());
        // Justification mode exists only from API 26, so earlier versions keep the builder's
        // default.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setJustificationMode(tv.getJustificationMode());
        }
        // Ellipsizing is applied only when the view has no key listener, that is when it is not
        // editable, and then at the full layout width.
        if (tv.getEllipsize() != null && tv.getKeyListener() == null) {
            builder.setEllipsize(tv.getEllipsize()).setEllipsizedWidth(visibleWidth);
        }

        return builder.build();
    }

    /**
     * 获得view的可见的行数
     *
     * @param tv           传入的TextView
     * @param visibleWidth view的宽度
     * @return 可见的行数
     */
    public static int getVisibleLineCount(TextView tv, int visibleWidth) {
        int maxLinesBorder = 0;
        // Compound paddings, which include drawable space, are removed so the layout gets the text
        // area width; for example 300 px with 16 px on each side gives 268 px.
        int actualVisibleWidth = visibleWidth - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight();
        StaticLayout staticLayout;
        // The builder API is used from level 23 on, and the deprecated constructor before that.
        if (Build.VERSION.SDK_INT >= 23) {
            staticLayout = buildStaticLayoutApi23(tv, actualVisibleWidth);
        } else {
            staticLayout = buildStaticLayout(tv, actualVisibleWidth);
        }
        int actualLines = staticLayout.getLineCount();
        int maxLines = tv.getMaxLines();
        // The result is the smaller of maxLines and the laid-out line count: maxLines 3 with 5
        // lines gives 3, and no limit (Integer.MAX_VALUE) with 2 lines gives 2. A negative
        // maxLines is returned unchanged.
        if (maxLines > actualLines) {
            maxLinesBorder = actualLines;
        } else {
            maxLinesBorder = maxLines;
        }
        return maxLinesBorder;
    }

    //文件格式处理
    public static void openFile(Activity context, String fileName, String url) {
        // Image suffixes open the pager viewer at index 0 with a one-URL list.
        if (fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".gif") || fileName.endsWith(".bmp") || fileName.endsWith(".webp")) {
            ArrayList<String> list = new ArrayList();
            list.add(url);
            context.startActivity(ViewPagerActivity.newIntent(context, 0, list, false));
        } else if (fileName.endsWith(".pdf") || fileName.endsWith(".ppt") || fileName.endsWith(".pptx") || fileName.endsWith(".mpp") || fileName.endsWith(".xlsx") ||
                fileName.endsWith(".xls") || fileName.endsWith(".csv") || fileName.endsWith(".excel") || fileName.endsWith(".docx") || fileName.endsWith(".word") || fileName.endsWith(".doc")) {
            // PDF, presentation, spreadsheet, project and word documents go to the web document
            // activity with both the URL and the name.
            context.startActivity(FileOpenWebActivity.createIntent(context, url, fileName));
        } else {
            // Any other suffix, including zip and media types that setFileIcon knows, only shows a
            // short toast with the file_not_support_review string.
            MToast.makeTextShort(context, context.getString(R.string.file_not_support_review));
        }
    }

    /**
     * Picks an icon with the same case-sensitive suffix checks as openFile, plus groups for
     * archives, mp3 audio and video; any other name gets the unread_file icon.
     */
    public static void setFileIcon(String fileName, ImageView item_com_file_icon) {
        if (fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".gif") || fileName.endsWith(".bmp") || fileName.endsWith(".webp")) {
            item_com_file_icon.setImageResource(R.mipmap.image);
        } else if (fileName.endsWith(".pdf")) {
            item_com_file_icon.setImageResource(R.mipmap.pdf);
        } else if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
            item_com_file_icon.setImageResource(R.mipmap.ppt);
        } else if (fileName.endsWith(".mpp")) {
            item_com_file_icon.setImageResource(R.mipmap.mpp);
        } else if (fileName.endsWith(".zip") || fileName.endsWith(".rar")) {
            item_com_file_icon.setImageResource(R.mipmap.zip);
        } else if (fileName.endsWith(".xlsx") || fileName.endsWith(".xls") || fileName.endsWith(".csv") || fileName.endsWith(".excel")) {
            item_com_file_icon.setImageResource(R.mipmap.xls);
        } else if (fileName.endsWith(".mp3")) {
            item_com_file_icon.setImageResource(R.mipmap.voice);
        } else if (fileName.endsWith(".mp4") || fileName.endsWith(".avi") || fileName.endsWith(".mpeg") || fileName.endsWith(".3gp")) {
            item_com_file_icon.setImageResource(R.mipmap.video);
        } else if (fileName.endsWith(".docx") || fileName.endsWith(".word") || fileName.endsWith(".doc")) {
            item_com_file_icon.setImageResource(R.mipmap.word);
        } else {
            item_com_file_icon.setImageResource(R.mipmap.unread_file);
        }
    }

    public static void highlightKeyword(String keyword, String content, TextView tvDetails) {
        // A null or empty keyword shows the content unchanged.
        if (!TextUtils.isEmpty(keyword)) {
            try {
                // Matching ignores case, and only the position of the first occurrence is used.
                if (content.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                    int startPos = content.toLowerCase(Locale.ROOT).indexOf(keyword.toLowerCase(Locale.ROOT));
                    // Takes the slice of the original content at that position, so the highlighted
                    // text keeps its own casing.
                    CharSequence keywordText = content.subSequence(startPos, startPos + keyword.length());
                    String highKeyword = "<font color='#FA0505'>" + keywordText + "</font>";
                    // replace wraps every occurrence of that exact-case slice but not other
                    // casings: keyword "ab" in "xAB AB ab" finds "AB" at index 1, so both "AB"
                    // turn red and "ab" stays plain.
                    content = content.replace(keywordText.toString(), highKeyword);
                    // The whole content is parsed as HTML here, while every other branch sets it
                    // as plain text.
                    tvDetails.setText(Html.fromHtml(content));
                } else {
                    tvDetails.setText(content);
                }
            } catch (Exception e) {
                tvDetails.setText(content);
            }
        } else {
            tvDetails.setText(content);
        }
    }

    /**
     * Null or empty input gives "--"; any other string, including one of only spaces, is returned
     * as is.
     */
    public static String emptyToDash(String str) {
        return TextUtils.isEmpty(str) ? "--" : str;
    }
}
