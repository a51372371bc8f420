package app.events;

import android.widget.Toast;

/**
 * Shows the text of the exception that stopped ConvertThread on the song screen.
 */
public class ShowExceptionRunnable implements Runnable {
    public final ConvertThread thread;
    public final Exception exception;

    public ShowExceptionRunnable(ConvertThread thread, Exception exception) {
        this.thread = thread;
        this.exception = exception;
    }

    @Override
    public void run() {
        Toast.makeText(thread.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
