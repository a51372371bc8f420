package app.util;

/**
 * Callbacks for an ffmpeg run: text messages, time updates and progress values.
 */
public interface FfmpegListener {

  /**
    Ffmpeg  program onMessage listener */
  void onMessage(String msg);

  // Ffmpeg  program onTimeUpdate listener.
  void onTimeUpdate(float timeSec);

  //Ffmpeg  program onProgress listener.
  void onProgress(float progress);
}
