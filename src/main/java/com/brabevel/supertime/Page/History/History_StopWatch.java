/*
 * Lists the stored stopwatch records, opens one in Watch_Stopwatch when it is tapped, and lets a
 * long press enter a selection mode for deleting records. Records are read from the database into
 * list01, and setlist maps them into h_stopwatchlis for the adapter. The two lists are kept in the
 * same order, so an adapter position finds the matching record. Ticked ids gather in stop_ids; a
 * delete removes the rows and their image files on a background thread, then reloads the list on
 * the UI thread. The title-bar menu reloads the list sorted by time, and the back key leaves
 * selection mode before it closes the page.
 */
package com.brabevel.supertime.Page.History;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.chu.mylibrary.tools.FileUtils;
import com.brabevel.supertime.CustomView.Pop_tools;
import com.brabevel.supertime.Enity.His_StopWatch;
import com.brabevel.supertime.Page.Watch.Watch_Stopwatch;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Tools.HandleFunction01;
import com.brabevel.supertime.Utils.BaseActivity;
import com.brabevel.supertime.greenDao.His_StopWatchDao;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class History_StopWatch extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {

    private TitleBarView mHStopwatchTitleBar;
    private RecyclerView mHStopwatchList;
    private Button mHStopwatchDelete;
    private Button mHStopwatchAll;
    private Button mHStopwatchCancel02;
    private Button mHStopwatchCancel;
    private RelativeLayout mHStopwatchRelative01;
    private LinearLayout mHStopwatchLin1;

    private Chu_Recyle_Adapter01 mAdapter;
    /**
     * Adapter rows, one per entry of list01 and in the same order; setlist replaces this list with
     * a new instance, so the adapter has to be handed it again through setData.
     */
    private List<Chu_Recyle01> h_stopwatchlis = new ArrayList<>();
    /**
     * Positions reported by the adapter index into this list, so it must always be the list that
     * h_stopwatchlis was last built from.
     */
    private List<His_StopWatch> list01 = new ArrayList<>();//用来查数据库
    /**
     * True while selection mode is on; it keeps a second long press from showing the bar and
     * running the slide-in animation again.
     */
    private boolean islong;
    /**
     * Ids of the records ticked for deletion; being a Set, ticking the same record twice leaves
     * one entry.
     */
    private Set<Long> stop_ids = new HashSet<>();//用来存储要修改的

    /**
     * Two back presses within this many milliseconds skip the selection-mode check and close the
     * page; backPressedTime holds the press that opened the current window.
     */
    private static final int EXIT_TIMEOUT = 2000;
    private long backPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_stop_watch);
        init();
    }

    public void init() {
        mHStopwatchTitleBar = findViewById(R.id.h_stopwatch_title_bar);
        mHStopwatchList = findViewById(R.id.h_stopwatch_list);

        mHStopwatchDelete = findViewById(R.id.h_stopwatch_delete);
        mHStopwatchAll = findViewById(R.id.h_stopwatch_all);
        mHStopwatchCancel02 = findViewById(R.id.h_stopwatch_cancel02);
        mHStopwatchCancel = findViewById(R.id.h_stopwatch_cancel);
        mHStopwatchLin1 = findViewById(R.id.h_stopwatch_lin1);
        mHStopwatchRelative01 = findViewById(R.id.h_stopwatch_relative01);

        mHStopwatchDelete.setOnClickListener(this);
        mHStopwatchAll.setOnClickListener(this);
        mHStopwatchCancel02.setOnClickListener(this);
        mHStopwatchCancel.setOnClickListener(this);

        //数据
        list01 = SupertimeApplication.getInstance().queryAll(His_StopWatch.class);
        // The rows must exist before the adapter is created below, because the adapter is given
        // h_stopwatchlis.
        setlist();

        // A grid with one column lays the rows out as a single vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mHStopwatchList.setLayoutManager(gridLayoutManager);
        //装饰类
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.teal_200), 0, 10, 99);
        mHStopwatchList.addItemDecoration(defaultItemDecoration);
        mAdapter = new Chu_Recyle_Adapter01(this, h_stopwatchlis, true, R.drawable.bac_jianbian_bianhua03);
        mHStopwatchList.setAdapter(mAdapter);
        //操作回调
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {//跳转页面
                Intent intent = new Intent(History_StopWatch.this, Watch_Stopwatch.class);
                // The adapter position is used on list01, which works because setlist keeps both
                // lists in the same order; Watch_Stopwatch reads the id back under the same key.
                intent.putExtra("h_stopwatchid", list01.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void checkclick(boolean ischeck, int position) {
                // Keeps stop_ids in step with the check boxes; removing an id that was never added
                // leaves the set unchanged.
                if (ischeck) {
                    stop_ids.add(list01.get(position).getId());
                } else {
                    stop_ids.remove(list01.get(position).getId());
                }
            }

            @Override
            public void longclick() {
                // In selection mode only the first long press acts; the cancel button, the back
                // key and a finished delete clear islong again.
                if (islong) return;
                islong = true;

                /*相对自身：X不变，Y从自身高度处移动到原位置（从下方滑入）。*/
                final TranslateAnimation ctrlAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0);
                // The bar starts one full height of itself below its place and slides up into it
                // over 400 ms.
                ctrlAnimation.setDuration(400);


                // After 500 ms the bar and the overlay become visible, and the animation starts as
                // they appear.
                mHStopwatchLin1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHStopwatchLin1.setVisibility(View.VISIBLE);
                        mHStopwatchRelative01.setVisibility(View.VISIBLE);
                        mHStopwatchLin1.startAnimation(ctrlAnimation);
                    }
                }, 500);
            }
        });

        mHStopwatchTitleBar.setOnItemClickListener(this);
    }


    /**
     * Builds one row per record from the bitmap decoded from its image path, its title and its
     * time; an empty list01 gives an empty list, and callers must pass the new list to the
     * adapter.
     */
    private void setlist() {
        h_stopwatchlis = list01.stream()
                .map(his_stopWatch -> new Chu_Recyle01(HandleFunction01.convertBitmapTo(his_stopWatch.getImg1()), 0, his_stopWatch.getTitle(), his_stopWatch.getTime()))
                .collect(Collectors.toList());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.h_stopwatch_delete://删除记录
                // With nothing ticked it only warns, and selection mode stays open.
                if (stop_ids.size() == 0) {
                    ToastUtil.warning("请选择要删除的记录");
                    return;
                }
                delete_op();
                break;
            case R.id.h_stopwatch_all://全选
                // Select all replaces stop_ids with every loaded id. The setData flags follow the
                // other branches: the first stays true while selection mode lasts, and the second
                // is true only here, where every box is checked.
                stop_ids = list01.stream()
                        .map(His_StopWatch::getId)
                        .collect(Collectors.toSet());//用来存储要修改的
                mAdapter.setData(h_stopwatchlis, true, true);
                break;
            // Clears the ticks but stays in selection mode.
            case R.id.h_stopwatch_cancel02://取消选择
                stop_ids.clear();
                mAdapter.setData(h_stopwatchlis, true, false);
                break;
            // Leaves selection mode completely: clears the ids, hides the bar and the overlay,
            // redraws without boxes and lets a later long press start again.
            case R.id.h_stopwatch_cancel://取消选择
                stop_ids.clear();
                mHStopwatchLin1.setVisibility(View.GONE);
                mHStopwatchRelative01.setVisibility(View.GONE);
                mAdapter.setData(h_stopwatchlis, false, false);
                islong = false;
                break;
        }
    }


    /**
     * Asks for confirmation, then shows the loading dialog and deletes off the UI thread;
     * cancelling the dialog changes nothing.
     */
    private void delete_op() {
        YYSDK.getInstance().showSure(this, "删除记录", "是否删除记录？",
                "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //这里是删除的操作
                        Chu_Loading.getInstance(History_StopWatch.this).show();
                        //开启线程
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The rows are deleted first; the file loop below still finds its
                                // records because it filters the in-memory list01, not the
                                // database.
                                SupertimeApplication.getInstance().deleteById(stop_ids, His_StopWatch.class, 1);
                                // 删除对应文件
                                list01.stream()
                                        .filter(his_stopWatch -> stop_ids.contains(his_stopWatch.getId()))
                                        .filter(his_stopWatch -> his_stopWatch.getImg1() != null && !his_stopWatch.getImg1().isEmpty()).collect(Collectors.toList())
                                        .forEach(action -> {
                                            FileUtils.delete_File(action.getImg1());
                                        });
                                // Cleared only after the row delete and the file delete have both
                                // used the same ids.
                                stop_ids.clear();
                                //回到主线程中运行
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //更换ui数据
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                change_UiData();
                                                ToastUtil.success("删除成功了！");
                                                Chu_Loading.getInstance(History_StopWatch.this).dismiss();
                                            }
                                        }, 333);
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
     * Leaves selection mode, reloads list01 through the query without a sort argument, rebuilds
     * the rows and redraws them without check boxes.
     */
    private void change_UiData() {
        mHStopwatchLin1.setVisibility(View.GONE);
        mHStopwatchRelative01.setVisibility(View.GONE);
        list01 = SupertimeApplication.getInstance().queryAll(His_StopWatch.class);
        setlist();
        mAdapter.setData(h_stopwatchlis, false, false);
        islong = false;
    }


    @Override
    public void onBackClick(View view) {
        finish();
    }


    @Override
    public void onTitleClick(View view) {

    }

    //排序
    @Override
    public void onMenuClick(View view) {
        // The first menu title queries by the Time property with flag 0, and any other choice uses
        // flag 1. Both reload on a background thread and give the rows to the adapter on the UI
        // thread.
        Pop_tools.showPopupMenu(this, mHStopwatchTitleBar,
                new String[]{"时间正序", "时间倒序"}, Gravity.RIGHT, new Pop_tools.Onpoptener() {
                    @Override
                    public void result(boolean isSuccess, MenuItem item) {
                        String res = item.getTitle().toString();
                        Chu_Loading.getInstance(History_StopWatch.this).show();
                        if (res.equals("时间正序")) {
                            BackgroundExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // list01 and h_stopwatchlis are replaced together, so tap
                                    // positions match the new order.
                                    list01 = SupertimeApplication.getInstance().queryAll(His_StopWatch.class, His_StopWatchDao.Properties.Time, 0);
                                    setlist();

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAdapter.setData(h_stopwatchlis, "");
                                            Chu_Loading.getInstance(History_StopWatch.this).dismiss();
                                        }
                                    });
                                }
                            });
                        } else {
                            BackgroundExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    list01 = SupertimeApplication.getInstance().queryAll(His_StopWatch.class, His_StopWatchDao.Properties.Time, 1);
                                    setlist();

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAdapter.setData(h_stopwatchlis, "");
                                            Chu_Loading.getInstance(History_StopWatch.this).dismiss();
                                        }
                                    });
                                }
                            });
                        }

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than 2000 ms after the last, leaves selection mode if it is
        // open and otherwise closes the page; a press within 2000 ms closes it directly. Example:
        // a press at 0 ms leaves selection mode, and a press at 1500 ms closes the page.
        long currentTime = System.currentTimeMillis();
        if (currentTime - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = currentTime;
            // A visible overlay is the sign that selection mode is open.
            if (mHStopwatchRelative01.getVisibility() == View.VISIBLE) {
                mHStopwatchRelative01.setVisibility(View.GONE);
                mHStopwatchLin1.setVisibility(View.GONE);
                stop_ids.clear();
                mAdapter.setData(h_stopwatchlis, false, false);
                islong = false;
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }
}
