/*
 * Runs a stopwatch with lap rows and keeps each run as a His_StopWatch record through
 * SupertimeApplication. The start button's label holds the state: 开始 starts a run and inserts a
 * record, 暂停 pauses it, and 继续 resumes it. The record, stop and back actions all branch on that
 * label. While mStart is true, mHandler keeps sending message 1 to itself, and each tick calls
 * updateTime, which redraws the elapsed time and appends one lap row when record_op has set
 * mIsRecorded. Stopping with laps asks for a title, saves the lap list as an image and stores both
 * in the record; stopping without laps deletes it. Database writes run on BackgroundExecutor and
 * share hisStopWatch and isSaved with the UI thread.
 */
package com.brabevel.supertime.Page.Function;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chu.mylibrary.Utils01.TimeUtils;
import com.brabevel.supertime.Enity.His_StopWatch;
import com.brabevel.supertime.Page.History.History_StopWatch;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Tools.HandleFunction01;
import com.brabevel.supertime.Utils.BaseActivity;
import com.brabevel.supertime.Utils.IdGenerate;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.Date;

/**
 * 秒表
 */
public class StopWatch extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {

    private TitleBarView mStopwatchTitleBar;
    private TextView mStopwatchTime01;
    private TextView mStopwatchTime02;
    private LinearLayout mStopwatchLine01;
    private Button mStopwatchStart;
    private Button mStopwatchStop;
    private Button mStopwatchRecord;
    /**
     * Wall-clock time in ms that elapsed time is measured from; on resume it moves forward by the
     * length of the pause.
     */
    private long mStartTime;
    /**
     * Set by record_op and cleared by the next updateTime call once it has appended the lap row.
     */
    private boolean mIsRecorded;
    private ScrollView mStopwatchScrollView1;
    /**
     * Number of laps in the current run, reset on start; stop_op and onBackPressed treat nonzero
     * as a run worth saving.
     */
    private int recordTimes;
    /**
     * Wall-clock time of the previous lap, used for the lengths of laps after the first; shifted
     * on resume like mStartTime.
     */
    private long lastTime = 0L;
    private long currentTime;
    private long backPressedTime; // 上次按下的时间
    private static final int EXIT_TIMEOUT = 2000; // 定义退出的时间间隔
    private boolean isExit = false;
    /**
     * Wall-clock time at which the run was paused, read back by the resume branch of start_op.
     */
    private long tmpTime;

    /**
     * Keeps the tick loop going: true while running, false once paused or stopped.
     */
    private boolean mStart = false;
    /**
     * Becomes true only in update_op; insert_op and record_op set it back to false, and the back
     * handlers check it before deleting or asking.
     */
    private boolean isSaved = false;
    /**
     * Record for the current run, created by insert_op on a background thread and reused by
     * update_op and delete_op.
     */
    private His_StopWatch hisStopWatch;
    //定时器，总共时间
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick re-posts itself while mStart is true, so the display refreshes as fast as
            // the main looper allows. Clearing mStart ends the chain at the next message, and
            // onDestroy() removes it.
            if (msg.what == 1) {
                if (mStart) {
                    updateTime();
                    mHandler.sendEmptyMessage(1);
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function_stopwatch);
        //防止屏幕熄灭
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // init looks views up by id, so it must run after setContentView.
        init();
    }

