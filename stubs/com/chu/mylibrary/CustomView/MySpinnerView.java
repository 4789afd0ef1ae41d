// Stand-in for the outside library com.chu.mylibrary, written from the app's callers.
package com.chu.mylibrary.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

/**
 * 下拉框：包一个 Spinner，选项来自布局里的 android:entries。
 * 选中事件就是 Spinner 自己的：布局好后第一项一次，之后每次改变选择一次。
 */
public class MySpinnerView extends FrameLayout {
    private Spinner mSpinner;
    private onItemClickListener listener;

    public interface onItemClickListener {
        void onItemSelected(int position);

        void onItemClick(View v);
    }

    public MySpinnerView(Context context) {
        this(context, null);
    }

    public MySpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence[] entries = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            entries = a.getTextArray(0);
            a.recycle();
        }
        if (entries == null) entries = new CharSequence[0];

        mSpinner = new Spinner(context) {
            @Override
            public boolean performClick() {
                if (listener != null) listener.onItemClick(MySpinnerView.this);
                return super.performClick();
            }
        };
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) listener.onItemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        addView(mSpinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelection(int position) {
        mSpinner.setSelection(position);
    }
}
