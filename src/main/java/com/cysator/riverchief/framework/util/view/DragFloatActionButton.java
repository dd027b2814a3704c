/*
 * Frame that can be dragged inside its parent and reports a tap to an OnFloatClickListener.
 * onInterceptTouchEvent sends every touch to onTouchEvent, which tells a tap from a drag by the
 * system touch slop; moveBy turns a drag into a translation clamped to the parent's edges, and a
 * tap ends in performClick, which runs the wrapper set by setOnClickListener. downX, downY and
 * dragging hold the state of one gesture.
 */
package com.cysator.riverchief.framework.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 悬浮按钮：可在父布局内拖动，轻点（未拖动）时回调 {@link OnFloatClickListener#onClick()}
 */
public class DragFloatActionButton extends FrameLayout {

    /**
     * Distance in pixels a finger may move before the gesture counts as a drag instead of a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setOnClickListener(final OnFloatClickListener listener) {
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes every touch to this view's own onTouchEvent, so child views never
        // get touch events.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Example: with a slop of 8 px, a 5 px wobble stays a tap, while a 10 px move
                // starts a drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    moveBy(dx, dy);
                    // The reference point moves with each step, so later dx and dy are increments
                    // since the last move event.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 在父布局范围内平移
     */
    private void moveBy(float dx, float dy) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        // Translation stays between -left and parent width minus right; e.g. left 100 and right
        // 200 in a 500 wide parent allow -100 to 300.
        float x = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), getTranslationX() + dx));
        float y = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), getTranslationY() + dy));
        setTranslationX(x);
        setTranslationY(y);
    }

    public interface OnFloatClickListener {
        void onClick();
    }
}
