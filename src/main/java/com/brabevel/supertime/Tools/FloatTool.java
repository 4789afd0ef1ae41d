/*
 * Tracks in the static CanShowFloat flag whether the app may draw overlay windows.
 * RequestOverlayPermission sets the flag at once when the permission is already held, and
 * otherwise opens the system overlay settings screen for this package. The host Activity must
 * forward its onActivityResult here so the flag is updated after the user returns.
 */
package com.brabevel.supertime.Tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

public class FloatTool {
    /**
     * Shared across the app and stays false below Android M, because the request method leaves it
     * untouched there.
     */
    public static boolean CanShowFloat = false;

    private static final int REQUEST_OVERLAY=5004;

    public static void RequestOverlayPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                // 授权
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent,REQUEST_OVERLAY);
            }else CanShowFloat=true;
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data,Activity activity) {
        if (requestCode == REQUEST_OVERLAY) {//授权
            if (resultCode == Activity.RESULT_OK){
                CanShowFloat=true;
            }else {
                // The settings screen answers RESULT_CANCELED even after a grant, so the flag
                // follows the permission itself.
                CanShowFloat=Settings.canDrawOverlays(activity);
                if (!CanShowFloat)
                ToastUtil.warning("权限没开，不能正常使用此功能！");
            }
        }
    }
}
