/*
 * Drives YYCutSDK.cut end to end. cut starts YYCutSDKActivity; the test takes that intent from the
 * application, builds the page, presses its buttons by their text, and checks the single answer
 * the listener gave. Each answer is kept in answers as {ok, path, bitmap}, and the tests clear the
 * list before every cut.
 */
package com.brabevel.yycutsdklibrary.SDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Picture crop through YYCutSDK.cut, as an app page would call it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YYCutSDKTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object[]> answers = new ArrayList<>();

    private ActivityController<YYCutSDKActivity> cut(String path, YYCutSDK.CutShape shape) {
        YYCutSDK.getInstance(app).cut(path, true, shape, (ok, p, bmp) -> answers.add(new Object[]{ok, p, bmp}));
        // This is the intent cut started, taken from the application; it is null if cut started
        // nothing.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(YYCutSDKActivity.class, intent).setup();
    }

    private static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // This matches views whose text contains the given text, ignoring case; get(0) throws when
        // the page shows no such text.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private String write(String name, Bitmap bitmap) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value; writing again under the same name
            // replaces the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void confirmSavesTheFramedPartAsPng() throws Exception {
        // 300 x 200: red left 50 px, green middle, blue right 50 px
        Bitmap src = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.GREEN);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(src).drawRect(0, 0, 50, 200, paint);
        paint.setColor(Color.BLUE);
        new Canvas(src).drawRect(250, 0, 300, 200, paint);
        String path = write("pic.png", src);

        for (YYCutSDK.CutShape shape : YYCutSDK.CutShape.values()) {
            answers.clear();
            ActivityController<YYCutSDKActivity> page = cut(path, shape);
            click(page.get(), "确定");
            assertTrue(page.get().isFinishing());
            // The answer count is read only after the page is destroyed, so an answer given during
            // teardown still counts, and a second answer fails the check.
            page.pause().stop().destroy();
            assertEquals(1, answers.size());
            assertEquals(true, answers.get(0)[0]);
            File saved = new File((String) answers.get(0)[1]);
            assertEquals(app.getFilesDir(), saved.getParentFile());
            Bitmap png = BitmapFactory.decodeFile(saved.getPath());
            Bitmap handed = (Bitmap) answers.get(0)[2];
            assertEquals(png.getWidth(), handed.getWidth());
            if (shape == YYCutSDK.CutShape.Rect) {
                assertEquals(300, png.getWidth());
                assertEquals(Color.RED, png.getPixel(10, 100));
                continue;
            }
            // the centred square: green only
            assertEquals(200, png.getWidth());
            assertEquals(200, png.getHeight());
            assertEquals(Color.GREEN, png.getPixel(100, 100));
            // Pixel (2,2) lies outside the oval, so there it is fully transparent, while the
            // square keeps it green.
            assertEquals(shape == YYCutSDK.CutShape.Oval ? 0 : Color.GREEN, png.getPixel(2, 2));
            // Forcing full alpha drops any partial alpha at the shape's edge, so only the colour
            // is compared.
            assertEquals(Color.GREEN, png.getPixel(198, 100) | 0xFF000000);
        }
    }

    @Test
    public void cancelAndAnUnreadablePictureAnswerFalse() throws Exception {
        String path = write("pic.png", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        ActivityController<YYCutSDKActivity> page = cut(path, YYCutSDK.CutShape.Squar);
        click(page.get(), "取消");
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        assertEquals(1, answers.size());
        assertEquals(false, answers.get(0)[0]);

        // The file holds text bytes under a .png name; decoding fails whatever the extension.
        File text = new File(app.getFilesDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        answers.clear();
        page = cut(text.getPath(), YYCutSDK.CutShape.Oval);
        // No click is made: the unreadable picture makes the page answer false with no bitmap and
        // finish during setup.
        assertTrue(page.get().isFinishing());
        assertEquals(1, answers.size());
        assertEquals(false, answers.get(0)[0]);
        assertNull(answers.get(0)[2]);
    }
}
