// Stand-in for LCardView (not served by any registry here), written from the app's callers.
package www.linwg.org.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout drawn as a rounded card with a soft coloured shadow around it. */
public class LCardView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadowSize, cornerRadius;
    private int cardBackgroundColor = Color.WHITE;
    private int shadowColor = 0x33000000;

    public LCardView(Context context) {
        this(context, null);
    }

    public LCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        shadowSize = 4 * dp;
        cornerRadius = 4 * dp;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null); // needed for Paint.setShadowLayer on shapes
        int s = (int) shadowSize;
        setPadding(getPaddingLeft() + s, getPaddingTop() + s, getPaddingRight() + s, getPaddingBottom() + s);
    }

    public void setCardBackgroundColor(int color) {
        cardBackgroundColor = color;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadowSize, shadowSize, getWidth() - shadowSize, getHeight() - shadowSize);
        boolean seeThrough = Color.alpha(cardBackgroundColor) == 0;
        // a see-through card still shows its shadow: draw it opaque, then cut the card's face out
        int save = seeThrough ? canvas.saveLayer(0, 0, getWidth(), getHeight(), null) : -1;
        paint.setColor(seeThrough ? shadowColor : cardBackgroundColor);
        paint.setShadowLayer(shadowSize, 0, seeThrough ? 0 : shadowSize / 4, shadowColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        if (seeThrough) {
            paint.clearShadowLayer();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            paint.setXfermode(null);
            canvas.restoreToCount(save);
        }
    }
}
