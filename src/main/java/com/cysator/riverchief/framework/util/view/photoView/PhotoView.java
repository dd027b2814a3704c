/*
 * Image view that, once enable() is called, zooms with two fingers and pans with one while zoomed.
 * onTouchEvent feeds every event to a ScaleGestureDetector whose listener applies scale steps to
 * zoomMatrix, then pans that same matrix itself; zoom holds the current factor, and lastX, lastY
 * and lastPointers carry the previous event for panning.
 */
package com.cysator.riverchief.framework.util.view.photoView;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：enable() 后双指缩放（1 到 3 倍），放大后单指拖动，且不再交给外层翻页；
 * disable() 后与普通 ImageView 相同
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_ZOOM = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix zoomMatrix = new Matrix();
    private boolean zoomable;
    private float zoom = 1f;
    private float lastX, lastY;
    private int lastPointers;

    public PhotoView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (getScaleType() != ScaleType.MATRIX) {
                    // Zooming starts from the picture as the scale type shows it.
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped to 1..3 and the matrix scaled by the ratio; e.g. zoom 2
                // and factor 2 give next 3 and a 1.5 step about the focus.
                float next = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                if (next > 1f && getScaleType() != ScaleType.MATRIX) {
                    // Zooming starts again from the picture as the scale type shows it.
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoomMatrix.postScale(next / zoom, next / zoom, detector.getFocusX(), detector.getFocusY());
                zoom = next;
                // Exactly 1 is reachable because the clamp returns the literal 1f; FIT_CENTER then
                // frames the whole picture again.
                if (zoom == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    setImageMatrix(zoomMatrix);
                }
                return true;
            }
        });
    }

    public void enable() {
        zoomable = true;
    }

    public void disable() {
        zoomable = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        int pointers = event.getPointerCount();
        if (zoom > 1f && getParent() != null) {
            // Stops a parent, such as a pager, from taking the gesture while zoomed in.
            getParent().requestDisallowInterceptTouchEvent(true);
            // Panning needs one pointer now and before, so lifting the second finger does not jump
            // the image by the gap between fingers.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pointers == 1 && lastPointers == 1) {
                zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                setImageMatrix(zoomMatrix);
            }
        }
        lastX = event.getX();
        lastY = event.getY();
        // After a finger lifts, the next move only sets the starting point again.
        lastPointers = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? 0 : pointers;
        super.onTouchEvent(event);
        // Always consumes, so the detector keeps receiving the rest of the gesture.
        return true;
    }
}
