// Stand-in for the outside library com.chu.mylibrary, written from the app's callers.
package com.chu.mylibrary.Enity;

/**
 * Recyle_Adapter01 的一格：标题、图标资源 id、id。
 */
public class Recyle01 {
    private String t1;
    private int img;
    private Long id;

    public Recyle01(String t1, int img, Long id) {
        this.t1 = t1;
        this.img = img;
        this.id = id;
    }

    public String getT1() {
        return t1;
    }

    public int getImg() {
        return img;
    }

    public Long getId() {
        return id;
    }
}
