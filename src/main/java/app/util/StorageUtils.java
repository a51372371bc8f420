package app.util;

import android.os.Environment;

import java.io.File;

public class StorageUtils {
    // The storage tree the app scans for .mp4 and .mp3 files.
    public static File root = Environment.getExternalStorageDirectory();
    // The chosen frame, scaled to the video size; CreateVideoService lays it over the video.
    public static File frameFile = new File(AppUtils.storageFolderPath + AppUtils.imageFolder, "frame.png");

    // Each theme keeps its scaled images in a folder of its own under the image folder.
    public static File getThemeDirectory(String themeName) {
        File dir = new File(AppUtils.storageFolderPath + AppUtils.imageFolder, themeName);
        dir.mkdirs();
        return dir;
    }

    // Deletes a file, or a folder with everything in it.
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
