// Small stand-in for the maker's yypermissionlibrary, written from the app's callers.
package com.brabevel.yypermissionlibrary.SDK;

import android.app.Activity;
import android.os.Bundle;

/**
 * Transparent page that asks for the storage permissions, answers YYPerUtils.sd's listener and
 * finishes. Register with android:theme="@android:style/Theme.Translucent.NoTitleBar".
 */
public class PerActivity extends Activity {
    private static final int REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(YYPerUtils.storagePermissions(), REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST) {
            YYPerUtils.answer();
            finish();
        }
    }
}
