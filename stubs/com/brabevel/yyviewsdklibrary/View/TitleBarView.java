// Small stand-in for the maker's yyviewsdklibrary, written from the app's callers.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar built in code: back icon (left), title (centre, from android:text), menu icon (right).
 * The children carry the content descriptions "back", "title" and "menu".
 */
public class TitleBarView extends RelativeLayout implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvMenu;
    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onTitleClick(View view);

        void onBackClick(View view);

        void onMenuClick(View view);
    }

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence title = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            title = a.getText(0);
            a.recycle();
        }
        mIvBack = addIcon(context, android.R.drawable.ic_menu_revert, "back", ALIGN_PARENT_START);

        mTvTitle = new TextView(context);
        mTvTitle.setContentDescription("title");
        mTvTitle.setText(title);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine(true);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(mTvTitle, lpTitle);

        mIvMenu = addIcon(context, android.R.drawable.ic_menu_more, "menu", ALIGN_PARENT_END);

        mIvBack.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mIvMenu.setOnClickListener(this);
    }

    //左右两边的图标
    private ImageView addIcon(Context context, int res, String description, int side) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(res);
        icon.setContentDescription(description);
        int pad = dp(12);
        icon.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(dp(48), dp(48));
        lp.addRule(side);
        lp.addRule(CENTER_VERTICAL);
        addView(icon, lp);
        return icon;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mIvBack) {
            mListener.onBackClick(v);
        } else if (v == mIvMenu) {
            mListener.onMenuClick(v);
        } else {
            mListener.onTitleClick(v);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    /** Shows or hides the menu icon on the right. */
    public void showIvMenu(boolean show) {
        mIvMenu.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
