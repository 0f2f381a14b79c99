/*
 * Robolectric tests of the free-collage path and of the rectangle arithmetic behind it. The first
 * test clicks collage1 on StartActivity and answers the picker request with three solid or striped
 * PNG URIs. It then opens CollageActivity2 from the intent StartActivity started, samples colours
 * from the drawn PuzzleView and presses Save. The resulting SavingActivity intent must carry the
 * path of a JPEG of the same size. The second test calls PuzzleView.arrangePieces directly and
 * checks the rectangles it returns for both layout types.
 */
package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollageActivity2Test {

    /**
     * Writes the bitmap as a PNG, which keeps exact pixel colours, into the external storage root.
     * It returns a file URI, the form the picker result below carries.
     */
    private static Uri writePhoto(String name, Bitmap bitmap) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static Bitmap plain(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * The saved collage is a lossy JPEG, so exact equality would fail. Each of red, green and blue
     * must be within 23 of the expected value, and alpha is not compared.
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(actual) + " is not near " + Integer.toHexString(expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 24
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void pickedPhotosShowAsSquareCollageAndSaveOpensTheJpeg() throws Exception {
        // Both storage permissions are granted before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.collage1).performClick();
        // The click must start an activity for result. Its intent is the key that receiveResult
        // needs to deliver the picked photos.
        Intent pick = shadowOf(start).getNextStartedActivityForResult().intent;

        // A wide photo, red in its middle third and blue at the sides: the tall left piece shows
        // only its red middle when it is centre-cropped.
        Bitmap wide = plain(300, 100, Color.BLUE);
        Canvas canvas = new Canvas(wide);
        // The clip limits the following drawColor to x 100 to 199, so the middle third turns red
        // and the two 100-pixel sides stay blue.
        canvas.clipRect(100, 0, 200, 100);
        canvas.drawColor(Color.RED);
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(writePhoto("wide.png", wide));
        // One portrait and one landscape photo, each a single colour, so any crop of either shows
        // that colour.
        uris.add(writePhoto("green.png", plain(60, 80, Color.GREEN)));
        uris.add(writePhoto("yellow.png", plain(80, 60, Color.YELLOW)));
        // Delivers a RESULT_OK from the picker with the URIs under "image_uris", as if the user
        // had picked the three photos.
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("image_uris", uris));

        Intent collage = shadowOf(start).getNextStartedActivity();
        assertEquals(CollageActivity2.class.getName(), collage.getComponent().getClassName());
        CollageActivity2 activity = Robolectric.buildActivity(CollageActivity2.class, collage).setup().get();
        // Runs the tasks queued on the main looper before the view is measured and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View puzzle = activity.findViewById(R.id.puzzle_view);
        int size = puzzle.getWidth();
        assertTrue(size > 100);
        assertEquals(size, puzzle.getHeight());
        Bitmap shown = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        puzzle.draw(new Canvas(shown));
        // With three pieces the wide photo fills the left half, a piece of size/2 by size.
        // Cropping 300x100 to that 1:2 shape keeps the full height and a width of 50, from x 125
        // to 175, all red.
        assertEquals(Color.RED, shown.getPixel(size / 4, size / 2));
        // Even 8 pixels from the left edge the colour must still be red, because the blue sides
        // were cropped away.
        assertEquals(Color.RED, shown.getPixel(8, size / 2));
        assertEquals(Color.GREEN, shown.getPixel(size * 3 / 4, size / 4));
        assertEquals(Color.YELLOW, shown.getPixel(size * 3 / 4, size * 3 / 4));
        // These points sit on the seams between pieces, where white must show instead of a photo.
        assertEquals(Color.WHITE, shown.getPixel(size / 2, size / 2));
        assertEquals(Color.WHITE, shown.getPixel(size * 3 / 4, size / 2));

        activity.findViewById(R.id.btn_save).performClick();
        Intent saving = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavingActivity.class.getName(), saving.getComponent().getClassName());
        String path = saving.getStringExtra("uripath");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, which is enough to get outMimeType without decoding the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        assertEquals("image/jpeg", options.outMimeType);
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image must have the same width as the view shown on screen.
        assertEquals(size, saved.getWidth());
        assertNear(Color.RED, saved.getPixel(size / 4, size / 2));
        assertNear(Color.GREEN, saved.getPixel(size * 3 / 4, size / 4));
        assertNear(Color.YELLOW, saved.getPixel(size * 3 / 4, size * 3 / 4));
        // After handing off to SavingActivity the collage screen closes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void piecesFollowTypeAndCount() {
        // Type 0: the first photo fills the left half, the others share the right half.
        List<RectF> two = PuzzleView.arrangePieces(0, 2, 100, 100, 0);
        assertEquals(new RectF(0, 0, 50, 100), two.get(0));
        assertEquals(new RectF(50, 0, 100, 100), two.get(1));
        List<RectF> three = PuzzleView.arrangePieces(0, 3, 100, 100, 0);
        assertEquals(3, three.size());
        assertEquals(new RectF(0, 0, 50, 100), three.get(0));
        assertEquals(new RectF(50, 0, 100, 50), three.get(1));
        assertEquals(new RectF(50, 50, 100, 100), three.get(2));

        // Type 1: rows of nearly equal length, a gap between the pieces and at the edges.
        List<RectF> six = PuzzleView.arrangePieces(1, 6, 64, 64, 4);
        assertEquals(6, six.size());
        assertEquals(new RectF(4, 4, 20, 30), six.get(0));
        assertEquals(new RectF(24, 4, 40, 30), six.get(1));
        assertEquals(new RectF(44, 34, 60, 60), six.get(5));

        // Seven pieces make rows of 2, 2 and 3: the leftover piece goes to the last row.
        List<RectF> seven = PuzzleView.arrangePieces(1, 7, 120, 120, 0);
        assertEquals(7, seven.size());
        assertEquals(new RectF(60, 0, 120, 40), seven.get(1));
        assertEquals(new RectF(0, 80, 40, 120), seven.get(4));
        assertEquals(new RectF(80, 80, 120, 120), seven.get(6));
    }
}
