/*
 * Checks that the manifest declares LiveWallpaperService as a live wallpaper, and that its engine
 * paints the system wallpaper only once visible. The SystemWallpaper shadow hands back, through
 * getDrawable, what setBitmap stored. The engine draws on a proxy SurfaceHolder whose lockCanvas
 * returns a canvas over a 40 x 20 bitmap, and pixels are read after each visibility change.
 */
package com.brabevel.supertime.Tools;

import static org.junit.Assert.assertEquals;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.lang.reflect.Proxy;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = LiveWallpaperServiceTest.SystemWallpaper.class)
public class LiveWallpaperServiceTest {

    /** Robolectric keeps a set wallpaper but does not hand it back through getDrawable: this does. */
    @Implements(WallpaperManager.class)
    public static class SystemWallpaper extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            // setBitmap without flags stores the picture for the system wallpaper as well, so it
            // is read back here; with nothing set the drawable is null.
            Bitmap set = getBitmap(WallpaperManager.FLAG_SYSTEM);
            return set == null ? null : new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), set);
        }
    }

    @Test
    public void registeredAsLiveWallpaper_drawsSystemWallpaperWhenVisible() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        WallpaperInfo info = new WallpaperInfo(app, found.get(0));   // reads xml/wallpaper_file
        assertEquals(LiveWallpaperService.class.getName(), info.getServiceName());

        Bitmap wallpaper = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.GREEN);
        WallpaperManager.getInstance(app).setBitmap(wallpaper);
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        Bitmap screen = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        // the surface the system would give the engine: a canvas over the screen bitmap
        SurfaceHolder surface = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> m.getName().equals("lockCanvas") ? canvas : null);
        // WallpaperEngine is an inner class, so it is created through the service instance; the
        // override makes the engine draw on the proxy surface.
        WallpaperService.Engine engine = service.new WallpaperEngine(service) {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return surface;
            }
        };
        engine.onVisibilityChanged(false);
        assertEquals(0, screen.getPixel(5, 5));
        engine.onVisibilityChanged(true);
        assertEquals(Color.GREEN, screen.getPixel(5, 5));
        assertEquals(0, screen.getPixel(30, 15));      // drawn at its own size from the top left
    }
}
