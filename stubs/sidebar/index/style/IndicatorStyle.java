// Stand-in for LetterIndicatorView's style (sidebar.index.style; not served by any registry here), written from the app's callers.
package sidebar.index.style;

import android.graphics.Color;

/** Colours (ARGB) and sizes (px) of a LetterIndicatorView. */
public final class IndicatorStyle {
    /** Strip background when idle, and while touched. */
    public final int backgroundColor, touchedBackgroundColor;
    /** Circle behind the touched letter, the letters, and the touched letter. */
    public final int pressedColor, textColor, pressedTextColor;
    /** Letter size, padding beside the letters, height of one letter's cell. */
    public final int textSize, textPadding, height;

    private IndicatorStyle(Builder b) {
        backgroundColor = b.backgroundColor;
        touchedBackgroundColor = b.touchedBackgroundColor;
        pressedColor = b.pressedColor;
        textColor = b.textColor;
        pressedTextColor = b.pressedTextColor;
        textSize = b.textSize;
        textPadding = b.textPadding;
        height = b.height;
    }

    public static final class Builder {
        int backgroundColor = Color.TRANSPARENT, touchedBackgroundColor = 0x22000000;
        int pressedColor = Color.GRAY, textColor = Color.DKGRAY, pressedTextColor = Color.WHITE;
        int textSize = 30, textPadding = 10, height = 50;

        /** The idle background: this colour at this alpha (0..255). */
        public Builder setBackgroundColor(int alpha, int color) {
            backgroundColor = (color & 0x00FFFFFF) | (alpha << 24);
            return this;
        }

        public Builder setPressedBackground(int r, int g, int b) {
            pressedColor = Color.rgb(r, g, b);
            return this;
        }

        public Builder setIndicatorTextColor(int r, int g, int b) {
            textColor = Color.rgb(r, g, b);
            return this;
        }

        /** The strip's background while a finger slides on it. */
        public Builder setSlidingButtonColor(int r, int g, int b) {
            touchedBackgroundColor = Color.rgb(r, g, b);
            return this;
        }

        public Builder setPopupTextColor(int r, int g, int b) {
            pressedTextColor = Color.rgb(r, g, b);
            return this;
        }

        public Builder setTextSize(int px) {
            textSize = px;
            return this;
        }

        public Builder setTextPadding(int px) {
            textPadding = px;
            return this;
        }

        public Builder setHeight(int px) {
            height = px;
            return this;
        }

        public IndicatorStyle build() {
            return new IndicatorStyle(this);
        }
    }
}
