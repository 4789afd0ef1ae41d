/*
 * Shows the stored His_Spikes records as a one-column list. On open it marks past-due records as
 * expired, and it lets the user filter, sort, select and delete records or start a timer from one.
 * Records are queried into list01, then mapped into h_spikes for the adapter; every reload
 * rebuilds both in that order, so adapter position i still refers to list01 entry i. Loading,
 * sorting, filtering and deleting run on BackgroundExecutor and hand the new list to the adapter
 * on the UI thread, between showing and dismissing the loading overlay. A long press enters
 * selection mode, where checked ids collect in h_spikeids until the delete, select-all or cancel
 * buttons act on them.
 */
package com.brabevel.supertime.Page.History;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.brabevel.supertime.CustomView.Pop_tools;
import com.brabevel.supertime.Enity.His_Spikes;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Utils.BaseActivity;
import com.brabevel.supertime.greenDao.His_SpikesDao;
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
 * Acts as its own button, title bar and spinner listener, so every user event on this screen is
 * handled by methods of this one activity.
 */
public class History_Spikes extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener, AdapterView.OnItemSelectedListener {
    private TitleBarView mHSpikesTitleBar;
    private Spinner mHSpikesDown;
    private Button mHSpikesDelete;
    private RecyclerView mHSpikesList;
    /**
     * Records currently listed, in display order; click and check callbacks index into it by
     * adapter position, so it must always match h_spikes in size and order.
     */
    private List<His_Spikes> list01 = new ArrayList<>();
    /**
     * Display rows built from list01 by setlist; it is replaced with a new list on each rebuild,
     * so the adapter must be given it again through setData.
     */
    private List<Chu_Recyle01> h_spikes = new ArrayList<>();
    private Chu_Recyle_Adapter01 mAdapter;
    private Button mHSpikesAll;
    /**
     * Ids of the checked records; a set, so checking the same row twice keeps one entry.
     */
    private Set<Long> h_spikeids = new HashSet<>();
    private LinearLayout mHSpikesLin1;
    private Button mHSpikesCancel02;
    private Button mHSpikesCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_spikes);
        // init must run first: it creates mAdapter, which the background task in update_all later
        // updates on the UI thread.
        init();
        update_all();
    }

    /**
     * Marks every record whose end time is already past as expired, saves them in one batch, then
     * reloads the list. This runs only from onCreate, so records that expire while the screen
     * is open keep their old status until it is reopened.
     */
    private void update_all() {
        Chu_Loading.getInstance(History_Spikes.this).show();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                LocalDateTime localDateTime = LocalDateTime.now();
                List<His_Spikes> datas = new ArrayList<>();
                for (His_Spikes item : list01) {
                    // Each end time must match the pattern exactly, or parse throws; isBefore is
                    // strict, so a record ending exactly now is not yet expired.
                    LocalDateTime localDateTime01 = LocalDateTime.parse(item.getEndTime(), formatter);
                    if (localDateTime01.isBefore(localDateTime)) {
                        item.setStatus(String.valueOf(R.drawable.expired));
                        datas.add(item);
                    }
                }
                //批量更新
                SupertimeApplication.getInstance().update_list01(datas);
                //重新查询
                list01 = SupertimeApplication.getInstance().queryAll(His_Spikes.class);
                // The rows are rebuilt off the UI thread, and only the handoff to the adapter is
                // posted back to it.
                setlist();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setData(h_spikes, false, false);
                        Chu_Loading.getInstance(History_Spikes.this).dismiss();
                    }
                });
            }
        });
    }

    private void init() {
        mHSpikesTitleBar = findViewById(R.id.h_spikes_title_bar);
        mHSpikesDown = findViewById(R.id.h_spikes_down);
        mHSpikesDelete = findViewById(R.id.h_spikes_delete);
        mHSpikesList = findViewById(R.id.h_spikes_list);
        mHSpikesAll = findViewById(R.id.h_spikes_all);


//两个操作按钮
        mHSpikesCancel02 = findViewById(R.id.h_spikes_cancel02);
        mHSpikesCancel = findViewById(R.id.h_spikes_cancel);
        mHSpikesLin1 = findViewById(R.id.h_spikes_lin1);
        mHSpikesDelete.setOnClickListener(this);
        mHSpikesAll.setOnClickListener(this);

        mHSpikesCancel02.setOnClickListener(this);
        mHSpikesCancel.setOnClickListener(this);

//init_data
        list01 = SupertimeApplication.getInstance().queryAll(His_Spikes.class);
        // Fills h_spikes before the adapter below is built, so the first frame shows the stored
        // records.
        setlist();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(History_Spikes.this, 1);
        mHSpikesList.setLayoutManager(gridLayoutManager);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), 0, 20, 99);
        mHSpikesList.addItemDecoration(defaultItemDecoration);//添加装饰线条
        mAdapter = new Chu_Recyle_Adapter01(History_Spikes.this, h_spikes, true, R.drawable.bac_jianbian_bianhua03);
        mHSpikesList.setAdapter(mAdapter);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int pos) {
                // Looks the record up in list01 by position, which relies on setlist keeping the
                // same order as list01.
                His_Spikes his_spikes = list01.get(pos);
                click_op(his_spikes);
            }

            @Override
            public void checkclick(boolean ischeck, int pos) {
                if (ischeck) {
                    h_spikeids.add(list01.get(pos).getId());
                } else {
                    h_spikeids.remove(list01.get(pos).getId());
                }
            }

            @Override
            public void longclick() {
                // Guards against repeated long presses while selection mode is already open; the
                // cancel path and change_UiData reset it.
                if (islong) return;
                islong = true;
                // Moves the action row from one own height below its place (y delta 1.0) up to its
                // resting place (0.0) over 400 ms, starting 500 ms after the press.
                TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                        , TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                translateAnimation.setDuration(400);
                mHSpikesLin1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHSpikesLin1.setVisibility(View.VISIBLE);
                        mHSpikesDelete.setVisibility(View.VISIBLE);
                        mHSpikesLin1.startAnimation(translateAnimation);
                    }
                }, 500);

            }
        });

