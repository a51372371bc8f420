package com.garrolin.maker_videoMp3free2020.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.model.ImageData;
import app.util.StorageUtils;

import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Scales the selected images, from the earliest changed one on, to the video size into the theme's
 * folder, and fills the application's videoImages in selection order.
 */
public class ImageCreatorService extends IntentService {

    public ImageCreatorService() {
        super("ImageCreatorService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MyApplication app = MyApplication.instance;
        String theme = intent.getStringExtra("selected_theme");
        File folder = StorageUtils.getThemeDirectory(theme);
        List<ImageData> images = app.getSelectedImages();
        int start = Math.min(app.minPos, app.videoImages.size());
        while (app.videoImages.size() > start) {
            app.videoImages.remove(app.videoImages.size() - 1);
        }
        // Stops when another theme is chosen meanwhile; its own run makes the images again.
        for (int i = start; i < images.size() && theme.equals(app.getCurrentTheme()); i++) {
            Bitmap source = BitmapFactory.decodeFile(images.get(i).imagePath);
            if (source == null) {
                source = Bitmap.createBitmap(MyApplication.videoWidth, MyApplication.videoHeight, Bitmap.Config.ARGB_8888);
            }
            Bitmap scaled = Bitmap.createScaledBitmap(source, MyApplication.videoWidth, MyApplication.videoHeight, true);
            File file = new File(folder, String.format("img_%03d.jpg", i));
            try (FileOutputStream out = new FileOutputStream(file)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return;
            }
            app.videoImages.add(file.getPath());
        }
        app.minPos = app.videoImages.size();
    }
}
