/*
 * Draws the separators of a grouped list. getItemOffsets reserves a one-pixel gap above each item
 * of view type 0 whose adapter position is not a key of the header map. onDraw goes over the same
 * set of visible items and paints a white strip for each, starting 64 dp from the left. The header
 * map is held by reference, so changes the caller makes to it are seen on the next layout and
 * draw.
 */
package com.galrenex.system.pms.util.address.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.dimen.ActivityStack;

/**
 * A grouped header divider line (RecyclerView.ItemDecoration)
 */
public final class GroupDividerDecoration extends RecyclerView.ItemDecoration {
    private SparseArray<String> headerPositions;
    private Paint paint;
    private int dividerLeft;

    /**
     * A grouped header divider line
     *
     * @param context         context
     * @param headerPositions Indexes of the grouped header
     */
    public GroupDividerDecoration(Context context, SparseArray<String> headerPositions) {
        super();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.headerPositions = headerPositions;
        paint.setColor(Color.parseColor("#ffffff"));
        // The divider starts this far from the left edge, converted from 64 dp to pixels through
        // ActivityStack.dp2px.
        dividerLeft = ActivityStack.dp2px(64);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (0 == parent.getAdapter().getItemViewType(position)) {
            // Header positions are keys of the SparseArray, so an indexOfKey result below zero
            // marks a plain item that needs the gap.
            if (headerPositions.indexOfKey(position) < 0) {
                outRect.top = 1;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (0 == parent.getAdapter().getItemViewType(position)) {
                if (headerPositions.indexOfKey(position) < 0) {
                    // Targets the one-pixel row between the item's top and the gap reserved in
                    // getItemOffsets, running from dividerLeft to the item's right edge.
                    c.drawRect(dividerLeft, view.getTop(), view.getRight(), view.getTop() - 1, paint);
                }
            }
        }
    }
}
