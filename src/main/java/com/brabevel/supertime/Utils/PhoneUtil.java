package com.brabevel.supertime.Utils;

import android.os.Build;

/**
 * 手机信息（问题反馈邮件里用）
 */
public class PhoneUtil {
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
