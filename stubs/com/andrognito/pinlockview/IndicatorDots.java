// Stand-in for com.andrognito.pinlockview.IndicatorDots (PinLockView library, not served here): a row
// of one dot per PIN digit; the first digits entered are shown filled.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class IndicatorDots extends LinearLayout {
    private static final int DEFAULT_PIN_LENGTH = 4;

    private int pinLength = DEFAULT_PIN_LENGTH;
    private int indicatorType = IndicatorType.FIXED;
    private int filledCount;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    /**
     * Only LinearLayout sees the attrs here. The library reads the pin length, indicator type, dot
     * size, spacing and backgrounds from them, so this stub always starts with four fixed-size
     * dark gray dots.
     */
    public IndicatorDots(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        buildDots();
    }

    public int getPinLength() { return pinLength; }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        buildDots();
    }

    /** One of {@link IndicatorType}. */
    public void setIndicatorType(int type) {
        this.indicatorType = type;
        buildDots();
    }

    /** Shows the first {@code length} dots filled (FILL types show only those dots). */
    void updateDot(int length) {
        filledCount = length;
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean filled = i < length;
            dot.setBackground(dotDrawable(filled));
            if (indicatorType != IndicatorType.FIXED) {
                dot.setVisibility(filled ? VISIBLE : GONE);
            }
            if (indicatorType == IndicatorType.FILL_WITH_ANIMATION && filled && i == length - 1) {
                dot.setScaleX(0.2f);
                dot.setScaleY(0.2f);
                dot.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
            }
        }
    }

    private void buildDots() {
        removeAllViews();
        int size = Math.round(12 * getResources().getDisplayMetrics().density);
        int margin = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        updateDot(filledCount);
    }

    private static GradientDrawable dotDrawable(boolean filled) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(filled ? Color.DKGRAY : Color.TRANSPARENT);
        drawable.setStroke(3, Color.DKGRAY);
        return drawable;
    }

    public @interface IndicatorType {
        int FIXED = 0;
        int FILL = 1;
        int FILL_WITH_ANIMATION = 2;
    }
}
