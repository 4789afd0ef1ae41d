// Small stand-in for the maker's imgsdklibrary, written from the app's callers.
package com.brabevel.imgsdklibrary.PhotoSDK;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brabevel.imgsdklibrary.data.ImageBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Transparent page: fires the system picker (ACTION_GET_CONTENT, image/*), copies the chosen
 * picture into the app's cache and answers YYImgSDK's listener, then finishes.
 * Register with android:theme="@android:style/Theme.Translucent.NoTitleBar".
 */
public class PickActivity extends Activity {
    private static final int REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(intent, REQUEST);
            } catch (Exception e) {
                answer(false, "没有可用的图片选择器", new ArrayList<ImageBean>());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST) {
            return;
        }
        List<ImageBean> list = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || uri == null) {
            answer(false, "取消", list);
            return;
        }
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            file.delete();
            answer(false, "读取图片失败", list);
            return;
        }
        list.add(new ImageBean(file.getAbsolutePath()));
        answer(true, "", list);
    }

    private void answer(boolean ok, String msg, List<ImageBean> list) {
        YYImgSDK.OnPicListener listener = YYImgSDK.sListener;
        YYImgSDK.sListener = null;
        if (listener != null) listener.result(ok, msg, list);
        finish();
    }
}
