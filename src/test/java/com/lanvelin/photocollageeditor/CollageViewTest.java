/*
 * Draws a single cell holding a red 8x8 photo through CollageView into a 200x200 bitmap and
 * samples pixels around its edges. The samples check how far each edge is inset and how corner
 * rounding clips the photo. A spacing of 10 moves edges on the view border 20 px in and edges
 * shared with other cells 10 px in. The first test covers a rectangle and the second a triangle
 * whose handles set the multiplier for each edge.
 */
package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CollageViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a red PNG to a temporary file and builds a cell for it. The bounds run from the
     * origin to right, bottom as fractions of the view, and points are x, y pairs relative to
     * those bounds.
     */
    private CollageCell cell(float right, float bottom, float... points) throws Exception {
        File file = folder.newFile();
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        CollageCell cell = new CollageCell();
        cell.imagePath = file.getPath();
        cell.bounds.set(0, 0, right, bottom);
        for (int i = 0; i < points.length; i += 2) {
            cell.points.add(new PointF(points[i], points[i + 1]));
        }
        return cell;
    }

    /**
     * Passes a 200 by 200 size, 1f, the spacing and the corner value to init, then draws into a
     * bitmap of that size. Pixels the cell does not cover stay transparent.
     */
    private static Bitmap draw(CollageCell cell, int spacing, int corner) {
        CollageView view = new CollageView(RuntimeEnvironment.getApplication(), Collections.singletonList(cell));
        view.init(200, 200, 1f, spacing, corner);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void assertPixels(Bitmap bitmap, int color, int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            assertEquals(color, bitmap.getPixel(xy[i], xy[i + 1]));
        }
    }

    @Test
    public void rectangleInsetTwiceAtBorderOnceBetweenCells() throws Exception {
        // The left half: its right edge is between cells.
        CollageCell cell = cell(0.5f, 1f, 0, 0, 1, 0, 1, 1, 0, 1);
        // The left half spans x 0 to 100. Its border edges move 20 in, so x 22 is red and x 18 is
        // clear. Its right edge, shared with another cell, moves only 10 in, so x 88 is red and x
        // 92 is clear.
        Bitmap sharp = draw(cell, 10, 0);
        assertPixels(sharp, Color.RED, 22, 100, 88, 100, 50, 22, 50, 178, 21, 21);
        assertPixels(sharp, Color.TRANSPARENT, 18, 100, 92, 100, 50, 18, 50, 182);
        Bitmap round = draw(cell, 10, 30);
        // A corner radius of 30 clears the corner pixels (21, 21) and (88, 178), while points away
        // from the corners stay red.
        assertPixels(round, Color.TRANSPARENT, 21, 21, 88, 178);
        assertPixels(round, Color.RED, 50, 100, 22, 100);
    }

    @Test
    public void shapedCellInsetFromHandles() throws Exception {
        // A triangle with two border edges and a diagonal between cells. A handle holds the
        // multipliers of the edges arriving at and leaving its corner.
        CollageCell cell = cell(0.5f, 0.5f, 0, 0, 1, 0, 0, 1);
        cell.shapeType = 5;
        cell.handles = new HashMap<>();
        cell.handles.put(cell.points.get(0), new PointF(2, 2));
        cell.handles.put(cell.points.get(1), new PointF(2, 1));
        cell.handles.put(cell.points.get(2), new PointF(1, 2));
        // Border edges move 20 px in; the diagonal x + y = 100 moves 10 px, to x + y = 85.9.
        Bitmap sharp = draw(cell, 10, 0);
        // Against the moved diagonal at x + y ≈ 85.9, (61, 22) sums to 83 and (40, 40) to 80, so
        // both are red. (66, 22) sums to 88 and (45, 45) to 90, so both are clear.
        assertPixels(sharp, Color.RED, 22, 50, 50, 22, 40, 40, 22, 22, 61, 22);
        assertPixels(sharp, Color.TRANSPARENT, 18, 50, 50, 18, 45, 45, 66, 22);
        // A corner value of 20 rounds the top-left corner, clearing (22, 22), while (30, 40) stays
        // inside.
        Bitmap round = draw(cell, 10, 20);
        assertPixels(round, Color.TRANSPARENT, 22, 22);
        assertPixels(round, Color.RED, 30, 40);
    }
}
