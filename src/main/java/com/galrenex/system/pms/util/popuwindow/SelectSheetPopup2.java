/*
 * Shows a bottom sheet of SheetItems with an optional title; tapping an item reports its value and
 * name to the listener and closes the sheet. In single-select mode the tap also moves the selected
 * flag from the old item to the new one; multi-select mode leaves the flags alone. The items are
 * copied into the popup's own list at construction, and the starting selection is the last item
 * flagged as selected.
 */
package com.galrenex.system.pms.util.popuwindow;

import android.app.Activity;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

public class SelectSheetPopup2 extends PopupWindow implements View.OnClickListener {

    /**
     * 上下文
     */
    private final Activity activity;

    /**
     * 标题
     */
    private final String title;

    /**
     * Holds the same SheetItem objects as the caller's list, so setSelected changes made here are
     * seen by the caller.
     */
    private final List<SheetItem> items = new ArrayList<>();
    private PmsSheetAdapter sheetAdapter;
    /**
     * -1 means no item is selected.
     */
    private int selectedIndex = -1;
    private Boolean singleSelect=false;//是否单选模式，多选模式需不走单选的选中逻辑

    /**
     * 构造函数
     */
    public SelectSheetPopup2(Activity context, List<SheetItem> items, String title,Boolean singleSelect, OnSelectListener selectListener) {
        this.activity = context;

        this.items.clear();
        this.items.addAll(items);

        this.title = title;
        this.singleSelect=singleSelect;


        this.selectListener = selectListener;

        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            View view = inflater.inflate(R.layout.pms_popu_select_sheet, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(false);
            this.setContentView(view);
            setOutsideTouchable(false);
            this.setFocusable(true);
            this.setTouchable(true);
            this.setAnimationStyle(R.style.ActionSheetDialogAnimation);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // Must run before any click, because onItemChildClick compares taps against
            // selectedIndex.
            findSelectedIndex();

            initViews(view);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * The last flagged item wins. If items 1 and 3 are both flagged, selectedIndex becomes 3 and
     * both flags stay set.
     */
    private void findSelectedIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                selectedIndex = i;
            }
        }
    }

    private void initViews(View view) {
        TextView titleText = view.findViewById(R.id.pms_select_sheet_title);
        RecyclerView listView = view.findViewById(R.id.pms_select_sheet_list);
        ImageView closeImage = view.findViewById(R.id.pms_select_sheet_close);

        closeImage.setOnClickListener(this);

        this.sheetAdapter = new PmsSheetAdapter();
        this.sheetAdapter.setOnItemChildClickListener(this::onItemChildClick);

        this.sheetAdapter.setNewData(items);

        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(this.sheetAdapter);

        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    /**
     * Tapping the item at selectedIndex closes the sheet without a callback. In multi-select mode
     * selectedIndex never changes, so the item first found selected never reports.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (position != selectedIndex) {//点击的不是同一个才进行选中操作
            if (singleSelect) {//单选走正常选中逻辑
                //取消上一个选中状态，并设置新选中的状态
                if (position < items.size() && selectedIndex < items.size()) {
                    // A selectedIndex of -1 skips the unselect step, so the first selection only
                    // sets the new flag.
                    if (selectedIndex >= 0 && selectedIndex < items.size()) {
                        items.get(selectedIndex).setSelected(false);
                    }
                    items.get(position).setSelected(true);
                    selectedIndex = position;
                    sheetAdapter.notifyDataSetChanged();
                }
            }
            if (selectListener != null) {//通知点击回调，多选也走这里
                SheetItem item = items.get(position);
                selectListener.onSelect(item.getValue(), item.getName());
            }
            //隐藏弹窗
        }
        // The sheet closes after every tap, whether or not anything was reported.
        dismiss();

    }

    /**
     * The activity is dimmed to 0.4 and the sheet slides in at the bottom of parentView.
     */
    public void show(View parentView) {
        setWindowAlpha(.4f);

        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The close button reacts only when ClickUtils.isClickAllowed() returns true.
        if (v.getId() == R.id.pms_select_sheet_close && ClickUtils.isClickAllowed()) {
            dismiss();
        }
    }

    public interface OnSelectListener {
        void onSelect(String id, String name);
    }

    /**
     * Set by the constructor; setOnSelectListener can replace it later, and a null value stops the
     * callbacks.
     */
    private OnSelectListener selectListener;

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }
}
