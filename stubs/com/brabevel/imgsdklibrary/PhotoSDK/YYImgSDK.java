// Small stand-in for the maker's imgsdklibrary, written from the app's callers.
package com.brabevel.imgsdklibrary.PhotoSDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brabevel.imgsdklibrary.data.ImageBean;

import java.util.List;

/**
 * Picture choosing through the system picker (PickActivity); one picture per call.
 */
public class YYImgSDK {
    private static YYImgSDK sInstance;
    /** The listener of the pick that PickActivity is answering. */
    static OnPicListener sListener;
    private Context mContext;

    public interface OnPicListener {
        void result(boolean isSuccess, String msg, List<ImageBean> imageBeans);
    }

    public static YYImgSDK getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new YYImgSDK();
        }
        sInstance.mContext = context;
        return sInstance;
    }

    /**
     * Opens the system picker; answers result(true, "", [the picture copied into the app's cache])
     * or result(false, "取消", []) on the main thread. The first two arguments are not used here.
     */
    public void chosePic(String title, boolean showCamera, int max, OnPicListener listener) {
        sListener = listener;
        Intent intent = new Intent(mContext, PickActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        mContext = null;
    }
}
