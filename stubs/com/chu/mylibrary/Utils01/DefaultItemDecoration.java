// Stand-in for the outside library com.chu.mylibrary, written from the app's callers.
package com.chu.mylibrary.Utils01;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 间隔线：每项四周留出横向 h、纵向 v（px）的间隔，并用 color 画满。
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint = new Paint();
    private int h;
    private int v;
    private int type;//调用方都传 99，这里没有用到

    public DefaultItemDecoration(int color, int h, int v, int type) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.h = h;
        this.v = v;
        this.type = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(h / 2, v / 2, h - h / 2, v - v / 2);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int l = child.getLeft() + Math.round(child.getTranslationX());
            int t = child.getTop() + Math.round(child.getTranslationY());
            int r = child.getRight() + Math.round(child.getTranslationX());
            int b = child.getBottom() + Math.round(child.getTranslationY());
            c.drawRect(l - h / 2, t - v / 2, r + h - h / 2, t, paint);//上
            c.drawRect(l - h / 2, b, r + h - h / 2, b + v - v / 2, paint);//下
            c.drawRect(l - h / 2, t, l, b, paint);//左
            c.drawRect(r, t, r + h - h / 2, b, paint);//右
        }
    }
}
