/*
 * Draws a ring countdown: a full base circle, a progress arc sized by the remaining or elapsed
 * share of the duration, and the remaining seconds as text in the middle. setDuration starts a run
 * by fixing an end time on the uptime clock and posting the tick runnable to the main-thread
 * Handler. Each tick recomputes the remaining time from that end time, redraws, and then either
 * reposts itself or stops and calls the finish listener. stop, Continue and Cancle edit the same
 * running, remaining and endTime fields, and onDraw reads them through getRemaining.
 */
package com.brabevel.supertime.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.brabevel.supertime.R;

/**
 * 圆环倒计时：底圈（firstColor）、进度弧（secondColor 或 colorArray 渐变）、中间显示剩余时间。
 * 由主线程 Handler 每 TICK 毫秒刷新一次（时间取 SystemClock.uptimeMillis，与 Looper 的时钟一致）。
 */
public class CountDownProgressBar extends View {
    /**
     * Redraw interval in ms; each wait is at most this long, and shorter near the end.
     */
    private static final long TICK = 100;

    private int firstColor;//底圈颜色
    private int secondColor;//进度弧颜色
    private int centerTextColor;
    private float centerTextSize;
    private float circleWidth;
    private int betaAngle;//进度弧的起点，从 12 点方向顺时针量的角度
    private boolean isShowGradient;
    private int[] colorArray;
    /**
     * true：进度弧表示剩余的时间（越走越短）；false：表示已走过的时间（越走越长）。
     */
    private boolean isCountDown;

