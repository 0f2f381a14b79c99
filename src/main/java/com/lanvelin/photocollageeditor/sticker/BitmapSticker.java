package com.lanvelin.photocollageeditor.sticker;

import android.graphics.Bitmap;

// SKELETON
public class BitmapSticker extends Sticker {
    public BitmapSticker(Bitmap bitmap) {
    }
}
