/*
 * Screen for setting up and launching a floating time display, with two panels toggled by two
 * checkboxes that act as exclusive tabs: a timing panel (mTimeLin01) and a set-time panel
 * (mTimeLin02) with hour, minute and second pickers. Each spinner choice for text color or
 * background is pushed into HandleData's static setters in one of three ways: at once as a
 * default, through the color picker callback in choosecolor, or through the image picker in
 * choose_op after the storage check in verifyStoragePermissions. The start button calls open,
 * which checks the overlay permission and then passes the mode and a number of seconds to
 * HandleData.float_time. init must run after setContentView, because it looks up every view by id.
 */
package com.brabevel.supertime.Page.Function;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.chu.mylibrary.CustomView.MySpinnerView;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.supertime.CustomView.Floatmanager;
import com.brabevel.supertime.Handle.HandleData;
import com.brabevel.supertime.Handle.RoundedImageDrawable;
import com.brabevel.supertime.R;
import com.brabevel.supertime.Tools.FloatTool;
import com.brabevel.supertime.Utils.BaseActivity;
import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * 时间显示
 */
public class FloatTime extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TitleBarView.onItemClickListener {

    private TitleBarView mTimeTitlebar;
    private CheckBox mTimeCounter;

    private RelativeLayout mFloatViewre01;
    private TextView mMainTime;
    private ImageView mFloatViewclose;
    private TextView mMainMillSecond;

    private CheckBox mTimeSet;
    private MySpinnerView mTime01Fontstyle;
    private MySpinnerView mTime01Fontcolor;
    private MySpinnerView mTime01Bacstyle;
    private LinearLayout mTimeLin01;

    private NumberPicker mNumberPickerHours;
    private NumberPicker mNumberPickerMinutues;
    private NumberPicker mNumberPickerSeconds;
    private MySpinnerView mTime02Floattime;
    private MySpinnerView mTime02Fontstyle;
    private MySpinnerView mTime02Fontcolor;
    private MySpinnerView mTime02Bacstyle;
    private LinearLayout mTimeLin02;
    private Button mTimeStart;


