package app.ffmpeg;

/**
 * Callbacks of one ffmpeg run: each line it prints, its errors, and its end.
 */
public interface FfmpegCallback {
    void onStart();

    void onOutput(String message);

    void onError(String message);

    void onFinish();

    void onCancel();
}
