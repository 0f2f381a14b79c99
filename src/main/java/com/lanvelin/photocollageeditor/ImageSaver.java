package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

// SKELETON
public class ImageSaver {
    public static ImageSaver getInstance() {
        return new ImageSaver();
    }

    public Bitmap getBitmapFromView(View view) {
        return null;
    }

    public String saveBitmap(Context context, Bitmap bitmap) {
        return null;
    }
}
