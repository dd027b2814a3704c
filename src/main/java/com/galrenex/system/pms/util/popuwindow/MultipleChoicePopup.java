/*
 * Shows a bottom sheet over a dimmed activity window where the user picks SheetItem entries, as
 * one-column rows or a three-column grid, with one or several picks allowed depending on the mode.
 * The constructor copies the items and records which are already flagged. It then inflates the
 * layout and, for modes 0 to 3, binds one adapter. Item clicks go through toggleItem or
 * selectSingle, which flip the items' flags, keep selectedItems in step, redraw and report to the
 * SelectionCallback. With showCount set, multi-select shows the count in the title and reports
 * only on the sure button. Without it, the sure button shows the count and each toggle reports at
 * once.
 */
package com.galrenex.system.pms.util.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.util.ClickUtils;
import com.galrenex.pms.prd.R;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoicePopup extends PopupWindow implements View.OnClickListener
{
    // 最一般的弹窗
    public static int MODE_BASIC = 0;
    // 表格样式
    public static int MODE_GRID = MODE_BASIC + 2;
    // 表格样式单选
    public static int MODE_GRID_WITH_TIP = MODE_GRID + 1;

    private Activity activity;
    /**
     * Own copy of the caller's list. The adapter is bound to this list object, so it is refilled
     * in place rather than replaced.
     */
    private final List<SheetItem> items = new ArrayList<>();
    /**
     * Items currently ticked: those flagged at start in items order, then in click order. This
     * same list object is passed to SelectionCallback, so receivers see its later changes.
     */
    private final List<SheetItem> selectedItems = new ArrayList<>();
    private String title;
    private TextView titleView;
    private TextView sureButton;
    /**
     * Index of the pick in single-select modes 1 and 3, or -1 when nothing is picked. selectSingle
     * and clearSelection keep it inside items or at -1.
     */
    private int singleSelectedIndex = -1;
    private PmsMultipleChoiceAdapter listAdapter;
    private PmsGridLayoutChoiceAdapter gridAdapter;
    private SelectionCallback listener;
    /**
     * 0 is list multi-select, 1 list single-select, 2 grid multi-select and 3 grid single-select.
     * Any other value leaves the list without an adapter.
     */
    private int mode = 0;
    /**
     * True puts the running count in the title and makes multi-select report only on sure. False
     * puts it on the sure button and reports on each toggle.
     */
    private boolean showCount = false;

    /**
     * 点击弹窗内item项不自动关闭
     *
     * @param activity activity
     * @param items    多选框列表
     * @param title    标题
     * @param mode     模式
     * @param listener 回调
     */
    public MultipleChoicePopup(Activity activity, List<SheetItem> items, String title, int mode, SelectionCallback listener)
    {
        // Passes showCount false, so the count goes on the sure button and multi-select toggles
        // report to the listener immediately.
        init(activity, items, title, mode, listener, false);
    }

    /**
     * @param activity  Activity
     * @param items     多选框列表
     * @param title     标题
     * @param mode      模式
     * @param showCount 选中数量动态显示在标题上面或者确定按钮上
     * @param listener  回调
     */
    public MultipleChoicePopup(Activity activity, List<SheetItem> items, String title, int mode, boolean showCount, SelectionCallback listener)
    {
        init(activity, items, title, mode, listener, showCount);
    }

    /**
     * Changes the alpha attribute of the whole activity window behind the popup: 0.4 on show, 1.0
     * on dismiss.
     */
    private void setWindowAlpha(float alpha)
    {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    //=====================================================================
    //                 初始化相关
    //=====================================================================

    private void initSelection()
    {
        // Modes 0 and 2 allow several picks and gather every flagged item. Modes 1 and 3 are
        // single-select and keep only an index.
        if (mode != 1 && mode != 3)
        {
            for (int i = 0; i < items.size(); i++)
            {
                SheetItem item = items.get(i);
                if (item.isSelected())
                {
                    selectedItems.add(item);
                }
            }
        }
        else
        {
            //单选，查找单选选中项
            for (int i = 0; i < items.size(); i++)
            {
                // If several items are flagged, the loop keeps the last index; for example, flags
                // on items 1 and 4 give index 4.
                SheetItem item = items.get(i);
                if (item.isSelected())
                {
                    singleSelectedIndex = i;
                }
            }
        }
    }

    private void init(Activity activity, List<SheetItem> items, String title, int mode, SelectionCallback listener, boolean showCount)
    {
        this.activity = activity;
        // Copying means later changes to the caller's list do not reach the adapter. showWithItems
        // refills the list the same way.
        this.items.clear();
        this.items.addAll(items);
        this.title = title;
        this.listener = listener;
        this.mode = mode;
        this.showCount = showCount;

        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater nothing is built, and no views or adapters are set.
        if (inflater != null)
        {
            View view = inflater.inflate(R.layout.pms_popu_multiple_choice, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(false);
            setContentView(view);
            // Touches outside do not close the popup, and setFocusable lets it take key input.
            setOutsideTouchable(false);
            setFocusable(true);
            setTouchable(true);
            setAnimationStyle(R.style.ActionSheetDialogAnimation);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // Selection state must be read before initViews, because initViews uses selectedItems
            // for the sure button's first count.
            initSelection();
            initViews(view);
        }
    }

    private void initViews(View view)
    {
        titleView = view.findViewById(R.id.pms_multiple_choice_title);
        RecyclerView recyclerView = view.findViewById(R.id.pms_multiple_choice_list);
        ImageView closeImage = view.findViewById(R.id.pms_multiple_choice_close);
        sureButton = view.findViewById(R.id.pms_multiple_choice_sure);
        TextView emptySpaceBottom = view.findViewById(R.id.pms_multiple_empt_bottom);
        closeImage.setOnClickListener(this);

        if (mode == 0)
        {
            setupList(recyclerView, false, false);
            sureButton.setOnClickListener(this);
        }
        else if (mode == 2)
        {
            setupList(recyclerView, true, false);
            sureButton.setOnClickListener(this);
        }
        else if (mode == 3)
        {
            //单选模式
            setupList(recyclerView, true, true);
            emptySpaceBottom.setVisibility(View.GONE);
            sureButton.setOnClickListener(this);
        }
        else if (mode == 1)
        {
            // Mode 1 hides the sure button and shows the bottom spacer instead, so picks there
            // have no confirm step.
            setupList(recyclerView, false, true);
            sureButton.setVisibility(View.GONE);
            emptySpaceBottom.setVisibility(View.VISIBLE);
        }
        else
        {
            // Any other mode returns here with no adapter and no sure-button listener, and with
            // the title left untouched.
            return;
        }

        if (TextUtils.isEmpty(title))
        {
            titleView.setVisibility(View.GONE);
        }
        else
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        // Shows a starting count only when multi-select begins with picks. For example, 2
        // pre-flagged items give the sure text plus "(2)" when showCount is false, and the plain
        // sure text when it is true.
        if ((mode == 0 || mode == 2) && selectedItems.size() > 0)
        {
            String countString = activity.getString(R.string.sure);
            if (!showCount)
                countString += "(" + selectedItems.size() + ")";
            sureButton.setText(countString);
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.pms_multiple_choice_close)
        {
            if (ClickUtils.isClickAllowed())
            {
                dismiss();
            }
        }
        else if (id == R.id.pms_multiple_choice_sure)
        {
            if (ClickUtils.isClickAllowed())
            {
                // With showCount set, the final selection is reported only here. Otherwise toggles
                // have already reported it, and sure just closes.
                if (showCount && listener != null)
                {
                    listener.onSelectionChanged(selectedItems);
                }
                dismiss();
            }
        }
    }

    private void setupList(RecyclerView recyclerView, boolean isGrid, boolean singleSelect)
    {
        if (isGrid)
        {
            gridAdapter = new PmsGridLayoutChoiceAdapter(singleSelect);
            // The lambda captures singleSelect and isGrid, so each click picks the right handler
            // and refreshes the adapter that exists.
            gridAdapter.setOnItemChildClickListener((adapter, view, position) -> onGridItemClick(singleSelect, isGrid, adapter, view, position));
            gridAdapter.setNewData(items);
            // Uses three columns, and GridSpacingItemDecoration is given the same column count of
            // 3.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(10, 3));
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(gridAdapter);
        }
        else
        {
            listAdapter = new PmsMultipleChoiceAdapter(singleSelect);
            listAdapter.setOnItemChildClickListener((adapter, view, position) -> onListItemClick(singleSelect, isGrid, adapter, view, position));
            listAdapter.setNewData(items);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(listAdapter);
        }

    }

    //=====================================================================
    //                 Item点击相关
    //=====================================================================

    private void onGridItemClick(boolean singleSelect, boolean isGrid, BaseQuickAdapter adapter, View view, int position)
    {
        if (singleSelect)
        {
            selectSingle(position, isGrid);
        }
        else
        {
            toggleItem(position, isGrid);
        }
    }

    /**
     * Routes the same way as onGridItemClick; only position is used, and the adapter and view
     * arguments are ignored.
     */
    private void onListItemClick(boolean singleSelect, boolean isGrid, BaseQuickAdapter adapter, View view, int position)
    {
        if (singleSelect)
        {
            selectSingle(position, isGrid);
        }
        else
        {
            toggleItem(position, isGrid);
        }
    }


    //=====================================================================
    //                 多选模式
    //=====================================================================

    private void toggleItem(int position, boolean isGrid)
    {
        // Positions at or beyond items.size() are ignored.
        if (position < items.size())
        {
            SheetItem item = items.get(position);
            // Flips the shared item's flag, then mirrors it in selectedItems. The contains check
            // keeps an item from being added twice.
            item.setSelected(!item.isSelected());
            String value = item.getValue();

            if (item.isSelected())
            {
                if (!selectedItems.contains(item))
                    selectedItems.add(item);
            }
            else
            {
                selectedItems.remove(item);
            }

            if (isGrid)
            {
                gridAdapter.notifyDataSetChanged();
            }
            else
            {
                listAdapter.notifyDataSetChanged();
            }

            // For example, with 3 picks and showCount set, the title shows number_selected with
            // its "number" placeholder replaced by 3. Without showCount, the sure button reads the
            // sure text plus "(3)".
            if (showCount)
            {
                String title = activity.getString(R.string.number_selected);
                title = title.replace("number", "" + selectedItems.size());
                titleView.setText(title);
            }
            else
            {
                String title = activity.getString(R.string.sure) + "(" + selectedItems.size() + ")";
                sureButton.setText(title);
            }

            // Without showCount, each toggle reports the live selectedItems list.
            if (!showCount && listener != null)
            {
                listener.onSelectionChanged(selectedItems);
            }
        }
    }


    //=====================================================================
    //                 单选模式
    //=====================================================================

    private void selectSingle(int position, boolean isGrid)
    {
        // Tapping the current pick clears it. With index 2, tapping 2 unsets item 2 without
        // setting it again, reports an empty list and resets the index to -1. Tapping 4 instead
        // unsets 2, sets 4 and reports a list holding item 4.
        if (position < items.size())
        {
            if (position < items.size())
            {
                if (singleSelectedIndex >= 0 && singleSelectedIndex < items.size())
                {
                    items.get(singleSelectedIndex).setSelected(false);
                }
                SheetItem item = items.get(position);
                if (position != singleSelectedIndex)
                {
                    item.setSelected(Boolean.TRUE);
                }

                if (isGrid)
                {
                    gridAdapter.notifyDataSetChanged();
                }
                else
                {
                    listAdapter.notifyDataSetChanged();
                }

                // selectedItems is rebuilt only when a listener is present. Single-select reports
                // each pick at once, whatever showCount is.
                if (listener != null)
                {
                    selectedItems.clear();
                    if (position != singleSelectedIndex)
                    {
                        SheetItem selectedItem = items.get(position);
                        selectedItems.add(selectedItem);
                    }

                    listener.onSelectionChanged(selectedItems);
                }

                // The index is updated last because the checks above compare position with the
                // previous pick.
                if (item.isSelected())
                    singleSelectedIndex = position;
                else
                    singleSelectedIndex = -1;
            }
        }
    }

    /**
     * Clears the flags of the items in selectedItems, redraws, and leaves nothing picked. Only one
     * of the two adapters is ever created, depending on the mode.
     */
    public void clearSelection()
    {
        // Redraws whichever adapter exists after each item it unflags. The listener is not
        // notified here.
        for (int i = 0; i < selectedItems.size(); ++i)
        {
            SheetItem item = selectedItems.get(i);
            if (item.isSelected())
            {
                item.setSelected(false);
                if (listAdapter != null)
                    listAdapter.notifyDataSetChanged();
                else if (gridAdapter != null)
                    gridAdapter.notifyDataSetChanged();
            }
        }
        if (singleSelectedIndex >= 0 && singleSelectedIndex < items.size())
        {
            items.get(singleSelectedIndex).setSelected(false);
            if (listAdapter != null)
                listAdapter.notifyDataSetChanged();
            else if (gridAdapter != null)
                gridAdapter.notifyDataSetChanged();
        }
        selectedItems.clear();
        singleSelectedIndex = -1;
        // The sure text loses its "(n)" suffix; a title count written in showCount mode is left as
        // it is.
        sureButton.setText(R.string.sure);
    }

    @Override
    public void dismiss()
    {
        // Restores full window alpha on every call to dismiss(), including the close and sure
        // handlers.
        super.dismiss();
        setWindowAlpha(1.0f);
    }

    public void show(View parent)
    {
        // Dims the activity window before showing the sheet at the bottom of the parent's window.
        setWindowAlpha(0.4f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Refills the owned list in place, so the adapter already bound to it shows the new items
     * after notifyDataSetChanged. With showCount, every passed item counts as picked:
     * selectedItems becomes the whole new list and the title shows its size, so 5 items give 5.
     * The items' own flags are not changed here.
     */
    public void showWithItems(View parent, List<SheetItem> items)
    {
        this.items.clear();
        this.items.addAll(items);

        if (showCount)
        {
            selectedItems.clear();
            selectedItems.addAll(items);
            String title = activity.getString(R.string.number_selected);
            title = title.replace("number", "" + selectedItems.size());
            titleView.setText(title);
        }

        if (listAdapter != null)
        {
            listAdapter.notifyDataSetChanged();
        }
        else if (gridAdapter != null)
        {
            gridAdapter.notifyDataSetChanged();
        }

        setWindowAlpha(0.4f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Receives the live selectedItems list, which the popup goes on changing after the call.
     */
    public interface SelectionCallback
    {
        void onSelectionChanged(List<SheetItem> itemList);
    }
}
