// Small stand-in for the maker's yyviewsdklibrary, written from the app's callers.
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
