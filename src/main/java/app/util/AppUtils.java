package app.util;

import android.os.Environment;

import app.model.MediaFile;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AppUtils {
  //App Utils class
  public static String storageFolderPath = null;
  /**
   * Shared by all findMediaFiles calls and never cleared there, so results accumulate across
   * searches and types.
   */
  public static ArrayList<MediaFile> mediaFiles = new ArrayList<>();
  //Declare the String type which play string store the url about playstore
  public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.videoeditor&hl=en";
  // Store the share url.
  public static String shareUrl = "https://play.google.com/store/apps/details?id=com.example.videoeditor&hl=en";
  // Store the appname.
  public static String appName = "Video Editor With Music";
  // Website url
  public static String websiteUrl = "http://videoapps.example/google/video%20Editor.html";
  public static String folderName = "/PhotoVideo";
    //Image directory
  public static String imageFolder="/Image";
    //Video directory
    public static String videoFolder="/Video";

  static {
    // Built once when the class loads: the external storage root followed by folderName.
    storageFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + folderName;
  }

  /**
   * Every name is written from the same stream in turn: the first pass copies until end of stream,
   * so any later name gets an empty file.
   * A failed write is thrown to the caller, and the stream is closed either way.
   */
  public static void installFiles(String[] fileNames, InputStream rawFFmpeg) throws IOException {
    for (String fileName : fileNames) {
      File file = new File("/data/data/com.example.videoeditor/" + fileName);
      try (BufferedOutputStream ffmpegBuffer = new BufferedOutputStream(new FileOutputStream(file))) {
        byte[] buffer = new byte[1024];
        int byteRead;
        // Only -1 ends the loop; a read of 0 bytes just repeats.
        while ((byteRead = rawFFmpeg.read(buffer)) >= 0) {
          ffmpegBuffer.write(buffer, 0, byteRead);
        }
        ffmpegBuffer.flush();
      }
    }

    // Runs after all files are written and always targets the ffmpeg file with mode 750; a failure
    // to start it is ignored.
    try {
      Process process =
          new ProcessBuilder("/system/bin/chmod", "750", "/data/data/com.example.videoeditor/ffmpeg")
              .start();
      try {
        process.waitFor();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      process.destroy();
    } catch (IOException e) {
    }
  }

  /**
   * Recurses into subfolders and matches case-sensitive extensions: .mp3 for "music", .mp4 for
   * "video"; other types add nothing. A null listFiles result is skipped.
   */
  public static ArrayList<MediaFile> findMediaFiles(File rootFolder, String type) {
    File[] files = rootFolder.listFiles();
    if (files != null && files.length > 0) {
      for (int i = 0; i < files.length; i++) {
        if (files[i].isDirectory()) {
          findMediaFiles(files[i], type);
        } else {
          MediaFile mediaFile = new MediaFile();
          if ("music".equals(type)) {
            if (files[i].getName().endsWith(".mp3")) {
              mediaFile.path = files[i].toString();
              mediaFiles.add(mediaFile);
            }
          } else if ("video".equals(type)) {
            if (files[i].getName().endsWith(".mp4")) {
              mediaFile.path = files[i].toString();
              mediaFiles.add(mediaFile);
            }
          }
        }
      }
    }
    return mediaFiles;
  }
}
