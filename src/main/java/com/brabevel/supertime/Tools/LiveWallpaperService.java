/*
 * A live wallpaper service whose engine redraws the current system wallpaper onto its surface each
 * time it becomes visible. onVisibilityChanged calls showWall, which draws the bitmap that
 * createBitmap builds through drawableToBitmap, or fills the surface white when none is available.
 * onDestroy releases the engine's media player if one is held.
 */
package com.brabevel.supertime.Tools;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

public class LiveWallpaperService extends WallpaperService {
    private static final String TAG = "LiveWaperServiceCamera";

    @Override
    public Engine onCreateEngine() {
        // Each call makes a new engine that keeps the service as its context.
        return new WallpaperEngine(this);
    }

    public class WallpaperEngine extends Engine {
        private Context context;
        private MediaPlayer mediaPlayer = null;


        public WallpaperEngine(LiveWallpaperService service) {
            this.context = service;

        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        /**
         * Draws only when lockCanvas returns a canvas. Any exception from locking, building the
         * bitmap or drawing is swallowed.
         */
        public void showWall() {
            try {
                Canvas canvas = this.getSurfaceHolder().lockCanvas();
                if (canvas == null)
                    return;
                // A null bitmap means the wallpaper could not be read, so the surface is filled
                // white instead. The bitmap is drawn unscaled from the top-left corner.
                Bitmap map = createBitmap();
                if (map != null)
                    canvas.drawBitmap(map, 0, 0, new Paint());
                else
                    canvas.drawColor(Color.WHITE);
                this.getSurfaceHolder().unlockCanvasAndPost(canvas);

            } catch (Exception e) {

            }

        }

        /**
         * Reads the system wallpaper only on Android N or later. On earlier versions, or on any
         * failure, it returns null.
         */
        public Bitmap createBitmap() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                    return drawableToBitmap(wallpaperDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        public Bitmap drawableToBitmap(Drawable drawable) {
            // Opaque drawables use RGB_565 to save memory, and anything with transparency needs
            // ARGB_8888. Bitmap.createBitmap throws on a non-positive intrinsic size, as with a
            // plain colour drawable. That exception is caught in createBitmap, which then returns
            // null.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),

                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888

                            : Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bitmap);

            // The bounds match the bitmap size, so the drawable fills it exactly.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            drawable.draw(canvas);

            return bitmap;

        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {

            super.onSurfaceDestroyed(holder);

        }


        @Override
        public void onDestroy() {
            Log.i("方法方法付", "onDestroy()");
            // Resets and then releases the player and clears the field, so a repeated call skips
            // this block.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            Log.d(TAG, "onVisibilityChangedvisible:" + visible);
            // Redraws every time the wallpaper becomes visible, so changes to the system wallpaper
            // appear the next time it is shown.
            if (visible) {
                showWall();
            }
        }

    }
}
