/*
 * Shows the stored focus-session records in a list and lets the user sort them by start time,
 * filter them by completion status, select rows and delete them, and read the total time of
 * completed sessions. Records are loaded into list01, and setlist maps them in the same order into
 * h_focuslists, which the adapter displays. Because the order is the same, an adapter row position
 * can be used as an index into list01, and the click callbacks rely on this to look up record ids.
 * Database queries and the duration sum run on BackgroundExecutor, and every view update goes back
 * through runOnUiThread. Row selection collects record ids in h_focusids, and a delete uses that
 * set and then clears it.
 */
package com.brabevel.supertime.Page.History;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.brabevel.supertime.CustomView.Pop_tools;
import com.brabevel.supertime.Enity.His_Focus;
import com.brabevel.supertime.Handle.HandleData;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Utils.BaseActivity;
import com.brabevel.supertime.greenDao.His_FocusDao;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The class registers itself as the title-bar, button and spinner listener, so every screen event
 * arrives at one of its overridden methods.
 */
public class History_Focus extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * True while the selection controls are showing. It is set by a long click and cleared on exit
     * or after a delete, so a second long click does not replay the slide-in.
     */
    private boolean islong;
    private TitleBarView mHFocusTitleBar;//标题栏
    private Spinner mHFocusDown;//筛选
    private RecyclerView mHFocusList;//列表
    private Chu_Recyle_Adapter01 mAdapter;//适配器
    /**
     * Row items built from list01 by setlist. Row i always describes list01 element i.
     */
    private List<Chu_Recyle01> h_focuslists=new ArrayList<>();//数据
    private Button mHFocusDelete;//删除按钮
    private Button mHFocusAll;//全选按钮
    private Button mHFocusCancel02;//取消按钮
    private Button mHFocusCancel;//退出按钮
    private LinearLayout mHFocusLin1;//控制栏目

    /**
     * The records currently shown. Every reload assigns this field before setlist runs.
     */
    private List<His_Focus> list01=new ArrayList<>();//数据内容
    /**
     * Ids of checked records. The select-all button replaces the set with a new one, and the other
     * paths clear it in place.
     */
    private Set<Long>h_focusids=new HashSet<>();//选中记录的id
    private TextView mFocusTotal;//专注总时长提示
    private RelativeLayout mFocusRela01;//总时长提示控制栏目
    private RelativeLayout mHFocusRelative01;//筛选和列表的相对布局
    /**
     * Stays false until the spinner's first selection callback, and a sort sets it again before it
     * resets the spinner.
     */
    private boolean spinnerReady=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_focus);
        init();
    }

    /**
     * Runs once from onCreate. Records must be loaded and mapped before the adapter is built,
     * because the adapter is handed h_focuslists at construction.
     */
    public void init(){
        mHFocusTitleBar=findViewById(R.id.h_focus_title_bar);
        mHFocusDown=findViewById(R.id.h_focus_down);
        mHFocusList=findViewById(R.id.h_focus_list);
        mHFocusDelete=findViewById(R.id.h_focus_delete);
        mHFocusAll=findViewById(R.id.h_focus_all);
        mHFocusCancel02=findViewById(R.id.h_focus_cancel02);
        mHFocusCancel=findViewById(R.id.h_focus_cancel);
        mHFocusLin1=findViewById(R.id.h_focus_lin1);

        mHFocusTitleBar.setOnItemClickListener(this);
        mHFocusDelete.setOnClickListener(this);
        mHFocusAll.setOnClickListener(this);
        mHFocusCancel02.setOnClickListener(this);
        mHFocusCancel.setOnClickListener(this);

        // This first load uses queryAll with no ordering argument, the same call the spinner's
        // catch-all branch makes.
        list01= SupertimeApplication.getInstance().queryAll(His_Focus.class);
        setlist();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mHFocusList.setLayoutManager(gridLayoutManager);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), 0, 10, 99);
        mHFocusList.addItemDecoration(itemDecoration);
        // setlist later replaces h_focuslists with a new list from collect, so the adapter sees
        // new data only when setData is called.
        mAdapter=new Chu_Recyle_Adapter01(this,h_focuslists,false,R.drawable.bac_jianbian_bianhua03);
        mHFocusList.setAdapter(mAdapter);
        mAdapter.setpadding01(HandleData.dp(5,this),0,0,0);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                ToastUtil.info(h_focuslists.get(position).getT1());
            }
            @Override
            public void checkclick(boolean ischeck, int position) {
                if (ischeck) {
                    h_focusids.add(list01.get(position).getId());
                }else {
                    h_focusids.remove(list01.get(position).getId());
                }
            }

            @Override
            public void longclick() {
                // The islong guard makes repeated long clicks no-ops until selection mode is left.
                if (islong)return;
                islong=true;
                //控制栏从底部滑入
                TranslateAnimation ctrl= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                // The animation moves the bar from one bar-height below its place (Y from 1.0 to
                // 0.0 of its own size) up into place over 400 ms.
                ctrl.setDuration(400);
                // The bar and the delete button are shown only after a 500 ms delay, and the slide
                // starts at that moment.
                mHFocusLin1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHFocusLin1.setVisibility(View.VISIBLE);
                        mHFocusDelete.setVisibility(View.VISIBLE);
                        mHFocusLin1.startAnimation(ctrl);
                    }
                },500);
            }
        });
        mHFocusDown.setOnItemSelectedListener(this);
        mFocusTotal=findViewById(R.id.focus_total);
        mFocusRela01=findViewById(R.id.focus_rela01);
        mHFocusRelative01=findViewById(R.id.h_focus_relative01);
        computer_op();
    }

    //计算完成的专注总时长
    private void computer_op(){
        // Only records whose status string equals the completion drawable id as text are summed,
        // so sessions without that status add nothing.
        List<His_Focus> collect = list01.stream().filter(n -> n.getStatus().equals(String.valueOf(R.drawable.completion))).collect(Collectors.toList());
        com(collect);
    }

    private void com(List<His_Focus> focusList){
        // Runs the parsing and summing off the main thread. The text is written back on the UI
        // thread because Android views may only be touched there.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // 初始化总时差
                Duration totalDuration = Duration.ofSeconds(0);

                for (His_Focus i : focusList) {
                    String startTimeString = i.getStartTime();
                    String endTimeString = i.getEndTime();

                    // 定义日期时间格式
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

                    // 将字符串解析为 LocalDateTime 对象
                    LocalDateTime startTime = LocalDateTime.parse(startTimeString, formatter);
                    LocalDateTime endTime = LocalDateTime.parse(endTimeString, formatter);

                    // 计算时间差，如果结束时间早于开始时间，则返回负的时间差
                    Duration duration = Duration.between(startTime, endTime);

                    // 将本次时差加到总时差上
                    totalDuration = totalDuration.plus(duration);
                }

                // 计算小时、分钟和秒数
                long hours = totalDuration.toHours();
                long minutes = totalDuration.toMinutes() % 60;
                long seconds = totalDuration.getSeconds() % 60;

                // This printf goes to standard output, not to the screen.
                System.out.printf("时间差为：%d小时%d分钟%d秒%n", hours, minutes, seconds);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFocusRela01.setVisibility(View.VISIBLE);
                        // The message is picked by whole hours. At exactly 10 hours the first test
                        // fails, so the plain message is shown, while 30 hours picks the "very
                        // persistent" line.
                        if (hours>10&&hours<24){
                            mFocusTotal.setText("天道酬勤。\n你已经专注了："+hours+"小时"+minutes+"分钟"+seconds+"秒");
                        }else if (hours>=24&&hours<48){
                            mFocusTotal.setText("你真的很有毅力，能够持之以恒地坚持下去。\n你已经专注了："+hours+"小时"+minutes+"分钟"+seconds+"秒");
                        }else if (hours>=48&&hours<72){
                            mFocusTotal.setText("你拥有超乎寻常的耐心和毅力，面对困难从不退缩。\n你已经专注了："+hours+"小时"+minutes+"分钟"+seconds+"秒");
                        }else if (hours>=72&&hours<96){
                            mFocusTotal.setText("在你的身上，我看到了不屈不挠的精神和顽强的毅力。\n你已经专注了："+hours+"小时"+minutes+"分钟"+seconds+"秒");
                        }else if (hours>=96&&hours<120){
                            mFocusTotal.setText("你不仅聪明，而且拥有惊人的毅力。\n你已经专注了："+hours+"小时"+minutes+"分钟"+seconds+"秒");
                        }else if (hours>=96&&hours<120){
                            mFocusTotal.setText("你的坚持和毅力，已经达到了炉火纯青的境界。\n你已经专注了："+hours+"小时"+minutes+"分钟"+seconds+"秒");
                        }else if (hours>=120&&hours<150){
                            mFocusTotal.setText("你的毅力如同巨轮上的螺旋桨，推动你不断前进。\n你已经专注了："+hours+"小时"+minutes+"分钟"+seconds+"秒");
                        }else if (hours>=150){
                            mFocusTotal.setText("太强了，等程序员再找找话夸你。\n你已经专注了："+hours+"小时"+minutes+"分钟"+seconds+"秒");
                        }else {
                            mFocusTotal.setText("你已经专注了："+hours+"小时"+minutes+"分钟"+seconds+"秒");
                        }
                    }
                });
            }
        });

    }

    /**
     * Each record becomes a row with its status parsed from a string to an int and its start time
     * as the text. A status that is not numeric makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void setlist(){
        h_focuslists=
                    list01.stream().map(n->new Chu_Recyle01(0,Integer.parseInt(n.getStatus()),n.getStartTime(),"")).collect(Collectors.toList());
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onMenuClick(View v) {
        // The two menu titles are compared again as strings in the callback, so they must stay
        // identical to the labels tested below.
        String[]menustring={"时间正序","时间倒序"};
        Pop_tools.showPopupMenu(this, mHFocusTitleBar, menustring, Gravity.RIGHT, new Pop_tools.Onpoptener() {
            @Override
            public void result(boolean isOpen, MenuItem item01) {
                String title=item01.getTitle().toString();
                // The loading view is shown before the query starts and dismissed on the UI thread
                // once the adapter has the new rows.
                Chu_Loading.getInstance(History_Focus.this).show();
                if (title.equals("时间正序")){
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The ordered query is called with 0 for the first menu title. The
                            // other branch passes 1 for the second title.
                            list01=SupertimeApplication.getInstance().queryAll(His_Focus.class,His_FocusDao.Properties.StartTime,0);
                            setlist();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.setData(h_focuslists,"");
                                    Chu_Loading.getInstance(History_Focus.this).dismiss();
                                    // A reset that changes the filter must not reload the
                                    // unsorted list over the sorted one.
                                    spinnerReady=mHFocusDown.getSelectedItemPosition()==0;
                                    mHFocusDown.setSelection(0);
                                }
                            });
                        }
                    });
                }else {
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Same flow as the other branch, but with 1 as the ordering argument.
                            list01=SupertimeApplication.getInstance().queryAll(His_Focus.class,His_FocusDao.Properties.StartTime,1);
                            setlist();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.setData(h_focuslists,"");
                                    Chu_Loading.getInstance(History_Focus.this).dismiss();
                                    spinnerReady=mHFocusDown.getSelectedItemPosition()==0;
                                    mHFocusDown.setSelection(0);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the four buttons of the selection bar, and all of them share the h_focusids set.
        int id=v.getId();
        switch (id){
            case R.id.h_focus_all:
                //全选
                h_focusids=list01.stream().map(n->n.getId()).collect(Collectors.toSet());
                mAdapter.setData(h_focuslists,true,true);
                break;
            case R.id.h_focus_cancel02:
                //取消全选
                h_focusids.clear();
                mAdapter.setData(h_focuslists,true,false);
                break;
            case R.id.h_focus_delete:
                // An empty selection shows a warning and never opens the confirmation dialog.
                if (h_focusids.size()==0){
                    ToastUtil.warning("请选择要删除的记录");
                }else {
                    delete_op();
                }
                break;
            // Leaving selection mode clears the ids, hides the bar and unchecks the rows, and
            // resets islong so a long click can enter the mode again.
            case R.id.h_focus_cancel:
                h_focusids.clear();
                mHFocusLin1.setVisibility(View.GONE);
                mHFocusDelete.setVisibility(View.GONE);
                mAdapter.setData(h_focuslists,false,false);
                islong=false;
                break;
        }
    }


    /**
     * Deletion runs only after the user confirms. Choosing cancel does nothing, and the selection
     * stays as it was.
     */
    private void delete_op(){
        YYSDK.getInstance().showSure(this, "删除记录", "是否删除记录？", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Chu_Loading.getInstance(History_Focus.this).show();
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The selected ids are deleted on a background thread and the set is
                        // cleared there before the UI refresh runs.
                        SupertimeApplication.getInstance().deleteById(h_focusids,His_Focus.class,0);
                        h_focusids.clear();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                change_UiData();
                                ToastUtil.success("删除成功了！");
                                Chu_Loading.getInstance(History_Focus.this).dismiss();
                            }
                        });
                    }
                });
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Hides the selection controls and reloads every record with queryAll, then shows the rows
     * unchecked. It is used after a delete and when back is pressed in selection mode.
     */
    private void change_UiData(){
        mHFocusLin1.setVisibility(View.GONE);
        mHFocusDelete.setVisibility(View.GONE);
        list01= SupertimeApplication.getInstance().queryAll(His_Focus.class);
        setlist();
        mAdapter.setData(h_focuslists,false,false);
        islong=false;
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner delivers one selection callback for its initial item. While spinnerReady is false
        // that first call only sets the flag and returns, so the full list loaded in init is not
        // queried a second time.
        if (!spinnerReady){
            spinnerReady=true;
            return;
        }
        // The branch is chosen by the text of the selected spinner item, so the labels tested here
        // must match the spinner's entries.
        String title=parent.getSelectedItem().toString();
        Chu_Loading.getInstance(this).show();
        if (title.equals("未完成")){
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Records are matched on the same drawable-id-as-text status that computer_op
                    // uses for completed sessions.
                    list01=SupertimeApplication.getInstance().Query_text(String.valueOf(R.drawable.incompletion),His_Focus.class,0);
                    setlist();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.setData(h_focuslists,"");
                            Chu_Loading.getInstance(History_Focus.this).dismiss();
                        }
                    });
                }
            });
        }else if (title.equals("已完成")) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    list01=SupertimeApplication.getInstance().Query_text(String.valueOf(R.drawable.completion),His_Focus.class,0);
                    setlist();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.setData(h_focuslists,"");
                            Chu_Loading.getInstance(History_Focus.this).dismiss();
                        }
                    });
                }
            });
        } else{
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Any label other than the two status labels reloads all records.
                    list01= SupertimeApplication.getInstance().queryAll(His_Focus.class);
                    setlist();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.setData(h_focuslists,"");
                            Chu_Loading.getInstance(History_Focus.this).dismiss();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Starts at 0, so the first back press is always more than EXIT_TIMEOUT after it.
     */
    private long backPressedTime;

    /**
     * Window in milliseconds within which a second back press leaves the screen whatever state it
     * is in.
     */
    private static final int EXIT_TIMEOUT = 2 * 1000;


    @Override
    public void onBackPressed() {
        // For example, a press at t=0 while the delete button is visible only leaves selection
        // mode. A second press at t=1.5 s is within 2000 ms, so it calls super and closes the
        // screen.
        if ((System.currentTimeMillis() - backPressedTime) > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            if (mHFocusDelete.getVisibility() == View.VISIBLE){
                h_focusids.clear();
                change_UiData();
            }else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
