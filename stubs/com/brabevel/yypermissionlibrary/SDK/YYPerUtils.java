// Small stand-in for the maker's yypermissionlibrary, written from the app's callers.
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

public class YYPerUtils {
    /** The listener of the request that PerActivity is answering. */
    static OnPerListener sListener;

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Storage access held: read or write external storage, or on API 33+ READ_MEDIA_IMAGES. */
    public static boolean hasSD() {
        Context context = appContext();
        if (context == null) {
            return false;
        }
        for (String permission : storagePermissions()) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** Asks for storage access (through PerActivity) unless held; answers on the main thread. */
    public static void sd(OnPerListener listener) {
        if (hasSD()) {
            if (listener != null) listener.result(true, "已获取存储权限");
            return;
        }
        Context context = appContext();
        if (context == null) {
            if (listener != null) listener.result(false, "没有存储权限");
            return;
        }
        sListener = listener;
        context.startActivity(new Intent(context, PerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** PerActivity is done: hands the answer to the waiting listener once. */
    static void answer() {
        OnPerListener listener = sListener;
        sListener = null;
        boolean granted = hasSD();
        if (listener != null) listener.result(granted, granted ? "已获取存储权限" : "没有存储权限");
    }

    /** The running application, without depending on the app's own classes. */
    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
