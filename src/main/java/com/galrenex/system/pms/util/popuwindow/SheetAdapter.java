/*
 * Binds SheetItem entries to item_popu_select_sheet rows. The name is drawn red when selected and
 * gray otherwise, and the divider under the last row is hidden.
 */
package com.galrenex.system.pms.util.popuwindow;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.pms.prd.R;

class SheetAdapter extends BaseQuickAdapter<SheetItem, SheetAdapter.SheetViewHolder>
{
    public SheetAdapter()
    {
        super(R.layout.item_popu_select_sheet);
    }

    @Override
    protected void convert(SheetViewHolder helper, SheetItem item)
    {
        helper.titleView.setText(item.getName());

        int textColor = item.isSelected() ? ContextCompat.getColor(mContext, R.color.red_fa0505) :
                ContextCompat.getColor(mContext, R.color.text_color_gray_6);
        helper.titleView.setTextColor(textColor);

        // Holders are reused as the list scrolls, so both branches set visibility. Without the
        // VISIBLE branch, a reused last-row holder would keep its divider hidden.
        if (helper.getAdapterPosition() == (getItemCount() - 1))
        {
            helper.lineView.setVisibility(View.GONE);
        }
        else
        {
            helper.lineView.setVisibility(View.VISIBLE);
        }
    }

    static class SheetViewHolder extends BaseViewHolder
    {
        private final TextView titleView;
        private final TextView lineView;

        public SheetViewHolder(View view)
        {
            super(view);
            titleView = view.findViewById(R.id.item_popu_select_sheet_name);
            lineView = view.findViewById(R.id.item_popu_select_sheet_line);
            // Registers the name view for child clicks, so taps on it reach listeners set with
            // setOnItemChildClickListener.
            addOnClickListener(R.id.item_popu_select_sheet_name);
        }
    }
}
