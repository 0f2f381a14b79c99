/*
 * Robolectric tests for the single-photo editor, which shows a photo through a frame whose mask
 * decides where the photo appears. The main test reaches the editor from the template list with a
 * solid red photo. It finds sample points by reading the mask drawables themselves, then checks
 * the drawn container as the theme, background, colour and text tools change it. Last, it checks
 * that Save writes the framed photo and closes the editor. find picks points whose opacity differs
 * between mask10 and mask1, and at maps those points onto a captured view, so the checks hold at
 * any container size. The second test calls applyMask directly on small bitmaps.
 */
package com.lanvelin.photocollageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SingleCollageActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Draws a laid-out view into a bitmap of its size. A view of zero width or height makes
     * createBitmap throw.
     */
    private static Bitmap capture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap drawable(Activity activity, int id) {
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    /** A pixel of the mask, well inside an area that is opaque or not as asked, in both masks. */
    private static Point find(Bitmap mask, boolean opaque, Bitmap other, boolean otherOpaque) {
        // Scans row by row, keeping 3 pixels from every edge so the 7 by 7 window around each
        // candidate stays inside the bitmap. other must be at least as large as mask.
        for (int y = 3; y < mask.getHeight() - 3; y++) {
            // A failing neighbour jumps to the next x in the same row.
            search:
            for (int x = 3; x < mask.getWidth() - 3; x++) {
                for (int dy = -3; dy <= 3; dy++) {
                    for (int dx = -3; dx <= 3; dx++) {
                        // This groups as (alpha == 255) != opaque, so a pixel fails when its full
                        // opacity differs from what is asked. Partly transparent pixels count as
                        // not opaque.
                        if (Color.alpha(mask.getPixel(x + dx, y + dy)) == 255 != opaque
                                || Color.alpha(other.getPixel(x + dx, y + dy)) == 255 != otherOpaque) {
                            continue search;
                        }
                    }
                }
                // The first match in row-major order is returned, so the same masks give the same
                // point every time.
                return new Point(x, y);
            }
        }
        throw new AssertionError("no such area");
    }

    /** The pixel of the shown frame at a mask pixel: the frame is stretched over the square. */
    private static int at(Bitmap shown, Bitmap mask, Point point) {
        // Adding 0.5 maps the centre of the mask pixel, not its corner. With a 100-pixel mask and
        // a 400-pixel capture, mask x = 10 gives (int) (10.5 * 400 / 100) = 42.
        return shown.getPixel((int) ((point.x + 0.5f) * shown.getWidth() / mask.getWidth()),
                (int) ((point.y + 0.5f) * shown.getHeight() / mask.getHeight()));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void tapRow(Activity activity, int recyclerId, int position) {
        // This does not scroll, so the row must already be laid out.
        RecyclerView recycler = activity.findViewById(recyclerId);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void framePhotoThroughMaskThenThemeBackgroundTextAndSave() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "red.png");
        // A solid red photo makes every pixel that shows the photo exactly Color.RED.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The second frame of the list (adapter position 2, after the header) uses mask10.
        TemplateActivity templates = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        idle();
        tapRow(templates, R.id.recycler_view, 2);
        // The template tap starts the picker for result, and its intent is reused below as the
        // request being answered.
        Intent pick = shadowOf(templates).getNextStartedActivityForResult().intent;
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(photo));
        // The result carries file URIs under image_uris, and the list then starts the editor.
        shadowOf(templates).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("image_uris", uris));
        Intent editor = shadowOf(templates).getNextStartedActivity();
        assertEquals(SingleCollageActivity.class.getName(), editor.getComponent().getClassName());

        SingleCollageActivity activity = Robolectric.buildActivity(SingleCollageActivity.class, editor).setup().get();
        idle();
        View container = activity.findViewById(R.id.containerLayout);
        Bitmap mask10 = drawable(activity, R.drawable.mask10);
        Bitmap mask1 = drawable(activity, R.drawable.mask1);
        // There are three kinds of point. hole is opaque in mask10. around is transparent in both
        // masks. onlyInMask1 is opaque in mask1 but not in mask10, so it shows which mask is in
        // use.
        Point hole = find(mask10, true, mask10, true);
        Point around = find(mask10, false, mask1, false);
        Point onlyInMask1 = find(mask1, true, mask10, false);
        Bitmap shown = capture(container);
        // With mask10, the photo shows where the mask is opaque and the frame stays white
        // elsewhere.
        assertEquals(Color.RED, at(shown, mask10, hole));
        assertEquals(Color.WHITE, at(shown, mask10, around));
        assertEquals(Color.WHITE, at(shown, mask10, onlyInMask1));

        click(activity, R.id.collage);
        View panel = activity.findViewById(R.id.additlay);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Theme row 0 switches the frame to mask1, so onlyInMask1 turns red while around stays
        // white.
        tapRow(activity, R.id.theme_recycle, 0);
        shown = capture(container);
        assertEquals(Color.RED, at(shown, mask1, onlyInMask1));
        assertEquals(Color.WHITE, at(shown, mask1, around));

        click(activity, R.id.btn_bg);
        // Background row 0 puts bg1 where the mask is transparent, while the photo inside stays
        // red.
        tapRow(activity, R.id.bg_recycle, 0);
        Bitmap background = drawable(activity, R.drawable.bg1);
        // Scales the point without the half-pixel offset that at uses. For example, mask x = 10 of
        // 100 on a 400-pixel bg1 reads x = 40.
        int expected = background.getPixel(around.x * background.getWidth() / mask1.getWidth(),
                around.y * background.getHeight() / mask1.getHeight());
        shown = capture(container);
        assertEquals(expected, at(shown, mask1, around));
        assertEquals(Color.RED, at(shown, mask1, onlyInMask1));

        // A touch in the colour bar's middle picks the colour its thumb then shows.
        click(activity, R.id.color);
        View bar = activity.findViewById(R.id.color_seekbar);
        // A single down event, with no move or up, is enough for the bar to pick a colour.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        int picked = capture(bar).getPixel(bar.getWidth() / 2, bar.getHeight() / 2);
        int framed = at(capture(container), mask1, around);
        // Shifts 0, 8 and 16 compare blue, green and red, each within 8 through the double
        // overload. Alpha is not compared.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(picked >> shift & 0xFF, framed >> shift & 0xFF, 8);
        }

        View stickers = activity.findViewById(R.id.sticker_view);
        Bitmap before = capture(stickers);
        activity.findViewById(R.id.btn_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With an empty text field, OK only shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Please Enter Text..", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit)).setText("Hello");
        dialog.findViewById(R.id.ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The accepted text draws something new on the sticker view, which shows up against the
        // capture taken before the dialog.
        assertFalse(before.sameAs(capture(stickers)));

        // Back first slides the open panel away and keeps the screen.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());

        click(activity, R.id.btn_save);
        Intent saving = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavingActivity.class.getName(), saving.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(saving.getStringExtra("uripath"));
        assertNotNull(saved);
        // The saved file is read with the same mask mapping as the screen. JPEG loss is why red
        // only needs to be near 255.
        int pixel = at(saved, mask1, onlyInMask1);
        // The pixel in hex is the failure message.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 230 && Color.green(pixel) < 25 && Color.blue(pixel) < 25);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyMaskErasesTheBackgroundWhereTheMaskIsOpaque() {
        // The activity is only built, not created, because applyMask needs no views.
        SingleCollageActivity activity = Robolectric.buildActivity(SingleCollageActivity.class).get();
        // RGB_565 stores pure green exactly, so the exact equality checks below hold.
        Bitmap background = Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565);
        background.eraseColor(Color.GREEN);
        // Left half opaque, right half transparent.
        Bitmap mask = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        // Clipping to the first two columns paints them opaque black and leaves columns 2 and 3
        // transparent.
        canvas.clipRect(0, 0, 2, 4);
        canvas.drawColor(Color.BLACK);

        Bitmap result = activity.applyMask(background, mask);
        // The result takes the mask's 4 by 4 size, not the background's 8 by 8.
        assertEquals(4, result.getWidth());
        assertEquals(4, result.getHeight());
        for (int y = 0; y < 4; y++) {
            // Opaque mask columns come out fully transparent, and transparent ones keep the
            // background.
            assertEquals(0, Color.alpha(result.getPixel(0, y)));
            assertEquals(0, Color.alpha(result.getPixel(1, y)));
            assertEquals(Color.GREEN, result.getPixel(2, y));
            assertEquals(Color.GREEN, result.getPixel(3, y));
        }
    }
}
