/*
 * Bottom-sheet popup listing SheetItem rows from a private copy of the caller's list, with an
 * optional title and a cancel button. A row tap goes through SheetAdapter's child-click listener
 * to onItemClick, which dismisses first. It then reports the item's value and name to the
 * OnSelectListener unless that row is already selected. show dims the activity window to 0.4
 * alpha, and the overridden dismiss, which cancel also calls, restores it to 1.
 */
package com.galrenex.system.pms.util.popuwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.pms.prd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a title, one row per SheetItem (the selected one in red) and a cancel button.
 * Every tap closes it; a tap on a row that is not already selected is reported.
 */
public class SelectPopup extends PopupWindow {

    private final Activity activity;

    /**
     * Own copy of the caller's items.
     */
    private final List<SheetItem> items = new ArrayList<>();

    private OnSelectListener selectListener;

    public SelectPopup(Activity activity, List<SheetItem> items, String title) {
        this.activity = activity;
        // Copying means later changes to the caller's list cannot shift the positions the adapter
        // reports.
        this.items.addAll(items);

        View view = LayoutInflater.from(activity).inflate(R.layout.popu_select_sheet, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        TextView titleText = view.findViewById(R.id.popu_select_sheet_title);
        View titleLine = view.findViewById(R.id.popu_select_sheet_title_line);
        // A null or empty title hides both the title text and its divider line.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        view.findViewById(R.id.popu_select_sheet_cancel).setOnClickListener(v -> dismiss());

        SheetAdapter sheetAdapter = new SheetAdapter();
        // The adapter shows this.items, so the reported position indexes items directly.
        sheetAdapter.setOnItemChildClickListener((adapter, v, position) -> onItemClick(position));
        sheetAdapter.setNewData(this.items);
        RecyclerView listView = view.findViewById(R.id.popu_select_sheet_list);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(sheetAdapter);
    }

    /**
     * The sheet closes on every tap, even when nothing is reported.
     */
    private void onItemClick(int position) {
        dismiss();
        SheetItem item = items.get(position);
        // The listener is set after construction and may still be null; re-picking the current row
        // reports nothing.
        if (!item.isSelected() && selectListener != null) {
            selectListener.onSelect(item.getValue(), item.getName());
        }
    }

    /**
     * Shown at the bottom of the anchor's window, which is dimmed until the sheet closes.
     */
    public void show(View anchor) {
        // Dims before showing; setWindowAlpha writes the whole attribute set back to the activity
        // window.
        setWindowAlpha(.4f);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Changing the params object alone does not change the window; setAttributes applies it.
        activity.getWindow().setAttributes(params);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(String value, String label);
    }
}
