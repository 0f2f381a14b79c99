package com.lanvelin.photocollageeditor.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something drawn on a StickerView. It draws itself in its own coordinates, from (0, 0) to
 * (getWidth(), getHeight()); the matrix places, moves and scales it on the view.
 */
public abstract class Sticker {

    final Matrix matrix = new Matrix();

    /** False until the sticker view has centred it. */
    boolean placed;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /**
     * Whether the view point (x, y) falls on this sticker.
     */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