    public void init(){
        mStopwatchTitleBar = findViewById(R.id.stopwatch_title_bar);
        mStopwatchTime02 = findViewById(R.id.stopwatch_time02);
        mStopwatchTime01 = findViewById(R.id.stopwatch_time01);
        mStopwatchLine01 = findViewById(R.id.stopwatch_line01);
        mStopwatchScrollView1 = findViewById(R.id.stopwatch_scrollView1);
        mStopwatchStart = findViewById(R.id.stopwatch_start);
        mStopwatchStop = findViewById(R.id.stopwatch_stop);
        mStopwatchRecord = findViewById(R.id.stopwatch_record);
        mStopwatchStart.setOnClickListener(this);
        mStopwatchStop.setOnClickListener(this);
        mStopwatchRecord.setOnClickListener(this);
        mStopwatchTitleBar.setOnItemClickListener(this);
        // Gives the label that start_op's first branch tests for, so the first press starts a run.
        mStopwatchStart.setText("开始");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stopwatch_start:
                start_op();
                break;
            case R.id.stopwatch_record:
                record_op();
                break;
            case R.id.stopwatch_stop:
                stop_op();
                break;
        }
    }

    /**
     * Creates the run's record on BackgroundExecutor, stamped with the current time and titled
     * with a generated id until the user names it.
     */
    private void insert_op() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A new record starts with a generated id as its title and isSaved false, meaning
                // it has not been named and saved yet.
                hisStopWatch = new His_StopWatch();
                isSaved = false;
                hisStopWatch.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                hisStopWatch.setTitle(""+IdGenerate.generateUniqueID());
                SupertimeApplication.getInstance().insertData(hisStopWatch);
            }
        });
    }

    /**
     * Writes the title and image path into the current record and stores it again through
     * insertData, on BackgroundExecutor.
     */
    private void update_op(final String title,final String imgpath) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                hisStopWatch.setTitle(title);
                hisStopWatch.setImg1(imgpath);
                // isSaved true marks the record as saved, so onBackPressed no longer asks about it.
                isSaved = true;
                SupertimeApplication.getInstance().insertData(hisStopWatch);
            }
        });
    }

    /**
     * Removes the current run's record on BackgroundExecutor.
     */
    private void delete_op() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SupertimeApplication.getInstance().deleteData(hisStopWatch);
            }
        });
    }

    /**
     * Acts only while running (label 暂停). It flags a lap and sends a tick so updateTime adds the
     * row now. It also clears isSaved, so leaving treats the run as unsaved again.
     */
    private void record_op() {
        if(mStopwatchStart.getText()=="暂停"){
            mIsRecorded=true;
            isSaved = false;
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * With laps, asks for a title, and on confirm captures the lap list as a bitmap, saves it
     * under a generated name and passes both to update_op. With no laps the record is dropped.
     * Either way, a running or paused timer is then reset.
     */
    private void stop_op() {
        if (recordTimes != 0) {
            YYSDK.getInstance().showEdit(StopWatch.this, "事件名称", "请为此记录起个标题", "", new OnInputConfirmListener() {
                @Override
                public void onConfirm(String title) {
                    Bitmap bitmap = HandleFunction01.loadBitmapFromView(mStopwatchLine01);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // mResetCache turns the lap list's drawing cache off and back on 100
                            // ms after the capture above.
                            mHandler02.postDelayed(mResetCache,100);
                        }
                    });
                    String imgpath = SupertimeApplication.getInstance().saveBitmpToAPPFile(bitmap,""+IdGenerate.generateUniqueID());
                    update_op(title,imgpath);
                }
            });
        } else {
            delete_op();
        }
        // Covers both the running and the paused state. Only the labels are reset, so the lap rows
        // stay on screen until the next start clears them.
        if(mStopwatchStart.getText()!="开始") {
            //计数停止
            mStart = false;
            mStopwatchStart.setText("开始");
            mStopwatchTime01.setText("00:00:00");
            mStopwatchTime02.setText("00");
        }
    }

    private void start_op() {
        // The label picks the branch: 开始 begins a new run, 暂停 pauses, and any other label (继续)
        // resumes.
        if (mStopwatchStart.getText() == "开始") {
            //新建一条记录
            insert_op();
            //计数开始
            mStart = true;
            //定义一个开始时间值
            mStartTime = System.currentTimeMillis();
            //Button文字设置为暂停
            mStopwatchStart.setText("暂停");
            // A new run restarts lap timing and counting and clears the previous run's rows.
            lastTime = 0L;
            recordTimes = 0;
            mStopwatchLine01.removeAllViewsInLayout();
            mHandler.sendEmptyMessage(1);
        } else if (mStopwatchStart.getText() == "暂停") {
            //计数停止
            mStart = false;
            // Pause start, subtracted from the resume time to get the pause length.
            tmpTime = System.currentTimeMillis();
            //Button文字设置为继续
            mStopwatchStart.setText("继续");
            // handleMessage ignores what 0, so the loop ends only because mStart is now false.
            mHandler.sendEmptyMessage(0);
        } else {
            mStart = true;
            // On resume, mStartTime and lastTime move forward by the length of the pause so
            // elapsed and lap times exclude it. Example: start at 0, pause at 5000, resume at 8000
            // gives mStartTime 3000, so the display reads 5000 ms at 8000.
            long endTime = System.currentTimeMillis() - tmpTime;//获得暂停时间
            mStartTime = mStartTime + endTime;
            lastTime = lastTime + endTime;
            mStopwatchStart.setText("暂停");
            // Restarts the tick loop after the offsets above are applied.
            mHandler.sendEmptyMessage(1);
        }
    }

    private void updateTime() {
        //当前时间减去开始时间，得到计时秒表时间
        currentTime = System.currentTimeMillis();
        // mStartTime already excludes pauses, so this difference is the running time only.
        long passedTime = currentTime - mStartTime;

        //显示当前计时
        StringBuilder[] stringBuilders = getTimeFormat(passedTime);
        mStopwatchTime01.setText(stringBuilders[0]);
        mStopwatchTime02.setText(stringBuilders[1]);

        //添加一条分段记录
        if (mIsRecorded) {
            // The first lap is measured from the start and later laps from the previous lap.
            StringBuilder[] stringBuilderDiff = getTimeFormat((++recordTimes == 1) ? passedTime : (currentTime - lastTime));
            // Shows the two-digit lap number in orange, the lap length in small text, then the
            // total in bold. Example: the third lap at 65430 ms total prints 03, its length, then
            // 00:01:05.43.
            String format1 = "<font color='orange'>" + ((recordTimes < 10) ? "0" + String.valueOf(recordTimes) : String.valueOf(recordTimes)) + "</font> <small>" + stringBuilderDiff[0].toString() + "." + stringBuilderDiff[1].toString() + "</small> ";
            String format2 = "<b>" + stringBuilders[0].toString() + ".<small>" + stringBuilders[1].toString() + "</small></b>";
            Spanned msg = Html.fromHtml(format1 + format2);
            TextView textView = new TextView(this);
            textView.setText(msg);
            textView.setTextSize(23);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);

            // A small blank row separates consecutive laps.
            TextView textViewSpace = new TextView(this);
            textViewSpace.setText(" ");
            textViewSpace.setTextSize(10);

            mStopwatchLine01.addView(textViewSpace);
            mStopwatchLine01.addView(textView);
            Runnable mScrollDown = new Runnable() {
                @Override
                public void run() {
                    // off is how far the lap list overhangs the scroll view; while the list still
                    // fits, nothing scrolls.
                    int off = mStopwatchLine01.getMeasuredHeight() - mStopwatchScrollView1.getHeight();
                    if (off > 0) {
                        mStopwatchScrollView1.scrollTo(0, off);
                    }
                }
            };
            //通过Handler执行Runnable滚动到底部
            mHandler.post(mScrollDown);
            // Cleared so each record_op press adds exactly one row; lastTime then marks this lap's
            // end for the next lap length.
            mIsRecorded = false;
            lastTime = currentTime;
        }
    }

    /**
     * 设置一个方法，传递总计时长，返回一个字符串对象数组，第一个元素为时分秒，第二个元素为百分秒
     */
    public StringBuilder[] getTimeFormat(long passedTime){
        //在初始时间基础上除相关单位时间
        long totalSeconds = passedTime / 1000;
        // Example: 3725430 ms gives totalSeconds 3725, second 5, minute 2, hour 1 and 43
        // hundredths, formatted as 01:02:05 and 43.
        int second = (int) (totalSeconds % 60);//秒
        int minute = (int) ((totalSeconds / 60) % 60);//分
        // Hours never wrap, so 100 hours or more prints three digits.
        int hour = (int) (totalSeconds / 3600);//时
        // Counts hundredths of a second, from 0 to 99.
        int millisecond = (int) ((passedTime / 10) % 100);//百分秒

        // Index 0 gets hh:mm:ss and index 1 the two-digit hundredths; updateTime puts them in
        // separate TextViews.
        StringBuilder[] completeTime = new StringBuilder[]{new StringBuilder(),new StringBuilder()};

        //设置小时显示
        if (hour < 10) {
            completeTime[0].append('0');
            completeTime[0].append(String.valueOf(hour));
        } else {
            completeTime[0].append(String.valueOf(hour));
        }
        //设置分钟显示
        completeTime[0].append(':');
        if (minute < 10) {
            completeTime[0].append('0');
            completeTime[0].append(String.valueOf(minute));
        } else {
            completeTime[0].append(String.valueOf(minute));
        }
        //设置秒钟显示
        completeTime[0].append(':');
        if (second < 10) {
            completeTime[0].append('0');
            completeTime[0].append(String.valueOf(second));
        } else {
            completeTime[0].append(String.valueOf(second));
        }
        if (millisecond < 10) {
            completeTime[1].append('0');
            completeTime[1].append(millisecond);
        } else {
            completeTime[1].append(millisecond);
        }
        return completeTime;
    }
    @Override
    public void onTitleClick(View view) {

    }

    /**
     * The title bar's back button deletes an unsaved run without asking, even one with laps.
     */
    @Override
    public void onBackClick(View view) {
        if(!isSaved)
            delete_op();
        finish();
    }

    @Override
    public void onMenuClick(View view) {
        // Opens History_StopWatch through HandleFunction01.Jump_Common.
        HandleFunction01.Jump_Common(this,History_StopWatch.class);
    }

    @Override
    public void onBackPressed() {
        // 判断时间间隔
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            // A first press, or any press more than EXIT_TIMEOUT after the last, only arms the
            // exit timer when the run is already saved. With an unsaved run it asks whether to
            // save when there are laps, and otherwise deletes and closes.
            backPressedTime = System.currentTimeMillis();
            if(!isSaved){
                if(recordTimes != 0) {
                    YYSDK.getInstance().showSure(StopWatch.this, "保存记录", "是否保存记录？", "取消", "确定", true, true,
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    YYSDK.getInstance().showEdit(StopWatch.this, "事件名称", "请为此记录起个标题", "", new OnInputConfirmListener() {
                                        @Override
                                        public void onConfirm(String title) {
                                            Bitmap bitmap = HandleFunction01.loadBitmapFromView(mStopwatchLine01);
                                            String imgpath = SupertimeApplication.getInstance().saveBitmpToAPPFile(bitmap,""+IdGenerate.generateUniqueID());
                                            // finish() follows at once; the record write itself
                                            // runs later on BackgroundExecutor.
                                            update_op(title,imgpath);
                                            finish();
                                        }
                                    });
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    if(recordTimes != 0)
                                        delete_op();
                                    finish();
                                }
                            });
                }else{
                    // No laps: the placeholder row made at start goes too.
                    delete_op();
                    finish();
                }
            }
        } else {
            // 退出当前页面
            if(recordTimes != 0 && !isSaved)
                delete_op();
            // A second press within EXIT_TIMEOUT leaves through the default back handling, after
            // dropping the record only when it has laps and is unsaved.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending tick and scroll messages so none run once the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Separate handler, used only to delay mResetCache.
     */
    private Handler mHandler02 = new Handler();

    private Runnable mResetCache = new Runnable() {

        @Override
        public void run() {
            // Toggles the lap list's drawing cache off and then on again.
            mStopwatchLine01.setDrawingCacheEnabled(false);
            mStopwatchLine01.setDrawingCacheEnabled(true);
        }

    };
}
