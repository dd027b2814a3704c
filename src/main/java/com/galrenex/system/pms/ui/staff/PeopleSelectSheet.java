/*
 * A bottom popup that lists people as SheetItem rows, lets the user flip each row's selected flag
 * while a running count is shown in the title, and on confirm passes the list to an
 * OnSelectListener. The constructor copies the given items into its own list, inflates the layout
 * and builds the views through initViews. show dims the host activity's window to 0.4 alpha before
 * displaying, and dismiss restores full alpha. Taps on a row's child view reach onItemChildClick,
 * which toggles that item and adjusts the count. updateData refills the same list once the views
 * exist.
 */
package com.galrenex.system.pms.ui.staff;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.util.ClickUtils;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.util.popuwindow.SheetItem;

import java.util.ArrayList;
import java.util.List;

public class PeopleSelectSheet extends PopupWindow implements View.OnClickListener {
    private final Activity activity;
    /**
     * Holds references to the caller's SheetItem objects, so toggling a row changes the caller's
     * objects too, while clearing or refilling this list leaves the caller's list as it was.
     */
    private final List<SheetItem> selectedItems = new ArrayList<>();
    /**
     * Starts at the list size rather than at the number of items whose flag is set, and is then
     * moved up or down by one per toggle.
     */
    private int selectedCount = 0;
    private PeopleSelectedPopuAdapter adapter;
    private OnSelectListener listener;
    private TextView titleView;

    public PeopleSelectSheet(
            final Activity activity,
            final List<SheetItem> selectedDatas,
            final OnSelectListener listener) {
        this.activity = activity;
        this.selectedItems.clear();
        this.selectedItems.addAll(selectedDatas);
        this.selectedCount = this.selectedItems.size();
        this.listener = listener;

        // If no inflater is returned, no content view is set and adapter and titleView stay null,
        // which is the case updateData's guard skips.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            final View view = inflater.inflate(R.layout.pms_popu_select_sheet, null);
            //设置显示区域得焦点
            view.setFocusable(true);
            view.setFocusableInTouchMode(false);
            this.setContentView(view);
            this.setOutsideTouchable(false);
            // A focusable popup takes input focus from the activity window while it is showing.
            this.setFocusable(true);
            this.setTouchable(true);
            this.setAnimationStyle(R.style.ActionSheetDialogAnimation);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initViews(view);
        }
    }

    /**
     * Changes the alpha of the whole activity window, not the popup, by editing and reapplying its
     * layout attributes.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    private void initViews(View view) {
        titleView = view.findViewById(R.id.pms_select_sheet_title);
        RecyclerView recyclerView = view.findViewById(R.id.pms_select_sheet_list);
        ImageView closeImg = view.findViewById(R.id.pms_select_sheet_close);
        TextView enterBt = view.findViewById(R.id.pms_select_sheet_bt);
        enterBt.setOnClickListener(this);
        closeImg.setOnClickListener(this);

        enterBt.setVisibility(View.VISIBLE);

        adapter = new PeopleSelectedPopuAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PeopleSelectSheet.this.onItemChildClick(adapter, view, position);
            }
        });
        // The adapter is given selectedItems itself; updateData only refills that list and calls
        // notifyDataSetChanged.
        adapter.setNewData(selectedItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // The string resource holds the literal token "number", which is replaced by the count, so
        // with 3 items the token becomes "3".
        titleView.setText(activity.getString(R.string.selected_people).replace("number", String.valueOf(selectedCount)));
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions outside the list, but the title below is still refreshed.
        if (selectedItems.size() > position && position >= 0) {
            SheetItem selectedItem = selectedItems.get(position);
            selectedItem.setSelected(!selectedItem.isSelected());
            // The pre-increment or pre-decrement is what gets assigned, so with 2 counted,
            // selecting an item gives 3 and deselecting it again gives 2.
            selectedCount = selectedItem.isSelected() ? ++selectedCount : --selectedCount;
            this.adapter.notifyDataSetChanged();
        }
        titleView.setText(activity.getString(R.string.selected_people).replace("number", String.valueOf(selectedCount)));
    }

    /**
     * Does nothing if the views were never built; otherwise it resets the count to the new list's
     * size.
     */
    public void updateData(List<SheetItem> selectedDatas) {
        if (adapter != null && titleView != null) {
            this.selectedItems.clear();
            this.selectedItems.addAll(selectedDatas);
            this.selectedCount = this.selectedItems.size();
            adapter.notifyDataSetChanged();
            titleView.setText(activity.getString(R.string.selected_people).replace("number", String.valueOf(selectedCount)));
        }
    }

    @Override
    public void dismiss() {
        // The window alpha is reset after the popup closes, so every dismiss path, including both
        // buttons, undoes the dimming done in show.
        super.dismiss();
        setWindowAlpha(1);
    }

    public void show(View parent) {
        // The dimming is applied first; the popup is then anchored to the bottom of the parent's
        // window with no offset.
        setWindowAlpha(0.4f);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pms_select_sheet_close) {
            // Both buttons act only when ClickUtils.isClickAllowed returns true; otherwise the tap
            // is ignored.
            if (ClickUtils.isClickAllowed()) {
                dismiss();
            }
        } else if (v.getId() == R.id.pms_select_sheet_bt) {
            if (ClickUtils.isClickAllowed()) {
                if (listener != null) {
                    // The listener gets the whole live list, including items toggled off, so a
                    // receiver must check isSelected on each item.
                    listener.onSelect(this.selectedItems);
                }
                dismiss();
            }
        }
    }

    /**
     * Replaces the listener given to the constructor; with null, confirm only closes the popup.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(List<SheetItem> selectedItems);
    }
}
