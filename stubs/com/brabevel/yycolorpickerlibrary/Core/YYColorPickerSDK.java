// Small stand-in for the maker's yycolorpickerlibrary, written from the app's callers.
package com.brabevel.yycolorpickerlibrary.Core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Colour dialog built in code: a preview swatch with its "#AARRGGBB" text and four SeekBars
 * (A, R, G, B), starting from the initial colour.
 */
public class YYColorPickerSDK {
    private static final YYColorPickerSDK INSTANCE = new YYColorPickerSDK();

    public interface OnColorListener {
        /** argb: the colour; color: the same as "#AARRGGBB" (Color.parseColor gives argb back). */
        void result(int argb, String color);
    }

    public static YYColorPickerSDK getInstance() {
        return INSTANCE;
    }

    /** showAlpha: with false the A bar is hidden and the colour is opaque. */
    public void choseColor(Activity activity, int initialColor, boolean showAlpha, final OnColorListener listener) {
        final int[] argb = {showAlpha ? Color.alpha(initialColor) : 255, Color.red(initialColor),
                Color.green(initialColor), Color.blue(initialColor)};
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        final View preview = new View(activity);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));
        final TextView hex = new TextView(activity);
        root.addView(hex);

        final Runnable update = new Runnable() {
            @Override
            public void run() {
                int color = Color.argb(argb[0], argb[1], argb[2], argb[3]);
                preview.setBackgroundColor(color);
                hex.setText(toHex(color));
            }
        };
        String[] names = {"A", "R", "G", "B"};
        for (int i = 0; i < 4; i++) {
            final int index = i;
            LinearLayout row = new LinearLayout(activity);
            TextView label = new TextView(activity);
            label.setText(names[i]);
            label.setMinWidth(pad * 2);
            row.addView(label);
            SeekBar bar = new SeekBar(activity);
            bar.setMax(255);
            bar.setProgress(argb[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    argb[index] = progress;
                    update.run();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            row.addView(bar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            row.setVisibility(i == 0 && !showAlpha ? View.GONE : View.VISIBLE);
            root.addView(row);
        }
        update.run();

        new AlertDialog.Builder(activity)
                .setTitle("选择颜色")
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int color = Color.argb(argb[0], argb[1], argb[2], argb[3]);
                        if (listener != null) listener.result(color, toHex(color));
                    }
                })
                .show();
    }

    private static String toHex(int color) {
        return String.format(Locale.US, "#%08X", color);
    }
}
