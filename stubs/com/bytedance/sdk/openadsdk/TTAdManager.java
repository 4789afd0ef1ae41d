// Stand-in for the ad network SDK (com.bytedance.sdk.openadsdk), which cannot be had here: only the
// members the app calls. It serves no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {

    /** The loader answers every request with onError on the main thread: no ad network here. */
    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener, timeout) -> new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(-1, "no ad"));
    }
}
