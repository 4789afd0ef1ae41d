/*
 * Runs a countdown screen whose length comes from hour, minute and second pickers and can be shown
 * either on a progress bar view (start button) or as plain text driven by a CountDownTimer (float
 * button). The fields status, isCounting and isTextMode together record the phase: status 1 is
 * idle, status 0 means a countdown is set up, isCounting means it is ticking now, and isTextMode
 * means the text variant owns it. Every handler reads and updates these three, so they must change
 * together. The start button pauses and resumes through start_op, reset_op returns to the picker
 * panel, and the finish callback in either mode vibrates and restores the idle layout. While a
 * countdown ticks, the full-screen button switches to landscape and a double tap on the running
 * panel switches back; the back key and the title bar's back item go through exit, which asks
 * before discarding a countdown that is set up.
 */
package com.brabevel.supertime.Page.Function;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brabevel.supertime.CustomView.CountDownProgressBar;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Tools.HandleFunction01;
import com.brabevel.supertime.Utils.BaseActivity;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class Countdown extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {
    private TitleBarView mCountdownTitleBar;
    private LinearLayout mCountdownLin01;
    private LinearLayout mCountdownLin02;
    private TextView mCountdownReset;
    private TextView mCountdownStart;
    private TextView mCountdownFloat;
    private LinearLayout mCountdownLin03;
    private TextView mCountdownFull;
    /**
     * 1 means idle with the pickers shown; 0 means a countdown has been set up in either mode,
     * whether ticking or paused. Only the finish callbacks and the reset paths set it back to 1.
     */
    private int status = 1;
    /**
     * Looked up once from the application context when the activity is built, and used for a 300
     * ms buzz when either kind of countdown finishes.
     */
    Vibrator mVibrator = (Vibrator) SupertimeApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE);
    /**
     * True only while a countdown is actually ticking; pausing clears it, so a paused countdown
     * blocks the full-screen switch and is not resumed when the exit dialog is cancelled.
     */
    private boolean isCounting;
    /**
     * Set while a text countdown is running or paused; it sends start_op's resume down the text
     * path and makes start02_op refuse a second text start, so a paused text countdown can only be
     * resumed or reset.
     */
    private boolean isTextMode;
    private CountDownTimer timer;
    private TextView mCountdownT1;
    /**
     * Countdown length in whole seconds; in text mode onTick keeps overwriting it with the seconds
     * left, so a resume restarts from there.
     */
    private int time;
    private CountDownProgressBar mCountdownCounttime;
    private NumberPicker mNumberPickerHours;
    private NumberPicker mNumberPickerMinutues;
    private NumberPicker mNumberPickerSeconds;
    private long backPressedTime;
    /**
     * Window for the back key: a second press within 2000 ms leaves without going through exit.
     */
    private static final int EXIT_TIMEOUT = 2000;//定义超时时间间隔
    /**
     * Window for the double tap on a running panel that leaves landscape.
     */
    private static final int EXIT_TIMEOUT_ = 1000;//定义超时时间间隔
    /**
     * Shared by both panel listeners; it starts at 0, so the first tap only records its time and
     * warns.
     */
    private long backPressedTime_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_countdown);
        // Keeps the screen on for the whole life of the activity so a long countdown stays
        // visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Navigation is hidden here and again after each orientation change and panel tap, because
        // the system clears this flag once the user touches the screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        init();
    }

    public void init() {
        mCountdownTitleBar = findViewById(R.id.countdown_title_bar);
        mNumberPickerHours = findViewById(R.id.numberPickerHours);
        mNumberPickerMinutues = findViewById(R.id.numberPickerMinutues);
        mNumberPickerSeconds = findViewById(R.id.numberPickerSeconds);
        mCountdownLin01 = findViewById(R.id.countdown_lin01);
        mCountdownCounttime = findViewById(R.id.countdown_counttime);
        mCountdownLin02 = findViewById(R.id.countdown_lin02);
        mCountdownReset = findViewById(R.id.countdown_reset);
        mCountdownStart = findViewById(R.id.countdown_start);
        mCountdownFloat = findViewById(R.id.countdown_float);
        mCountdownLin03 = findViewById(R.id.countdown_lin03);
        mCountdownFull = findViewById(R.id.countdown_full);
        mCountdownT1 = findViewById(R.id.countdown_t1);

        mCountdownTitleBar.setOnItemClickListener(this);
        init_time();
        mCountdownReset.setOnClickListener(this);
        mCountdownStart.setOnClickListener(this);
        mCountdownFloat.setOnClickListener(this);
        mCountdownFull.setOnClickListener(this);

        // The bar is configured once here; start_focus later only gives it a duration or calls
        // Continue on it.
        mCountdownCounttime.setIsCountDown(true);
        mCountdownCounttime.setFirstColor(ContextCompat.getColor(this,R.color.Countdown02));
        mCountdownCounttime.setSecondColor(ContextCompat.getColor(this,R.color.Countdown01));
        mCountdownCounttime.setColorArray(new int[]{ContextCompat.getColor(this,R.color.Countdown002),
                                                    ContextCompat.getColor(this,R.color.Countdown001),
                                                    ContextCompat.getColor(this,R.color.Countdown003)});

        //横屏模式下，一秒内连续点击两次控制栏恢复竖屏
        mCountdownLin02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts in landscape. A tap more than 1000 ms after the last recorded one just
                // records its time and warns; a tap within the window returns to portrait.
                // Example: taps at 5000 and 5600 ms are 600 apart, so the second leaves landscape.
                if (isL) {
                    if (System.currentTimeMillis() - backPressedTime_ > EXIT_TIMEOUT_) {//如果两次按键时间间隔大于1000毫秒，则不退出
                        backPressedTime_ = System.currentTimeMillis();//更新上次点击时间
                        ToastUtil.warning("再点击一次退出横屏！");
                    } else {
                        convertToPortScreen();
                    }
                    // Re-hides the navigation bar, which the tap brought back.
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        });

        // Same double-tap rule for the text-mode panel, sharing backPressedTime_ with the bar
        // panel.
        mCountdownLin03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if (isL) {
                    if (System.currentTimeMillis() - backPressedTime_ > EXIT_TIMEOUT_) {//如果两次按键时间间隔大于1000毫秒，则不退出
                        backPressedTime_ = System.currentTimeMillis();//更新上次点击时间
                        ToastUtil.warning("再点击一次退出横屏！");
                    } else {
                        convertToPortScreen();
                    }
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.countdown_reset:
                reset_op();
                break;
            case R.id.countdown_start:
                start_op();
                break;
            case R.id.countdown_float:
                start02_op();
                break;
            case R.id.countdown_full:
                // Landscape is only allowed while a countdown ticks; otherwise the toast tells an
                // empty picker total apart from a countdown that was not started or is paused.
                if (!isCounting) {
                    // Same seconds total as start_op: 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723.
                    int t = mNumberPickerHours.getValue() * 60 * 60 + mNumberPickerMinutues.getValue() * 60 +
                            mNumberPickerSeconds.getValue();
                    if (t == 0) {
                        ToastUtil.warning("你没有选择时间");
                        isCounting = false;
                        return;
                    }
                    ToastUtil.warning("先点击开始");
                } else {
                    //横屏模式
                    convertToLanScreen();
                    // Set after switching so the double-tap listeners and the bar's finish
                    // callback know to return to portrait.
                    isL = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * True from the full-screen switch until convertToPortScreen; it gates the panel double-tap
     * listeners and the bar's finish-time return to portrait.
     */
    private boolean isL;

    //横屏转竖屏
    private void convertToPortScreen() {
        // Called from the double tap, from every text finish and from a bar finish in landscape;
        // when already in portrait it still runs, leaving the orientation locked to portrait.
        isL = false;
        //取消全屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //切换竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //隐藏导航栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    //竖屏转横屏
    private void convertToLanScreen() {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        //切换横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //隐藏导航栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    //只显示文字的倒计时模式
    private void start02_op() {
        // Refuses while any countdown ticks or a text countdown is paused; a paused bar countdown
        // (isCounting and isTextMode both false) passes, and starting here replaces it with a text
        // one.
        if (isCounting || isTextMode) {
            ToastUtil.warning("正在倒计时");
        } else {
            // Flags are set before validation and both put back if the total is zero, so a refused
            // start leaves no state changed.
            isCounting = true;
            isTextMode = true;

            mNumberPickerHours.requestFocus();

            // The largest picker total is 99*3600 + 59*60 + 59 = 359999 s.
            time = mNumberPickerHours.getValue() * 60 * 60 + mNumberPickerMinutues.getValue() * 60 +
                    mNumberPickerSeconds.getValue();
            if (time == 0) {
                ToastUtil.warning("你没有选择时间");
                isCounting = false;
                isTextMode = false;
                return;
            }

            start_text_timer();
            status = 0;
            // Only the text panel stays visible; the picker panel and the bar panel are hidden.
            mCountdownLin01.setVisibility(View.GONE);
            mCountdownLin02.setVisibility(View.GONE);
            mCountdownLin03.setVisibility(View.VISIBLE);

            mCountdownCounttime.Cancle();

            change_Ui("暂停", R.drawable.stop);
        }
    }

    private void start_text_timer() {
        // time * 1000 is computed in int; the largest total, 359999 s, gives 359999000 ms, below
        // Integer.MAX_VALUE. A new timer is built on every start and resume and replaces the old
        // reference, so the old one must already be cancelled.
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps whole seconds and drops the fraction: 3722500 ms left becomes 3722, and a
                // resume then builds a fresh timer of 3722000 ms.
                time = (int) (millisUntilFinished / 1000);
                StringBuilder[] ss = HandleFunction01.getTimeFormat(millisUntilFinished);
                mCountdownT1.setText(ss[0]);
            }

            @Override
            public void onFinish() {
                // The zero display is written here, since the finish callback rather than a tick
                // marks the end.
                mCountdownT1.setText("00:00:00");
                mVibrator.vibrate(300);
                // Returns to idle; Lin02 is already hidden in text mode, so only Lin01 and Lin03
                // change.
                status = 1;
                isTextMode = false;
                isCounting = false;
                mCountdownLin01.setVisibility(View.VISIBLE);
                mCountdownLin03.setVisibility(View.GONE);

                change_Ui("开始", R.drawable.start);

                //结束后恢复竖屏
                convertToPortScreen();
            }
        }.start();
    }

    private void reset_op() {
        // From idle a reset clears the pickers to zero; with a countdown set up it only cancels
        // the bar and keeps the picker values, so pressing start again reuses the same duration.
        if (status == 1) {
            reset_Ui();
        } else {
            mCountdownCounttime.Cancle();
            status = 1;
        }

        // timer stays null until the first text start.
        if (timer != null) {
            timer.cancel();
        }

        // All panels and flags go back to idle in both modes; the orientation is left as it is.
        isCounting = false;
        isTextMode = false;
        mCountdownLin01.setVisibility(View.VISIBLE);
        mCountdownLin02.setVisibility(View.GONE);
        mCountdownLin03.setVisibility(View.GONE);


        change_Ui("开始", R.drawable.start);
    }

    /**
     * Toggles between pause and start. While running (isCounting), a pause stops the bar unless in
     * text mode and cancels the timer. When not running and isTextMode is set, a paused text
     * countdown resumes from time. Otherwise the pickers are read and start_focus either resumes a
     * paused bar or starts a new one.
     */
    private void start_op() {
        if (isCounting) {
            if (!isTextMode) {
                // Text mode has no running bar, so only the timer is cancelled there.
                mCountdownCounttime.stop();
            }

            if (timer != null) {
                timer.cancel();
            }
            isCounting = false;

            // The label becomes continue; isTextMode and status stay set so the next press resumes
            // instead of restarting.
            change_Ui("继续", R.drawable.continue_);
        } else {
            if (isTextMode) {
                // Resumes from the seconds onTick last stored in time; the pickers are not read
                // again.
                start_text_timer();
            } else {
                mNumberPickerHours.requestFocus();

                // Read even when resuming a paused bar, where start_focus ignores the value; the
                // pickers are hidden then, so they still hold the original total.
                time = mNumberPickerHours.getValue() * 60 * 60 + mNumberPickerMinutues.getValue() * 60 +
                        mNumberPickerSeconds.getValue();
                if (time == 0) {
                    ToastUtil.warning("你没有选择时间");
                    isCounting = false;
                    return;
                }

                start_focus(time);

                //关闭键盘
                InputMethodManager imm = (InputMethodManager)
                        this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides any soft keyboard left open from typing into a picker.
                imm.hideSoftInputFromWindow(mCountdownLin02.getWindowToken(), 0);

                mCountdownLin01.setVisibility(View.GONE);
                mCountdownLin02.setVisibility(View.VISIBLE);
            }

            // Set after either path; the zero-total early return above leaves it false.
            isCounting = true;

            change_Ui("暂停", R.drawable.stop);
        }
    }

    //开始或继续进度条倒计时
    private void start_focus(int time) {
        // status 0 here means a paused bar countdown, so Continue resumes it and the time argument
        // is unused; otherwise a new duration in ms is given along with the finish listener.
        if (status == 0) {
            mCountdownCounttime.Continue();
        } else {
            status = 0;
            // Same int arithmetic as the text timer: 3723 s becomes 3723000 ms.
            mCountdownCounttime.setDuration(time * 1000, new CountDownProgressBar.OnFinishListener() {
                @Override
                public void onFinish() {
                    ToastUtil.info("完成了");

                    // Leaves landscape only if the full-screen button put it there.
                    if (isL) {
                        convertToPortScreen();
                    }

                    status = 1;
                    isCounting = false;
                    mCountdownLin01.setVisibility(View.VISIBLE);
                    mCountdownLin02.setVisibility(View.GONE);

                    mVibrator.vibrate(300);

                    change_Ui("开始", R.drawable.start);
                }
            });
        }
    }

    private void reset_Ui() {
        // Only called from reset_op when idle; zeroed pickers mean the next start is refused until
        // a time is chosen again.
        status = 1;
        isCounting = false;
        mNumberPickerSeconds.setValue(0);
        mNumberPickerMinutues.setValue(0);
        mNumberPickerHours.setValue(0);
    }

    private void init_time() {
        mNumberPickerHours.setMinValue(0);
        // Hours run to 99 while minutes and seconds stop at 59, so each field holds its own unit
        // with no carry between them.
        mNumberPickerHours.setMaxValue(99);
        mNumberPickerMinutues.setMinValue(0);
        mNumberPickerMinutues.setMaxValue(59);
        mNumberPickerSeconds.setMinValue(0);
        mNumberPickerSeconds.setMaxValue(59);

        mNumberPickerSeconds.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Two digits plus a unit: 5 shows as 05秒.
                return String.format("%02d秒", value);
            }
        });
        mNumberPickerMinutues.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d分", value);
            }
        });
        mNumberPickerHours.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d时", value);
            }
        });
    }

    private void change_Ui(String str, int s) {
        mCountdownStart.setText(str);

        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's own
        // size; the icon sits above the label.
        Drawable drawable = ContextCompat.getDrawable(Countdown.this, s);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mCountdownStart.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onMenuClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        // The title bar's back item always goes through exit, without the double-press shortcut.
        exit();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Initially backPressedTime is 0, so the first press always goes through exit. Example:
        // presses at 10000 and 11500 ms are 1500 apart, so the second skips the dialog and leaves
        // directly.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {//如果两次按键时间间隔大于2000毫秒，则不退出
            backPressedTime = System.currentTimeMillis();//更新上次按键时间
            exit();
        } else {//否则退出页面
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops text-mode callbacks from touching views after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Leaves at once when idle (status 1). Otherwise the bar is paused while the dialog is open:
     * confirming stops it and finishes, cancelling resumes it if it was running. Errors from the
     * bar are only logged, so they never block the dialog or finishing.
     */
    private void exit() {
        if (status == 1) {
            finish();
        } else {
            try {
                mCountdownCounttime.stop();
            } catch (Exception ec) {
                ec.printStackTrace();
            }

            YYSDK.getInstance().showSure(this, "退出倒计时", "是否退出倒计时？退出后倒计时将清零!",
                    "取消", "确定", true,
                    true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            try {
                                mCountdownCounttime.stop();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            try {
                                // Only a running ring goes on; a paused one stays paused.
                                if (isCounting)
                                    mCountdownCounttime.Continue();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
