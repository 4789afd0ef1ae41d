/*
 * Static helpers called from screens. Some start other screens through intents: feedback mail, web
 * view, app market, a given class or the browser. Others render a view to a bitmap, format a
 * stopwatch duration or check a URL string. The helpers are independent except for three chains:
 * feedback leads to sendMail, which builds its subject with getString, and loadBitmapFromView
 * relies on layoutView to size the view first.
 */
package com.brabevel.supertime.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Utils.PhoneUtil;
import com.brabevel.supertime.WebViewActivity;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.regex.Pattern;

public class HandleFunction01 {
    /**
     * Only the confirm button leads anywhere, by calling sendMail; the cancel listener does
     * nothing.
     */
    public static void feedback(final Context context) {
        YYSDK.getInstance().showSure(context,
                "联系我们",
                "我们的邮箱：feedback@mail.example",
                "取消",
                "现在去发邮件",
                true,
                true,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        sendMail(context);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The address is copied to the clipboard before the mail intent starts, so the user still has
     * it if startActivity throws. Any failure in building or starting the intent ends in a warning
     * toast instead of a crash.
     */
    private static void sendMail(Context context) {
        try {
            SupertimeApplication.getInstance().CopyToClipboard("feedback@mail.example");
            ToastUtil.success("邮箱地址复制成功！");
            String phoneMsg = "【手机品牌】" + PhoneUtil.getModel()
                    + "\n【手机版本】: Android" + PhoneUtil.getSystemVersion()
                    + "\n" + SupertimeApplication.getContext().getString(R.string.qsn);
            // ACTION_SENDTO with a mailto URI offers only apps that handle email. The body carries
            // the phone model, the Android version and a template string from resources.
            Intent data = new Intent(Intent.ACTION_SENDTO);
            data.setData(Uri.parse("mailto:feedback@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + PhoneUtil.getBrand());
            data.putExtra(Intent.EXTRA_TEXT, phoneMsg);
            // NEW_TASK lets this start even when context is not an Activity.
            data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(data);
        } catch (Exception e) {
            ToastUtil.warning("出错了");
            e.printStackTrace();
        }
    }

    /**
     * Wraps the resource text in book-title brackets, so the subject reads as the bracketed app
     * name followed by the phone brand.
     */
    private static String getString(int id) {
        return "《" + SupertimeApplication.getContext().getString(id) + "》";
    }

    /**
     * Passes the values as extras under the keys "title" and "url". Unlike Jump_Common, this adds
     * no NEW_TASK flag, so callers pass an Activity context.
     */
    public static void Jump_web(final Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void go_new(Context context) {
        if (YYPerUtils.isXiaoMi()) {
            try {
                Uri uri = Uri.parse("market://search?q=" + context.getString(R.string.app_name));
                Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mIntent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        }

    }

    /**
     * NEW_TASK is added only when context is not an Activity, because starting an activity from
     * another kind of context needs a new task.
     */
    public static <T> void Jump_Common(Context context, Class<T> target) {
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sizes the view through layoutView, then draws it over a fixed background colour into an
     * ARGB_8888 bitmap of the measured size. If the measured width or height is zero,
     * Bitmap.createBitmap throws.
     */
    public static Bitmap loadBitmapFromView(View view) {
        layoutView(view);
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.parseColor("#474554"));
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    /**
     * Lays the view out at the stored screen size, then measures it at exactly the screen width
     * with its height capped at 10000. A final layout at the measured size gives the width and
     * height that loadBitmapFromView reads.
     */
    private static void layoutView(View v) {
        int mWidth = SupertimeApplication.mWidth;
        v.layout(0, 0, mWidth, SupertimeApplication.mHeight);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Returns null when the file cannot be decoded.
     */
    public static Bitmap convertBitmapTo(String imagePath) {
        return BitmapFactory.decodeFile(imagePath);
    }

    /**
     * 跳转浏览器打开链接
     * @param context
     * @param url
     */
    public static void openUrlInBrowser(Context context, String url) {
        // The resolveActivity check means that when no app can open the URI, the method does
        // nothing instead of throwing.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    //秒表
    public static StringBuilder[] getTimeFormat(long cost_time) {
        // Splits a millisecond duration into "HH:MM:SS" in the first builder and two-digit
        // hundredths in the second. For example, 3723456 ms gives timeUnit 3723, hour 1, minute 2,
        // seconds 3 and millisec 45, so the result is "01:02:03" and "45".
        long timeUnit = cost_time / 1000;
        int seconds = (int) (timeUnit % 60);
        int minute = (int) (timeUnit / 60) % 60;
        // Hours are not wrapped, so 100 hours or more prints three digits.
        int hour = (int) (timeUnit / 3600);
        //毫秒
        int millisec = (int) ((cost_time / 10) % 100);
        StringBuilder[] stringBuilder = new StringBuilder[2];
        for (int i = 0; i < stringBuilder.length; i++) {
            stringBuilder[i] = new StringBuilder();
        }

        if (hour < 10) {
            stringBuilder[0].append('0');
            stringBuilder[0].append(String.valueOf(hour));
        } else {
            stringBuilder[0].append(String.valueOf(hour));
        }
        stringBuilder[0].append(':');

        if (minute < 10) {
            stringBuilder[0].append('0');
            stringBuilder[0].append(String.valueOf(minute));
        } else {
            stringBuilder[0].append(String.valueOf(minute));
        }
        stringBuilder[0].append(':');

        if (seconds < 10) {
            stringBuilder[0].append('0');
            stringBuilder[0].append(String.valueOf(seconds));
        } else {
            stringBuilder[0].append(String.valueOf(seconds));
        }

        if (millisec < 10) {
            stringBuilder[1].append('0');
            stringBuilder[1].append(millisec);
        } else {
            stringBuilder[1].append(millisec);
        }

        return stringBuilder;
    }


    /**
     * Accepts only http or https followed by a dotted IPv4 host with each octet 0–255, an optional
     * port of one to five digits and optional path segments. Host names such as words with dots do
     * not match.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("^(http|https)://(([0-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])\\.){3}([0-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(:[0-9]{1,5})?(/[-a-zA-Z0-9@:%_+.~#?&//=]{1,256})*$");

    /**
     * matches() needs the whole string to fit, so text around a URL makes it fail.
     */
    public static boolean isValidURL(String url) {
        return URL_PATTERN.matcher(url).matches();
    }
}
