package com.lanvelin.photocollageeditor;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One photo cell of a collage template. Bounds are fractions of the frame; points are corners as
 * fractions of the bounds, in order around the shape. Shaped cells (shapeType 5) hold per-corner
 * handles.
 */
public class CollageCell {
    public int index;
    public RectF bounds = new RectF();
    public ArrayList<PointF> points = new ArrayList<>();
    public int shapeType;
    public HashMap<PointF, PointF> handles;
    public String imagePath;
}
