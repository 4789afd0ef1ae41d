package com.brabevel.supertime.Page.Watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brabevel.imgsdklibrary.PhotoSDK.PickActivity;
import com.brabevel.supertime.Enity.His_StopWatch;
import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Watch_StopwatchTest {
    private His_StopWatch record;
    private Watch_Stopwatch page;

    @Before
    public void openRecord() {
        Bitmap laps = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        laps.eraseColor(Color.RED);
        String path = SupertimeApplication.getInstance().saveBitmpToAPPFile(laps, "1700000000000");
        record = new His_StopWatch(null, "晨跑", "2024-05-01 07:00:00", path, "配速五分");
        SupertimeApplication.getInstance().insertData(record);
        page = open();
    }

    @Test
    public void showsRecord_editTogglesNote_sharesPictureOrNote() throws Exception {
        assertEquals(120, shownPicture().getWidth());
        assertEquals("晨跑", ((TextView) barItem("title")).getText().toString());
        EditText note = page.findViewById(R.id.w_stopwatch_record);
        assertEquals("配速五分", note.getText().toString());
        page.findViewById(R.id.w_stopwatch_edit).performClick();
        assertEquals(View.VISIBLE, note.getVisibility());
        page.findViewById(R.id.w_stopwatch_edit).performClick();
        assertEquals(View.GONE, note.getVisibility());

        Intent send = share("分享图片");
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.brabevel.supertime.fileprovider", uri.getAuthority());
        try (InputStream in = page.getContentResolver().openInputStream(uri)) {
            assertEquals(120, BitmapFactory.decodeStream(in).getWidth());
        }
        assertEquals("配速五分", share("分享文字记录").getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pickedPictureReplacesShownOne_menuSavesNoteAndPicture() throws Exception {
        page.findViewById(R.id.w_stopwatch_editimg).performClick();     // no storage access: asks
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("没有权限打不开！", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.w_stopwatch_editimg).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);

        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(PickActivity.class.getName(), pick.getComponent().getClassName());
        PickActivity picker = Robolectric.buildActivity(PickActivity.class, pick).setup().get();
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        File chosen = new File(page.getCacheDir(), "beach.png");
        Bitmap beach = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        beach.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(chosen)) {
            beach.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, shownPicture().getWidth());

        ((EditText) page.findViewById(R.id.w_stopwatch_record)).setText("海边慢跑");
        barItem("menu").performClick();
        settle();
        assertTrue(page.isFinishing());
        His_StopWatch saved = SupertimeApplication.getInstance().queryAll(His_StopWatch.class).get(0);
        assertEquals("海边慢跑", saved.getData01());
        Bitmap file = BitmapFactory.decodeFile(record.getImg1());         // overwritten under its name
        assertEquals(40, file.getWidth());
        assertEquals(Color.BLUE, file.getPixel(5, 5));
    }

    @Test
    public void backWithChangedNoteAsksToSave() throws Exception {
        ((EditText) page.findViewById(R.id.w_stopwatch_record)).setText("改了");
        page.onBackPressed();
        assertEquals("是否保存编辑？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(AlertDialog.BUTTON_POSITIVE);
        settle();
        assertTrue(page.isFinishing());
        assertEquals("改了", SupertimeApplication.getInstance().queryAll(His_StopWatch.class).get(0).getData01());

        record.setData01(null);                            // as the stopwatch saves it: no note yet
        SupertimeApplication.getInstance().insertData(record);
        Watch_Stopwatch again = open();                    // unchanged: leaves without asking
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    private Watch_Stopwatch open() {
        Intent intent = new Intent().putExtra("h_stopwatchid", record.getId());
        return Robolectric.buildActivity(Watch_Stopwatch.class, intent).setup().get();
    }

    private Bitmap shownPicture() {
        return ((BitmapDrawable) ((ImageView) page.findViewById(R.id.w_stopwatch_img)).getDrawable()).getBitmap();
    }

    private View barItem(String description) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewById(R.id.w_stopwatch_title_bar).findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** Picks a share entry and returns the ACTION_SEND inside the started chooser. */
    private Intent share(String entry) {
        page.findViewById(R.id.w_stopwatch_share).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.getTitle().toString().equals(entry)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the background thread finish, then runs what it handed back to the main thread. */
    private static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor.execute(done::countDown);
        done.await();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
