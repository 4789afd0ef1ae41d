/*
 * Shows two kinds of popup. One is a PopupMenu anchored to a view. The other is a dialog with a
 * title and a text box, shown in the centre. Results go back through the two callback interfaces
 * at the end. A menu callback gets false and a null item when nothing can be shown, or true and
 * the tapped item. The dialog callback gets the typed text and the dialog, and that callback
 * decides when to close it.
 */
package com.brabevel.supertime.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brabevel.supertime.R;
import com.brabevel.supertime.Utils.LayoutDialogUtil;

import java.lang.reflect.Method;
import java.util.List;

public class Pop_tools {

    /**
     * 弹出menu */
    public static void showPopupMenu(Context context, View view, String[] stringArray, int gravity_type, final Onpoptener onpoptener){

        // The menu is inflated from R.menu.pop_sel first, so the strings are appended after
        // whatever that resource holds.
        PopupMenu pop = new PopupMenu(context,view);
        pop.getMenuInflater().inflate(R.menu.pop_sel,pop.getMenu());
        for (String list : stringArray) {
            pop.getMenu().add(list);
        }
        // An empty array still reports false and returns before show(). The strings have already
        // been added at this point, but that is harmless because nothing is displayed.
        if(stringArray.length == 0){
            onpoptener.result(false,null);
            return;
        }
        // gravity_type sets where the menu lines up against the anchor view, for example centred.
        pop.setGravity(gravity_type);        //设置居中或者其他

        pop.show();
        // Attaching the listener after show() is fine, because taps are only delivered later on
        // the UI thread.
        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override  //点击事件监听
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Only a tap calls the callback; dismissing the menu without choosing an item
                // reports nothing.
                onpoptener.result(true,menuItem);

                // Returning true marks the click as handled.
                return true;
            }
        });
        // This dismiss handler does nothing, so closing the menu without a choice never reaches
        // the callback.
        pop.setOnDismissListener(new PopupMenu.OnDismissListener() {   //消失事件监听
            @Override
            //当弹出菜单消失时相应
            public void onDismiss(PopupMenu popupMenu) {
            }
        });
    }

    /**
     * 弹出menu */
    public static void showPopupMenu(Context context, View view, List<String> stringList, final Onpoptener onpoptener){

        // Unlike the array overload, this one inflates no resource and sets no gravity, so the
        // menu holds only the given strings.
        PopupMenu pop = new PopupMenu(context,view);
        // An empty list reports false and null, and the menu is never shown.
        if(stringList.size() == 0){
            onpoptener.result(false,null);
            return;
        }
        for (String list : stringList) {
            pop.getMenu().add(list);
        }


        pop.show();
        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override  //点击事件监听
            public boolean onMenuItemClick(MenuItem menuItem) {

                onpoptener.result(true,menuItem);

                return true;
            }
        });
        pop.setOnDismissListener(new PopupMenu.OnDismissListener() {   //消失事件监听
            @Override
            //当弹出菜单消失时相应
            public void onDismiss(PopupMenu popupMenu) {
            }
        });
    }

    //可以显示icon的菜单
    public static void showPopupMenu(Context context, View view, List<String> stringList,int drawable[], final Onpoptener onpoptener)
    {

        PopupMenu pop = new PopupMenu(context,view);
        pop.getMenuInflater().inflate(R.menu.pop_sel,pop.getMenu());
        // The labels and icons are paired by index. With 3 labels and 2 icons the callback gets
        // false and nothing is shown.
        if(drawable.length != stringList.size()){
            onpoptener.result(false,null);
            return;
        }

        // Both sizes being zero passes the check above, so the empty case is caught here.
        if(drawable.length == 0){
            onpoptener.result(false,null);
            return;
        }
        for(int i =0;i<drawable.length;i++)
        {
            // add() returns the new MenuItem, so the icon is set on that item directly.
            pop.getMenu().add(stringList.get(i)).setIcon(drawable[i]);
        }
        ///设置图标有效
        setIconEnable(pop.getMenu(),true);

        pop.show();

        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override  //点击事件监听
            public boolean onMenuItemClick(MenuItem menuItem) {

                onpoptener.result(true,menuItem);

                return true;
            }
        });
        pop.setOnDismissListener(new PopupMenu.OnDismissListener() {   //消失事件监听
            @Override
            //当弹出菜单消失时相应
            public void onDismiss(PopupMenu popupMenu) {
            }
        });
    }


    /**
     * 利用反射原理进行设置
     * */
    private static void setIconEnable(Menu menu, boolean enable){

        // The method is looked up and called by reflection, so it only works if the menu is that
        // internal class. Any exception is printed and ignored, and the menu then shows without
        // icons.
        try {
            Class<?> clazz = Class.forName("com.android.internal.view.menu.MenuBuilder");
            Method method = clazz.getDeclaredMethod("setOptionalIconsVisible",
                    boolean.class);
            method.setAccessible(true);
            method.invoke(menu,enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showCenter(final Context context, String title, String hint,int input_text_type, final Onpoptener02 onpoptener02){
        // The dialog is shown before its views are looked up and filled in.
        final Dialog dialog_common = LayoutDialogUtil.createDialog(context,R.layout.dialog_common);
        dialog_common.show();
        final TextView mShowpopCenterTitle = dialog_common.findViewById(R.id.show_pop_center_title);
        final EditText mShowpopCenterInput = dialog_common.findViewById(R.id.show_pop_center_input);
        Button mShowpopCenterCancel = dialog_common.findViewById(R.id.show_pop_center_cancel);
        Button mShowpopCenterOk = dialog_common.findViewById(R.id.show_pop_center_ok);

        mShowpopCenterTitle.setText(title);
        mShowpopCenterInput.setHint(hint);
        // input_text_type takes InputType flags, for example number-only or password input.
        mShowpopCenterInput.setInputType(input_text_type);

        mShowpopCenterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the callback is not called.
                dialog_common.dismiss();
            }
        });
        mShowpopCenterOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is passed on as "". The dialog stays open, and the callback must
                // dismiss it after checking the text.
                String input = mShowpopCenterInput.getText().toString();
                onpoptener02.result(true,input,dialog_common);
            }
        });






    }


    /**
     * Same as the overload above, but also sets the title's text gravity from grivity.
     */
    public static void showCenter(final Context context, String title, String hint,int input_text_type,int grivity, final Onpoptener02 onpoptener02){
        final Dialog dialog_common = LayoutDialogUtil.createDialog(context,R.layout.dialog_common);
        dialog_common.show();
        final TextView mShowpopCenterTitle = dialog_common.findViewById(R.id.show_pop_center_title);
        final EditText mShowpopCenterInput = dialog_common.findViewById(R.id.show_pop_center_input);
        Button mShowpopCenterCancel = dialog_common.findViewById(R.id.show_pop_center_cancel);
        Button mShowpopCenterOk = dialog_common.findViewById(R.id.show_pop_center_ok);

        mShowpopCenterTitle.setText(title);
        mShowpopCenterInput.setHint(hint);
        mShowpopCenterInput.setInputType(input_text_type);
        mShowpopCenterTitle.setGravity(grivity);
        mShowpopCenterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_common.dismiss();
            }
        });
        mShowpopCenterOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = mShowpopCenterInput.getText().toString();
                onpoptener02.result(true,input,dialog_common);
            }
        });
    }



    /**
     * is is false with a null item when the menu was not shown, and true with the tapped item
     * otherwise.
     */
    public interface Onpoptener{
        public void result(boolean is , MenuItem menuItem);
    }
    /**
     * is is always true; name holds the typed text and dialog is the open dialog, which the
     * receiver must close.
     */
    public interface Onpoptener02{
        public void result(boolean is, String name, Dialog dialog);

    }
}
