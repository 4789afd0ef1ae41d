/*
 * Base page that registers itself with the application on create and unregisters on destroy.
 * Subclasses that override these methods must call super, or exit will miss them or keep stale
 * entries.
 */
package com.brabevel.supertime.Utils;

import android.app.Activity;
import android.os.Bundle;

import com.brabevel.supertime.SupertimeApplication;

/**
 * 所有页面的基类：登记打开的页面，SupertimeApplication.exit() 据此关闭它们
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SupertimeApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        SupertimeApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
