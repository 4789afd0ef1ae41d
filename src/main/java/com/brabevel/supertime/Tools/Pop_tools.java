/*
 * Popup menu and input dialog helpers that report through callbacks. The three showPopupMenu
 * overloads call result(false, null) synchronously for empty or mismatched input and return
 * without showing a menu. Otherwise each click on a menu entry calls result(true, item).
 * showCenter and showEdit build dialogs from layouts and pass the typed text, together with the
 * dialog itself, to an Onpoptener02. The caller decides whether to close the dialog.
 */
package com.brabevel.supertime.Tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brabevel.supertime.Utils.LayoutDialogUtil;
import com.brabevel.supertime.R;

import java.lang.reflect.Method;
import java.util.List;

public class Pop_tools {
    /**
     * The strings are added on top of the entries inflated from R.menu.pop_item. An empty array
     * still builds the menu, but it reports result(false, null) at once and never shows it.
     * gravity sets how the popup aligns with the anchor view.
     */
    public static void showPopupMenu(Context context, View view, String[] items, int gravity, final Onpoptener onpoptener) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.pop_item, popupMenu.getMenu());
        for (String s : items) {
            popupMenu.getMenu().add(s);
        }
        if (items.length == 0) {
            onpoptener.result(false, null);
            return;
        }
        popupMenu.setGravity(gravity);
        popupMenu.show();
        // Returning true marks each click as handled. The callback gets the tapped MenuItem, whose
        // title is the string that was passed in.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                onpoptener.result(true, menuItem);
                return true;
            }
        });
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
    }

    /**
     * Unlike the array overload, this one inflates no base menu and sets no gravity, so the popup
     * holds only the given strings. An empty list returns before anything is added.
     */
    public static void showPopupMenu(Context context, View view, List<String> itemlist, final Onpoptener onpoptener) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        if (itemlist.size() == 0) {
            onpoptener.result(false, null);
            return;
        }
        for (String s : itemlist) {
            popupMenu.getMenu().add(s);
        }
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                onpoptener.result(true, menuItem);
                return true;
            }
        });
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
    }

    /**
     * Needs one icon id for each title. A size mismatch or empty input reports result(false, null)
     * and returns without showing anything. For example, three titles with two icon ids fail at
     * once.
     */
    public static void showPopupMenu(Context context, View view, List<String> itemlist, int[] imageIds, final Onpoptener onpoptener) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.pop_item, popupMenu.getMenu());
        if (imageIds.length != itemlist.size()) {
            onpoptener.result(false, null);
            return;
        }
        if (imageIds.length == 0) {
            onpoptener.result(false, null);
            return;
        }
        // Index i pairs itemlist.get(i) with imageIds[i], and the length check above keeps both in
        // range.
        for (int i = 0; i < imageIds.length; i++) {

            popupMenu.getMenu().add(itemlist.get(i)).setIcon(imageIds[i]);

        }
        // PopupMenu hides item icons by default, so icon display is switched on before show().
        setIconEnable(popupMenu.getMenu(), true);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                onpoptener.result(true, menuItem);
                return true;
            }
        });
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
    }

    /**
     * Calls setOptionalIconsVisible through reflection on the internal MenuBuilder class. If the
     * class or method is missing or blocked, the exception is only printed and the menu appears
     * without icons.
     */
    private static void setIconEnable(Menu menu, boolean enable) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("com.android.internal.view.menu.MenuBuilder");
            Method m = clazz.getDeclaredMethod("setOptionalIconsVisible", boolean.class);
            m.setAccessible(true);

            //MenuBuilder实现Menu接口，创建菜单时，传进来的menu其实就是MenuBuilder对象(java的多态特征)
            m.invoke(menu, enable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm passes the text and the dialog without dismissing, so the listener must dismiss it;
     * Cancel dismisses without calling the listener.
     */
    public static void showCenter(Context context, String title, String hint, int inputType, final Onpoptener02 listener) {
        final Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.show_pop_center);
        dialog.show();
        TextView mShowpopCenterTitle = dialog.findViewById(R.id.show_pop_center_title);
        final EditText mShowpopCenterInput = dialog.findViewById(R.id.show_pop_center_input);
        Button mShowpopCenterCancel = dialog.findViewById(R.id.show_pop_center_cancel);
        Button mShowpopCenterSure = dialog.findViewById(R.id.show_pop_center_sure);
        mShowpopCenterTitle.setText(title);
        mShowpopCenterInput.setHint(hint);
        // inputType takes InputType flags, for example to allow only numbers.
        mShowpopCenterInput.setInputType(inputType);
        mShowpopCenterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mShowpopCenterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input still reaches the listener as an empty string, and isSelect is
                // always true here, so any checking is up to the listener.
                String s = mShowpopCenterInput.getText().toString();
                listener.result(true, s, dialog);
            }
        });
    }

    /**
     * It works like the overload above, except the title is black and uses gravity.
     */
    public static void showCenter(Context context, String title, String hint, int inputType, int gravity, final Onpoptener02 listener) {
        final Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.show_pop_center);
        dialog.show();
        TextView mShowpopCenterTitle = dialog.findViewById(R.id.show_pop_center_title);
        final EditText mShowpopCenterInput = dialog.findViewById(R.id.show_pop_center_input);
        Button mShowpopCenterCancel = dialog.findViewById(R.id.show_pop_center_cancel);
        Button mShowpopCenterSure = dialog.findViewById(R.id.show_pop_center_sure);
        mShowpopCenterTitle.setTextColor(Color.BLACK);
        mShowpopCenterTitle.setText(title);
        mShowpopCenterInput.setHint(hint);
        mShowpopCenterInput.setInputType(inputType);
        // Gravity applies to the title only, not to the input field.
        mShowpopCenterTitle.setGravity(gravity);
        mShowpopCenterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mShowpopCenterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mShowpopCenterInput.getText().toString();
                listener.result(true, s, dialog);
            }
        });
    }

    /**
     * Builds an edit dialog prefilled with tipsContent, with changetipsContent as the confirm
     * button's label. Because setCancelable(false) blocks the back key and outside taps, the
     * dialog closes only through Cancel or the listener's own dismiss.
     */
    public static void showEdit(Context context, String title, String tipsContent, String hint, String changetipsContent, int inputType, int gravity, final Onpoptener02 listener) {
        final Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.chu_edit);
        dialog.setCancelable(false);
        TextView mTips_Title = dialog.findViewById(R.id.edit_title);
        final EditText mTipsContent = dialog.findViewById(R.id.edit_content);
        TextView mCancel = dialog.findViewById(R.id.edit_cancel);
        TextView mSure = dialog.findViewById(R.id.edit_sure);
        mSure.setTextColor(Color.BLACK);
        mTips_Title.setText(title);
        mTipsContent.setText(tipsContent);
        // This accent colour replaces the black set above, so the confirm label ends up in
        // colorAccent.
        mSure.setTextColor(context.getResources().getColor(R.color.colorAccent));
        mTips_Title.setGravity(gravity);
        mSure.setText(changetipsContent);
        mTipsContent.setHint(hint);
        mTipsContent.setInputType(inputType);
        mTipsContent.setBackgroundResource(R.drawable.bianhua07);


        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current field text, which is the prefill unless the user edited it.
                String s = mTipsContent.getText().toString();
                listener.result(true, s, dialog);

            }
        });

    }

    /**
     * isSelect is false only on the early returns for empty or mismatched input, where menuItem is
     * null.
     */
    public static interface Onpoptener {
        void result(boolean isSelect, MenuItem menuItem);
    }

    public static interface OnListner {
        void result(String xxx, String xxxx);
    }

    /**
     * The dialog is passed in so the handler can dismiss it on success or keep it open after
     * rejecting the text.
     */
    public static interface Onpoptener02 {
        void result(boolean isSelect, String result, Dialog dialog);

    }
}
