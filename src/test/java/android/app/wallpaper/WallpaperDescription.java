package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its methods; the SDK 35
 * jar lacks it, so WallpaperManager cannot load without an empty class of that name.
 */
public final class WallpaperDescription {
}
