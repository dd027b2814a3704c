/*
 * Drawable that tiles one or more text lines across its bounds, rotated by a set angle, in a
 * translucent dark color. At every tile position each text in the list is drawn 50 px below the
 * one before, and the text size is given in sp.
 */
package com.galrenex.system.pms.util.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.List;

public class WatermarkDrawable extends Drawable {

    private Paint paint = new Paint();

    private List<String> texts;

    private int angle;

    private Context context;
    private int textSize;

    public WatermarkDrawable(Context context, List<String> texts, int angle, int textSize) {
        this.texts = texts;
        this.context = context;
        this.angle = angle;
        this.textSize = textSize;
    }

    @Override
    public void draw(Canvas canvas) {
        // Right and bottom serve as width and height, so the bounds are taken to start at 0, 0.
        int width = getBounds().right;
        int height = getBounds().bottom;

        canvas.drawColor(Color.TRANSPARENT);
        paint.setColor(Color.parseColor("#261B1B1B"));
        paint.setAntiAlias(true);
        paint.setTextSize(spToPx(context, textSize));

        canvas.save();
        // Rotation is about the canvas origin, and negative angles turn counterclockwise; columns
        // therefore start left of the bounds, at -width + textWidth.
        canvas.rotate(angle);
        // The first text's width sets the spacing for all of them, so the list must not be empty.
        float textWidth = paint.measureText(texts.get(0));
        // Rows start at a tenth of the height and step by that plus 60 px: a height of 1000 gives
        // rows at 100, 260, 420, 580, 740 and 900.
        int yDegree = height / 10;
        for (int positionY = yDegree; positionY <= height; positionY += (yDegree + 60)) {
            float startX = -width + textWidth;
            // Columns are two text widths apart; the textWidth > 0 test stops an endless loop when
            // the first text measures zero.
            for (float positionX = startX; textWidth > 0 && positionX < width; positionX += (2 * textWidth)) {
                int textOffset = 0;
                for (String text : texts) {
                    canvas.drawText(text, positionX, positionY + textOffset, paint);
                    textOffset += 50;
                }
            }

        }
        canvas.restore();
    }

    public static int spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 sp at scaledDensity 1.1 is
        // 16.5, which becomes 17.
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
