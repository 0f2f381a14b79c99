/*
 * Robolectric test of adding a sticker in the single-photo editor and dragging it. The editor
 * starts the sticker grid for result 101. The test builds that grid from the same intent, first
 * backs out of it, then picks item 4, and each time hands the grid's result to the editor by hand.
 * The checks read pixels of the sticker view. Its centre stays transparent after the cancel and
 * shows sticker s5 after the pick, and touch events sent through the window move the sticker.
 */
package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.lanvelin.photocollageeditor.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StickerFlowTest {

    /**
     * Draws the whole view into a new bitmap and reads one pixel, so each call captures afresh.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(x, y);
    }

    /**
     * Down time and event time are both now. The events go to the decor view, so x and y are
     * window coordinates.
     */
    private static void touch(Activity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void thePickedStickerIsAddedAndADragMovesItWhileBackAddsNothing() throws Exception {
        File photo = SaveAndShareTest.writePhoto("photo.png", Color.BLUE);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Only the template index and one path are passed, with no imageInTemplateCount.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SingleCollageActivity.class)
                .putExtra("selectedTemplateIndex", 1).putStringArrayListExtra("imagePaths", paths);
        SingleCollageActivity editor = Robolectric.buildActivity(SingleCollageActivity.class, start).setup().get();
        ShadowActivity shadowEditor = shadowOf(editor);
        StickerView stickerView = editor.findViewById(R.id.sticker_view);
        // The centre of the sticker view in its own coordinates, which pixel reads use directly.
        int cx = stickerView.getWidth() / 2;
        int cy = stickerView.getHeight() / 2;

        editor.findViewById(R.id.btn_sticker).performClick();
        // Lets the sticker button's posted work run before the test reads what it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowActivity.IntentForResult open = shadowEditor.getNextStartedActivityForResult();
        assertEquals(StickersActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(101, open.requestCode);

        StickersActivity grid = Robolectric.buildActivity(StickersActivity.class, open.intent).setup().get();
        grid.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(grid).getResultCode());
        // A cancelled result with no data adds nothing, so the centre stays transparent.
        shadowEditor.receiveResult(open.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Color.TRANSPARENT, pixel(stickerView, cx, cy));

        // A second grid is built from the same request intent.
        grid = Robolectric.buildActivity(StickersActivity.class, open.intent).setup().get();
        GridView stickers = grid.findViewById(R.id.stickers_grid);
        assertEquals(30, stickers.getCount());
        // Child 4 is item 4 because the set-up grid starts at its top.
        stickers.performItemClick(stickers.getChildAt(4), 4, 4);
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        Intent result = shadowOf(grid).getResultIntent();
        // The clicked position comes back under number, and the test expects position 4 to be
        // drawable s5.
        assertEquals(4, result.getIntExtra("number", -1));
        shadowEditor.receiveResult(open.intent, Activity.RESULT_OK, result);

        Bitmap s5 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.s5);
        // s5's centre colour is the reference. It must not be transparent, or the checks below
        // could not tell the sticker from an empty view.
        int s5Colour = s5.getPixel(s5.getWidth() / 2, s5.getHeight() / 2);
        assertNotEquals(Color.TRANSPARENT, s5Colour);
        // The new sticker is drawn centred on the view, so the view's centre shows s5's centre
        // colour.
        assertEquals(s5Colour, pixel(stickerView, cx, cy));

        // A finger on the sticker, as the screen shows it, drags it 40 px right and down.
        int[] at = new int[2];
        // Turns the view's centre into window coordinates for the events sent to the decor view.
        stickerView.getLocationInWindow(at);
        touch(editor, MotionEvent.ACTION_DOWN, at[0] + cx, at[1] + cy);
        touch(editor, MotionEvent.ACTION_MOVE, at[0] + cx + 40, at[1] + cy + 40);
        touch(editor, MotionEvent.ACTION_UP, at[0] + cx + 40, at[1] + cy + 40);
        editor.deselectSticker();
        // After the 40-pixel drag, s5's centre colour is at the moved centre, and a point up and
        // to the left of the old centre is clear.
        assertEquals(s5Colour, pixel(stickerView, cx + 40, cy + 40));
        assertEquals(Color.TRANSPARENT, pixel(stickerView, cx - 20, cy - 20));
    }
}
