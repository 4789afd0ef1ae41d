/*
 * A FrameLayout that reads how many spots to use from its SpotCount XML attribute and exposes it
 * through getSpotsCount.
 */
package com.brabevel.supertime.CustomView.dots;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brabevel.supertime.R;

public class ProgressLayout extends FrameLayout{
    /**
     * Used when the layout XML does not set SpotCount.
     */
    private static final int DEFAULT_COUNT = 8;
    private int spotsCount;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain into this one with a null attribute set and a zero style, so
     * all of them reach init.
     */
    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A missing SpotCount gives 8, and other values are not range-checked.
     */
    private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Load attributes
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.progressLayout, defStyleAttr, defStyleRes);

        // spots count attribute
        spotsCount = a.getInt(R.styleable.progressLayout_SpotCount, DEFAULT_COUNT);
        // Recycling returns the array to the system pool, so it must not be read after this line.
        a.recycle();

    }

    public int getSpotsCount() {
        return spotsCount;
    }
}
