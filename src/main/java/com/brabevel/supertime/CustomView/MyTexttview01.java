/*
 * Styles one range of a text view's text and makes that range clickable. The attribute constructor
 * reads the range, size, color and flags from XML. Each setter stores its value and calls setData.
 * setData puts size, color, two clickable spans and an optional underline or strike-through span
 * on the range, then sets the result as the text. A tap on the range passes the range's text to
 * the listener given to setNewclick.
 */
package com.brabevel.supertime.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.brabevel.supertime.R;

public class MyTexttview01 extends AppCompatTextView {
    private int t_size;
    private int t_start;
    private int t_end;
    private int t_color;
    private boolean t_under;
    private boolean t_effect;
    private boolean t_strie;
    /**
     * When true, setData starts from the plain text on each call and drops earlier spans; when
     * false, new spans pile onto the same builder, so an old range keeps its styling after the
     * range moves.
     */
    private boolean t_invalidate;
    private ClickableSpan clickableSpanTwo;
    private ClickableSpan clickableSpanOne;
    private OnclickColorTextListner onclickColorTextListner;
    private SpannableStringBuilder spannableBuilder;


    //设置尺寸大小
    public int getT_size() {
        return t_size;
    }

    public void setT_size(int t_size) {
        this.t_size = t_size;
        setData();

    }

    //设置着色起始位置
    public int getT_start() {
        return t_start;
    }

    /**
     * 设置着色范围
     * @param t_start
     * @param t_end
     */
    public void setT_start(int t_start,int t_end) {
        // Both ends are stored before the single rebuild, so setData never sees a half-updated
        // range.
        this.t_start = t_start;
        this.t_end = t_end;
        setData();

    }

    //设置文本颜色
    public int getT_color() {
        return t_color;
    }

    public void setT_color(int t_color) {
        this.t_color = t_color;
        setData();

    }

    //设置文本下划线
    public boolean isT_under() {
        return t_under;
    }

    public void setT_under(boolean t_under) {
        this.t_under = t_under;
        setData();
    }

    //设置文本删除线
    public boolean isT_strie() {
        return t_strie;
    }

    public void setT_strie(boolean t_strie) {
        this.t_strie = t_strie;
        setData();

    }


    /**
     * Leaves the builder unset, every field at its default and t_invalidate false, and does not
     * call setData.
     */
    public MyTexttview01(Context context) {
        super(context);
    }

    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTextview01);
        // Defaults to the view's current text size in pixels, the same unit the single-argument
        // AbsoluteSizeSpan uses below.
        t_size = typedArray.getDimensionPixelSize(R.styleable.MyTextview01_t_size,(int) getTextSize());
        // The range must satisfy 0 <= t_start <= t_end <= text length, or setSpan and substring
        // throw. The default start is 4, or the text length when the text is shorter.
        t_start = typedArray.getInteger(R.styleable.MyTextview01_t_start, Math.min(4, getText().toString().length()));
        // For the text "Hello world" with no range attributes, start is 4 and end is 11, so "o
        // world" is styled.
        t_end = typedArray.getInteger(R.styleable.MyTextview01_t_end, getText().toString().length());
        t_color = typedArray.getColor(R.styleable.MyTextview01_t_color, Color.BLACK);
        t_under = typedArray.getBoolean(R.styleable.MyTextview01_t_under, false);
        t_strie = typedArray.getBoolean(R.styleable.MyTextview01_t_strie, false);
        t_effect = typedArray.getBoolean(R.styleable.MyTextview01_t_effect, false);
        t_invalidate = typedArray.getBoolean(R.styleable.MyTextview01_t_invalidate, true);
        typedArray.recycle();
        // Created before setData so the builder exists even when t_invalidate is false.
        spannableBuilder = new SpannableStringBuilder(getText().toString());
        setData();
    }

    private void setData(){

        if (t_invalidate) {
            // toString drops the spans of the text set by the previous call, so each rebuild
            // starts from plain characters.
            spannableBuilder = new SpannableStringBuilder(getText().toString());
        }

        //---改变文字尺寸
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(t_size);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the range outside these spans.
        spannableBuilder.setSpan(sizeSpan, t_start, t_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(t_color);
        spannableBuilder.setSpan(colorSpan, t_start, t_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击事件部分（colorspan）
        String str = getText().toString().substring(t_start, t_end);
        clickableSpanOne = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // LinkMovementMethod clicks only this first span of the range, so the tap
                // reaches both callbacks from here.
                if(onclickColorTextListner!=null){
                    onclickColorTextListner.newTextClick(str);
                    onclickColorTextListner.newTextClick02(str);
                }

            }
        };
        spannableBuilder.setSpan(clickableSpanOne, t_start, t_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //--带穿透线
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();


        //带下划线
        UnderlineSpan underlineSpan = new UnderlineSpan();
        //第二个点击事件，绘制时不带下划线和删除线
        clickableSpanTwo = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(onclickColorTextListner!=null){
                    onclickColorTextListner.newTextClick02(str);
                }
            }

            // ClickableSpan draws in the link color with an underline by default; this override
            // repaints the range in t_color with both lines off, and the optional underline and
            // strike-through spans are attached after it.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(t_color);
                ds.setUnderlineText(false);
                ds.setStrikeThruText(false);


            }
        };
        spannableBuilder.setSpan(clickableSpanTwo, t_start, t_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        if (t_under) {
            spannableBuilder.setSpan(underlineSpan, t_start, t_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (t_strie) {
            spannableBuilder.setSpan(strikethroughSpan, t_start, t_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without this, a tap on the range paints the platform's highlight color behind it.
        if (!t_effect) {
            setHighlightColor(Color.TRANSPARENT);
        }
//添加下面事件后文字才能点击
        setMovementMethod(LinkMovementMethod.getInstance());
        // A later rebuild reads the same characters back through getText, since the builder is now
        // the view's text.
        setText(spannableBuilder);
    }

    public void setNewclick(OnclickColorTextListner onclickColorTextListner) {
        this.onclickColorTextListner = onclickColorTextListner;
    }

    public interface OnclickColorTextListner {
        void newTextClick(String str);

        void newTextClick02(String str);
    }

    /**
     * Adding 0.5 before the cast rounds positive values to the nearest pixel: 14 sp at a scale of
     * 1.75 is 24.5, plus 0.5 gives 25.
     */
    public int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


}
