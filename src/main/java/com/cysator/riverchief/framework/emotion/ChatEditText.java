/*
 * Edit text that tracks inserted mentions as id-and-label pairs alongside the text. insertMention
 * writes the label at the cursor and records the pair. Every reader first calls currentMentions,
 * which drops pairs whose label no longer appears in the text, so deleting a mention forgets its
 * id. getUserIds and getEditContent then split the input into the mentioned ids and the remaining
 * message.
 */
package com.cysator.riverchief.framework.emotion;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论输入框：可插入“@姓名”提及，记录被提及人的 id；删除文字中的提及后，该人不再计入
 */
public class ChatEditText extends AppCompatEditText {

    /**
     * Each entry is {id, prefix+name}. The same person inserted twice gives two entries.
     */
    private final List<String[]> mentions = new ArrayList<>();

    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在光标处插入 prefix + name + 空格，并记下 id
     */
    public void insertMention(String prefix, String name, String id) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        String mention = prefix + name + " ";
        // With no cursor, getSelectionStart is -1, so the mention goes at the start. Example:
        // prefix "@" and name "A" at cursor 5 insert "@A " and move the cursor to 8.
        int start = Math.max(getSelectionStart(), 0);
        text.insert(start, mention);
        mentions.add(new String[]{id, prefix + name});
        setSelection(start + mention.length());
    }

    public boolean hasMention(String userId) {
        for (String[] mention : currentMentions()) {
            if (mention[0].equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 文字里仍保留的提及人 id
     */
    public List<Integer> getUserIds() {
        List<Integer> ids = new ArrayList<>();
        for (String[] mention : currentMentions()) {
            try {
                // Ids that are not integers are skipped and repeats are dropped, so two mentions
                // of one person give one id.
                Integer id = Integer.valueOf(mention[0]);
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return ids;
    }

    /**
     * 去掉提及后的正文（提及人随 {@link #getUserIds()} 另行提交）
     */
    public String getEditContent() {
        Editable text = getText();
        if (text == null) {
            return null;
        }
        String content = text.toString();
        for (String[] mention : currentMentions()) {
            // The label with its trailing space is removed first, then any bare copy, so "@A
            // hello" becomes "hello".
            content = content.replace(mention[1] + " ", "").replace(mention[1], "");
        }
        return content.trim();
    }

    private List<String[]> currentMentions() {
        Editable text = getText();
        String content = text == null ? null : text.toString();
        List<String[]> kept = new ArrayList<>();
        for (String[] mention : mentions) {
            if (content != null && content.contains(mention[1])) {
                kept.add(mention);
            }
        }
        // This prunes the stored list for good: retyping a label by hand later does not bring its
        // id back.
        mentions.retainAll(kept);
        return kept;
    }
}
