/*
 * Runs a countdown focus session from hours, minutes and seconds picked on three NumberPickers. A
 * start hands the total to the CountDownProgressBar and records a His_Focus row through background
 * tasks, and the finish listener later marks that row with the completion drawable id. The status
 * and isCounting fields together say whether a run exists and whether it is ticking, and every
 * click and back handler branches on them. When the stored compulsion_password flag is on, reset,
 * leaving and history go through PassDialog, which checks the typed text against the password
 * saved at start before operation acts.
 */
package com.brabevel.supertime.Page.Function;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chu.mylibrary.Utils01.TimeUtils;
import com.brabevel.supertime.CustomView.CountDownProgressBar;
import com.brabevel.supertime.Enity.His_Focus;
import com.brabevel.supertime.Page.History.History_Focus;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Tools.HandleFunction01;
import com.brabevel.supertime.Tools.Pop_tools;
import com.brabevel.supertime.Utils.BaseActivity;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.Date;

public class Focus extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {
    private TitleBarView mFocusTitleBar;
    private TextView mFocusReset, mFocusStart, mFocusFloat;
    private NumberPicker mNumberPickerHours, mNumberPickerMinutues, mNumberPickerSeconds;
    private LinearLayout mFocusLin01, mFocusLin02;
    /**
     * 1 means no run set up, 0 means a run is set up, whether counting or paused. isCounting is
     * true only while counting.
     */
    private int status = 1;
    /**
     * isL is set by the float button while counting and cleared by convertToPortScreen; it gates
     * taps on mFocusLin02 and the return to portrait when a run finishes.
     */
    private boolean isCounting,isL;
    private Long id;
    private CountDownProgressBar mFoucusCountTime;
    private His_Focus hisFocus;
    /**
     * Time of the first press of a double-press pair: backPressedTime for the back key,
     * backPressedTime_ for taps on the counting panel.
     */
    private long backPressedTime ,backPressedTime_;
    /**
     * Two back presses within 2000 ms save and leave without the confirmation dialog.
     */
    private static final int EXIT_TIMEOUT = 2000;
    /**
     * Two taps on the counting panel within 500 ms leave landscape.
     */
    private static final int EXIT_TIMEOUT_ = 500;//500

    /**
     * Fetched from the application context when the activity is constructed and used for a 200 ms
     * buzz when a run finishes.
     */
    Vibrator mVibrator = (Vibrator) SupertimeApplication.getContext().getSystemService(Service.VIBRATOR_SERVICE);

