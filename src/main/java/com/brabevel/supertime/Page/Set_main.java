/*
 * Settings screen that reads and writes flags in the SupertimeApplication store: a live-wallpaper
 * switch, Milliseconds_switch shown inverted, background and text color spinners for the floating
 * view, and the compulsion_password flag. Each control's listener writes its key right away, and
 * the color and milliseconds ones show a toast because the floating window picks them up only when
 * reopened. onResume brings the wallpaper switch in line with the system wallpaper and restores
 * custom color choices, muting the spinner listeners while it selects them.
 */
package com.brabevel.supertime.Page;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chu.mylibrary.CustomView.MySpinnerView;
import com.chu.mylibrary.CustomView.MySwitchView;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Tools.LiveWallpaperService;
import com.brabevel.supertime.Utils.BaseActivity;
import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.IOException;

public class Set_main extends BaseActivity implements TitleBarView.onItemClickListener {


    private TitleBarView mSetmainTitlebar;
    private MySpinnerView mSetmainB;
    private ImageView mSetmainBclor;
    private MySpinnerView mSetmainT;
    private ImageView mSetmainTclor;


    /**
     * While false, the next onItemSelected call is swallowed and only sets the flag true; it
     * starts false, so the first selection event stores nothing, and onResume clears it again
     * before selecting entry 1.
     */
    private boolean backgroundSpinnerReady;
    private boolean textSpinnerReady;
    private MySwitchView mSetmainFloat;
    private MySwitchView mSetmainWalling;
    private MySwitchView mSetmainCompulsion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_main);
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        mSetmainTitlebar = findViewById(R.id.setmain_titlebar);
        mSetmainFloat = findViewById(R.id.setmain_float);
        mSetmainWalling = findViewById(R.id.setmain_walling);
        mSetmainB = findViewById(R.id.setmain_b);
        mSetmainBclor = findViewById(R.id.setmain_bclor);
        mSetmainT = findViewById(R.id.setmain_t);
        mSetmainTclor = findViewById(R.id.setmain_tclor);

        mSetmainTitlebar.setOnItemClickListener(this);
        mSetmainWalling.setOnItemClickListener(new MySwitchView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean isChecked) {
                // Checking asks for this app's live wallpaper; unchecking resets the wallpaper to
                // the system default, and a failure there is only printed.
                if (isChecked) {
                    open_wallpaper();
                } else {
                    try {
                        WallpaperManager.getInstance(SupertimeApplication.getContext()).clear();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The switch shows the inverse of Milliseconds_switch: checked means the stored value is
        // false and the floating view shows milliseconds.
        if (!SupertimeApplication.getInstance().getBooleanData("Milliseconds_switch")) {
            mSetmainFloat.setChecked(true);
        }
        mSetmainFloat.setOnItemClickListener(new MySwitchView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean isChecked) {
                if (isChecked) {
                    SupertimeApplication.getInstance().setBooleanData("Milliseconds_switch", false);
                } else {
                    SupertimeApplication.getInstance().setBooleanData("Milliseconds_switch", true);
                }
                ToastUtil.info("重新打开悬浮球即可生效！");
            }
        });
        mSetmainB.setOnItemClickListener(new MySpinnerView.onItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                if (!backgroundSpinnerReady) {
                    backgroundSpinnerReady = true;
                    return;
                }
                // Entry 0 restores the default gradient, storing float_B false and the gradient's
                // resource id as a decimal string in float_bcolor; entry 1 opens the color picker,
                // which writes both keys once a color comes back.
                switch (position) {
                    case 0:
                        SupertimeApplication.getInstance().setBooleanData("float_B", false);
                        SupertimeApplication.getInstance().setStringData("float_bcolor", String.valueOf(R.drawable.bac_jianbian_bianhua04));
                        ToastUtil.info("重新打开悬浮球即可生效！");
                        mSetmainBclor.setBackground(ContextCompat.getDrawable(Set_main.this, R.drawable.bac_jianbian_bianhua04));
                        break;
                    case 1:
                        choosecolor(mSetmainBclor, "float_B", "float_bcolor");
                        break;
                }
            }

            @Override
            public void onItemClick(View v) {

            }
        });
        mSetmainT.setOnItemClickListener(new MySpinnerView.onItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                if (!textSpinnerReady) {
                    textSpinnerReady = true;
                    return;
                }
                // Same scheme as the background spinner, using float_T and float_tcolor.
                switch (position) {
                    case 0:
                        SupertimeApplication.getInstance().setBooleanData("float_T", false);
                        SupertimeApplication.getInstance().setStringData("float_tcolor", String.valueOf(R.drawable.bac_jianbian_bianhua04));
                        ToastUtil.info("重新打开悬浮球即可生效！");
                        mSetmainTclor.setBackground(ContextCompat.getDrawable(Set_main.this, R.drawable.bac_jianbian_bianhua04));
                        break;
                    case 1:
                        choosecolor(mSetmainTclor, "float_T", "float_tcolor");
                        break;
                }
            }

            @Override
            public void onItemClick(View v) {

            }
        });
        mSetmainCompulsion = findViewById(R.id.setmain_compulsion);
        // Only a stored true checks the switch here; otherwise it is left as it is.
        if (SupertimeApplication.getInstance().getBooleanData("compulsion_password")) {
            mSetmainCompulsion.setChecked(true);
        }
        mSetmainCompulsion.setOnItemClickListener(new MySwitchView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean isChecked) {
                if (isChecked) {
                    SupertimeApplication.getInstance().setBooleanData("compulsion_password", true);
                } else {
                    SupertimeApplication.getInstance().setBooleanData("compulsion_password", false);
                }
            }
        });
    }

    /**
     * Opens the picker starting at opaque red; on a result it paints the preview, sets switchKey
     * true and stores the color as a signed decimal ARGB string, e.g. opaque white 0xffffffff is
     * stored as "-1", which onResume reads back with Integer.parseInt.
     */
    private void choosecolor(ImageView im, String switchKey, String colorKey) {
        YYColorPickerSDK.getInstance().choseColor(Set_main.this, 0xffff0000, true, new YYColorPickerSDK.OnColorListener() {
            @Override
            public void result(int color, String rgb) {
                im.setBackgroundColor(color);
                SupertimeApplication.getInstance().setBooleanData(switchKey, true);
                SupertimeApplication.getInstance().setStringData(colorKey, color + "");
                ToastUtil.info("重新打开悬浮球即可生效！");
            }
        });

    }

    private void open_wallpaper() {
        //判断是否启动了 壁纸
        // The permission prompt appears only when this package's wallpaper is not active and
        // storage access is missing; otherwise the live-wallpaper preview opens directly.
        if (!isLiveWallpaperRunning(SupertimeApplication.getContext(), "com.brabevel.supertime") && !YYPerUtils.hasSD()) {
            YYSDK.getInstance().showSure(Set_main.this, "是否允许获取存储权限？", "壁纸守护：可以保证你在后台使用时，\n减少该应用的闪退可能.该功能因需要\n获取本地图片需要获取读写权限", "取消", "确定", false, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    //请求权限
                    YYPerUtils.sd(new OnPerListener() {
                        @Override
                        public void result(boolean isGranted, String msg) {
                            if (isGranted) {
                                // This intent opens the system preview for LiveWallpaperService;
                                // the switch stays checked until onResume compares it with the
                                // wallpaper actually in use.
                                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);//设置动态壁纸
                                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(SupertimeApplication.getContext(), LiveWallpaperService.class));
                                startActivity(intent);
                            } else {
                                // A refused permission, like a cancelled dialog, unchecks the
                                // switch because no preview is opened.
                                mSetmainWalling.setChecked(false);
                            }
                        }
                    });
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    mSetmainWalling.setChecked(false);
                }
            });
        } else {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);//设置动态壁纸
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(SupertimeApplication.getContext(), LiveWallpaperService.class));
            startActivity(intent);
        }

    }

    /**
     * 判断壁纸正否正在运行
     *
     * @param context
     * @param packageName 你要判断的壁纸包名
     * @return
     */
    public static boolean isLiveWallpaperRunning(Context context, String packageName) {
        // getWallpaperInfo is null while a static wallpaper is in use, giving false; otherwise the
        // live wallpaper's package must equal packageName exactly.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        return info != null && info.getPackageName().equals(packageName);
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onMenuClick(View v) {

    }


    @Override
    public void onResume() {
        super.onResume();
        //判断当前动态壁纸是否为本应用的
        if (isLiveWallpaperRunning(SupertimeApplication.getContext(), "com.brabevel.supertime")) {
            mSetmainWalling.setChecked(true);
        } else {
            mSetmainWalling.setChecked(false);
        }
        if (SupertimeApplication.getInstance().getBooleanData("float_B")) {
            // Clearing backgroundSpinnerReady first makes the selection below store nothing and open
            // no picker.
            backgroundSpinnerReady = false;

            mSetmainB.setSelection(1);
            // float_bcolor holds a color integer whenever float_B is true, since choosecolor
            // writes both together; entry 0 stores false with the resource-id form, so that form
            // is never parsed here.
            mSetmainBclor.setBackgroundColor(Integer.parseInt(SupertimeApplication.getInstance().getStringData("float_bcolor")));
        }
        if (SupertimeApplication.getInstance().getBooleanData("float_T")) {
            // Muted for the same reason as backgroundSpinnerReady above.
            textSpinnerReady = false;

            mSetmainT.setSelection(1);
            mSetmainTclor.setBackgroundColor(Integer.parseInt(SupertimeApplication.getInstance().getStringData("float_tcolor")));
        }

    }
}
