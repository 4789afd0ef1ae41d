/*
 * Tests the page that shows one stopwatch record. Setup saves a 120×60 picture and a record with a
 * title and note, then opens the page with the record's id in the h_stopwatchid extra. Tests cover
 * showing and sharing the record, replacing the picture and saving through the title-bar menu, the
 * save prompt on back, and a page opened without an id. Shared steps come from PageSteps: answer
 * for dialogs, choosePopup for the share menu, pickPicture for the image picker, and
 * drainBackground for saving. The stored note is read back with queryAll, and the picture file
 * through the path kept in record.
 */
package com.brabevel.supertime.Page.Watch;

import static com.brabevel.supertime.PageSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.brabevel.supertime.Enity.His_StopWatch;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Watch_StopwatchTest {
    private His_StopWatch record;
    private Watch_Stopwatch page;

    @Before
    public void openRecord() {
        // The returned path becomes the record's img1, which the last save later writes over.
        String picture = SupertimeApplication.getInstance().saveBitmpToAPPFile(
                Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888), "1700000000000");
        record = new His_StopWatch(null, "晨跑", "2024-05-01 07:00:00", picture, "配速五分");
        // open passes record.getId() after this insert, so the page looks the record up by that
        // id.
        SupertimeApplication.getInstance().insertData(record);
        page = open();
    }

    @Test
    public void showsRecord_editTogglesNote_sharesPictureOrNote() throws Exception {
        // A width of 120 shows the page loaded the saved picture, not some other image.
        assertEquals(120, shownPicture().getWidth());
        assertEquals("晨跑", ((TextView) barItem(page.findViewById(R.id.w_stopwatch_title_bar), "title")).getText().toString());
        EditText note = page.findViewById(R.id.w_stopwatch_record);
        assertEquals("配速五分", note.getText().toString());
        // The edit button toggles the note: the first tap shows it and the second hides it again.
        page.findViewById(R.id.w_stopwatch_edit).performClick();
        assertEquals(View.VISIBLE, note.getVisibility());
        page.findViewById(R.id.w_stopwatch_edit).performClick();
        assertEquals(View.GONE, note.getVisibility());

        // Reading the shared uri back and decoding it shows the same 120-wide picture is served.
        Uri uri = share("分享图片").getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = page.getContentResolver().openInputStream(uri)) {   // through the FileProvider
            assertEquals(120, BitmapFactory.decodeStream(in).getWidth());
        }
        // Sharing the text record puts the stored note in EXTRA_TEXT.
        assertEquals("配速五分", share("分享文字记录").getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pickedPictureReplacesShownOne_menuSavesNoteAndPicture() throws Exception {
        page.findViewById(R.id.w_stopwatch_editimg).performClick();    // no storage access: asks
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("没有权限打不开！", ShadowToast.getTextOfLatestToast());
        // On the second try the dialog is accepted, so the page asks the system for permissions,
        // including WRITE_EXTERNAL_STORAGE.
        page.findViewById(R.id.w_stopwatch_editimg).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);                           // asks the system, then picks
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Both results are -1, which is PERMISSION_DENIED, yet the picker still starts, as
        // pickPicture's check of the next started activity shows.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        // pickPicture returns a 40×30 blue PNG, and the shown width of 40 proves it replaced the
        // first picture.
        pickPicture(page, 40, 30, Color.BLUE);
        assertEquals(40, shownPicture().getWidth());

        ((EditText) page.findViewById(R.id.w_stopwatch_record)).setText("海边慢跑");
        // The menu item saves the note and the picture on the background thread and then finishes
        // the page, hence the drain and idle before the asserts.
        barItem(page.findViewById(R.id.w_stopwatch_title_bar), "menu").performClick();
        drainBackground();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals("海边慢跑", SupertimeApplication.getInstance().queryAll(His_StopWatch.class).get(0).getData01());
        Bitmap file = BitmapFactory.decodeFile(record.getImg1());       // overwritten under its name
        // A blue pixel read from the record's original path shows the picked picture was written
        // over that file.
        assertEquals(Color.BLUE, file.getPixel(5, 5));
    }

    @Test
    public void backWithChangedNoteAsksToSave() throws Exception {
        ((EditText) page.findViewById(R.id.w_stopwatch_record)).setText("改了");
        // The changed note makes back ask before leaving. The negative answer finishes the page
        // and leaves the stored note untouched.
        page.onBackPressed();
        assertEquals("是否保存编辑？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(AlertDialog.BUTTON_NEGATIVE);               // leaves without saving
        assertTrue(page.isFinishing());
        assertEquals("配速五分", SupertimeApplication.getInstance().queryAll(His_StopWatch.class).get(0).getData01());

        record.setData01(null);                            // as the stopwatch saves it: no note yet
        // Stores the same record again with no note, then reopens it.
        SupertimeApplication.getInstance().insertData(record);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        page = open();
        // An empty editor over a null note counts as unchanged, so back finishes the page with no
        // new dialog.
        page.onBackPressed();                              // unchanged: leaves without asking
        assertTrue(page.isFinishing());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutARecordBackLeavesAndSharingThePictureFails() {
        // Without the h_stopwatchid extra there is no record: sharing the picture shows a failure
        // toast, and back leaves at once.
        page = Robolectric.buildActivity(Watch_Stopwatch.class).setup().get();
        page.findViewById(R.id.w_stopwatch_share).performClick();
        choosePopup("分享图片");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    private Watch_Stopwatch open() {
        // getId returns the id as an object, which putExtra stores as a long extra, the same key
        // and type the history page sends.
        Intent intent = new Intent().putExtra("h_stopwatchid", record.getId());
        return Robolectric.buildActivity(Watch_Stopwatch.class, intent).setup().get();
    }

    private Bitmap shownPicture() {
        // The shown picture is read back through the ImageView's BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) page.findViewById(R.id.w_stopwatch_img)).getDrawable()).getBitmap();
    }

    /** Picks a share entry; returns the ACTION_SEND inside the started chooser. */
    private Intent share(String entry) {
        page.findViewById(R.id.w_stopwatch_share).performClick();
        choosePopup(entry);
        // The started intent is a chooser that wraps the actual ACTION_SEND in EXTRA_INTENT.
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }
}
