package com.garrolin.maker_videoMp3free2020.Other_Class;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import app.model.ImageData;
import app.util.AppUtils;
import app.util.FfmpegListener;
import app.util.MovieTheme;
import app.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds the state of the video being made: the images found on storage, the selection, the theme
 * and the scaled images the services make.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    // Set while an editing session is open; image selection starts afresh when it is false.
    public static boolean isCreating;
    public static boolean selectionChanged;
    public static int videoWidth = 640;
    public static int videoHeight = 360;

    // The earliest selected position whose scaled image has to be made again.
    public int minPos;
    public MovieTheme selectedTheme = MovieTheme.values()[0];
    // The scaled images, in selection order, that the video is made from.
    public final List<String> videoImages = Collections.synchronizedList(new ArrayList<String>());

    private LinkedHashMap<String, ArrayList<ImageData>> folderMap;
    private final ArrayList<ImageData> selectedImages = new ArrayList<>();
    private String selectedFolder;
    private String currentTheme = selectedTheme.toString();
    private String currentVideo;
    private FfmpegListener ffmpegListener;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Folder name to the images in it, found on storage. Scanned again while nothing is selected,
     * so the selected images and their counts stay the ones shown.
     */
    public LinkedHashMap<String, ArrayList<ImageData>> getFolderMap() {
        if (folderMap == null || selectedImages.isEmpty()) {
            folderMap = new LinkedHashMap<>();
            findImages(StorageUtils.root);
        }
        return folderMap;
    }

    // The app's own folder holds its output, not the user's images, so it is skipped.
    private void findImages(File folder) {
        File[] files = folder.listFiles();
        if (files == null || folder.getPath().equals(AppUtils.storageFolderPath)) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findImages(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                ImageData imageData = new ImageData();
                imageData.imagePath = file.getPath();
                imageData.folderName = folder.getName();
                if (!folderMap.containsKey(imageData.folderName)) {
                    folderMap.put(imageData.folderName, new ArrayList<ImageData>());
                }
                folderMap.get(imageData.folderName).add(imageData);
            }
        }
    }

    public ArrayList<ImageData> getImagesByFolder(String folderName) {
        return folderMap.get(folderName);
    }

    public String getSelectedFolder() {
        return selectedFolder;
    }

    public void setSelectedFolder(String selectedFolder) {
        this.selectedFolder = selectedFolder;
    }

    public ArrayList<ImageData> getSelectedImages() {
        return selectedImages;
    }

    public ArrayList<ImageData> getImageList() {
        return getSelectedImages();
    }

    public void addSelectedImage(ImageData imageData) {
        selectedImages.add(imageData);
        imageData.imageCount++;
    }

    public void removeSelectedImage(int position) {
        selectedImages.remove(position).imageCount--;
    }

    public void removeImage(int position) {
        removeSelectedImage(position);
    }

    public String getCurrentTheme() {
        return currentTheme;
    }

    public void setCurrentTheme(String currentTheme) {
        this.currentTheme = currentTheme;
    }

    public void setCurrentVideo(String currentVideo) {
        this.currentVideo = currentVideo;
    }

    public FfmpegListener getFfmpegListener() {
        return ffmpegListener;
    }

    public void setFfmpegListener(FfmpegListener ffmpegListener) {
        this.ffmpegListener = ffmpegListener;
    }
}
