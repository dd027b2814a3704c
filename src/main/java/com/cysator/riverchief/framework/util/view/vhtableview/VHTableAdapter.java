/*
 * Supplies a table's rows and columns as views; on reuse, VHTableView ignores what
 * getRowHeaderView and getCellView return, so they must update the passed view in place.
 */
package com.cysator.riverchief.framework.util.view.vhtableview;

import android.view.View;
import android.view.ViewGroup;

/**
 * VHTableView 的数据源：标题行每列一个视图，内容每行一个行头（整行宽的分组标题）加每列一个单元格
 */
public interface VHTableAdapter {
    int getRowCount();

    int getColumnCount();

    Object getItem(int position);

    /**
     * 行头，convertView 为复用视图（首次为 null）
     */
    View getRowHeaderView(int row, View convertView);

    View getCellView(int row, int column, View convertView, ViewGroup parent);

    View getTitleView(int column, ViewGroup parent);

    void onCellClick(int pos, View view);
}
