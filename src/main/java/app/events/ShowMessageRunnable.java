/*
 * Holds a message together with the ConvertThread whose activity is the toast's context, so that
 * the message can be shown later as a long toast.
 */
package app.events;

import android.widget.Toast;

/**
 * Shows ConvertThread's message on the song screen.
 */
public class ShowMessageRunnable implements Runnable {
    public final ConvertThread thread;
    public final String message;

    public ShowMessageRunnable(ConvertThread thread, String message) {
        this.thread = thread;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(thread.activity, message, Toast.LENGTH_LONG).show();
    }
}
