/*
 * Update prompt built from constructor values. onCreate fills in the version and description,
 * hides the close button for forced updates and wires both buttons. With forceUpdate set, the
 * confirm button leaves the dialog open, so the user cannot get past it.
 */
package com.cysator.riverchief.framework.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cysator.riverchief.framework.R;

/**
 * 版本更新弹窗：新版本号与更新说明；“更新”交给 listener，“跳过”关闭弹窗并回调 cancelListener。
 * 强制更新时没有“跳过”，点击外部和返回键也不关闭。
 */
public class UpdateDialog extends Dialog {
    private final boolean forceUpdate;
    private final String versionCode;
    private final String message;
    private final UpdateDialogListener listener;
    private final OnCancelListener cancelListener;

    public UpdateDialog(Context context, boolean forceUpdate, String versionCode, String message,
                        UpdateDialogListener listener, OnCancelListener cancelListener) {
        super(context, R.style.MyDialog);
        this.forceUpdate = forceUpdate;
        this.versionCode = versionCode;
        this.message = message;
        this.listener = listener;
        this.cancelListener = cancelListener;
        // The back key cancels only when the update is not forced. Outside touches never close the
        // dialog, forced or not.
        setCancelable(!forceUpdate);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version line reads "V" plus versionCode, so "2.1" shows "V2.1", while null or empty
        // leaves it blank.
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.dialog_updated_version)).setText(TextUtils.isEmpty(versionCode) ? "" : "V" + versionCode);
        ((TextView) findViewById(R.id.dialog_updated_desc)).setText(message);
        View close = findViewById(R.id.dialog_updated_close);
        close.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> {
            // The dialog is dismissed before cancelListener runs; with a null cancelListener the
            // button only closes it.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        findViewById(R.id.dialog_updated_bt).setOnClickListener(v -> {
            if (!forceUpdate) {
                dismiss();
            }
            // onConfirm runs on every tap, so listener has to be non-null.
            listener.onConfirm();
        });
    }

    public interface UpdateDialogListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
