/*
 * Keeps at most one floating window on screen and lets the user drag it. All state is static. init
 * stores the context, inflater and WindowManager and resets the position, and it must run before
 * show. show inflates the layout, adds it as an overlay and passes the view to the caller's
 * listener, and remove takes it off again. The list acts as the shown flag and holds one entry
 * while the window is up. hasOp and openOp check and request the overlay permission through the
 * context given to init.
 */
package com.brabevel.supertime.CustomView;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Floatmanager {
    private static Context context;
    private static LayoutInflater inflater;
    private static LayoutParams layoutParams;
    private static clicklistner clicklistner;
    private static LinearLayout floatingBall;
    private static WindowManager windowManager;
    private static List<String> size;
    //获取是否显示
    public static boolean isEmpty(){
        // True when no window is shown; the list holds one entry from show until remove.
        return size.size()==0;
    }
    //删除浮动窗口
    public static void remove(){
        // Removing only while shown avoids asking WindowManager to remove a view that is not
        // attached, which throws IllegalArgumentException; the flag is cleared either way.
        if (!isEmpty()){
            windowManager.removeView(floatingBall);
        }
        size.clear();
    }
    /**
     * Called once per show with the inflated root after it is on screen, so the caller can wire up
     * its child views.
     */
    public interface clicklistner{
        void click(View view);
    }
    static {
        size = new ArrayList<>();
        // These params are shared by every show, so the ball keeps its last dragged position after
        // remove and show. TYPE_APPLICATION_OVERLAY needs API 26; older versions take TYPE_PHONE.
        // FLAG_NOT_FOCUSABLE leaves key input to the windows underneath.
        layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_PHONE,
                LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
    }
    //初始化参数
    public static void init(Context context){
        Floatmanager.context = context;
        Floatmanager.inflater = LayoutInflater.from(context);
        // START and TOP make x and y offsets from the top-start corner; each init puts the window
        // back at (0, 100), while show alone keeps the last dragged position.
        layoutParams.gravity = Gravity.START|Gravity.TOP;
        layoutParams.x=0;
        layoutParams.y=100;
        windowManager = (WindowManager) Floatmanager.context .getSystemService(Context.WINDOW_SERVICE);
    }
    //显示窗口
    public static void show(int layout, clicklistner clicklistner1){
        // A second show while a window is up is ignored, along with its layout and listener.
        if (size.size()!=0){
            return;
        }
        clicklistner = clicklistner1;
        // The layout's root must be a LinearLayout or the cast throws ClassCastException; with no
        // parent, the shared layoutParams set the window's size.
        floatingBall =(LinearLayout)inflater.inflate(layout,null);
        //设置可触摸
        floatingBall.setOnTouchListener(new FloatingBallTouchListener());
        //添加窗口到管理器
        windowManager.addView(floatingBall,layoutParams);
        //设置按钮按下监听
        clicklistner.click(floatingBall);
        size.add("0");
    }
    /**
     * Returns false before init. From API 23 the platform check decides, below API 19 the
     * permission is taken as granted, and for 19 to 22 the answer comes from AppOpsManager through
     * reflection.
     */
    public static boolean hasOp() {
        if (context==null){
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true ;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4之上检查结果弹窗类型
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            // With no AppOps service there is nothing to check, so the permission counts as
            // granted.
            if (object == null) {
                return true;
            }
            try {
            //使用反射获取权限检测信息
                Class<?> contextClass = Class.forName("android.content.Context");
                Field field = contextClass.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                // APP_OPS_SERVICE is a static field, so the object passed to get is ignored.
                Object object1 = field.get(contextClass);
                if (!(object1 instanceof String)) {
                    return false;
                }
                String str = (String) object1;
                Method method = contextClass.getMethod("getSystemService", String.class);
                Object object2 = method.invoke(context, str);
                Class<?> manageClass = Class.forName("android.app.AppOpsManager");
                Field field22 = manageClass.getDeclaredField("MODE_ALLOWED");
                field22.setAccessible(true);
                Method method2 = manageClass.getMethod("checkOp", Integer.TYPE, int.class, String.class);
                // Asks checkOp about op 24 for the calling UID and this package and compares the
                // mode with MODE_ALLOWED; any reflection or invocation error is reported as not
                // granted.
                Object object3 = method2.invoke(object2, 24, Binder.getCallingUid(), context.getPackageName());
                int intValue = (Integer) object3;
                int allowTag = field22.getInt(manageClass);
                return intValue == allowTag;
            }catch (Exception e){
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * 打开悬浮窗开关
     */
    public static void openOp(){
        // Does nothing before init. FLAG_ACTIVITY_NEW_TASK lets the settings page start from a
        // context that is not an activity; failures such as having no matching settings screen are
        // printed and swallowed.
        if (context!=null){
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
        /**
         * 悬浮球 OnTouchListener
         *
         */
        private static class FloatingBallTouchListener implements View.OnTouchListener {
            /**
             * Window position and raw touch point captured on ACTION_DOWN, the reference point for
             * every later move in the gesture.
             */
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on DOWN is what makes the view receive the MOVE and UP events
                    // of the same gesture.
                    case MotionEvent.ACTION_DOWN:
                        initialX = layoutParams.x;
                        initialY = layoutParams.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    // Consuming UP as well means a click listener set on the root view itself
                    // never fires; clicks still work on children that handle their own touches.
                    case MotionEvent.ACTION_UP:
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Raw screen coordinates are used because the view moves with the window,
                        // so view-relative ones would drift during the drag. Example: window at
                        // (0, 100), press at (200, 300), move to (250, 340) gives a delta of (50,
                        // 40) and a new position of (50, 140).
                        int moveX =  (int)(event.getRawX() - initialTouchX);
                        int moveY =(int)(event.getRawY() - initialTouchY);
                        layoutParams.x = initialX + moveX;
                        layoutParams.y = initialY + moveY;
                        windowManager.updateViewLayout(floatingBall,layoutParams);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        }
}
