/*
 * Robolectric tests of StickerView touch handling and drawing, on a 400 by 400 view holding one
 * red 100 by 100 bitmap sticker. Gestures are built as raw multi-pointer MotionEvents and sent
 * through dispatchTouchEvent. Each check renders the whole view to a bitmap and reads one pixel,
 * so positions are judged only from drawn output. The value a down event returns shows whether the
 * view claims the touch.
 */
package com.lanvelin.photocollageeditor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private StickerView view;

    @Before
    public void setUp() {
        view = new StickerView(RuntimeEnvironment.getApplication());
        // Measured and laid out at 400 by 400, so the view has a size to centre the sticker in and
        // to draw at.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // Centred: it covers 150..250 both ways.
        view.addSticker(new BitmapSticker(red));
    }

    private int pixel(int x, int y) {
        // A fresh render on every call, so each read reflects every gesture sent so far.
        Bitmap shot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(x, y);
    }

    /** A touch event with one pointer per (x, y) pair. */
    private boolean touch(int action, float... xy) {
        // Values come in x, y pairs; an odd trailing value is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids run 0 to count - 1, so each pointer's index equals its id.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are 0, so the view can go only by action and pointer positions.
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        return view.dispatchTouchEvent(event);
    }

    @Test
    public void aTouchBesideTheStickersIsLeftToTheViewsBelowAndADragOnOneMovesIt() {
        // A down outside the sticker returns false, which leaves the gesture to views below. The
        // move that follows leaves the sticker at 150..250.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 100, 100));
        touch(MotionEvent.ACTION_MOVE, 150, 150);
        assertEquals(Color.RED, pixel(200, 200));

        assertTrue(touch(MotionEvent.ACTION_DOWN, 200, 200));
        // The view claimed the down, so the sticker moves by the finger's change of (100, 50).
        touch(MotionEvent.ACTION_MOVE, 300, 250);
        touch(MotionEvent.ACTION_UP, 300, 250);
        // Now at 250..350 by 200..300.
        assertEquals(Color.RED, pixel(300, 280));
        // (200, 180) was inside the old square but lies outside the new one.
        assertEquals(Color.TRANSPARENT, pixel(200, 180));

        view.setEditEnabled(false);
        // With editing off, even a down on the sticker is refused, and the move after it does
        // nothing.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 300, 250));
        touch(MotionEvent.ACTION_MOVE, 100, 100);
        assertEquals(Color.RED, pixel(300, 280));
    }

    @Test
    public void aPinchScalesTheStickerAboutTheFingersAndTheTouchedOneIsBordered() {
        assertTrue(touch(MotionEvent.ACTION_DOWN, 170, 200));
        // The second finger's index, 1, is packed into the action bits. The two fingers start 60
        // apart, with their midpoint at x = 200.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 170, 200, 230, 200);
        // The fingers twice as far apart: twice the size, 100..300.
        touch(MotionEvent.ACTION_MOVE, 140, 200, 260, 200);
        // x = 110 and 290 fall inside the doubled square and x = 90 falls outside it.
        assertEquals(Color.RED, pixel(110, 200));
        assertEquals(Color.RED, pixel(290, 290));
        assertEquals(Color.TRANSPARENT, pixel(90, 200));

        // Lifting one finger: the other drags on from where it is.
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 200, 260, 200);
        // The remaining finger moves from 140 to 160, so the sticker shifts 20 right to 120..320,
        // and x = 310 is now red.
        touch(MotionEvent.ACTION_MOVE, 160, 200);
        assertEquals(Color.RED, pixel(310, 200));

        // The border runs along the sticker's left edge, now at x = 120, until the selection is
        // dropped and borders are hidden, as before a save.
        assertNotEquals(Color.RED, pixel(120, 150));
        view.clearSelection();
        view.setBordersVisible(false);
        assertEquals(Color.RED, pixel(120, 150));
    }
}
