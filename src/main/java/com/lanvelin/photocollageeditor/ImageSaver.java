package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a laid-out view into a bitmap and writes it as a JPEG into the app's folder on shared
 * storage, the folder that MyGallery lists.
 */
public class ImageSaver {
    private static ImageSaver instance;

    private ImageSaver() {
    }

    public static ImageSaver getInstance() {
        if (instance == null) {
            instance = new ImageSaver();
        }
        return instance;
    }

    /**
     * The folder every saved collage goes to, under the shared storage root that the
     * FileProvider's external-path serves.
     */
    public static File getFolder() {
        return new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES), "Collages");
    }

    /**
     * Draws the view, background and children, into a bitmap of the view's size.
     */
    public Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG under a new name, lets the media scanner know and returns the
     * file's path, or null when the file cannot be written.
     */
    public String saveBitmap(Context context, Bitmap bitmap) {
        File folder = getFolder();
        folder.mkdirs();
        String name = "collage_" + System.currentTimeMillis();
        File file = new File(folder, name + ".jpg");
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, name + "_" + i + ".jpg");
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return file.getAbsolutePath();
    }
}
