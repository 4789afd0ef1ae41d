/*
 * Runs the floating timer window: float_time shows a shared layout through Floatmanager, styles it
 * from the static drawables and colors, then starts one of three clocks. The count-up clocks loop
 * through mHandler, each pass redrawing elapsed time and re-posting its own message while mStart
 * holds, and the countdown uses the CountDownTimer kept in timer. All state is static, so the view
 * fields, time, method and timer belong to whichever window was opened last, and the close button
 * ends both kinds of clock. dp turns density-independent units into pixels.
 */
package com.brabevel.supertime.Handle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.supertime.CustomView.Floatmanager;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Tools.HandleFunction01;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * 公共方面的数据配置
 */
public class HandleData {


    /**
     * 转换dp
     *
     * @param i
     * @param mContext
     * @return
     */
    public static int dp(int i, Context mContext) {
        // Scales by the screen density and truncates, e.g. 10 at density 2.75 gives 27.5, returned
        // as 27.
        Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return (int) (i * dm.density);
    }

    public static int dp(int i) {
        // Same conversion through the application context, for callers that have no Context at
        // hand.
        Resources res = SupertimeApplication.getContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return (int) (i * dm.density);
    }

    /**
     * Seconds passed to float_time; the countdown length and the tag 2 count-up limit are both
     * time * 1000 ms.
     */
    private static int time;
    /**
     * Only the exact value "计时" makes tag 2 count up; any other value makes it count down.
     */
    private static String method = "计时";

    /**
     * Background of the tag 1 window; drawable02 and the 02 text color serve tag 2.
     */
    private static Drawable drawable01;
    private static Drawable drawable02;

    private static CountDownTimer timer;


    public static Drawable getDrawable01() {
        return drawable01;
    }

    public static void setDrawable01(Drawable drawable01) {
        HandleData.drawable01 = drawable01;
    }

    public static Drawable getDrawable02() {
        return drawable02;
    }

    public static void setDrawable02(Drawable drawable02) {
        HandleData.drawable02 = drawable02;
    }


    /**
     * Opaque white until a setter runs.
     */
    private static int textcolor01 = Color.WHITE;
    private static int textcolor02 = Color.WHITE;

    public static int getTextcolor01() {
        return textcolor01;
    }

    public static void setTextcolor01(int textcolor01) {
        HandleData.textcolor01 = textcolor01;
    }

    public static int getTextcolor02() {
        return textcolor02;
    }

    public static void setTextcolor02(int textcolor02) {
        HandleData.textcolor02 = textcolor02;
    }

    public static String getMethod() {
        return method;
    }

    public static void setMethod(String method) {
        HandleData.method = method;
    }


    /**
     * Bound anew each time the layout is shown; the handler and timer callbacks write to whichever
     * views were bound last.
     */
    private static ImageView mFloatViewclose;//退出
    private static TextView mMainTime;
    private static TextView mMainMillSecond;
    private static RelativeLayout mFloatViewre01;