//set_listenter

        mHSpikesTitleBar.setOnItemClickListener(this);
        mHSpikesDown.setOnItemSelectedListener(this);
    }


    private void click_op(His_Spikes his_spikes) {
        // Status holds a drawable id as text, so an expired record is recognised by comparing it
        // with the expired drawable id turned into a string.
        if (his_spikes.getStatus().equals(String.valueOf(R.drawable.expired))) {
            ToastUtil.warning("已过期！");

        } else {
//秒杀操作
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime localDateTime01 = LocalDateTime.parse(his_spikes.getEndTime(), formatter);
            LocalDateTime localDateTimenow = LocalDateTime.now();
            // Positive when the end lies ahead: for an end 30 seconds from now, millis is 30000;
            // an end already past gives a negative value.
            long millis = Duration.between(localDateTimenow, localDateTime01).toMillis();
            // Only when Data02 is the text "true" is the record's stored operation passed on;
            // otherwise null is passed. Data01 must hold a whole number, or parseLong throws.
            if (his_spikes.getData02().equals("true")) {
                SupertimeApplication.getInstance().float_time(History_Spikes.this, millis, Long.parseLong(his_spikes.getData01()), his_spikes.getOpreation());
            } else {
                SupertimeApplication.getInstance().float_time(History_Spikes.this, millis, Long.parseLong(his_spikes.getData01()), null);
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.h_spikes_delete:
                // An empty selection stops here with a warning, so the confirm dialog only opens
                // when at least one id is checked.
                if (h_spikeids.size() == 0) {
                    ToastUtil.warning("请选择要删除的记录");
                    return;
                }
                delete_op();
        break;
    case R.id.h_spikes_all:
        // Replaces the selection with the ids of every record currently listed, which under a
        // spinner filter is only the filtered ones.
        h_spikeids = list01.stream().map(His_Spikes::getId).collect(java.util.stream.Collectors.toSet());
        mAdapter.setData(h_spikes, true, true);
        break;
    case R.id.h_spikes_cancel:
        // Leaves selection mode entirely: the selection is cleared, the action row and delete
        // button are hidden, and islong is reset so a later long press can reopen them.
        h_spikeids.clear();
        mHSpikesLin1.setVisibility(View.GONE);
        mHSpikesDelete.setVisibility(View.GONE);
        mAdapter.setData(h_spikes, false, false);
        islong =false;
        break;
    case R.id.h_spikes_cancel02:
        // Clears the checked ids but, unlike the cancel path above, keeps the action row visible
        // and passes true as the first flag to the adapter, as select-all does.
        h_spikeids.clear();
        mAdapter.setData(h_spikes, true, false);
        break;
    default:
        break;
}
    }

    private void setlist() {
        // Keeps list01's order one to one; Status must be numeric text, since it is parsed as an
        // int drawable id for the row.
        h_spikes = list01.stream().map(item -> new Chu_Recyle01(0, Integer.parseInt(item.getStatus()), item.getTitle(), item.getEndTime())).collect(java.util.stream.Collectors.toList());
    }

    private void delete_op() {
        YYSDK.getInstance().showSure(History_Spikes.this, "删除记录", "是否删除记录？", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Chu_Loading.getInstance(History_Spikes.this).show();
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Deletes by the ids gathered in selection mode, and clears them before
                        // the UI refresh so no stale id can be deleted twice.
                        SupertimeApplication.getInstance().deleteById(h_spikeids, His_Spikes.class, 2);
                        h_spikeids.clear();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reloads from the store after deleting, so the list reflects what
                                // was actually removed.
                                change_UiData();
                                ToastUtil.success("删除成功了！");
                                Chu_Loading.getInstance(History_Spikes.this).dismiss();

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

    private void change_UiData() {

        // Hides the selection controls and reloads every record. Any filter or sort applied before
        // is dropped from the list, and islong is reset so long press works again.
        mHSpikesLin1.setVisibility(View.GONE);
        mHSpikesDelete.setVisibility(View.GONE);

        list01 = SupertimeApplication.getInstance().queryAll(His_Spikes.class);
        setlist();
        mAdapter.setData(h_spikes, false, false);
        islong = false;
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
        // Offers two sort orders. The first title sorts on EndTime with flag 0, and any other
        // choice sorts with flag 1.
        Pop_tools.showPopupMenu(History_Spikes.this, mHSpikesTitleBar, new String[]{"时间正序", "时间倒序"}, Gravity.RIGHT, new Pop_tools.Onpoptener() {

            @Override
            public void result(boolean delete, MenuItem meum) {
                String time = meum.getTitle().toString();
                Chu_Loading.getInstance(History_Spikes.this).show();
                if (time.equals("时间正序")) {
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {

                            list01 = SupertimeApplication.getInstance().queryAll(His_Spikes.class, His_SpikesDao.Properties.EndTime, 0);
                            setlist();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.setData(h_spikes, "");
                                    Chu_Loading.getInstance(History_Spikes.this).dismiss();
                                    // A reset that changes the filter must not reload the
                                    // unsorted list over the sorted one.
                                    spinnerReady = mHSpikesDown.getSelectedItemPosition() == 0;
                                    mHSpikesDown.setSelection(0);
                                }
                            });

                        }
                    });


                } else {
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {

                            list01 = SupertimeApplication.getInstance().queryAll(His_Spikes.class, His_SpikesDao.Properties.EndTime, 1);
                            setlist();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.setData(h_spikes, "");
                                    Chu_Loading.getInstance(History_Spikes.this).dismiss();
                                    spinnerReady = mHSpikesDown.getSelectedItemPosition() == 0;
                                    mHSpikesDown.setSelection(0);
                                }
                            });
                        }
                    });
                }

            }
        });

    }

    /**
     * Starts false so the spinner's setup callback is skipped; the sort handlers above set it to
     * decide whether the next callback is skipped as well.
     */
    private boolean spinnerReady;


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The first selection callback (fired on setup) is ignored
        if (!spinnerReady) {
            spinnerReady = true;
            return;
        }
        String name = parent.getSelectedItem().toString();
        Chu_Loading.getInstance(History_Spikes.this).show();
        // Branches on the spinner entry text: one entry lists records whose status is the expired
        // drawable id, another lists those with the waitgo id, and any other entry lists
        // everything.
        if (name.equals("已过期")) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {

                    list01 = SupertimeApplication.getInstance().Query_text(String.valueOf(R.drawable.expired), His_Spikes.class, 1);
                    setlist();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.setData(h_spikes, "");
                            Chu_Loading.getInstance(History_Spikes.this).dismiss();
                        }
                    });

                }
            });

        } else if (name.equals("待抢购")) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    list01 = SupertimeApplication.getInstance().Query_text(String.valueOf(R.drawable.waitgo), His_Spikes.class, 1);
                    setlist();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.setData(h_spikes, "");
                            Chu_Loading.getInstance(History_Spikes.this).dismiss();
                        }
                    });
                }
            });

        } else {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Unfiltered query, which also drops any sort order chosen earlier from the
                    // menu.
                    list01 = SupertimeApplication.getInstance().queryAll(His_Spikes.class);
                    setlist();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.setData(h_spikes, "");
                            Chu_Loading.getInstance(History_Spikes.this).dismiss();
                        }
                    });

                }
            });

        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private long backPressedTime;
    /**
     * Window in milliseconds within which a second back press always leaves the screen.
     */
    private static final int EXIT_TIMEOUT = 2000; // 两秒
    /**
     * True while selection mode is shown after a long press.
     */
    private boolean islong;

    @Override
    public void onBackPressed() {
        // backPressedTime starts at 0, so the first press always takes this branch. In selection
        // mode, a press at 0 ms only leaves the mode; a second press at 1500 ms is within 2000, so
        // it falls to the else branch and closes the screen.
        if ((System.currentTimeMillis() - backPressedTime) > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            if (mHSpikesDelete.getVisibility() == View.VISIBLE) {
                h_spikeids.clear();
                change_UiData();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


}