    private long duration;//总时长 ms
    private long remaining;//剩余 ms（运行中以 endTime 为准）
    private long endTime;//运行中：结束时刻 uptimeMillis
    private boolean running;
    private OnFinishListener onFinishListener;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick still queued after stop or Cancle returns here without redrawing or
            // rescheduling.
            if (!running) return;
            // Remaining is derived from endTime each time rather than decremented per tick, so
            // late Handler delivery never makes the countdown drift.
            remaining = Math.max(0, endTime - SystemClock.uptimeMillis());
            invalidate();
            if (remaining == 0) {
                running = false;
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            } else {
                // Waiting min(TICK, remaining) lands the last tick on the end time: with 250 ms
                // left it waits 100, then 100, then 50, and that tick sees 0 and finishes.
                mHandler.postDelayed(this, Math.min(TICK, remaining));
            }
        }
    };

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from the layout fall back to the defaults given here; the array must
        // be recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownProgressBar, defStyleAttr, 0);
        firstColor = a.getColor(R.styleable.CountDownProgressBar_countDown_firstColor, Color.LTGRAY);
        secondColor = a.getColor(R.styleable.CountDownProgressBar_countDown_secondColor, Color.BLUE);
        centerTextColor = a.getColor(R.styleable.CountDownProgressBar_countDown_centerTextColor, Color.BLACK);
        centerTextSize = a.getDimension(R.styleable.CountDownProgressBar_countDown_centerTextSize, sp2px(30));
        circleWidth = a.getDimension(R.styleable.CountDownProgressBar_countDown_circleWidth, dp2px(8));
        betaAngle = a.getInt(R.styleable.CountDownProgressBar_countDown_betaAngle, 0);
        isShowGradient = a.getBoolean(R.styleable.CountDownProgressBar_countDown_isShowGradient, false);
        a.recycle();

        circlePaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStyle(Paint.Style.STROKE);
        // Round caps make each arc end extend half the stroke width past the swept angle.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 开始一次新的倒计时（之前的会被取消）。
     *
     * @param ms       时长，毫秒
     * @param listener 走到 0 时在主线程回调一次
     */
    public void setDuration(long ms, OnFinishListener listener) {
        // Removing the pending tick first keeps two tick loops from running after a restart. A
        // negative ms becomes 0, so the first posted tick finds nothing left and calls the
        // listener straight away.
        mHandler.removeCallbacks(tick);
        onFinishListener = listener;
        duration = Math.max(0, ms);
        remaining = duration;
        running = true;
        endTime = SystemClock.uptimeMillis() + remaining;
        mHandler.post(tick);
        invalidate();
    }

    //暂停
    public void stop() {
        // Freezes the remaining time computed from endTime so Continue can resume from it.
        if (!running) return;
        mHandler.removeCallbacks(tick);
        remaining = Math.max(0, endTime - SystemClock.uptimeMillis());
        running = false;
        invalidate();
    }

    //继续（只对暂停中的倒计时有效）
    public void Continue() {
        if (running || remaining <= 0) return;
        running = true;
        // A fresh endTime built from the saved remaining time means time spent paused is not
        // counted.
        endTime = SystemClock.uptimeMillis() + remaining;
        mHandler.post(tick);
    }

    //取消并清零，不回调
    public void Cancle() {
        // With duration 0 no arc is drawn, and Continue does nothing because remaining is 0.
        mHandler.removeCallbacks(tick);
        running = false;
        remaining = 0;
        duration = 0;
        invalidate();
    }

    /**
     * @return 剩余的秒数（向上取整，与中间显示的一致）
     */
    public int getCurrentValue() {
        // Rounds up: 1001 ms shows 2, 1000 ms shows 1, 0 ms shows 0.
        return (int) ((getRemaining() + 999) / 1000);
    }

    public void setFirstColor(int color) {
        firstColor = color;
        invalidate();
    }

    public void setSecondColor(int color) {
        secondColor = color;
        invalidate();
    }

    //进度弧的渐变颜色（布局里 countDown_isShowGradient 为 true 时才使用）
    public void setColorArray(int[] colors) {
        colorArray = colors;
        invalidate();
    }

    public void setIsCountDown(boolean countDown) {
        isCountDown = countDown;
        invalidate();
    }

    private long getRemaining() {
        // While running the value comes from the clock, so draws between ticks stay current;
        // paused or finished, the stored value is used.
        return running ? Math.max(0, endTime - SystemClock.uptimeMillis()) : remaining;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 200dp is the wanted size; resolveSize caps it at an AT_MOST limit and replaces it with
        // an EXACTLY size.
        int def = (int) dp2px(200);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        // Subtracting half the stroke keeps the thick ring inside the padded area; a view too
        // small for the stroke draws nothing at all.
        float radius = Math.min(w, h) / 2 - circleWidth / 2;
        if (radius <= 0) return;

        //底圈
        circlePaint.setStrokeWidth(circleWidth);
        circlePaint.setColor(firstColor);
        canvas.drawCircle(cx, cy, radius, circlePaint);

        //进度弧
        long left = getRemaining();
        // Example: duration 10000 with 2500 left gives fraction 0.25, so a count-down arc sweeps
        // 90 degrees and a count-up arc 270. Duration 0 gives no arc either way.
        float fraction = duration > 0 ? (float) left / duration : 0;
        float sweep = 360f * (isCountDown ? fraction : (duration > 0 ? 1 - fraction : 0));
        // Canvas angles start at 3 o'clock, so -90 moves the origin to 12 o'clock before betaAngle
        // is added.
        float start = -90 + betaAngle;
        if (sweep > 0) {
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            arcPaint.setStrokeWidth(circleWidth);
            if (isShowGradient && colorArray != null && colorArray.length > 0) {
                // SweepGradient needs at least two colors, so a single color is doubled into a
                // flat gradient.
                int[] colors = colorArray.length == 1 ? new int[]{colorArray[0], colorArray[0]} : colorArray;
                SweepGradient gradient = new SweepGradient(cx, cy, colors, null);
                Matrix matrix = new Matrix();
                // The gradient also starts at 3 o'clock; rotating it by start puts its first color
                // at the arc's start.
                matrix.setRotate(start, cx, cy);
                gradient.setLocalMatrix(matrix);
                arcPaint.setShader(gradient);
            } else {
                arcPaint.setShader(null);
                arcPaint.setColor(secondColor);
            }
            canvas.drawArc(oval, start, sweep, false, arcPaint);
        }

        //中间的剩余时间
        textPaint.setColor(centerTextColor);
        textPaint.setTextSize(centerTextSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent from cy centers the
        // glyphs vertically on the ring's center.
        canvas.drawText(formatTime(getCurrentValue()), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    //HH:mm:ss 或 mm:ss
    private static String formatTime(int seconds) {
        // Example: 3725 s gives 01:02:05, while 125 s gives 02:05 because a zero hour part is
        // dropped.
        int hour = seconds / 3600;
        int minute = seconds / 60 % 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        return String.format("%02d:%02d", minute, second);
    }

    @Override
    protected void onDetachedFromWindow() {
        // 页面销毁后不再计时，也不再回调
        stop();
        // stop only pauses, so the saved remaining time is kept and Continue could resume it
        // later.
        super.onDetachedFromWindow();
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
