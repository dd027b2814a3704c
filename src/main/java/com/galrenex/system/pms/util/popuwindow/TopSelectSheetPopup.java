/*
 * Shows a drop-down list of SheetItem entries under an anchor view and reports the tapped entry's
 * value and name to a SelectListener. The constructor copies the items, finds the pre-flagged one,
 * inflates the layout and binds the list. show() tells the VisibilityListener it is active before
 * dropping down; dismiss() tells it inactive and restores the window alpha. A tap on a new entry
 * moves the flag when selectable is true, calls the listener and closes. A tap on the current
 * entry or on the bottom area only closes.
 */
package com.galrenex.system.pms.util.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.pms.prd.R;

import java.util.ArrayList;
import java.util.List;

public class TopSelectSheetPopup extends PopupWindow
{
    private final Activity activity;
    private final List<SheetItem> items = new ArrayList<>();
    private PmsSheetAdapter sheetAdapter;
    private final String title;
    private SelectListener listener;
    private VisibilityListener visibilityListener;
    /**
     * Index of the flagged item, or -1. When several are flagged at start, findSelected keeps the
     * last.
     */
    private int selectedIndex = -1;
    /**
     * When false, taps still report to the listener, but no flag moves and selectedIndex keeps its
     * starting value.
     */
    private Boolean selectable = Boolean.FALSE;

    public TopSelectSheetPopup(Activity activity, List<SheetItem> items, String title, Boolean selectable, SelectListener listener, VisibilityListener visibilityListener)
    {
        this.activity = activity;
        this.items.clear();
        this.items.addAll(items);
        this.title = title;
        this.selectable = selectable;
        this.listener = listener;
        this.visibilityListener = visibilityListener;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null)
        {
            View view = inflater.inflate(R.layout.pms_popu_top_select_sheet, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(false);
            setContentView(view);
            setOutsideTouchable(false);
            setFocusable(true);
            setTouchable(true);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            findSelected();
            initViews(view);
        }
    }

    private void setWindowAlpha(float alpha)
    {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private void findSelected()
    {
        for (int i = 0; i < items.size(); i++)
        {
            SheetItem item = items.get(i);
            if (item.isSelected())
            {
                selectedIndex = i;
            }
        }
    }

    private void initViews(View view)
    {
        TextView titleView = view.findViewById(R.id.pms_select_top_sheet_title);
        RecyclerView recyclerView = view.findViewById(R.id.pms_select_top_sheet_list);
        FrameLayout bottomLayout = view.findViewById(R.id.pms_select_top_sheet_bottom);
        sheetAdapter = new PmsSheetAdapter();
        sheetAdapter.setOnItemChildClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
        // A tap on the bottom area closes the popup without a selection.
        bottomLayout.setOnClickListener(v -> onBottomClick(v));

        // The adapter gets this owned list, so flags changed on its items show after
        // notifyDataSetChanged.
        sheetAdapter.setNewData(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(sheetAdapter);
        if (TextUtils.isEmpty(title))
        {
            titleView.setVisibility(View.GONE);
        }
        else
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // For example, with selectedIndex 1 and selectable true, tapping 3 unflags item 1, flags
        // item 3, sets the index to 3, redraws and sends item 3's value and name. Tapping 1 again
        // skips all of this and just closes.
        if (position != selectedIndex)
        {
            if (selectable)
            {
                if (position < items.size() && selectedIndex < items.size())
                {
                    if (selectedIndex >= 0 && selectedIndex < items.size())
                    {
                        items.get(selectedIndex).setSelected(false);
                    }
                    items.get(position).setSelected(true);
                    selectedIndex = position;
                    sheetAdapter.notifyDataSetChanged();
                }
            }
            // The listener is called even when selectable is false.
            if (listener != null)
            {
                SheetItem item = items.get(position);
                listener.onSelect(item.getValue(), item.getName());
            }
        }

        dismiss();
    }

    private void onBottomClick(View view)
    {
        dismiss();
    }

    @Override
    public void dismiss()
    {
        // Reports inactive and restores full window alpha on every dismiss() call, including those
        // made by taps.
        super.dismiss();
        if (visibilityListener != null)
        {
            visibilityListener.onVisibilityChanged(false);
        }
        setWindowAlpha(1.0f);
    }

    public void show(View anchor)
    {
        if (visibilityListener != null)
        {
            visibilityListener.onVisibilityChanged(true);
        }

        // Drops down under the anchor with no offset; the window is not dimmed here.
        showAsDropDown(anchor, 0, 0);
    }

    /**
     * Replaces the listener given to the constructor; later taps report to the new one.
     */
    public void setOnSelectListener(SelectListener listener)
    {
        this.listener = listener;
    }

    public interface SelectListener
    {
        void onSelect(String value, String name);
    }

    public interface VisibilityListener
    {
        void onVisibilityChanged(boolean active);
    }


}
