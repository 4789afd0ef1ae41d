// Stand-in for the outside library com.chu.mylibrary, written from the app's callers.
package com.chu.mylibrary.Enity;

import android.graphics.Bitmap;

/**
 * Chu_Recyle_Adapter01 的一行：左图（资源 id 或 Bitmap）、右图、两行文字。图为 0 / null 时不显示。
 */
public class Chu_Recyle01 {
    private int img1;
    private Bitmap bitmap1;
    private int img2;
    private String t1;
    private String t2;

    public Chu_Recyle01(int img1, int img2, String t1, String t2) {
        this.img1 = img1;
        this.img2 = img2;
        this.t1 = t1;
        this.t2 = t2;
    }

    public Chu_Recyle01(Bitmap img1, int img2, String t1, String t2) {
        this.bitmap1 = img1;
        this.img2 = img2;
        this.t1 = t1;
        this.t2 = t2;
    }

    public int getImg1() {
        return img1;
    }

    public Bitmap getBitmap1() {
        return bitmap1;
    }

    public int getImg2() {
        return img2;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }
}
