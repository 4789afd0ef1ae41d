// Stand-in for the outside library com.chu.mylibrary, written from the app's callers.
package com.chu.mylibrary.tools;

import java.io.File;

public class FileUtils {

    /**
     * 删除文件，删掉了返回 true。
     */
    public static boolean delete_File(String path) {
        if (path == null || path.isEmpty()) return false;
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
