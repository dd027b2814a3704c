/*
 * Confirmation dialog with a message, an optional content line and yes/no buttons whose texts and
 * listeners are stored by setters before the dialog is created. onCreate inflates the layout,
 * looks up the views, copies the stored texts onto them and wires the buttons to the stored
 * listeners, so texts set after creation only reach the screen through updateAll. updateAll
 * changes the stored texts and, once the views exist, pushes them to the screen at once. Neither
 * button closes the dialog by itself; that is left to the listeners.
 */
package com.cysator.riverchief.framework.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cysator.riverchief.framework.R;

public class ConfirmDialog extends Dialog {
    private Button yesButton;

    private Button noButton;

    private TextView messageView;
    private TextView contentView;
    private OnNoClickListener noListener;
    private OnYesClickListener yesListener;
    private String message;
    private String content;
    private String yesText;
    private String noText;

    private String yesColor;
    private String noColor;

    public ConfirmDialog(Context context, boolean cancelTouchout) {
        // Passing true lets a touch outside the window cancel the dialog.
        super(context, R.style.MyDialog);
        this.setCanceledOnTouchOutside(cancelTouchout);
    }

    private void initViews() {
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        messageView = findViewById(R.id.message);
        contentView = findViewById(R.id.self_dialog_content);

        // Colors are optional hex strings parsed with Color.parseColor; a null yesColor leaves the
        // yes button's layout color.
        if(yesColor != null) {
            yesButton.setTextColor(Color.parseColor(yesColor));
        }
        if(yesColor != null) {
            noButton.setTextColor(Color.parseColor(noColor));
        }

    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A null text keeps any earlier text, but the listener is replaced on every call, so passing
     * null removes the previous one.
     */
    public void setNoButton(String text, OnNoClickListener listener) {
        if (text != null) {
            noText = text;
        }
        this.noListener = listener;
    }

    /**
     * Null arguments keep the current texts, and null views are skipped, so calling this before
     * onCreate only stores values that onCreate applies later.
     */
    public void updateAll(String msg, final String noText, String yesText) {

        if(msg != null) {
            this.message = msg;
        }
        if(messageView != null) {
            messageView.setText(message);
        }
        if(noText != null) {
            this.noText = noText;
        }
        if(yesText != null) {
            this.yesText = yesText;
        }
        if(yesButton != null) {
            yesButton.setText(this.yesText);
        }
        if(noButton != null) {
            noButton.setText(this.noText);
        }
        // The content row is shown only for non-empty text; null or empty content hides it.
        if(contentView != null){
            if(!TextUtils.isEmpty(content)){
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(content);
            }else{
                contentView.setVisibility(View.GONE);
            }

        }

    }

    public void setYesButton(String text, OnYesClickListener listener) {
        if (text != null) {
            yesText = text;
        }
        this.yesListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_dialog);
        // Order matters: the views must be found before texts and listeners can be applied to
        // them.
        initViews();
        applyTexts();
        bindListeners();
    }

    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are read at click time, so a listener set after onCreate still takes
                // effect.
                if (yesListener != null)
                    yesListener.onYesClick();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onNoClick();
                }
            }
        });
    }

    private void applyTexts() {
        if (message != null) {
            messageView.setText(message);
        }
        if (yesText != null)
            yesButton.setText(yesText);
        if (noText != null)
            noButton.setText(noText);
        if (contentView != null){
            if(!TextUtils.isEmpty(content)){
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(content);
            }else{
                contentView.setVisibility(View.GONE);
            }

        }

    }

    public interface OnNoClickListener {
        void onNoClick();
    }

    public interface OnYesClickListener {
        void onYesClick();
    }

}
