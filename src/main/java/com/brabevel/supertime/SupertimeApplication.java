/*
 * Application subclass that owns process-wide state: static access to itself and its context, the
 * screen size, a SharedPreferences file, one greenDAO session opened in onCreate, the list of open
 * pages, and a floating countdown window for flash-sale reminders. onCreate must have run before
 * any static getter or data method is used, since the fields start null. Every query, insert and
 * delete goes through the same session. float_time, startSpikesTimer and remind share the timer,
 * the reminded flag and the two TextViews found in the float layout.
 */
package com.brabevel.supertime;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.brabevel.supertime.CustomView.Floatmanager;
import com.brabevel.supertime.Enity.His_Spikes;
import com.brabevel.supertime.Tools.FloatTool;
import com.brabevel.supertime.Tools.HandleFunction01;
import com.brabevel.supertime.greenDao.DaoMaster;
import com.brabevel.supertime.greenDao.DaoSession;
import com.brabevel.supertime.greenDao.His_FocusDao;
import com.brabevel.supertime.greenDao.His_SpikesDao;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 应用入口：全局的 context、屏幕尺寸、简单存储（SharedPreferences）、
 * 数据库（greenDAO，启动时打开一次）、秒杀悬浮窗、复制/分享，以及退出时关闭所有页面
 */
public class SupertimeApplication extends Application {

    /**
     * Set in onCreate; both stay null until the process has created the application.
     */
    private static SupertimeApplication instance;
    private static Context context;

    /**
     * 屏幕宽高（px），在 onCreate 中取
     */
    public static int mWidth;
    public static int mHeight;

    /**
     * Renaming either name starts from an empty preferences file or database, since old data stays
     * under the old name.
     */
    private static final String SP_NAME = "supertime_data";
    private static final String DB_NAME = "supertime.db";

    private SharedPreferences mSharedPreferences;
    private DaoSession mDaoSession;

    /**
     * 打开着的页面（BaseActivity 在 onCreate/onDestroy 中登记/移除）
     */
    private final List<Activity> activityList = new ArrayList<>();

