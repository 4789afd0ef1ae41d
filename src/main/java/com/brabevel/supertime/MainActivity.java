/*
 * Main screen of a clock app that shows the time since local midnight as HH:MM:SS plus hundredths.
 * A handler loop redraws the time in the activity and, while it is open, in a floating window. A
 * two-column grid opens the feature screens, and a one-column list in the side drawer opens
 * settings, feedback, updates and web pages. The float switch calls float_time, which either asks
 * for overlay permission through a dialog or shows the floating view and styles it from stored
 * preferences. The "float01" flag carries the switch state across launches and is read back once
 * in onResume. isFloat tells updateTime whether the floating view's text fields have been bound
 * and may be written.
 */
package com.brabevel.supertime;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.CustomView.MySwitchView;
import com.brabevel.supertime.CustomView.MyTexttview01;
import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.Enity.Recyle01;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Recyle_Adapter01;
import com.brabevel.supertime.AD.ADSDK;
import com.brabevel.supertime.CustomView.Floatmanager;
import com.brabevel.supertime.Enity.Custom_Enums;
import com.brabevel.supertime.Handle.HandleData;
import com.brabevel.supertime.Page.FullScreen;
import com.brabevel.supertime.Page.Function.Countdown;
import com.brabevel.supertime.Page.Function.FloatTime;
import com.brabevel.supertime.Page.Function.Focus;
import com.brabevel.supertime.Page.Function.Spikes;
import com.brabevel.supertime.Page.Function.StopWatch;
import com.brabevel.supertime.Page.Set_main;
import com.brabevel.supertime.Tools.FloatTool;
import com.brabevel.supertime.Tools.HandleFunction01;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.brabevel.supertime.Utils.BaseActivity;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class MainActivity extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {
    /**
     * Request code that onActivityResult matches when control comes back from the overlay
     * permission screen.
     */
    private static final int REQUEST_OVERLAY = 5004;
    private static final int CODE = 100;
    private TitleBarView mMainTitleBar;
    private DrawerLayout mTrafficManageDrawerLayout;
    private MySwitchView mMainFloat;
    private TextView mMainTime;
    private ImageView mMainFullscreen;
    private TextView mMainMillSecond;
    private RecyclerView mMainFunction;
    /**
     * Tip banner that stays hidden once the "tips03" flag has been stored as true.
     */
    private MyTexttview01 mHomeTips;//提示框

    /**
     * Rebuilt in init from Custom_Enums.Main_Function.values(), so a list index equals the enum
     * ordinal and the position handled in function_click.
     */
    private List<Recyle01> functionlist = new ArrayList<>();
    private Recyle_Adapter01 mAdapter1;//功能界面的

    //悬浮框
    private TextView mMainTime_, mMainMillSecond_;

    private RecyclerView mSetItems;
    private Button mSetB1;//退出
    private List<Chu_Recyle01> list;
    private Chu_Recyle_Adapter01 mAdapter;//设置界面的

    /**
     * Each message 1 redraws the clock and at once posts another 1 with no delay, so the clock
     * refreshes as often as the main looper gets to it. The loop is started once, in init(), and
     * ends in onDestroy().
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                updateTime();
                mHandler.sendEmptyMessage(1);
            }
        }
    };
    private ImageView mFloatViewclose;
    private RelativeLayout mFloatViewre01;
    /**
     * Becomes true only after the show callback has found every floating view, and becomes false
     * on each removal path, so updateTime never writes to floating views that have not been bound.
     */
    private boolean isFloat;//有没有悬浮框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // init must run after setContentView, because every findViewById in it and in initset
        // needs the inflated layout.
        init();
        initset();
    }

    public void init() {
        mMainTitleBar = findViewById(R.id.main_title_bar);
        mTrafficManageDrawerLayout = findViewById(R.id.traffic_manage_drawer_layout);
        mMainFloat = findViewById(R.id.main_float);
        mMainTime = findViewById(R.id.main_time);
        mMainFullscreen = findViewById(R.id.main_fullscreen);
        mMainMillSecond = findViewById(R.id.main_millSecond);
        mMainFunction = findViewById(R.id.main_function);

        mMainTitleBar.setOnItemClickListener(this);

        // Starts the refresh loop. The first message is handled on the main looper after onCreate
        // returns, so the views found above are bound by then.
        mHandler.sendEmptyMessage(1);

        mMainFullscreen.setOnClickListener(this);

        //设置功能列表
        functionlist = Arrays.stream(Custom_Enums.Main_Function.values()).map(i -> new Recyle01(i.getT1(), i.getImgs(), 1L)).collect(Collectors.toList());
        // Two columns, so the five feature tiles fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mMainFunction.setLayoutManager(layoutManager);
        // The transparent colour means only spacing shows, 10dp each way converted through
        // HandleData.dp; 99 is passed through as given.
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), HandleData.dp(10, this), HandleData.dp(10, this), 99);
        mMainFunction.addItemDecoration(itemDecoration);
        mAdapter1 = new Recyle_Adapter01(this, functionlist, true, R.drawable.bac_jianbian_bianhua02);
        mMainFunction.setAdapter(mAdapter1);
        mAdapter1.setColor(Color.WHITE);
        // Passes 110 to the adapter.
        mAdapter1.set_linsize(150 - 40);

        mAdapter1.setClick(new Recyle_Adapter01.onRecyle01Listner() {
            @Override
            public void click(int position) {
                function_click(position);
            }

            @Override
            public void longclick() {
                // A long click hands the same functionlist back to the adapter with both flags
                // false.
                mAdapter1.setData(functionlist, false, false);
            }

            @Override
            public void checkclick(boolean ischeck, int position) {

            }
        });

        mMainFloat.setOnItemClickListener(new MySwitchView.onItemClickListener() {
            @Override
            public void onChecked(boolean ischeck) {
                // Checking the switch may only open the permission dialog rather than a window.
                // Unchecking removes the floating view, clears the stored flag and stops
                // updateTime from writing to it.
                if (ischeck)
                    float_time();
                else {
                    Log.d("测试", "测试在此ceshi");
                    Floatmanager.remove();
                    SupertimeApplication.getInstance().setBooleanData("float01", false);
                    isFloat = false;
                }
            }

            @Override
            public void onItemClick(View view) {

            }
        });


        mHomeTips = findViewById(R.id.home_tips);
        // The banner starts hidden in the layout and is shown only while "tips03" has not been
        // stored as true.
        if (!SupertimeApplication.getInstance().getBooleanData("tips03")) {
            mHomeTips.setVisibility(View.VISIBLE);
        }
        mHomeTips.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String s) {
                // Only the tapped text that contains "知道了" dismisses the tip and records it, so
                // the tip never returns.
                if (s.contains("知道了")) {//关闭按钮
                    mHomeTips.setVisibility(View.GONE);
                    SupertimeApplication.getInstance().setBooleanData("tips03", true);
                }
            }

            @Override
            public void newTextClick02(String s) {

            }
        });

    }

    private void function_click(int position) {
        // Positions follow the order of Main_Function.values(), because the list was built from
        // them; a position outside 0 to 4 does nothing.
        switch (position) {
            case 0://专注
                HandleFunction01.Jump_Common(this, Focus.class);
                break;
            case 1://倒计时
                HandleFunction01.Jump_Common(this, Countdown.class);
                break;
            case 2://定时抢购
                HandleFunction01.Jump_Common(this, Spikes.class);
                break;
            case 3://秒表计时
                HandleFunction01.Jump_Common(this, StopWatch.class);
                break;
            case 4://悬浮窗计时
                HandleFunction01.Jump_Common(this, FloatTime.class);

                break;
        }
    }

    private void updateTime() {
        LocalDateTime now = LocalDateTime.now();
        // Midnight of the same local date, so the duration below counts only today's time. For
        // example, 13:05:07.349 gives 47107349 ms.
        LocalDateTime todayTime = now.withHour(0).withMinute(0).withSecond(0).withNano(0);
        Duration duration = Duration.between(todayTime, now);
        // Index 0 holds "HH:MM:SS" and index 1 holds the two-digit hundredths, written to both the
        // main and the floating fields.
        StringBuilder[] stringBuilders = getTimeFormat(duration.toMillis());
        mMainTime.setText(stringBuilders[0]);
        mMainMillSecond.setText(stringBuilders[1]);
        if (isFloat) {
            mMainTime_.setText(stringBuilders[0]);
            mMainMillSecond_.setText(stringBuilders[1]);
        }
    }

    /**
     * 时间转换格式
     */
    public StringBuilder[] getTimeFormat(long time) {
        // Worked example for 47107349 ms: s=47107, second=47107%60=7,
        // minute=(47107/60)%60=785%60=5, hour=47107/3600=13. The result is "13:05:07" and "34".
        long s = time / 1000;
        int second = (int) (s % 60);
        int minute = (int) ((s / 60) % 60);
        // Hour is not wrapped at 24, so a duration of 24 hours or more keeps counting, and 100
        // hours or more prints three digits. For time since midnight it stays below 24.
        int hour = (int) (s / 3600);
        // Holds hundredths, not milliseconds: dividing by 10 drops the last digit and %100 keeps
        // the next two. 47107349/10=4710734, %100 gives 34.
        int ms = (int) (time / 10 % 100);
        StringBuilder[] stringBuilder = {new StringBuilder(), new StringBuilder()};

        //处理小时
        if (hour < 10) {
            stringBuilder[0].append('0');
            stringBuilder[0].append(String.valueOf(hour));
        } else stringBuilder[0].append(String.valueOf(hour));

        stringBuilder[0].append(':');

        //处理分钟
        if (minute < 10) {
            stringBuilder[0].append('0');
            stringBuilder[0].append(String.valueOf(minute));
        } else {
            stringBuilder[0].append(String.valueOf(minute));
        }

        stringBuilder[0].append(':');

        //处理秒钟
        if (second < 10) {
            stringBuilder[0].append('0');
            stringBuilder[0].append(String.valueOf(second));

        } else {
            stringBuilder[0].append(String.valueOf(second));
        }

        // The same padding for hundredths, so 7 becomes "07" and the display width does not jump.
        if (ms < 10) {
            stringBuilder[1].append('0');
            stringBuilder[1].append(ms);
        } else {
            stringBuilder[1].append(ms);
        }

        return stringBuilder;
    }

    public void initset() {
        mSetItems = findViewById(R.id.set_items);
        mSetB1 = findViewById(R.id.set_b1);

        mSetB1.setOnClickListener(this);

        // Each settings row gets the enum's icon, the shared arrow drawable, its title and empty
        // second text. The row index is the Set_Enity ordinal that set_click switches on.
        list = Arrays.stream(Custom_Enums.Set_Enity.values()).map(i -> new Chu_Recyle01(i.getImgs(), R.drawable.set_go, i.getT1(), "")).collect(Collectors.toList());
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mSetItems.setLayoutManager(layoutManager);
        // Spacing here is 0 and 20, passed as raw values, whereas the feature grid converts its
        // spacing through HandleData.dp.
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), 0, 20, 99);
        mSetItems.addItemDecoration(itemDecoration);
        mAdapter = new Chu_Recyle_Adapter01(this, list, true, R.drawable.bac_jianbian_bianhua01);
        mSetItems.setAdapter(mAdapter);
        // Passes 55 to the adapter.
        mAdapter.set_linsize(60 - 5);

        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                set_click(position);
            }

            @Override
            public void longclick() {
                mAdapter.setData(list, false, false);
            }

            @Override
            public void checkclick(boolean ischeck, int position) {

            }
        });
        // Tapping a row's image does the same as tapping the row, since both listeners route the
        // position to set_click.
        mAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner() {
            @Override
            public void click(int position) {
                set_click(position);
            }
        });
    }

    /**
     * Positions match the order of Custom_Enums.Set_Enity.values(); any other position does
     * nothing.
     */
    private void set_click(int position) {
        switch (position) {
            case 0://帮助与反馈
                HandleFunction01.feedback(this);

                break;
            case 1://检查更新
                HandleFunction01.go_new(this);

                break;
            case 2://隐私政策
                // The page address is built with ADSDK.appFlag, so the opened policy page depends
                // on that flag's value.
                HandleFunction01.Jump_web(this, "《隐私政策》", "https://www.app-maker.example/download/" + ADSDK.appFlag + "/private.html");
                break;
            case 3://服务协议
                HandleFunction01.Jump_web(this, "《服务协议》", "https://www.app-maker.example/download/" + ADSDK.appFlag + "/server.html");

                break;
            case 4://分享列表
                YYSDK.getInstance().jumpShareList(this);
                break;
            case 5://SDK
                YYSDK.getInstance().jumpShareSDK(this);
                break;
            case 6:
                HandleFunction01.Jump_Common(this, Set_main.class);
                break;
        }
    }


    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onBackClick(View view) {
        // The title bar's back button opens the drawer that holds the settings list.
        mTrafficManageDrawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void onMenuClick(View view) {
        // The thank-you toast appears whatever success reports.
        ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean success) {
                ToastUtil.info("感谢支持！");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the fullscreen image and the exit button register this activity as their click
        // listener.
        switch (v.getId()) {
            case R.id.main_fullscreen://全屏
                HandleFunction01.Jump_Common(this, FullScreen.class);

                break;
            case R.id.set_b1://退出
                SupertimeApplication.getInstance().exit();
                break;
        }
    }

    /**
     * Makes onResume restore the floating window state only on the first resume, so later resumes,
     * such as coming back from a feature screen, leave the current window and switch alone.
     */
    private boolean floatStateRestored;

    @Override
    public void onResume() {
        super.onResume();

        Log.d("测试", "测试在此" + ADSDK.mIsGDT);
        // The menu icon is shown only when ADSDK.mIsGDT is false and nowCheckVersion does not
        // start with "HW"; every other case hides it.
        if (!ADSDK.mIsGDT) {
            Log.d("测试", "测试在此" + ADSDK.nowCheckVersion);
            if (ADSDK.nowCheckVersion.startsWith("HW")) {
                mMainTitleBar.showIvMenu(false);//关闭看广告
            } else {
                mMainTitleBar.showIvMenu(true);//开启看广告
            }
        } else {
            mMainTitleBar.showIvMenu(false);//关闭看广告
        }

        //看一下是不是已经开启了悬浮窗开关
        if (!floatStateRestored) {//刚进来 只出现一次
            // Without overlay permission the stored flag is cleared whatever it held. With
            // permission, the stored flag decides whether the floating clock is reopened.
            if (!Floatmanager.hasOp()) {//没权限
                SupertimeApplication.getInstance().setBooleanData("float01", false);
                mMainFloat.setChecked(false);
            } else {
                if (SupertimeApplication.getInstance().getBooleanData("float01")) {
                    float_time();
                    mMainFloat.setChecked(true);
                } else {
                    mMainFloat.setChecked(false);
                    Floatmanager.remove();
                    SupertimeApplication.getInstance().setBooleanData("float01", false);
                    isFloat = false;
                }
            }
            floatStateRestored = true;
        }
    }

    /**
     * Has two paths. Without permission it only opens a confirm dialog, and the window appears
     * later through onActivityResult. With permission it shows the floating view at once and binds
     * its fields in the show callback.
     */
    private void float_time() {
        //开启悬浮窗

        if (!Floatmanager.hasOp()) {//没权限
            // Confirm stores the flag as true before the permission screen returns.
            // onActivityResult later either shows the window or sets the flag back to false.
            YYSDK.getInstance().showSure(this, "是否打开悬浮球权限?", "为了能够正常使用悬浮球功能，\n我们需要使用悬浮球权限！", "取消", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    openOp();
                    SupertimeApplication.getInstance().setBooleanData("float01", true);
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    // Cancel undoes the switch and every piece of floating state, the same way as
                    // unchecking.
                    mMainFloat.setChecked(false);
                    Floatmanager.remove();
                    SupertimeApplication.getInstance().setBooleanData("float01", false);
                    isFloat = false;
                }
            });
        } else {//有权限
            SupertimeApplication.getInstance().setBooleanData("float01", true);

            if (!Floatmanager.isEmpty()) {//有悬浮窗不能show
                ToastUtil.warning("请先关闭原来的悬浮窗！");
                mMainFloat.setChecked(false);
            }

            // Inflates the floating layout and passes the root view to click, where the fields
            // that updateTime and the close button use are looked up.
            Floatmanager.show(R.layout.float_view_common, new Floatmanager.clicklistner() {
                @Override
                public void click(View mFloatView) {
                    mMainTime_ = mFloatView.findViewById(R.id.main_time_);
                    mMainMillSecond_ = mFloatView.findViewById(R.id.main_millSecond_);
                    mFloatViewclose = mFloatView.findViewById(R.id.float_viewclose);
                    mFloatViewre01 = mFloatView.findViewById(R.id.float_viewre01);//父布局


                    // When "Milliseconds_switch" is stored as true, the hundredths field is hidden
                    // in the floating view.
                    if (SupertimeApplication.getInstance().getBooleanData("Milliseconds_switch")) {
                        mMainMillSecond_.setVisibility(View.GONE);
                    } else {
                        mMainMillSecond_.setVisibility(View.VISIBLE);
                    }

                    if (SupertimeApplication.getInstance().getBooleanData("float_B")) {//改动了父布局颜色
                        Drawable grad;
                        try {
                            // The stored string is parsed as an int. A value equal to the gradient
                            // drawable's resource id selects that drawable, and any other int is
                            // used as a colour. A string that cannot be parsed falls back to the
                            // gradient.
                            int i = Integer.parseInt(SupertimeApplication.getInstance().getStringData("float_bcolor"));
                            if (i != R.drawable.bac_jianbian_bianhua04) {
                                mFloatViewre01.setBackgroundColor(i);
                            } else {
                                grad = ContextCompat.getDrawable(MainActivity.this, R.drawable.bac_jianbian_bianhua04);
                                mFloatViewre01.setBackground(grad);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            grad = ContextCompat.getDrawable(MainActivity.this, R.drawable.bac_jianbian_bianhua04);
                            mFloatViewre01.setBackground(grad);
                        }

                    } else {
                        Drawable grad = ContextCompat.getDrawable(MainActivity.this, R.drawable.bac_jianbian_bianhua04);
                        mFloatViewre01.setBackground(grad);
                    }

                    if (SupertimeApplication.getInstance().getBooleanData("float_T")) {//改动了字颜色
                        try {
                            // If the stored text colour cannot be parsed, the exception is only
                            // printed and the text keeps the colours from the layout.
                            mMainTime_.setTextColor(Integer.parseInt(SupertimeApplication.getInstance().getStringData("float_tcolor")));
                            mMainMillSecond_.setTextColor(Integer.parseInt(SupertimeApplication.getInstance().getStringData("float_tcolor")));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    } else {
                        mMainTime_.setTextColor(Color.WHITE);
                        mMainMillSecond_.setTextColor(Color.WHITE);
                    }

                    // Set only after every lookup above, so the next updateTime call finds
                    // non-null floating fields.
                    isFloat = true;
                    mFloatViewclose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing from the floating window follows the same steps as switching
                            // off in the activity, so the switch, the stored flag and isFloat stay
                            // in agreement.
                            Floatmanager.remove();
                            mMainFloat.setChecked(false);
                            SupertimeApplication.getInstance().setBooleanData("float01", false);
                            isFloat = false;
                        }
                    });
                }
            });


        }

    }

    @Override
    protected void onDestroy() {
        // Clearing all messages ends the self-reposting loop. Otherwise the handler would keep
        // running updateTime on destroyed views.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void openOp() {
        //打开悬浮窗允许开关页面
        FloatTool.RequestOverlayPermission(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whether permission was granted is read from Settings.canDrawOverlays rather than from
        // the result code; a RESULT_OK result takes no action here.
        if (requestCode == REQUEST_OVERLAY) {
            if (resultCode == RESULT_OK) {//权限申请成功
            } else {
                //判断用户是否开启了权限
                if (Settings.canDrawOverlays(this)) {
                    // Permission is now held, so float_time takes its show path instead of opening
                    // the dialog again.
                    float_time();
                    mMainFloat.setChecked(true);
                } else {
                    ToastUtil.warning("权限没开，不能正常使用此功能！");
                    // Clears the flag stored as true on confirm, so the next launch does not try
                    // to restore the floating clock.
                    SupertimeApplication.getInstance().setBooleanData("float01", false);
                    mMainFloat.setChecked(false);
                }
            }
        }


    }


}