    /**
     * Backgrounds for panel 1 and panel 2. Each is mirrored into HandleData every time it changes,
     * so the floating view reads its copy from there.
     */
    private Drawable drawable01;
    private Drawable drawable02;
    /**
     * Text colors for panel 1 and panel 2, white until a spinner picks another color.
     */
    private int textcolor01 = Color.WHITE;
    private int textcolor02 = Color.WHITE;
    /**
     * Mode string sent to HandleData.setMethod. Only the mTime02Floattime spinner changes it, to
     * one of two literal values.
     */
    private String method = "计时";
    /**
     * Total seconds taken from the pickers. Only open(2) recomputes it, so open(1) passes the last
     * mode-2 value, or 0 if none was set.
     */
    private int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funct_float_time);
        init();
    }

    public void init() {
        mTimeTitlebar = findViewById(R.id.time_titlebar);

        mTimeCounter = findViewById(R.id.time_counter);
        mTimeSet = findViewById(R.id.time_set);
        mTime01Fontstyle = findViewById(R.id.time01_fontstyle);
        mTime01Fontcolor = findViewById(R.id.time01_fontcolor);
        mTime01Bacstyle = findViewById(R.id.time01_bacstyle);
        mTimeLin01 = findViewById(R.id.time_lin01);
        mNumberPickerHours = findViewById(R.id.numberPickerHours);
        mNumberPickerMinutues = findViewById(R.id.numberPickerMinutues);
        mNumberPickerSeconds = findViewById(R.id.numberPickerSeconds);
        mTimeLin02 = findViewById(R.id.time_lin02);
        mTimeStart = findViewById(R.id.time_start);
        mTime02Floattime = findViewById(R.id.time02_floattime);
        mTime02Fontstyle = findViewById(R.id.time02_fontstyle);
        mTime02Fontcolor = findViewById(R.id.time02_fontcolor);
        mTime02Bacstyle = findViewById(R.id.time02_bacstyle);


        mTimeCounter.setOnCheckedChangeListener(this);
        mTimeSet.setOnCheckedChangeListener(this);
        // Checking after the listener is registered lets onCheckedChanged run (if the box starts
        // unchecked), showing panel 1 and hiding panel 2 as the initial state.
        mTimeCounter.setChecked(true);
        Listner_counter();
        Listner_float();
        init_time();
        mTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is chosen by which panel is visible, not by the checkboxes: panel 1
                // visible gives 1, otherwise 2.
                if (mTimeLin01.getVisibility() == View.VISIBLE) {
                    open(1);
                } else {
                    open(2);
                }
            }
        });
        // Both panels start with the same gradient drawable, pushed to HandleData so the floating
        // view has a background before any spinner is touched.
        drawable01 = ContextCompat.getDrawable(this, R.drawable.bac_jianbian_bianhua04);
        drawable02 = ContextCompat.getDrawable(this, R.drawable.bac_jianbian_bianhua04);
        HandleData.setDrawable01(drawable01);
        HandleData.setDrawable02(drawable02);
        mTimeTitlebar.setOnItemClickListener(this);
    }

    private void open(int i) {
        // Without the overlay permission nothing is launched. Confirming asks for the permission
        // through FloatTool and canceling calls Floatmanager.remove(), so the user must press
        // start again once the permission is granted.
        if (!Floatmanager.hasOp()) {
            YYSDK.getInstance().showSure(this, "是否打开悬浮球权限?", "为了能够正常使用悬浮球功能，\n我们需要使用悬浮球权限！", "取消", "确定", true, true
                    , new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            FloatTool.RequestOverlayPermission(FloatTime.this);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            Floatmanager.remove();
                        }
                    });

        } else {
            if (i == 2) {
                // Clearing focus commits any number typed into a picker's edit field before
                // getValue reads it. Without this, a typed but unconfirmed value would be missed.
                mNumberPickerHours.clearFocus();
                mNumberPickerMinutues.clearFocus();
                mNumberPickerSeconds.clearFocus();
                // Example: 1 hour, 2 minutes, 3 seconds gives 3600 + 120 + 3 = 3723. The picker
                // ranges cap it at 99*3600 + 59*60 + 59 = 359999.
                time = (mNumberPickerHours.getValue() * 60 * 60) + (mNumberPickerMinutues.getValue() * 60) + mNumberPickerSeconds.getValue();
                // A zero duration is refused with a warning toast and float_time is not called.
                if (time == 0) {
                    ToastUtil.warning("请选择时间！");
                    return;
                }
            }
            HandleData.float_time(i,time);
        }
    }

    /**
     * 设置倒计时时间
     */
    private void init_time() {
        // Hours range 0–99; minutes and seconds range 0–59. The formatters pad to two digits, so 5
        // shows as "05" followed by the unit character.
        mNumberPickerHours.setMinValue(0);
        mNumberPickerHours.setMaxValue(99);
        mNumberPickerMinutues.setMinValue(0);
        mNumberPickerMinutues.setMaxValue(59);
        mNumberPickerSeconds.setMinValue(0);
        mNumberPickerSeconds.setMaxValue(59);
        mNumberPickerSeconds.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
               return String.format("%02d秒", i);
            }
        });
        mNumberPickerMinutues.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.format("%02d分", i);
            }
        });
        mNumberPickerHours.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.format("%02d时", i);
            }
        });
    }

    /**
     * 悬浮时间监听
     */
    private void Listner_float() {
        mTime02Floattime.setOnItemClickListener(new MySpinnerView.onItemClickListener() {

            @Override
            public void onItemSelected(int position) {
                // Position 0 or 1 sets and forwards the mode; any other position leaves the method
                // unchanged.
                switch (position) {
                    case 1:
                        method = "倒计时";
                        HandleData.setMethod(method);
                        break;
                    case 0:
                        method = "计时";
                        HandleData.setMethod(method);
                        break;
                }

            }

            @Override
            public void onItemClick(View position) {

            }
        });


        mTime02Fontcolor.setOnItemClickListener(new MySpinnerView.onItemClickListener() {

            @Override
            public void onItemSelected(int position) {
                // Position 1 opens the color picker with code 22 (panel 2 text). Position 0 resets
                // the panel 2 text to white at once.
                switch (position) {
                    case 1:
                        choosecolor(22);
                        break;
                    case 0:
                        textcolor02 = Color.WHITE;
                        HandleData.setTextcolor02(textcolor02);
                        break;
                }

            }

            @Override
            public void onItemClick(View position) {

            }
        });
        mTime02Bacstyle.setOnItemClickListener(new MySpinnerView.onItemClickListener() {

            @Override
            public void onItemSelected(int position) {
                // Position 0 restores the default gradient, 1 picks a solid color (code 2), and 2
                // picks an image for panel 2 after the storage check.
                switch (position) {
                    case 1:
                        choosecolor(2);
                        break;
                    case 2:
                        verifyStoragePermissions(FloatTime.this, 2);
                        break;
                    case 0:
                        drawable02 = ContextCompat.getDrawable(FloatTime.this, R.drawable.bac_jianbian_bianhua04);
                        HandleData.setDrawable02(drawable02);
                        break;
                }

            }

            @Override
            public void onItemClick(View position) {

            }
        });
    }

    /**
     * 计时设置监听
     */
    private void Listner_counter() {
        mTime01Fontcolor.setOnItemClickListener(new MySpinnerView.onItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                // Same scheme as panel 2, using code 11 for the panel 1 text color.
                switch (position) {
                    case 1:
                        choosecolor(11);
                        break;
                    case 0:
                        textcolor01 = Color.WHITE;
                        HandleData.setTextcolor01(textcolor01);
                        break;
                }

            }

            @Override
            public void onItemClick(View position) {

            }
        });
        mTime01Bacstyle.setOnItemClickListener(new MySpinnerView.onItemClickListener() {

            @Override
            public void onItemSelected(int position) {
                // Position 0 restores the default gradient, 1 picks a solid color (code 1), and 2
                // picks an image targeting panel 1.
                switch (position) {
                    case 1:
                        choosecolor(1);
                        break;
                    case 2:
                        verifyStoragePermissions(FloatTime.this, 1);
                        break;
                    case 0:
                        drawable01 = ContextCompat.getDrawable(FloatTime.this, R.drawable.bac_jianbian_bianhua04);
                        HandleData.setDrawable01(drawable01);
                        break;
                }

            }

            @Override
            public void onItemClick(View position) {

            }
        });
    }

    /**
     * 检查存储权限后选取背景图片
     */
    private void verifyStoragePermissions(Activity activity, int i) {
        // When WRITE_EXTERNAL_STORAGE is not granted, a dialog is shown. Confirming goes straight
        // to choose_op(i) with the same target, and canceling only shows a warning toast.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
            YYSDK.getInstance().showSure(this, "是否允许我们获取存储权限？", "为了正常使用悬浮窗背景设置,我们需要获得存储权限。", "取消", "确定", true, true
                    , new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            choose_op(i);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            ToastUtil.warning("没有权限打不开！");
                        }
                    });
        } else {
            choose_op(i);
        }
    }

    private void choose_op(int i) {
        // The picker callback changes nothing unless it reports success and exactly one picture.
        // The target i (1 or 2) decides which background is replaced; other values are ignored.
        YYImgSDK.getInstance(this).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean b, String msg, List<ImageBean> pictures) {
                if (b) {
                    Log.d("测试", "测试在此1");
                    if (pictures.size() == 1) {
                        switch (i) {
                            case 1:
                                drawable01 = rectDrwable02(pictures.get(0).getImagePath());
                                HandleData.setDrawable01(drawable01);
                                break;
                            case 2:
                                drawable02 = rectDrwable02(pictures.get(0).getImagePath());
                                HandleData.setDrawable02(drawable02);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 选取颜色
     */
    private void choosecolor(int i) {
        // The code i routes the result: 11 sets the panel 1 text color, 22 the panel 2 text color,
        // 1 the panel 1 background and 2 the panel 2 background. The color is taken from the
        // string form through Color.parseColor, which throws on a string it cannot read.
        YYColorPickerSDK.getInstance().choseColor(this, Color.RED, true, new YYColorPickerSDK.OnColorListener() {
            @Override
            public void result(int argb, String color) {
                switch (i) {
                    case 11:
                        textcolor01 = Color.parseColor(color);
                        HandleData.setTextcolor01(textcolor01);
                        break;
                    case 22:
                        textcolor02 = Color.parseColor(color);
                        HandleData.setTextcolor02(textcolor02);
                        break;
                    case 1:
                        drawable01 = rectDrwable(Color.parseColor(color));
                        HandleData.setDrawable01(drawable01);
                        break;
                    case 2:
                        drawable02 = rectDrwable(Color.parseColor(color));
                        HandleData.setDrawable02(drawable02);
                        break;
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check event acts. It unchecks the other box, whose resulting false event is
        // ignored here, so there is no loop. Unchecking a box by hand leaves visibility unchanged,
        // and the visible panel still decides the start mode.
        switch (buttonView.getId()) {
            case R.id.time_counter:
                if (isChecked) {
                    mTimeSet.setChecked(false);
                    mTimeLin01.setVisibility(View.VISIBLE);
                    mTimeLin02.setVisibility(View.GONE);
                }
                break;
            case R.id.time_set:
                if (isChecked) {
                    mTimeCounter.setChecked(false);
                    mTimeLin02.setVisibility(View.VISIBLE);
                    mTimeLin01.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 纯色圆角背景
     */
    public Drawable rectDrwable(int color) {
        // RoundRectShape takes eight radii, an x/y pair for each of the four corners. All are 10dp
        // here, with no inner cutout.
        float[] outerR = new float[]{dp(10), dp(10), dp(10), dp(10), dp(10), dp(10), dp(10), dp(10)};
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(outerR, null, null));
        background.getPaint().setColor(color);
        background.getPaint().setStyle(Paint.Style.FILL);
        return background;
    }

    /**
     * 图片圆角背景
     */
    public Drawable rectDrwable02(String imgurl) {
        // BitmapFactory.decodeFile returns null when the path cannot be decoded, and that null is
        // handed on to RoundedImageDrawable as is.
        Bitmap bitmap = BitmapFactory.decodeFile(imgurl);
        RoundedImageDrawable roundedImg = new RoundedImageDrawable(bitmap);
        roundedImg.setRound(dp(10));
        return roundedImg;
    }

    /**
     * dp 转 px
     */
    public int dp(int dp) {
        // The result is truncated toward zero. Example: a density of 2.75 turns 10dp into 27.5,
        // which is returned as 27px.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        // The back button closes this screen. Values already pushed into HandleData are not reset.
        finish();
    }

    @Override
    public void onMenuClick(View v) {

    }
}