    public static SupertimeApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        //屏幕尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        //简单存储
        mSharedPreferences = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        //数据库
        initDb();
        //悬浮窗
        Floatmanager.init(this);
    }

    private void initDb() {
        // greenDAO's DevOpenHelper drops and recreates every table when the schema version
        // changes, so stored records do not survive such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        // getWritableDb opens or creates the database file on the calling thread, here the main
        // thread during startup.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = daoMaster.newSession();
    }

    //========================页面管理===================

    public void addActivity(Activity activity) {
        synchronized (activityList) {
            // The contains check keeps each page listed once even if it is registered twice.
            if (!activityList.contains(activity)) {
                activityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activityList) {
            activityList.remove(activity);
        }
    }

    /**
     * 退出：关闭所有打开的页面
     */
    public void exit() {
        List<Activity> list;
        synchronized (activityList) {
            // Copying and clearing under the lock lets finish run outside it; the removeActivity
            // calls that later follow from onDestroy then find nothing to remove.
            list = new ArrayList<>(activityList);
            activityList.clear();
        }
        for (Activity activity : list) {
            // Pages already finishing are skipped so finish is not called on them a second time.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    //========================简单存储===================

    public boolean getBooleanData(String key) {
        // Keys never written read as false.
        return mSharedPreferences.getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean b) {
        // apply writes to disk in the background, while the new value can be read at once within
        // this process.
        mSharedPreferences.edit().putBoolean(key, b).apply();
    }

    /**
     * 没有存过时返回 ""（调用处 Integer.parseInt 会抛 NumberFormatException 并被捕获）
     */
    public String getStringData(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public void setStringData(String key, String s) {
        mSharedPreferences.edit().putString(key, s).apply();
    }

    //========================数据库===================

    /**
     * 插入或替换（同一个对象改动后再次保存只会有一行）
     */
    public void insertData(Object entity) {
        if (entity == null) return;
        // Replacement works by primary key, so saving an object with an existing id overwrites
        // that row.
        mDaoSession.insertOrReplace(entity);
    }

    /**
     * 删除；还没有存过（没有 id）的对象不用删
     */
    public void deleteData(Object entity) {
        if (entity == null) return;
        // greenDAO's delete throws DaoException for an entity without a key; here it is only
        // logged.
        try {
            mDaoSession.delete(entity);
        } catch (DaoException e) {
            e.printStackTrace();
        }
    }

    public <T> List<T> queryAll(Class<T> c) {
        // No order is applied, so rows come back in whatever order the database returns them.
        return mDaoSession.loadAll(c);
    }

    /**
     * @param property 排序的字段
     * @param order    0 升序，1 降序
     */
    public <T> List<T> queryAll(Class<T> c, Property property, int order) {
        QueryBuilder<T> builder = mDaoSession.queryBuilder(c);
        // Any order other than 1, including invalid values, sorts ascending.
        if (order == 1) {
            builder.orderDesc(property);
        } else {
            builder.orderAsc(property);
        }
        return builder.list();
    }

    /**
     * 按状态查询
     *
     * @param type 0 专注记录，1 秒杀记录
     */
    public <T> List<T> Query_text(String status, Class<T> c, int type) {
        Property property;
        // Any type other than 1 selects the focus table's Status column, and c must be the entity
        // that the chosen column belongs to.
        if (type == 1) {
            property = His_SpikesDao.Properties.Status;
        } else {
            property = His_FocusDao.Properties.Status;
        }
        // Example: Query_text(s, His_Spikes.class, 1) returns every spike record whose status
        // equals s exactly.
        return mDaoSession.queryBuilder(c).where(property.eq(status)).list();
    }

    /**
     * 按 id 批量删除（一个事务）
     *
     * @param type 0 专注记录，1 秒表记录，2 秒杀记录
     */
    @SuppressWarnings("unchecked")
    public <T> void deleteById(Set<Long> ids, Class<T> c, int type) {
        if (ids == null || ids.isEmpty()) return;
        AbstractDao<T, Long> dao;
        // The generated DAOs carry their own entity types, so each is cast through a wildcard to
        // the caller's T; types other than 0, 1 and 2 look the DAO up by class instead.
        switch (type) {
            case 0:
                dao = (AbstractDao<T, Long>) (AbstractDao<?, ?>) mDaoSession.getHis_FocusDao();
                break;
            case 1:
                dao = (AbstractDao<T, Long>) (AbstractDao<?, ?>) mDaoSession.getHis_StopWatchDao();
                break;
            case 2:
                dao = (AbstractDao<T, Long>) (AbstractDao<?, ?>) mDaoSession.getHis_SpikesDao();
                break;
            default:
                dao = (AbstractDao<T, Long>) mDaoSession.getDao(c);
                break;
        }
        // All keys are deleted in one transaction, so either every delete commits or none does.
        dao.deleteByKeyInTx(new ArrayList<>(ids));
    }

    /**
     * 按条件查询（如 Properties.Id.eq(id)）
     */
    public <T> List<T> queryById(Class<T> c, long id, WhereCondition condition) {
        // Without a condition, id is looked up as the primary key and the list holds zero or one
        // item; with a condition, id is not used and the condition alone decides.
        if (condition == null) {
            List<T> list = new ArrayList<>();
            T t = mDaoSession.load(c, id);
            if (t != null) list.add(t);
            return list;
        }
        return mDaoSession.queryBuilder(c).where(condition).list();
    }

    /**
     * 批量更新秒杀记录（一个事务）
     */
    public void update_list01(List<His_Spikes> list) {
        if (list == null || list.isEmpty()) return;
        // updateInTx matches rows by id and writes them all in one transaction.
        mDaoSession.getHis_SpikesDao().updateInTx(list);
    }

    //========================秒杀悬浮窗===================

    private CountDownTimer spikesTimer;
    private boolean spikesReminded;//是否已经提醒过
    /**
     * Filled from the float layout when it is shown; the timer writes into them, so they must be
     * found before the timer starts.
     */
    private TextView mSpikesTime;
    private TextView mSpikesMillSecond;

    /**
     * 秒杀倒计时悬浮窗
     *
     * @param activity 当前页面
     * @param millis   距离目标时间的毫秒
     * @param ahead    提前提醒的秒数
     * @param url      提醒时打开的链接，null 不打开
     */
    public void float_time(final Activity activity, final long millis, final long ahead, final String url) {
        // Three outcomes: with no overlay permission the user is asked first, an open floating
        // window blocks a second one, and otherwise the layout is shown and the timer starts.
        // Nothing starts in the first two cases, so the caller must call again once permission is
        // granted or the old window is closed.
        if (!Floatmanager.hasOp()) {
            //没有悬浮窗权限
            YYSDK.getInstance().showSure(activity, "是否打开悬浮球权限?", "为了能够正常使用悬浮球功能，\n我们需要使用悬浮球权限！", "取消", "确定", true, true
                    , new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            FloatTool.RequestOverlayPermission(activity);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            Floatmanager.remove();
                        }
                    });
        } else if (!Floatmanager.isEmpty()) {
            ToastUtil.warning("请先关闭原来的悬浮窗！");
        } else {
            // Views are looked up from the view handed to this callback, and the timer starts only
            // after they are stored.
            Floatmanager.show(R.layout.float_view_spikes, new Floatmanager.clicklistner() {
                @Override
                public void click(View view) {
                    //初始化控件
                    ImageView mClose = view.findViewById(R.id.float_view_spikes_viewclose);
                    mSpikesTime = view.findViewById(R.id.float_view_spikes_time);
                    mSpikesMillSecond = view.findViewById(R.id.float_view_spikes_millSecond);
                    mClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing the window also cancels the timer, so no tick writes to
                            // removed views and no reminder fires afterwards.
                            Floatmanager.remove();
                            stopSpikesTimer();
                        }
                    });
                    //根据key判断是否显示毫秒（存的是反的：true 隐藏）
                    if (getBooleanData("Milliseconds_switch")) {
                        mSpikesMillSecond.setVisibility(View.GONE);
                    } else {
                        mSpikesMillSecond.setVisibility(View.VISIBLE);
                    }
                    startSpikesTimer(activity, millis, ahead, url);
                }
            });
        }
    }

    private void startSpikesTimer(final Activity activity, final long millis, final long ahead, final String url) {
        // Cancels any earlier timer so only one countdown updates the shared TextViews.
        stopSpikesTimer();
        // Cleared for each new run so every countdown reminds once.
        spikesReminded = false;
        // Example: millis 10000 and ahead 3 give aheadMillis 3000. The first tick at or below 3000
        // ms reminds, and the flag stops later ticks from reminding again. With ahead at or above
        // the whole wait, the very first tick reminds.
        final long aheadMillis = ahead * 1000;
        // Ticks every 50 ms so the millisecond view keeps changing.
        spikesTimer = new CountDownTimer(millis, 50) {
            @Override
            public void onTick(long l) {
                StringBuilder[] a = HandleFunction01.getTimeFormat(l);
                mSpikesTime.setText(a[0]);
                mSpikesMillSecond.setText(a[1]);
                //第一次到达提前的时间：提醒
                if (!spikesReminded && l <= aheadMillis) {
                    remind(activity, url);
                }
            }

            @Override
            public void onFinish() {
                //提前 0 秒时在结束时提醒；目标已过去的不再提醒
                if (!spikesReminded && millis > 0) {
                    remind(activity, url);
                }
                mSpikesTime.setText("done!");
                mSpikesMillSecond.setText("00");
            }
        };
        spikesTimer.start();
    }

    private void stopSpikesTimer() {
        if (spikesTimer != null) {
            spikesTimer.cancel();
            spikesTimer = null;
        }
    }

    private void remind(Activity activity, String url) {
        // Set before anything that can fail, so a throwing vibrator or browser call cannot cause a
        // second reminder on the next tick.
        spikesReminded = true;
        try {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (url != null) {
            //页面已经关闭时用 application 打开
            Context c = (activity != null && !activity.isFinishing() && !activity.isDestroyed()) ? activity : this;
            HandleFunction01.openUrlInBrowser(c, url);
        }
    }

    //========================复制、图片、分享===================

    public void CopyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The label "text" describes the clip to the system; the copied content is the text
            // argument.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 保存图片到应用的 files 目录，名字相同会覆盖
     *
     * @return 图片的绝对路径（<name>.png），失败返回 null
     */
    public String saveBitmpToAPPFile(Bitmap bitmap, String name) {
        // Example: name lap1 gives <filesDir>/lap1.png, the path returned on success.
        File file = new File(getFilesDir(), name + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on both success and failure; a close error is only logged and
            // the path is still returned.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 分享图片（通过 FileProvider）
     */
    public void Share_img(Activity activity, String path) {
        try {
            File file = new File(path);
            // The authority must equal the FileProvider authority declared for the app. A file
            // outside the provider's configured paths makes getUriForFile throw, which lands in
            // the catch and shows the failure toast.
            Uri uri = FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Grants the receiving app read access to this content URI only.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // createChooser makes the system show the app picker every time instead of using a
            // saved default.
            activity.startActivity(Intent.createChooser(intent, "分享图片"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.warning("分享失败");
        }
    }

    /**
     * 分享文字
     */
    public void Share_txt(Activity activity, String text) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            activity.startActivity(Intent.createChooser(intent, "分享文字"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.warning("分享失败");
        }
    }
}
