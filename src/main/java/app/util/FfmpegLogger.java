/*
 * Writes ffmpeg error and output messages to the error-level log under the "ffmpeg" tag; start,
 * finish and cancel do nothing, and the constructor argument is not kept.
 */
package app.util;

import android.util.Log;

import app.ffmpeg.FfmpegCallback;

import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;

public class FfmpegLogger implements FfmpegCallback {

  public FfmpegLogger(MyApplication instance) {
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onError(String message) {
    Log.e("ffmpeg", message);
  }

  @Override
  public void onFinish() {

  }

  @Override
  public void onOutput(String message) {
    Log.e("ffmpeg", message);
  }

  @Override
  public void onCancel() {

  }
}
