/*
 * Full-screen popup with agree and disagree buttons that reports the choice to a Callback as true
 * or false. It never dismisses itself, so the caller decides what follows. show() waits for the
 * activity's decor view to run posted work before adding the window.
 */
package com.galrenex.system.pms.util.popuwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galrenex.pms.prd.R;

/**
 * 首次启动的隐私政策弹窗：同意或不同意，结果交给 callback。
 */
public class PrivacyPopup extends PopupWindow {
    private final Activity activity;

    public PrivacyPopup(Activity activity, Callback callback) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_privacy, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Touches outside the content do not count as outside touches, and with MATCH_PARENT size
        // the popup covers the whole screen.
        setOutsideTouchable(false);
        view.findViewById(R.id.pms_sure_tpc_agree).setOnClickListener(v -> callback.onResult(true));
        view.findViewById(R.id.pms_sure_tpc_disagree).setOnClickListener(v -> callback.onResult(false));
    }

    /**
     * Shown once the screen's window is attached, so it can be called from onCreate.
     */
    public void show() {
        View anchor = activity.getWindow().getDecorView();
        anchor.post(() -> {
            // The post may run after the activity has begun finishing; showing is skipped then.
            if (!activity.isFinishing()) {
                showAtLocation(anchor, Gravity.CENTER, 0, 0);
            }
        });
    }

    public interface Callback {
        void onResult(boolean agreed);
    }
}
