package com.lanvelin.photocollageeditor;

import android.view.MotionEvent;
import android.view.View;

import com.lanvelin.photocollageeditor.sticker.StickerView;

/**
 * Hands the touches of the view it is set on to the sticker view, in the sticker view's
 * coordinates, so stickers can be moved and scaled over that view.
 */
public class StickerTouchListener implements View.OnTouchListener {

    private final StickerView stickerView;

    public StickerTouchListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int[] from = new int[2];
        int[] to = new int[2];
        v.getLocationOnScreen(from);
        stickerView.getLocationOnScreen(to);
        MotionEvent moved = MotionEvent.obtain(event);
        moved.offsetLocation(from[0] - to[0], from[1] - to[1]);
        boolean handled = stickerView.onTouchEvent(moved);
        moved.recycle();
        return handled;
    }
}
