package com.velnovex.xiangji.utlis;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picture files of the app's own folders.
 */
public class FileUtils {

    /**
     * The jpg/jpeg/png files directly in the folder, newest (last modified) first, so that the
     * album's day groups and the preview's pages come in the same order. A missing folder gives an
     * empty list.
     */
    public static List<File> getFilesAllImage(String folder) {
        List<File> list = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        if (files == null) return list;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                list.add(file);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }

    /**
     * Deletes one file; true when it was a file and is gone.
     */
    public static boolean deleteSingleFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
