// Small stand-in for the maker's yyviewsdklibrary, written from the app's callers.
package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;

public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Confirm dialog. cancelable: back and (with dismissOnOutside) a touch outside close it, which
     * counts as cancel. Either listener may be null.
     */
    public void showSure(Context context, String title, String content, String cancelText, String sureText,
                         boolean cancelable, boolean dismissOnOutside,
                         final OnConfirmListener onConfirmListener, final OnCancelListener onCancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onCancelListener != null) onCancelListener.onCancel();
                    }
                })
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onConfirmListener != null) onConfirmListener.onConfirm();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (onCancelListener != null) onCancelListener.onCancel();
                    }
                })
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(cancelable && dismissOnOutside);
        dialog.show();
    }

    /** Input dialog: an EditText prefilled with text; confirm hands the typed text on. */
    public void showEdit(Context context, String title, String content, String text,
                         final OnInputConfirmListener onInputConfirmListener) {
        final EditText editText = new EditText(context);
        editText.setHint(content);
        editText.setSingleLine(true);
        if (text != null) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onInputConfirmListener != null) onInputConfirmListener.onConfirm(editText.getText().toString());
                    }
                })
                .show();
    }

    /** List page of the personal data the app collects. */
    public void jumpShareList(Activity activity) {
        activity.startActivity(new Intent(activity, ShareListActivity.class).putExtra(ShareListActivity.EXTRA_TYPE, ShareListActivity.TYPE_DATA));
    }

    /** List page of the third-party SDKs the app shares data with. */
    public void jumpShareSDK(Activity activity) {
        activity.startActivity(new Intent(activity, ShareListActivity.class).putExtra(ShareListActivity.EXTRA_TYPE, ShareListActivity.TYPE_SDK));
    }
}
