/*
 * Wraps the ad SDK for the rest of the app. It offers a shared singleton and a static result
 * listener that splash code can hold. Its showAD method loads one splash ad through the holder's
 * manager and tells its listener only whether an ad arrived, whether the load failed, timed out or
 * succeeded.
 */
package com.brabevel.supertime.AD;

import android.app.Activity;
import android.content.Context;

import com.brabevel.supertime.AD.TouTiao.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 广告入口：开屏结果回调、激励广告（看广告支持）
 */
public class ADSDK {
    public static boolean mIsGDT = false;
    public static String nowCheckVersion = "";
    public static String appFlag = "supertime";
    public static OnADResultListener mOnADResultListener;

    private static final String T_SPLASH_ID = "887000001";
    private static final ADSDK instance = new ADSDK();

    public static ADSDK getInstance() {
        return instance;
    }

    public static String getT_SPLASH_ID(Context context) {
        return T_SPLASH_ID;
    }

    /**
     * 拉取一次广告，不论有没有广告，结束后都回调
     */
    public void showAD(Activity activity, boolean isReward, final OnADFinishListener listener) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(T_SPLASH_ID).setSupportDeepLink(true).build();
        // 5000 is the load timeout in milliseconds handed to the SDK; once it passes, onTimeout
        // fires and the listener gets false. A load counts as success only when the SDK passes a
        // non-null ad object, and the object itself is not kept.
        TTAdManagerHolder.get().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.result(false);
            }

            @Override
            public void onTimeout() {
                listener.result(false);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                listener.result(ad != null);
            }
        }, 5000);
    }

    public interface OnADResultListener {
        void result(boolean success, String msg);
    }

    public interface OnADFinishListener {
        void result(boolean success);
    }
}
