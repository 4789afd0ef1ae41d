package com.brabevel.supertime;

import static com.brabevel.supertime.PageSteps.onMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.supertime.AD.ADSDK;
import com.brabevel.supertime.CustomView.Floatmanager;
import com.brabevel.supertime.CustomView.MyTexttview01;
import com.brabevel.supertime.Page.FullScreen;
import com.brabevel.supertime.Page.Function.Countdown;
import com.brabevel.supertime.Page.Function.FloatTime;
import com.brabevel.supertime.Page.Function.Focus;
import com.brabevel.supertime.Page.Function.Spikes;
import com.brabevel.supertime.Page.Function.StopWatch;
import com.brabevel.supertime.Page.Set_main;
import com.brabevel.supertime.Tools.FloatTool;
import com.brabevel.yyviewsdklibrary.ShareListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;

/** The main screen, its floating clock, the settings drawer and the watch-ad menu. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h900dp-xhdpi")
public class MainActivityTest {
    private final SupertimeApplication app = SupertimeApplication.getInstance();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void tearDown() {
        onMain(Floatmanager::remove);
        ADSDK.nowCheckVersion = "";
        ADSDK.mIsGDT = false;
    }

    @Test
    public void mainScreenShowsRunningClockTipAndTiles() throws Exception {
        start();
        String before = call(() -> text(R.id.main_time) + text(R.id.main_millSecond));
        Thread.sleep(300);
        String after = call(() -> text(R.id.main_time) + text(R.id.main_millSecond));
        assertNotEquals(before, after);
        assertTrue(after, after.matches("([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d\\d\\d"));

        // The tip: a tap on its plain text does nothing, a tap on "知道了" hides it for good.
        TextView tip = main.findViewById(R.id.home_tips);
        assertEquals(View.VISIBLE, tip.getVisibility());
        onMain(() -> tap(tip, 3));
        assertEquals(View.VISIBLE, tip.getVisibility());
        onMain(() -> tap(tip, tip.getText().toString().indexOf("知道了") + 1));
        assertEquals(View.GONE, tip.getVisibility());
        assertTrue(app.getBooleanData("tips03"));
        start();
        assertEquals(View.GONE, main.findViewById(R.id.home_tips).getVisibility());
        // A tip shorter than the default start of its coloured range still inflates.
        assertEquals("好", call(() -> new MyTexttview01(main, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "好").build()).getText().toString()));

        // The five tiles open their pages.
        RecyclerView tiles = main.findViewById(R.id.main_function);
        Class<?>[] pages = {Focus.class, Countdown.class, Spikes.class, StopWatch.class, FloatTime.class};
        String[] titles = {"专注模式", "倒计时", "秒杀模式", "秒表", "时间悬浮"};
        for (int i = 0; i < pages.length; i++) {
            View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(1, findText(tile, titles[i]).size());
            onMain(tile::performClick);
            assertEquals(pages[i].getName(), next(main).getComponent().getClassName());
        }
        onMain(() -> main.findViewById(R.id.main_fullscreen).performClick());
        assertEquals(FullScreen.class.getName(), next(main).getComponent().getClassName());

        // The title bar's back icon opens the settings drawer.
        DrawerLayout drawer = main.findViewById(R.id.traffic_manage_drawer_layout);
        assertFalse(drawer.isDrawerVisible(Gravity.START));
        onMain(() -> titlePart("back").performClick());
        Bitmap frame = Bitmap.createBitmap(720, 1800, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20 && !call(() -> drawer.isDrawerOpen(Gravity.START)); i++) {
            onMain(() -> main.getWindow().getDecorView().draw(new Canvas(frame)));   // a frame of the slide
            Thread.sleep(50);
        }
        assertTrue(call(() -> drawer.isDrawerOpen(Gravity.START)));

        // Closed, the clock no longer posts to itself.
        onMain(() -> controller.pause().stop().destroy());
        before = call(() -> text(R.id.main_time) + text(R.id.main_millSecond));
        Thread.sleep(100);
        assertEquals(before, call(() -> text(R.id.main_time) + text(R.id.main_millSecond)));
    }

    @Test
    public void floatingClockShowsRunningTimeAndCloses() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        start();
        View floatSwitch = main.findViewById(R.id.main_float);
        // Another floating window is up (the sale countdown): a warning, and the switch stays off.
        onMain(() -> Floatmanager.show(R.layout.float_view_spikes, v -> { }));
        onMain(floatSwitch::performClick);
        assertEquals("请先关闭原来的悬浮窗！", ShadowToast.getTextOfLatestToast());
        onMain(Floatmanager::remove);

        onMain(floatSwitch::performClick);
        View window = floatWindow();
        assertNotNull(window);
        assertTrue(app.getBooleanData("float01"));
        String before = call(() -> floatText(window));
        Thread.sleep(300);
        assertNotEquals(before, call(() -> floatText(window)));

        onMain(() -> window.findViewById(R.id.float_viewclose).performClick());
        assertNull(floatWindow());
        assertTrue(Floatmanager.isEmpty());
        assertFalse(app.getBooleanData("float01"));
        // The switch went off with the window: the next tap turns it on and shows the window.
        onMain(floatSwitch::performClick);
        assertNotNull(floatWindow());
    }

    @Test
    public void floatingClockWithoutPermissionAsksFirst() throws Exception {
        app.setBooleanData("float01", true);
        start();
        assertFalse(app.getBooleanData("float01"));   // no permission: the stored flag is cleared

        View floatSwitch = main.findViewById(R.id.main_float);
        onMain(floatSwitch::performClick);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否打开悬浮球权限?", shadowOf(ask).getTitle().toString());
        onMain(() -> ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        Intent settings = next(main);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
        assertTrue(app.getBooleanData("float01"));

        // Back from the settings still without permission: a warning and the switch off.
        onMain(() -> shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null));
        assertEquals("权限没开，不能正常使用此功能！", ShadowToast.getTextOfLatestToast());
        assertFalse(app.getBooleanData("float01"));

        // Cancel turns the switch back off: the next tap asks again instead of switching off.
        onMain(floatSwitch::performClick);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        onMain(() -> second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick());
        assertFalse(app.getBooleanData("float01"));
        onMain(floatSwitch::performClick);
        assertNotEquals(second, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(floatWindow());

        // Permission given in the settings page: the window shows on return.
        ShadowSettings.setCanDrawOverlays(true);
        onMain(() -> shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null));
        assertNotNull(floatWindow());
        FloatTool.onActivityResult(5004, Activity.RESULT_CANCELED, null, main);
        assertTrue(FloatTool.CanShowFloat);
    }

    @Test
    public void floatingClockTakesStoredColoursAndComesBackAtStart() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        app.setBooleanData("float01", true);
        app.setBooleanData("float_B", true);
        app.setStringData("float_bcolor", String.valueOf(Color.BLUE));
        app.setBooleanData("float_T", true);
        app.setStringData("float_tcolor", String.valueOf(Color.RED));
        app.setBooleanData("Milliseconds_switch", true);
        start();
        View window = floatWindow();
        assertNotNull(window);
        assertTrue(app.getBooleanData("float01"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Color.BLUE, ((ColorDrawable) window.findViewById(R.id.float_viewre01).getBackground()).getColor());
        assertEquals(Color.RED, ((TextView) window.findViewById(R.id.main_time_)).getCurrentTextColor());
        assertEquals(View.GONE, window.findViewById(R.id.main_millSecond_).getVisibility());

        // The gradient's own id, or a value that is no number, gives the gradient; a bad text
        // colour keeps the layout's white.
        for (String background : new String[]{String.valueOf(R.drawable.bac_jianbian_bianhua04), "x"}) {
            app.setStringData("float_bcolor", background);
            app.setStringData("float_tcolor", "x");
            onMain(() -> floatWindow().findViewById(R.id.float_viewclose).performClick());
            onMain(() -> main.findViewById(R.id.main_float).performClick());
            View again = floatWindow();
            assertFalse(again.findViewById(R.id.float_viewre01).getBackground() instanceof ColorDrawable);
            assertEquals(Color.WHITE, ((TextView) again.findViewById(R.id.main_time_)).getCurrentTextColor());
        }
    }

    @Test
    public void feedbackRowCopiesAddressAndStartsMail() throws Exception {
        ShadowBuild.setModel("Pixel Test");
        ShadowBuild.setVersionRelease("15");
        start();
        onMain(() -> row(0).performClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("联系我们", shadowOf(dialog).getTitle().toString());
        onMain(() -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        Intent mail = next(main);
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("feedback@mail.example", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Pixel Test") && body.contains("Android15")
                && body.contains(app.getString(R.string.qsn)));
    }

    @Test
    public void updateRowOpensTheMarketOrWarns() throws Exception {
        start();
        ShadowBuild.setManufacturer("Xiaomi");
        onMain(() -> row(1).performClick());
        assertEquals("market://search?q=" + app.getString(R.string.app_name), next(main).getDataString());

        ShadowBuild.setManufacturer("Google");
        onMain(() -> row(1).performClick());
        assertEquals("market://details?id=" + app.getPackageName(), next(main).getDataString());

        // No market app: startActivity throws and the user is told.
        shadowOf(app).checkActivities(true);
        onMain(() -> row(1).performClick());
        assertNull(next(main));
        assertEquals("搜索失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerRowsOpenTheirPages() throws Exception {
        start();
        String[] titles = {"《隐私政策》", "《服务协议》"};
        String[] pages = {"/private.html", "/server.html"};
        for (int i = 0; i < 2; i++) {
            int pos = i + 2;
            onMain(() -> row(pos).performClick());
            Intent web = next(main);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            assertEquals("https://www.app-maker.example/download/" + ADSDK.appFlag + pages[i], web.getStringExtra("url"));
        }
        // The page shows the title and loads the address.
        onMain(() -> row(2).performClick());
        Intent privacy = next(main);
        WebViewActivity page = call(() -> Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get());
        assertEquals(1, findText(page.getWindow().getDecorView(), "《隐私政策》").size());
        assertEquals(privacy.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        onMain(() -> findText(page.getWindow().getDecorView(), "back").get(0).performClick());
        assertTrue(page.isFinishing());

        onMain(() -> row(4).performClick());
        Intent list = next(main);
        onMain(() -> row(5).performClick());
        Intent sdk = next(main);
        assertEquals(ShareListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(ShareListActivity.class.getName(), sdk.getComponent().getClassName());
        assertNotEquals(list.getIntExtra(ShareListActivity.EXTRA_TYPE, -1), sdk.getIntExtra(ShareListActivity.EXTRA_TYPE, -1));

        // A tap on the row's icon goes the same way as one on the row.
        onMain(() -> row(6).findViewById(R.id.chu_recyle01_img1).performClick());
        assertEquals(Set_main.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void exitClosesEveryOpenPage() throws Exception {
        start();
        Activity full = call(() -> Robolectric.buildActivity(FullScreen.class).setup().get());
        Activity web = call(() -> Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("title", "t").putExtra("url", "https://example.org/")).setup().get());
        onMain(() -> main.findViewById(R.id.set_b1).performClick());
        assertTrue(main.isFinishing() && full.isFinishing() && web.isFinishing());
    }

    @Test
    public void watchAdMenuThanksAndHidesForHWOrGDT() throws Exception {
        start();
        View menu = titlePart("menu");
        assertEquals(View.VISIBLE, menu.getVisibility());
        onMain(menu::performClick);
        onMain(() -> { });   // the ad network answers on the main thread
        assertEquals("感谢支持！", ShadowToast.getTextOfLatestToast());

        ADSDK.nowCheckVersion = "HW1.0";
        onMain(() -> controller.pause().resume());
        assertEquals(View.GONE, menu.getVisibility());
        ADSDK.nowCheckVersion = "";
        ADSDK.mIsGDT = true;
        onMain(() -> controller.pause().resume());
        assertEquals(View.GONE, menu.getVisibility());
    }

    private void start() throws InterruptedException {
        onMain(() -> {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
        });
        for (int i = 0; i < 100 && !call(() -> main.findViewById(R.id.main_function).isLaidOut()); i++) {
            Thread.sleep(20);   // the first layout pass
        }
    }

    private static <T> T call(java.util.concurrent.Callable<T> c) {
        Object[] out = new Object[1];
        onMain(() -> {
            try {
                out[0] = c.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a) {
        return call(() -> shadowOf(a).getNextStartedActivity());   // after what the click posted
    }

    private static ArrayList<View> findText(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return out;
    }

    private View titlePart(String description) {
        return findText(main.findViewById(R.id.main_title_bar), description).get(0);
    }

    private View row(int position) {
        RecyclerView items = main.findViewById(R.id.set_items);
        return items.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The floating clock window, or null when none is shown. */
    private View floatWindow() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v.findViewById(R.id.float_viewclose) != null) return v;
        }
        return null;
    }

    private static String floatText(View window) {
        return ((TextView) window.findViewById(R.id.main_time_)).getText() + ""
                + ((TextView) window.findViewById(R.id.main_millSecond_)).getText();
    }

    /** A tap on the character at offset, as LinkMovementMethod answers it: the first link there. */
    private static void tap(TextView tv, int offset) {
        ClickableSpan[] links = ((Spanned) tv.getText()).getSpans(offset, offset, ClickableSpan.class);
        if (links.length > 0) links[0].onClick(tv);
    }
}
