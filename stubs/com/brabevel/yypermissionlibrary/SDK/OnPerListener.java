// Small stand-in for the maker's yypermissionlibrary, written from the app's callers.
package com.brabevel.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isGranted, String msg);
}
