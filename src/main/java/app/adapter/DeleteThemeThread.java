/*
 * Background thread that deletes the storage directory of one named theme, so the removal runs off
 * the thread that starts it.
 */
package app.adapter;

import app.util.StorageUtils;

public class DeleteThemeThread extends Thread {
    public final String themeName;

    public DeleteThemeThread(MovieThemeAdapter adapter, String themeName) {
        this.themeName = themeName;
    }

    @Override
    public void run() {
        StorageUtils.delete(StorageUtils.getThemeDirectory(this.themeName));
    }
}
