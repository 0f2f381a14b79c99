package com.lanvelin.photocollageeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the photos of a template's cells, each centre-cropped into its cell's outline. The outline
 * is the cell's polygon, inset by the spacing and rounded by the corner value, so the container's
 * background shows through the gaps.
 */
public class CollageView extends View {

    /**
     * Photos are decoded at a power-of-two sample size so that neither side stays far above this.
     */
    public static int maxSampleSize = 1024;

    private final List<CollageCell> cells;
    private final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private int viewWidth, viewHeight;
    private float scale = 1f;
    private int spacing, corner;

    public CollageView(Context context, List<CollageCell> cells) {
        super(context);
        this.cells = cells;
    }

    /**
     * Spacing and corner are given for the 640 px reference size, so they are divided by scale.
     */
    public void init(int width, int height, float scale, int spacing, int corner) {
        viewWidth = width;
        viewHeight = height;
        this.scale = scale;
        loadBitmaps();
        setSpacing(spacing, corner);
    }

    public void setSpacing(int spacing, int corner) {
        this.spacing = spacing;
        this.corner = corner;
        invalidate();
    }

    /**
     * Puts back the photo paths that CollageActivity saved, one per cell.
     */
    public void restoreState(Bundle state) {
        ArrayList<String> paths = state.getStringArrayList("photoItemImagePaths");
        if (paths == null) {
            return;
        }
        for (int i = 0; i < Math.min(paths.size(), cells.size()); i++) {
            cells.get(i).imagePath = paths.get(i);
        }
        loadBitmaps();
        invalidate();
    }

    public void release() {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        bitmaps.clear();
    }

    private void loadBitmaps() {
        release();
        for (CollageCell cell : cells) {
            bitmaps.add(decodeSampledBitmap(cell.imagePath));
        }
    }

    /**
     * Returns null for an empty path or a file that cannot be decoded.
     */
    static Bitmap decodeSampledBitmap(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        while (width / 2 > maxSampleSize || height / 2 > maxSampleSize) {
            width /= 2;
            height /= 2;
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < Math.min(cells.size(), bitmaps.size()); i++) {
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            RectF rect = cellRect(cells.get(i));
            // Centre-crop: the photo covers the cell's bounds and is centred on them.
            float photoScale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(photoScale, photoScale);
            matrix.postTranslate(rect.centerX() - bitmap.getWidth() * photoScale / 2f,
                    rect.centerY() - bitmap.getHeight() * photoScale / 2f);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawPath(getCellPath(cells.get(i)), paint);
        }
        paint.setShader(null);
    }

    private RectF cellRect(CollageCell cell) {
        return new RectF(cell.bounds.left * viewWidth, cell.bounds.top * viewHeight,
                cell.bounds.right * viewWidth, cell.bounds.bottom * viewHeight);
    }

    /**
     * The cell's outline in view pixels. Each edge moves inward by the spacing times its
     * multiplier: 2 on the frame's border, 1 between cells (each neighbour gives half the gap), so
     * every gap is two spacings wide. A shaped cell's handle at a corner holds the multipliers of
     * the edge arriving there (x) and of the edge leaving it (y). Each corner is then cut back
     * along both edges by the corner value, at most half the edge, and rounded.
     */
    Path getCellPath(CollageCell cell) {
        RectF rect = cellRect(cell);
        int n = cell.points.size();
        PointF[] p = new PointF[n];
        float area = 0;
        for (int i = 0; i < n; i++) {
            PointF point = cell.points.get(i);
            p[i] = new PointF(rect.left + point.x * rect.width(), rect.top + point.y * rect.height());
        }
        for (int i = 0; i < n; i++) {
            PointF a = p[i];
            PointF b = p[(i + 1) % n];
            area += a.x * b.y - b.x * a.y;
        }
        float inset = spacing / scale;
        // Each edge i runs from p[i] to p[i + 1]; its offset line starts at base[i] along dir[i].
        PointF[] base = new PointF[n];
        PointF[] dir = new PointF[n];
        for (int i = 0; i < n; i++) {
            PointF a = p[i];
            PointF b = p[(i + 1) % n];
            float length = (float) Math.hypot(b.x - a.x, b.y - a.y);
            dir[i] = new PointF((b.x - a.x) / length, (b.y - a.y) / length);
            // The inward normal depends on the winding of the points.
            float nx = area > 0 ? -dir[i].y : dir[i].y;
            float ny = area > 0 ? dir[i].x : -dir[i].x;
            float distance = inset * edgeMultiplier(cell, i);
            base[i] = new PointF(a.x + nx * distance, a.y + ny * distance);
        }
        PointF[] q = new PointF[n];
        for (int i = 0; i < n; i++) {
            int prev = (i + n - 1) % n;
            q[i] = intersect(base[prev], dir[prev], base[i], dir[i]);
        }
        float radius = corner / scale;
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            PointF prev = q[(i + n - 1) % n];
            PointF next = q[(i + 1) % n];
            PointF from = towards(q[i], prev, radius);
            PointF to = towards(q[i], next, radius);
            if (i == 0) {
                path.moveTo(from.x, from.y);
            } else {
                path.lineTo(from.x, from.y);
            }
            path.quadTo(q[i].x, q[i].y, to.x, to.y);
        }
        path.close();
        return path;
    }

    private float edgeMultiplier(CollageCell cell, int edge) {
        if (cell.shapeType == 5 && cell.handles != null) {
            PointF handle = cell.handles.get(cell.points.get(edge));
            if (handle != null) {
                return handle.y;
            }
        }
        // Rectangular cells: an edge on the frame's border has both ends on the same border line.
        PointF a = framePoint(cell, cell.points.get(edge));
        PointF b = framePoint(cell, cell.points.get((edge + 1) % cell.points.size()));
        boolean border = (onBorder(a.x) && Math.abs(a.x - b.x) < 0.001f)
                || (onBorder(a.y) && Math.abs(a.y - b.y) < 0.001f);
        return border ? 2f : 1f;
    }

    private static PointF framePoint(CollageCell cell, PointF point) {
        return new PointF(cell.bounds.left + point.x * cell.bounds.width(),
                cell.bounds.top + point.y * cell.bounds.height());
    }

    private static boolean onBorder(float value) {
        return value < 0.001f || value > 0.999f;
    }

    /**
     * The crossing of two lines given by a point and a direction; the second line's point when
     * they are parallel.
     */
    private static PointF intersect(PointF a, PointF u, PointF b, PointF v) {
        float cross = u.x * v.y - u.y * v.x;
        if (Math.abs(cross) < 1e-6f) {
            return new PointF(b.x, b.y);
        }
        float t = ((b.x - a.x) * v.y - (b.y - a.y) * v.x) / cross;
        return new PointF(a.x + u.x * t, a.y + u.y * t);
    }

    /**
     * The point at the given distance from start towards end, at most half way.
     */
    private static PointF towards(PointF start, PointF end, float distance) {
        float length = (float) Math.hypot(end.x - start.x, end.y - start.y);
        if (length == 0) {
            return new PointF(start.x, start.y);
        }
        float t = Math.min(distance / length, 0.5f);
        return new PointF(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t);
    }
}
