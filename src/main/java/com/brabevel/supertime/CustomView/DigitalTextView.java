/*
 * Text view that switches its font to the monospace family on every constructor path, so each
 * digit takes the same width.
 */
package com.brabevel.supertime.CustomView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示时钟数字的 TextView：等宽字体，数字跳动时宽度不变。
 */
public class DigitalTextView extends AppCompatTextView {

    public DigitalTextView(Context context) {
        super(context);
        init();
    }

    public DigitalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DigitalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Keeps the bold/italic style the layout asked for.
        Typeface typeface = getTypeface();
        // When no typeface is set yet NORMAL is used; otherwise its bold or italic flags carry
        // over to the monospace family.
        setTypeface(Typeface.MONOSPACE, typeface == null ? Typeface.NORMAL : typeface.getStyle());
    }
}
