/*
 * Shows a full-screen splash ad and then leaves the screen. onCreate sets up the window, gets the
 * ad loader from TTAdManagerHolder and requests the ad at once. The load listener either puts the
 * ad's view into mSplashContainer or calls goToMainActivity on error, on timeout or when the view
 * cannot be shown. goToMainActivity reports success to ADSDK's result listener and finishes the
 * activity. It is also reached on skip, at the end of the countdown, and from onResume once the
 * activity has been stopped. Status messages go through showToast, whose body is empty.
 */
package com.brabevel.supertime.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.brabevel.supertime.AD.ADSDK;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Utils.LogUtil;

/**
 * @des 开屏
 */
public class TouTiaoSplashActivity extends Activity {
    private static final String TAG = "TouTiaoSplashActivity";
    private TTAdNative mTTAdNative;
    /**
     * Set in onStop and read in onResume: once the activity has been hidden, for example by a
     * screen opened from the ad, coming back leaves the splash instead of showing the ad again.
     */
    private boolean mForceGoMain;//判断是否强制跳转到主界面
    private FrameLayout mSplashContainer;
    /**
     * Passed as the last argument of loadSplashAd; if no ad has loaded by then, the SDK calls
     * onTimeout, which leaves the screen.
     */
    private static final int AD_TIME_OUT = 5000;//开屏的超时时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置APP为全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title request must come before setContentView, since the platform throws if a window
        // feature is requested after content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_toutiao);

        mSplashContainer = findViewById(R.id.splash_container);
        //初始化穿山甲
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // Runs last because its callbacks use both mTTAdNative and mSplashContainer, which are set
        // above.
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        // Checked before super.onResume; the flag is still false on the first resume after
        // onCreate, so the ad only shows on that first pass.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }


    private void loadSplashAd() {
        // The code ID comes from ADSDK, deep links are allowed, and 1080 by 1920 pixels is the
        // image size requested for a portrait screen.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getSpashID())//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                showToast(message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                showToast("开屏广告加载超时");
                goToMainActivity();

            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is shown only while the activity is still alive; with no view or a
                // finishing activity the user is sent on at once, though the listeners below are
                // still attached.
                if (view != null && mSplashContainer != null&& !TouTiaoSplashActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        showToast("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        showToast("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        showToast("开屏广告跳过");
                        goToMainActivity();

                    }

                    @Override
                    public void onAdTimeOver() {
                        showToast("开屏广告倒计时结束");
                        goToMainActivity();
                    }
                });
                //下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-listener flag, so repeated progress callbacks produce only one
                        // downloading message.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast("安装完成...");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);

    }

    /**
     * Reports true with an empty message to ADSDK's shared listener when one is set, then detaches
     * the ad view and finishes. It can run more than once, for example after onAdSkip and again
     * from onResume, and each run calls the listener again.
     */
    private void goToMainActivity() {
        if (ADSDK.mOnADResultListener!=null){
            ADSDK.mOnADResultListener.result(true,"");
        }

        mSplashContainer.removeAllViews();
        finish();
    }

    private void showToast(String msg) {
        //不显示提示
    }
    /**
     * Static, so no activity is needed: it reads the code ID from ADSDK through the application
     * context held by SupertimeApplication.
     */
    public static String getSpashID() {
        LogUtil.d(TAG, "AD类型———————————TT开屏");
        return ADSDK.getT_SPLASH_ID(SupertimeApplication.getContext());
    }
}
