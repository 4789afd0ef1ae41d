// Small stand-in for the maker's yyviewsdklibrary, written from the app's callers.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Only inflated from activity_set_main; no member of it is called.
 */
public class MyNameDetailView extends LinearLayout {
    public MyNameDetailView(Context context) {
        super(context);
    }

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
