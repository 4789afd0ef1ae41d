/*
 * Exercises the settings page. One test flips its switches and colour spinners, checks the values
 * stored through the application's getters, then opens a second page to see those values restored.
 * The other test walks the live-wallpaper switch through a confirmation dialog, the
 * storage-permission page and the system chooser, then checks that the switch turns off without
 * asking once a wallpaper is set. Choices are written straight to the application's stored data,
 * so a freshly built Set_main shows them. Dialogs are answered with PageSteps.answer, which idles
 * the main looper after the click.
 */
package com.brabevel.supertime.Page;

import static com.brabevel.supertime.PageSteps.answer;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.brabevel.supertime.R;
import com.brabevel.supertime.SupertimeApplication;
import com.brabevel.supertime.Tools.LiveWallpaperService;
import com.brabevel.yypermissionlibrary.SDK.PerActivity;
import com.chu.mylibrary.CustomView.MySpinnerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Set_mainTest {
    /**
     * Stored settings are read and written through this shared instance on both pages.
     */
    private final SupertimeApplication app = SupertimeApplication.getInstance();

    @Test
    public void storesChoicesAndShowsThemOnReopen() {
        Set_main page = Robolectric.buildActivity(Set_main.class).setup().get();
        // The switch shows the opposite of the stored flag, so the first tap stores
        // Milliseconds_switch as true.
        page.findViewById(R.id.setmain_float).performClick();       // shown on: milliseconds off
        assertTrue(app.getBooleanData("Milliseconds_switch"));
        assertEquals("重新打开悬浮球即可生效！", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.setmain_compulsion).performClick();
        assertTrue(app.getBooleanData("compulsion_password"));
        // Choosing position 1 on setmain_b opens a colour picker. Its positive button stores
        // float_B as true and the colour as its int in decimal text; Color.RED is 0xFFFF0000,
        // giving "-65536".
        select(page, R.id.setmain_b, 1);
        answer(AlertDialog.BUTTON_POSITIVE);                          // the picker's colour: red
        assertTrue(app.getBooleanData("float_B"));
        assertEquals(String.valueOf(Color.RED), app.getStringData("float_bcolor"));
        select(page, R.id.setmain_t, 1);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(app.getBooleanData("float_T"));
        // Returning to position 0 opens no picker, clears float_T and puts back the fixed default
        // in float_tcolor.
        select(page, R.id.setmain_t, 0);                              // back to the default
        assertFalse(app.getBooleanData("float_T"));
        assertEquals("2131230841", app.getStringData("float_tcolor"));

        // The latest dialog is kept so that, after reopening, an unchanged latest dialog proves no
        // picker was opened.
        AlertDialog lastPicker = ShadowAlertDialog.getLatestAlertDialog();
        Set_main again = Robolectric.buildActivity(Set_main.class).setup().get();
        // The idle lets the reopened page restore its spinners and colour swatches from the stored
        // data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // MySpinnerView holds its Spinner as its first child, so the restored position is read
        // from there.
        assertEquals(1, ((Spinner) ((ViewGroup) again.findViewById(R.id.setmain_b)).getChildAt(0)).getSelectedItemPosition());
        assertEquals(Color.RED, ((ColorDrawable) again.findViewById(R.id.setmain_bclor).getBackground()).getColor());
        assertSame(lastPicker, ShadowAlertDialog.getLatestAlertDialog());   // restoring opens no picker
        again.findViewById(R.id.setmain_float).performClick();      // shown off: on again
        assertFalse(app.getBooleanData("Milliseconds_switch"));
        again.findViewById(R.id.setmain_compulsion).performClick();  // shown on: off
        assertFalse(app.getBooleanData("compulsion_password"));
    }

    @Test
    public void wallpaperSwitchAsksForStorageThenOpensChooser() throws Exception {
        ActivityController<Set_main> controller = Robolectric.buildActivity(Set_main.class).setup();
        Set_main page = controller.get();
        // With no wallpaper set, a tap asks for confirmation. Declining turns the switch back off,
        // so the next tap asks with a new dialog.
        page.findViewById(R.id.setmain_walling).performClick();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        answer(AlertDialog.BUTTON_NEGATIVE);                          // the switch goes back off ...
        page.findViewById(R.id.setmain_walling).performClick();     // ... so a tap asks again
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        answer(AlertDialog.BUTTON_POSITIVE);

        // The positive answer starts PerActivity from the application context, so the request is
        // read from the app's shadow, and that activity is built from the same intent.
        Intent ask = shadowOf(app).getNextStartedActivity();          // YYPerUtils.sd
        PerActivity per = Robolectric.buildActivity(PerActivity.class, ask).setup().get();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // The callback gets empty arrays, yet the chooser still follows, because the permission
        // itself was granted just before.
        per.onRequestPermissionsResult(shadowOf(per).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName wall = new ComponentName(app, LiveWallpaperService.class);
        // The chooser's extra names LiveWallpaperService in this app as the wallpaper to preview.
        assertEquals(wall, chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // once set, the page shows the switch on: a tap turns it off (clears it), asks nothing
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // Robolectric only lets setWallpaperComponent through once SET_WALLPAPER_COMPONENT is
        // granted.
        WallpaperManager.getInstance(app).setWallpaperComponent(wall);
        // Pausing and resuming makes the page show the switch on for the wallpaper now set.
        controller.pause().resume();
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        // Pending starts are cleared so that the null check below proves this tap started nothing.
        shadowOf(page).clearNextStartedActivities();
        page.findViewById(R.id.setmain_walling).performClick();
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Sets the spinner position, then idles 100 ms so the work the selection posts, such as a
     * colour picker, appears before answer clicks it.
     */
    private static void select(Set_main page, int spinner, int position) {
        ((MySpinnerView) page.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
