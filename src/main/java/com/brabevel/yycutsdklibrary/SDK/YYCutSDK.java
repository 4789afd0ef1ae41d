/*
 * Launches a crop screen: getInstance stores the caller's context in one shared instance, and cut
 * puts the image path, guide-line flag and shape into extras for YYCutSDKActivity, keeping the
 * listener in a static field.
 */
package com.brabevel.yycutsdklibrary.SDK;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class YYCutSDK {

    private Context mContext;
    /**
     * Static so the launched activity can reach it; each cut call replaces the previous listener.
     */
    public static OnYYCutListener mOnYYCutListener;
    private static final YYCutSDK ourInstance = new YYCutSDK();
    /**
     * Each call overwrites the stored context, so cut uses whichever context was passed last.
     */
    public static YYCutSDK getInstance(Context context) {
        ourInstance.initContext(context);
        return ourInstance;
    }

    private YYCutSDK() {

    }

    private void initContext(Context context){
        this.mContext = context;
    }


    public void cut(String imgPath, boolean isShowLine, CutShape shape, OnYYCutListener onYYCutListener){
        mOnYYCutListener = onYYCutListener;
        Intent intent = new Intent(mContext,YYCutSDKActivity.class);
        // Starting an activity from a non-Activity context requires a new task, and the stored
        // context may be any Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("imgPath",imgPath);
        intent.putExtra("isShowLine",isShowLine);
        // An oval crop uses a square frame as well
        switch (shape){
            case Oval: intent.putExtra("isOval",true);intent.putExtra("isSquare",true);break;
            case Rect: intent.putExtra("isOval",false);intent.putExtra("isSquare",false);break;
            case Squar: intent.putExtra("isOval",false);intent.putExtra("isSquare",true);break;
        }
        mContext.startActivity(intent);
    }


    public enum CutShape{
        Oval,
        Rect,
        Squar
    }

    public interface OnYYCutListener{
        void result(boolean isSuccess, String path, Bitmap cropBitmap);
    }
}
