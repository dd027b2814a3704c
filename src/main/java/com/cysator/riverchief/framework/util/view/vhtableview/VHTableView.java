/*
 * Builds a table whose title row and every list row each sit in their own horizontal scroll view,
 * and keeps all of them at one horizontal offset. setAdapter measures each title view to fix the
 * column widths; RowAdapter builds each row as a header over a scrolling strip of cells sized to
 * those widths and registers its scroll view in scrollViews. syncScroll copies the offset of
 * whichever scroll view is currentTouchView to every other one, and scrollX remembers that offset
 * so rows created or reused later start aligned.
 */
package com.cysator.riverchief.framework.util.view.vhtableview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横竖双向滚动的表格：顶部标题行，下面的 ListView 每行一个行头加一排单元格。标题行与各行横向同步滚动，
 * 列宽取标题视图的宽度。ListView 上方叠一层 titleLayout，供页面放置吸顶的分组标题。
 */
public class VHTableView extends LinearLayout {
    private final SyncScrollView titleScrollView;
    private final LinearLayout titleRow;
    private final ListView listView;
    private final FrameLayout titleLayout;
    /**
     * The title scroll view first, then one entry per row view the list creates; reused rows add
     * nothing.
     */
    private final List<SyncScrollView> scrollViews = new ArrayList<>();
    /**
     * Width in pixels of each column, measured from its title view; its length is the column count
     * rows are built with.
     */
    private int[] columnWidths = new int[0];
    private VHTableAdapter adapter;
    /**
     * Only scroll changes from this view are spread to the others, so the scrollTo calls on the
     * followers do not echo back.
     */
    private View currentTouchView;
    private int scrollX;
    private OnUIScrollChanged onUIScrollChanged;

    /**
     * 横向滚动回调，参数同 View.onScrollChanged
     */
    public interface OnUIScrollChanged {
        void onUIScrollChanged(int l, int t, int oldl, int oldt);
    }

    public VHTableView(Context context) {
        this(context, null);
    }

    public VHTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleScrollView = new SyncScrollView(context);
        titleRow = new LinearLayout(context);
        titleScrollView.addView(titleRow);
        addView(titleScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout body = new FrameLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (adapter != null) {
                adapter.onCellClick(position, view);
            }
        });
        body.addView(listView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleLayout = new FrameLayout(context);
        // Added after the list, so it draws on top of it.
        body.addView(titleLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the body fill whatever height the title row leaves.
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        currentTouchView = titleScrollView;
    }

    public VHTableAdapter getAdapter() {
        return adapter;
    }

    /**
     * 重建标题行与列表；横向位置回到起点
     */
    public void setAdapter(VHTableAdapter adapter) {
        this.adapter = adapter;
        scrollX = 0;
        scrollViews.clear();
        scrollViews.add(titleScrollView);
        titleRow.removeAllViews();
        // The adapter must not be null, since its column count is read here.
        int count = adapter.getColumnCount();
        columnWidths = new int[count];
        for (int column = 0; column < count; column++) {
            View title = adapter.getTitleView(column, titleRow);
            // Unspecified measure specs give each title its natural width, which becomes the
            // column width.
            title.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            columnWidths[column] = title.getMeasuredWidth();
            titleRow.addView(title, new LayoutParams(columnWidths[column], LayoutParams.MATCH_PARENT));
        }
        // Resetting scrollX and the title position together keeps the new rows aligned with the
        // title.
        titleScrollView.scrollTo(0, 0);
        listView.setAdapter(new RowAdapter());
    }

    public void setOnUIScrollChanged(OnUIScrollChanged onUIScrollChanged) {
        this.onUIScrollChanged = onUIScrollChanged;
    }

    /**
     * 只有当前触摸的横向滚动视图带动其它行
     */
    public void setCurrentTouchView(View currentTouchView) {
        this.currentTouchView = currentTouchView;
    }

    public View getFirstHListViewScrollView() {
        return titleScrollView;
    }

    public ViewGroup getTitleLayout() {
        return titleLayout;
    }

    public void addTitleView(View view) {
        // Any earlier overlay view is removed, so the overlay holds at most one view.
        titleLayout.removeAllViews();
        titleLayout.addView(view);
    }

    public ListView getListView() {
        return listView;
    }

    private void syncScroll(SyncScrollView source, int l, int t, int oldl, int oldt) {
        scrollX = l;
        for (SyncScrollView view : scrollViews) {
            if (view != source) {
                // scrollTo on a follower fires its onScrollChanged, which does nothing further
                // because that follower is not currentTouchView.
                view.scrollTo(l, 0);
            }
        }
        if (onUIScrollChanged != null) {
            onUIScrollChanged.onUIScrollChanged(l, t, oldl, oldt);
        }
    }

    private class SyncScrollView extends HorizontalScrollView {
        SyncScrollView(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // The touched strip becomes the leader on finger down, before it starts scrolling.
                currentTouchView = this;
            }
            return super.onTouchEvent(ev);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (currentTouchView == this) {
                syncScroll(this, l, t, oldl, oldt);
            }
        }
    }

    private static class RowHolder {
        View header;
        View[] cells;
        SyncScrollView scrollView;
        LinearLayout cellRow;
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return adapter.getRowCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowHolder holder;
            LinearLayout row;
            if (convertView == null) {
                holder = new RowHolder();
                row = new LinearLayout(getContext());
                row.setOrientation(VERTICAL);
                holder.header = adapter.getRowHeaderView(position, null);
                row.addView(holder.header);
                holder.scrollView = new SyncScrollView(getContext());
                holder.cellRow = new LinearLayout(getContext());
                holder.scrollView.addView(holder.cellRow);
                row.addView(holder.scrollView);
                // The cell count is fixed when the row is created, from the column widths of the
                // adapter set at that time.
                holder.cells = new View[columnWidths.length];
                for (int column = 0; column < columnWidths.length; column++) {
                    holder.cells[column] = adapter.getCellView(position, column, null, holder.cellRow);
                    holder.cellRow.addView(holder.cells[column],
                            new LayoutParams(columnWidths[column], LayoutParams.MATCH_PARENT));
                }
                scrollViews.add(holder.scrollView);
                row.setTag(holder);
            } else {
                row = (LinearLayout) convertView;
                holder = (RowHolder) row.getTag();
                // The return values are ignored here, so the adapter must refresh the passed
                // header and cell views in place.
                adapter.getRowHeaderView(position, holder.header);
                for (int column = 0; column < columnWidths.length; column++) {
                    adapter.getCellView(position, column, holder.cells[column], holder.cellRow);
                }
            }
            SyncScrollView scrollView = holder.scrollView;
            final int rowPosition = position;
            final View rowView = row;
            // Set on every bind so a reused row reports its new position.
            holder.cellRow.setOnClickListener(v -> adapter.onCellClick(rowPosition, rowView));
            // Posted so the offset is applied after the row has been laid out; a new or reused row
            // then matches the shared position.
            scrollView.post(() -> scrollView.scrollTo(scrollX, 0));
            return row;
        }
    }
}
