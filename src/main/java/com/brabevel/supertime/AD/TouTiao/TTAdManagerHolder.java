/*
 * Lazily creates one shared ad manager on first use; synchronized so racing first calls still
 * create only one.
 */
package com.brabevel.supertime.AD.TouTiao;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * 穿山甲广告管理器的单例
 */
public class TTAdManagerHolder {
    private static TTAdManager manager;

    public static synchronized TTAdManager get() {
        if (manager == null) {
            manager = new TTAdManager();
        }
        return manager;
    }
}
