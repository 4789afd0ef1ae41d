/*
 * Fullscreen activity that shows the time elapsed since local midnight, keeps the screen awake and
 * redraws through a handler loop started in init and removed in onDestroy. A tap shows a warning,
 * and a second tap within two seconds closes the activity.
 */
package com.brabevel.supertime.Page;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.supertime.CustomView.DigitalTextView;
import com.brabevel.supertime.R;
import com.brabevel.supertime.Tools.HandleFunction01;
import com.brabevel.supertime.Utils.BaseActivity;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.time.Duration;
import java.time.LocalDateTime;

/**
 * 全屏显示当天已过去的时间，连续点击两次退出
 */
public class FullScreen extends BaseActivity {

    private DigitalTextView mFullT1;//时间
    private TextView mFullT2;//毫秒的时间
    private RelativeLayout mFull;//double的控件
    /**
     * Starts at 0, so the first tap always lands more than EXIT_TIMEOUT after it and shows the
     * warning.
     */
    private long backPressedTime;
    private static final int EXIT_TIMEOUT = 2000; // 定义超时时间常量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for as long as this activity's window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //控件初始化
        init();
    }

    public void init() {
        mFullT1 = findViewById(R.id.full_t1);
        mFullT2 = findViewById(R.id.full_t2);
        mFull = findViewById(R.id.full);
        //默认进入这个页面便开始构造时分秒返回设置给时分秒
        mHandler.sendEmptyMessage(1);
        //单击
        mFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
                    backPressedTime = System.currentTimeMillis();
                    ToastUtil.warning("再点击一次即可退出！");
                } else {
                    finish();
                }
            }
        });
    }

    //绘制时间
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Re-posts itself on every pass, so the display refreshes as fast as the main looper
            // allows, until onDestroy() removes it.
            if (msg.what == 1) {
                updateTime();
                mHandler.sendEmptyMessage(1);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping the pending messages stops the loop from writing to the views of a finished
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void updateTime() {
        LocalDateTime now = LocalDateTime.now();
        // Midnight of the current day in local time; e.g. at 13:05:07.250 the difference is
        // 47107250 ms.
        LocalDateTime startOfDay = now.withHour(0).withMinute(0).withSecond(0).withNano(0);
        long remainingMillis = Duration.between(startOfDay, now).toMillis();
        StringBuilder[] a = HandleFunction01.getTimeFormat(remainingMillis);
        mFullT1.setText(a[0]);
        mFullT2.setText(a[1]);
    }
}
