// Stand-in for LetterIndicatorView (not served by any registry here), written from the app's callers.
package com.fxyan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sidebar.index.style.IndicatorStyle;

/**
 * A vertical strip of index letters beside a RecyclerView: touching or sliding over a letter scrolls the
 * list to the first row whose group header (adapter position to header text) is that letter.
 */
public class LetterIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> letters = new ArrayList<>();
    private IndicatorStyle style = new IndicatorStyle.Builder().build();
    private RecyclerView recyclerView;
    private SparseArray<String> headers = new SparseArray<>();
    private int touched = -1;

    public LetterIndicatorView(Context context) {
        super(context);
    }

    public LetterIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupWithRecyclerView(RecyclerView recyclerView, IndicatorStyle style, SparseArray<String> headers) {
        this.recyclerView = recyclerView;
        this.style = style;
        this.headers = headers;
        requestLayout();
        invalidate();
    }

    public void setIndicators(List<String> indicators) {
        letters.clear();
        letters.addAll(indicators);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = style.textSize + 2 * style.textPadding + getPaddingLeft() + getPaddingRight();
        int h = style.height * letters.size() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private int top() {
        return (getHeight() - style.height * letters.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(touched >= 0 ? style.touchedBackgroundColor : style.backgroundColor);
        paint.setTextSize(style.textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float cx = getWidth() / 2f;
        for (int i = 0; i < letters.size(); i++) {
            float cy = top() + style.height * i + style.height / 2f;
            if (i == touched) {
                paint.setColor(style.pressedColor);
                canvas.drawCircle(cx, cy, Math.min(getWidth(), style.height) / 2f, paint);
            }
            paint.setColor(i == touched ? style.pressedTextColor : style.textColor);
            canvas.drawText(letters.get(i), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            invalidate();
            return true;
        }
        int index = Math.max(0, Math.min(letters.size() - 1, (int) ((event.getY() - top()) / style.height)));
        if (index != touched) {
            touched = index;
            scrollTo(letters.get(index));
            invalidate();
        }
        return true;
    }

    private void scrollTo(String letter) {
        if (recyclerView == null || headers == null) return;
        for (int i = 0; i < headers.size(); i++) { // keys ascend, so the first match is the group's first row
            if (letter.equals(headers.valueAt(i))) {
                int position = headers.keyAt(i);
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
                } else {
                    recyclerView.scrollToPosition(position);
                }
                return;
            }
        }
    }
}
