/*
 * Launch page that installs the shared ad-result listener and then opens the splash page. It stays
 * open until that listener runs, which opens MainActivity and finishes this page; success and msg
 * are ignored, so any outcome continues.
 */
package com.brabevel.supertime;

import android.content.Intent;
import android.os.Bundle;

import com.brabevel.supertime.AD.ADSDK;
import com.brabevel.supertime.AD.TouTiao.TouTiaoSplashActivity;
import com.brabevel.supertime.Utils.BaseActivity;

/**
 * 启动页：先开屏，开屏结束后进入主界面
 */
public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADSDK.mOnADResultListener = (success, msg) -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        };
        startActivity(new Intent(this, TouTiaoSplashActivity.class));
    }
}
