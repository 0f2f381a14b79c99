package com.lanvelin.photocollageeditor;

import android.view.MotionEvent;
import android.view.View;

import com.lanvelin.photocollageeditor.sticker.StickerView;

// SKELETON
public class StickerTouchListener implements View.OnTouchListener {
    public StickerTouchListener(StickerView stickerView) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
