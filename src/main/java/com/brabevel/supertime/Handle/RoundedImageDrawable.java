/*
 * Paints a bitmap clipped to a rounded rectangle that fills the drawable's bounds: setBounds
 * records the rectangle, setRound sets the corner radius, and draw fills that shape through a
 * shader over the bitmap.
 */
package com.brabevel.supertime.Handle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundedImageDrawable extends Drawable {

    private Bitmap mBitmap;
    private Paint mPaint;
    private RectF mRectF;
    /**
     * Corner radius in pixels; 0 until setRound is called, which gives square corners.
     */
    private int mRound;

    public RoundedImageDrawable(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // With no shader matrix the bitmap keeps its own pixel size from the canvas origin, and
        // CLAMP repeats its edge pixels wherever the rectangle extends past it.
        mPaint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // draw reads this rectangle, so setBounds must run before the first draw.
        mRectF = new RectF(left, top, right, bottom);
        super.setBounds(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(mRectF, mRound, mRound, mPaint);
    }

    /**
     * 设置圆角大小
     *
     * @param round
     */
    public void setRound(int round) {
        mRound = round;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }
}