    /**
     * @param tag 悬浮窗类型（1 或 2）
     * @param t   悬浮的时间（秒）
     */
    public static void float_time(int tag, int t) {
        // Assigned before the emptiness check, so it changes even when the warning is shown
        // instead of a window.
        time = t;
        // Only one floating window may exist at a time.
        if (!Floatmanager.isEmpty()) {
            ToastUtil.warning("请先关闭原来的悬浮窗！");
        } else {
            Floatmanager.show(R.layout.float_view_common, new Floatmanager.clicklistner() {
                @Override
                public void click(View view) {
                    //初始化控件
                    mFloatViewclose = view.findViewById(R.id.float_viewclose);
                    mMainTime = view.findViewById(R.id.main_time_);
                    mMainMillSecond = view.findViewById(R.id.main_millSecond_);
                    mFloatViewre01 = view.findViewById(R.id.float_viewre01);
                    //各个控件的单击事件
                    mFloatViewclose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clearing mStart lets the next queued handler message end the
                            // count-up loop.
                            Floatmanager.remove();
                            mStart = false;
                            // The guard absorbs the exception when no countdown was ever created
                            // and timer is still null.
                            try {
                                timer.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    //根据key判断是否显示毫秒
                    if (SupertimeApplication.getInstance().getBooleanData("Milliseconds_switch")) {
                        mMainMillSecond.setVisibility(View.GONE);
                    } else {
                        mMainMillSecond.setVisibility(View.VISIBLE);
                    }
                    //回来根据状态
                    switch (tag) {
                        case 1:
                            mFloatViewre01.setBackground(drawable01);
                            mMainTime.setTextColor(textcolor01);
                            mMainMillSecond.setTextColor(textcolor01);
                            updateTime(1);
                            break;
                        case 2:
                            mFloatViewre01.setBackground(drawable02);
                            mMainTime.setTextColor(textcolor02);
                            mMainMillSecond.setTextColor(textcolor02);
                            if (method.equals("计时")) {
                                updateTime(2);
                            } else {
                                updateTime_down(time * 1000);
                            }
                            break;
                    }
                }
            });
        }
    }

    public static void updateTime_down(long startRunTime) {
        // Cancelling the previous countdown keeps a single timer writing to the views.
        if (timer != null) {
            timer.cancel();
        }
        // Ticks every 50 ms; onTick receives the remaining milliseconds, e.g. time 30 starts near
        // 30000 and runs down to onFinish.
        timer = new CountDownTimer(startRunTime, 50) {
            @Override
            public void onTick(long l) {
                StringBuilder[] a = HandleFunction01.getTimeFormat(l);
                mMainTime.setText(a[0]);
                mMainMillSecond.setText(a[1]);
            }

            @Override
            public void onFinish() {
                mMainTime.setText("done!");
                mMainMillSecond.setText("00");
            }
        };
        timer.start();
    }

    //========================计时===================
    /**
     * 是否正在计时
     */
    private static boolean mStart = false;
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages 1 and 2 re-post themselves at once, so the view refreshes as fast as the
            // main looper allows until mStart is false; any other code, such as the 3 sent by
            // updateTime02_, clears mStart.
            switch (msg.what) {
                case 1:
                    if (mStart) {
                        updateTime01_();
                        mHandler.sendEmptyMessage(1);
                    }
                    break;
                case 2:
                    if (mStart) {
                        updateTime02_();
                        mHandler.sendEmptyMessage(2);
                    }
                    break;
                default:
                    mStart = false;
                    break;
            }
        }
    };

    /**
     * 开始时间
     */
    private static long mStartTime;
    private static long currentTime;


    private static void updateTime(int i) {
        // mStart must be true before the first message is handled, or the loop would drop that
        // message and never run.
        mStart = true;
        mStartTime = System.currentTimeMillis();
        mHandler.sendEmptyMessage(i);
    }

    /**
     * 从开始计时到当前的毫秒
     */
    private static void updateTime01_() {
        currentTime = System.currentTimeMillis();
        // Elapsed wall-clock milliseconds since updateTime; getTimeFormat returns the text for
        // mMainTime in [0] and for mMainMillSecond in [1].
        StringBuilder[] a = HandleFunction01.getTimeFormat(currentTime - mStartTime);
        mMainTime.setText(a[0]);
        mMainMillSecond.setText(a[1]);
    }


    private static void updateTime02_() {
        currentTime = System.currentTimeMillis();
        long temp = currentTime - mStartTime;
        StringBuilder[] a = HandleFunction01.getTimeFormat(temp);
        mMainTime.setText(a[0]);
        mMainMillSecond.setText(a[1]);
        // 时间到期，发送提示，停止继续发送
        if (temp > time * 1000) {
            mMainTime.setText("done");
            mMainMillSecond.setText("00");
            mHandler.sendEmptyMessage(3);
        }
    }

}
