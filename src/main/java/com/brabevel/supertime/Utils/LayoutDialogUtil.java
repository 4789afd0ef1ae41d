/*
 * Builds a plain dialog from a layout and shows it at once; the caller gets it back to find views
 * in it or dismiss it.
 */
package com.brabevel.supertime.Utils;

import android.app.Dialog;
import android.content.Context;

/**
 * 用布局建一个对话框并显示出来
 */
public class LayoutDialogUtil {
    public static Dialog createDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layoutId);
        dialog.show();
        return dialog;
    }
}