    /**
     * Kept only in memory for this activity; set by a confirmed type-0 dialog and compared with
     * the input of type-1 dialogs.
     */
    private String password = "";
    private boolean keepPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_focus);
        // The screen stays on for the whole session and the navigation bar is hidden from the
        // start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        init();
    }

    public void init() {
        mFocusTitleBar = findViewById(R.id.focus_title_bar);
        mFocusReset = findViewById(R.id.focus_reset);
        mFocusStart = findViewById(R.id.focus_start);
        mFocusFloat = findViewById(R.id.focus_float);

        mNumberPickerHours = findViewById(R.id.numberPickerHours);
        mNumberPickerMinutues = findViewById(R.id.numberPickerMinutues);
        mNumberPickerSeconds = findViewById(R.id.numberPickerSeconds);
        mFocusLin01 = findViewById(R.id.focus_lin01);
        mFocusLin02 = findViewById(R.id.focus_lin02);
        mFoucusCountTime = findViewById(R.id.foucus_counttime);

        mFocusReset.setOnClickListener(this);
        mFocusStart.setOnClickListener(this);
        mFocusFloat.setOnClickListener(this);
        mFocusTitleBar.setOnItemClickListener(this);
        // Picker ranges and formatters are set here, before any handler reads the picker values.
        init_time();

        //设置每个扇区的颜色
        mFoucusCountTime.setFirstColor(Color.RED);
        mFoucusCountTime.setSecondColor(Color.GREEN);
        mFocusLin02.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.focus_reset:
                // In password mode a reset while counting needs the password; a paused or idle
                // reset goes straight to reset_op.
                if(SupertimeApplication.getInstance().getBooleanData("compulsion_password") && isCounting) {
                    PassDialog(1,0,"重置");
                }else {
                    reset_op();
                }
                Log.d("测试","测试在此"+isCounting);
                break;
            case R.id.focus_float:
                // The float button only switches to landscape while counting; otherwise it shows
                // one of two hints depending on whether any time is picked.
                if (isCounting) {
                    convertToLanScreen();
                    isL = true;
                } else {
                    // Same total as the start button, so 0 h 0 min 30 s gives 30 and shows the
                    // hint to press start first.
                    int in = mNumberPickerHours.getValue() * 3600 + mNumberPickerMinutues.getValue() * 60 + mNumberPickerSeconds.getValue();
                    if(in==0){
                        ToastUtil.warning("你没有选择时间");
                        isCounting = false;
                    }else {
                        ToastUtil.warning("先点击开始");
                    }

                }
                break;
            case R.id.focus_start:
                // While counting this button pauses, unless password mode is on, in which case it
                // refuses. Pausing leaves status at 0, so the next start resumes through Continue
                // in start_focus rather than making a new run.
                if (isCounting) {
                    if(SupertimeApplication.getInstance().getBooleanData("compulsion_password")){
                        ToastUtil.warning("密码专注模式开启后不能暂停！");
                    }else{
                        // 停止专注
                        isCounting = false;
                        change_Ui("开始",R.drawable.start);
                        mFoucusCountTime.stop();
                    }
                } else {
                    isCounting = true;
                    mNumberPickerHours.requestFocus();
                    // Total seconds, for example 1 h 2 min 3 s gives 3723. Zero means nothing was
                    // picked, so isCounting is rolled back.
                    int time = mNumberPickerHours.getValue() * 3600 + mNumberPickerMinutues.getValue() * 60 + mNumberPickerSeconds.getValue();
                    if (time == 0) {
                        ToastUtil.warning("你没有选择时间");
                        isCounting = false;
                    } else {
                        if(SupertimeApplication.getInstance().getBooleanData("compulsion_password")){
                            // keepPassword is set after leaving for history through the password
                            // dialog. That lets the next start reuse the password already set
                            // instead of asking for a new one, and it is cleared after one use.
                            if(keepPassword){
                                start_op(time);
                                keepPassword = false;
                            }else {
                                // Counting starts only once the password is saved.
                                isCounting = false;
                                PassDialog(0, time,"");
                            }
                        }else {
                            start_op(time);
                        }
                    }
                }
                break;
            case R.id.focus_lin02:
                // Taps on the counting panel do something only while in landscape.
                if(isL){
                    // 处理点击事件
                    if(SupertimeApplication.getInstance().getBooleanData("compulsion_password") ){
                        PassDialog(1,0,"销毁");
                    }else {
                        // The first tap stores its time and warns; a tap at 1300 ms after one at
                        // 1000 ms differs by 300, which is under 500, so it returns to portrait.
                        if (System.currentTimeMillis() - backPressedTime_ > EXIT_TIMEOUT_) {
                            backPressedTime_ = System.currentTimeMillis();
                            ToastUtil.warning("再点击一次退出横屏！");
                        }else {
                            convertToPortScreen();
                        }
                    }
                    // The hidden-navigation flag is set again after every panel tap in landscape,
                    // in both password and plain mode.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                break;
        }
    }

    /**
     * With status 1 there is no run, so only the pickers are zeroed. With status 0 the bar is
     * cancelled and the row inserted at start is deleted, so an abandoned run leaves no history.
     * Both paths then show the pickers panel and the start label.
     */
    private void reset_op() {
        if (status == 1) {
            reset_Ui();
        } else {
            // 结束专注
            //时间清零 专注时间标识清零
            mFoucusCountTime.Cancle();
            delete_his();
            status = 1;
        }
        isCounting = false;
        mFocusLin01.setVisibility(View.VISIBLE);
        mFocusLin02.setVisibility(View.GONE);
        change_Ui("开始",R.drawable.start);
    }


    /**
     * Called from the start button and from a confirmed type-0 dialog. It swaps the pickers panel
     * for the counting panel, shows the pause label and hides the soft keyboard through the
     * panel's window token.
     */
    private void start_op(int time ) {
        start_focus(time);
        mFocusLin01.setVisibility(View.GONE);
        mFocusLin02.setVisibility(View.VISIBLE);
        change_Ui("暂停",R.drawable.stop);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mFocusLin02.getWindowToken(), 0);
    }
    //竖屏
    private void convertToPortScreen() {
        isL = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置为竖屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    //横屏
    private void convertToLanScreen() {
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // 设置为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    //将页面调整为 未开始状态
    private void reset_Ui() {
        status = 1;
        isCounting = false;
        mNumberPickerSeconds.setValue(0);
        mNumberPickerMinutues.setValue(0);
        mNumberPickerHours.setValue(0);
    }
    //更新开始按钮的样式
    private void change_Ui(String string, int drawable) {
        mFocusStart.setText(string);
        // 加载图片资源
        Drawable drawableXml = ContextCompat.getDrawable(this, drawable);
        // 设置图片边界
        drawableXml.setBounds(0, 0, drawableXml.getIntrinsicWidth(), drawableXml.getIntrinsicHeight());
        // 设置文本视图的顶部图标
        mFocusStart.setCompoundDrawables(null, drawableXml, null, null);
    }
    //开始专注
    private void start_focus( int time) {
        // Status 0 means a paused run exists, so the bar resumes and no new row is inserted.
        // Otherwise a new run is marked, recorded and given its duration in milliseconds.
        if (status == 0) {
            mFoucusCountTime.Continue();
        } else {
            status = 0;
            insert_his(time);
            // 3723 s becomes 3723000 ms. The largest pick, 359999 s, gives 359999000 ms, which
            // still fits in an int.
            mFoucusCountTime.setDuration(time * 1000, new CountDownProgressBar.OnFinishListener() {
                @Override
                public void onFinish() {
                    // On finish the screen returns to portrait if it was in landscape, the row is
                    // marked complete, and status, flags, panels and the button return to the idle
                    // state.
                    ToastUtil.info("完成了");
                    mVibrator.vibrate(200);
                    if (isL) {
                        convertToPortScreen();
                    }
                    // A time of 0 makes update_his also stamp the end time.
                    update_his(0,String.valueOf(R.drawable.completion));
                    status = 1;
                    isCounting = false;
                    mFocusLin01.setVisibility(View.VISIBLE);
                    mFocusLin02.setVisibility(View.GONE);
                    change_Ui("开始",R.drawable.start);
                }
            });
        }
    }
    //插入数据库
    private void insert_his(int time) {
        // hisFocus is assigned inside the background task, so later update_his and delete_his
        // calls work on this same object. The status column holds the incompletion drawable id as
        // a string, and the time column holds the picked seconds.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                hisFocus = new His_Focus();
                hisFocus.setStartTime(TimeUtils.getCurrentTimeByDate(new Date()));
                hisFocus.setStatus(String.valueOf(R.drawable.incompletion));
                hisFocus.setTime(time + "");
                SupertimeApplication.getInstance().insertData(hisFocus);
            }
        });
    }
    //删除 从数据库
    private void delete_his(){
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Deletes whatever row hisFocus refers to when the task runs.
                SupertimeApplication.getInstance().deleteData(hisFocus);
            }
        });
    }
    //更新数据库
    private void update_his(int time,String status_) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                hisFocus.setStatus(status_);
                hisFocus.setTime(time + "");
                if (time == 0){
                    hisFocus.setEndTime(TimeUtils.getCurrentTimeByDate(new Date()));
                }
                SupertimeApplication.getInstance().insertData(hisFocus);
            }
        });
    }

    //初始化 时间后面的单位
    private void init_time() {
        // Hours go to 99, so the largest total is 99*3600 + 59*60 + 59 = 359999 seconds.
        mNumberPickerHours.setMinValue(0);
        mNumberPickerHours.setMaxValue(99);
        mNumberPickerMinutues.setMinValue(0);
        mNumberPickerMinutues.setMaxValue(59);
        mNumberPickerSeconds.setMinValue(0);
        mNumberPickerSeconds.setMaxValue(59);

        mNumberPickerSeconds.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // %02d pads to two digits, so 5 shows as 05 followed by the unit character; the
                // same holds for minutes and hours.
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

    //保存操作
    private void save_op() {
        // Does nothing if no run was ever recorded in this activity.
        if(hisFocus==null)return;
        Log.d("测试", "测试ss在此" + mFoucusCountTime.getCurrentValue());
        int current_time = mFoucusCountTime.getCurrentValue();
        // With status 0 the run is paused and its current bar value is saved with the incompletion
        // status. The stop inside try runs whether or not status is 0.
        if (status == 0) {
            isCounting = false;
            change_Ui("开始",R.drawable.start);
            mFoucusCountTime.stop();
            update_his(current_time,String.valueOf(R.drawable.incompletion));
        }
        try {
            mFoucusCountTime.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackClick(View view) {
        // In password mode a running session can only be left after the password is entered;
        // otherwise the activity finishes straight away.
        if(SupertimeApplication.getInstance().getBooleanData("compulsion_password") && isCounting){
            PassDialog(1,0,"销毁");
        }else {
            finish();
        }
    }

    @Override
    public void onMenuClick(View view) {
        // Opening history while counting in password mode needs the password, after which
        // operation saves and sets keepPassword. Otherwise the run is saved first, then history
        // opens.
        if(SupertimeApplication.getInstance().getBooleanData("compulsion_password") && isCounting ) {
            PassDialog(1,0,"历史记录");
        }else {
            save_op();
            HandleFunction01.Jump_Common(this,History_Focus.class);
        }
    }

    @Override
    public void onTitleClick(View view) {

    }
    @Override
    public void onBackPressed() {
        // The inner test repeats the outer one, so a counting run in password mode always asks for
        // the password.
        if(SupertimeApplication.getInstance().getBooleanData("compulsion_password") && isCounting ){
            if(SupertimeApplication.getInstance().getBooleanData("compulsion_password") && isCounting) {
                PassDialog(1,0,"销毁");
            }
        }else {
            // A first press, or one more than 2000 ms after the last, asks for confirmation if
            // counting, or stops the bar and leaves if not. A press at 0 ms followed by one at
            // 1500 ms takes the else branch, saving and leaving directly.
            if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
                backPressedTime = System.currentTimeMillis();
                if(isCounting){
                    YYSDK.getInstance().showSure(this, "退出专注", "是否退出专注？", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            save_op();
                            finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    });
                }else {
                    try {
                        mFoucusCountTime.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.onBackPressed();
                }
            }else {
                save_op();
                super.onBackPressed();
            }
        }
    }

    /**
     * Type 0 asks for a new password before a run starts; type 1 asks for the stored one, and op
     * is the label passed to operation on a match. Input is numeric, and a result that is not
     * confirmed changes nothing here.
     */
    private void PassDialog(int type,int time,String op){
        String title_ = "";
        String content_ = "";
        String sure_ = "";
        switch (type){
            case 0:
                title_ = "设置此次专注的密码";
                content_ = "请输入进入专注的密码";
                sure_ = "保存密码";
                break;
            case 1:
                title_ = "退出此次专注的密码";
                content_ = "请输入退出专注的密码";
                sure_ = "确认";
                break;
        }
        Pop_tools.showEdit(this, title_, "", content_, sure_, InputType.TYPE_CLASS_NUMBER, Gravity.CENTER, new Pop_tools.Onpoptener02() {
            @Override
            public void result(boolean confirmed, String string, Dialog dialog) {
                if(confirmed){
                    switch (type){
                        case 0:
                            // isCounting was cleared before this dialog opened, so it is set back
                            // to true here, and the run starts with the time handed in.
                            password = string;
                            isCounting = true;
                            start_op(time);
                            dialog.dismiss();
                            break;
                        case 1:
                            // A wrong password only warns; the dialog closes either way, so the
                            // user must trigger the action again.
                            if(password.equals(string)){
                                operation(op);
                            }else {
                                ToastUtil.warning("密码不对！");
                            }
                            dialog.dismiss();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Maps the labels from PassDialog to leaving, reset_op or history; any other label does
     * nothing.
     */
    private void operation(String type){
        switch (type){
            case "销毁":
                finish();
                break;
            case "重置":
                reset_op();
                break;
            case "历史记录":
                save_op();
                HandleFunction01.Jump_Common(this,History_Focus.class);
                // Set after the jump so that the next start reuses the current password instead of
                // asking for a new one.
                keepPassword = true;
                break;
        }
    }
}
