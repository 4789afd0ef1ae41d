/*
 * Shows one stored stopwatch record, chosen by the id in the Intent, and lets the user edit its
 * note, replace its picture, share it and save it. init_data loads the record and fills in the
 * image, title and note. The edit button shows or hides the note field, the image button checks
 * storage permission before opening a picker, and the title-bar menu saves. Saving runs on a
 * background thread: it writes the note, overwrites the record's image file with the bitmap now
 * shown, stores the record and closes the page. The back key compares the note with its stored
 * value and asks whether to save when something changed.
 */
package com.brabevel.supertime.Page.Watch;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.supertime.CustomView.Pop_tools;
import com.brabevel.supertime.Enity.His_StopWatch;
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

import java.util.List;

public class Watch_Stopwatch extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {

    private TitleBarView mWStopwatchTitleBar;
    private ImageView mWStopwatchImg;
    private EditText mWStopwatchRecord;
    private Button mWStopwatchEdit;
    private Button mWStopwatchEditimg;
    private Button mWStopwatchShare;
    /**
     * Stays null when no id came in; saving then just closes the page, and image sharing is given
     * null.
     */
    private His_StopWatch hisStopWatch;//实体类

    /**
     * Two back presses within this many milliseconds close the page without asking about saving.
     */
    private static final int EXIT_TIMEOUT = 2000;
    private long backPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时不调整界面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.watch_stopwatch);
        init();
    }

    public void init() {
        mWStopwatchTitleBar = findViewById(R.id.w_stopwatch_title_bar);
        mWStopwatchImg = findViewById(R.id.w_stopwatch_img);

        mWStopwatchRecord = findViewById(R.id.w_stopwatch_record);
        mWStopwatchEdit = findViewById(R.id.w_stopwatch_edit);
        mWStopwatchEditimg = findViewById(R.id.w_stopwatch_editimg);
        mWStopwatchShare = findViewById(R.id.w_stopwatch_share);
        mWStopwatchEdit.setOnClickListener(this);
        mWStopwatchEditimg.setOnClickListener(this);
        mWStopwatchShare.setOnClickListener(this);

        init_data();
        mWStopwatchTitleBar.setOnItemClickListener(this);
    }

    private void init_data() {
        // A missing extra gives 0, which is taken as no record to show.
        Long id = getIntent().getLongExtra("h_stopwatchid", 0L);
        if (id != 0) {
            // Takes the first row of the query filtered on this id.
            hisStopWatch = SupertimeApplication.getInstance()
                    .queryById(His_StopWatch.class, id, His_StopWatchDao.Properties.Id.eq(id)).get(0);
            mWStopwatchImg.setImageBitmap(HandleFunction01.convertBitmapTo(hisStopWatch.getImg1()));
            mWStopwatchTitleBar.setTitle(hisStopWatch.getTitle());

            mWStopwatchRecord.setText(hisStopWatch.getData01());
            Log.d("测试", "测试在ss此" + hisStopWatch.getId());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.w_stopwatch_edit://编辑
                // noteShown tracks whether the note field is shown, and each tap toggles it.
                if (noteShown) {
                    mWStopwatchRecord.setVisibility(View.GONE);
                    noteShown = false;
                } else {
                    noteShown = true;
                    mWStopwatchRecord.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.w_stopwatch_editimg://修改图片
                // A new picture goes through the permission check first; the picker opens at once
                // only when write access is already granted.
                verifyStoragePermissions(this);
                break;
            case R.id.w_stopwatch_share://分享
                share_op();
                break;
        }

    }

    /**
     * noteShown means the note field is shown. isChanged marks an unsaved change, which makes the
     * back key ask before closing.
     */
    private boolean noteShown;
    private boolean isChanged;

    /**
     * Request code that onRequestPermissionsResult matches before it opens the picker.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Checks only the write permission. When it is missing, a dialog explains why: confirming
     * asks the system for it and cancelling shows a warning.
     */
    private void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            YYSDK.getInstance().showSure(Watch_Stopwatch.this,
                    "是否允许我们获取读写权限？", "为了能够读取和写入您的设备上的照片,\n我们需要获得您的授权。您的隐私对我们\n非常重要，我们会确保您的数据安全。",
                    "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            ToastUtil.warning("没有权限打不开！");
                        }
                    });
        } else {
            choose_op();
        }
    }

    /**
     * The picker opens once the system has answered: it goes through the system picker, so a
     * refusal does not block it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            choose_op();
        }
    }

    private void choose_op() {
        //选择一张图片
        YYImgSDK.getInstance(this)
                .chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                    @Override
                    public void result(boolean isSuccess, String info, List<ImageBean> imageBeans) {
                        if (isSuccess) {
                            Log.d("测试", "测试在此1");
                            // A successful result that holds no image, or more than one, changes
                            // nothing.
                            if (imageBeans.size() == 1) {
                                //获取图片路径
                                Bitmap data01 = HandleFunction01.convertBitmapTo(imageBeans.get(0).getImagePath());
                                // The picked image is only displayed here. It is written to file
                                // in save_op, and isChanged flags the change.
                                mWStopwatchImg.setImageBitmap(data01);
                                isChanged = true;
                            }
                        }
                    }
                });
    }

    /**
     * share_op compares the chosen menu title with these entries to pick the action.
     */
    private String[] shares = new String[]{"分享图片", "分享文字记录"};

    private void share_op() {
        Pop_tools.showPopupMenu(this, mWStopwatchShare,
                shares, 5, new Pop_tools.Onpoptener() {
                    @Override
                    public void result(boolean isSuccess, MenuItem item) {
                        String res = item.getTitle().toString();
                        // Image sharing passes the stored file path, so a picture that was picked
                        // but not yet saved is not what gets shared; text sharing takes the
                        // field's current text, saved or not.
                        if (res.equals(shares[0])) {
                            //分享图片
                            SupertimeApplication.getInstance().Share_img(Watch_Stopwatch.this, hisStopWatch == null ? null : hisStopWatch.getImg1());
                        } else if (res.equals(shares[1])) {
                            //分享文字
                            SupertimeApplication.getInstance().Share_txt(Watch_Stopwatch.this, mWStopwatchRecord.getText().toString());
                        } else {
                            ToastUtil.info(res);
                        }
                    }
                });
    }


    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onMenuClick(View view) {
        // The title-bar menu button saves.
        save_op();
    }

    /**
     * Shows the loading dialog, then does the writes off the UI thread and closes the page from
     * the UI thread.
     */
    private void save_op() {//保存操作

        Chu_Loading.getInstance(Watch_Stopwatch.this).show();
        //开启线程
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (hisStopWatch != null) {
                    // The note is taken from the field as it stands, whether or not it was edited.
                    hisStopWatch.setData01(mWStopwatchRecord.getText().toString());
                    //得到修改好后的图片
                    Drawable drawable = mWStopwatchImg.getDrawable();
                    //判断是否属于bitmapDrawble
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        Bitmap bitmap01 = bitmapDrawable.getBitmap();

                        //得到对应的存储位置
                        int idx = hisStopWatch.getImg1().lastIndexOf("/");
                        // The file name is cut from the stored path: a path ending in /rec1.png
                        // gives idx at the last slash, substring "rec1.png", and then "rec1", so
                        // the new bitmap goes under the same base name. A path with no slash gives
                        // idx -1 and keeps the whole string.
                        String stringBuilder = hisStopWatch.getImg1().substring(idx + 1).replace(".png", "");
                        //修改对应位置的图片
                        SupertimeApplication.getInstance().saveBitmpToAPPFile(bitmap01, stringBuilder);
                    }
                    // Writes the edited record back through insertData.
                    SupertimeApplication.getInstance().insertData(hisStopWatch);

                    //回到主线程中运行
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Chu_Loading.getInstance(Watch_Stopwatch.this).dismiss();
                            finish();
                        }
                    });
                }

                // Runs whether or not a record was loaded, so the page closes even when there was
                // nothing to save.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Chu_Loading.getInstance(Watch_Stopwatch.this).dismiss();
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Confirming saves, and save_op then closes the page; cancelling closes without saving.
     */
    private void Edit_Tips() {
        YYSDK.getInstance().showSure(this, "保存编辑", "是否保存编辑？",
                "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        save_op();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than 2000 ms after the last, checks for unsaved changes; a
        // press within 2000 ms closes straight away.
        long currentTime = System.currentTimeMillis();
        if (currentTime - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = currentTime;
            //保存编辑
            if (hisStopWatch != null && !mWStopwatchRecord.getText().toString().equals(hisStopWatch.getData01() == null ? "" : hisStopWatch.getData01())) {
                isChanged = true;
            }

            if (isChanged) {
                Edit_Tips();
            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }
}
