package app.adapter;

import app.util.StorageUtils;

/**
 * Deletes the named theme's directory on a background thread.
 */
public class SaveThemeThread extends Thread {
    public final String themeName;

    public SaveThemeThread(MovieThemeAdapter movieThemeAdapter, String str) {
        this.themeName = str;
    }

    @Override
    public void run() {
        StorageUtils.delete(StorageUtils.getThemeDirectory(this.themeName));
    }
}
