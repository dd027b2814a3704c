/*
 * Adds gaps between grid cells: each cell outside the first column gets a left gap, and each cell
 * below the first row gets a top gap. Both gaps are the spacing in dp converted to pixels, and the
 * right and bottom offsets are left untouched.
 */
package com.galrenex.system.pms.util.popuwindow;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.dimen.ActivityStack;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    /**
     * The default of 3 is always replaced by the constructor argument.
     */
    private int spanCount = 3;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // With spanCount 3 and spacing 8, positions 0, 3 and 6 get left 0 and every other position
        // gets left 8dp. Positions 0 to 2 get top 0, and 3 onward get top 8dp. A detached view's
        // position of -1 falls to the last branch, since -1 % 3 is -1.
        if (parent.getChildAdapterPosition(view) % spanCount == 0 ) {
            outRect.left = 0 ;
        } else if (parent.getChildAdapterPosition(view) % spanCount == 1) {
            outRect.left = ActivityStack.dp2px(spacing);
        } else {
            outRect.left = ActivityStack.dp2px(spacing);
        }
        if (parent.getChildAdapterPosition(view) >= spanCount) {
            outRect.top =ActivityStack.dp2px(spacing);
        } else {
            outRect.top = 0;
        }
    }
}
