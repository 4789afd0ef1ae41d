// Small stand-in for the maker's imgsdklibrary, written from the app's callers.
package com.brabevel.imgsdklibrary.data;

/** A picked picture: the path of a file that BitmapFactory.decodeFile reads. */
public class ImageBean {
    private final String imagePath;

    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
